/*
 * Supplies the activity's ViewModelStore as a lambda, read from the activity each time, for keyed
 * ViewModel lookups.
 */
package com.bellenor.view.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelWithKeyStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
