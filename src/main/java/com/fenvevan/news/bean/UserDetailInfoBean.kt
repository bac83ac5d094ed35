/*
 * A user's profile as Gson reads it from the server, parcelable so it can be passed in bundles.
 * Every field may be null, and only sessionId can change after the bean is built. bindSession
 * writes a session into the bean, then hands the id, that session, the avatar and the nickname to
 * the business layer's user store. refresh repeats this with the session the bean already holds.
 */
package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valvozo.business.Business
import kotlinx.android.parcel.Parcelize

/**
 * The user's details (/ypj/user/details/info/new); cached in ApiInterface.userDetailInfo together
 * with the session it belongs to.
 */
@Parcelize
data class UserDetailInfoBean(
        @SerializedName("id") val id: String?,
        @SerializedName("uid") val uid: String?,
        @SerializedName("sessionId") var sessionId: String?,
        @SerializedName("mobile") val mobile: String?,
        @SerializedName("nickname") val nickname: String?,
        @SerializedName("avatar") val avatar: String?,
        @SerializedName("gender") val gender: String?,
        @SerializedName("inviteCode") val inviteCode: String?,
        @SerializedName("realName") val realName: String?,
        @SerializedName("idCard") val idCard: String?,
        @SerializedName("idCardNumber") val idCardNumber: String?,
        @SerializedName("referrerId") val referrerId: Long?,
        @SerializedName("referrerName") val referrerName: String?,
        @SerializedName("passwordStatus") val passwordStatus: Int?,
        @SerializedName("withdrawStatus") val withdrawStatus: Int?,
        @SerializedName("alipayAccount") val alipayAccount: String?,
        @SerializedName("profit") val profit: Profit?
) : Parcelable {

    /**
     * Balance and total profit, nested under the "profit" key; either one may be missing.
     */
    @Parcelize
    data class Profit(
        @SerializedName("balance") val balance: Double?,
        @SerializedName("totalProfit") val totalProfit: Double?
    ) : Parcelable

    fun updateSessionId(sessionId: String) {
        this.sessionId = sessionId
    }

    // Makes this user, under the given session, the business layer's current user.
    fun bindSession(sessionId: String) {
        // The session is written into this bean before the save, so the cached bean and the stored
        // user carry the same session.
        updateSessionId(sessionId)
        // A null id is saved as an empty string, and the avatar and nickname go in through the
        // builder block before save is called.
        Business.saveUser(id.orEmpty(), sessionId) { withUserHeader(avatar).withUserName(nickname) }.save()
    }

    /**
     * A bean holding no session binds an empty string as its session.
     */
    fun refresh() = bindSession(sessionId.orEmpty())
}
