/*
 * Yields creation extras for a ViewModel, preferring the caller's producer and otherwise using the
 * activity's defaults.
 */
package com.bellenor.view.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ComposeLineupActivitySpecialViewModelsDefault3(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Falls back to the defaults both when no producer was given and when it returns null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
