/*
 * Supplies the activity's ViewModelStore as a lambda, fetching it from the activity on every
 * invocation.
 */
package com.bellenor.view.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelsStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
