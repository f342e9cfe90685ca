/*
 * Calls onShowDialog right after base creation, so a subclass only supplies its dialog.
 */
package com.bellenor.view.activities

import android.os.Bundle

abstract class AbstractDialogActivity : AbstractBellenorActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onShowDialog()
    }

    abstract fun onShowDialog()
}
