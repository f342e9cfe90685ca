/*
 * Shows the group-signup step where the user either picks one of the members already matched to
 * them or starts a new membership. The public screen reads the state of SignupGroupFlowViewModel
 * as Compose state and takes the group name and matched members from it. It passes these, with
 * plain callbacks, to a stateless content composable, which the preview also renders with sample
 * values. Tapping a row reports the row's list index. The create button reports whether extra info
 * must be filled, read from the state at click time, and the forChild flag switches the headings
 * and prompts between child and self wording.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.PrimaryButton
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.group.GroupSignupMemberMatch
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowViewModel
import com.bellenor.bellenor.R

@Composable
fun SignupGroupFlowExistingMembersScreen(
    model: SignupGroupFlowViewModel,
    forChild: Boolean,
    onSelectMember: (Int) -> Unit,
    onExtraInfoRequired: (Boolean) -> Unit,
    onBack: () -> Unit,
) {
    // collectAsState subscribes to the view model's state, so each new state value triggers
    // recomposition of this screen.
    val state = model.state.collectAsState()
    // groupInfo can be null, in which case the top bar is given a null subtitle.
    val groupName = state.value.groupInfo?.name
    val existingMembers = state.value.existingMembers
    // Remembering keyed on the State holder and the callback keeps one lambda instance across
    // recompositions. Because it reads state.value only when invoked, it passes
    // needToFillExtraInfo() from the state current at click time, not from the state at creation.
    val onCreateMembership = remember(state, onExtraInfoRequired) {
        { onExtraInfoRequired(state.value.needToFillExtraInfo()) }
    }
    // Only plain values and lambdas cross this boundary, so the content composable can be
    // previewed or tested without a view model.
    SignupGroupFlowExistingMembersContent(groupName, existingMembers, forChild, onSelectMember, onCreateMembership, onBack)
}

/**
 * Stateless layout built as one column: heading, count-aware description, tappable member list, a
 * not-found prompt and the create button. The suppression silences a static-analysis warning about
 * its six parameters.
 */
@Composable
@Suppress("LongParameterList")
internal fun SignupGroupFlowExistingMembersContent(
    groupName: String?,
    existingMembers: List<GroupSignupMemberMatch>,
    forChild: Boolean,
    onSelectMember: (Int) -> Unit,
    onCreateMembership: () -> Unit,
    onBack: () -> Unit,
) {
    // The top bar shows a fixed title with the group name as subtitle and wires onBack to the
    // navigation icon; the scaffold's content padding argument is not used.
    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                title = stringResource(R.string.member_request_existing_members),
                subtitle = groupName,
                navigationIcon = onBack,
            )
        },
    ) { _ ->
        Column(
            modifier = Modifier.testTag("com.bellenor.bellenor:id/content_root_view"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The heading depends only on forChild, not on how many members were matched.
            Text(
                text = if (forChild) {
                    stringResource(R.string.member_request_found_x_existing_members_title)
                } else {
                    stringResource(R.string.member_request_found_x_existing_members_self_title)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimensions.c16)
                    .padding(horizontal = Dimensions.c16)
                    .testTag("com.bellenor.bellenor:id/heading"),
                style = MaterialTheme.typography.bodyMedium,
            )
            // The first count argument picks the plural form and the second fills the number into
            // the text. For example, one match selects the locale's singular form showing 1, and
            // three matches select the plural form showing 3.
            Text(
                text = if (forChild) {
                    pluralStringResource(
                        R.plurals.member_request_found_x_existing_members_description,
                        existingMembers.size,
                        existingMembers.size,
                    )
                } else {
                    pluralStringResource(
                        R.plurals.member_request_found_x_existing_members_self_description,
                        existingMembers.size,
                        existingMembers.size,
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimensions.c8)
                    .padding(horizontal = Dimensions.c16)
                    .testTag("com.bellenor.bellenor:id/description"),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )

            // This section label reuses the same string as the top bar title.
            Text(
                text = stringResource(R.string.member_request_existing_members),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimensions.c16)
                    .padding(top = Dimensions.c24, bottom = Dimensions.c8),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            // The lazy list composes rows only as they are needed, so a long match list does not
            // build every row at once.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("com.bellenor.bellenor:id/existing_members"),
            ) {
                // The callback receives the row's index, not the member, so the caller must
                // resolve it against a list in the same order as existingMembers. Placing
                // clickable before padding makes the padded area tappable too.
                itemsIndexed(existingMembers) { index, member ->
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onSelectMember(index) }
                            .padding(horizontal = Dimensions.c16, vertical = Dimensions.c8),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = member.name,
                            modifier = Modifier.testTag("com.bellenor.bellenor:id/member_name"),
                            color = MaterialTheme.colorScheme.onBackground,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        // The guardians line appears only when there is at least one guardian.
                        // joinToString uses its default ", " separator, so guardians "A" and "B"
                        // become "A, B".
                        if (member.guardians.isNotEmpty()) {
                            Text(
                                text = stringResource(
                                    R.string.member_request_guardians_x,
                                    member.guardians.joinToString(),
                                ),
                                modifier = Modifier.testTag("com.bellenor.bellenor:id/guardians_name"),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                    }
                }
            }

            // The prompt is shown below the list whether or not any members were found.
            Text(
                text = stringResource(
                    if (forChild) {
                        R.string.member_request_did_not_find_existing_child
                    } else {
                        R.string.member_request_did_not_find_existing_member
                    },
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimensions.c16)
                    .padding(top = Dimensions.c8)
                    .testTag("com.bellenor.bellenor:id/not_found_title"),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center,
            )

            // onCreateMembership is the remembered lambda from the screen, so the extra-info
            // decision is made when the button is tapped.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimensions.c16)
                    .testTag("com.bellenor.bellenor:id/button_create_member"),
                text = stringResource(R.string.member_request_create_new_membership),
                onClick = onCreateMembership,
            )
        }
    }
}

/**
 * With an empty list, the preview shows the child wording, the description with a count of 0, no
 * rows, and the prompt with the create button.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewSignupGroupFlowExistingMembersScreen() {
    BellenorTheme {
        SignupGroupFlowExistingMembersContent(
            groupName = "Sample group",
            existingMembers = emptyList(),
            forChild = true,
            onSelectMember = {},
            onCreateMembership = {},
            onBack = {},
        )
    }
}
