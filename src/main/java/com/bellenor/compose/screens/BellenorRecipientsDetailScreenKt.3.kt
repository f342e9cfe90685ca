package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SecondaryScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bellenor.compose.theme.Dimensions
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import kotlinx.coroutines.launch

/**
 * Stateless UI for the recipients detail screen: scrollable tabs (hidden for unscheduled
 * events) above a horizontal pager with one page per [RecipientsTab].
 */
@Composable
private fun BellenorRecipientsDetailContent(
    bellenor: Bellenor,
    type: BellenorResponseType?,
    attended: Boolean?,
    tabs: List<RecipientsTab>,
    respondentIds: Set<String>,
    memberFields: GroupMemberFieldsDef?,
    respondentValues: Map<String, Long>,
    otherRespondents: List<BellenorRespondent>,
    currency: Currency?,
    otherBellenor: Bellenor?,
    onBack: () -> Unit,
    onRefresh: () -> Unit,
    onRespondentClick: (BellenorRespondent) -> Unit,
    onAction: () -> Unit,
) {
    // The mode comes from the bellenor itself, not from the tabs passed in.
    val mode = tabsForBellenor(bellenor).mode
    // The page count is read lazily from the current tabs list, so a longer or shorter list
    // changes the page count without recreating the pager state.
    val pagerState = rememberPagerState(pageCount = { tabs.size })
    val scope = rememberCoroutineScope()
    // One selection is shared by every page and the spinner, so switching tabs keeps the chosen
    // member details. It starts at the default fields.
    var selectedMemberDetails by remember { mutableStateOf<MemberDetailsSelection>(RecipientsListDefaultFields) }
    // Pages and their closures outlive a single recomposition, so they read the latest click
    // handler through this state instead of capturing a stale lambda.
    val currentOnRespondentClick by rememberUpdatedState(onRespondentClick)
    val canEdit = bellenor.isOwner || bellenor.isAdminOfGroup
    // Rebuilt only when a different list instance arrives. With duplicate ids, the last respondent
    // wins.
    val otherRespondentsById = remember(otherRespondents) { otherRespondents.associateBy { it.id } }
    // Keyed on the other bellenor instance. A null bellenor gives an empty map rather than null, so tab
    // content can look up ids without a null check.
    val otherBellenorRespondentsById = remember(otherBellenor) {
        otherBellenor?.respondents.orEmpty().associateBy { it.id }
    }

    RefreshableBox(onRefresh = onRefresh) { callback ->
        val onRespondentSelected: (BellenorRespondent) -> Unit = { respondent -> currentOnRespondentClick(respondent) }

        Column(modifier = Modifier.fillMaxSize()) {
            // Only the tab row is hidden for unscheduled events. The pager below still shows every
            // page in tabs.
            if (mode != Mode.UNSCHEDULED) {
                SecondaryScrollableTabRow(
                    selectedTabIndex = pagerState.currentPage,
                    edgePadding = 0.dp,
                ) {
                    // The index is both the pager page and the test tag suffix, so tab order must
                    // match the page order used below.
                    tabs.forEachIndexed { index, tab ->
                        Tab(
                            selected = pagerState.currentPage == index,
                            onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                            modifier = Modifier.testTag("com.bellenor.bellenor:id/tab_$index"),
                            text = {
                                Column(
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                ) {
                                    // The icon has no content description because the title text
                                    // under it already labels the tab.
                                    Icon(
                                        painter = painterResource(tab.iconResId()),
                                        contentDescription = null,
                                        modifier = Modifier.size(Dimensions.c24),
                                        tint = tabIconTint(tab),
                                    )
                                    Spacer(modifier = Modifier.height(Dimensions.c4))
                                    Text(
                                        text = stringResource(tab.titleResId(bellenor)),
                                        style = MaterialTheme.typography.labelMedium,
                                    )
                                }
                            },
                        )
                    }
                }
                HorizontalDivider(thickness = Dimensions.divider)
            }

            // The member details spinner is only offered to group admins with member fields.
            val memberDetailsSpinner: (@Composable () -> Unit)? =
                if (bellenor.isAdminOfGroup && memberFields != null) {
                    {
                        // This first argument is the same owner-or-admin check as canEdit.
                        MemberDetailsSpinner(
                            bellenor.isOwner || bellenor.isAdminOfGroup,
                            memberFields,
                            selectedMemberDetails,
                            { selectedMemberDetails = it },
                        )
                    }
                } else {
                    // A null spinner tells each tab's content to show no member details picker.
                    null
                }

            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
            ) { page ->
                val tab = tabs.getOrNull(page) ?: return@HorizontalPager
                when (tab) {
                    is RecipientsTab.Response -> AttendingTabContent(
                        bellenor,
                        tab.type,
                        filterResponseRespondents(bellenor, tab.type),
                        respondentValues,
                        currency,
                        respondentIds,
                        otherRespondentsById,
                        otherBellenorRespondentsById,
                        memberFields,
                        selectedMemberDetails,
                        onRespondentSelected,
                        onAction,
                        callback,
                        memberDetailsSpinner,
                    )

                    is RecipientsTab.Attendance -> AttendanceTabContent(
                        bellenor,
                        tab.attended,
                        filterAttendanceRespondents(bellenor, tab.attended),
                        respondentValues,
                        currency,
                        otherRespondentsById,
                        otherBellenorRespondentsById,
                        memberFields,
                        selectedMemberDetails,
                        canEdit,
                        onRespondentSelected,
                        callback,
                        memberDetailsSpinner,
                    )

                    // Registration has no filter. It lists every respondent of the bellenor.
                    RecipientsTab.Registration -> RegistrationTabContent(
                        bellenor,
                        bellenor.respondents,
                        respondentValues,
                        currency,
                        otherRespondentsById,
                        otherBellenorRespondentsById,
                        memberFields,
                        selectedMemberDetails,
                        canEdit,
                        onRespondentSelected,
                        callback,
                        memberDetailsSpinner,
                    )
                }
            }
        }
    }
}
