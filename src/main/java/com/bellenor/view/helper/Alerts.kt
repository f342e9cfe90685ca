/*
 * Turns failures and user events into feedback: a dialog when an error matches a specific HTTP
 * code, internal code or error key, and otherwise the generic ToastHelper.toastError fallback.
 * Most methods test the error step by step and return early once a case is handled. Some return a
 * Boolean that tells the caller whether a dialog was shown. Several also record analytics events,
 * and cancelAddingMembership stores a preference flag so its prompt appears only once.
 */
package com.bellenor.view.helper

import android.content.Context
import android.content.DialogInterface

import androidx.fragment.app.FragmentActivity

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.app.BellenorAnalytics
import com.bellenor.controller.engine.BellenorError
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.BaseGroup
import com.bellenor.model.entities.Membership
import com.bellenor.model.persist.UserBehaviorPreferences
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.exception.errorCode
import com.bellenor.sdk.domain.exception.isServiceUnavailable
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.util.json.getIntByPath
import com.bellenor.bellenor.R
import com.bellenor.view.actions.EnableGroupLinkAction
import com.bellenor.view.dialogs.OptionDialog

import java.net.HttpURLConnection

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object Alerts {
    /**
     * Internal codes compared with Throwable.errorCode in toastInvalidEmailOrPhoneError; any other
     * code falls through to the generic toast.
     */
    private const val INVALID_EMAIL = 2303
    private const val INVALID_PHONE_NUMBER = 2304

    /**
     * In this single-choice variant, Cancel only closes the dialog and onAddEmail runs only from
     * the positive button.
     */
    @JvmStatic
    fun needToAddEmail(context: Context, onAddEmail: Runnable) {
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.group_add_mandatory_email_alert_title)
            .setMessage(R.string.group_add_mandatory_email_alert_description_no_link)
            .setNegativeButton(R.string.general_action_cancel, null)
            .setPositiveButton(R.string.general_action_add_email) { _, _ -> onAddEmail.run() }
            .show()
    }

    /**
     * The analytics event is recorded before the dialog is built, so it is logged even if showing
     * fails.
     */
    @JvmStatic
    fun needToAddEmail(context: Context, onAddEmail: Runnable, onInviteLink: Runnable) {
        BellenorAnalytics.instance.showAlertNeedEmailToContinue(true)
        // Index 0 runs onAddEmail and index 1 runs onInviteLink; any other index only dismisses
        // the dialog, which always happens first.
        val dispatcher = DialogInterface.OnClickListener { dialog, which ->
            dialog.dismiss()
            if (which == 0) {
                onAddEmail.run()
            } else if (which == 1) {
                onInviteLink.run()
            }
        }
        OptionDialog.Builder(context)
            .title(R.string.group_add_mandatory_email_alert_title)
            .message(R.string.group_add_mandatory_email_alert_description)
            .primaryOption(R.string.general_action_add_email)
            .secondaryOption(R.string.group_action_invite_using_a_link)
            .secondaryOption(R.string.general_action_cancel)
            .callback(dispatcher)
            .show()
    }

    @JvmStatic
    fun alertPaymentInitialError(context: Context, error: Throwable?) {
        // A null error or a service-unavailable error shows nothing at all, not even a toast.
        if (error == null) return
        if (error.isServiceUnavailable()) return
        // The error is converted so its HTTP and internal codes can be compared: a 409 with
        // internal code 6022 opens the payout-account dialog, any other 409 opens the
        // payment-locked dialog, and every other code shows a toast.
        val bellenorError = BellenorError.from(error)
        if (bellenorError.code == HttpURLConnection.HTTP_CONFLICT) {
            if (bellenorError.internalErrorCode == 6022) {
                Errors.showPayoutAccountDisableDialog(context, null)
            } else {
                Errors.showPaymentLockedErrorDialog(context)
            }
        } else {
            ToastHelper.toastError(error)
        }
    }

    fun alertPaymentLockedError(context: Context) {
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.payment_request_payment_already_initiated_error_title)
            .setMessage(R.string.payment_request_payment_already_initiated_error_description)
            .setPositiveButton(R.string.general_ok, null)
            .show()
    }

    fun showBellenorMaxLimitError(context: Context, error: Throwable?) {
        if (error == null) return
        // Only a bad-request ApiFailureException with errorCode 3002 can reach the dialog; any
        // other error, including other API errors, goes to the toast.
        if (error is ApiFailureException && error.isBadRequest && error.errorCode == 3002) {
            // A missing maxUsers becomes 0, and a value of 0 or less falls through to the toast;
            // for example, maxUsers 25 shows the description formatted with "25" and then returns.
            val maxUsers = error.error.info.getIntByPath("maxUsers") ?: 0
            if (maxUsers > 0) {
                val description = context.getString(R.string.bellenor_error_recipient_limit_description, maxUsers.toString())
                DialogUtils.displayError(context, null, description, context.getString(R.string.general_ok), null)
                return
            }
        }
        ToastHelper.toastError(error)
    }

    fun showSubscriptionErrorDialog(context: Context, error: Throwable) {
        // A non-API error, or an API error with a null or empty key, goes straight to the toast.
        val errorKey = (error as? ApiFailureException)?.errorKey
        if (errorKey.isNullOrEmpty()) {
            ToastHelper.toastError(error)
            return
        }
        var title: String? = null
        var msg: String? = null
        // Keys not listed here leave both strings null, and the check below turns that into a
        // toast; some keys set only a title.
        when (errorKey) {
            "outOfNoticePeriod" -> {
                title = context.getString(R.string.payment_error_subscription_cannot_be_cancelled)
                msg = context.getString(R.string.payment_error_subscription_cannot_be_cancelled_message)
            }
            "alreadyCancelled" -> {
                title = context.getString(R.string.payment_error_subscription_already_cancelled)
            }
            "cannotCancel" -> {
                title = context.getString(R.string.payment_error_subscription_cannot_be_cancelled)
                msg = context.getString(R.string.general_contact_support_if_need_assistance)
            }
            "cannotAddSource" -> {
                title = context.getString(R.string.payment_error_payment_method_could_not_be_paid)
                msg = context.getString(R.string.payment_error_payment_method_could_not_be_paid_message)
            }
            "shouldNotBePaid" -> {
                title = context.getString(R.string.payment_status_failed)
                msg = context.getString(R.string.payment_error_cannot_be_paid)
            }
            "subscriptionLocked" -> {
                title = context.getString(R.string.payment_error_subscription_locked)
            }
            "cannotManageSubscription" -> {
                title = context.getString(R.string.payment_error_cannot_manage_subscription)
            }
        }
        if (title.isNullOrEmpty() && msg.isNullOrEmpty()) {
            ToastHelper.toastError(error)
            return
        }
        // Title and message are set only when present, so a title-only key gives a dialog with no
        // message body.
        val builder = MaterialAlertDialogBuilder(context)
            .setPositiveButton(R.string.general_ok) { dialog, _ -> dialog.dismiss() }
        if (title != null) builder.setTitle(title)
        if (msg != null) builder.setMessage(msg)
        builder.show()
    }

    @JvmStatic
    fun showAddingContactPointError(context: Context, error: BellenorError, toast: Boolean = false): Boolean {
        val code = error.code
        // The resendTooSoon check has to come first, because any other 429, or a 409, takes the
        // throttle branch.
        if (code == 429 && error.internalErrorKey == "resendTooSoon") {
            Errors.showRequestCodeTooSoon(context)
        } else if (code == 429 || code == HttpURLConnection.HTTP_CONFLICT) {
            Errors.showThrottleCodeError(context, false)
        } else {
            if (toast) ToastHelper.toastError(error)
            return false
        }
        return true
    }

    fun toastInvalidEmailOrPhoneError(exception: Throwable) {
        when (exception.errorCode) {
            INVALID_EMAIL -> ToastHelper.toastText(R.string.error_invalid_email)
            INVALID_PHONE_NUMBER -> ToastHelper.toastText(R.string.error_invalid_phone_number)
            else -> ToastHelper.toastError(exception)
        }
    }

    fun alertAttachmentUnsupported(context: Context) {
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.attachment_unsupported_type_alert_title)
            .setMessage(R.string.attachment_unsupported_type_alert_description)
            .setPositiveButton(R.string.general_ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    fun alertCommentsError(context: Context, error: Throwable, mentions: List<Mention>?, groupName: String?) {
        // Only bad-request API errors can get a dialog: either the commentsDisabled key, or
        // invalidMentionID when the failing mention can be matched to a given mention and a group
        // name is known; every other case shows a toast.
        if (error is ApiFailureException && error.isBadRequest) {
            if ("commentsDisabled" == error.errorKey) {
                Errors.showCommentsDisabledError(context)
                return
            }
            if ("invalidMentionID" == error.errorKey && !mentions.isNullOrEmpty()) {
                // A null or empty message gives a null name, and any exception while matching also
                // yields null, so the method falls back to the toast.
                val mentionName = error.errorMessage?.takeIf { it.isNotEmpty() }?.let { message ->
                    try {
                        // The mention id is the part of the message before the first ':'
                        val mentionId = message.split(":").firstOrNull()
                        // The mention is matched by exact id against the first ':'-separated
                        // segment; with no match the name is null.
                        mentions.firstOrNull { it.id == mentionId }?.name
                    } catch (e: Exception) {
                        null
                    }
                }
                // Both values are checked for non-empty here, which is what makes the !!
                // assertions below hold.
                if (!mentionName.isNullOrEmpty() && !groupName.isNullOrEmpty()) {
                    Errors.showPersonDisabledError(context, mentionName!!, groupName!!)
                    return
                }
            }
        }
        ToastHelper.toastError(error)
    }

    @JvmStatic
    fun showPasswordValidationError(context: Context, error: ApiError) {
        // Shows the server message, or the default policy text when it is null; tapping outside
        // cannot close the dialog, because setCanceledOnTouchOutside(false) is applied to the
        // dialog that show() returns.
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.error_password_validation)
            .setMessage(error.message ?: context.getString(R.string.password_policy_content))
            .setPositiveButton(R.string.general_ok) { dialog, _ -> dialog.dismiss() }
            .setNeutralButton(R.string.password_policy_learn_more, DialogInterface.OnClickListener { _, _ ->
                val info = error.info
                // The learn-more button opens the policy dialog only when info is a JSON
                // primitive, using its content as the text; otherwise tapping it does nothing
                // beyond closing.
                if (info is JsonPrimitive) {
                    showPasswordPolicy(context, info.content)
                }
            })
            .show()
            .setCanceledOnTouchOutside(false)
    }

    @JvmStatic
    fun showMembershipAlreadyExistingError(activity: FragmentActivity, error: BellenorError, asAdmin: Boolean, callback: Errors.MembershipExistingErrorCallback): Boolean {
        // Returns false with no side effects unless the error is a 400 carrying
        // GROUP_MEMBER_ALREADY_EXISTING and an info object with a non-empty id.
        if (error.code != HttpURLConnection.HTTP_BAD_REQUEST || error.internalErrorCode != Errors.GROUP_MEMBER_ALREADY_EXISTING) {
            return false
        }
        val apiError = error.apiError
        if (apiError == null) return false
        val membershipId = (apiError.info as? JsonObject)?.get("id")
        val id = (membershipId as? JsonPrimitive)?.content?.takeIf { it.isNotEmpty() } ?: return false
        // The method returns true right away while the lookup runs; its callback later shows the
        // existing-membership dialog, or a toast if no membership is found.
        DaoManager.membershipDao
            .query(id)
            .referencesMask(-1)
            .executeAsOne(activity) { membership: Membership? ->
                if (membership != null) {
                    Errors.showMembershipAlreadyExistingError(activity, membership, asAdmin, callback)
                } else {
                    ToastHelper.toastError(error)
                }
            }
        return true
    }

    @JvmStatic
    fun cancelAddingMembership(context: Context, group: BaseGroup?, isAdmin: Boolean, cancel: Runnable = Runnable {}) {
        // The cancel event is always logged, whichever branch follows.
        val instance = BellenorAnalytics.instance
        instance.cancelAddMember()
        // Here cancel runs immediately; in the dialog branch it runs only from a non-invite
        // option.
        if (group == null || !group.canInviteViaLink() || UserBehaviorPreferences.isCancelAddingMembershipAlerted) {
            instance.preventShowAlertDueToLackOfGroupLinkPermission()
            cancel.run()
        } else {
            // The flag is set before the dialog appears, so however it is dismissed, the prompt
            // will not be shown again.
            UserBehaviorPreferences.isCancelAddingMembershipAlerted = true
            instance.showAlertCancelAddingMembership(isAdmin)
            OptionDialog.Builder(context)
                .title(if (isAdmin) R.string.group_cancel_adding_admin_alert_title else R.string.group_cancel_adding_member_alert_title)
                .message(R.string.group_cancel_adding_member_alert_description)
                .primaryOption(R.string.group_action_invite_using_a_link)
                .secondaryOption(R.string.general_not_now)
                .callback(DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    // Index 0 starts EnableGroupLinkAction instead of running cancel; every other
                    // index logs the not-now event and runs cancel.
                    when (which) {
                        0 -> {
                            BellenorAnalytics.instance.closeAlertCancelAddingMembershipInvite(isAdmin)
                            EnableGroupLinkAction(context, "add_membership", group, false, true).execute()
                        }
                        else -> {
                            BellenorAnalytics.instance.closeAlertCancelAddingMembershipNotNow(isAdmin)
                            cancel.run()
                        }
                    }
                })
                .show()
        }
    }

    /**
     * Shows the policy text taken from the password error's info field, with a single OK button.
     */
    private fun showPasswordPolicy(context: Context, policy: String) {
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.password_policy_title)
            .setMessage(policy)
            .setPositiveButton(R.string.general_ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
