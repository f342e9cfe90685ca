/*
 * Dispatches an Intent to every routing in a named group whose match accepts its action, type,
 * scheme, host and path, and returns how many handlers reported it as handled. The Uri and String
 * overloads wrap their target in an intent that carries only data and then share the same path.
 */
package com.bellenor.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.utils.Logger
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object Router {

    private const val TAG = "Router"

    @JvmStatic
    @JvmOverloads
    fun route(
        context: Context,
        intent: Intent,
        launcher: ActivityResultLauncher<Intent>? = null,
        group: String = RouterGroup.MAIN
    ): Int {
        // Absent parts become empty strings, so match always receives non-null values.
        val action = intent.action ?: ""
        val type = intent.type ?: ""
        val uri = intent.data
        // An intent with no action, type or data returns 0 before the group is even looked up.
        if (action.isEmpty() && type.isEmpty() && uri == null) {
            return 0
        }
        val scheme = uri?.scheme ?: ""
        val host = uri?.host ?: ""
        val path = uri?.path ?: ""

        // An unknown group also returns 0, which callers cannot tell apart from "no handler
        // accepted".
        val routings = routingMap[group] ?: return 0
        var result = 0
        // Every matching routing is tried, not only the first. One intent can therefore be handled
        // several times; for example, two accepting handlers give a result of 2.
        for (routing in routings) {
            val route = routing.match(action, type, scheme, host, path) ?: continue
            if (routing.handler.handle(context, route, intent, launcher)) {
                if (Logger.isEnabled()) {
                    Logger.logd(TAG, "${routing.handler::class.java.simpleName}($route) handled $intent")
                }
                result++
            }
        }
        return result
    }

    @JvmStatic
    @JvmOverloads
    fun route(context: Context, uri: Uri, launcher: ActivityResultLauncher<Intent>? = null, group: String = RouterGroup.MAIN): Int {
        // Only data is set, so action and type are empty and matching rests on the scheme, host
        // and path.
        return route(context, Intent().setData(uri), launcher, group)
    }

    @JvmStatic
    @JvmOverloads
    fun route(context: Context, uri: String, launcher: ActivityResultLauncher<Intent>? = null, group: String = RouterGroup.MAIN): Int {
        // Uri.parse does not validate, so a malformed string still routes, and its missing parts
        // become empty strings.
        return route(context, Uri.parse(uri), launcher, group)
    }

}
