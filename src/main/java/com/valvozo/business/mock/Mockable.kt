package com.valvozo.business.mock

fun Mockable.reportMockable() {
    // If there is no event data, nothing is reported.
    getEventData()?.report()
}
