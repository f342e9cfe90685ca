/*
 * Holds three composable lambdas in private fields and hands them out through internal getters, so
 * every call returns the same lambda instance. The first draws a forward arrow inside a row scope.
 * The second renders a given annotated string as a padded, tagged note. The third renders the
 * payout account screen with fixed sample data for previews. The lambdas share no state with each
 * other.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import com.bellenor.compose.components.ForwardArrow
import com.bellenor.compose.theme.Dimensions
import com.bellenor.sdk.domain.model.payout.PayoutAccount
import com.bellenor.sdk.domain.model.payout.PayoutSchedule

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsViewPayoutAccountScreenKt {
    private var forwardArrowLambda: @Composable RowScope.() -> Unit = {
        ForwardArrow()
    }
    /**
     * The test tag gives UI tests a fixed id to find the pending funds note. The text takes its
     * colour and type style from the current MaterialTheme.
     */
    private var pendingFundsNoteLambda: @Composable (AnnotatedString) -> Unit = { text ->
        Text(
            text,
            modifier = Modifier
                .padding(Dimensions.c16)
                .testTag("com.bellenor.bellenor:id/pending_funds_note"),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    // Preview content with sample account data
    private var previewLambda: @Composable () -> Unit = {
        ViewPayoutAccountScreen(
            "accountId",
            PayoutAccount(
                "accountId",
                null,
                "MISSING_INFO",
                "ADDED",
                "PENDING",
                "John Doe",
                "NO",
                "NOR",
                PayoutSchedule.WEEKLY,
                "1234",
                System.currentTimeMillis(),
                false,
            ),
            emptyList(),
            100L,
        )
    }

    /**
     * Returns the stored arrow lambda, which must be invoked from a RowScope receiver.
     */
    internal fun getForwardArrowLambda(): @Composable RowScope.() -> Unit {
        return forwardArrowLambda
    }

    /**
     * Callers pass the note text in as the lambda's only argument.
     */
    internal fun getPendingFundsNoteLambda(): @Composable (AnnotatedString) -> Unit {
        return pendingFundsNoteLambda
    }

    internal fun getPreviewLambda(): @Composable () -> Unit {
        return previewLambda
    }
}
