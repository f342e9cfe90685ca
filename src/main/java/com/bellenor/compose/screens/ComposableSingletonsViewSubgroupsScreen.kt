/*
 * Keeps three composable lambdas in private fields, each returned as the same instance by its
 * internal getter. One adds a fixed vertical gap inside a lazy list item. One draws the add icon
 * without an accessibility label. One renders the subgroups screen with two sample subgroups for
 * previews, one flagged true and one false.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bellenor.compose.theme.Dimensions
import com.bellenor.sdk.domain.model.group.Subgroup

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsViewSubgroupsScreenKt {
    /**
     * The receiver is LazyItemScope, so this lambda can only run inside a lazy list item.
     */
    private var itemSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(Dimensions.c8))
    }
    /**
     * With a null content description, the icon has no accessibility text of its own.
     */
    private var addIconLambda: @Composable () -> Unit = {
        Icon(Icons.Default.Add, contentDescription = null)
    }

    // Preview content with sample subgroups
    private var previewLambda: @Composable () -> Unit = {
        ViewSubgroupsScreen(
            false,
            listOf(
                Subgroup(
                    "1",
                    "group 1",
                    "Subgroup 1",
                    null,
                    -10354450,
                    true,
                ),
                Subgroup(
                    "2",
                    "group 1",
                    "Subgroup 2",
                    null,
                    -16524603,
                    false,
                ),
            ),
            null,
            true,
            true,
        )
    }

    internal fun getItemSpacerLambda(): @Composable LazyItemScope.() -> Unit {
        return itemSpacerLambda
    }

    internal fun getAddIconLambda(): @Composable () -> Unit {
        return addIconLambda
    }

    /**
     * Returns the preview lambda, which supplies its own sample subgroups and takes no arguments.
     */
    internal fun getPreviewLambda(): @Composable () -> Unit {
        return previewLambda
    }
}
