/*
 * Opens the group-creation screens while recording where they were entered from, enforces the
 * minimum age for creating a group, and creates the group picked during onboarding.
 * getCreateGroupFlowStartIntent puts the entrance enum into the route and only its eventName
 * string into the intent. getEntrance and isFromOnboarding read that string back, so they compare
 * event names, not enum values. testAllowed checks Me.age against AGE_LIMIT, and its Context form
 * also shows the blocking dialog on failure.
 */
package com.bellenor.view.activities.flows

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.controller.api.GroupApi
import com.bellenor.controller.api.createGroup
import com.bellenor.controller.api.groupApi
import com.bellenor.controller.engine.BellenorError
import com.bellenor.model.entities.Group
import com.bellenor.sdk.domain.session.Me
import com.bellenor.bellenor.R
import com.bellenor.view.activities.ComposeHostActivity
import com.bellenor.view.helper.ToastHelper
import kotlinx.serialization.Serializable

object CreateGroupFlow {

    /**
     * Intent key for the entrance's eventName string; it holds text, not the enum itself.
     */
    private const val EXTRA_ENTRANCE = "create_group_entrance"

    /**
     * Minimum age for creating a group; an unknown age (0 or less) is allowed.
     */
    const val AGE_LIMIT = 15

    @Serializable
    enum class Entrance {
        ONBOARDING() {
            override val eventName = "Onboarding - create group"
        },

        BELLENOR,

        DEEP_LINK() {
            override val eventName = "Deeplink - Create group"
        },

        TOP_GROUPS() {
            override val eventName = "Empty state - Create group"
        },

        /**
         * This has the same text as the default used by BELLENOR, so the string read back through
         * getEntrance does not tell these two entrances apart.
         */
        GROUPS_ADD_BUTTON() {
            override val eventName = "Create group"
        },
        ;

        /**
         * Default event name, used by BELLENOR, the only entry without its own override.
         */
        open val eventName = "Create group"
    }

    @JvmStatic
    fun getCreateGroupFlowStartIntent(context: Context, entrance: Entrance): Intent {
        // The route gets the enum itself, while the intent extra below stores only its event name
        // for later string checks.
        val route = BellenorRoute.SelectOrganizationType(entrance)
        return ComposeHostActivity.createIntent(context, route).also {
            it.putExtra(EXTRA_ENTRANCE, entrance.eventName)
        }
    }

    /** The entrance's event name that getCreateGroupFlowStartIntent put into the intent. */
    @JvmStatic
    fun getEntrance(intent: Intent?): String? = intent?.getStringExtra(EXTRA_ENTRANCE)

    /**
     * This works because "Onboarding - create group" is used by no other entry; a null intent or a
     * missing extra gives false.
     */
    @JvmStatic
    fun isFromOnboarding(intent: Intent?): Boolean = getEntrance(intent) == Entrance.ONBOARDING.eventName

    @JvmStatic
    fun showNotAllowedError(context: Context, onOk: Runnable?) {
        // The dialog cannot be cancelled, so it closes only through OK; a null onOk gives the
        // button no listener, and pressing it only dismisses the dialog.
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.error_not_allow_create_group_title)
            .setMessage(context.getString(R.string.group_creation_age_limit_description, AGE_LIMIT))
            .setCancelable(false)
            .setPositiveButton(R.string.general_ok, onOk?.let { DialogInterface.OnClickListener { _, _ -> it.run() } })
            .show()
    }

    @JvmStatic
    fun testAllowed(context: Context): Boolean {
        // Example: age 12 gives false and shows the dialog with no callback, while age 0 passes
        // silently.
        if (testAllowed(Me.age)) {
            return true
        }
        showNotAllowedError(context, null)
        return false
    }

    @JvmOverloads
    fun testAllowed(age: Int = Me.age): Boolean {
        // Examples: 0 or a negative age (unknown) passes, 14 fails, and 15 or more passes.
        return age <= 0 || age >= AGE_LIMIT
    }

    /**
     * Creates the group chosen during onboarding once the profile is submitted. onDone gets the new
     * group's id, or null when the group could not be created.
     */
    @JvmStatic
    fun createGroup(context: Context, group: Group, onDone: (String?) -> Unit) {
        // This always reports the ONBOARDING event name, whatever entrance actually started the
        // flow.
        groupApi.createGroup(group, null, Entrance.ONBOARDING.eventName, object : GroupApi.DefaultGroupCreationListener() {
            // Failures only show a toast here; onCompleted still decides what onDone receives.
            override fun onCreateGroupFailed(error: BellenorError) {
                ToastHelper.toastError(error)
            }

            override fun onSetGroupImageFailed(error: BellenorError) {
                ToastHelper.toastError(error)
            }

            override fun onCompleted(error: BellenorError?) {
                // groupGid comes from the listener base; an empty value becomes null, so the
                // caller sees a failed creation as null.
                onDone(groupGid.ifEmpty { null })
            }
        })
    }
}
