package com.fenvevan.news.common.web

import com.valvozo.business.Platform
import com.valvozo.business.syncPlatform

suspend fun tbAuth() {
    // Always targets Platform.TB; otherwise the same as pddAuth.
    Platform.TB.syncPlatform()
}
