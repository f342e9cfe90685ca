package com.bellenor.compose.screens.onboarding

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.theme.Dimensions
import com.bellenor.bellenor.R

public object ComposableSingletonsSelectGroupActivityTypeScreenKt {
    /**
     * A null contentDescription makes screen readers skip this icon. Its meaning must come from
     * the surrounding control.
     */
    internal val closeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
    }

    internal val searchLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.general_search))
    }

    /**
     * Decorative like the close icon. The search label supplies the text.
     */
    internal val searchIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Search, contentDescription = null)
    }

    /**
     * The LazyItemScope receiver means this can only be used as lazy-list item content. Anything
     * that finds the header by its test tag depends on this exact string.
     */
    internal val headerItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.general_choose_activity),
            modifier = Modifier
                .testTag("com.bellenor.bellenor:id/header_title")
                .padding(Dimensions.c16),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall
        )
    }

    internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(Dimensions.c8))
    }

    /**
     * This fixed 80.dp does not come from Dimensions, so it won't follow changes there.
     */
    internal val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(80.dp))
    }

    // Preview content with a default route and a no-op callback
    internal val previewContent: @Composable () -> Unit = {
        SelectGroupActivityTypeScreen(BellenorRoute.SelectGroupActivity()) {}
    }
}
