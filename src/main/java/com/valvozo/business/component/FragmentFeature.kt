package com.valvozo.business.component

/**
 * Marker subtype with no members of its own; it inherits Feature's no-op init.
 */
interface FragmentFeature:Feature {}
