/*
 * Holds composable lambdas, each created once as an object field and reused, that draw fixed
 * sample InlineAlert setups. Each field only forwards to a private composable. One lambda stacks
 * an alert for every InlineAlertType in a column. The others each draw a single Information alert:
 * one with dismissible set to false, one that passes Unit as its icon, and one whose message has
 * tags.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bellenor.compose.theme.Dimensions

internal object ComposableSingletonsInlineAlertKt {
    /**
     * The lambda is built once when the object is set up, so every read returns the same instance.
     */
    internal val alertExamples: @Composable () -> Unit = { invokeAlertExamples() }

    internal val cannotDismissAlert: @Composable () -> Unit = { invokeCannotDismissAlert() }

    internal val noIconAlert: @Composable () -> Unit = { invokeNoIconAlert() }

    internal val boldMessageAlert: @Composable () -> Unit = { invokeBoldMessageAlert() }

    /**
     * Does nothing; passing it by reference gives each example alert a non-null onDismiss.
     */
    private fun emptyAction() {
    }

    @Composable
    private fun invokeNoIconAlert() {
        InlineAlert(
            message = "This alert has no icon.",
            modifier = Modifier.padding(Dimensions.c16),
            type = InlineAlertType.Information,
            title = "This is title",
            icon = Unit,
        )
    }

    @Composable
    private fun invokeBoldMessageAlert() {
        // The message keeps its <b> and <highlight> tags as written, and onAction is passed as
        // null.
        InlineAlert(
            message = "This is a <b>bold</b> message with <highlight>highlighted</highlight> text.",
            modifier = Modifier.padding(Dimensions.c16),
            type = InlineAlertType.Information,
            title = "This is title",
            onAction = null,
        )
    }

    @Composable
    private fun invokeCannotDismissAlert() {
        // Only the dismissible flag differs from the default here, set to false.
        InlineAlert(
            message = "This alert cannot be dismissed.",
            modifier = Modifier.padding(Dimensions.c16),
            type = InlineAlertType.Information,
            title = "This is title",
            dismissible = false,
        )
    }

    @Composable
    private fun invokeAlertExamples() {
        Column(
            modifier = Modifier.padding(Dimensions.c16),
            verticalArrangement = Arrangement.spacedBy(Dimensions.c16),
            horizontalAlignment = Alignment.Start,
        ) {
            // Walks the enum entries in declaration order, so a new InlineAlertType adds one more
            // alert here, spaced c16 from the alert above it.
            for (type in InlineAlertType.entries) {
                // No modifier is passed, so only the column's padding is applied.
                InlineAlert(
                    message = "This inline alert is an example of ${type.name} message.",
                    type = type,
                    title = "This is title",
                    onDismiss = ::emptyAction,
                )
            }
        }
    }

}
