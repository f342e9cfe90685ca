package com.bellenor.sdk.domain.model.group

import kotlinx.parcelize.Parcelize

/**
 * Member field holding a plain string value.
 */
@Parcelize
data class StringMemberField(override val value: String): MemberField<String>() {
    /**
     * Returns the raw value, so string templates show it without wrapper text.
     */
    override fun toString(): String = value
}
