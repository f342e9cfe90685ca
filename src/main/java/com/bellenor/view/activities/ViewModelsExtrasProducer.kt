/*
 * Supplies ViewModel creation extras. It uses the custom producer's result when the producer
 * exists and returns non-null, and otherwise falls back to the activity's default extras, so a
 * null at either step falls back instead of failing.
 */
package com.bellenor.view.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelsExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val activity: ComponentActivity) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        if (extrasProducer != null) {
            val extras: CreationExtras? = extrasProducer.invoke()
            if (extras != null) return extras
        }
        return activity.defaultViewModelCreationExtras
    }
}
