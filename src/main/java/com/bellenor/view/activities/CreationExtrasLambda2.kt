/*
 * Supplies view-model creation extras for an activity, reading them at call time.
 */
package com.bellenor.view.activities

import androidx.activity.ComponentActivity

class CreationExtrasLambda2(
    private val extrasProducer: kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras>?,
    private val activity: ComponentActivity
) : kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras> {
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        // Returns the caller's producer result when a producer was given; if the producer is null,
        // the activity's default extras are returned.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
