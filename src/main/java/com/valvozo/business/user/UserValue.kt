package com.valvozo.business.user

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf

class UserValue() : Parcelable {

    var bundle: Bundle = bundleOf()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any?> getValue(key: String): T? {
        // Returns null for a missing key. With T erased, the cast does not check the type, so a
        // mismatch fails at the caller.
        return bundle[key] as? T?
    }

    /**
     * bundleOf picks the Bundle setter from the value's runtime type and throws for unsupported
     * types.
     */
    fun putValue(key: String, value: Any?) =
        bundle.putAll(bundleOf(key to value))

    constructor(parcel: Parcel) : this() {
        // A missing bundle becomes an empty one.
        bundle = parcel.readBundle(javaClass.classLoader) ?: bundleOf()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeBundle(bundle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserValue> {
        override fun createFromParcel(parcel: Parcel): UserValue {
            return UserValue(parcel)
        }

        override fun newArray(size: Int): Array<UserValue?> {
            return arrayOfNulls(size)
        }
    }

}
