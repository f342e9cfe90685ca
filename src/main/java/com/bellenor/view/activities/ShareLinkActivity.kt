/*
 * Base for screens that share a link. Subclasses supply the URL, subject, message and chooser
 * title. They call setupApps after their layout is set, which wires or removes each share button,
 * and every click is routed through onClick. The message goes out by SMS, by mail, to one of three
 * fixed packages, or through a system chooser. The third package receives the bare link instead.
 * Helpers copy text to the clipboard and open a URL in a browser.
 */
package com.bellenor.view.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import com.bellenor.bellenor.R
import com.bellenor.utils.Logger
import com.bellenor.utils.SysUtils
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.helper.ToastHelper

abstract class ShareLinkActivity : AbstractBellenorActivity(), View.OnClickListener {

    /**
     * When null, onClick does nothing for any button.
     */
    abstract val shareUrl: String?
    abstract val shareSubject: String?
    abstract val shareMessage: String
    abstract val shareChooserTitle: CharSequence?

    private fun createAppIntent(packageName: String, message: String): Intent {
        // A plain-text ACTION_SEND bound to a single package, so no chooser appears. NEW_TASK is
        // added as well.
        return Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, message)
            type = "text/plain"
            setPackage(packageName)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    private fun isAppInstalled(packageName: String): Boolean {
        // The message is empty because only whether the intent resolves matters here.
        return isAppInstalled(createAppIntent(packageName, ""))
    }

    private fun shareWithApp(packageName: String, message: String) {
        // If the app is missing or refuses the intent, the failure is only logged and the screen
        // stays as it is.
        try {
            startActivity(createAppIntent(packageName, message))
        } catch (e: Exception) {
            Logger.loge(javaClass.simpleName, "failed to share with app: $packageName", e)
        }
    }

    protected fun copy(label: String, text: String?) {
        // Null or empty text copies nothing and shows no toast.
        if (text.isNullOrEmpty()) {
            return
        }
        (getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager)?.let {
            it.setPrimaryClip(ClipData.newPlainText(label, text))
            ToastHelper.toastCheckmark(this@ShareLinkActivity, getString(R.string.general_copied))
        }
    }

    override fun onClick(v: View) {
        // This null check blocks even the options that send only the message.
        val link = shareUrl ?: return
        val message = shareMessage
        when (v.id) {
            R.id.share_with_sms -> SysUtils.sendSms(this, null as String?, message)
            R.id.share_with_email -> SysUtils.sendMail(this, null, null, message)
            R.id.share_with_whatsapp -> shareWithApp(PACKAGE_NAME_WHATSAPP, message)
            R.id.share_with_messenger -> shareWithApp(PACKAGE_NAME_MESSENGER, message)
            // Unlike the other options, this package receives the link by itself rather than the
            // message.
            R.id.share_with_facebook -> shareWithApp(PACKAGE_NAME_FACEBOOK, link)
            R.id.share_with_more_options -> {
                val intent = IntentHelper.createChooserIntent(
                    this@ShareLinkActivity,
                    shareChooserTitle,
                    shareSubject,
                    message
                )
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    Logger.loge(javaClass.simpleName, "failed to create chooser", e)
                }
            }
        }
    }

    private fun isAppInstalled(intent: Intent): Boolean {
        // Flags 0 means no extra match filtering. A non-empty result means some activity in that
        // package accepts the send.
        val resolveInfoList = packageManager.queryIntentActivities(intent, 0)
        return resolveInfoList.isNotEmpty()
    }

    protected fun preview(url: String?) {
        if (url != null) {
            IntentHelper.openInBrowser(this, url)
        }
    }

    /**
     * The current layout must contain share_apps and every share button; otherwise appLayout is
     * null and removeView throws.
     */
    protected fun setupApps() {
        val appLayout = findViewById<LinearLayout>(R.id.share_apps)

        if (SysUtils.canSendSms(this)) {
            findViewById<View>(R.id.share_with_sms).setOnClickListener(this)
        } else {
            // An unusable option is removed from the row instead of being left as a dead button.
            appLayout.removeView(findViewById(R.id.share_with_sms))
        }
        if (SysUtils.canSendMail(this)) {
            findViewById<View>(R.id.share_with_email).setOnClickListener(this)
        } else {
            appLayout.removeView(findViewById(R.id.share_with_email))
        }
        if (isAppInstalled(PACKAGE_NAME_WHATSAPP)) {
            findViewById<View>(R.id.share_with_whatsapp).setOnClickListener(this)
        } else {
            appLayout.removeView(findViewById(R.id.share_with_whatsapp))
        }
        if (isAppInstalled(PACKAGE_NAME_MESSENGER)) {
            findViewById<View>(R.id.share_with_messenger).setOnClickListener(this)
        } else {
            appLayout.removeView(findViewById(R.id.share_with_messenger))
        }
        if (isAppInstalled(PACKAGE_NAME_FACEBOOK)) {
            findViewById<View>(R.id.share_with_facebook).setOnClickListener(this)
        } else {
            appLayout.removeView(findViewById(R.id.share_with_facebook))
        }
        // The chooser option is always wired, because the system chooser needs no availability
        // check.
        setOnClickListener(R.id.share_with_more_options, this)
    }

    companion object {
        /**
         * Fixed package names used both for the installed-app checks and as send targets.
         */
        const val PACKAGE_NAME_WHATSAPP = "com.whatsapp"
        const val PACKAGE_NAME_MESSENGER = "com.facebook.orca"
        const val PACKAGE_NAME_FACEBOOK = "com.facebook.katana"
    }
}
