/*
 * Checks which change flags a fresh EditablePaymentPost raises. The flags for due date, payer pays
 * fee, mandatory and comments disabled are set from the start, while title, total and group id
 * start unchanged.
 */
package com.bellenor.sdk.domain.model.post

import org.junit.Assert.assertEquals
import org.junit.Test

class EditablePaymentPostTest {

    @Test
    fun aNewPaymentPostMarksOnlyItsPresetDefaultsAsChanged() {
        val post = EditablePaymentPost()

        assertEquals(
            listOf(true, true, true, true),
            listOf(post.isDueByChanged(), post.isIsPayerPaysFeeChanged(), post.isIsMandatoryChanged(), post.isIsCommentsDisabledChanged()),
        )
        assertEquals(
            listOf(false, false, false),
            listOf(post.isTitleChanged(), post.isTotalChanged(), post.isGroupIdChanged()),
        )
    }
}
