/*
 * Holds a Long member field value, whose string form is its plain decimal digits.
 */
package com.bellenor.sdk.domain.model.group

import kotlinx.parcelize.Parcelize

@Parcelize
data class LongMemberField(
    override val value: Long
) : MemberField<Long>() {
    override fun toString(): String = value.toString()
}
