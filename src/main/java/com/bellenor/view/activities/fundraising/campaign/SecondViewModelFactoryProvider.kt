/*
 * Supplies the activity's default ViewModelProvider factory whenever it is invoked as a function
 * value.
 */
package com.bellenor.view.activities.fundraising.campaign

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SecondViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
