/*
 * Provides the people picker used both to start a new coaches-corner chat and to add people to an
 * existing chat thread. Both public screens delegate to one private screen. That screen loads the
 * corner's admins from CoachesCornerViewModel, drops the current user, and keeps the chosen
 * profile ids in one MutableState shared with the list rows and the section header. Typing a
 * search query replaces the grouped list with a list filtered by name. The floating button hands
 * the selection and the scaffold's StartStopCallback to onContinue: the new-chat flow passes it
 * straight to the caller, while the add flow checks the size limit, removes people selected from
 * the start and asks ChatMessagingViewModel to add the rest.
 */
package com.bellenor.compose.screens.coachcorner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.CommonExtendedFloatingButton
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.coachescorner.CcAdmin
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.ui.viewmodel.coachescorner.CoachesCornerViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R
import com.bellenor.view.helper.Confirmations
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.ChatMessagingViewModel

/**
 * Entry point for starting a new chat: no ids are disabled and none start selected, so the
 * selection begins empty and onContinue receives the whole chosen set unchanged.
 */
@Composable
fun CcNewMessageSelectPeopleScreen(
    cornerId: String,
    preselectedProfileIds: Set<String>? = null,
    coachesCornerViewModel: CoachesCornerViewModel = viewModel(),
    onContinue: (Set<String>, StartStopCallback) -> Unit = { _, _ -> },
    onBack: () -> Unit = {},
) {
    CcChatSelectPeopleScreen(
        cornerId = cornerId,
        isCreateNewChat = true,
        preselectedProfileIds = preselectedProfileIds,
        onBack = onBack,
        onContinue = onContinue,
        coachesCornerViewModel = coachesCornerViewModel,
    )
}

@Composable
fun CcChatAddPeopleScreen(
    chatThreadId: String,
    cornerId: String,
    preselectedProfileIds: Set<String>? = null,
    alreadyInChatProfileIds: Set<String>? = null,
    initialSelectedProfileIds: Set<String>? = null,
    coachesCornerViewModel: CoachesCornerViewModel = viewModel(),
    chatMessagingViewModel: ChatMessagingViewModel = viewModel(),
    onDone: () -> Unit = {},
    onBack: () -> Unit = {},
) {
    val context = LocalContext.current
    // The remembered addPeople lambda reads onDone through this State when it runs, so it calls
    // the latest onDone even though a new onDone does not rebuild it.
    val onDoneState = rememberUpdatedState(onDone)
    val addPeople: (Set<String>, StartStopCallback) -> Unit = remember(chatThreadId, context, initialSelectedProfileIds, onDoneState, chatMessagingViewModel) {
        { newProfileIds: Set<String>, callback: StartStopCallback ->
            var actualAdd = newProfileIds
            // group chat holds at most 100 participants, me included
            if ((actualAdd.size + 1) > 100) {
                // The limit is checked on the whole selection, before the initial ids are
                // subtracted: with 99 chosen, 99 + 1 = 100 passes; with 100 chosen, 101 fails and
                // nothing is sent.
                Confirmations.showTooManyGroupChatParticipantsDialog(context)
            } else {
                if (!initialSelectedProfileIds.isNullOrEmpty()) {
                    // The selection starts from initialSelectedProfileIds, so those ids are
                    // removed to send only newly chosen people; for example, initial {a, b} and
                    // selection {a, b, c} adds just {c}.
                    actualAdd = actualAdd.minus(initialSelectedProfileIds)
                }
                if (actualAdd.isEmpty()) {
                    // When nothing new remains, for example because only the initial people are
                    // still selected, the screen finishes without calling the view model.
                    onDoneState.value()
                } else {
                    // The floating button's callback is passed on to addChatParticipants. On
                    // success the user sees a checkmark toast and onDone runs. On failure only an
                    // error toast is shown and the screen stays open.
                    val result = chatMessagingViewModel.addChatParticipants(
                        chatThreadId,
                        actualAdd,
                        callback,
                    )
                    result
                        .onSuccess {
                            ToastHelper.toastCheckmark()
                            onDoneState.value()
                        }
                        .onFailure {
                            ToastHelper.toastError(it)
                        }
                }
            }
        }
    }

    // People already in the chat go to the rows as disabledIds, and the initial ids seed the
    // selection that addPeople later subtracts.
    CcChatSelectPeopleScreen(
        cornerId = cornerId,
        isCreateNewChat = false,
        preselectedProfileIds = preselectedProfileIds,
        disabledIds = alreadyInChatProfileIds,
        initialSelectedProfileIds = initialSelectedProfileIds,
        onBack = onBack,
        onContinue = addPeople,
        coachesCornerViewModel = coachesCornerViewModel,
    )
}

@Composable
private fun CcChatSelectPeopleScreen(
    cornerId: String,
    isCreateNewChat: Boolean,
    preselectedProfileIds: Set<String>? = null,
    disabledIds: Set<String>? = null,
    initialSelectedProfileIds: Set<String>? = null,
    coachesCornerViewModel: CoachesCornerViewModel = viewModel(),
    onContinue: (Set<String>, StartStopCallback) -> Unit = { _, _ -> },
    onBack: () -> Unit = {},
) {
    // Collected only for the top bar subtitle, which stays null until the corner result holds a
    // value.
    val corner by coachesCornerViewModel.corner.collectAsState()
    // set corner id in viewModel
    LaunchedEffect(cornerId) {
        coachesCornerViewModel.cornerId = cornerId
    }

    var search by remember {
        mutableStateOf("")
    }

    val adminGroupNameMap by coachesCornerViewModel.adminGroupNamesMap.collectAsState(initial = mapOf())
    // getAdminsInGroups receives preselectedProfileIds. Until its flow emits, adminItems is the
    // empty initial list, so the load slot briefly shows the no-other-coaches message.
    val adminItems by coachesCornerViewModel.getAdminsInGroups(preselectedProfileIds).collectAsState(initial = listOf())
    // Recomputed only when adminItems changes. The current user is never listed, so the select-all
    // count and the empty-state check both ignore them.
    val adminsWithoutMe by remember(adminItems) { mutableStateOf(adminItems.filter { it.id != Me.profileId }) }
    // Holds search results. Only the search effect below writes it, and it is empty whenever the
    // query is empty.
    val filteredAdmins = remember { mutableStateOf<List<CcAdmin>>(listOf()) }
    // leave me out of the initially selected list
    val initialProfileIdsWithoutMe by remember(initialSelectedProfileIds) { mutableStateOf(initialSelectedProfileIds?.filter { it != Me.profileId } ?: listOf()) }
    // Keyed on the initial ids, so a new initialSelectedProfileIds value resets the selection.
    // Rows and the section header write this same MutableState.
    val selectedProfileIds = remember(initialProfileIdsWithoutMe) { mutableStateOf(initialProfileIdsWithoutMe.toSet()) }

    // section checkbox state: compare selected count with the number of people
    val sectionCheckState = remember(selectedProfileIds.value, adminsWithoutMe) {
        // Compares counts only, not membership: with 4 admins listed, 0 selected gives Off, 4
        // gives On and 2 gives Indeterminate.
        refreshSectionCheckState(
            selectedIds = selectedProfileIds.value,
            dataList = adminsWithoutMe,
        )
    }

    LaunchedEffect(search) {
        // Runs only when the query changes. It matches names case-insensitively against the admins
        // present at that moment, so "an" matches both "Ann" and "Dana". Admins that arrive later
        // are not filtered until the query changes again.
        filteredAdmins.value = if (search.isNotEmpty()) {
            adminsWithoutMe.filter { admin -> admin.name.contains(search, ignoreCase = true) }
        } else {
            emptyList()
        }
    }

    ProgressScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            BellenorTopBar(
                title = if (isCreateNewChat) {
                    // The title, and the button text below, depend on which public screen opened
                    // this one.
                    stringResource(R.string.chat_new_title)
                } else {
                    stringResource(R.string.chat_add_people)
                },
                subtitle = corner.getOrNull()?.name,
                navigationIcon = onBack,
            )
        },
        floatingActionButton = { startStopCallback ->
            CommonExtendedFloatingButton(
                text = if (isCreateNewChat) {
                    stringResource(R.string.general_next)
                } else {
                    stringResource(R.string.general_done)
                },
                enabled = selectedProfileIds.value.isNotEmpty(),
                onClick = {
                    if (selectedProfileIds.value.isNotEmpty()) {
                        // The click handler repeats the empty check as a guard. The scaffold's
                        // StartStopCallback goes to onContinue, and in the add flow onContinue
                        // hands it to addChatParticipants.
                        onContinue.invoke(selectedProfileIds.value, startStopCallback)
                    }
                },
            )
        },
        floatingActionButtonPosition = FabPosition.Center,
        load = { startStopCallback ->
            if (adminsWithoutMe.isEmpty()) {
                // An empty admin list replaces both the search field and the list with a centered
                // message.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(
                        text = stringResource(R.string.coaches_corner_no_other_coaches),
                        style = MaterialTheme.typography.headlineSmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            } else {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // search editor
                    TextField(
                        value = search,
                        onValueChange = { search = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Dimensions.c16, vertical = Dimensions.c8)
                            .testTag("com.bellenor.bellenor:id/search_editor"),
                        textStyle = MaterialTheme.typography.bodyMedium.copy(
                            color = MaterialTheme.colorScheme.onBackground,
                        ),
                        label = {
                            Text(text = stringResource(android.R.string.search_go))
                        },
                        leadingIcon = {
                            Icon(imageVector = Icons.Default.Search, contentDescription = null)
                        },
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Text,
                        ),
                        singleLine = true,
                    )
                    // content list
                    LazyColumn {
                        // Search mode also stays on while filteredAdmins is non-empty under an
                        // empty query. This happens between clearing the field and the effect
                        // emptying the list. A query with no matches shows no rows, only the
                        // spacer.
                        if (search.isNotEmpty() || filteredAdmins.value.isNotEmpty()) {
                            val list = filteredAdmins.value
                            // Rows are keyed by admin id, so ids must be unique within the list,
                            // because LazyColumn requires distinct keys.
                            items(list.size, key = { list[it].id }) { index ->
                                CcChatSelectPeopleItem(
                                    items = list,
                                    index = index,
                                    disabledIds = disabledIds,
                                    selectedProfileIds = selectedProfileIds,
                                    adminGroupNameMap = adminGroupNameMap,
                                )
                            }
                        } else if (adminsWithoutMe.isNotEmpty()) {
                            // The header appears only in the full list, never in search results,
                            // so select-all always applies to every admin except the current user.
                            item(key = "section_header") {
                                CcChatSelectPeopleSectionHeader(
                                    sectionCheckState = sectionCheckState,
                                    selectedProfileIds = selectedProfileIds,
                                    adminsWithoutMe = adminsWithoutMe,
                                    initialProfileIdsWithoutMe = initialProfileIdsWithoutMe,
                                )
                            }
                            val list = adminsWithoutMe
                            // Same row rendering as the search branch, but over the full list
                            // without the current user.
                            items(list.size, key = { list[it].id }) { index ->
                                CcChatSelectPeopleItem(
                                    items = list,
                                    index = index,
                                    disabledIds = disabledIds,
                                    selectedProfileIds = selectedProfileIds,
                                    adminGroupNameMap = adminGroupNameMap,
                                )
                            }
                        }
                        // Adds 72 dp after the last row, in both list modes, so that row can
                        // scroll above the floating button centered at the bottom.
                        item(key = "bottom_spacer") {
                            Spacer(modifier = Modifier.height(72.dp))
                        }
                    }
                }
            }
        },
    )
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    BellenorTheme {
    }
}

/**
 * Compares sizes only, so selected ids that are absent from dataList still count. An empty
 * dataList with nothing selected gives Off, because the 0 branch is tested first.
 */
private fun refreshSectionCheckState(selectedIds: Collection<String>, dataList: Collection<CcAdmin>): ToggleableState {
    return when (selectedIds.size) {
        0 -> ToggleableState.Off
        dataList.size -> ToggleableState.On
        else -> ToggleableState.Indeterminate
    }
}
