/*
 * Wraps a progress dialog so that back cancels it only on a second press within five seconds; a
 * single press shows a toast instead.
 */
package com.bellenor.view.dialogs

import android.app.ProgressDialog
import android.content.Context
import android.widget.Toast
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper

class TwiceBackProgressDialog(context: Context) : ProgressDialog(context, android.R.style.Theme_Material_Light_Dialog_Alert) {
    private var lastBackPressedTimestamp: Long = 0

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val timestamp = System.currentTimeMillis()
        val lastTime = lastBackPressedTimestamp
        lastBackPressedTimestamp = timestamp
        // Presses at 1000 and 4000 ms differ by 3000, which is under 5000, so the second press
        // cancels.
        if (timestamp - lastTime < 5 * 1000) {
            super.onBackPressed()
        } else {
            ToastHelper.toastText(context, R.string.toast_press_one_more_time_to_cancel, Toast.LENGTH_SHORT)
        }
    }
}
