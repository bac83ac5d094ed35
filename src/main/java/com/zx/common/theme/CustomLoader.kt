package com.zx.common.theme

import android.content.Context
import android.content.res.Resources
import skin.support.SkinCompatManager

/**
 * The skin strategy [Theme.initSkin] loads with (type Integer.MAX_VALUE): the empty skin name is
 * the app's own resources, any other name the resources of the installed package of that name.
 */
class CustomLoader : SkinCompatManager.SkinLoaderStrategy {
    override fun getType(): Int = Integer.MAX_VALUE

    override fun loadSkin(context: Context, skinName: String): Resources =
        if (skinName.isEmpty()) context.resources else context.packageManager.getResourcesForApplication(skinName)
}
