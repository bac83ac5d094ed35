/*
 * Combines a FragmentManagerEnvironmentComponent and an EnvironmentProperty in one type, adding no
 * members.
 */
package com.zx.common.dialog

interface IEnvironment : FragmentManagerEnvironmentComponent, EnvironmentProperty
