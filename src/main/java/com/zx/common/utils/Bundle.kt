/*
 * Carries one value across a Parcel as two strings, its class name and its serialized text, and
 * rebuilds it when read.
 */
package com.zx.common.utils

import android.os.Parcel
import android.os.Parcelable

/**
 * A stored value: its class name and its text from [Parser.toStringSafe], read back with [Parser.parse].
 */
class Bundle(private val className: String?, private val json: String?) : Parcelable {
    /**
     * A null class or value leaves that string null.
     */
    constructor(clazz: Class<*>?, value: Any?) : this(clazz?.name, value?.let { Parser.toStringSafe(it) })

    @Suppress("UNCHECKED_CAST")
    fun <T> getDataAs(): T? = className?.let { Parser.parse(json, Class.forName(it)) as T? }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written in the same order that createFromParcel reads them.
        dest.writeString(className)
        dest.writeString(json)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Bundle> {
        override fun createFromParcel(parcel: Parcel) = Bundle(parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<Bundle>(size)
    }
}
