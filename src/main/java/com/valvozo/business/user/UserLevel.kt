package com.valvozo.business.user

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserLevel(
    val level: Int = -1,
    val name: String = "",
    @DrawableRes
    val icon: Int = 0
) : Parcelable {

    /**
     * Equality and hashCode use level only, so name and icon are ignored. isEmpty is true for any
     * level of -1.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UserLevel

        if (level != other.level) return false

        return true
    }

    fun isEmpty(): Boolean = this == empty

    override fun hashCode(): Int {
        return level
    }

    companion object {
        val empty = UserLevel()
    }
}
