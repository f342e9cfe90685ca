/*
 * Stores and reads onboarding parameters under fixed extra keys on Intents and Fragment arguments,
 * and shows the dialog for blocked group creation. Setters write into the given Intent and return
 * that same Intent, so calls can be chained before startActivity. Getters accept a null Intent and
 * return null or false when the extra is missing. Private keys are reached only through these
 * accessor pairs, while public keys are read or written directly by other code.
 */
package com.bellenor.view.activities.flows

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bellenor.model.OnBoardingEntrance
import com.bellenor.model.entities.Group
import com.bellenor.bellenor.R
import com.bellenor.view.dialogs.ActionDialog

object OnboardingFlow {
    private const val EXTRA_ENTRANCE = "onboarding_entrance"
    private const val EXTRA_EMAIL_AS_PRIMARY = "onboarding_email_as_primary"
    private const val EXTRA_GROUP = "onboarding_group"

    const val EXTRA_HAS_GROUP = "onboarding_has_group"
    const val EXTRA_NOT_ALLOW_TO_CREATE_GROUP = "onboarding_not_allow_to_create_group"
    const val EXTRA_IDENTIFIER = "identifier"
    const val EXTRA_PASSWORD = "password"
    const val EXTRA_NEW_GROUP_GID = "onboarding_new_group_gid"
    private const val EXTRA_INTERRUPT_BACK_PRESS = "extra_interrupt_back_press"

    /**
     * Get entrance of onboarding flow
     */
    @JvmStatic
    fun getEntrance(intent: Intent?): OnBoardingEntrance? {
        // getSerializableExtra yields null for a missing key, and the type check turns a value of
        // any other type into null instead of a ClassCastException.
        val extra = intent?.getSerializableExtra(EXTRA_ENTRANCE)
        return if (extra is OnBoardingEntrance) extra else null
    }

    @JvmStatic
    fun setEntrance(intent: Intent, entrance: OnBoardingEntrance): Intent {
        // Mutates the passed Intent in place; the return value is the same instance, not a copy.
        intent.putExtra(EXTRA_ENTRANCE, entrance)
        return intent
    }

    /**
     * The group to create once the profile is submitted; null when none was chosen.
     */
    @JvmStatic
    fun getGroup(intent: Intent?): Group? = intent?.getSerializableExtra(EXTRA_GROUP) as? Group

    @JvmStatic
    fun setGroup(intent: Intent, group: Group): Intent {
        intent.putExtra(EXTRA_GROUP, group)
        return intent
    }

    @JvmStatic
    fun showCreateGroupNotAllowedError(context: Context, onClose: Runnable? = null, onIgnoreGroup: Runnable) {
        // Not cancelable, so the dialog closes only through one of its two buttons; each button
        // dismisses first and then runs its callback, and onClose may be null.
        ActionDialog.Builder(context)
            .setTitle(R.string.error_not_allow_create_group_title)
            .setMessage(
                context.getString(R.string.group_creation_age_limit_description, 15),
            )
            .setCancelable(false)
            .setNeutralButton(R.string.action_do_not_create_group) { dialog, _ ->
                dialog.dismiss()
                // 15 is only the format argument of the message string; onIgnoreGroup is the only
                // required callback.
                onIgnoreGroup.run()
            }
            .setNegativeButton(R.string.general_close) { dialog, _ ->
                dialog.dismiss()
                onClose?.run()
            }
            .show()
    }

    /**
     * Both a null Intent and a missing extra give false.
     */
    fun isEmailAsPrimary(intent: Intent?): Boolean =
        intent?.getBooleanExtra(EXTRA_EMAIL_AS_PRIMARY, false) ?: false

    fun setEmailAsPrimary(intent: Intent, emailFirst: Boolean): Intent {
        intent.putExtra(EXTRA_EMAIL_AS_PRIMARY, emailFirst)
        return intent
    }

    /**
     * Set or clear the interrupt-back-press flag in the arguments of [fragment].
     */
    fun setInterruptBackPress(fragment: Fragment, interrupt: Boolean) {
        // When true, writes into the existing arguments bundle, or creates a new bundle if the
        // fragment has none; when false, removes the key only from an existing bundle and never
        // creates one.
        if (interrupt) {
            fragment.arguments
                ?.putBoolean(EXTRA_INTERRUPT_BACK_PRESS, true)
                ?: run { fragment.arguments = bundleOf(EXTRA_INTERRUPT_BACK_PRESS to true) }
        } else {
            fragment.arguments?.remove(EXTRA_INTERRUPT_BACK_PRESS)
        }
    }

    /**
     * Check whether fragment has the interrupt-back-press flag set
     * @see [setInterruptBackPress]
     */
    fun shouldInterruptBackPress(fragment: Fragment) =
        fragment.arguments?.getBoolean(EXTRA_INTERRUPT_BACK_PRESS) ?: false
}
