package com.valvozo.life.module.index

import android.os.Parcelable
import com.valvozo.life.bean.LifeBizTypeNameBean
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code; nothing here checks index against the size of types.
 */
@Parcelize
data class LifeBizSelectedTypeNameBeanList(val types: List<LifeBizTypeNameBean>, val selectedIndex: Int): Parcelable
