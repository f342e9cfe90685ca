/*
 * Returns the activity's ViewModelStore on each call, so view models kept there are scoped to that
 * activity.
 */
package com.bellenor.view.activities.fundraising.campaign

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SecondViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): androidx.lifecycle.ViewModelStore = activity.viewModelStore
}
