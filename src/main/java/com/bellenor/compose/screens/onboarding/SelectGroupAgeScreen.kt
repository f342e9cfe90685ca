/*
 * Shows a screen for picking a group's age category: children, adults or mixed. It works in one of
 * three modes. The public composable reads the route and logs an analytics event when a group is
 * being created. It then turns each mode's outcome into a view-model call: changing an existing
 * group's type through GroupViewModel, storing the choice in the draft group held by
 * CreateGroupViewModel during onboarding, or storing it and then creating the group. The private
 * composable keeps the picked type in saveable state and routes each row tap by mode. AgeGroupItem
 * draws one bordered, tappable row.
 */
package com.bellenor.compose.screens.onboarding

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.components.HighlightText
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.CommonExtendedFloatingButton
import com.bellenor.compose.components.button.BellenorRadioButton
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.viewModelWithKey
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.featuretoggle.FeatureToggles
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R
import com.bellenor.view.helper.HelpCenter
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.CreateGroupViewModel

/**
 * Route-bound entry point. groupVM is built through viewModelWithKey with the route's group id,
 * falling back to an empty string when the route has none.
 */
@Composable
fun SelectGroupAgeScreen(
    route: BellenorRoute.SelectGroupAge,
    createGroupVM: CreateGroupViewModel = viewModel(),
    groupVM: GroupViewModel = viewModelWithKey(route.groupId ?: "") { GroupViewModel(it) },
    onTypeChanged: () -> Unit = {},
    onNext: (String) -> Unit = {},
    onCreateGroupForbidden: () -> Unit = {},
    onAgeGroupSelected: () -> Unit = {},
    onClose: () -> Unit = {},
    onBack: () -> Unit,
) {
    // rememberUpdatedState lets the result handlers of requests that finish later call the
    // callbacks from the latest composition, even if the caller passed new lambdas after the
    // request began.
    val currentOnCreateGroupForbidden by rememberUpdatedState(onCreateGroupForbidden)
    val currentOnNext by rememberUpdatedState(onNext)
    val currentOnTypeChanged by rememberUpdatedState(onTypeChanged)
    // Keyed on Unit, so the event is logged once when the screen enters composition rather than on
    // every recomposition, and only in creation mode.
    LaunchedEffect(Unit) {
        if (route.isCreatingGroup) {
            BellenorAnalytics.getInstance().showCreateGroupChooseAgeGroup(route.entrance, route.organizationType)
        }
    }

    // route.selectedAge is converted with toInt() and mapped through GroupType.fromProtocolInt; it
    // stays null when the route carries no age, so nothing starts selected. organizationType comes
    // from the draft group in CreateGroupViewModel, not from the route. In onboarding, a choice is
    // copied into the draft group and onAgeGroupSelected runs with no request. In creation, the
    // type is copied into the draft first, then create runs and, on success, the new group's id
    // goes to onNext.
    SelectGroupAgeScreen(
        type = route.selectedAge?.let { GroupType.fromProtocolInt(it.toInt()) },
        isCreatingGroup = route.isCreatingGroup,
        isFromOnboarding = route.isFromOnboarding,
        organizationType = createGroupVM.group.organizationType,
        onSaveGroupType = { new, callback ->
            // Only an existing group can change its type.
            if (!route.groupId.isNullOrEmpty()) {
                // The scaffold's StartStopCallback is passed along with the request, and the
                // result is handled through the onSuccess and onFailure chain below.
                groupVM.changeType(new, callback)
                    .onSuccess {
                        // On success, a checkmark toast is shown before the caller is told. On
                        // failure, only an error toast is shown and the screen stays open.
                        ToastHelper.toastCheckmark()
                        currentOnTypeChanged()
                    }
                    .onFailure { ToastHelper.toastError(it) }
            }
        },
        onUpdateGroupType = { new ->
            createGroupVM.updateGroup { copy(type = new) }
            onAgeGroupSelected()
        },
        onCreateGroupForType = { new, callback ->
            createGroupVM.updateGroup { copy(type = new) }
            createGroupVM.create(route.entrance, callback)
                .onSuccess { currentOnNext(it.id) }
                .onFailure {
                    // Only a forbidden failure whose error code is 2001 goes to
                    // onCreateGroupForbidden. Every other failure, including forbidden ones with
                    // other codes, shows a generic error toast.
                    if (it is ApiFailureException && it.isForbidden && it.errorCode == 2001) {
                        currentOnCreateGroupForbidden()
                    } else {
                        ToastHelper.toastError(it)
                    }
                }
        },
        onCreateGroupCanceled = {
            BellenorAnalytics.getInstance()
                .createGroupFlowDismissed(route.organizationType, route.entrance, "Choose age group")
            onClose()
        },
        onBack = onBack
    )
}

/**
 * Holds no state apart from the selection. The callbacks default to no-ops, so a caller such as
 * the preview needs to pass only onBack.
 */
@Composable
private fun SelectGroupAgeScreen(
    type: GroupType?,
    isCreatingGroup: Boolean,
    isFromOnboarding: Boolean,
    organizationType: OrganizationType,
    onSaveGroupType: (new: GroupType, callback: StartStopCallback) -> Unit = { _, _ -> },
    onUpdateGroupType: (new: GroupType) -> Unit = {},
    onCreateGroupForType: (new: GroupType, callback: StartStopCallback) -> Unit = { _, _ -> },
    onCreateGroupCanceled: () -> Unit = {},
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    // rememberSaveable keeps the selection across configuration changes. The route's type is only
    // the starting value: later changes to the type parameter do not reset it, because no key is
    // given.
    var selectedType by rememberSaveable { mutableStateOf(type) }
    // The scaffold hands the same callback to the button and content lambdas, and both pass it
    // into the save and create requests.
    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                title = if (isCreatingGroup) null else stringResource(R.string.create_group_choose_age_group),
                actions = {
                    if (isCreatingGroup) {
                        // The top-bar title is null while creating, because the list header shows
                        // it instead. The close button exists only then, and it logs the dismissal
                        // before calling onClose.
                        IconButton(onClick = onCreateGroupCanceled) {
                            Icon(imageVector = Icons.Default.Close, contentDescription = null)
                        }
                    }
                },
                navigationIcon = onBack
            )
        },
        floatingActionButton = { callback ->
            // The create button is only shown while creating a group outside of onboarding.
            if (isCreatingGroup && !isFromOnboarding) {
                // Clubs get a club-specific button label, and every other organization type gets
                // the generic create label.
                val text = if (organizationType == OrganizationType.CLUB) {
                    stringResource(id = R.string.in_app_club_creation_action_create_club)
                } else {
                    stringResource(id = R.string.general_action_create_group)
                }
                // The button is disabled until a type is picked. onClick also checks for null and
                // returns early, so onCreateGroupForType never receives a missing type.
                CommonExtendedFloatingButton(
                    text = text,
                    enabled = selectedType != null,
                    onClick = {
                        val selected = selectedType ?: return@CommonExtendedFloatingButton
                        onCreateGroupForType(selected, callback)
                    }
                )
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
        content = { callback ->
            val listState = rememberLazyListState()
            LazyColumn(state = listState) {
                // Step indicator only when creating a group and the feature toggle is enabled.
                if (isCreatingGroup && FeatureToggles.isGroupCreationProgressBarEnabled) {
                    item(key = "group_creation_step_indicator") {
                    }
                }
                // Fixed keys keep each item's identity stable in the LazyColumn. The bold title
                // appears only while creating, since the top bar carries it when editing; the
                // description always shows.
                item(key = "creating_header") {
                    // When editing, show the app bar as header.
                    if (isCreatingGroup) {
                        Text(
                            text = stringResource(id = R.string.create_group_choose_age_group),
                            modifier = Modifier
                                .testTag("com.bellenor.bellenor:id/header_title")
                                .padding(horizontal = Dimensions.spacing4)
                                .padding(top = Dimensions.spacing8),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.headlineSmall
                        )
                    }
                    // Show a description above the list of options.
                    Text(
                        text = stringResource(id = R.string.create_group_choose_age_group_description),
                        modifier = Modifier
                            .testTag("com.bellenor.bellenor:id/header_desc")
                            .padding(Dimensions.spacing4),
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
                // Each row routes taps by mode in the same order. Onboarding is checked first and
                // commits at once through onUpdateGroupType. Creation only sets selectedType,
                // which marks the radio and enables the create button. Otherwise, for an existing
                // group, the type is saved at once. For example, tapping this row while editing
                // calls onSaveGroupType(CHILDREN, callback). The radio is hidden in onboarding,
                // where a tap applies immediately.
                item(key = "age_group_children") {
                    AgeGroupItem(
                        title = stringResource(id = R.string.group_age_group_children_youth),
                        description = stringResource(id = R.string.group_age_group_children_youth_description),
                        selected = selectedType == GroupType.CHILDREN,
                        showRadio = !isFromOnboarding,
                        testTag = "com.bellenor.bellenor:id/age_children",
                        onClick = {
                            when {
                                isFromOnboarding -> onUpdateGroupType(GroupType.CHILDREN)
                                isCreatingGroup -> selectedType = GroupType.CHILDREN
                                else -> onSaveGroupType(GroupType.CHILDREN, callback)
                            }
                        }
                    )
                }
                // Same mode routing as the children row, with ADULTS.
                item(key = "age_group_adults") {
                    AgeGroupItem(
                        title = stringResource(id = R.string.group_age_group_adults),
                        description = stringResource(id = R.string.group_age_group_adults_description),
                        selected = selectedType == GroupType.ADULTS,
                        showRadio = !isFromOnboarding,
                        testTag = "com.bellenor.bellenor:id/age_adults",
                        onClick = {
                            when {
                                isFromOnboarding -> onUpdateGroupType(GroupType.ADULTS)
                                isCreatingGroup -> selectedType = GroupType.ADULTS
                                else -> onSaveGroupType(GroupType.ADULTS, callback)
                            }
                        }
                    )
                }
                // Same mode routing as the children row, with MIXED.
                item(key = "age_group_mixed") {
                    AgeGroupItem(
                        title = stringResource(id = R.string.group_age_group_mixed),
                        description = stringResource(id = R.string.group_age_group_mixed_description),
                        selected = selectedType == GroupType.MIXED,
                        showRadio = !isFromOnboarding,
                        testTag = "com.bellenor.bellenor:id/age_mixed",
                        onClick = {
                            when {
                                isFromOnboarding -> onUpdateGroupType(GroupType.MIXED)
                                isCreatingGroup -> selectedType = GroupType.MIXED
                                else -> onSaveGroupType(GroupType.MIXED, callback)
                            }
                        }
                    )
                }
                // Link taps inside the note open a help-center article in the browser using the
                // screen's context. The annotated text is drawn beside an info icon.
                item(key = "footer") {
                    HighlightText(
                        text = stringResource(R.string.group_age_group_note),
                        listener = LinkInteractionListener {
                            HelpCenter.openArticleInBrowser(context, "gif3o0jfam")
                        },
                    ) { annotated ->
                        Row {
                            Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
                            Text(annotated)
                        }
                    }
                }
            }
        }
    )
}

/**
 * The whole row is the tap target. The radio only shows state and appears only when showRadio is
 * true.
 */
@Composable
private fun AgeGroupItem(
    title: String,
    description: String,
    selected: Boolean = false,
    showRadio: Boolean = false,
    testTag: String = "group_type_item",
    onClick: () -> Unit = {}
) {
    // Modifier order matters here. The outer padding spaces the rows apart. clip comes before
    // debounceClickable so the drawing of the later modifiers stays inside the rounded shape. The
    // border outlines that shape, and the last padding keeps the content off the outline.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(testTag)
            .padding(horizontal = Dimensions.spacing4, vertical = Dimensions.c8)
            .clip(MaterialTheme.shapes.small)
            .debounceClickable(onClick = onClick)
            .border(
                width = Dimensions.divider,
                color = MaterialTheme.colorScheme.outline,
                shape = MaterialTheme.shapes.small
            )
            .padding(Dimensions.spacing4),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showRadio) {
            // onClick is null so the radio is not a second tap target; the row's debounceClickable
            // handles the tap.
            BellenorRadioButton(
                selected = selected,
                onClick = null, // handled by row
                modifier = Modifier.padding(end = Dimensions.spacing4)
            )
        }
        // weight(1f) lets the text column fill the width left after the optional radio, so long
        // descriptions wrap instead of pushing past the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = Dimensions.c8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyLarge
            )
            Text(
                text = description,
                modifier = Modifier.padding(top = Dimensions.c8),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

// region Preview functions

@Composable
@Preview(showBackground = true)
private fun PreviewSelectGroupAgeScreen() {
    // Previews creation mode for a club with nothing selected, so the centered button shows the
    // club label and stays disabled.
    BellenorTheme {
        SelectGroupAgeScreen(
            type = null,
            isCreatingGroup = true,
            isFromOnboarding = false,
            organizationType = OrganizationType.CLUB,
            onBack = {},
        )
    }
}

//endregion
