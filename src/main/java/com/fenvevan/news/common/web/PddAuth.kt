package com.fenvevan.news.common.web

import com.valvozo.business.Platform
import com.valvozo.business.syncPlatform

suspend fun pddAuth() {
    // Always targets Platform.PDD; the caller cannot choose another platform.
    Platform.PDD.syncPlatform()
}
