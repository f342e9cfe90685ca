package com.bellenor.compose.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.cache
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.bellenor.compose.screens.CreatePayoutAccountFlow1Screen
import com.bellenor.compose.screens.CreatePayoutAccountFlow2Screen
import com.bellenor.compose.screens.EditPayoutExtraOwnerScreen
import com.bellenor.sdk.domain.model.payout.PayoutCountry
import com.bellenor.sdk.ui.viewmodel.payout.EditingPayoutAccountViewModel

@Composable
private fun rememberSharedOwner(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    candidates: Array<SharedViewModelRouteCandidate>,
): ViewModelStoreOwner? {
    // The cache is keyed on this joined string, not the array, because callers build a new array
    // on every composition. Equal keys keep the cached owner.
    val candidateKey = candidates.joinToString(separator = "|", transform = SharedViewModelRouteCandidate::key)
    // Remembered per entry and candidate set; a failed lookup is not stored, so it is retried later
    return currentComposer.cache(currentComposer.changed(backStackEntry) or currentComposer.changed(candidateKey)) {
        val resolvedOwner =
            candidates.firstNotNullOfOrNull { candidate ->
                candidate.resolve(navController)
            }
        if (resolvedOwner == null) {
            val candidateLabel =
                candidates.joinToString(
                    transform = SharedViewModelRouteCandidate::entryLabel,
                )
            navigationLogger.error(
                "Cannot resolve shared ViewModel owner from candidates: " +
                    candidateLabel +
                    " | route: " +
                    navController.currentBackStackEntry?.destination?.route,
            )
            // Because cache is inline, this return leaves rememberSharedOwner itself, so nothing
            // is stored and the error is reported again on every composition while no owner
            // resolves.
            return null
        }
        resolvedOwner
    }
}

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
    // The ViewModel lives in the owner entry's store, so every screen that resolves the same entry
    // gets the same instance.
    return viewModel(viewModelStoreOwner = owner)
}

private fun NavGraphBuilder.editPayoutExtraOwnerDestination(navController: NavController) {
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
                                routeLabel = BellenorRoute.CreatePayoutAccountFlow1::class.simpleName ?: "UnknownRoute",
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
                                routeLabel = BellenorRoute.AddPayoutAccountMissingInfo::class.simpleName ?: "UnknownRoute",
                            ) { controller -> controller.getBackStackEntry<BellenorRoute.AddPayoutAccountMissingInfo>() },
                        ),
                )
            } ?: return@composable
        EditPayoutExtraOwnerScreen(
            isEdit = route.isEdit,
            viewModel = viewModel,
            onBack = { navController.popBackStack() },
        )
    }
}

private fun NavGraphBuilder.createPayoutAccountFlow1Destination(navController: NavController) {
    composable<BellenorRoute.CreatePayoutAccountFlow1> { backStackEntry ->
        val country =
            backStackEntry.savedStateHandle
                .remove<PayoutCountry>("country")
        val route = backStackEntry.toRoute<BellenorRoute.CreatePayoutAccountFlow1>()
        CreatePayoutAccountFlow1Screen(
            entrance = route.entrance,
            selectedCountry = country,
            onNavigateToSelectCountry = { selectedCountry ->
                navController.bellenorNavigate(BellenorRoute.CreatePayoutAccountSelectCountry(selectedCountryCode = selectedCountry?.countryCode))
            },
            onNavigateToFlow2 = {
                navController.bellenorNavigate(BellenorRoute.CreatePayoutAccountFlow2(route.entrance))
            },
            onBack = { navController.popBackOrFinish() },
        )
    }
}

private fun NavGraphBuilder.createPayoutAccountFlow2Destination(navController: NavController) {
    composable<BellenorRoute.CreatePayoutAccountFlow2> { backStackEntry ->
        val viewModel: EditingPayoutAccountViewModel =
            rememberEditingViewModel(
                navController = navController,
                backStackEntry = backStackEntry,
                candidates =
                    arrayOf(
                        SharedViewModelRouteCandidate(
                            routeLabel = BellenorRoute.CreatePayoutAccountFlow1::class.simpleName ?: "UnknownRoute",
                        ) { controller -> controller.getBackStackEntry<BellenorRoute.CreatePayoutAccountFlow1>() },
                    ),
            ) ?: return@composable
        // The route is read after the ViewModel lookup, so it is not decoded when the lookup bails
        // out.
        val route = backStackEntry.toRoute<BellenorRoute.CreatePayoutAccountFlow2>()
        CreatePayoutAccountFlow2Screen(
            entrance = route.entrance,
            viewModel = viewModel,
            onNavigateToCreateOwner = {
                navController.bellenorNavigate(BellenorRoute.EditPayoutExtraOwner(isCreation = true, isEdit = true))
            },
            onNavigateToEditOwner = {
                navController.bellenorNavigate(BellenorRoute.EditPayoutExtraOwner(isCreation = false, isEdit = true))
            },
            onNavigateToFlow3 = {
                navController.bellenorNavigate(BellenorRoute.CreatePayoutAccountFlow3(route.entrance))
            },
            onBack = { navController.popBackStack() },
        )
    }
}
