/*
 * Shows a group's member fields as a list: the core fields the current user may see, then the
 * group's own custom fields, which can be reordered by dragging. The public composable collects
 * the view model's state, builds both lists and turns taps into routes or callbacks. The private
 * overload renders the list and keeps a local mutable copy of the custom fields that drag moves
 * edit directly. Only after a drag ends, and only if the id order differs from the order last
 * received, is the new order sent back through the view model.
 */
package com.bellenor.compose.screens

import android.content.Context
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Reorder
import androidx.compose.material3.FabPosition
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.DefaultMemberFieldsDef
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.MemberFieldSource
import com.bellenor.sdk.domain.model.group.MemberFieldVisibility
import com.bellenor.sdk.ui.viewmodel.group.GroupSummaryWithFieldsDefViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper
import sh.calvin.reorderable.ReorderableCollectionItemScope
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * Reads the group and its field definitions from the view model and passes plain lists and
 * callbacks to the private overload below; it draws nothing itself.
 */
@Composable
fun ManageMemberFieldsScreen(
    groupUid: String,
    model: GroupSummaryWithFieldsDefViewModel =
        viewModel<GroupSummaryWithFieldsDefViewModel>(key = GroupSummaryWithFieldsDefViewModel::class.java.canonicalName + ":" + groupUid) {
            // The key includes groupUid, so each group gets its own view model instance in the
            // store instead of reusing one made for another group.
            GroupSummaryWithFieldsDefViewModel(groupUid)
        },
    onFieldTypeSelected: (CoreMemberFieldDef.Type) -> Unit = { _ -> },
    onRouteSelected: (BellenorRoute) -> Unit = { _ ->
    },
    onBack: () -> Unit = {}
) {
    val context = LocalContext.current
    val groupSummaryWithFieldsDefFlow = model.groupSummaryWithFieldsDef.collectAsState()
    val group = groupSummaryWithFieldsDefFlow.value.getOrNull()?.summary?.group
    // Stays true while the state is initial or no group can be read from it, so a state without a
    // group keeps the spinner showing.
    val isLoading = groupSummaryWithFieldsDefFlow.value.isInitial() || group == null
    val groupDataState = groupSummaryWithFieldsDefFlow.value.getOrNull()?.fieldsDef
    // Recomputed only when the field definitions or the group change; until a group is present the
    // list is empty.
    val visibleDefaultFields = remember(groupDataState, group) {
        if (group == null) {
            emptyList()
        } else {
            val defaultFields = groupDataState?.defaultFields
            loadVisibleMemberFields(
                context,
                group.type,
                group.isAdmin,
                group.isMember,
                defaultFields
            )
        }
    }
    val customFields = remember(groupDataState, group) {
        if (group == null) {
            emptyList()
        } else {
            groupDataState?.customFields
                ?.filter {
                    // Only custom fields whose source is GROUP are listed; fields from any other
                    // source are dropped.
                    it.source == MemberFieldSource.GROUP
                }
                ?: emptyList()
        }
    }

    // The callbacks are read through updated state, so the lambdas built below always call the
    // newest callbacks the caller passed.
    val onFieldTypeSelectedState = rememberUpdatedState(onFieldTypeSelected)
    val onRouteSelectedState = rememberUpdatedState(onRouteSelected)

    ManageMemberFieldsScreen(
        isLoading = isLoading,
        visibleFields = visibleDefaultFields,
        customFields = customFields,
        groupName = group?.name,
        onBack = onBack,
        onFieldTypeSelected = {
            onFieldTypeSelectedState.value.invoke(it)
        },
        onCustomFieldSelected = {
            if (group != null) {
                // isAdult is true only for ADULTS groups; it goes into the route along with the
                // tapped field's id.
                val isAdult = group.type == GroupType.ADULTS
                val route =
                    BellenorRoute.EditCustomMemberField(groupUid, isAdult, it.id)
                onRouteSelectedState.value.invoke(route)
            }
        },
        onReorder = { reorderedGroupCustomFields, callback ->
            model.reorderMemberFieldDefs(
                reorderedGroupCustomFields.map { it.id },
                callback
            )
                .onFailure {
                    // A failed reorder request is only shown as an error toast; the local list
                    // keeps its dragged order until new customFields arrive.
                    ToastHelper.toastError(
                        it
                    )
                }
        },
        onFabClick = {
            if (group != null) {
                val isAdult = group.type == GroupType.ADULTS
                // Same route as a tap on a custom field, but with null in place of a field id.
                val route = BellenorRoute.EditCustomMemberField(groupUid, isAdult, null)
                onRouteSelectedState.value.invoke(route)
            }
        })
}

/**
 * Returns (type, label) pairs in the fixed order below, keeping a type only if its configured
 * visibility lets this user see it.
 */
private fun loadVisibleMemberFields(
    context: Context,
    groupType: GroupType,
    isAdmin: Boolean,
    isMember: Boolean,
    defaultFields: DefaultMemberFieldsDef?
): List<Pair<CoreMemberFieldDef.Type, String>> {
    // Labels are resolved from string resources when the list is built, so they follow the
    // context's current locale.
    val visibleDefaultFields = listOf(
        CoreMemberFieldDef.Type.ADDRESS to context.getString(R.string.general_address),
        CoreMemberFieldDef.Type.DOB to context.getString(R.string.general_birth_date),
        CoreMemberFieldDef.Type.GUARDIAN to context.getString(R.string.group_guardians),
        CoreMemberFieldDef.Type.GENDER to context.getString(R.string.general_gender),
        CoreMemberFieldDef.Type.NATIONALITY to context.getString(R.string.general_nationality),
        CoreMemberFieldDef.Type.COUNTRY to context.getString(R.string.general_country)
    ).filter { (type, _) ->
            if (type == CoreMemberFieldDef.Type.GUARDIAN &&
                groupType == GroupType.ADULTS
            ) {
                // guardian not available for adults groups
                return@filter false
            } else {
                // With no default field definitions, every type is hidden; past this check
                // defaultFields is known to be non-null.
                if (defaultFields == null) {
                    return@filter false
                }
            }

            // Example: a field set to ADMINS is hidden from a member who is not an admin, while
            // ADMINS_AND_MEMBER shows it to that member; any other visibility value hides it.
            return@filter when (defaultFields.getFieldVisibility(type)) {
                MemberFieldVisibility.ALL -> true
                MemberFieldVisibility.ADMINS ->
                    isAdmin

                MemberFieldVisibility.ADMINS_AND_MEMBER ->
                    isAdmin || isMember

                else -> false
            }
        }
    return visibleDefaultFields
}

/**
 * Stateless renderer: default fields first, then custom fields with drag handles, each group under
 * its own header item.
 */
@Composable
private fun ManageMemberFieldsScreen(
    isLoading: Boolean,
    visibleFields: List<Pair<CoreMemberFieldDef.Type, String>>,
    customFields: List<CustomMemberFieldDef>,
    groupName: String? = null,
    onFabClick: () -> Unit = {},
    onFieldTypeSelected: (CoreMemberFieldDef.Type) -> Unit = {},
    onCustomFieldSelected: (CustomMemberFieldDef) -> Unit = {},
    onReorder: (List<CustomMemberFieldDef>, StartStopCallback) -> Unit = { _, _ -> },
    onBack: () -> Unit = {}
) {
    // The content lambda receives a StartStopCallback that is passed, together with the new order,
    // to onReorder.
    ProgressScaffold(topBar = {
        BellenorTopBar(
            title = stringResource(id = R.string.group_custom_member_fields_section_title_2),
            subtitle = groupName ?: "",
            navigationIcon = onBack
        )
    }, floatingActionButton = {
        FloatingActionButton(
            onClick = onFabClick,
            modifier = Modifier
                .padding(bottom = Dimensions.c16)
                .testTag("com.bellenor.bellenor:id/fab_button"),
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary
        ) {
            Icon(Icons.Default.Add, null)
        }
    }, floatingActionButtonPosition = FabPosition.End) { callback ->
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        } else {
            // Local copy that drag moves change in place; it is rebuilt from customFields each
            // time a new list arrives, which drops any unsaved order.
            val reorderedGroupCustomFields = remember(customFields) {
                mutableStateListOf<CustomMemberFieldDef>(
                    *customFields.toTypedArray()
                )
            }
            // Read through updated state because the LaunchedEffect below outlives recompositions
            // and must call the newest onReorder and callback.
            val currentOnReorder by rememberUpdatedState(onReorder)
            val currentCallback by rememberUpdatedState(callback)

            val view = LocalHapticFeedback.current

            val lazyListState = rememberLazyListState()
            // Set by the move handler, so a drag that never moved an item does not trigger a
            // report.
            var orderChanged by remember { mutableStateOf(false) }
            // Snapshot of the received order; dragging items back to where they started sends
            // nothing.
            val initialIds = remember(customFields) { customFields.map { it.id } }
            val ownReorderableLazyListState =
                rememberReorderableLazyListState(lazyListState) { from, to ->
                    // list indices are shifted by the headers and the default fields
                    val offset = (if (visibleFields.isEmpty()) 0 else visibleFields.size + 1) + 1
                    // Removing first and then inserting at the target position moves one item by
                    // one slot for each move the library reports.
                    reorderedGroupCustomFields.add(
                        to.index - offset,
                        reorderedGroupCustomFields.removeAt(
                            from.index - offset
                        )
                    )
                    // A tick is played on every step of a move, not only when the drag ends.
                    view.performHapticFeedback(HapticFeedbackType.SegmentFrequentTick)
                    orderChanged = true
                }

            // report the new order once dragging has ended
            LaunchedEffect(ownReorderableLazyListState.isAnyItemDragging) {
                // The effect restarts each time the dragging flag flips; this check acts only on
                // the switch to not dragging, after at least one move.
                if (!ownReorderableLazyListState.isAnyItemDragging && orderChanged) {
                    orderChanged = false
                    // Passes a copy of the list, so later drags do not change the list handed to
                    // onReorder.
                    if (reorderedGroupCustomFields.map { it.id } != initialIds) {
                        currentOnReorder(reorderedGroupCustomFields.toList(), currentCallback)
                    }
                }
            }

            LazyColumn(modifier = Modifier.fillMaxSize(), state = lazyListState) {
                if (visibleFields.isNotEmpty()) {
                    // The header items draw nothing but still take list indices, which the offset
                    // in the move handler counts.
                    item("default_field_header") {
                        // header
                    }
                    // Default fields are keyed by type name, custom fields by id and headers by
                    // fixed strings, so keys do not clash across the LazyColumn.
                    items(
                        visibleFields,
                        key = { it.first.name }) { filed ->
                        MemberFieldItem(
                            title = filed.second,
                            onClick = { onFieldTypeSelected(filed.first) }
                        )
                    }
                }

                if (reorderedGroupCustomFields.isNotEmpty()) {
                    item("custom_field_header") {
                        // header
                    }
                    items(
                        reorderedGroupCustomFields,
                        key = { it.id }
                    ) { field ->
                        ReorderableItem(ownReorderableLazyListState, key = field.id) { isDragging ->
                            ReorderableMemberFieldItem(
                                this,
                                field.name,
                                isDragging,
                                view
                            ) {
                                // A tap on the row opens the field; dragging starts only from the
                                // handle icon.
                                onCustomFieldSelected(field)
                            }
                        }
                    }
                }

                // Empty last item with no content; it is not wrapped in ReorderableItem.
                item("spacer") {
                    // nop
                }
            }
        }
    }
}

/**
 * One clickable row: the title takes all free width through its weight, and any trailing content
 * sits after it. Clicks go through debounceClickable rather than a plain click handler.
 */
@Composable
internal fun MemberFieldItem(
    title: String,
    trailingContent: @Composable (RowScope.() -> Unit)? = null,
    tag: String = "com.bellenor.bellenor:id/member_field",
    onClick: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .debounceClickable(onClick = onClick)
            .padding(16.dp)
            .testTag(tag),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            title,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.bodyLarge
        )

        // Called as a RowScope extension, so the trailing content can use row modifiers such as
        // weight.
        trailingContent?.invoke(this)
    }
}

/**
 * Wraps MemberFieldItem in a Surface that changes while selected, which the list sets from
 * isDragging, and adds a drag handle icon at the row's end.
 */
@Composable
internal fun ReorderableMemberFieldItem(
    reorderableScope: ReorderableCollectionItemScope,
    title: String,
    selected: Boolean,
    view: HapticFeedback,
    onClick: () -> Unit = {}
) {
    // While dragged, the tonal elevation animates up to Dimensions.c4, and back to 0 dp when the
    // item is dropped.
    val elevation by animateDpAsState(if (selected) Dimensions.c4 else 0.dp)
    val shape = RectangleShape

    val backgrandColor = if (selected) {
        MaterialTheme.colorScheme.surfaceVariant
    } else {
        MaterialTheme.colorScheme.background
    }
    Surface(
        shape = shape,
        color = backgrandColor,
        tonalElevation = elevation,
    ) {
        MemberFieldItem(
            title = title,
            trailingContent = {
                Spacer(Modifier.width(Dimensions.c16))
                Icon(
                    imageVector = Icons.Default.Reorder,
                    contentDescription = null,
                    modifier = with(reorderableScope) {
                        // draggableHandle makes only this icon start a drag; haptics play when the
                        // drag starts and when it stops.
                        Modifier
                            .testTag("com.bellenor.bellenor:id/icon_reorder")
                            .draggableHandle(
                                onDragStarted = {
                                    view.performHapticFeedback(HapticFeedbackType.GestureThresholdActivate)
                                },
                                onDragStopped = {
                                    view.performHapticFeedback(HapticFeedbackType.GestureEnd)
                                },
                            )
                    },
                    tint = MaterialTheme.colorScheme.primary
                )
            },
            onClick = onClick
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewManageMemberFieldsScreen() {
    BellenorTheme {
        // Uses an empty groupUid, so the default view model factory builds a model for that empty
        // id.
        ManageMemberFieldsScreen("")
    }
}
