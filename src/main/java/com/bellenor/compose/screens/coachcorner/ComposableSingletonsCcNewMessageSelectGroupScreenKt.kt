/*
 * Holds reusable composable lambdas for picking a group when starting a new message: a sample
 * group selector wired to a fake view model, a search icon, a list spacer and a call to the group
 * selection screen itself. Each lambda is a val on a single object, so it is built once and the
 * same instance is passed wherever it is used.
 */
package com.bellenor.compose.screens.coachcorner

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bellenor.compose.theme.Dimensions

internal object ComposableSingletonsCcNewMessageSelectGroupScreenKt {
    /**
     * The fake view model is created once per composition through remember, and its state is
     * collected with lifecycle awareness. Picking a group or subgroup sends an update event back
     * to that same view model, whose new state then recomposes the selector.
     */
    val lambda_1431219398: @Composable () -> Unit = {
        val fakeViewModel = remember { CcNewMessageSelectGroupFakeViewModel() }
        val state by fakeViewModel.state.collectAsStateWithLifecycle()
        CcNewMessageMassMessageSelectorBasicGroup(
            title = "Example Team",
            description = "POSSIBLE MEMBERS",
            isSubGroup = false,
            isCompact = false,
            groupId = "",
            state = state.groupsState,
            onGroupIdChange = { selectedGroupId ->
                fakeViewModel.setEvent(
                    CcNewMessageSelectGroupEvent.UpdateSelectedGroupId(groupId = selectedGroupId)
                )
            },
            onSubGroupIdChange = { selectedSubGroupId ->
                fakeViewModel.setEvent(
                    CcNewMessageSelectGroupEvent.UpdateSelectedSubGroupId(
                        subGroupId = selectedSubGroupId
                    )
                )
            },
            modifier = Modifier.padding(
                horizontal = Dimensions.c16,
                vertical = Dimensions.c8,
            ),
        )
    }

    /**
     * With a null contentDescription, accessibility services treat the icon as decorative and skip
     * it.
     */
    val lambda_1900527992: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Search, contentDescription = null)
    }

    /**
     * The LazyItemScope receiver lets this be passed directly as an item's content in a lazy list,
     * where it adds a fixed vertical gap.
     */
    val lambda_1159476045: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(Dimensions.c8))
    }

    val lambda_1710070679: @Composable () -> Unit = {
        CcNewMessageSelectGroupScreen("")
    }
}
