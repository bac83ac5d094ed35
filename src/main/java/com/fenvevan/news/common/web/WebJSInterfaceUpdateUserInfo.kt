package com.fenvevan.news.common.web

import com.fenvevan.news.common.UserDetailInfoRepository

/**
 * 刷新用户信息
 */
suspend fun WebJSInterface.updateUserInfo() {
    // Suspends until the repository call returns; 30L is the staleness threshold argument.
    UserDetailInfoRepository.fetchDetailUserInfoIfStale(30L)
}
