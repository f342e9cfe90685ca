package com.bellenor.compose.nav

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator

import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.sdk.util.Logger

/**
 * Reactive single-shot event collection backed by a [SavedStateHandle].
 */
@Composable
fun <T> SavedStateHandle.collectAsOneShotEvent(
    key: String,
    initialValue: T,
    callback: (T) -> Unit,
) {
    // The effect restarts only when the event changes, yet still calls the newest callback.
    val latestCallback by rememberUpdatedState(callback)
    val event by getStateFlow(key, initialValue).collectAsState()

    LaunchedEffect(event) {
        // Clearing the value means it is delivered once and not again after recomposition or
        // state restore. A null value never reaches the callback.
        val value = get<T>(key)
        set<T>(key, null)
        value?.let { latestCallback(it) }
    }
}

/**
 * Finishes the hosting activity and optionally attaches an activity result payload.
 */
fun NavController.finishHostActivity(
    resultCode: Int? = null,
    resultData: Intent? = null,
) {
    // The NavController context may be wrapped, so this follows baseContext links until it finds
    // an Activity. If there is none, nothing is finished.
    val activity = generateSequence(context) { current -> (current as? ContextWrapper)?.baseContext }
        .filterIsInstance<Activity>()
        .firstOrNull()
        ?: return
    // resultData without a resultCode is dropped.
    when {
        resultCode != null && resultData != null -> activity.setResult(resultCode, resultData)
        resultCode != null                       -> activity.setResult(resultCode)
    }
    activity.finish()
}

/**
 * Resolves a shared ViewModel owner from ordered route candidates with route-scoped fallback.
 */
@Composable
inline fun <reified VM : ViewModel> NavController.getSharedOrRouteScopedViewModel(
    owner: ViewModelStoreOwner,
    vararg candidates: SharedViewModelRouteCandidate,
    factory: ViewModelProvider.Factory? = null,
): VM? {
    // The vararg array is new on each call, so the joined names act as the stable remember key,
    // e.g. "A|B".
    val candidateKey = candidates.joinToString("|") { it.name }
    val entry = remember(owner, candidateKey) {
        require(candidates.isNotEmpty()) {
            "At least one route candidate is required to resolve a shared ViewModel owner."
        }
        // The first candidate that resolves wins, so argument order sets priority.
        candidates.firstNotNullOfOrNull { candidate -> candidate.resolve(this) }
            ?: run {
                navigationLogger.warn {
                    "Falling back to route-scoped ViewModel owner from candidates: " +
                        "${candidates.joinToString { it.name }} | route: ${currentBackStackEntry?.destination?.route}"
                }
                owner
            }
    }
    // Extras come from the resolved entry, so the ViewModel gets that entry's SavedStateHandle and
    // not the caller's. Empty is used when the entry supplies no defaults.
    return viewModel<VM>(
        viewModelStoreOwner = entry,
        factory = factory,
        extras = (entry as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty,
    )
}

@Composable
inline fun <reified VM : ViewModel> NavController.getSharedViewModel(
    owner: ViewModelStoreOwner,
    vararg candidates: SharedViewModelRouteCandidate,
    factory: ViewModelProvider.Factory? = null,
): VM? {
    val candidateKey = candidates.joinToString("|") { it.name }
    val entry = remember(owner, candidateKey) {
        require(candidates.isNotEmpty()) {
            "At least one route candidate is required to resolve a shared ViewModel owner."
        }
        // Unlike the route-scoped variant, there is no fallback: this throws IllegalStateException
        // if no candidate is on the back stack.
        candidates.firstNotNullOfOrNull { candidate -> candidate.resolve(this) }
            ?: error(
                "Cannot resolve shared ViewModel owner from candidates: " +
                    "${candidates.joinToString { it.name }} | route: ${currentBackStackEntry?.destination?.route}",
            )
    }
    return viewModel<VM>(
        viewModelStoreOwner = entry,
        factory = factory,
        extras = (entry as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty,
    )
}

/**
 * With a single candidate R, this throws when R is absent from the back stack.
 */
@Composable
inline fun <reified VM : ViewModel, reified R : BellenorRoute> NavController.getSharedViewModelStrict(
    owner: ViewModelStoreOwner,
    factory: ViewModelProvider.Factory? = null,
): VM? {
    return getSharedViewModel(
        owner,
        sharedViewModelRouteCandidate<R>(),
        factory = factory,
    )
}

/**
 * Pops the current destination when history exists or finishes the hosting activity otherwise.
 */
fun NavController.popBackOrFinish() {
    // popBackStack returns false when nothing could be popped.
    if (!popBackStack()) {
        finishHostActivity()
    }
}

/**
 * Type-safe navigation with inline.
 * Using reified generic T with inline means the navigation code is copied directly to the call site
 *
 * This preserves the ability to type-check all routes at compile time, making thing safer!
 */
inline fun <reified T : BellenorRoute> NavController.bellenorNavigate(route: T, noinline builder: NavOptionsBuilder.() -> Unit) {
    navigate(route, builder)
}

inline fun <reified T : BellenorRoute> NavController.bellenorNavigate(
    route: T,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null,
) {
    navigate(route, navOptions, navigatorExtras)
}

/**
 * Resolves a [UserIdentifier] from a route argument or exits the current destination when invalid.
 */
@Composable
fun NavController.rememberRouteUserIdentifierOrExit(rawUserIdentifier: String): UserIdentifier? {
    val userIdentifier = remember(rawUserIdentifier) {
        // A value that create rejects by throwing becomes null.
        runCatching { UserIdentifier.create(rawUserIdentifier) }.getOrNull()
    }
    if (userIdentifier == null) {
        // Keyed on the raw value, so the exit runs once per bad value. Callers get null until
        // then.
        LaunchedEffect(rawUserIdentifier) {
            navigationLogger.warn { "Invalid route user identifier; exiting current destination." }
            popBackOrFinish()
        }
    }
    return userIdentifier
}

/**
 * Creates a shared ViewModel scope candidate keyed by a type-safe route backstack entry.
 */
inline fun <reified R : BellenorRoute> sharedViewModelRouteCandidate(): SharedViewModelRouteCandidate {
    // simpleName is null for anonymous or local classes.
    val route = R::class.simpleName ?: "UnknownRoute"
    return SharedViewModelRouteCandidate(route) { navController ->
        runCatching { navController.getBackStackEntry<R>() }.getOrNull()
    }
}

val navigationLogger: Logger by lazy { Logger("navigator") }
