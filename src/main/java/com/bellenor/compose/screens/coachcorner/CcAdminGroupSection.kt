/*
 * Draws the header above a lazy list of admins, showing how many are selected out of the admins
 * listed. It also gives a tri-state toggle that either selects every listed admin or restores the
 * initial selection. Selection lives in the caller's selectedIds state, so each write here
 * recomposes whatever reads that state.
 */
package com.bellenor.compose.screens.coachcorner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.state.ToggleableState

import com.bellenor.compose.components.SelectionTitle
import com.bellenor.compose.theme.Dimensions
import com.bellenor.sdk.domain.model.coachescorner.CcAdmin
import com.bellenor.bellenor.R

private class CcAdminGroupSection(
    private val groupSectionState: ToggleableState,
    private val selectedIds: MutableState<Set<String>>,
    private val adminsExceptMe: MutableState<List<CcAdmin>>,
    private val initialSelectedIdsExceptMe: MutableState<List<String>>,
) {
    @Composable
    fun LazyItemScope.Content() {
        // The keys are the state holders, not their values, so the lambda stays the same across
        // recompositions and reads the current .value each time it runs.
        val onToggle = remember(selectedIds, adminsExceptMe, initialSelectedIdsExceptMe) {
            { state: ToggleableState ->
                // Checking the section selects every admin; anything else falls back to the initial selection.
                val set: Set<String> = when (state) {
                    // For example, admins a, b and c give {a, b, c}.
                    ToggleableState.On -> adminsExceptMe.value.map { it.id }.toSet()
                    else -> initialSelectedIdsExceptMe.value.toSet()
                }
                // This replaces the whole set, so any picks made row by row are dropped.
                selectedIds.value = set
            }
        }
        // The first count is the size of the whole selected set, including any id not in
        // adminsExceptMe; two picks among five admins give "(2/5)".
        val s = stringResource(R.string.general_people) + " (" +
                selectedIds.value.size + "/" +
                adminsExceptMe.value.size + ")"
        val modifier1 = Modifier.fillMaxWidth().padding(bottom = Dimensions.c8)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(Modifier.height(Dimensions.c24))
            SelectionTitle(s, modifier1, null, false, false, null, groupSectionState, onToggle)
        }
    }
}
