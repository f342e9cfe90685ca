/*
 * Exposes whether the Discover Banner should show by combining the banner visibility from
 * ObserveDiscoverBannerVisibilityUseCase with a feature-toggle flag pushed from
 * FeatureToggleManager listener callbacks. The toggle flow is collected eagerly for the
 * ViewModel's whole life. The combined flow runs only while observed, plus five seconds.
 * closeBanner runs CloseDiscoverBannerUseCase in viewModelScope and swallows its exceptions.
 */
package com.bellenor.sdk.ui.viewmodel.discover

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.featuretoggle.FeatureToggleManager
import com.bellenor.sdk.domain.featuretoggle.FeatureToggleService
import com.bellenor.sdk.domain.featuretoggle.FeatureToggles
import com.bellenor.sdk.domain.usecase.discover.CloseDiscoverBannerUseCase
import com.bellenor.sdk.domain.usecase.discover.ObserveDiscoverBannerVisibilityUseCase
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * ViewModel for managing state and coordinating use cases for the Discover Banner.
 */
class DiscoverViewModel : ViewModel() {

    /**
     * Whether Discover Explore is currently enabled by feature toggle. Defaults from [FeatureToggles].
     */
    val discoverExploreEnabled: StateFlow<Boolean> = discoverExploreEnabledFlow()
        .distinctUntilChanged()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = FeatureToggles.isDiscoverExploreEnabled
        )

    /**
     * StateFlow indicating whether the Discover Banner should be visible.
     */
    val bannerVisible: StateFlow<Boolean> = combine(
        ObserveDiscoverBannerVisibilityUseCase().invoke(),
        discoverExploreEnabled
    ) { visibilityFromUseCase, enabled ->
        visibilityFromUseCase && enabled
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = false
        )

    /**
     * Cold flow: each collection reads the toggle once, then registers a listener that re-reads it
     * on every state change until the collector is cancelled.
     */
    private fun discoverExploreEnabledFlow(): Flow<Boolean> = callbackFlow {
        emitCurrentDiscoverToggle()
        val listener = object : FeatureToggleService.StateListener {
            override fun onStateChanged() {
                emitCurrentDiscoverToggle()
            }
        }
        FeatureToggleManager.addStateListener(listener)
        // awaitClose suspends the producer so the listener stays registered. Its block unregisters
        // the listener when collection ends, which for the Eagerly started stateIn is when
        // viewModelScope is cancelled.
        awaitClose {
            FeatureToggleManager.removeStateListener(listener)
        }
    }

    private fun ProducerScope<Boolean>.emitCurrentDiscoverToggle() {
        // Sends the value read at call time rather than anything from the callback, so
        // notifications about other toggles resend the same value, which distinctUntilChanged then
        // drops. trySend does not suspend, so the listener can call it.
        trySend(FeatureToggles.isDiscoverExploreEnabled)
    }

    /**
     * Closes the Discover Banner by invoking the CloseDiscoverBannerUseCase.
     */
    fun closeBanner() {
        viewModelScope.launch {
            try {
                CloseDiscoverBannerUseCase().invoke()
            } catch (e: Exception) {
                // A failing close is only logged. Nothing is rethrown or surfaced to observers.
                e.printStackTrace()
            }
        }
    }
}
