/*
 * Keeps the composable lambdas used by the recipients detail screen as fields of one object, so
 * each icon, label, note, indicator and preview is created once and reused rather than rebuilt on
 * every recomposition. Each lambda's type fixes where it can run: some need a RowScope or BoxScope
 * receiver, one takes a LazyItemScope argument, and the rest need no scope. None of them holds
 * state. Colors, typography and text are read from MaterialTheme and string resources each time a
 * lambda is composed.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.bellenor.compose.theme.Dimensions
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R

/**
 * Turns off unused-declaration warnings for the object and all of its fields.
 */
@Suppress("unused")
object ComposableSingletonsBellenorRecipientsDetailScreen {
    /**
     * The RowScope receiver means this can only be invoked inside a Row. The icon is fixed at
     * Dimensions.c16 and tinted with the primary color. A null contentDescription leaves it out of
     * accessibility announcements.
     */
    internal val notificationIcon: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Notifications,
            contentDescription = null,
            modifier = Modifier.size(Dimensions.c16),
            tint = MaterialTheme.colorScheme.primary,
        )
    }

    /**
     * This icon comes from a drawable resource rather than a vector, and with no tint argument it
     * keeps the Icon default content color.
     */
    internal val exportExcelIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.icon_export_attending_list_excel),
            contentDescription = null,
        )
    }

    /**
     * With no size modifier, the Icon default size applies here.
     */
    internal val moreIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.MoreHoriz,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary,
        )
    }

    /**
     * This is the only icon here with a content description, so screen readers announce the
     * localized invite text.
     */
    internal val inviteIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.PersonAdd,
            contentDescription = stringResource(R.string.general_invite),
        )
    }

    /**
     * The LazyItemScope comes in as a plain argument that the body ignores. padding(c16, c8) sets
     * the horizontal and then the vertical padding.
     */
    internal val unconfirmedRecipientsNote: @Composable (LazyItemScope) -> Unit = {
        Text(
            text = stringResource(R.string.bellenor_unconfirmed_recipients_note),
            modifier = Modifier.padding(Dimensions.c16, Dimensions.c8),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    /**
     * The StartStopCallback argument is discarded. The BoxScope receiver is needed because
     * align(Alignment.Center) only exists there.
     */
    internal val loadingIndicator: @Composable BoxScope.(StartStopCallback) -> Unit = { _ ->
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
        )
    }

    /**
     * Shows a plain text label with default style, for use as a field label or title slot.
     */
    internal val birthDateLabel: @Composable () -> Unit = {
        Text(text = stringResource(R.string.general_birth_date))
    }

    internal val addressLabel: @Composable () -> Unit = {
        Text(text = stringResource(R.string.general_address))
    }

    // Preview of the recipients detail content with sample data and no-op callbacks.
    internal val recipientsDetailPreview: @Composable () -> Unit = {
        val omitted = previewRecipientsBellenor()
        val summary = BellenorResponseType.ACCEPTED_CONFIRMED
        BellenorRecipientsDetailContent(
            sp = omitted,
            summary = summary,
            currentProfileId = null,
            recipients = emptyList(),
            temporaryResponseIgnoredRespondentIds = setOf("member-3"),
            stripePaymentInfo = null,
            accountInfoMap = emptyMap(),
            reportPresets = emptyList(),
            currency = Currency.NOK,
            error = null,
            onErrorDismiss = {},
            onReportTemplateClick = {},
            onIgnoreRespondentForEvent = {},
            onChangeResponseClick = {},
        )
    }
}
