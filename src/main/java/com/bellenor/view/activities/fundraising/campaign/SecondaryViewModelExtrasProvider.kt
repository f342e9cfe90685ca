/*
 * Yields creation extras from the supplied producer when one exists, falling back to the
 * activity's default creation extras when the producer is null.
 */
package com.bellenor.view.activities.fundraising.campaign

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class SecondaryViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
