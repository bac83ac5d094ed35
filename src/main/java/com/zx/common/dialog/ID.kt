/*
 * Declares an object identified by a String id.
 */
package com.zx.common.dialog

interface ID {
    val id: String
}
