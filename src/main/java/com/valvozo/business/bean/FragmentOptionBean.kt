package com.valvozo.business.bean

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.valvozo.business.Business
import kotlinx.parcelize.Parcelize

@Parcelize
data class FragmentOptionBean(
    val url: String,
    private val title: CharSequence,
    private val bundle: Bundle = bundleOf(),
) : Parcelable {
    /**
     * Copies every entry of the stored bundle into the Arg used to build the fragment.
     */
    fun getFragment(): Fragment {
        return Business.createFragment(url) {
            putAll(getBundle())
        }
    }

    fun getBundle(): Bundle {
        return bundle
    }

    fun getTitle(): CharSequence {
        return title
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FragmentOptionBean

        if (url != other.url) return false
        if (title != other.title) return false
        // Bundle does not override equals, so two beans are equal only when they share the same
        // Bundle instance, not merely equal contents.
        if (bundle != other.bundle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + bundle.hashCode()
        return result
    }

    override fun toString(): String {
        return "FragmentOptionDto(url='$url', title=$title)"
    }
}
