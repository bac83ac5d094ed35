package com.fenvevan.news.module.common

/**
 * Fixed empty name and type 0, keeping the default "/shopping/list" factory.
 */
class ListTypeBundle protected constructor() :
    TypeBundle("", 0)
