/*
 * A function object that draws one row of a lazy list by index. It looks up the item in items,
 * treats it as a respondent and draws it with BellenorRespondentRow, using the data captured at
 * construction. Unlike the attendance and registration rows, its status text comes from
 * responseStatusText, which also gets the response type and the set of seen recipient ids. The row
 * hides the status, passes a null attendance status and shows no arrow. Every row built by one
 * instance shares the same captured maps, set and callbacks.
 */
package com.bellenor.compose.screens

import android.content.res.Resources

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.util.StartStopCallback

/** Draws one respondent row of the attending tab list, with its response status. */
private class AttendingTabItemContent(
    private val items: List<Any?>,
    private val bellenor: Bellenor,
    private val resources: Resources,
    private val responseType: BellenorResponseType,
    private val paymentReceiptMap: Map<*, *>,
    private val currency: Currency,
    private val seenRecipientIds: Set<*>,
    private val childrenNames: Map<*, *>,
    private val membershipMap: Map<*, *>?,
    private val fieldsDef: GroupMemberFieldsDef,
    private val memberDetailsSelection: MemberDetailsSelection,
    private val onRowClick: (BellenorRespondent) -> Unit,
    private val startStopCallback: StartStopCallback,
) : @Composable LazyItemScope.(Int) -> Unit {
    /**
     * The LazyItemScope receiver arrives as scope and goes unused; only index selects the row.
     */
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws ClassCastException if the item at index is not a BellenorRespondent.
        val respondent = items[index] as BellenorRespondent
        // The status builder and the row both receive the same paymentReceiptMap and currency, so
        // the two read the same payment data.
        BellenorRespondentRow(
            bellenor = bellenor,
            respondent = respondent,
            statusText = responseStatusText(
                resources,
                bellenor,
                respondent,
                responseType,
                paymentReceiptMap,
                currency,
                seenRecipientIds,
            ),
            childrenNames = childrenNames,
            membershipMap = membershipMap,
            fieldsDef = fieldsDef,
            memberDetailsSelection = memberDetailsSelection,
            paymentReceiptMap = paymentReceiptMap,
            currency = currency,
            showStatus = false,
            hasQuestions = false,
            attendanceStatus = null,
            showArrow = false,
            onClick = onRowClick,
            startStopCallback = startStopCallback,
        )
    }
}
