/*
 * Empty abstract base with no members; HippoAdController is its only subclass here.
 */
package com.sydedex.sdk.ad;

public abstract class IAdController {
}
