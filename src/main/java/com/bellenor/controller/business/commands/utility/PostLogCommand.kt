/*
 * Builds a plain-text diagnostic report and sends it to the crash reporter, and also to the
 * default logger when logging is enabled. The report holds the profile id, shortened tokens for
 * each available push type, the preferred push protocol, any stored push registration, and every
 * entry from the log preferences.
 */
package com.bellenor.controller.business.commands.utility

import android.text.TextUtils
import com.bellenor.app.CrashReport
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.model.Self
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.persist.LogPreferences
import com.bellenor.platform.Push
import com.bellenor.utils.Logger

class PostLogCommand(controller: SessionController) : CoroutineCommand<Unit>(controller) {

    /**
     * Appends one "key: value" line; a null value is written as the text "null".
     */
    private fun println(sb: StringBuilder, key: String, value: String?) {
        sb.append(key)
        sb.append(": ")
        sb.append(value)
        sb.append(System.lineSeparator())
    }

    /**
     * A null token or one of at most 16 characters comes back unchanged; a 40-character token
     * becomes its first 8 characters, an ellipsis and its last 8, 17 characters in all.
     */
    private fun shortToken(token: String?): String? {
        var result = token
        if (token != null && token.length > 16) {
            val prefix = token.substring(0, 8)
            val suffix = token.substring(token.length - 8)
            result = prefix + '…' + suffix
        }
        return result
    }

    override suspend fun execute() {
        val sb = StringBuilder()
        println(sb, "user id", Self.profileGid)
        if (Push.isAvailable(Push.Type.FCM)) println(sb, "FCM token", shortToken(Push.getToken(Push.Type.FCM)))
        if (Push.isAvailable(Push.Type.HMS)) println(sb, "HMS token", shortToken(Push.getToken(Push.Type.HMS)))
        println(sb, "preferred push", Push.getPreferredType().protocol())
        // Added only when the stored "push" session property is non-empty.
        val pushRegister = DaoManager.sessionPropertyDao.getString("push")
        if (!TextUtils.isEmpty(pushRegister)) {
            println(sb, "push registered", pushRegister)
        }
        // Each entry is written through toString(), so entries of any stored type appear in the
        // report.
        for ((key, value) in LogPreferences.getInstance().all) {
            println(sb, key, value.toString())
        }
        val log = sb.toString()
        if (Logger.isEnabled) {
            Logger.default.logd(log)
        }
        // Sent whether or not logging is enabled.
        CrashReport.log(log)
    }
}
