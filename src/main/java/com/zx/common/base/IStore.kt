/*
 * Declares an interface with no members, so implementing it adds no behaviour.
 */
package com.zx.common.base

interface IStore
