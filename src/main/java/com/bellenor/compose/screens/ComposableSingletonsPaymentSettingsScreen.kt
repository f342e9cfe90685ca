/*
 * Small stateless composables for the payment settings screen: two section dividers, two section
 * header blocks, a check icon and a preview entry. Each reads only string and drawable resources,
 * theme values and Dimensions constants, so call order does not matter. The scope receivers limit
 * where a function can be called, but no body uses them.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bellenor.compose.components.ForwardArrow
import com.bellenor.compose.theme.Dimensions
import com.bellenor.bellenor.R

@Suppress("FunctionName")
object ComposableSingletonsPaymentSettingsScreen {

    /**
     * The RowScope receiver allows calls only inside a Row's content lambda; the body passes no
     * modifier to ForwardArrow.
     */
    @Composable
    fun RowScope.TrailingForwardArrow() {
        ForwardArrow()
    }

    // Divider with spacing below it
    @Composable
    fun LazyItemScope.SectionDividerBottomPadded() {
        // Both divider variants use Dimensions.divider for thickness, so they match and differ
        // only in which side gets the c16 padding.
        HorizontalDivider(
            thickness = Dimensions.divider,
            modifier = Modifier.padding(bottom = Dimensions.c16)
        )
    }

    // Divider with spacing above it
    @Composable
    fun LazyItemScope.SectionDividerTopPadded() {
        HorizontalDivider(
            thickness = Dimensions.divider,
            modifier = Modifier.padding(top = Dimensions.c16)
        )
    }

    /**
     * Stacks a title over a note inside c16 padding on all sides, and colours both with
     * onSurfaceVariant.
     */
    @Composable
    fun LazyItemScope.PayoutMethodsSectionContent() {
        Column(
            modifier = Modifier.padding(all = Dimensions.c16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // No style is set, so the title keeps the surrounding text style, while the note below
            // uses bodyMedium.
            Text(
                text = stringResource(id = R.string.payout_methods),
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Text(
                text = stringResource(id = R.string.settings_payout_methods_note),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }

    /**
     * Same layout as the payout section; only the two string resources differ.
     */
    @Composable
    fun LazyItemScope.PaymentMethodsSectionContent() {
        Column(
            modifier = Modifier.padding(all = Dimensions.c16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.payment_methods),
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Text(
                text = stringResource(id = R.string.settings_payment_methods_note),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }

    /**
     * It has no receiver, so it can be placed anywhere; the null contentDescription means
     * accessibility services do not announce the icon.
     */
    @Composable
    fun CheckCircleIcon() {
        Icon(
            painter = painterResource(id = R.drawable.baseline_check_circle_black_56),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary,
            modifier = Modifier.padding(top = Dimensions.c24)
        )
    }

    /**
     * Renders the whole screen with an empty navigate-up lambda, so the back action does nothing.
     */
    @Composable
    fun PaymentSettingsScreenPreview() =
        PaymentSettingsScreen(
            onNavigateUp = {},
        )
}
