/*
 * A function object that draws one row of a lazy list by index. It reads the item from items and
 * draws it as a respondent with BellenorRespondentRow, using the data captured at construction.
 * Its status text comes from defaultStatusText with a final argument fixed at true. The row shows
 * the status, the respondent's attendance status and an arrow. These rows differ from the
 * attendance tab's rows only in that fixed true and in showArrow.
 */
package com.bellenor.compose.screens

import android.content.res.Resources

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent
import com.bellenor.sdk.util.StartStopCallback

/** Draws one respondent row of the registration tab list. */
private class RegistrationTabItemContent(
    private val items: List<Any?>,
    private val bellenor: Bellenor,
    private val resources: Resources,
    private val paymentReceiptMap: Map<*, *>,
    private val currency: Currency,
    private val childrenNames: Map<*, *>,
    private val membershipMap: Map<*, *>?,
    private val fieldsDef: GroupMemberFieldsDef,
    private val memberDetailsSelection: MemberDetailsSelection,
    private val onRowClick: (BellenorRespondent) -> Unit,
    private val startStopCallback: StartStopCallback,
) : @Composable LazyItemScope.(Int) -> Unit {
    /**
     * The receiver arrives as scope and is unused; index alone picks the item.
     */
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws ClassCastException if the item at index is not a BellenorRespondent.
        val respondent = items[index] as BellenorRespondent
        // The true passed to defaultStatusText is the same value the attendance tab passes when
        // its attended flag is false.
        BellenorRespondentRow(
            bellenor = bellenor,
            respondent = respondent,
            statusText = defaultStatusText(
                resources,
                bellenor,
                respondent,
                paymentReceiptMap,
                currency,
                true,
            ),
            childrenNames = childrenNames,
            membershipMap = membershipMap,
            fieldsDef = fieldsDef,
            memberDetailsSelection = memberDetailsSelection,
            paymentReceiptMap = paymentReceiptMap,
            currency = currency,
            showStatus = true,
            hasQuestions = false,
            attendanceStatus = respondent.attendanceStatus,
            showArrow = true,
            onClick = onRowClick,
            startStopCallback = startStopCallback,
        )
    }
}
