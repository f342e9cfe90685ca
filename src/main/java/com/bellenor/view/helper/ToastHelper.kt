/*
 * Shows checkmark, text and error toasts, and every path except direct calls to toastGeneralError
 * and toastNetworkError shows nothing while AppConfig.FOR_AUTO_TEST is set. A Throwable is sorted
 * by type. A BellenorException hands its BellenorError to the overload that takes one, which
 * passes the code on to the Int overload. Each path ends in the general message, the no-connection
 * message or nothing. Overloads without a context use Runtime.getApplicationContext() and
 * Toast.LENGTH_LONG.
 */
package com.bellenor.view.helper

import android.content.Context
import android.widget.Toast
import com.bellenor.Runtime
import com.bellenor.app.AppConfig
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.engine.BellenorException
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.platform.NetworkMonitor
import com.bellenor.bellenor.R
import com.bellenor.view.popup.CheckmarkToast
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

@Suppress("deprecation")
object ToastHelper {
    @JvmStatic
    fun toastCheckmark(context: Context, text: String?) {
        if (AppConfig.FOR_AUTO_TEST) {
            return
        }
        CheckmarkToast(context).setText(text).show()
    }

    @JvmStatic
    @JvmOverloads
    fun toastCheckmark(context: Context = Runtime.getApplicationContext()) {
        if (AppConfig.FOR_AUTO_TEST) {
            return
        }
        CheckmarkToast(context).show()
    }

    @JvmStatic
    fun toastError(e: Throwable?) {
        if (AppConfig.FOR_AUTO_TEST) {
            return
        }
        if (e == null) {
            return
        }
        // Cancellation is never reported to the user.
        if (e is CancellationException) {
            return
        }
        // Only the service-unavailable and upgrade-required cases are silenced. Any other
        // ApiFailureException falls through to the checks below and, unless it is also one of
        // those types, ends as the general error.
        if (e is ApiFailureException) {
            if (e.isServiceUnavailable || e.isUpgradeRequired) {
                return
            }
        }
        if (e is BellenorException) {
            toastError(e.bellenorError)
            return
        }
        // Both types are tested because SocketTimeoutException extends InterruptedIOException, not
        // SocketException.
        if (e is SocketException || e is SocketTimeoutException) {
            toastNetworkError()
            return
        }
        toastGeneralError()
    }

    @JvmStatic
    fun toastError(error: BellenorError?) {
        // A null error shows nothing.
        error?.let {
            this.toastError(it.code)
        }
    }

    @JvmStatic
    fun toastError(errorCode: Int) {
        if (AppConfig.FOR_AUTO_TEST) {
            return
        }
        // Kotlin binds && tighter than ||, so code 14 always gives the no-connection message, but
        // code 3 does so only while NetworkMonitor reports no network; code 3 with the network up
        // falls through to error_general.
        if (errorCode == 14 ||
            errorCode == 3 && !NetworkMonitor.isNetworkAvailable()) {
            toastNetworkError()
            return
        }
        // these error codes are not shown to the user
        if (errorCode == 503 ||
            errorCode == 9) {
            return
        }
        toastGeneralError()
    }

    /**
     * This does not check AppConfig.FOR_AUTO_TEST itself, so a direct caller sees the toast even
     * in that mode.
     */
    @JvmStatic
    fun toastGeneralError() {
        Toast.makeText(Runtime.getApplicationContext(),
            R.string.error_general,
            Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun toastNetworkError() {
        Toast.makeText(Runtime.getApplicationContext(),
            R.string.error_no_connection,
            Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    @JvmOverloads
    fun toastText(context: Context, textId: Int, duration: Int = Toast.LENGTH_LONG) {
        // The text is resolved before the auto-test check in the overload called, so an unknown
        // textId still throws Resources.NotFoundException.
        toastText(context, context.resources.getText(textId), duration)
    }

    @JvmStatic
    @JvmOverloads
    fun toastText(context: Context?, text: CharSequence?, duration: Int = Toast.LENGTH_LONG) {
        if (AppConfig.FOR_AUTO_TEST) {
            return
        }
        Toast.makeText(context, text, duration).show()
    }

    @JvmStatic
    fun toastText(textId: Int) {
        toastText(Runtime.getApplicationContext(), textId, Toast.LENGTH_LONG)
    }

    @JvmStatic
    fun toastText(text: CharSequence?) {
        toastText(Runtime.getApplicationContext(), text, Toast.LENGTH_LONG)
    }
}
