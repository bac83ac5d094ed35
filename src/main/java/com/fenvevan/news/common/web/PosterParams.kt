package com.fenvevan.news.common.web

/**
 * layout is a var yet feeds equals and hashCode, so changing it while the object is a set element
 * or map key breaks lookup.
 */
class PosterParams(var layout: Int?,
                   val qrCode: String?,
                   val bgUrl: String,
                   val inviteCode: String?,
                   val desc: String?,
                   val type: String?,
                   val dialogTitle: String?,
                   val qrPosition: QrPosition?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PosterParams) return false

        if (layout != other.layout) return false
        if (qrCode != other.qrCode) return false
        if (bgUrl != other.bgUrl) return false
        if (inviteCode != other.inviteCode) return false
        if (desc != other.desc) return false
        if (type != other.type) return false
        if (dialogTitle != other.dialogTitle) return false
        // This uses QrPosition.equals, which ignores its pixel positions.
        if (qrPosition != other.qrPosition) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes to 0, so nullable fields never throw here.
        var result: Int = layout.hashCode()
        result = 31 * result + qrCode.hashCode()
        result = 31 * result + bgUrl.hashCode()
        result = 31 * result + inviteCode.hashCode()
        result = 31 * result + desc.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + dialogTitle.hashCode()
        result = 31 * result + qrPosition.hashCode()
        return result
    }

    override fun toString(): String {
        return "PosterParams(layout=$layout, qrCode=$qrCode, bgUrl=$bgUrl, inviteCode=$inviteCode, desc=$desc, type=$type, dialogTitle=$dialogTitle, qrPosition=$qrPosition)"
    }
}
