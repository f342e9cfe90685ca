/*
 * Holds the fixed composable lambdas used by the group age selection screen: a close icon, a step
 * indicator for a lazy list, a centered note and a preview. Each one is a val on a singleton
 * object, so a single lambda instance is created once and shared by every caller instead of being
 * rebuilt. The preview renders SelectGroupAgeScreen with a route built from fixed values and a
 * trailing callback that does nothing.
 */
package com.bellenor.compose.screens.onboarding

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.theme.Dimensions
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.view.activities.flows.CreateGroupFlow

internal object ComposableSingletonsSelectGroupAgeScreen {

    /**
     * The null content description marks the icon as decorative for accessibility services, and
     * the tint takes the theme's primary color at composition time.
     */
    val closeIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.Close,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary,
        )
    }

    /**
     * The LazyItemScope receiver means this can only be called as a lazy list item. The two
     * padding calls add up: spacing4 on each horizontal side, plus spacing8 on top.
     */
    val stepIndicator: @Composable LazyItemScope.() -> Unit = {
        GroupCreationStepIndicator(
            4,
            Modifier
                .padding(horizontal = Dimensions.spacing4)
                .padding(top = Dimensions.spacing8),
        )
    }

    /**
     * fillMaxWidth comes before padding, so the padding sits inside the full width and the
     * centered text wraps within it. The test tag lets UI tests find the note.
     */
    val ageNote: @Composable (AnnotatedString) -> Unit = { text ->
        Text(
            text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimensions.spacing4)
                .testTag("com.bellenor.bellenor:id/age_note"),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * The trailing lambda is a no-op, so interactions in the preview trigger nothing.
     */
    val preview: @Composable () -> Unit = {
        SelectGroupAgeScreen(
            BellenorRoute.SelectGroupAge(
                "",
                GroupType.ADULTS.toProtocolInt(),
                CreateGroupFlow.Entrance.ONBOARDING,
            ),
        ) {}
    }
}
