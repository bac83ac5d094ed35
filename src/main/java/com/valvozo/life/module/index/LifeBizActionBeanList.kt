package com.valvozo.life.module.index

import android.os.Parcelable
import com.valvozo.life.bean.LifeBizActionBean
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code, so LifeBizActionBean must be parcelable too.
 */
@Parcelize
data class LifeBizActionBeanList(val listName: String?, val actions: List<LifeBizActionBean>) :
    Parcelable
