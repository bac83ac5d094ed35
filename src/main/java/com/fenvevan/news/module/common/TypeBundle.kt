package com.fenvevan.news.module.common

import android.os.Parcel
import android.os.Parcelable
import com.zx.common.base.BaseFragment

/**
 * Only name and type are parcelled; a restored bundle gets the default "/shopping/list" factory,
 * not a custom one.
 */
open class TypeBundle : SelectType, Parcelable {

    // fragment 名字
    val name: String

    private val type: Int

    // fragment 工厂
    var fragmentFactory: (TypeBundle.() -> BaseFragment) = {
        wrapSync("/shopping/list")
    }

    constructor(name: String, type: Int) {
        this.name = name
        this.type = type
    }

    /**
     * Same as the two-argument form, but replaces the default factory.
     */
    constructor(name: String, type: Int, fragment: (TypeBundle.() -> BaseFragment)) : this(
        name,
        type
    ) {
        this.fragmentFactory = fragment
    }

    /**
     * Must read in writeToParcel order, string name then int type; a null name throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TypeBundle> {
        override fun createFromParcel(parcel: Parcel): TypeBundle {
            return TypeBundle(parcel)
        }

        override fun newArray(size: Int): Array<TypeBundle?> {
            return arrayOfNulls(size)
        }
    }
}
