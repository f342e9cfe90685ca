/*
 * Shows a tip about inviting guardians once, as recorded by a shared-preferences flag; outside
 * taps are ignored, so only the OK button closes it. showTipIfNeverShown reads the flag and sets
 * it before showing the dialog, so later calls do nothing.
 */
package com.bellenor.view.dialogs

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.bellenor.app.BellenorApp
import com.bellenor.bellenor.R
import com.bellenor.utils.ScreenUtils

class EventInviteGuardiansTipDialog(context: Context) : Dialog(context) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_invite_guardians_tip, null)
        val okView: View = view.requireViewById<View>(R.id.button_ok)
        okView.setOnClickListener { dismiss() }
        setContentView(view)
        setCanceledOnTouchOutside(false)

        // The width is the screen width minus the c32 dimension, in pixels. The attributes are
        // written back so the window applies the new width.
        val attributes = window?.attributes
        if (attributes != null) {
            attributes.width = (ScreenUtils.getScreenWidth() - context.resources.getDimension(R.dimen.c32)).toInt()
        }
        window?.attributes = attributes
    }

    companion object {

        private const val PREF_INVITE_GUARDIANS_TIP_SHOWN = "invite_guardians_tip_shown"

        // Persisted in shared preferences so the tip is shown only once.
        private var sShown: Boolean = false
            get() = BellenorApp.sharedPreferences.getBoolean(PREF_INVITE_GUARDIANS_TIP_SHOWN, false)
            set(value) {
                // apply() saves in the background, but the getter reads the in-memory preferences,
                // which already return the new value.
                BellenorApp.sharedPreferences.edit().putBoolean(PREF_INVITE_GUARDIANS_TIP_SHOWN, value).apply()
                field = value
            }

        fun showTipIfNeverShown(context: Context) {
            if (!sShown) {
                sShown = true
                EventInviteGuardiansTipDialog(context).show()
            }
        }
    }
}
