package com.fenvevan.news.module.common;

/**
 * Declares no members, so instances carry no state.
 */
public class SelectType {
}
