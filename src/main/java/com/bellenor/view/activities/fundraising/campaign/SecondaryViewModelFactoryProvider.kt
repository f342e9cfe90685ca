/*
 * Each invocation hands back the activity's default ViewModelProvider.Factory, wrapped as a
 * function that takes no arguments.
 */
package com.bellenor.view.activities.fundraising.campaign

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SecondaryViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
