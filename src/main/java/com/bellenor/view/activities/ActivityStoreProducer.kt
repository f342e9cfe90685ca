/*
 * Defers reading the activity's view model store until invoked, reading it afresh each call.
 */
package com.bellenor.view.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityStoreProducer(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
