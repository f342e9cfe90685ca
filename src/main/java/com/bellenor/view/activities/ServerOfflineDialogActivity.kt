/*
 * Shows a maintenance dialog over a transparent activity while the HTTP sentinel reports the
 * server offline, and finishes the activity when the dialog is dismissed. Counters in the
 * companion are shared by every instance: one tracks dialog activities currently counted as
 * showing, the other tracks suspend calls not yet matched by resume. The dialog dismisses itself
 * as soon as the offline state flow emits false.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.bellenor.R
import com.bellenor.sdk.data.network.HttpSentinel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ServerOfflineDialogActivity : AbstractBellenorActivity(), DialogInterface.OnDismissListener {

    /** Set when this instance counted itself active, so onDestroy uncounts only what was counted. */
    private var counted = false

    companion object {
        private var activeRefCount = 0
        private var suspendedRefCount = 0

        val isActive: Boolean
            @JvmStatic
            get() = activeRefCount > 0

        val isSuspended: Boolean
            @JvmStatic
            get() = suspendedRefCount > 0

        @JvmStatic
        fun launch(context: Context) {
            // The active counter only rises in onCreate, so it stays zero until a started instance
            // has actually been created.
            if (!isActive) {
                context.startActivity(Intent(context, ServerOfflineDialogActivity::class.java))
            }
        }

        @JvmStatic
        fun resume() {
            // Must pair with an earlier suspend, since the count has no lower bound.
            suspendedRefCount--
        }

        @JvmStatic
        fun suspend() {
            suspendedRefCount++
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transparent)

        // If the server is already back online, the activity finishes without showing a dialog or
        // touching the counter.
        if (HttpSentinel.isServerOffline()) {
            activeRefCount++
            counted = true
            val dialog = MaterialAlertDialogBuilder(this)
                .setTitle(R.string.maintenance_title)
                .setMessage(R.string.maintenance_description)
                .setPositiveButton(R.string.general_ok, null)
                .setOnDismissListener(this)
                .show()

            lifecycleScope.launch {
                HttpSentinel.serverOfflineState.collectLatest { offline ->
                    if (!offline) dialog.dismiss()
                }
            }
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (counted) activeRefCount--
    }

    override fun onDismiss(dialog: DialogInterface) {
        finish()
    }
}
