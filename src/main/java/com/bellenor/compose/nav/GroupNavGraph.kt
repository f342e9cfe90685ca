/*
 * Registers the group screens on a NavGraphBuilder and connects each one to the NavController.
 * Each private composable wrapper decodes its typed BellenorRoute from the NavBackStackEntry with
 * toRoute, passes the route fields to the matching screen, and routes the screen's callbacks to
 * small NavController extension functions. Most of those extensions only call
 * navigateBackOrFinish, which delegates to popBackOrFinish. The delete, create-subgroup and
 * role-permission flows also set RESULT_OK on the host activity before they navigate. The three
 * tip-members steps share one TipMembersViewModel held by the step 1 back stack entry, so step 1
 * must still be on the stack when step 3 is composed.
 */
package com.bellenor.compose.nav

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.screens.CreateSubgroupScreen
import com.bellenor.compose.screens.DeleteGroupConfirmationScreen
import com.bellenor.compose.screens.EditCustomMemberFieldScreen
import com.bellenor.compose.screens.EditGroupDescriptionScreen
import com.bellenor.compose.screens.EditGroupNameScreen
import com.bellenor.compose.screens.EditGroupRoleScreen
import com.bellenor.compose.screens.GroupDefaultEventVisibilityScreen
import com.bellenor.compose.screens.GroupOverallContactInfoSettingsScreen
import com.bellenor.compose.screens.GroupPaymentReceiptsScreen
import com.bellenor.compose.screens.GroupPersonalContactInfoSettingsScreen
import com.bellenor.compose.screens.GroupRoleAndPermissionScreen
import com.bellenor.compose.screens.ManageMemberFieldsScreen
import com.bellenor.compose.screens.PickContactPersonScreen
import com.bellenor.compose.screens.SelectGroupChatAgeLimitScreen
import com.bellenor.compose.screens.ShareGroupLinkScreen
import com.bellenor.compose.screens.TipMembersStep1Screen
import com.bellenor.compose.screens.TipMembersStep2Screen
import com.bellenor.compose.screens.TipMembersStep3Screen
import com.bellenor.compose.screens.ViewGroupRolePermissionScreen
import com.bellenor.compose.screens.ViewSubgroupsScreen
import com.bellenor.compose.screens.groups.EditCoreMemberFieldScreen
import com.bellenor.compose.screens.groups.GroupSettingsScreen
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.group.GroupRole
import com.bellenor.sdk.domain.model.payment.PaymentReceipt
import com.bellenor.sdk.ui.viewmodel.group.TipMembersViewModel
import com.bellenor.view.activities.GroupDetailsActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Passes the route's id to the personal contact info settings screen as groupId. Back leaves
 * through the shared dismiss path.
 */
@Composable
private fun ChangeGroupShareContactInfoScreen(navController: NavController, entry: NavBackStackEntry) {
    val route = entry.toRoute<BellenorRoute.ChangeGroupShareContactInfo>()
    GroupPersonalContactInfoSettingsScreen(
        groupId = route.id,
        onBack = { navController.dismissChangeGroupShareContactInfo() },
    )
}

/**
 * Forwards the group and subgroup ids and names from the route to the name editor unchanged. Its
 * only exit is navigating back.
 */
@Composable
private fun ChangeGroupNameScreen(navController: NavController, entry: NavBackStackEntry) {
    val route = entry.toRoute<BellenorRoute.ChangeGroupName>()
    EditGroupNameScreen(
        groupId = route.id,
        groupName = route.groupName,
        subgroupId = route.subgroupId,
        subgroupName = route.subgroupName,
        onNavigateBack = { navController.dismissChangeGroupName() },
    )
}

/**
 * Seeds the description editor with the route's desc value, so the text shown on entry is the one
 * captured when the route was built, not a fresh load.
 */
@Composable
private fun ChangeGroupDescriptionScreen(navController: NavController, entry: NavBackStackEntry) {
    val route = entry.toRoute<BellenorRoute.ChangeGroupDescription>()
    EditGroupDescriptionScreen(
        groupId = route.id,
        initialDescription = route.desc,
        onBack = { navController.dismissChangeGroupDescription() },
    )
}

/**
 * Shares its name with the imported confirmation screen. Only the import accepts the named
 * arguments below, so that call goes to the screen rather than back into this wrapper.
 */
@Composable
private fun DeleteGroupConfirmationScreen(navController: NavController, entry: NavBackStackEntry) {
    val activity = LocalActivity.current
    val route = entry.toRoute<BellenorRoute.DeleteGroupConfirmation>()
    DeleteGroupConfirmationScreen(
        groupId = route.groupId,
        subgroupId = route.subgroupId,
        groupName = route.groupName,
        onDeleted = { deleted ->
            if (deleted) {
                // LocalActivity can be null, for example in a host without an activity; then no
                // result is set but navigation still runs. A caller that started the activity for
                // a result sees RESULT_OK only when deleted is true.
                activity?.setResult(Activity.RESULT_OK)
                navController.navigateBackOrFinish()
            } else {
                navController.dismissDeleteGroupConfirmation()
            }
        },
        onBackClick = { navController.dismissDeleteGroupConfirmation() },
    )
}

/**
 * Whether the user picks an age or navigates up, the screen is closed the same way.
 */
@Composable
private fun SelectGroupChatAgeLimitScreen(navController: NavController, entry: NavBackStackEntry) {
    val route = entry.toRoute<BellenorRoute.SelectGroupChatAgeLimit>()
    SelectGroupChatAgeLimitScreen(
        groupId = route.groupId,
        onAgeChange = { _ ->
            navController.dismissSelectGroupChatAgeLimit()
        },
        onNavigateUp = { navController.dismissSelectGroupChatAgeLimit() },
    )
}

/**
 * Both a picked visibility and back end in navigateBackOrFinish through separate helpers.
 */
@Composable
private fun GroupDefaultEventVisibilityScreen(navController: NavController, entry: NavBackStackEntry) {
    val route = entry.toRoute<BellenorRoute.GroupDefaultEventVisibility>()
    GroupDefaultEventVisibilityScreen(
        groupId = route.groupId,
        onVisibilityChange = { visibility ->
            navController.onDefaultEventVisibilitySelected(visibility)
        },
        onBack = { navController.dismissGroupDefaultEventVisibility() },
    )
}

/**
 * A core field opens EditCoreMemberField with field.name as a string. The destination parses that
 * string back with CoreMemberFieldDef.Type.valueOf, so the name must match a constant exactly. Any
 * other child route from the screen is pushed as given.
 */
@Composable
private fun ManageMemberFieldsScreen(navController: NavController, entry: NavBackStackEntry) {
    val route = entry.toRoute<BellenorRoute.ManageMemberFields>()
    ManageMemberFieldsScreen(
        groupUid = route.groupId,
        onFieldTypeSelected = { field ->
            navController.bellenorNavigate(BellenorRoute.EditCoreMemberField(route.groupId, field.name))
        },
        onRouteSelected = { child ->
            navController.bellenorNavigate(child)
        },
        onBack = { navController.dismissManageMemberFields() },
    )
}

/**
 * Selecting a contact and pressing back both pop the same way, so this wrapper never passes the
 * picked contact to another destination.
 */
@Composable
private fun PickContactPersonScreen(navController: NavController, entry: NavBackStackEntry) {
    val route = entry.toRoute<BellenorRoute.PickContactPerson>()
    PickContactPersonScreen(
        groupId = route.groupId,
        onSelect = { _ -> navController.navigateBackOrFinish() },
        onBack = { navController.navigateBackOrFinish() },
    )
}

/**
 * The route carries the field type as a string, so it is parsed here before the screen is built.
 */
@Composable
private fun EditCoreMemberFieldScreen(navController: NavController, entry: NavBackStackEntry) {
    val route = entry.toRoute<BellenorRoute.EditCoreMemberField>()
    val type = try {
        CoreMemberFieldDef.Type.valueOf(route.fieldType)
    } catch (ex: IllegalArgumentException) {
        ex.printStackTrace()
        // An early return from a composable is allowed. If fieldType names no Type constant (say
        // "foo"), valueOf throws IllegalArgumentException, the trace is printed, and the
        // destination composes nothing, leaving a blank screen until the user navigates away.
        return
    }
    EditCoreMemberFieldScreen(
        groupId = route.groupId,
        type = type,
        onBack = { navController.dismissEditCoreMemberField() },
    )
}

/**
 * Tapping a subgroup starts GroupDetailsActivity and leaves this back stack untouched. Creating a
 * subgroup stays inside the graph and carries the route's entrance forward.
 */
@Composable
private fun ViewSubgroupsScreen(navController: NavController, entry: NavBackStackEntry) {
    // Read during composition because the click lambda can't read composition locals; the activity
    // launch needs it.
    val context = LocalContext.current
    val route = entry.toRoute<BellenorRoute.ViewSubgroups>()
    ViewSubgroupsScreen(
        groupId = route.groupId,
        showAddButton = true,
        onCreateSubgroup = { groupId, color ->
            route.entrance?.let { entrance ->
                BellenorAnalytics.getInstance().tapCreateSubgroupOnboardingWidget(entrance)
            }
            navController.bellenorNavigate(
                BellenorRoute.CreateSubgroup(
                    groupId = groupId,
                    color = color,
                    entrance = route.entrance,
                ),
            )
        },
        onItemClicked = { subgroup ->
            GroupDetailsActivity.launch(context, subgroup.groupId, subgroup.id)
        },
        onBack = { navController.dismissViewSubgroups() },
    )
}

/**
 * On success, RESULT_OK is set and the user lands on a subgroup list. The existing ViewSubgroups
 * entry is reused when there is one; otherwise a new one is pushed.
 */
@Composable
private fun CreateSubgroupScreen(navController: NavController, entry: NavBackStackEntry) {
    val activity = LocalActivity.current
    val route = entry.toRoute<BellenorRoute.CreateSubgroup>()
    CreateSubgroupScreen(
        groupId = route.groupId,
        color = route.color,
        showMembersStep = route.pickingMembersRequired,
        onCreated = { subgroup ->
            route.entrance?.let { entrance ->
                GlobalScope.launch {
                    // GlobalScope ties this coroutine to no screen or lifecycle, so the tracking
                    // call keeps running after the destination leaves composition. It is started
                    // only when the route has an entrance.
                    BellenorAnalytics.getInstance().trackCreatedGroupComplete(entrance, subgroup)
                }
            }
            activity?.setResult(Activity.RESULT_OK)
            val didPopSubgroupsList = navController.popBackStack<BellenorRoute.ViewSubgroups>(inclusive = false)
            if (!didPopSubgroupsList) {
                // popBackStack with inclusive = false stops at the newest ViewSubgroups entry and
                // keeps it. It returns false and changes nothing when no such entry exists.
                // Example: with [GroupSettings, ViewSubgroups, CreateSubgroup] it pops back to
                // ViewSubgroups. With [GroupSettings, CreateSubgroup] it returns false, and this
                // branch pushes a fresh list with isAddingOnboarding = true.
                navController.bellenorNavigate(
                    BellenorRoute.ViewSubgroups(
                        groupId = route.groupId,
                        isAddingOnboarding = true,
                        entrance = route.entrance,
                    ),
                ) {
                    // Removes CreateSubgroup itself, so the stack becomes [GroupSettings,
                    // ViewSubgroups] and back from the new list does not reopen the finished form.
                    popUpTo<BellenorRoute.CreateSubgroup> { inclusive = true }
                }
            }
        },
        onBack = { navController.dismissCreateSubgroup(route) },
    )
}

/**
 * The route's isAdultGroup maps to adultsOnly, and fieldId selects the custom field. The only exit
 * is the done action.
 */
@Composable
private fun EditCustomMemberFieldScreen(navController: NavController, entry: NavBackStackEntry) {
    val route = entry.toRoute<BellenorRoute.EditCustomMemberField>()
    EditCustomMemberFieldScreen(
        groupId = route.groupId,
        adultsOnly = route.isAdultGroup,
        memberFieldId = route.fieldId,
        onDoneAction = { navController.dismissEditCustomMemberField() },
    )
}

/**
 * A null role passed to onCreateRoleClick becomes a null roleId on EditGroupRole. Role taps pass
 * the negated canEditRoles flag, which ends up as onlyDisplayGranted.
 */
@Composable
private fun GroupRoleAndPermissionScreen(navController: NavController, entry: NavBackStackEntry) {
    val route = entry.toRoute<BellenorRoute.GroupRoleAndPermission>()
    GroupRoleAndPermissionScreen(
        route = route,
        onCreateRoleClick = { role ->
            navController.navigateToEditGroupRole(route, role)
        },
        onRoleClick = { role, canEditRoles ->
            navController.navigateToViewGroupRolePermission(role, !canEditRoles)
        },
        onBackClick = { navController.dismissGroupRoleAndPermission() },
    )
}

/**
 * The whole decoded route is passed as the permission argument.
 */
@Composable
private fun ViewGroupRolePermissionScreen(navController: NavController, entry: NavBackStackEntry) {
    val route = entry.toRoute<BellenorRoute.ViewGroupRolePermission>()
    val activity = LocalActivity.current
    // Order matters: the current entry is popped before GroupRoleAndPermission for the same
    // groupId is pushed, so the permission view is not left beneath the role list. RESULT_OK is
    // set first so the host activity reports a change even if the user then exits.
    ViewGroupRolePermissionScreen(
        permission = route,
        onAction = {
            activity?.setResult(Activity.RESULT_OK)
            navController.popBackStack()
            navController.bellenorNavigate(BellenorRoute.GroupRoleAndPermission(route.groupId))
        },
        onBack = { navController.dismissViewGroupRolePermission() },
    )
}

/**
 * Role editing returns by popping, with no activity result.
 */
@Composable
private fun EditGroupRoleScreen(navController: NavController, entry: NavBackStackEntry) {
    val route = entry.toRoute<BellenorRoute.EditGroupRole>()
    EditGroupRoleScreen(
        route = route,
        onBack = { navController.navigateBackOrFinish() },
    )
}

/**
 * The screen receives the full route object rather than single fields.
 */
@Composable
private fun ShareGroupLinkScreen(navController: NavController, entry: NavBackStackEntry) {
    val route = entry.toRoute<BellenorRoute.ShareGroupLink>()
    ShareGroupLinkScreen(
        route = route,
        onBack = { navController.dismissShareGroupLink() },
    )
}

/**
 * The step 1 entry is the owner of the shared TipMembersViewModel for the flow.
 */
@Composable
private fun TipMembersStep1Screen(navController: NavController, entry: NavBackStackEntry) {
    val route = entry.toRoute<BellenorRoute.TipMembersStep1>()
    // Throws IllegalStateException with this message when composed without any
    // ViewModelStoreOwner. Inside a navigation composable destination the owner is the back stack
    // entry itself.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Scoped to the step 1 entry, so the model lives until that entry is popped and is then
    // cleared.
    val tipMembersViewModel = viewModel<TipMembersViewModel>(viewModelStoreOwner = viewModelStoreOwner)
    TipMembersStep1Screen(
        step = route,
        tipMembersViewModel = tipMembersViewModel,
        onOpenTipMembersStep2 = { groupName ->
            navController.navigateToTipMembersStep2(route, groupName)
        },
        onBack = { navController.dismissTipMembersStep1() },
    )
}

/**
 * Step 2 touches no view model. It only turns the typed message into step 3's route.
 */
@Composable
private fun TipMembersStep2Screen(navController: NavController, entry: NavBackStackEntry) {
    val route = entry.toRoute<BellenorRoute.TipMembersStep2>()
    TipMembersStep2Screen(
        step = route,
        onSend = { message ->
            navController.navigateToTipMembersStep3(route, message)
        },
        onBack = { navController.dismissTipMembersStep2() },
    )
}

/**
 * Reuses step 1's model instead of creating its own, so data gathered in step 1 is visible here.
 */
@Composable
private fun TipMembersStep3Screen(navController: NavController, entry: NavBackStackEntry) {
    val route = entry.toRoute<BellenorRoute.TipMembersStep3>()
    // Step 3 shares the view model owned by the step 1 back stack entry
    val candidates = arrayOf(sharedViewModelRouteCandidate<BellenorRoute.TipMembersStep1>())
    // The joined route names act as the remember key, so editing the candidate list drops the
    // cached owner. With the single step 1 candidate, the key is just that candidate's name.
    val candidateKey = candidates.joinToString("|") { it.name }
    val sharedOwner = remember(entry, candidateKey) {
        // Takes the first candidate whose resolve returns a non-null owner. If none resolves, for
        // example when step 1 is no longer on the stack, error throws IllegalStateException naming
        // the candidates and the current route.
        candidates.firstNotNullOfOrNull { it.resolve(navController) }
            ?: error(
                "Cannot resolve shared ViewModel owner from candidates: " +
                    "${candidates.joinToString { it.name }} | route: " +
                    "${navController.currentBackStackEntry?.destination?.route}",
            )
    }
    // Passing an explicit owner makes viewModel return the instance already stored there rather
    // than one scoped to the step 3 entry.
    val tipMembersViewModel = viewModel<TipMembersViewModel>(viewModelStoreOwner = sharedOwner)
    TipMembersStep3Screen(
        step = route,
        modelT = tipMembersViewModel,
        onDone = { navController.popBackToTipMembersStep1() },
        onBack = { navController.dismissTipMembersStep3() },
    )
}

/**
 * A receipt tap pushes PaymentReceiptDetail keyed only by the receipt id.
 */
@Composable
private fun GroupPaymentReceiptsScreen(navController: NavController, entry: NavBackStackEntry) {
    val route = entry.toRoute<BellenorRoute.GroupPaymentReceipts>()
    GroupPaymentReceiptsScreen(
        groupId = route.groupId,
        onReceiptClick = { receipt ->
            navController.openPaymentReceiptDetail(receipt)
        },
        onBack = { navController.dismissGroupPaymentReceipts() },
    )
}

/**
 * Like the other dismiss helpers here, this one only delegates to navigateBackOrFinish. Separate
 * names keep each screen's exit in one place to change.
 */
private fun NavController.dismissChangeGroupShareContactInfo() {
    navigateBackOrFinish()
}

private fun NavController.dismissChangeGroupName() {
    navigateBackOrFinish()
}

private fun NavController.dismissChangeGroupDescription() {
    navigateBackOrFinish()
}

private fun NavController.dismissChangeGroupOverallContactInfo() {
    navigateBackOrFinish()
}

private fun NavController.dismissDeleteGroupConfirmation() {
    navigateBackOrFinish()
}

private fun NavController.dismissSelectGroupChatAgeLimit() {
    navigateBackOrFinish()
}

private fun NavController.onDefaultEventVisibilitySelected(visibility: EventVisibility) {
    navigateBackOrFinish()
}

private fun NavController.dismissGroupDefaultEventVisibility() {
    navigateBackOrFinish()
}

private fun NavController.dismissManageMemberFields() {
    navigateBackOrFinish()
}

private fun NavController.dismissEditCoreMemberField() {
    navigateBackOrFinish()
}

private fun NavController.dismissViewSubgroups() {
    navigateBackOrFinish()
}

/**
 * The dismissal is reported only when the route has an entrance, and it is reported before
 * popping.
 */
private fun NavController.dismissCreateSubgroup(route: BellenorRoute.CreateSubgroup) {
    route.entrance?.let { entrance ->
        BellenorAnalytics.getInstance()
            .dismissAddSubgroupOnboardingWidget(entrance)
    }
    navigateBackOrFinish()
}

private fun NavController.dismissEditCustomMemberField() {
    navigateBackOrFinish()
}

private fun NavController.dismissGroupRoleAndPermission() {
    navigateBackOrFinish()
}

/**
 * A null role yields a null roleId. The groupId always comes from the list route, not from the
 * role.
 */
private fun NavController.navigateToEditGroupRole(
    route: BellenorRoute.GroupRoleAndPermission,
    role: GroupRole?,
) {
    bellenorNavigate(
        BellenorRoute.EditGroupRole(role?.roleId, route.groupId),
    )
}

/**
 * The isEditable argument is stored as onlyDisplayGranted. The caller passes !canEditRoles, so a
 * user who can edit roles gets false and a user who cannot gets true. displayNote is always false
 * from this path.
 */
private fun NavController.navigateToViewGroupRolePermission(
    role: GroupRole,
    isEditable: Boolean,
) {
    bellenorNavigate(
        BellenorRoute.ViewGroupRolePermission(
            roleId = role.roleId,
            groupId = role.groupId,
            onlyDisplayGranted = isEditable,
            displayNote = false,
        ),
    )
}

private fun NavController.dismissViewGroupRolePermission() {
    navigateBackOrFinish()
}

private fun NavController.dismissShareGroupLink() {
    navigateBackOrFinish()
}

/**
 * The content string becomes step 2's groupName, and groupId is copied from step 1's route.
 */
private inline fun NavController.navigateToTipMembersStep2(
    route: BellenorRoute.TipMembersStep1,
    content: String,
) {
    bellenorNavigate(
        BellenorRoute.TipMembersStep2(
            groupId = route.groupId,
            groupName = content,
        ),
    )
}

private inline fun NavController.dismissTipMembersStep2() {
    navigateBackOrFinish()
}

/**
 * Copies groupId forward, so all three steps share the id chosen at step 1.
 */
private inline fun NavController.navigateToTipMembersStep3(
    route: BellenorRoute.TipMembersStep2,
    content: String,
) {
    bellenorNavigate(
        BellenorRoute.TipMembersStep3(
            groupId = route.groupId,
            message = content,
        ),
    )
}

private inline fun NavController.dismissTipMembersStep3() {
    navigateBackOrFinish()
}

/**
 * inclusive = true removes step 1, step 2 and step 3 together, which also clears the shared
 * TipMembersViewModel. If no TipMembersStep1 entry is on the stack, popBackStack returns false and
 * the stack stays as it is.
 */
private inline fun NavController.popBackToTipMembersStep1() {
    popBackStack<BellenorRoute.TipMembersStep1>(inclusive = true)
}

private inline fun NavController.dismissTipMembersStep1() {
    navigateBackOrFinish()
}

private fun NavController.openPaymentReceiptDetail(receipt: PaymentReceipt) {
    bellenorNavigate(
        BellenorRoute.PaymentReceiptDetail(
            receiptId = receipt.id,
        ),
    )
}

private fun NavController.dismissGroupPaymentReceipts() {
    navigateBackOrFinish()
}

/**
 * Every back and dismiss helper in this graph funnels into this one call.
 */
private fun NavController.navigateBackOrFinish() {
    popBackOrFinish()
}

/**
 * Every destination gets the same navController and its own backStackEntry. The wrappers read
 * typed arguments from that entry, so each route type here must match the class used when
 * navigating.
 */
fun NavGraphBuilder.groupGraph(navController: NavController) {
    composable<BellenorRoute.GroupSettings> { backStackEntry ->
        GroupSettingsScreen(navController, backStackEntry)
    }
    composable<BellenorRoute.ChangeGroupShareContactInfo> { backStackEntry ->
        ChangeGroupShareContactInfoScreen(navController, backStackEntry)
    }
    composable<BellenorRoute.ChangeGroupName> { backStackEntry ->
        ChangeGroupNameScreen(navController, backStackEntry)
    }
    composable<BellenorRoute.ChangeGroupDescription> { backStackEntry ->
        ChangeGroupDescriptionScreen(navController, backStackEntry)
    }
    composable<BellenorRoute.ChangeGroupOverallContactInfo> { backStackEntry ->
        ChangeGroupOverallContactInfoScreen(navController, backStackEntry)
    }
    composable<BellenorRoute.DeleteGroupConfirmation> { backStackEntry ->
        DeleteGroupConfirmationScreen(navController, backStackEntry)
    }
    composable<BellenorRoute.SelectGroupChatAgeLimit> { backStackEntry ->
        SelectGroupChatAgeLimitScreen(navController, backStackEntry)
    }
    composable<BellenorRoute.GroupDefaultEventVisibility> { backStackEntry ->
        GroupDefaultEventVisibilityScreen(navController, backStackEntry)
    }
    composable<BellenorRoute.ManageMemberFields> { backStackEntry ->
        ManageMemberFieldsScreen(navController, backStackEntry)
    }
    composable<BellenorRoute.PickContactPerson> { backStackEntry ->
        PickContactPersonScreen(navController, backStackEntry)
    }
    composable<BellenorRoute.ViewSubgroups> { backStackEntry ->
        ViewSubgroupsScreen(navController, backStackEntry)
    }
    composable<BellenorRoute.CreateSubgroup> { backStackEntry ->
        CreateSubgroupScreen(navController, backStackEntry)
    }
    composable<BellenorRoute.EditCoreMemberField> { backStackEntry ->
        EditCoreMemberFieldScreen(navController, backStackEntry)
    }
    composable<BellenorRoute.EditCustomMemberField> { backStackEntry ->
        EditCustomMemberFieldScreen(navController, backStackEntry)
    }
    composable<BellenorRoute.GroupRoleAndPermission> { backStackEntry ->
        GroupRoleAndPermissionScreen(navController, backStackEntry)
    }
    composable<BellenorRoute.ViewGroupRolePermission> { backStackEntry ->
        ViewGroupRolePermissionScreen(navController, backStackEntry)
    }
    composable<BellenorRoute.EditGroupRole> { backStackEntry ->
        EditGroupRoleScreen(navController, backStackEntry)
    }
    composable<BellenorRoute.ShareGroupLink> { backStackEntry ->
        ShareGroupLinkScreen(navController, backStackEntry)
    }
    composable<BellenorRoute.TipMembersStep1> { backStackEntry ->
        TipMembersStep1Screen(navController, backStackEntry)
    }
    composable<BellenorRoute.TipMembersStep2> { backStackEntry ->
        TipMembersStep2Screen(navController, backStackEntry)
    }
    composable<BellenorRoute.TipMembersStep3> { backStackEntry ->
        TipMembersStep3Screen(navController, backStackEntry)
    }
    composable<BellenorRoute.GroupPaymentReceipts> { backStackEntry ->
        GroupPaymentReceiptsScreen(navController, backStackEntry)
    }
}

/**
 * Used when the settings screen reports that the group could not be found.
 */
private fun NavController.dismissGroupSettings() {
    navigateBackOrFinish()
}

/**
 * Shares its name with the imported settings screen. The named arguments select the import, so
 * this does not recurse.
 */
@Composable
private fun GroupSettingsScreen(navController: NavController, entry: NavBackStackEntry) {
    val route = entry.toRoute<BellenorRoute.GroupSettings>()
    // The entry's savedStateHandle lets the settings screen read and write values stored on its
    // own back stack entry. Any route it emits is pushed unchanged.
    GroupSettingsScreen(
        groupId = route.id,
        savedStateHandle = entry.savedStateHandle,
        onNavigate = { target -> navController.bellenorNavigate(target) },
        onGroupNotFound = { navController.dismissGroupSettings() },
        onBack = { navController.onGroupSettingsBack() },
    )
}

/**
 * Back from settings and the group-not-found case take the same path through separate helpers.
 */
private fun NavController.onGroupSettingsBack() {
    navigateBackOrFinish()
}

/**
 * Shows the route's groupName as the subtitle and passes contactInfoHidden as the screen's
 * starting hidden state.
 */
@Composable
private fun ChangeGroupOverallContactInfoScreen(navController: NavController, entry: NavBackStackEntry) {
    val route = entry.toRoute<BellenorRoute.ChangeGroupOverallContactInfo>()
    GroupOverallContactInfoSettingsScreen(
        groupId = route.id,
        hidden = route.contactInfoHidden,
        subtitle = route.groupName,
        onBackClick = { navController.dismissChangeGroupOverallContactInfo() },
    )
}
