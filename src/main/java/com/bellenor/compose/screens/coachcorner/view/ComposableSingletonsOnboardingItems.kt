/*
 * Holds one shared composable lambda that stacks a checkable group item above a checkable person
 * item. The column aligns both items to its top and start. Both items use fixed text, start
 * checked, and have change callbacks that ignore every toggle.
 */
package com.bellenor.compose.screens.coachcorner.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.bellenor.bellenor.R

@Suppress("SpellCheckingInspection")
object `ComposableSingletons$OnboardingItemsKt` {
    @Suppress("ktlint:standard:backing-property-naming")
    internal val `lambda$1376846703`: @Composable (() -> Unit) =
        @Composable {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // This item stays checked because onCheckedChange discards the new value.
                CcCheckableGroupItem(
                    name = "Group Name",
                    description = "Group Description",
                    imageUrl = "",
                    checked = true,
                    groupId = "123",
                    onCheckedChange = { },
                )
                // The avatar comes from a local drawable resource. Like the group item, it stays
                // checked because its callback ignores changes.
                CcCheckablePersonItem(
                    name = "Person Name",
                    description = "Person Description",
                    avatarPlaceholder = R.drawable.profile_placeholder_square,
                    checked = true,
                    canBeDisabled = false,
                    onCheckedChange = { },
                )
            }
        }
}
