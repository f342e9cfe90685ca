/*
 * Sealed base for group summaries: subclasses supply the group and a name, while the ID and image
 * URL are read through from that group.
 */
package com.bellenor.sdk.domain.model.group

import android.os.Parcelable

/**
 * Summary of a group.
 */
sealed class GroupSummary : Parcelable {
    abstract val group: Group

    val groupId: String
        get() = group.id

    abstract val name: String

    val imageUrl: String?
        get() = group.imageUrl
}
