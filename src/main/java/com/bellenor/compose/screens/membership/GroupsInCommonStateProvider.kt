/*
 * Supplies Compose previews with two states: an initial state holding null, then an update holding
 * two group summaries paired with a map of text keyed by string.
 */
package com.bellenor.compose.screens.membership

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.bellenor.model.entities.GroupSummary
import com.bellenor.sdk.util.DataState
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

internal class GroupsInCommonStateProvider : PreviewParameterProvider<DataState<Pair<List<GroupSummary>, Map<String, String>>>> {
    /**
     * The map's only key, "g2", matches the second summary's first argument, so one summary has an
     * entry and the other has none.
     */
    private val withData = listOf(
        previewGroupSummary("g1", "AdultGroup"),
        previewGroupSummary("g2", "ChildGroup"),
    ) to mapOf("g2" to "Guardian for: Alex")

    override val values: Sequence<DataState<Pair<List<GroupSummary>, Map<String, String>>>> = sequenceOf(
        DataState.initial(null),
        DataState.update(withData),
    )
}
