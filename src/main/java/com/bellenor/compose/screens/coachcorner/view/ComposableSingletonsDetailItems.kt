/*
 * Holds composable lambdas for coach-corner detail items, each built once and kept in a field of
 * this object. They are a full-width semibold title for an annotated string, a row label with the
 * club promotion question, a decline icon tinted with the error color, an accept icon tinted with
 * the success color, and a membership request item with fixed values. Because the object creates
 * each value only once, every caller gets the same lambda instance.
 */
package com.bellenor.compose.screens.coachcorner.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.bellenor.compose.theme.extendedColors
import com.bellenor.bellenor.R

@Suppress("SpellCheckingInspection")
object `ComposableSingletons$DetailItemsKt` {
    @Suppress("ktlint:standard:backing-property-naming")
    internal val `lambda$1264543774`: @Composable (AnnotatedString) -> Unit =
        @Composable { text ->
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleLarge,
            )
        }

    /**
     * Typed with a RowScope receiver, so it can only be used as content inside a row slot. The
     * body itself uses nothing from that scope.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    internal val `lambda$-240503328`: @Composable (RowScope.() -> Unit) =
        @Composable {
            // Zero vertical padding adds no space, so the text sits directly at the row's edges.
            Text(
                text = stringResource(id = R.string.coaches_corner_club_promotion_question),
                fontWeight = FontWeight.Medium,
                modifier = Modifier.padding(
                    vertical = 0.dp,
                ),
            )
        }

    @Suppress("ktlint:standard:backing-property-naming")
    internal val `lambda$-205213011`: @Composable (() -> Unit) =
        @Composable {
            // Accessibility services read the content description aloud for this icon, and the
            // error tint marks it as the negative action.
            Icon(
                painter = painterResource(id = R.drawable.baseline_highlight_off_black_24),
                contentDescription = "decline request",
                tint = MaterialTheme.colorScheme.error,
            )
        }

    @Suppress("ktlint:standard:backing-property-naming")
    internal val `lambda$842178052`: @Composable (() -> Unit) =
        @Composable {
            // The success tint comes from the app's extended colors, since the Material color
            // scheme has no success role.
            Icon(
                painter = painterResource(id = R.drawable.baseline_check_circle_outline_black_24),
                contentDescription = "accept request",
                tint = MaterialTheme.extendedColors.success.color,
            )
        }

    @Suppress("ktlint:standard:backing-property-naming")
    internal val `lambda$-1515102423`: @Composable (() -> Unit) =
        @Composable {
            // Renders one membership request with fixed text and no image. The accept and decline
            // callbacks are empty, so pressing either button changes nothing.
            CcMembershipRequestItem(
                title = "John Smith",
                summary = "Wants to join U12",
                image = null,
                groupId = "groupId",
                onAccept = { },
                onDecline = { },
            )
        }
}
