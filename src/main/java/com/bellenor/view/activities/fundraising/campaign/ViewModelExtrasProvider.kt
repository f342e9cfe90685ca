/*
 * Returns the producer's creation extras if a producer was passed, and otherwise the activity's
 * default creation extras.
 */
package com.bellenor.view.activities.fundraising.campaign

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
