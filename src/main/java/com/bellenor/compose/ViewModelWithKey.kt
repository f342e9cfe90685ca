package com.bellenor.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

/**
 * The view model of type [VM] for [key] in the composition's ViewModelStoreOwner (a NavHost
 * destination or the activity). [vmProducer] builds it from the key the first time; later calls
 * with the same key get the same instance, so screens for different groups or posts do not share
 * one.
 */
@Composable
inline fun <reified VM : ViewModel> viewModelWithKey(
    key: String,
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    noinline vmProducer: (String) -> VM,
): VM = remember(viewModelStoreOwner, key) {
    com.bellenor.sdk.ui.viewmodel.viewModelWithKey(viewModelStoreOwner, key, vmProducer)
}
