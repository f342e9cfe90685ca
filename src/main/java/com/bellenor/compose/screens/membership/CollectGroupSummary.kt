/*
 * Copies each group summary and its member fields definition from the view model's stream into two
 * Compose states, setting both from the same emission.
 */
package com.bellenor.compose.screens.membership

import androidx.compose.runtime.MutableState
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.ui.viewmodel.group.GroupSummaryWithFieldsDefViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapNotNull

internal suspend fun collectGroupSummary(
    groupFieldsDefViewModel: GroupSummaryWithFieldsDefViewModel,
    groupState: MutableState<MainGroupSummary?>,
    fieldsDefState: MutableState<GroupMemberFieldsDef?>,
) {
    // Emissions whose getOrNull gives null are skipped, so both states keep their last values; the
    // call suspends while the flow is collected.
    groupFieldsDefViewModel.groupSummaryWithFieldsDef
        .mapNotNull { it.getOrNull() }
        .collectLatest { groupSummaryWithDef ->
            groupState.value = groupSummaryWithDef.summary
            fieldsDefState.value = groupSummaryWithDef.fieldsDef
        }
}
