/*
 * Defers reading the activity's default ViewModel factory until the function is invoked, instead
 * of when it is built.
 */
package com.bellenor.view.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ComposeLineupActivitySpecialViewModelsDefault1(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
