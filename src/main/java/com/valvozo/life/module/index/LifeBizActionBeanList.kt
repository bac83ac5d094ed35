package com.valvozo.life.module.index

import android.os.Parcelable
import com.valvozo.life.bean.LifeBizActionBean
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code, so LifeBizActionBean must be parcelable too.
 */
@Parcelize
data class LifeBizActionBeanList(val name: String?, val list: List<LifeBizActionBean>) :
    Parcelable
