/*
 * Holds the values for a subgroup to be created; as a Parcelable it can be passed in Android
 * bundles. The nested Builder starts empty or copies an existing NewSubgroup, its setters chain by
 * returning the same Builder, and build() makes a new NewSubgroup from the current values.
 */
package com.bellenor.sdk.domain.model.group

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewSubgroup(
    val name: String,
    val color: Int,
    val imageUrl: String? = null,
    val membershipIds: Set<String> = emptySet(),
) : Parcelable {
    /**
     * With no seed, name starts empty, color at 0, imageUrl null and membershipIds empty.
     */
    class Builder(subgroup: NewSubgroup? = null) {
        private var name: String = subgroup?.name.orEmpty()
        private var color: Int = subgroup?.color ?: 0
        private var imageUrl: String? = subgroup?.imageUrl
        private var membershipIds: Set<String> = subgroup?.membershipIds ?: emptySet()

        fun setColor(color: Int): Builder = apply { this.color = color }

        fun setImageUrl(imageUrl: String?): Builder = apply { this.imageUrl = imageUrl }

        fun setMembershipIds(membershipIds: Set<String>): Builder = apply { this.membershipIds = membershipIds }

        fun setName(name: String): Builder = apply { this.name = name }

        fun build(): NewSubgroup = NewSubgroup(
            name = name,
            color = color,
            imageUrl = imageUrl,
            membershipIds = membershipIds,
        )
    }
}
