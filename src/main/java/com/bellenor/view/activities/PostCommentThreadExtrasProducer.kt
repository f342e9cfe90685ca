package com.bellenor.view.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/** Supplies the producer's creation extras, falling back to the activity's defaults. */
class PostCommentThreadExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A given extras producer always wins; the activity's defaults apply only when it is null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
