/*
 * Reads the activity's viewModelStore on each invocation, so callers always get that activity's
 * current store.
 */
package com.bellenor.view.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/** Supplies the activity's ViewModel store. */
class PostCommentThreadStoreOwnerProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
