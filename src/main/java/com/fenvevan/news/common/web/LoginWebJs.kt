package com.fenvevan.news.common.web

import com.fenvevan.news.common.ApiInterface
import com.fenvevan.news.common.UserDetailInfoRepository

suspend fun loginWebJs() {//在H5页面跳转登录
    // Opens the login page when no one is logged in, else refreshes the logged-in user.
    if (ApiInterface.checkIsLogin()) UserDetailInfoRepository.fetchDetailUserInfoIfStale()
}
