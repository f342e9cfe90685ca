/*
 * Guards back navigation against losing edits. A back press first asks hasChanges(); if it is
 * true, a confirmation dialog appears and only its confirm action calls onBackInvoked. Otherwise
 * onBackInvoked runs at once. Subclasses mark edits through setHasChanges and can override both
 * hooks.
 */
package com.bellenor.view.activities

import android.os.Bundle
import androidx.activity.addCallback
import com.bellenor.bellenor.R
import com.bellenor.view.helper.DialogUtils

open class AbstractComposeActivity : AbstractBellenorActivity() {
    private var hasChanges = false

    open fun hasChanges(): Boolean = hasChanges

    fun setHasChanges(hasChanges: Boolean) {
        this.hasChanges = hasChanges
    }

    open fun onBackInvoked() {
        onClose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is registered enabled, so it replaces the default back handling for this
        // activity.
        onBackPressedDispatcher.addCallback {
            if (hasChanges()) {
                DialogUtils.queryDangerousConfirm(
                    this@AbstractComposeActivity,
                    getString(R.string.general_confirm_discard_changes),
                    getString(R.string.general_confirm_discard_changes_yes),
                    getString(R.string.general_no),
                    { onBackInvoked() },
                    null,
                )
            } else {
                onBackInvoked()
            }
        }
    }
}
