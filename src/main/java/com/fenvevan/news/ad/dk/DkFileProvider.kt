package com.fenvevan.news.ad.dk

import androidx.core.content.FileProvider

/**
 * Empty subclass so a separate provider can be declared with its own authority.
 */
class DkFileProvider : FileProvider()
