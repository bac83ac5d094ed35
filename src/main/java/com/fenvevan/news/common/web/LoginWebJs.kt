package com.fenvevan.news.common.web

import com.fenvevan.news.common.ApiInterface

suspend fun loginWebJs() {//在H5页面跳转登录
    // Opens the login page when no one is logged in; nothing is returned to the caller.
    ApiInterface.checkIsLogin()
}
