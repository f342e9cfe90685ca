package com.bellenor.compose.nav

import android.app.Activity
import android.content.Intent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.cache
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.bellenor.compose.screens.AddPayoutAccountMissingInfoScreen
import com.bellenor.compose.screens.CreatePayoutAccountFlow3Screen
import com.bellenor.compose.screens.SelectPayoutCountryScreen
import com.bellenor.compose.screens.ViewPayoutAccountScreen
import com.bellenor.sdk.ui.viewmodel.payout.EditingPayoutAccountViewModel

@Composable
private fun composeCreateAccountFlow3Screen(
    navController: NavController,
    animatedNavVisibilityScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
) {
    val routeCandidates = arrayOf(sharedViewModelRouteCandidate<BellenorRoute.CreatePayoutAccountFlow1>())
    // Route names joined into a key make the cached owner resolve again if the candidate set
    // changes.
    val candidateKey = routeCandidates.joinToString("|") { it.routeName }
    // The owner is only cached once resolved, so a later recomposition retries when none is found.
    val sharedVmOwner: ViewModelStoreOwner = currentComposer.cache(
        currentComposer.changed(backStackEntry) or currentComposer.changed(candidateKey)
    ) {
        // Only the first candidate that resolves is used. When none resolves, this returns from
        // the whole composable, so the screen draws nothing for this composition.
        routeCandidates.firstNotNullOfOrNull { it.resolve(navController) } ?: run {
            val candidateNames = routeCandidates.joinToString { it.routeName }
            val currentRoute = navController.currentBackStackEntry?.destination?.route
            navigationLogger.error("Cannot resolve shared ViewModel owner from candidates: $candidateNames | route: $currentRoute")
            return
        }
    }
    // Scoping the ViewModel to the Flow1 entry's store lets the earlier flow steps and this screen
    // share one editing state. Passing the owner's default extras keeps its saved-state support.
    val editingVm: EditingPayoutAccountViewModel = viewModel(
        viewModelStoreOwner = sharedVmOwner,
        factory = null,
        extras = (sharedVmOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty,
    )
    val context = LocalContext.current
    val route: BellenorRoute.CreatePayoutAccountFlow3 = backStackEntry.toRoute<BellenorRoute.CreatePayoutAccountFlow3>()
    // On save, the account is passed back only if PaymentSettings is on the back stack.
    // getBackStackEntry throws when the entry is absent, so runCatching turns that case into a
    // skip.
    CreatePayoutAccountFlow3Screen(
        chosenCountry = route.entrance,
        vm = editingVm,
        onSelectIntervalClick = { currentInterval -> navController.bellenorNavigate(BellenorRoute.SelectPayoutSchedule(null, currentInterval)) },
        onAddExtraOwnerClick = { navController.bellenorNavigate(BellenorRoute.EditPayoutExtraOwner(creatingNew = true, isPrimaryForm = true)) },
        onEditExtraOwnerClick = { navController.bellenorNavigate(BellenorRoute.EditPayoutExtraOwner(creatingNew = false, isPrimaryForm = true)) },
        onSaveSuccess = { account ->
            navController.runCatching { getBackStackEntry(BellenorRoute.PaymentSettings) }
                .onSuccess { it.savedStateHandle["create_payout_account_success"] = account }
            val popped = navController.popBackStack(BellenorRoute.CreatePayoutAccountFlow1(route.entrance), inclusive = true)
            if (!popped) {
                (context as? Activity)?.apply {
                    // Popping fails when CreatePayoutAccountFlow1 is not on this back stack. The
                    // account is then returned as the activity's result under
                    // "result_payout_account", and the activity finishes.
                    val data = Intent().apply { putExtra("result_payout_account", account) }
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

@Composable
private fun composeSelectCountryScreen(
    navController: NavController,
    animatedNavVisibilityScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
) {
    val route: BellenorRoute.CreatePayoutAccountSelectCountry = backStackEntry.toRoute<BellenorRoute.CreatePayoutAccountSelectCountry>()
    // The pick is written to the previous entry's savedStateHandle under "country" before popping.
    // The caller must read that key, and nothing is written when there is no previous entry.
    SelectPayoutCountryScreen(
        selectedCountry = route.countryCode,
        onCountrySelected = { country ->
            navController.previousBackStackEntry?.savedStateHandle?.set("country", country)
            navController.popBackStack()
        },
        onCancel = {
            navController.popBackStack()
        },
    )
}

@Composable
private fun composeViewAccountScreen(
    navController: NavController,
    animatedNavVisibilityScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
) {
    val route: BellenorRoute.ViewPayoutAccount = backStackEntry.toRoute<BellenorRoute.ViewPayoutAccount>()
    ViewPayoutAccountScreen(
        initialAccountId = route.accountId,
        onAddMissingInfo = { id ->
            navController.bellenorNavigate(BellenorRoute.AddPayoutAccountMissingInfo(id))
        },
        onSelectSchedule = { id, currentInterval ->
            navController.bellenorNavigate(BellenorRoute.SelectPayoutSchedule(id, currentInterval))
        },
        onExportPayouts = { bellenorId ->
            navController.bellenorNavigate(BellenorRoute.ExportPayouts(bellenorId))
        },
        onBack = {
            navController.popBackOrFinish()
        },
    )
}

@Composable
private fun composeAddMissingInfoScreen(
    navController: NavController,
    animatedNavVisibilityScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
) {
    val route: BellenorRoute.AddPayoutAccountMissingInfo = backStackEntry.toRoute<BellenorRoute.AddPayoutAccountMissingInfo>()
    // Address editing uses the EditPayoutExtraOwner route with isPrimaryForm = false.
    AddPayoutAccountMissingInfoScreen(
        accountId = route.accountId,
        onAddAddress = { navController.bellenorNavigate(BellenorRoute.EditPayoutExtraOwner(creatingNew = true, isPrimaryForm = false)) },
        onEditAddress = { navController.bellenorNavigate(BellenorRoute.EditPayoutExtraOwner(creatingNew = false, isPrimaryForm = false)) },
        onBack = { navController.popBackStack() },
        onDone = { navController.popBackStack() },
    )
}
