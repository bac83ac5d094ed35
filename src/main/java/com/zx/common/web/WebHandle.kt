/*
 * An empty interface, used as the declared type of WebDelegate.handle.
 */
package com.zx.common.web

interface WebHandle
