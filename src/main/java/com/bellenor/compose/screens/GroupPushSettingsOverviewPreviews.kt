/*
 * Previews the group push overview screen with a fixed summary and defines two list-item
 * composables: a subgroups heading and a non-dismissible inline alert. Both take their text from
 * string resources and use Dimensions padding.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.components.InlineAlert
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.bellenor.R
import com.bellenor.vm.GroupPushSettingsSummary

@Composable
@Preview
fun groupPushSettingsOverviewPreview() {
    BellenorTheme {
        // Runs on every recomposition of the preview, before the summary and screen are built.
        SdkKoin.start(emptyList())
        // The summary holds a main item and a single subgroup item, which differ only in name and
        // in the last field, false versus null.
        val summary =
            GroupPushSettingsSummary(
                GroupPushSettingsSummary.Item("", "Main", null, false),
                listOf(
                    GroupPushSettingsSummary.Item("", "sub", null, null),
                ),
            )
        // Both callbacks are empty, so interactions do nothing in the preview.
        GroupPushSettingsOverviewScreen(
            "groupId",
            summary,
            { _, _, _ -> },
        ) {
        }
    }
}

@Composable
fun LazyItemScope.subgroupsHeader() {
    val text = stringResource(R.string.general_subgroups)

    Text(
        text = text,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        modifier = Modifier.padding(start = Dimensions.c16, top = Dimensions.c32),
    )
}

@Composable
fun LazyItemScope.inheritTipsAlert() {
    val text = stringResource(R.string.push_notification_inherit_tips)

    InlineAlert(
        text,
        Modifier
            .padding(horizontal = Dimensions.c16, vertical = Dimensions.c32)
            .testTag("com.bellenor.bellenor:id/tips_view"),
        dismissible = false,
    )
}
