package com.zx.common.utils

import androidx.core.content.FileProvider

/**
 * Empty subclass so this class, rather than FileProvider itself, can be declared as a manifest
 * provider.
 */
class LibFileProvider : FileProvider()
