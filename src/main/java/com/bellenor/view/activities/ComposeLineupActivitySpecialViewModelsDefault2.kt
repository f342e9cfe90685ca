/*
 * Hands out the activity's ViewModelStore lazily, each time the function is invoked.
 */
package com.bellenor.view.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ComposeLineupActivitySpecialViewModelsDefault2(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
