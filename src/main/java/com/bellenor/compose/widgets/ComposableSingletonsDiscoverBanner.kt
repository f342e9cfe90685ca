/*
 * Holds two composable lambdas as stored values, each drawing a full-width DiscoverBanner with its
 * second argument set to true.
 */
package com.bellenor.compose.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Reusable full-width [DiscoverBanner] content.
 */
internal object ComposableSingletonsDiscoverBanner {
    /**
     * Created once with the object, so every caller shares one lambda instance.
     */
    val renderDiscoverBannerB: @Composable () -> Unit = {
        DiscoverBanner(Modifier.fillMaxWidth(), true)
    }

    val renderDiscoverBannerA: @Composable () -> Unit = {
        DiscoverBanner(Modifier.fillMaxWidth(), true)
    }
}
