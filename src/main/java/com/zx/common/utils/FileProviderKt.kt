@file:JvmName("FileProviderKt")

package com.zx.common.utils

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.zx.common.applicationContext
import com.zx.common.packageName
import java.io.File

@JvmOverloads
fun File.toUriWithGrant(grantPackage: String? = null): Uri {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        toProviderUri(this, grantPackage)
    } else Uri.fromFile(this)
}

@JvmOverloads
fun toProviderUri(file: File, grantPackage: String?): Uri {
    // The authority must match a provider declared with this suffix. Files outside its configured
    // paths make getUriForFile throw.
    return FileProvider.getUriForFile(
        applicationContext,
        "$packageName.lib.libFileProvider",
        file
    )
        .also { uri ->
            if (!grantPackage.isNullOrEmpty()) {
                // Read-only access for that package. A null or empty package grants nothing.
                applicationContext.grantUriPermission(
                    grantPackage, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
        }
}
