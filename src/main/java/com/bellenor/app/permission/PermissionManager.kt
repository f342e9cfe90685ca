/*
 * Runs a runtime permission request as a small state machine. with() fills a Builder through the
 * caller's lambda and wraps it in a Flow. start() checks current grants, then picks a path from
 * two signals: whether any missing permission is recorded as asked in shared preferences, and
 * whether the system wants a rationale shown. continueRequest() records the permissions as asked,
 * attaches a RequestPermissionFragment and parks the Flow in one static slot.
 * handleRequestResult() takes the Flow out of that slot and ends it in onGranted or onDenied.
 */
package com.bellenor.app.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * Runtime permission requests: `with(activity) { builder -> ... }.start()`.
 *
 * Not yet granted: the first time the onExplain step runs, after a denial the onRationale step
 * (each may show its own dialog and then continue or cancel); a permission the system no longer
 * asks for goes to onNeverAsk when one is given. The system prompt runs in a
 * RequestPermissionFragment, whose result comes back through handleRequestResult.
 */
object PermissionManager {

    /**
     * Preferences file whose keys are permission names, set to true once continueRequest has asked
     * for them.
     */
    private const val PREFS = "permission_manager"

    /**
     * Holds one waiting Flow at a time: a later continueRequest replaces an earlier one, and a
     * result that arrives while the slot is empty is dropped.
     */
    private var pending: Flow? = null

    @JvmStatic
    fun with(activity: FragmentActivity, configure: (Builder) -> Unit): Flow =
        Flow(activity, Builder().also(configure))

    @JvmStatic
    fun handleRequestResult(result: Map<String, Boolean>) {
        val flow = pending ?: return
        // Cleared before dispatch, so a callback that starts another request can park its own Flow
        // without having it wiped afterwards.
        pending = null
        flow.onResult(result)
    }

    class Builder {
        internal var permissions: Array<out String> = emptyArray()
        internal var partialGrantAllowed = false
        internal var onExplain: ((PermissionRequest) -> Unit)? = null
        internal var onRationale: ((PermissionRequest) -> Unit)? = null
        internal var onGranted: (() -> Unit)? = null
        internal var onDenied: (() -> Unit)? = null
        internal var onNeverAsk: (() -> Unit)? = null

        /**
         * Replaces the list; partialGrantAllowed keeps whatever an earlier call set.
         */
        fun permissions(vararg permissions: String) {
            this.permissions = permissions
        }

        /**
         * With partialGrantAllowed, the request counts as granted when any one permission is.
         */
        fun permissions(partialGrantAllowed: Boolean, vararg permissions: String) {
            this.partialGrantAllowed = partialGrantAllowed
            this.permissions = permissions
        }

        fun onExplain(block: (PermissionRequest) -> Unit) {
            onExplain = block
        }

        fun onRationale(block: (PermissionRequest) -> Unit) {
            onRationale = block
        }

        fun onGranted(block: () -> Unit) {
            onGranted = block
        }

        fun onDenied(block: () -> Unit) {
            onDenied = block
        }

        fun onNeverAsk(block: () -> Unit) {
            onNeverAsk = block
        }
    }

    class Flow internal constructor(private val activity: FragmentActivity, private val config: Builder) : PermissionRequest {

        private fun isGranted(permission: String) =
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

        /**
         * An empty list never counts as granted. Example: [true, false] gives true with
         * partialGrantAllowed (any) and false without it (all).
         */
        private fun granted(results: List<Boolean>) =
            results.isNotEmpty() && if (config.partialGrantAllowed) results.any { it } else results.all { it }

        fun start() {
            val permissions = config.permissions
            if (granted(permissions.map { isGranted(it) })) {
                config.onGranted?.invoke()
                return
            }
            // Only permissions not yet held decide the path, so a granted one neither counts as
            // asked nor asks for a rationale.
            val missing = permissions.filterNot { isGranted(it) }
            val prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            val askedBefore = missing.any { prefs.getBoolean(it, false) }
            val rationale = missing.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
            when {
                // invoke returns Unit, never null, so continueRequest runs here only when no
                // callback is set; a set callback must call continueRequest or cancelRequest
                // itself.
                !askedBefore -> config.onExplain?.invoke(this) ?: continueRequest()
                rationale -> config.onRationale?.invoke(this) ?: continueRequest()
                else -> config.onNeverAsk?.invoke() ?: continueRequest()
            }
        }

        override fun continueRequest() {
            val prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            // Every configured permission is marked, not just the missing ones, so the next start
            // takes the rationale or never-ask branch.
            config.permissions.forEach { prefs.putBoolean(it, true) }
            prefs.apply()
            val fragment = RequestPermissionFragment()
            // commitNow attaches the fragment synchronously, so it is already added when
            // requestPermissions is called below.
            activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
            // Set before the prompt starts, so handleRequestResult finds this Flow when the result
            // arrives.
            pending = this
            fragment.requestPermissions(config.permissions.toList().toTypedArray())
        }

        override fun cancelRequest() {
            config.onDenied?.invoke()
        }

        internal fun onResult(result: Map<String, Boolean>) {
            // A permission absent from the result map falls back to the live check, so one that
            // was granted earlier still counts.
            if (granted(config.permissions.map { result[it] ?: isGranted(it) })) {
                config.onGranted?.invoke()
            } else {
                config.onDenied?.invoke()
            }
        }
    }
}
