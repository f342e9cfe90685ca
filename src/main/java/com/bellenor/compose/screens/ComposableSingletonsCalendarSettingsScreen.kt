/*
 * Holds composable lambdas as fixed values in one object so that each is built once and reused.
 * They cover a list header, a row label, two trailing arrows, and a full CalendarSettingsScreen
 * with handlers that do nothing.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bellenor.compose.components.ForwardArrow
import com.bellenor.sdk.domain.model.calendar.CalendarSettings
import com.bellenor.sdk.domain.model.group.GroupSummary
import com.bellenor.bellenor.R

// Shared composable lambdas used by CalendarSettingsScreen.
internal object `ComposableSingletons$CalendarSettingsScreenKt` {
    /**
     * Typed on LazyItemScope so it can serve as a lazy list item's content.
     */
    internal val `lambda$-471583720`: @Composable LazyItemScope.() -> Unit = {
        GroupCalendarSettingsHeader()
    }

    /**
     * The label text comes from the localized settings_calendar_dont_synch resource.
     */
    internal val `lambda$-1702010715`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.settings_calendar_dont_synch))
    }

    /**
     * This lambda has the same body as the one below, but the two are separate values.
     */
    internal val `lambda$-1672598633`: @Composable RowScope.() -> Unit = {
        ForwardArrow()
    }

    internal val `lambda$-905777600`: @Composable RowScope.() -> Unit = {
        ForwardArrow()
    }

    /**
     * The click handler ignores its GroupSummary and CalendarSettings, and onBack is empty.
     */
    internal val `lambda$-37841532`: @Composable () -> Unit = {
        CalendarSettingsScreen(
            onGroupCalendarSettingsClick = { summary: GroupSummary, detail: CalendarSettings -> Unit },
            onBack = {}
        )
    }
}
