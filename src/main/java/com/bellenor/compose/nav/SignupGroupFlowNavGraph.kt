/*
 * Registers every destination of the join-a-group-by-code flow and ties them to one
 * SignupGroupFlowViewModel, which belongs to the SignupGroupFlowStart back stack entry. Each later
 * step reaches that instance through signupStep and signupGroupFlowViewModel, so all steps read
 * and write the same state. The start screen calls initialize with the code, entrance, guardian
 * choice and any group info it already resolved, and only then navigates to basic info. The edit
 * and picker steps write one value into the shared view model and pop back. The submitting steps
 * end the flow through finishSignup, or show an error toast and stay where they are.
 */
package com.bellenor.compose.nav

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.bellenor.compose.screens.EnterGroupCodeScreen
import com.bellenor.compose.screens.SelectCountryScreen
import com.bellenor.compose.screens.SelectGenderForResultScreen
import com.bellenor.compose.screens.SignupGroupFlowBasicInfoScreen
import com.bellenor.compose.screens.SignupGroupFlowBindExistingMemberScreen
import com.bellenor.compose.screens.SignupGroupFlowEditAddressScreen
import com.bellenor.compose.screens.SignupGroupFlowEditChildContactScreen
import com.bellenor.compose.screens.SignupGroupFlowEditCustomFieldScreen
import com.bellenor.compose.screens.SignupGroupFlowEditDateOfBirthScreen
import com.bellenor.compose.screens.SignupGroupFlowEditNameScreen
import com.bellenor.compose.screens.SignupGroupFlowExistingMembersScreen
import com.bellenor.compose.screens.SignupGroupFlowExtraInfoScreen
import com.bellenor.compose.screens.SignupGroupFlowStartScreen
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowViewModel
import com.bellenor.view.helper.ToastHelper

/**
 * The view model shared by every step of the sign-up flow, kept in the SignupGroupFlowStart entry;
 * null once that entry has left the back stack.
 */
@Composable
private fun NavController.signupGroupFlowViewModel(): SignupGroupFlowViewModel? {
    // getBackStackEntry throws when no entry for the route is on the back stack, and runCatching
    // turns that into null. Using the entry as the store owner returns the instance the start
    // destination created, because viewModel() inside a composable destination defaults to that
    // destination's own entry.
    val owner = runCatching { getBackStackEntry<BellenorRoute.SignupGroupFlowStart>() }.getOrNull() ?: return null
    return viewModel(viewModelStoreOwner = owner)
}

/** Ends the flow with the group's name, which the launcher's success dialog shows. */
private fun NavController.finishSignup(viewModel: SignupGroupFlowViewModel) =
    finishHostActivity(Activity.RESULT_OK, Intent().putExtra("group_name", viewModel.state.value.groupInfo?.name))

/**
 * Shared by the step that submits without any extra information. On success the host activity
 * finishes with RESULT_OK and the group's name; on failure the error is toasted and the user stays
 * on the current step.
 */
private fun NavController.submitMembership(viewModel: SignupGroupFlowViewModel) {
    viewModel.submitMembership()
        .onSuccess { finishSignup(viewModel) }
        .onFailure { ToastHelper.toastError(it) }
}

/** Registers a step that needs the flow's view model; without it the step leaves. */
private inline fun <reified R : BellenorRoute> NavGraphBuilder.signupStep(
    navController: NavController,
    crossinline content: @Composable (NavBackStackEntry, SignupGroupFlowViewModel) -> Unit,
) {
    // The function is inline so that R stays reified; composable<R> needs the concrete route type
    // to register the typed destination.
    composable<R> { entry ->
        val viewModel = navController.signupGroupFlowViewModel()
        // A null here means the start entry is gone, so the step draws nothing and leaves.
        if (viewModel == null) {
            navController.popBackOrFinish()
        } else {
            content(entry, viewModel)
        }
    }
}

/**
 * Joining a group with its code: enter or resolve the code, fill in the member's details, match an
 * existing member or add extra information, then request membership.
 */
fun NavGraphBuilder.signupGroupFlowGraph(navController: NavController) {
    // The first argument of onGroupFound is ignored. Only the code is forwarded, together with a
    // fixed entrance label that later reaches initialize.
    composable<BellenorRoute.EnterGroupCode> {
        EnterGroupCodeScreen(
            onGroupFound = { _, code ->
                navController.bellenorNavigate(BellenorRoute.SignupGroupFlowStart(code, "Enter group code"))
            },
            onBack = { navController.popBackOrFinish() },
        )
    }
    // This destination is where the flow's view model is created, and it is the owner that every
    // signupStep looks up later.
    composable<BellenorRoute.SignupGroupFlowStart> { entry ->
        val route = entry.toRoute<BellenorRoute.SignupGroupFlowStart>()
        val viewModel = viewModel<SignupGroupFlowViewModel>()
        // Both route arguments are nullable. The screen and initialize receive an empty string
        // when an argument is absent.
        val code = route.groupCode.orEmpty()
        val entrance = route.entrance.orEmpty()
        // The two buttons differ only in the boolean given to initialize and to the basic-info
        // route. That boolean becomes isGuardianSignup. A group that onGroupResolved primed is
        // read back from state.groupInfo, so it carries into initialize.
        SignupGroupFlowStartScreen(
            signupCode = code,
            entrance = entrance,
            onPrimaryClick = {
                viewModel.initialize(code, entrance, false, viewModel.state.value.groupInfo)
                navController.bellenorNavigate(BellenorRoute.SignupGroupFlowBasicInfo(code, entrance, false))
            },
            onSecondaryClick = {
                viewModel.initialize(code, entrance, true, viewModel.state.value.groupInfo)
                navController.bellenorNavigate(BellenorRoute.SignupGroupFlowBasicInfo(code, entrance, true))
            },
            onGroupResolved = { info -> viewModel.primeGroupInfo(code, entrance, info) },
            onBack = { navController.popBackOrFinish() },
        )
    }
    // The route's isGuardianSignup controls showAllInviteOptions. It is also passed on as forChild
    // to existing members and as showContactSections to extra info. Country and nationality share
    // one picker route and differ only by its boolean.
    signupStep<BellenorRoute.SignupGroupFlowBasicInfo>(navController) { entry, viewModel ->
        val route = entry.toRoute<BellenorRoute.SignupGroupFlowBasicInfo>()
        SignupGroupFlowBasicInfoScreen(
            groupId = route.signupCode,
            token = route.entrance,
            showAllInviteOptions = route.isGuardianSignup,
            viewModel = viewModel,
            onNavigateExistingMembers = {
                navController.bellenorNavigate(BellenorRoute.SignupGroupFlowExistingMembers(route.isGuardianSignup))
            },
            onNavigateExtraInfo = {
                navController.bellenorNavigate(BellenorRoute.SignupGroupFlowExtraInfo(route.isGuardianSignup))
            },
            onNavigateName = { navController.bellenorNavigate(BellenorRoute.SignupGroupFlowEditName) },
            onNavigateDateOfBirth = { navController.bellenorNavigate(BellenorRoute.SignupGroupFlowEditDateOfBirth) },
            onNavigateAddress = { navController.bellenorNavigate(BellenorRoute.SignupGroupFlowEditAddress) },
            onNavigateGender = { title -> navController.bellenorNavigate(BellenorRoute.SignupGroupFlowSelectGender(title)) },
            onNavigateCountry = { title ->
                navController.bellenorNavigate(BellenorRoute.SignupGroupFlowSelectCountry(title, false))
            },
            onNavigateNationality = { title ->
                navController.bellenorNavigate(BellenorRoute.SignupGroupFlowSelectCountry(title, true))
            },
            onNavigateCustomField = { fieldId ->
                navController.bellenorNavigate(BellenorRoute.SignupGroupFlowEditCustomField(fieldId))
            },
            onHideContactInfoChanged = { viewModel.updateHideContactInfo(it) },
            onSubmitted = { navController.finishSignup(viewModel) },
            onSubmitError = { ToastHelper.toastError(it) },
            onBack = { navController.popBackOrFinish() },
        )
    }
    // Picking a member goes to the bind step with that member's list index. Otherwise
    // onExtraInfoRequired chooses between the extra-info step and submitting straight away.
    signupStep<BellenorRoute.SignupGroupFlowExistingMembers>(navController) { entry, viewModel ->
        SignupGroupFlowExistingMembersScreen(
            model = viewModel,
            forChild = entry.toRoute<BellenorRoute.SignupGroupFlowExistingMembers>().forChild,
            onSelectMember = { index ->
                navController.bellenorNavigate(BellenorRoute.SignupGroupFlowBindExistingMember(index))
            },
            onExtraInfoRequired = { required ->
                if (required) {
                    // Reads the guardian flag from the shared state, not from this step's forChild
                    // argument.
                    navController.bellenorNavigate(BellenorRoute.SignupGroupFlowExtraInfo(viewModel.state.value.isGuardianSignup))
                } else {
                    navController.submitMembership(viewModel)
                }
            },
            onBack = { navController.popBackStack() },
        )
    }
    // The index comes from onSelectMember on the existing-members step.
    signupStep<BellenorRoute.SignupGroupFlowBindExistingMember>(navController) { entry, viewModel ->
        SignupGroupFlowBindExistingMemberScreen(
            selectedIndex = entry.toRoute<BellenorRoute.SignupGroupFlowBindExistingMember>().index,
            viewModel = viewModel,
            onSignupGroupFlowMemberSubmitted = { navController.finishSignup(viewModel) },
            onUnhandledError = { ToastHelper.toastError(it) },
            onBack = { navController.popBackStack() },
        )
    }
    signupStep<BellenorRoute.SignupGroupFlowExtraInfo>(navController) { entry, viewModel ->
        SignupGroupFlowExtraInfoScreen(
            model = viewModel,
            showContactSections = entry.toRoute<BellenorRoute.SignupGroupFlowExtraInfo>().showContactSections,
            onChildContactClick = { navController.bellenorNavigate(BellenorRoute.SignupGroupFlowEditChildContact) },
            onHideContactInfoChanged = { viewModel.updateHideContactInfo(it) },
            onSubmitSuccess = { navController.finishSignup(viewModel) },
            onSubmitFailure = { ToastHelper.toastError(it) },
            onBack = { navController.popBackStack() },
        )
    }
    // These edit steps pass no result back through navigation. Each screen writes into the shared
    // view model, and the previous step sees the change through its state.
    signupStep<BellenorRoute.SignupGroupFlowEditName>(navController) { _, viewModel ->
        SignupGroupFlowEditNameScreen(model = viewModel, onBack = { navController.popBackStack() })
    }
    signupStep<BellenorRoute.SignupGroupFlowEditDateOfBirth>(navController) { _, viewModel ->
        SignupGroupFlowEditDateOfBirthScreen(model = viewModel, onNavigateBack = { navController.popBackStack() })
    }
    signupStep<BellenorRoute.SignupGroupFlowEditAddress>(navController) { _, viewModel ->
        SignupGroupFlowEditAddressScreen(groupFlowViewModel = viewModel, onBackClicked = { navController.popBackStack() })
    }
    signupStep<BellenorRoute.SignupGroupFlowEditChildContact>(navController) { _, viewModel ->
        SignupGroupFlowEditChildContactScreen(model = viewModel, onBack = { navController.popBackStack() })
    }
    // fieldId selects which custom field of the shared state the screen edits.
    signupStep<BellenorRoute.SignupGroupFlowEditCustomField>(navController) { entry, viewModel ->
        SignupGroupFlowEditCustomFieldScreen(
            model = viewModel,
            fieldId = entry.toRoute<BellenorRoute.SignupGroupFlowEditCustomField>().fieldId,
            onBack = { navController.popBackStack() },
        )
    }
    // The state is collected so that the current gender is shown as selected. Choosing a gender
    // writes it and pops; back pops without writing anything.
    signupStep<BellenorRoute.SignupGroupFlowSelectGender>(navController) { entry, viewModel ->
        val state by viewModel.state.collectAsState()
        SelectGenderForResultScreen(
            gender = state.gender,
            title = entry.toRoute<BellenorRoute.SignupGroupFlowSelectGender>().title,
            onGenderSelected = {
                viewModel.updateGender(it)
                navController.popBackStack()
            },
            onBackClicked = { navController.popBackStack() },
        )
    }
    // A single route serves both pickers. For example, isNationality = true preselects
    // state.nationality and stores the tapped country's alphaCode through updateNationality; false
    // uses country and updateCountry.
    signupStep<BellenorRoute.SignupGroupFlowSelectCountry>(navController) { entry, viewModel ->
        val route = entry.toRoute<BellenorRoute.SignupGroupFlowSelectCountry>()
        val state by viewModel.state.collectAsState()
        SelectCountryScreen(
            selectedCountryCode = if (route.isNationality) state.nationality else state.country,
            title = route.title,
            onCountrySelected = { country, _ ->
                if (route.isNationality) viewModel.updateNationality(country.alphaCode) else viewModel.updateCountry(country.alphaCode)
                navController.popBackStack()
            },
            onBack = { navController.popBackStack() },
        )
    }
}
