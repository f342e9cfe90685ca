/*
 * Builds the navigation graph a signed-out user walks through: get started, choose sign-in or
 * sign-up, verify codes including two-factor steps, set up a profile, and optionally assemble a
 * first group. Screens are wired through callbacks that push typed BellenorRoute destinations, and
 * every exit to home runs through openHomeAfterTerms, which picks the home tab, attaches the
 * onboarding result and finishes the host activity. OnboardingViewModel and CreateGroupViewModel
 * are scoped to the host activity, so the group built over several steps outlives each
 * destination. Picker screens hand their choice back through a back stack entry's saved state.
 */
package com.bellenor.compose.nav

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.bellenor.compose.components.alert.VerificationType
import com.bellenor.compose.screens.SelectTimezoneScreen
import com.bellenor.compose.screens.onboarding.CreateAccountStep1Screen
import com.bellenor.compose.screens.onboarding.CreateGroupAlmostDoneScreen
import com.bellenor.compose.screens.onboarding.CreateGroupInputDetailScreen
import com.bellenor.compose.screens.onboarding.GetStartedScreen
import com.bellenor.compose.screens.onboarding.InputGroupNameScreen
import com.bellenor.compose.screens.onboarding.LoginScreen
import com.bellenor.compose.screens.onboarding.NewGroupsDisabledScreen
import com.bellenor.compose.screens.onboarding.OnboardingMethodScreen
import com.bellenor.compose.screens.onboarding.SelectGroupActivityTypeScreen
import com.bellenor.compose.screens.onboarding.SelectGroupAgeScreen
import com.bellenor.compose.screens.onboarding.SelectOrganizationTypeScreen
import com.bellenor.compose.screens.onboarding.SetupProfileBirthDateScreen
import com.bellenor.compose.screens.onboarding.SetupProfileNameScreen
import com.bellenor.compose.screens.onboarding.SetupProfilePhotoScreen
import com.bellenor.compose.screens.onboarding.SetupProfileTimeZoneScreen
import com.bellenor.compose.screens.onboarding.goOnAfterProfile
import com.bellenor.compose.screens.verify.VerifyTfaToLoginScreen
import com.bellenor.compose.screens.verify.VerifyTfaToRegisterScreen
import com.bellenor.compose.screens.verify.VerifyToRegisterScreen
import com.bellenor.model.OnBoardingEntrance
import com.bellenor.model.pojo.Country
import com.bellenor.sdk.domain.model.auth.RegistrationResult
import com.bellenor.view.activities.flows.CreateGroupFlow
import com.bellenor.vm.CreateGroupViewModel
import com.bellenor.vm.OnboardingViewModel
import com.bellenor.compose.screens.onboarding.AcceptTermsScreen
import com.bellenor.model.OnboardingResult
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.ui.navigation.putEnum
import com.bellenor.view.helper.IntentHelper

/**
 * Used where a close, logout or dead end should leave onboarding without opening home; a null
 * activity makes it a no-op.
 */
internal fun finishActivity(activity: Activity?) {
    activity?.finish()
}

/**
 * Maps how onboarding ended to a home tab: the four group-related results open the groups tab, and
 * any other result, null included, falls to UNDEFINED. For example GROUP_CREATED gives GROUPS,
 * while no result gives UNDEFINED. Both the terms screen and openHome end here.
 */
internal fun openHomeAfterTerms(terms: BellenorRoute.AcceptTerms, activity: Activity?) {
    val onboardingResult = terms.onboardingResult
    val groupId = terms.groupId
    val homePageType = when (onboardingResult) {
        OnboardingResult.SWITCH_TO_GROUPS_TAB,
        OnboardingResult.GROUP_CREATED,
        OnboardingResult.BACKEND_DISALLOW_TO_CREATE_GROUP,
        OnboardingResult.AGE_NOT_ALLOW_TO_CREATE_GROUP,
        -> IntentHelper.HomePageType.GROUPS

        else -> IntentHelper.HomePageType.UNDEFINED
    }
    val intent: Intent = IntentHelper.createHomeIntent(activity, homePageType)
    // The result rides on the home intent under Keys.EXTRA_ONBOARDING_RESULT so the home side can
    // tell how onboarding ended.
    intent.putEnum(Keys.EXTRA_ONBOARDING_RESULT, onboardingResult)

    // A null or empty group id adds no extra; otherwise the id goes under the literal key
    // "group_gid".
    if (!groupId.isNullOrEmpty()) {
        intent.putExtra("group_gid", groupId)
    }

    // Home is started before this activity finishes, so onboarding leaves the task; with a null
    // activity both calls are skipped.
    activity?.startActivity(intent)
    activity?.finish()
}

/**
 * The route's group id and onboarding result are decoded once here and carried to home on
 * acceptance, while logging out only finishes the activity; the version to accept comes from the
 * profile held by SessionManager.
 */
@Composable
internal fun AnimatedContentScope.acceptTermsContent(entry: NavBackStackEntry) {
    val activity = LocalActivity.current
    val terms = entry.toRoute<BellenorRoute.AcceptTerms>()
    AcceptTermsScreen(
        tosVersion = SessionManager.myProfile.tosVersion,
        onAccepted = { openHomeAfterTerms(terms, activity) },
        onLoggedOut = { finishActivity(activity) },
    )
}

/** View models shared by the whole onboarding flow live in the host activity. */
@Composable
private inline fun <reified VM : androidx.lifecycle.ViewModel> activityViewModel(): VM =
    viewModel(viewModelStoreOwner = LocalActivity.current as ComponentActivity)

/** Leaves onboarding for the home screen, passing on how onboarding ended. */
private fun openHome(activity: Activity?, onboardingResult: OnboardingResult? = null, groupId: String? = null) {
    // The AcceptTerms route is only a carrier for the group id and result here, with the group id
    // first; nothing navigates to it, it just feeds openHomeAfterTerms.
    openHomeAfterTerms(BellenorRoute.AcceptTerms(groupId, onboardingResult), activity)
}

/**
 * After a sign-up's code (and its two-factor code): the profile set-up for a new account or one without a name; an
 * existing account goes on as the onboarding does after the set-up.
 */
private fun NavController.goOnAfterRegistration(
    result: RegistrationResult?,
    entrance: OnBoardingEntrance,
    model: OnboardingViewModel,
    activity: Activity?,
) {
    // Only a non-null result explicitly marked as an existing account skips set-up. A null result,
    // such as a failed cast in the two-factor step, counts as new and opens the name step with the
    // same entrance. A group handed back by goOnAfterProfile reaches home only as its id.
    if (result?.isNewAccount == false) {
        goOnAfterProfile(model, { onboardingResult, group -> openHome(activity, onboardingResult, group?.id) }, null)
    } else {
        bellenorNavigate(BellenorRoute.SetupProfileName(entrance))
    }
}

/**
 * Start of the app for a signed-out user: get started, sign in or sign up, set up the profile, and
 * optionally create a first group.
 */
fun NavGraphBuilder.onboardingGraph(navController: NavController) {
    // Back here finishes the activity rather than popping the stack.
    composable<BellenorRoute.GetStarted> {
        val activity = LocalActivity.current
        GetStartedScreen(
            onGetStarted = { navController.bellenorNavigate(BellenorRoute.OnboardingMethod) },
            onAutoGoLogin = { navController.bellenorNavigate(BellenorRoute.Login) },
            onBack = { finishActivity(activity) },
        )
    }
    // Three ways on: joining a group starts sign-up with the JOIN_GROUP entrance, signing in opens
    // Login, and a new group starts the create-group steps with the ONBOARDING entrance.
    composable<BellenorRoute.OnboardingMethod> {
        val activity = LocalActivity.current
        OnboardingMethodScreen(
            onJoinExistingGroup = {
                navController.bellenorNavigate(BellenorRoute.CreateAccountStep1(entrance = OnBoardingEntrance.JOIN_GROUP))
            },
            onSignIn = { navController.bellenorNavigate(BellenorRoute.Login) },
            onSetNewGroup = {
                navController.bellenorNavigate(BellenorRoute.SelectOrganizationType(CreateGroupFlow.Entrance.ONBOARDING))
            },
            // Back on this screen while signed in: onboarding is over.
            onResumed = { openHome(activity) },
            onBack = { navController.popBackOrFinish() },
        )
    }
    composable<BellenorRoute.Login> { entry ->
        val activity = LocalActivity.current
        // A country picked on SelectCountryForResult is read from this entry's saved state under
        // "country"; until one is picked it is null and the screen gets no calling code.
        val country = entry.savedStateHandle.get<Country>("country")
        LoginScreen(
            selectedCallingCode = country?.callingCode,
            onCallingCodeClick = { navController.bellenorNavigate(BellenorRoute.SelectCountryForResult()) },
            onTwoFactorRequired = { identifier, token, phoneNumber ->
                navController.bellenorNavigate(
                    BellenorRoute.ValidateCode(VerificationType.TFA_LOGIN, identifier.value, token, phoneNumber),
                )
            },
            onForgotPassword = { phoneNumber, email ->
                navController.bellenorNavigate(BellenorRoute.ForgotPassword(true, phoneNumber, email))
            },
            onLoggedIn = { openHome(activity) },
            onBack = { navController.popBackOrFinish() },
        )
    }
    // Serves both two-factor cases: TFA_REGISTER verifies a sign-up, and any other type a sign-in.
    // Both builders of this route pass identifier, token and phone number in the same order.
    composable<BellenorRoute.ValidateCode> { entry ->
        val route = entry.toRoute<BellenorRoute.ValidateCode>()
        val activity = LocalActivity.current
        // When the identifier cannot be restored the lambda returns early and the destination
        // draws nothing.
        val identifier = navController.rememberRouteUserIdentifierOrExit(route.identifier) ?: return@composable
        if (route.verificationType == VerificationType.TFA_REGISTER) {
            val onboardingViewModel = activityViewModel<OnboardingViewModel>()
            // The token is passed as the header and the phone number as the subtitle, empty when
            // absent. Input is cast to RegistrationResult, so any other value reaches
            // goOnAfterRegistration as null and is treated as a new account.
            VerifyTfaToRegisterScreen(
                identifier = identifier,
                header = route.authToken,
                subtitle = route.tfaPhoneNumber.orEmpty(),
                entrance = OnBoardingEntrance.JOIN_GROUP,
                onInput = { navController.goOnAfterRegistration(it as? RegistrationResult, OnBoardingEntrance.JOIN_GROUP, onboardingViewModel, activity) },
                onSuccess = { navController.popBackOrFinish() },
            )
        } else {
            // For sign-in the token is the subtitle, and the title falls back to the raw
            // identifier when no phone number came with the route; success goes straight home.
            VerifyTfaToLoginScreen(
                identifier = identifier,
                subtitle = route.authToken,
                tfaTitle = route.tfaPhoneNumber ?: route.identifier,
                onSuccess = { openHome(activity) },
                onIdentifierSelected = { navController.popBackOrFinish() },
                onVerified = { navController.popBackOrFinish() },
            )
        }
    }
    composable<BellenorRoute.CreateAccountStep1> { entry ->
        val step = entry.toRoute<BellenorRoute.CreateAccountStep1>()
        val country = entry.savedStateHandle.get<Country>("country")
        // Registering without a phone pushes a second entry of this same route: a copy holding the
        // typed name, email and password with registerWithoutPhone set. A finished registration
        // moves to code entry with the returned identifier and the same entrance.
        CreateAccountStep1Screen(
            step = step,
            viewModel = activityViewModel<OnboardingViewModel>(),
            initialCallingCode = country?.callingCode,
            onRegisterWithoutPhone = { firstName, lastName, email, password ->
                navController.bellenorNavigate(
                    step.copy(firstName = firstName, lastName = lastName, email = email, password = password, registerWithoutPhone = true),
                )
            },
            onCallingCodeClick = { navController.bellenorNavigate(BellenorRoute.SelectCountryForResult()) },
            onRegistered = { _, response ->
                navController.bellenorNavigate(BellenorRoute.ValidateCodeToRegister(response.identifier.value, step.entrance))
            },
            onBack = { navController.popBackOrFinish() },
        )
    }
    composable<BellenorRoute.ValidateCodeToRegister> { entry ->
        val route = entry.toRoute<BellenorRoute.ValidateCodeToRegister>()
        val activity = LocalActivity.current
        val identifier = navController.rememberRouteUserIdentifierOrExit(route.identifier) ?: return@composable
        // A route without an entrance is treated as joining a group, so the profile steps still
        // receive one.
        val entrance = route.entrance ?: OnBoardingEntrance.JOIN_GROUP
        val onboardingViewModel = activityViewModel<OnboardingViewModel>()
        // onVerified does nothing; the flow moves on only through the two-factor callback, which
        // opens ValidateCode as TFA_REGISTER, or through the registration result.
        VerifyToRegisterScreen(
            model = onboardingViewModel,
            identifier = identifier,
            initialCode = null,
            entrance = entrance,
            onVerified = {},
            onTwoFactorRequired = { tfaIdentifier, phoneNumber, token ->
                navController.bellenorNavigate(
                    BellenorRoute.ValidateCode(VerificationType.TFA_REGISTER, tfaIdentifier.value, token, phoneNumber),
                )
            },
            onRegistrationResult = { navController.goOnAfterRegistration(it, entrance, onboardingViewModel, activity) },
            onBack = { navController.popBackOrFinish() },
        )
    }
    // The entrance chosen at sign-up travels through every profile step's route.
    composable<BellenorRoute.SetupProfileName> { entry ->
        val route = entry.toRoute<BellenorRoute.SetupProfileName>()
        SetupProfileNameScreen(
            route = route,
            viewModel = activityViewModel<OnboardingViewModel>(),
            onNext = { navController.bellenorNavigate(BellenorRoute.SetupProfilePhoto(route.entrance)) },
        )
    }
    composable<BellenorRoute.SetupProfilePhoto> { entry ->
        val route = entry.toRoute<BellenorRoute.SetupProfilePhoto>()
        SetupProfilePhotoScreen(
            route = route,
            model = activityViewModel<OnboardingViewModel>(),
            // Only US users pick a time zone; the country spans several.
            onContinue = { isUSUser ->
                navController.bellenorNavigate(
                    if (isUSUser) BellenorRoute.SetupProfileTimeZone(route.entrance) else BellenorRoute.SetupProfileBirthDate(route.entrance),
                )
            },
            onBack = { navController.popBackOrFinish() },
        )
    }
    composable<BellenorRoute.SetupProfileTimeZone> { entry ->
        val route = entry.toRoute<BellenorRoute.SetupProfileTimeZone>()
        // A time zone picked on SelectTimeZone comes back in this entry's saved state under
        // Keys.EXTRA_TIMEZONE_ID and is null until then.
        SetupProfileTimeZoneScreen(
            route = route,
            selectedTimezoneId = entry.savedStateHandle.get<String>(Keys.EXTRA_TIMEZONE_ID),
            viewModel = activityViewModel<OnboardingViewModel>(),
            onTimeZoneSelected = { navController.bellenorNavigate(BellenorRoute.SelectTimeZone) },
            onNext = { navController.bellenorNavigate(BellenorRoute.SetupProfileBirthDate(route.entrance)) },
            onBack = { navController.popBackOrFinish() },
        )
    }
    // The pick is written into the entry below before popping, while previousBackStackEntry still
    // points at it; without such an entry the write is skipped and only the pop happens.
    composable<BellenorRoute.SelectTimeZone> {
        SelectTimezoneScreen(
            onTimezoneSelected = { timezoneId, _ ->
                navController.previousBackStackEntry?.savedStateHandle?.set(Keys.EXTRA_TIMEZONE_ID, timezoneId)
                navController.popBackStack()
            },
            onBackClicked = { navController.popBackOrFinish() },
        )
    }
    composable<BellenorRoute.SetupProfileBirthDate> { entry ->
        val activity = LocalActivity.current
        // A null result finishes onboarding without opening home; otherwise home opens with the
        // result and the group's id, if any.
        SetupProfileBirthDateScreen(
            date = entry.toRoute<BellenorRoute.SetupProfileBirthDate>(),
            model = activityViewModel<OnboardingViewModel>(),
            onResult = { result, group -> if (result == null) finishActivity(activity) else openHome(activity, result, group?.id) },
            onBack = { navController.popBackOrFinish() },
        )
    }
    // The organization type goes both into the activity-scoped CreateGroupViewModel, where the
    // activity step reads it when building the age route, and into the next route.
    // isFromOnboarding is true only for the ONBOARDING entrance.
    composable<BellenorRoute.SelectOrganizationType> { entry ->
        val activity = LocalActivity.current
        val route = entry.toRoute<BellenorRoute.SelectOrganizationType>()
        val createGroupViewModel = activityViewModel<CreateGroupViewModel>()
        SelectOrganizationTypeScreen(
            type = route,
            onTypeSelected = { type ->
                createGroupViewModel.updateGroup { copy(organizationType = type) }
                navController.bellenorNavigate(
                    BellenorRoute.InputGroupName(type, route.entrance, route.entrance == CreateGroupFlow.Entrance.ONBOARDING),
                )
            },
            onDismiss = { finishActivity(activity) },
            onBack = { navController.popBackOrFinish() },
        )
    }
    composable<BellenorRoute.InputGroupName> { entry ->
        val activity = LocalActivity.current
        val route = entry.toRoute<BellenorRoute.InputGroupName>()
        InputGroupNameScreen(
            name = route,
            model = activityViewModel<CreateGroupViewModel>(),
            onNext = { navController.bellenorNavigate(BellenorRoute.SelectGroupActivity(entrance = route.entrance)) },
            onBack = { navController.popBackOrFinish() },
            onClose = { finishActivity(activity) },
        )
    }
    composable<BellenorRoute.SelectGroupActivity> { entry ->
        val route = entry.toRoute<BellenorRoute.SelectGroupActivity>()
        val createGroupViewModel = activityViewModel<CreateGroupViewModel>()
        // For a new group the chosen activity is stored, then the age step opens with no group or
        // age yet and the stored organization type.
        SelectGroupActivityTypeScreen(
            route = route,
            onActivitySelected = { activity ->
                // An existing group was changed by the screen itself.
                if (!route.groupId.isNullOrEmpty()) {
                    // Returning here leaves the create-group view model untouched and opens no age
                    // step.
                    navController.popBackOrFinish()
                    return@SelectGroupActivityTypeScreen
                }
                createGroupViewModel.updateGroup { copy(activity = activity) }
                navController.bellenorNavigate(
                    BellenorRoute.SelectGroupAge(
                        groupId = null,
                        selectedAge = null,
                        entrance = route.entrance,
                        organizationType = createGroupViewModel.group.organizationType,
                        isFromOnboarding = route.entrance == CreateGroupFlow.Entrance.ONBOARDING,
                    ),
                )
            },
            onBack = { navController.popBackOrFinish() },
        )
    }
    composable<BellenorRoute.SelectGroupAge> { entry ->
        val activity = LocalActivity.current
        val route = entry.toRoute<BellenorRoute.SelectGroupAge>()
        val createGroupViewModel = activityViewModel<CreateGroupViewModel>()
        // Two ways forward: onNext with a group id means the group exists and goes home as
        // GROUP_CREATED, while onAgeGroupSelected carries the assembled group's name to the
        // almost-done step. A refused creation opens NewGroupsDisabled, and a type change just
        // pops back.
        SelectGroupAgeScreen(
            route = route,
            createGroupVM = createGroupViewModel,
            onTypeChanged = { navController.popBackOrFinish() },
            onNext = { groupId -> openHome(activity, OnboardingResult.GROUP_CREATED, groupId) },
            onCreateGroupForbidden = { navController.bellenorNavigate(BellenorRoute.NewGroupsDisabled) },
            // Signed-out users create the group after signing up.
            onAgeGroupSelected = {
                navController.bellenorNavigate(BellenorRoute.CreateGroupAlmostDone(createGroupViewModel.group.name, route.entrance))
            },
            onClose = { finishActivity(activity) },
            onBack = { navController.popBackOrFinish() },
        )
    }
    composable<BellenorRoute.CreateGroupAlmostDone> { entry ->
        val createGroupViewModel = activityViewModel<CreateGroupViewModel>()
        val onboardingViewModel = activityViewModel<OnboardingViewModel>()
        // Both view models belong to the host activity, so the group assembled over the earlier
        // steps can be handed over before sign-up starts with the CREATE_GROUP entrance.
        CreateGroupAlmostDoneScreen(
            route = entry.toRoute<BellenorRoute.CreateGroupAlmostDone>(),
            onNext = {
                // The group is created once the new account's profile is set up.
                onboardingViewModel.pendingCreatedGroup = createGroupViewModel.group
                navController.bellenorNavigate(BellenorRoute.CreateAccountStep1(entrance = OnBoardingEntrance.CREATE_GROUP))
            },
            onBack = { navController.popBackOrFinish() },
        )
    }
    composable<BellenorRoute.CreateGroupInputDetail> { entry ->
        val activity = LocalActivity.current
        // A created group goes home as GROUP_CREATED with its id; a refusal opens
        // NewGroupsDisabled.
        CreateGroupInputDetailScreen(
            route = entry.toRoute<BellenorRoute.CreateGroupInputDetail>(),
            model = activityViewModel<CreateGroupViewModel>(),
            onGroupCreated = { groupId -> openHome(activity, OnboardingResult.GROUP_CREATED, groupId) },
            onCreateGroupNotAllowed = { navController.bellenorNavigate(BellenorRoute.NewGroupsDisabled) },
            onBack = { navController.popBackOrFinish() },
        )
    }
    composable<BellenorRoute.NewGroupsDisabled> {
        val activity = LocalActivity.current
        // Registering here finishes the activity without opening home.
        NewGroupsDisabledScreen(
            model = activityViewModel<CreateGroupViewModel>(),
            onRegistered = { finishActivity(activity) },
            onBackClick = { navController.popBackOrFinish() },
        )
    }
    // Terms acceptance turns the route's result and group id into the home intent.
    composable<BellenorRoute.AcceptTerms> { entry -> acceptTermsContent(entry) }
}
