/*
 * Shows pending group signup requests and coaches-corner applications in one scrollable list. The
 * public composable collects both lists from their view models, sorts the signups, and hands them
 * to the internal overload. The internal overload renders the sections and owns the removal
 * dialog. Tapping a signup stores it in local state, which opens an option dialog. Choosing its
 * first option asks the view model to remove that signup and shows a checkmark or error toast.
 * Application rows are listed but their click does nothing.
 */
package com.bellenor.compose.screens.coachcorner

import com.bellenor.compose.components.SelectionTitle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.dialog.CommonOptionDialog
import com.bellenor.compose.components.dialog.OptionItem
import com.bellenor.compose.components.BaseListItem
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.theme.Dimensions
import com.bellenor.sdk.domain.model.coachescorner.CcCorner
import com.bellenor.sdk.domain.model.group.GroupSignup
import com.bellenor.sdk.ui.viewmodel.coachescorner.CoachesCornersViewModel
import com.bellenor.sdk.ui.viewmodel.group.GroupSignupsViewModel
import com.bellenor.view.helper.ToastHelper.toastCheckmark
import com.bellenor.view.helper.ToastHelper.toastError
import com.bellenor.bellenor.R

import java.text.Collator

/**
 * Renders the internal overload with two empty lists, so the preview shows only the top bar and no
 * section or divider.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    BellenorTheme {
        ViewInvitationsScreen(
            requests = emptyList(), applications = emptyList(), onBack = {}
        )
    }
}

/** Invitations screen containing the invitations to groups/coachescorner that has not been yet accepted/rejected. */
@Composable
fun ViewInvitationsScreen(
    groupSignupsViewModel: GroupSignupsViewModel = viewModel(),
    coachesCornersViewModel: CoachesCornersViewModel = viewModel(),
    onBack: () -> Unit = {}
) {
    // The comparator is remembered so one Collator instance serves every sort. It orders by group
    // name using locale-aware collation, then by member name for equal group names. A null member
    // name is compared as an empty string, so for group "A" a null member sorts before "Bo".
    val groupNameComparator = remember {
        object : Comparator<GroupSignup> {
            private val cmp = Collator.getInstance()
            override fun compare(o1: GroupSignup, o2: GroupSignup): Int {
                val result = cmp.compare(o1.groupName, o2.groupName)
                if (result != 0) return result
                return cmp.compare(o1.memberName.orEmpty(), o2.memberName.orEmpty())
            }
        }
    }
    // The sort is remembered with the collected list as key, so it reruns only when the view model
    // emits a list that differs from the previous one.
    val requests = groupSignupsViewModel.signups.collectAsState()
        .value
        .let { remember(it) { it.sortedWith(groupNameComparator) } }
    // Applications are passed in the order the view model emits them, without sorting.
    val applications = coachesCornersViewModel.hasPendingApplicationCorners.collectAsState().value
    // The same signups view model is forwarded so removals go to the instance whose list is being
    // displayed.
    ViewInvitationsScreen(
        requests = requests,
        applications = applications,
        groupSignupsViewModel = groupSignupsViewModel,
        onBack = onBack
    )
}

/**
 * Invitations screen containing the invitations to groups/coachescorner that has not been yet accepted/rejected.
 */
@Composable
internal fun ViewInvitationsScreen(
    requests: List<GroupSignup>,
    applications: List<CcCorner>,
    groupSignupsViewModel: GroupSignupsViewModel = viewModel(),
    onBack: () -> Unit = {}
) {
    // A non-null value means the option dialog is shown for that signup. It is cleared only by the
    // dialog's onDismiss.
    var clickedGroupRequest by remember { mutableStateOf<GroupSignup?>(null) }
    ProgressScaffold(modifier = Modifier.fillMaxSize(), topBar = {
        BellenorTopBar(
            title = stringResource(R.string.group_membership_request_waiting_for_approval_navigation_title),
            navigationIcon = onBack
        )
    }, content = { startStopCallback ->
        LazyColumn {
            // Each section, including its title, is omitted entirely when its list is empty.
            if (requests.isNotEmpty()) {
                item("section_group_requests") {
                    SelectionTitle(stringResource(R.string.coacher_registrations_group_requests_section))
                }
                // Rows are keyed by signup id, and LazyColumn requires those keys to be unique
                // within the list.
                items(items = requests, key = { it.id }) { item ->
                    RequestItem(name = item.groupName, memberName = item.memberName, onClick = {
                        clickedGroupRequest = item
                    })
                }
            }
            if (applications.isNotEmpty()) {
                // The divider appears only when both sections are present, separating signups from
                // applications.
                if (requests.isNotEmpty()) item("divider") {
                    ListSectionDivider()
                }
                item("section_group_applications") {
                    SelectionTitle(stringResource(R.string.coacher_registrations_cc_applications_section))
                }
                // Applications pass no member name and an empty click handler, so these rows show
                // a title only and do nothing when tapped.
                items(items = applications, key = { it.id }) { item ->
                    RequestItem(name = item.name, onClick = {})
                }
            }
        }
        clickedGroupRequest?.let { groupRequest ->
            CommonOptionDialog(
                title = stringResource(R.string.group_membership_request_waiting_for_approval_title),
                subtitle = stringResource(R.string.group_membership_request_waiting_for_approval_description),
                options = listOf(
                    OptionItem.createRisky(
                        stringResource(R.string.group_membership_request_remove_action),
                        testTag = "android:id/button1"
                    ),
                    OptionItem(stringResource(R.string.general_action_cancel), testTag = "android:id/button2")
                ), onSelect = { index ->
                    when (index) {
                        // Index 0 is the risky remove option and index 1 is cancel. Cancel matches
                        // no branch, so it triggers no action here. The scaffold's
                        // startStopCallback is passed into the removal call, and the returned
                        // result selects which toast is shown.
                        0 -> groupSignupsViewModel.removeGroupSignup(groupRequest, startStopCallback).onSuccess {
                            toastCheckmark()
                        }.onFailure {
                            toastError(it)
                        }
                    }
                }, onDismiss = {
                    clickedGroupRequest = null
                })
        }
    })
}

/**
 * Makes the whole row clickable and shows memberName as the description. memberName is always null
 * for application rows.
 */
@Composable
private fun RequestItem(
    name: String, memberName: String? = null, onClick: () -> Unit
) {
    BaseListItem(
        modifier = Modifier.clickable(onClick = onClick),
        title = name,
        description = memberName
    )
}

@Composable
private fun ListSectionDivider() {
    // Thickness comes from the theme's shared divider dimension.
    HorizontalDivider(thickness = Dimensions.divider)
}
