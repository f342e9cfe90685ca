/*
 * Builds the Compose navigation destinations for the payout account setup flow, and the
 * password-reset, phone-binding and two-factor verification steps of the settings area. Each
 * destination reads its typed BellenorRoute arguments from its back stack entry and renders a
 * screen. It turns that screen's callbacks into navigate, pop or finish calls on the
 * NavController. Several payout screens share one EditingPayoutAccountViewModel held by an earlier
 * back stack entry, found through SharedViewModelRouteCandidate lookups; when that entry is
 * missing, the destination logs an error and renders nothing. Results travel backwards through
 * savedStateHandle keys, or through the activity result when there is nothing to pop back to.
 */
package com.bellenor.compose.nav

import android.app.Activity
import android.content.Intent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.cache
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navDeepLink
import androidx.navigation.toRoute
import com.bellenor.compose.screens.AddEmailScreen
import com.bellenor.compose.screens.AddPayoutAccountMissingInfoScreen
import com.bellenor.compose.screens.BindPhoneNumberScreen
import com.bellenor.compose.screens.ChangePasswordScreen
import com.bellenor.compose.screens.CommentPushNotificationsScreen
import com.bellenor.compose.screens.ContactInformationScreen
import com.bellenor.compose.screens.CreatePayoutAccountFlow1Screen
import com.bellenor.compose.screens.CreatePayoutAccountFlow2Screen
import com.bellenor.compose.screens.CreatePayoutAccountFlow3Screen
import com.bellenor.compose.screens.ComposePayoutExtraOwnerScreen
import com.bellenor.compose.screens.EditProfileScreen
import com.bellenor.compose.screens.EnableTfaScreen
import com.bellenor.compose.screens.ExportPayoutsScreen
import com.bellenor.compose.screens.GroupPushSettingsDetailScreen
import com.bellenor.compose.screens.GroupPushSettingsOverviewScreen
import com.bellenor.compose.screens.LicensesScreen
import com.bellenor.compose.screens.PickNewPrimaryEmailScreen
import com.bellenor.compose.screens.PushNotificationsScreen
import com.bellenor.compose.screens.SelectPayoutCountryScreen
import com.bellenor.compose.screens.SelectPayoutScheduleScreen
import com.bellenor.compose.screens.TfaChangedDialog
import com.bellenor.compose.screens.VerifyEmailDialog
import com.bellenor.compose.screens.ViewPayoutAccountScreen
import com.bellenor.compose.screens.verify.VerifyPhoneNumberScreen
import com.bellenor.compose.screens.verify.VerifyTfaToResetPwdScreen
import com.bellenor.compose.screens.verify.VerifyToEnableDisableTfaScreen
import com.bellenor.compose.screens.verify.VerifyToResetPwdScreen
import com.bellenor.model.TwoFactorAuthType
import com.bellenor.model.pojo.Country
import com.bellenor.sdk.domain.model.auth.ExpiableToken
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.sdk.domain.model.payout.PayoutCountry
import com.bellenor.sdk.ui.viewmodel.payout.EditingPayoutAccountViewModel
import com.bellenor.vm.TfaViewModel

/**
 * Tries the candidates in array order and returns the first non-null owner that resolve gives for
 * this controller. When no candidate resolves, it logs the candidate names and the current route
 * and returns null. Callers then skip drawing their screen.
 */
@Composable
private fun rememberSharedOwner(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    candidates: Array<SharedViewModelRouteCandidate>,
): ViewModelStoreOwner? {
    // The key is built from the joined names rather than the array. Callers build a new array on
    // every recomposition, and changed() compares arrays by identity, so the array itself would
    // count as changed each time. For example, one Flow1 candidate always gives the key
    // "CreatePayoutAccountFlow1".
    val candidateKey = candidates.joinToString(separator = "|", transform = SharedViewModelRouteCandidate::name)
    // Remembered per entry and candidate set; a failed lookup is not stored, so it is retried later
    return currentComposer.cache(currentComposer.changed(backStackEntry) or currentComposer.changed(candidateKey)) {
        val resolvedOwner =
            candidates.firstNotNullOfOrNull { candidate ->
                candidate.resolve(navController)
            }
        if (resolvedOwner == null) {
            val candidateLabel =
                candidates.joinToString(
                    transform = SharedViewModelRouteCandidate::name,
                )
            // The log joins names with the default ", " separator, not the "|" used for the key.
            // The route shown is the controller's current entry, not the backStackEntry passed in.
            navigationLogger.error(
                "Cannot resolve shared ViewModel owner from candidates: " +
                    candidateLabel +
                    " | route: " +
                    navController.currentBackStackEntry?.destination?.route,
            )
            // cache is inline, so this return leaves rememberSharedOwner itself and never reaches
            // the store step.
            return null
        }
        resolvedOwner
    }
}

/**
 * Gets EditingPayoutAccountViewModel from the resolved owner's store, so every destination that
 * resolves to the same entry shares one instance. It returns null when no owner is found.
 */
@Composable
private fun rememberEditingViewModel(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    candidates: Array<SharedViewModelRouteCandidate>,
): EditingPayoutAccountViewModel? {
    val owner =
        rememberSharedOwner(
            navController = navController,
            backStackEntry = backStackEntry,
            candidates = candidates,
        ) ?: return null
    // With an explicit owner, viewModel creates the model on the first call and hands back the
    // stored instance after that, for as long as that entry lives.
    return viewModel(viewModelStoreOwner = owner)
}

/**
 * isCreation decides which entry's store holds the model: CreatePayoutAccountFlow1 during
 * creation, AddPayoutAccountMissingInfo otherwise. isEdit is forwarded as replaceExisting. For
 * example, Flow3's edit action sends isCreation=true and isEdit=true, so the editor uses the
 * Flow1-scoped model and replaces an existing owner.
 */
internal fun NavGraphBuilder.editPayoutExtraOwnerDestination(navController: NavController) {
    composable<BellenorRoute.EditPayoutExtraOwner> { backStackEntry ->
        val route = backStackEntry.toRoute<BellenorRoute.EditPayoutExtraOwner>()
        val viewModel: EditingPayoutAccountViewModel =
            if (route.isCreation) {
                rememberEditingViewModel(
                    navController = navController,
                    backStackEntry = backStackEntry,
                    candidates =
                        arrayOf(
                            SharedViewModelRouteCandidate(
                                name = BellenorRoute.CreatePayoutAccountFlow1::class.simpleName ?: "UnknownRoute",
                            ) { controller -> controller.getBackStackEntry<BellenorRoute.CreatePayoutAccountFlow1>() },
                        ),
                )
            } else {
                rememberEditingViewModel(
                    navController = navController,
                    backStackEntry = backStackEntry,
                    candidates =
                        arrayOf(
                            SharedViewModelRouteCandidate(
                                name = BellenorRoute.AddPayoutAccountMissingInfo::class.simpleName ?: "UnknownRoute",
                            ) { controller -> controller.getBackStackEntry<BellenorRoute.AddPayoutAccountMissingInfo>() },
                        ),
                )
            } ?: return@composable
        ComposePayoutExtraOwnerScreen(
            replaceExisting = route.isEdit,
            model = viewModel,
            onComplete = { navController.popBackStack() },
        )
    }
}

/**
 * The country picked on the select-country screen arrives in this entry's savedStateHandle under
 * "country". remove reads it and clears it, so it is non-null only on the first composition after
 * a pick. payoutId is always null here, and route.entrance is carried forward to Flow2.
 */
internal fun NavGraphBuilder.createPayoutAccountFlow1Destination(navController: NavController) {
    composable<BellenorRoute.CreatePayoutAccountFlow1> { backStackEntry ->
        val country =
            backStackEntry.savedStateHandle
                .remove<PayoutCountry>("country")
        val route = backStackEntry.toRoute<BellenorRoute.CreatePayoutAccountFlow1>()
        CreatePayoutAccountFlow1Screen(
            payoutId = null,
            selectedCountry = country,
            onCountrySelected = { selectedCountry ->
                navController.bellenorNavigate(BellenorRoute.CreatePayoutAccountSelectCountry(selectedCountryCode = selectedCountry?.countryCode))
            },
            onNext = {
                navController.bellenorNavigate(BellenorRoute.CreatePayoutAccountFlow2(route.entrance))
            },
            onBack = { navController.popBackOrFinish() },
        )
    }
}

/**
 * Uses the model scoped to the Flow1 entry. Submit opens the extra owner editor to add an owner
 * (isEdit=false), a dismiss request opens it to edit (isEdit=true), and the external action moves
 * on to Flow3 with the same entrance.
 */
internal fun NavGraphBuilder.createPayoutAccountFlow2Destination(navController: NavController) {
    composable<BellenorRoute.CreatePayoutAccountFlow2> { backStackEntry ->
        val viewModel: EditingPayoutAccountViewModel =
            rememberEditingViewModel(
                navController = navController,
                backStackEntry = backStackEntry,
                candidates =
                    arrayOf(
                        SharedViewModelRouteCandidate(
                            name = BellenorRoute.CreatePayoutAccountFlow1::class.simpleName ?: "UnknownRoute",
                        ) { controller -> controller.getBackStackEntry<BellenorRoute.CreatePayoutAccountFlow1>() },
                    ),
            ) ?: return@composable
        val route = backStackEntry.toRoute<BellenorRoute.CreatePayoutAccountFlow2>()
        CreatePayoutAccountFlow2Screen(
            id = route.entrance,
            model = viewModel,
            onSubmitted = {
                navController.bellenorNavigate(BellenorRoute.EditPayoutExtraOwner(isCreation = true, isEdit = false))
            },
            onDismissRequest = {
                navController.bellenorNavigate(BellenorRoute.EditPayoutExtraOwner(isCreation = true, isEdit = true))
            },
            onExternalAction = {
                navController.bellenorNavigate(BellenorRoute.CreatePayoutAccountFlow3(route.entrance))
            },
            onClose = { navController.popBackStack() },
        )
    }
}

/**
 * Resolves the shared owner inline instead of calling rememberSharedOwner, so a failed lookup
 * returns from this whole composable. The model is then read with the owner's default creation
 * extras when the owner provides them.
 */
@Composable
internal fun composeCreateAccountFlow3Screen(
    navController: NavController,
    animatedNavVisibilityScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
) {
    // The single candidate is the Flow1 entry. Flow1, Flow2, Flow3 and the extra owner editor in
    // creation mode therefore all use one model.
    val routeCandidates = arrayOf(sharedViewModelRouteCandidate<BellenorRoute.CreatePayoutAccountFlow1>())
    val candidateKey = routeCandidates.joinToString("|") { it.name }
    // The owner is only cached once resolved, so a later recomposition retries when none is found.
    val sharedVmOwner: ViewModelStoreOwner = currentComposer.cache(
        currentComposer.changed(backStackEntry) or currentComposer.changed(candidateKey)
    ) {
        routeCandidates.firstNotNullOfOrNull { it.resolve(navController) } ?: run {
            val candidateNames = routeCandidates.joinToString { it.name }
            val currentRoute = navController.currentBackStackEntry?.destination?.route
            navigationLogger.error("Cannot resolve shared ViewModel owner from candidates: $candidateNames | route: $currentRoute")
            // Because cache is inline, this return exits composeCreateAccountFlow3Screen: nothing
            // below runs and no owner is stored.
            return
        }
    }
    // With factory null, viewModel falls back to the owner's default factory. Extras drop to
    // CreationExtras.Empty only when the owner has no default factory.
    val editingVm: EditingPayoutAccountViewModel = viewModel(
        viewModelStoreOwner = sharedVmOwner,
        factory = null,
        extras = (sharedVmOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty,
    )
    val context = LocalContext.current
    val route: BellenorRoute.CreatePayoutAccountFlow3 = backStackEntry.toRoute<BellenorRoute.CreatePayoutAccountFlow3>()
    // On save, the account is first offered to PaymentSettings under
    // "create_payout_account_success". runCatching absorbs the exception getBackStackEntry throws
    // when that route is not on the stack. The flow is then popped up to and including Flow1 with
    // the same entrance. Example: with PaymentSettings, Flow1, Flow2, Flow3 on the stack, the
    // account is written, the three flow entries are removed, and PaymentSettings shows. If no
    // matching Flow1 is found, popBackStack returns false and the activity result path runs
    // instead.
    CreatePayoutAccountFlow3Screen(
        chosenCountry = route.entrance,
        vm = editingVm,
        onSelectIntervalClick = { currentInterval -> navController.bellenorNavigate(BellenorRoute.SelectPayoutSchedule(null, currentInterval)) },
        onAddExtraOwnerClick = { navController.bellenorNavigate(BellenorRoute.EditPayoutExtraOwner(isCreation = true, isEdit = false)) },
        onEditExtraOwnerClick = { navController.bellenorNavigate(BellenorRoute.EditPayoutExtraOwner(isCreation = true, isEdit = true)) },
        onSaveSuccess = { account ->
            navController.runCatching { getBackStackEntry(BellenorRoute.PaymentSettings) }
                .onSuccess { it.savedStateHandle["create_payout_account_success"] = account }
            val popped = navController.popBackStack(BellenorRoute.CreatePayoutAccountFlow1(route.entrance), inclusive = true)
            if (!popped) {
                (context as? Activity)?.apply {
                    // The account also goes into the result Intent under "result_payout_account"
                    // for whoever started the activity.
                    val data = Intent().apply { putExtra("result_payout_account", account) }
                    // This only runs when the context is an Activity; otherwise a failed pop ends
                    // with nothing happening. The result is set before finish so that it is
                    // delivered.
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            }
        },
        onCancel = {
            navController.popBackStack()
        },
    )
}

/**
 * Writes the pick to the previous entry's savedStateHandle under "country", the key Flow1 removes.
 * The write must come before the pop, because after popping, previousBackStackEntry points one
 * entry further back.
 */
@Composable
internal fun composeSelectCountryScreen(
    navController: NavController,
    animatedNavVisibilityScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
) {
    val route: BellenorRoute.CreatePayoutAccountSelectCountry = backStackEntry.toRoute<BellenorRoute.CreatePayoutAccountSelectCountry>()
    SelectPayoutCountryScreen(
        selectedCode = route.selectedCountryCode,
        onCountrySelected = { country ->
            navController.previousBackStackEntry?.savedStateHandle?.set("country", country)
            navController.popBackStack()
        },
        onBack = {
            navController.popBackStack()
        },
    )
}

/**
 * Forwards each action of the account view to its destination, passing the id that the screen
 * supplies. Schedule changes reuse SelectPayoutSchedule with that id, where Flow3 passes null.
 */
@Composable
internal fun composeViewAccountScreen(
    navController: NavController,
    animatedNavVisibilityScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
) {
    val route: BellenorRoute.ViewPayoutAccount = backStackEntry.toRoute<BellenorRoute.ViewPayoutAccount>()
    ViewPayoutAccountScreen(
        accountId = route.accountId,
        onAddMissingInformationClick = { id ->
            navController.bellenorNavigate(BellenorRoute.AddPayoutAccountMissingInfo(id))
        },
        onScheduleChanged = { id, currentInterval ->
            navController.bellenorNavigate(BellenorRoute.SelectPayoutSchedule(id, currentInterval))
        },
        onExportClick = { bellenorId ->
            navController.bellenorNavigate(BellenorRoute.ExportPayouts(bellenorId))
        },
        onBackClick = {
            navController.popBackOrFinish()
        },
    )
}

/**
 * Editing an owner from here sends isCreation=false, so the editor resolves this entry's store and
 * shares its model. Saving and pressing done both just pop.
 */
@Composable
internal fun composeAddMissingInfoScreen(
    navController: NavController,
    animatedNavVisibilityScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
) {
    val route: BellenorRoute.AddPayoutAccountMissingInfo = backStackEntry.toRoute<BellenorRoute.AddPayoutAccountMissingInfo>()
    AddPayoutAccountMissingInfoScreen(
        accountId = route.accountId,
        onEditOwner = { navController.bellenorNavigate(BellenorRoute.EditPayoutExtraOwner(isCreation = false, isEdit = true)) },
        onAccountSaved = { navController.popBackStack() },
        onDoneClicked = { navController.popBackStack() },
    )
}


/** Returns the push notifications route, optionally opening the group tab. */
fun pushNotificationsRouteValue(jumpToGroupTab: Boolean = false): BellenorRoute =
    BellenorRoute.PushNotifications(jumpToGroupTab = jumpToGroupTab)

/** Navigates to [routeValue]. */
fun navigateToRoute(
    navController: NavHostController,
    routeValue: BellenorRoute,
) {
    navController.bellenorNavigate(routeValue)
}

/**
 * These are plain string route names, kept apart from the typed BellenorRoute objects used by the
 * destinations in this document.
 */
const val EDIT_SECURITY_ROUTE = "meSettingsScreenEditSecurity"

const val EDIT_NOTIFICATIONS_ROUTE = "meSettingsScreenEditNotifications"

const val CONTACT_INFORMATION_ROUTE = "contactInformation"

const val SOCIAL_MEDIA_ROUTE = "socialMedia"

const val PICK_NEW_PRIMARY_EMAIL_ROUTE = "pickNewPrimaryEmailRoute"

const val ENABLE_TFA_ROUTE = "enableTfaRoute"

const val DISABLE_TFA_ROUTE = "disableTfaRoute"

const val RECOVERY_CODE_INFO_RETURN_FROM_ENABLE_TFA_ROUTE = "recoveryCodeInfoReturnFromEnableTfaRoute"

const val TFA_CHANGED_DIALOG_ROUTE = "tfaChangedDialog"


// Returns to the security settings, then shows the dialog for the new two-factor state.
internal fun onEnableDisableTfaVerified(
    controller: NavController,
    disable: BellenorRoute.VerifyTfaEnableDisable,
    result: Any?,
) {
    // inclusive=false keeps EditSecurity on top. If it is not on the stack, popBackStack pops
    // nothing and the dialog opens over the current screen.
    controller.popBackStack(BellenorRoute.EditSecurity, false)
    // The dialog's flag always equals isEnableTfa: true after enabling, false after disabling.
    if (disable.isEnableTfa) {
        controller.bellenorNavigate(BellenorRoute.TfaChangedDialog(true))
    } else {
        controller.bellenorNavigate(BellenorRoute.TfaChangedDialog(false))
    }
}

internal fun onEnableDisableTfaBack(controller: NavController) {
    controller.popBackOrFinish()
}

/**
 * When rememberRouteUserIdentifierOrExit gives null, nothing is rendered. The callbacks are
 * remembered with the controller and route as keys, so the screen gets the same lambda instances
 * across recompositions until those change. The title prefers tfaPhoneNumber and falls back to the
 * raw identifier string.
 */
@Composable
internal fun composeVerifyTfaToResetPwdScreen(
    controller: NavController,
    scope: AnimatedContentScope,
    entry1: NavBackStackEntry,
) {
    val pwd = entry1.toRoute<BellenorRoute.VerifyTfaToResetPwd>()
    val identifier = controller.rememberRouteUserIdentifierOrExit(pwd.identifier) ?: return
    val authToken = pwd.authToken
    val tfaPhoneNumber = pwd.tfaPhoneNumber
    val onVerified = remember(controller, pwd) {
        { result: Any? -> onTfaToResetPwdVerified(controller, pwd, result) }
    }
    val dismiss: () -> Unit = remember(controller) {
        { controller.popBackOrFinish() }
    }
    VerifyTfaToResetPwdScreen(
        identifier = identifier,
        userHint = authToken,
        title = tfaPhoneNumber ?: pwd.identifier,
        onResult = onVerified,
        onClose = dismiss,
    )
}

// Only a token result leads on to setting the new password.
private fun onTfaToResetPwdVerified(
    controller: NavController,
    pwd: BellenorRoute.VerifyTfaToResetPwd,
    result: Any?,
) {
    // Any other result, including null, is ignored, and the user stays on this screen.
    val token = result as? ExpiableToken ?: return
    controller.bellenorNavigate(BellenorRoute.SetNewPassword(token.token, pwd.isFromLogin))
}

/**
 * This screen leads to one of two next steps. If two-factor is required, it goes to
 * VerifyTfaToResetPwd; if a token arrives, it goes to SetNewPassword. It starts with no prefilled
 * code.
 */
@Composable
internal fun composeValidateCodeToResetPwdScreen(
    controller: NavController,
    scope: AnimatedContentScope,
    entry1: NavBackStackEntry,
) {
    val pwd = entry1.toRoute<BellenorRoute.ValidateCodeToResetPwd>()
    val identifier = controller.rememberRouteUserIdentifierOrExit(pwd.identifier) ?: return
    val authToken = pwd.authToken
    val onTfaRequired = remember(pwd, controller) {
        { userIdentifier: UserIdentifier, first: String, second: String ->
            onResetPwdTfaRequired(pwd, controller, userIdentifier, first, second)
        }
    }
    val onVerified = remember(controller, pwd) {
        { token: ExpiableToken? -> onResetPwdCodeVerified(controller, pwd, token) }
    }
    val dismiss: () -> Unit = remember(controller) {
        { controller.popBackOrFinish() }
    }
    VerifyToResetPwdScreen(
        identifier = identifier,
        initialCode = null,
        onTwoFactorRequired = onTfaRequired,
        onTokenReceived = onVerified,
        onFinished = dismiss,
    )
}

/**
 * The route is built positionally from identifier.value, then the callback's second string, then
 * its first. isFromLogin is kept, so the later steps know where the reset began.
 */
private fun onResetPwdTfaRequired(
    pwd: BellenorRoute.ValidateCodeToResetPwd,
    controller: NavController,
    identifier: UserIdentifier,
    first: String,
    second: String,
) {
    controller.bellenorNavigate(
        BellenorRoute.VerifyTfaToResetPwd(identifier.value, second, first, pwd.isFromLogin),
    )
}

private fun onResetPwdCodeVerified(
    controller: NavController,
    pwd: BellenorRoute.ValidateCodeToResetPwd,
    token: ExpiableToken?,
) {
    // A null token ends this step without navigating anywhere.
    if (token == null) {
        return
    }
    controller.bellenorNavigate(BellenorRoute.SetNewPassword(token.token, pwd.isFromLogin))
}

/**
 * Verification success runs onBindPhone, and the screen's onSuccess pops back or finishes.
 * enterFromGroup is both passed to the screen and checked again in onBindPhone.
 */
@Composable
internal fun composeBindPhoneScreen(
    controller: NavController,
    scope: AnimatedContentScope,
    entry1: NavBackStackEntry,
) {
    val phone = entry1.toRoute<BellenorRoute.ValidateCodeToBindPhone>()
    val identifier = controller.rememberRouteUserIdentifierOrExit(phone.identifier) ?: return
    val authToken = phone.authToken
    val enterFromGroup = phone.enterFromGroup
    val onPhoneSubmitted = remember(phone, controller) {
        { onBindPhone(phone, controller) }
    }
    val dismiss: () -> Unit = remember(controller) {
        { controller.popBackOrFinish() }
    }
    VerifyPhoneNumberScreen(
        identifier = identifier,
        authToken = authToken,
        enterFromGroup = enterFromGroup,
        onVerified = onPhoneSubmitted,
        onSuccess = dismiss,
    )
}

/**
 * When the flow was entered from a group, the host activity is finished. Otherwise the stack
 * returns to ContactInformation, which stays on top because inclusive is false.
 */
private fun onBindPhone(phone: BellenorRoute.ValidateCodeToBindPhone, controller: NavController) {
    if (phone.enterFromGroup) {
        controller.finishHostActivity()
    } else {
        controller.popBackStack(BellenorRoute.ContactInformation, false)
    }
}
