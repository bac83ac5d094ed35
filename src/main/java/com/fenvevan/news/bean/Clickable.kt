/*
 * Marker interface with no members, used purely as a type tag.
 */
package com.fenvevan.news.bean

interface Clickable
