/*
 * Collects a name, a color and a set of admin membership ids for a new subgroup, then either opens
 * a member-selection activity or creates the subgroup at once. The public CreateSubgroupScreen
 * reads the group and memberships from two view models and decides whether a further step follows.
 * It hands an onSubmit lambda to the private overload, which keeps the name, color and selection
 * in local Compose state. When the button is pressed, that overload fills a NewSubgroup.Builder
 * and passes the ProgressScaffold callback, the builder and the chosen ids back through onSubmit.
 * A subgroup, whether returned by the activity or created here, reaches the caller through
 * onCreated.
 */
package com.bellenor.compose.screens

import android.app.Activity
import android.view.LayoutInflater
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateSetOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import com.bellenor.compose.components.CircularColorView
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTextField
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.CommonExtendedFloatingButton
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.components.item.PersonItemView
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.util.rememberDrawablePainterCompat
import com.bellenor.compose.viewModelWithKey
import com.bellenor.model.GroupActivity
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.model.group.NewSubgroup
import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.platform.sentry
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.sdk.ui.viewmodel.group.MembershipsViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R
import com.bellenor.utils.NameUtils
import com.bellenor.view.activities.CreateSubgroupSelectMembersActivity
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.widgets.SelectSubgroupColorView
import kotlinx.coroutines.launch

/**
 * Stateful wrapper that chooses between the two submit paths and turns activity results into
 * onCreated calls. The private overload below does the rendering.
 */
@Composable
fun CreateSubgroupScreen(
        groupId: String,
        color: Int,
        showMembersStep: Boolean,
        groupViewModel: GroupViewModel = viewModelWithKey(groupId) { GroupViewModel(it) },
        membershipsViewModel: MembershipsViewModel =
                viewModelWithKey(groupId) { MembershipsViewModel(it) },
        onCreated: (Subgroup) -> Unit = {},
        onBack: () -> Unit = {},
) {
    val context = LocalContext.current
    val groupState by groupViewModel.group.collectAsState()
    // The group is passed on even when null; the inner screen reads only its activity.
    val group = groupState.getOrNull()
    val memberships by membershipsViewModel.memberships.collectAsState()
    // Members are picked in a further screen when requested or when the group has members
    val hasNextStep =
            remember(showMembersStep, memberships) {
                showMembersStep || memberships.any { it.isMember }
            }
    // The launcher callback is registered once, so it reads this updated state to call the current
    // onCreated rather than the one captured at first composition.
    val latestOnCreated by rememberUpdatedState(onCreated)
    // Only a RESULT_OK result with a non-null "subgroup" extra reaches onCreated; a cancelled
    // activity or a missing extra is dropped without notice.
    val launcher =
            rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // The extra key must match the key under which the selection activity stores
                    // the created subgroup.
                    val subgroup = result.data?.getParcelableExtra<Subgroup>("subgroup")
                    if (subgroup != null) {
                        latestOnCreated(subgroup)
                    }
                }
            }
    // System back goes to onBack instead of the default handling, so with the default empty
    // onBack, back does nothing.
    BackHandler { onBack() }
    // Loading lasts while groupState is still initial; selfName is the label of the submit button.
    CreateSubgroupScreen(
            isLoading = groupState.isInitial(),
            color = color,
            group = group,
            memberships = memberships,
            selfName =
                    if (hasNextStep) stringResource(R.string.general_next)
                    else stringResource(R.string.general_done),
            onSubmit = { callback, builder, membershipIds ->
                if (hasNextStep) {
                    // Member step: the builder is built without membership ids, and the chosen ids
                    // travel as a separate ArrayList argument. The StartStopCallback is not used
                    // on this branch.
                    launcher.launch(
                            CreateSubgroupSelectMembersActivity.createIntent(
                                    context,
                                    groupId,
                                    builder.build(),
                                    ArrayList(membershipIds),
                                    true
                            )
                    )
                } else {
                    // Direct creation: the ids are attached as a set, so duplicates collapse, and
                    // the scaffold callback goes to createSubgroup. Success shows a checkmark
                    // toast before reporting the subgroup; failure shows an error toast.
                    groupViewModel
                            .createSubgroup(
                                    builder.setMembershipIds(membershipIds.toSet()).build(),
                                    callback
                            )
                            .onSuccess { subgroup ->
                                ToastHelper.toastCheckmark()
                                latestOnCreated(subgroup)
                            }
                            .onFailure { e -> ToastHelper.toastError(e) }
                }
            },
            onBack = onBack
    )
}

/**
 * Stateless body. Name, color and selection are held with remember, so they survive recomposition
 * but are lost when the screen leaves composition.
 */
@Composable
private fun CreateSubgroupScreen(
        isLoading: Boolean,
        color: Int,
        group: Group?,
        memberships: List<Membership>,
        selfName: String,
        onSubmit: (StartStopCallback, NewSubgroup.Builder, List<String>) -> Unit = { _, _, _ -> },
        onBack: () -> Unit = {}
) {
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    var name by remember { mutableStateOf("") }
    val isTeamAdmin = remember(group?.activity) { GroupActivity.isTeamSport(group?.activity) }
    // Changed by the color picker
    var colorState by remember(color) { mutableStateOf(Color(color)) }
    // Admins only, in NameComparator order; this order is the order of the rows in the list.
    val admins =
            remember(memberships) {
                memberships
                        .filter { it.isAdmin }
                        .sortedWith(Person.NameComparator())
            }
    // Id of the first admin marked as self, or null when the current user is not among the admins.
    val selfAdminId = remember(admins) { admins.firstOrNull { it.isSelf }?.id }
    // Snapshot-backed, so each row's contains() check recomposes when the set is toggled. It is
    // not keyed on memberships, so ids stay in the set across list changes.
    val selectedMembershipIds = remember { mutableStateSetOf<String>() }
    // True for zero or one admin. In that case the admin section is hidden and the submitted list
    // depends only on selfAdminId: admins [self] submit [selfId], and admins [other] submit an
    // empty list.
    val singleAdmin = admins.size <= 1

    var showColorSheet by remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()
    val coroutineScope = rememberCoroutineScope()
    val latestOnSubmit by rememberUpdatedState(onSubmit)
    val focusRequester = remember { FocusRequester() }
    var shouldFocusTextField by remember { mutableStateOf(false) }
    // Preselects the current user once their id is known. A later change of id adds the new id but
    // does not remove the old one.
    LaunchedEffect(selfAdminId) {
        if (!selfAdminId.isNullOrEmpty()) {
            selectedMembershipIds.add(selfAdminId)
        }
    }
    // Focus is requested only after loading ends, because the text field exists only in the
    // non-loading branch. An earlier request would have no field attached to the requester.
    LaunchedEffect(isLoading) {
        if (!isLoading) {
            shouldFocusTextField = true
        }
    }

    // The flag is reset after use so that setting it to true again re-runs this effect.
    LaunchedEffect(shouldFocusTextField) {
        if (shouldFocusTextField) {
            focusRequester.requestFocus()
            keyboardController?.show()
            shouldFocusTextField = false
        }
    }

    ProgressScaffold(
            topBar = {
                BellenorTopBar(
                        title = stringResource(R.string.group_add_subgroup),
                        navigationIcon = onBack
                )
            },
            floatingActionButton = { callback ->
                CommonExtendedFloatingButton(
                        text = selfName,
                        enabled = name.isNotEmpty(),
                        onClick = {
                            keyboardController?.hide()
                            if (!NameUtils.validateSubgroupName(context, name)) {
                                return@CommonExtendedFloatingButton
                            }
                            val builder =
                                    NewSubgroup.Builder()
                                            .setName(name)
                                            .setColor(colorState.toArgb())
                            latestOnSubmit(
                                    callback,
                                    builder,
                                    if (!singleAdmin) selectedMembershipIds.toList()
                                    else if (!selfAdminId.isNullOrEmpty()) listOf(selfAdminId)
                                    else emptyList(),
                            )
                        }
                )
            },
            floatingActionButtonPosition = FabPosition.Center
    ) { _ ->
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        } else {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Stable keys keep the header's state attached to it when the admin rows appear or
                // disappear.
                item(key = "header") {
                    Header(
                            text = name,
                            onTextChange = { name = it.take(30) },
                            color = colorState,
                            isTeamAdmin = isTeamAdmin,
                            onColorClick = { showColorSheet = true },
                            requester = focusRequester
                    )
                }
                // The admin picker appears only with two or more admins, matching the branch that
                // submits selectedMembershipIds.
                if (!singleAdmin) {
                    item(key = "section_header") {
                        Text(
                                modifier =
                                        Modifier.padding(
                                                horizontal = Dimensions.c16,
                                                vertical = Dimensions.c8
                                        ),
                                text = stringResource(R.string.create_subgroup_pick_admins),
                                style = MaterialTheme.typography.titleSmall,
                        )
                    }
                    // Uses the membership id as the key. A null or empty id is reported to Sentry
                    // and replaced by the membership's hashCode string, so the list still renders.
                    items(
                            admins,
                            key = { membership ->
                                val id = membership.id
                                if (!id.isNullOrEmpty()) {
                                    id
                                } else {
                                    sentry.capture(
                                            RuntimeException(
                                                    "safeKey: key is null or empty for item of type " +
                                                            Membership::class.java.name
                                            )
                                    )
                                    membership.hashCode().toString()
                                }
                            }
                    ) { membership ->
                        AdminItem(
                                membership = membership,
                                checked = selectedMembershipIds.contains(membership.id),
                                onCheckedChange = {
                                    selectedMembershipIds.toggleInclusion(membership, it)
                                },
                        )
                    }
                }
            }
        }
        // The sheet stays composed while the flag is set; swiping or tapping outside clears the
        // flag through onDismissRequest.
        if (showColorSheet) {
            ModalBottomSheet(
                    onDismissRequest = { showColorSheet = false },
                    sheetState = sheetState,
                    containerColor = MaterialTheme.colorScheme.background
            ) {
                // The classic color view is inflated once in factory. Update then pushes the
                // current colorState on each recomposition, so the highlighted swatch follows the
                // chosen color.
                AndroidView(
                        factory = { viewContext ->
                            (LayoutInflater.from(viewContext)
                                            .inflate(R.layout.select_subgroup_color_view, null, false)
                                            as SelectSubgroupColorView)
                                    .apply {
                                        // The color is applied at once, while the sheet is hidden
                                        // in a coroutine before the flag is cleared, so it slides
                                        // away instead of being removed mid-frame.
                                        setOnColorClickListener { selected ->
                                            colorState = Color(selected)
                                            coroutineScope.launch {
                                                sheetState.hide()
                                                showColorSheet = false
                                            }
                                        }
                                    }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        update = { view -> view.setSelectedColor(colorState.toArgb()) }
                )
            }
        }
    }
}

/**
 * Renders the name field, an optional note for team sports and a row that opens the color picker.
 * The row shows the current color in a small circle.
 */
@Composable
private fun Header(
        text: String,
        onTextChange: (String) -> Unit,
        color: Color,
        isTeamAdmin: Boolean,
        onColorClick: () -> Unit = {},
        requester: FocusRequester,
) {
    Column(verticalArrangement = Arrangement.Top) {
        BellenorTextField(
                value = text,
                onValueChange = onTextChange,
                modifier =
                        Modifier.padding(Dimensions.c16)
                                .testTag("com.bellenor.bellenor:id/name_editor")
                                .fillMaxWidth()
                                .focusRequester(requester),
                label = { Text(stringResource(R.string.subgroup_name)) },
                placeholder = { Text(stringResource(R.string.subgroup_name_hint)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                singleLine = true,
                maxLines = 1
        )
        // The note appears only when the group's activity counts as a team sport, as decided by
        // GroupActivity.isTeamSport in the caller.
        if (isTeamAdmin) {
            Text(
                    modifier =
                            Modifier.padding(horizontal = Dimensions.c16)
                                    .testTag("com.bellenor.bellenor:id/subgroup_name_note"),
                    text = stringResource(R.string.create_subgroup_note_sports),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
            )
        }
        // Padding is applied after the debounced clickable, so the padded area also opens the
        // picker.
        Row(
                Modifier.fillMaxWidth()
                        .testTag("com.bellenor.bellenor:id/button_color")
                        .debounceClickable(onClick = onColorClick)
                        .padding(Dimensions.c16),
        ) {
            Text(
                    modifier =
                            Modifier.weight(1f)
                                    .testTag("com.bellenor.bellenor:id/subgroup_name_note"),
                    text = stringResource(R.string.group_set_group_color),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.bodyMedium,
            )
            CircularColorView(
                    color = color,
                    modifier =
                            Modifier.size(Dimensions.c18)
                                    .testTag("com.bellenor.bellenor:id/subgroup_color"),
            )
        }
    }
}

/**
 * Adds or removes the membership's id according to shouldInclude. A null id makes the call a
 * no-op, and repeated adds or removes leave the set unchanged.
 */
private fun MutableSet<String>.toggleInclusion(
        key: Membership,
        shouldInclude: Boolean
) {
    val id = key.id ?: return
    if (shouldInclude) {
        add(id)
    } else {
        remove(id)
    }
}

/**
 * A click on the whole row passes !checked to the same callback the checkbox uses, so both ways of
 * toggling behave the same.
 */
@Composable
internal fun AdminItem(
        membership: Membership,
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit
) {
    val avatarPath: String? = membership.avatar?.url
    val contactDrawable: Painter? =
            when (membership.contactMethod) {
                ContactMethod.APP -> rememberDrawablePainterCompat(R.drawable.icon_recipient_type_sponder)
                ContactMethod.PHONE -> painterResource(R.drawable.icon_recipient_type_sms)
                ContactMethod.EMAIL -> painterResource(R.drawable.icon_recipient_type_email)
                else -> null
            }
    PersonItemView(
            avatar = avatarPath,
            title = membership.displayName,
            avatarLabel = contactDrawable,
            modifier =
                    Modifier.clickable(onClick = { onCheckedChange(!checked) })
                            .padding(Dimensions.c16, Dimensions.c8)
                            .testTag("com.bellenor.bellenor:id/contact_item_view")
            ) {
        Checkbox(
                checked = checked,
                colors =
                        CheckboxDefaults.colors(checkedColor = MaterialTheme.colorScheme.primary),
                onCheckedChange = onCheckedChange,
                modifier = Modifier.testTag("com.bellenor.bellenor:id/icon_check"),
        )
    }
}

/**
 * With no memberships, singleAdmin is true, so the preview shows only the name field and the color
 * row. Color 0 gives a fully transparent swatch.
 */
@Composable
@Preview(showBackground = true)
private fun PreviewCreateSubgroupFirstStepScreen() {
    BellenorTheme {
        CreateSubgroupScreen(
                isLoading = false,
                color = 0x00000000,
                group = null,
                memberships = emptyList(),
                selfName = "",
                onSubmit = { _, _, _ -> },
                onBack = {})
    }
}
