package com.fenvevan.news.bridge.taobao

/**
 * @param authorize 授权回调
 */
class AuthorizeCallback constructor(
    private val authorize: Authorize
)
