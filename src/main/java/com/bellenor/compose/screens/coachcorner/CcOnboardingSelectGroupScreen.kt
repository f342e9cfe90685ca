/*
 * Renders an onboarding step for a coach's corner where the user picks groups, with a title, an
 * optional already-connected summary, up to two selectable group sections and a continue or join
 * button. The caller owns both selection sets: the screen only reads myGroupSelectedIds and
 * otherGroupSelectedIds and reports each change through the matching callback. The onboarding type
 * decides which filtered list goes in the first and second section, and so which callback that
 * section's row and header toggles call. refreshSectionCheckState turns selection counts into each
 * section header's tri-state value. Side effects preselect invited groups once and lock the parent
 * pager while any of my groups is selected.
 */
package com.bellenor.compose.screens.coachcorner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.SmartImage
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.PrimaryButton
import com.bellenor.compose.components.dialog.CommonDialog
import com.bellenor.compose.components.item.BaseListItem
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.coachescorner.CcCorner
import com.bellenor.sdk.domain.model.coachescorner.CcGroup
import com.bellenor.bellenor.R

@Composable
fun CcOnboardingSelectGroupScreen(
    corner: CcCorner?,
    type: CcOnboardingType,
    myGroupSelectedIds: Set<String>,
    onMyGroupSelectedIdsChanged: (Set<String>) -> Unit,
    otherGroupSelectedIds: Set<String>,
    onOtherGroupSelectedIdsChanged: (Set<String>) -> Unit,
    onConnectedGroupsClicked: ((corner: String) -> Unit)? = {},
    onContinueClicked: (() -> Unit)? = {},
    onDisableParentPagerScroll: ((disable: Boolean) -> Unit)? = {},
    onBack: () -> Unit,
) {
    ProgressScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            BellenorTopBar(
                title = "",
                navigationIcon = onBack,
            )
        },
    ) {
        // Candidate own groups leave out joined groups and groups that already have an
        // application, sorted by name; the list is rebuilt only when corner?.myGroups changes.
        var myGroups by remember(corner?.myGroups) { mutableStateOf(corner?.myGroups.orEmpty().filter { !it.isJoined && it.application == null }.sortedBy { it.name }) }
        var otherGroups by remember(corner?.otherGroups) { mutableStateOf(corner?.otherGroups.orEmpty().filter { !it.isJoined }.sortedBy { it.name }) }
        // Ids of invited groups among the filtered own groups; the INVITE button check below needs
        // at least one of these to be selected.
        var invitedGroups by remember(myGroups) { mutableStateOf(myGroups.filter { it.isInvited }.map { it.id }) }
        // Joined groups from both lists feed the already-connected row, unlike myGroups and
        // otherGroups, which drop them.
        var joinedGroups by remember(corner?.myGroups, corner?.otherGroups) { mutableStateOf((corner?.myGroups.orEmpty() + corner?.otherGroups.orEmpty()).filter { it.isJoined }) }

        // 更新为最新的回调函数
        val updatedOnMyGroupSelectedIdsChanged by rememberUpdatedState(onMyGroupSelectedIdsChanged)
        // Wrapping the callbacks lets the LaunchedEffect and click lambdas below always call the
        // latest callback without restarting the effect when the caller passes a new lambda.
        val updatedOnOtherGroupSelectedIdsChanged by rememberUpdatedState(onOtherGroupSelectedIdsChanged)

        // These four vals are assigned once in the exhaustive when below; Kotlin accepts them
        // without initialisers because every enum branch assigns all four.
        val firstGroups: List<CcGroup>
        val secondGroups: List<CcGroup>
        val firstSelectedIds: Set<String>
        val secondSelectedIds: Set<String>

        when (type) {
            // CREATE swaps the order: other groups come first and own groups second, so the first
            // section writes through the other-groups callback and the second through the
            // my-groups callback.
            CcOnboardingType.CREATE -> {
                firstGroups = otherGroups
                secondGroups = myGroups
                firstSelectedIds = otherGroupSelectedIds
                secondSelectedIds = myGroupSelectedIds
            }

            CcOnboardingType.INVITE -> {
                firstGroups = myGroups
                secondGroups = otherGroups
                firstSelectedIds = myGroupSelectedIds
                secondSelectedIds = otherGroupSelectedIds
            }

            // SELF_JOIN shows only own groups; the empty second list and set make the second
            // section's check state Off and keep it hidden.
            CcOnboardingType.SELF_JOIN -> {
                firstGroups = myGroups
                secondGroups = emptyList()
                firstSelectedIds = myGroupSelectedIds
                secondSelectedIds = emptySet()
            }
        }

        // Recomputed only when the selected set or the list changes. For example, 2 of 3 ids
        // selected gives Indeterminate, 3 gives On and 0 gives Off.
        val firstSectionRefreshSectionCheckState = remember(firstSelectedIds, firstGroups) { refreshSectionCheckState(firstSelectedIds.size, firstGroups.size) }

        val secondRefreshSectionCheckState = remember(secondSelectedIds, secondGroups) { refreshSectionCheckState(secondSelectedIds.size, secondGroups.size) }

        val updatedOnDisableParentPagerScroll by rememberUpdatedState(onDisableParentPagerScroll)
        // Plain remember, so the error dialog flag is reset if the composition is recreated.
        var showRequiresOneInvitedGroup by remember { mutableStateOf(false) }

        // rememberSaveable keeps the flag across recreation, so a restored screen does not
        // overwrite a selection the user has since changed.
        var invitedGroupsPreselected by rememberSaveable { mutableStateOf(false) }
        // Keyed on myGroups, so the effect runs again when the own-group list changes, but the
        // flag lets it act once. Because it waits for a non-empty list, a corner that loads later
        // still gets preselection. It replaces the whole my-groups selection with the invited ids.
        LaunchedEffect(myGroups) {
            // Preselect the invited groups only once
            if (!invitedGroupsPreselected && myGroups.isNotEmpty()) {
                invitedGroupsPreselected = true
                updatedOnMyGroupSelectedIdsChanged(myGroups.filter { it.isInvited }.map { it.id }.toSet())
            }
        }
        // In every type the watched set is myGroupSelectedIds (second in CREATE, first otherwise),
        // so the parent pager locks whenever at least one own group is selected and unlocks when
        // that set becomes empty.
        when (type) {
            CcOnboardingType.CREATE -> {
                LaunchedEffect(secondSelectedIds) {
                    // Lock the parent pager scrolling while any group is selected.
                    updatedOnDisableParentPagerScroll?.invoke(secondSelectedIds.isNotEmpty())
                }
            }

            CcOnboardingType.INVITE, CcOnboardingType.SELF_JOIN -> {
                LaunchedEffect(firstSelectedIds) {
                    // Lock the parent pager scrolling while any group is selected.
                    updatedOnDisableParentPagerScroll?.invoke(firstSelectedIds.isNotEmpty())
                }
            }
        }

        // The list takes all height left over by weight(1f), so the button stays pinned below it.
        Column {
            // Items use fixed string keys and group ids as keys in one LazyColumn, so group ids
            // must not repeat across both sections.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(top = Dimensions.c16),
            ) {
                item(
                    key = "title_section",
                ) {
                    CcOnboardingTitle(type = type, corner = corner)
                }


                // The already-connected summary is hidden in CREATE and when no group in either
                // list is joined.
                if (type != CcOnboardingType.CREATE && joinedGroups.isNotEmpty()) {
                    item(key = "already_connected") {
                        CcAlreadyConnectedItem(
                            corner,
                            joinedGroups,
                        ) {
                            onConnectedGroupsClicked?.invoke(corner?.id!!)
                        }
                    }
                }

                if (firstGroups.isNotEmpty()) {
                    item(
                        key = "first_group_section",
                    ) {
                        CcGroupSection(
                            type,
                            when (type) {
                                CcOnboardingType.CREATE -> R.string.coaches_corner_select_your_groups
                                CcOnboardingType.INVITE -> R.string.invited_to_group
                                CcOnboardingType.SELF_JOIN -> R.string.groups
                            },
                            firstSectionRefreshSectionCheckState,
                            { firstSectionRefreshSectionCheckState == ToggleableState.Off },
                            { firstSectionRefreshSectionCheckState != ToggleableState.Off },
                            firstGroups.size,
                            {
                                // The header toggle selects all when the section is Off or
                                // Indeterminate and clears all when On. For example, with ids
                                // {a,b,c} and {a} selected, the new set is {a,b,c}. Removing only
                                // this section's ids keeps any other ids in the set.
                                val select = firstSectionRefreshSectionCheckState != ToggleableState.On
                                val ids = firstGroups.map { it.id }
                                val newIds = if (select) firstSelectedIds + ids else firstSelectedIds - ids
                                // The first section holds other groups in CREATE, so its changes
                                // must go to the other-groups callback; in the other types it
                                // holds own groups.
                                if (type == CcOnboardingType.CREATE) {
                                    updatedOnOtherGroupSelectedIdsChanged(newIds)
                                } else {
                                    updatedOnMyGroupSelectedIdsChanged(newIds)
                                }
                            },
                        )
                    }

                    // Each row gets the whole current set and hands back a full new set, which is
                    // passed on unchanged to the section's owner callback.
                    items(firstGroups, key = { it.id }) { group ->
                        CcGroupRow(group, firstSelectedIds) { selectedIds ->
                            if (type == CcOnboardingType.CREATE) {
                                updatedOnOtherGroupSelectedIdsChanged(selectedIds)
                            } else {
                                updatedOnMyGroupSelectedIdsChanged(selectedIds)
                            }
                        }
                    }
                }

                // SELF_JOIN never renders the second section; the divider and header appear only
                // when the second list has groups.
                if (type != CcOnboardingType.SELF_JOIN) {
                    if (secondGroups.isNotEmpty()) {
                        item(
                            key = "connect_with_section_divider",
                        ) {
                            HorizontalDivider()
                        }

                        item(
                            key = "other_groups",
                        ) {
                            CcOtherGroupsHeader(
                                type,
                                corner,
                                when (type) {
                                    CcOnboardingType.CREATE -> R.string.coaches_corner_groups_applied_for_similar
                                    CcOnboardingType.INVITE, CcOnboardingType.SELF_JOIN -> R.string.coaches_corner_connect_with
                                },
                                secondRefreshSectionCheckState,
                                { secondRefreshSectionCheckState == ToggleableState.Off },
                                { secondRefreshSectionCheckState != ToggleableState.Off },
                                secondGroups.size,
                                {
                                    // Same select-all or clear-all rule as the first header,
                                    // applied to the second section's ids.
                                    val select = secondRefreshSectionCheckState != ToggleableState.On
                                    val ids = secondGroups.map { it.id }
                                    val newIds = if (select) secondSelectedIds + ids else secondSelectedIds - ids
                                    // The routing is the mirror of the first section: in CREATE
                                    // the second section holds own groups.
                                    if (type == CcOnboardingType.CREATE) {
                                        updatedOnMyGroupSelectedIdsChanged(newIds)
                                    } else {
                                        updatedOnOtherGroupSelectedIdsChanged(newIds)
                                    }
                                },
                            )
                        }


                        items(secondGroups, key = { it.id }) { group ->
                            CcGroupRow(group, secondSelectedIds) { selectedIds ->
                                if (type == CcOnboardingType.CREATE) {
                                    updatedOnMyGroupSelectedIdsChanged(selectedIds)
                                } else {
                                    updatedOnOtherGroupSelectedIdsChanged(selectedIds)
                                }
                            }
                        }
                    }

                }
            }

            val updatedOnContinueClicked by rememberUpdatedState(onContinueClicked)
            // CREATE shows a generic continue label, and the other types show a join action.
            val buttonTitle = when (type) {
                CcOnboardingType.CREATE -> R.string.general_continue
                CcOnboardingType.INVITE, CcOnboardingType.SELF_JOIN -> R.string.group_invite_join_action
            }
            // In each type this reads myGroupSelectedIds, so the button is enabled only while at
            // least one own group is selected, matching the pager lock above.
            val buttonEnabled = if (type == CcOnboardingType.CREATE) {
                secondSelectedIds.isNotEmpty()
            } else {
                firstSelectedIds.isNotEmpty()
            }
            // CREATE and SELF_JOIN continue at once. INVITE continues if no invited groups exist
            // or at least one is selected. For example, invited {a,b} with selection {c} shows the
            // dialog, while {a,c} continues.
            val buttonClicked: () -> Unit = {
                // 检查是否存在被邀请的组
                when (type) {
                    CcOnboardingType.CREATE, CcOnboardingType.SELF_JOIN -> {
                        updatedOnContinueClicked?.invoke()
                    }

                    CcOnboardingType.INVITE -> {
                        if (invitedGroups.isEmpty()) {
                            // 如果不存在被邀请的群组
                            updatedOnContinueClicked?.invoke()
                        } else if (firstSelectedIds.toSet().intersect(invitedGroups).isNotEmpty()) {
                            // 至少选择了一个被邀请的组
                            updatedOnContinueClicked?.invoke()
                        } else {
                            showRequiresOneInvitedGroup = true
                        }
                    }
                }

            }

            PrimaryButton(
                text = stringResource(id = buttonTitle),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Dimensions.c16)
                    .testTag("com.bellenor.bellenor:id/join"),
                enabled = buttonEnabled,
                onClick = buttonClicked,
            )
        }
        // The dialog is drawn outside the Column inside the scaffold content and stays until the
        // user confirms, which clears the flag.
        if (showRequiresOneInvitedGroup) {
            CommonDialog(
                title = stringResource(R.string.error_coaches_corner_requires_one_invited_group),
                confirmText = stringResource(R.string.general_ok),
                onConfirm = {
                    showRequiresOneInvitedGroup = false
                },
            )
        }


    }
}

/**
 * Preview with a null corner, so every list is empty and only the title and a disabled button
 * appear; the trailing lambda is onBack.
 */
@Preview
@Composable
private fun PreviewCoachesCornerSetupScreen() {
    BellenorTheme {
        CcOnboardingSelectGroupScreen(
            corner = null,
            type = CcOnboardingType.CREATE,
            myGroupSelectedIds = setOf(),
            onMyGroupSelectedIdsChanged = {},
            otherGroupSelectedIds = setOf(),
            onOtherGroupSelectedIdsChanged = {},
            onConnectedGroupsClicked = {},
            onContinueClicked = {},
        ) {}
    }
}

@Composable
fun CcAlreadyConnectedItem(corner: CcCorner?, groups: List<CcGroup>, onClick: () -> Unit) {
    // The count is passed twice below: once to choose the plural form and once as the format
    // argument.
    val groupsCtn = groups.size
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        Spacer(modifier = Modifier.height(Dimensions.c24))
        Text(
            text = stringResource(id = R.string.coaches_corner_already_connected),
            modifier = Modifier.padding(horizontal = Dimensions.c16),
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(Dimensions.c8))
        // The whole row is clickable and calls onClick; title and image fall back to null when
        // corner is null, and the image then shows the default placeholder.
        BaseListItem(
            title = corner?.name,
            subtitle = pluralStringResource(R.plurals.coaches_corner_x_groups_connected, groupsCtn, groupsCtn),
            modifier = Modifier.fillMaxWidth()
                .testTag("com.bellenor.bellenor:id/already_connected_cell")
                .clickable { onClick() },
            leadingContent = {
                SmartImage(
                    modifier = Modifier
                        .size(Dimensions.c40)
                        .clip(CircleShape),
                    url = corner?.imageUrl,
                    placeholder = painterResource(id = R.drawable.coaches_corner_default_image1),
                )
            },
            trailingContent = {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null,
                )
            },
        )
        HorizontalDivider(
            thickness = Dimensions.divider,
            modifier = Modifier.padding(top = Dimensions.c16),
        )
    }
}

/**
 * Maps selection counts to a tri-state header value, with disabled items subtracted from the
 * total. Zero selected is always Off, even for an empty list. For example, 4 items with 1 disabled
 * and 3 selected gives On, and 2 selected gives Indeterminate. The sizes are only compared, so the
 * result assumes every selected id belongs to the list.
 */
fun refreshSectionCheckState(selectedSize: Int, dataListSize: Int, disabledSize: Int = 0): ToggleableState {
    val remainingDataSize = dataListSize - disabledSize
    return when {
        selectedSize == 0 -> ToggleableState.Off
        // Only an exact match gives On; any count above or below the remaining size falls to
        // Indeterminate.
        selectedSize == remainingDataSize -> ToggleableState.On
        else -> ToggleableState.Indeterminate
    }
}
