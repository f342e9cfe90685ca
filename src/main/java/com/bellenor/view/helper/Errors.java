/*
 * Turns server errors (a BellenorError carrying a code, an internal numeric code and a string
 * key), Stripe exceptions and promo-code validation errors into Material dialogs, OptionDialog
 * choices or toasts. Most entry points check the top-level code first, then an internal code or
 * key, and fall back to ToastHelper.toastError when no specific case matches. The payment
 * dispatchers hand off to small show…Dialog helpers, and each helper passes a title, a description
 * and an optional runnable to DialogUtils.displayError. The class keeps no state. Callers learn
 * what happened through Runnables, through MembershipExistingErrorCallback, or through a boolean
 * that says whether the error was handled.
 */
package com.bellenor.view.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.model.entities.Membership;
import com.bellenor.sdk.domain.model.fundraising.ValidatePromoCodeError;
import com.bellenor.sdk.domain.model.mention.Mention;
import com.bellenor.sdk.domain.model.post.PostType;
import com.bellenor.bellenor.R;
import com.bellenor.utils.JsonUtils;
import com.bellenor.view.dialogs.OptionDialog;
import com.stripe.android.core.StripeError;
import com.stripe.android.core.exception.InvalidRequestException;
import com.stripe.android.core.exception.StripeException;
import com.stripe.android.exception.CardException;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Static helpers that turn BellenorError codes and keys, Stripe exceptions and promo-code errors into
 * dialogs or toasts.
 */
public class Errors {

    /**
     * Matched as strings against the "errorCode" property read in toastInvalidEmailOrPhoneError.
     * Because they are compile-time constant Strings, they can serve as switch case labels there.
     */
    public static final String INVALID_EMAIL = "2303";
    public static final String INVALID_PHONE_NUMBER = "2304";
    /**
     * Compared with getInternalErrorCode() in showMemberRequestApprovingError. It is an int
     * constant so that it can act as a switch case label.
     */
    public static final int GROUP_MEMBER_ALREADY_EXISTING = 2302;

    /**
     * Receives the user's choice from the dialog built in showMembershipAlreadyExistingError. Each
     * press of the positive button calls one of these methods with the preexisting membership
     * passed to that dialog. Cancel calls none of them.
     */
    public interface MembershipExistingErrorCallback {

        /**
         * Called when a non-admin is being added and the existing membership reports isMember() as
         * false.
         */
        void onAddAsMember(Membership existingMembership);

        /**
         * Called when an admin is being added and the existing membership reports isAdmin() as
         * false.
         */
        void onAddAsAdmin(Membership existingMembership);

        /**
         * Called when the existing membership already has the requested role, for both the admin
         * case and the member case.
         */
        void onEditExistingMembership(Membership existingMembership);
    }

    /**
     * Used by showPaymentError for internal code 6019. The runnable, which may be null, goes to
     * DialogUtils.displayError unchanged.
     */
    public static void showBadCardDataDialog(Context context, final Runnable runnable /*nullable*/) {
        Resources resources = context.getResources();
        DialogUtils.displayError(context,
                resources.getString(R.string.payment_bad_card_data_title),
                resources.getString(R.string.payment_bad_card_data_description),
                runnable
        );
    }

    /**
     * Used by showPaymentError for internal code 6023, with the same runnable pass-through as the
     * other payment dialogs.
     */
    public static void showCardDeclinedDialog(Context context, final Runnable runnable /*nullable*/) {
        Resources resources = context.getResources();
        DialogUtils.displayError(context,
                resources.getString(R.string.payment_card_declined_title),
                resources.getString(R.string.payment_card_declined_description),
                runnable
        );
    }

    /**
     * Only a 400 gets the fixed "cannot add profiles" dialog with a plain OK button. Every other
     * code, and a null error, goes to ToastHelper.toastError.
     */
    public static void showChatError(@NotNull Context context, BellenorError error) {
        // The null test comes first, so getCode is never called on a null error.
        if (null != error && 400 == error.getCode()) {
            new MaterialAlertDialogBuilder(context)
                    .setMessage(R.string.chat_not_able_to_add_profiles_error)
                    .setPositiveButton(R.string.general_ok, null)
                    .show();
        } else {
            ToastHelper.toastError(error);
        }
    }

    public static void showCommentsDisabledError(Context context) {
        new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.comments_disabled_error_title)
                .setMessage(R.string.comments_disabled_error_description)
                .setPositiveButton(R.string.general_ok, null)
                .show();
    }

    /**
     * Handles a failed comment in three ways. Disabled comments get their own dialog. An invalid
     * mention is traced back to a person's name so a "no longer part of the group" dialog can be
     * shown. Anything that cannot be resolved falls through to the toast at the end. A null error
     * returns without any UI.
     */
    public static void showCommentsError(Context context, BellenorError error, List<Mention> mentions /*nullable*/, String groupName) {
        if (error == null) {
            return;
        }
        if (error.getCode() == 400) {
            // Only 400 responses are inspected by key; any other code goes straight to the toast.
            if ("commentsDisabled".equals(error.getInternalErrorKey())) {
                showCommentsDisabledError(context);
                return;
            } else if ("invalidMentionID".equals(error.getInternalErrorKey())) {
                // The mention lookup needs a non-empty list. A null or empty mentions list skips
                // to the generic toast.
                if (mentions != null && mentions.size() > 0) {
                    String personName = null;
                    String internalErrorMessage = error.getInternalErrorMessage();
                    if (!TextUtils.isEmpty(internalErrorMessage)) {
                        // Any exception during the split or the loop leaves personName null, which
                        // sends control to the toast below instead of a dialog.
                        try {
                            // The hashed id is the text before the first colon of the internal
                            // message. For example, "abc:details" yields "abc", which is compared
                            // with each mention's getId(); the first match supplies the name. A
                            // message without a colon is used whole.
                            String hashedMentionID = internalErrorMessage.split(":")[0];
                            for (Mention mention : mentions) {
                                if (hashedMentionID.equals(mention.getId())) {
                                    personName = mention.getName();
                                    break;
                                }
                            }
                        } catch (Exception ignore) {
                        }
                    }
                    // A dialog needs both the matched name and groupName. No matching mention, an
                    // empty message or an empty groupName all end in the generic toast.
                    if (!TextUtils.isEmpty(personName) && !TextUtils.isEmpty(groupName)) {
                        showPersonDisabledError(context, personName, groupName);
                        return;
                    }
                }
            }
        }
        ToastHelper.toastError(error);
    }

    /**
     * payerName chooses the description. If it is null or empty, the plain "already paid" text is
     * used. Otherwise the name becomes the format argument of the on-behalf variant. The title is
     * the same either way.
     */
    public static void showDuplicatePaymentErrorDialog(Context context, String payerName /*nullable*/, final Runnable runnable /*nullable*/) {
        Resources resources = context.getResources();
        String message;
        if (TextUtils.isEmpty(payerName)) {
            message = resources.getString(R.string.payment_already_paid_description);
        } else {
            message = resources.getString(R.string.payment_already_paid_on_behalf_description, payerName);
        }
        DialogUtils.displayError(context,
                resources.getString(R.string.payment_already_paid_title),
                message,
                runnable);
    }

    /**
     * The fallback dialog that showPaymentError and showPaymentAccountError show for any code
     * without a dedicated dialog.
     */
    public static void showGeneralPaymentFailedErrorDialog(Context context, final Runnable runnable /*nullable*/) {
        Resources resources = context.getResources();
        DialogUtils.displayError(context,
                resources.getString(R.string.payment_card_error),
                resources.getString(R.string.payment_failed_description),
                runnable
        );
    }

    /**
     * Chooses a title and message resource from the code and internal key, then shows a dialog if
     * one was chosen and a toast otherwise. error must be non-null because getCode is called
     * directly. For example, code 400 with an unlisted key leaves both ids null and ends in the
     * toast, while any 404 shows the not-found dialog whatever the key.
     */
    public static void showGroupResourceError(Context context, BellenorError error) {
        // Boxed Integers let null mean "nothing chosen", which the check after the switch relies
        // on.
        Integer titleResId = null;
        Integer messageResId = null;
        int code = error.getCode();
        String internalErrorKey = error.getInternalErrorKey();
        switch (code) {
            case 400: {
                if ("visibilityLocked".equals(internalErrorKey)) {
                    titleResId = R.string.folder_visibility_locked_title;
                    messageResId = R.string.folder_visibility_locked_description;
                } else if ("mismatchedFolders".equals(internalErrorKey) || "systemFolder".equals(internalErrorKey)) {
                    titleResId = R.string.unexpected_error_title;
                    messageResId = R.string.unexpected_error_description;
                } else if ("missingField".equals(internalErrorKey)) {
                    titleResId = R.string.general_title_error;
                    messageResId = R.string.file_missing_field_title;
                } else if ("invalidField".equals(internalErrorKey)) {
                    titleResId = R.string.general_title_error;
                    messageResId = R.string.file_invalid_field_title;
                } else if ("duplicateResource".equals(internalErrorKey)) {
                    titleResId = R.string.file_duplicate_resource_title;
                    messageResId = R.string.file_duplicate_resource_description;
                }
            }
            // Each case's block is followed by its own break. Without it, control would fall into
            // the next case and could overwrite the ids just set.
            break;
            case 403: {
                if ("restricted".equals(internalErrorKey) || "notGroupMember".equals(internalErrorKey)) {
                    titleResId = R.string.general_title_error;
                    messageResId = R.string.file_restricted_title;
                } else if ("cannotManageFiles".equals(internalErrorKey)) {
                    titleResId = R.string.general_title_error;
                    messageResId = R.string.file_cannot_manage_files_title;
                }
            }
            break;
            case 404: {
                titleResId = R.string.general_title_error;
                messageResId = R.string.file_not_found_title;
            }
            break;
            // Only the "resourceLocked" key is mapped for 423; other keys leave both ids null.
            case 423: {
                if ("resourceLocked".equals(internalErrorKey)) {
                    titleResId = R.string.file_resource_locked_title;
                    messageResId = R.string.file_resource_locked_description;
                }
            }
            break;
        }
        // Every branch above sets both ids together, so in practice a dialog gets both a title and
        // a message. The OK button has no listener and only closes the dialog.
        if (titleResId != null || messageResId != null) {
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context);
            if (titleResId != null) {
                dialogBuilder.setTitle(titleResId);
            }
            if (messageResId != null) {
                dialogBuilder.setMessage(messageResId);
            }
            dialogBuilder.setPositiveButton(R.string.general_ok, null);
            dialogBuilder.show();
        } else {
            ToastHelper.toastError(error);
        }
    }

    /**
     * Used by showPaymentError for internal code 6030.
     */
    public static void showInsufficientBalanceDialog(Context context, final Runnable runnable /*nullable*/) {
        Resources resources = context.getResources();
        DialogUtils.displayError(context,
                resources.getString(R.string.insufficient_balance_title),
                resources.getString(R.string.insufficient_balance_description),
                runnable
        );
    }

    /**
     * A fixed dialog with no callback; OK only closes it.
     */
    public static void showInvalidDobError(Context context) {
        new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.payout_invalid_date_title)
                .setMessage(R.string.payout_invalid_date_description)
                .setPositiveButton(R.string.general_ok, null)
                .show();
    }

    /**
     * Only a 400 whose internal code equals GROUP_MEMBER_ALREADY_EXISTING gets the dialog. The
     * return inside that case stops the toast at the end from also firing. A null error returns
     * silently, and any other code or internal code falls through to the toast.
     */
    public static void showMemberRequestApprovingError(Context context, BellenorError bellenorError, final Runnable onDelete) {
        if (null == bellenorError) {
            return;
        }
        if (bellenorError.getCode() == 400) {
            int internalErrorCode = bellenorError.getInternalErrorCode();
            switch (internalErrorCode) {
                case GROUP_MEMBER_ALREADY_EXISTING:
                    MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context);
                    dialogBuilder.setTitle(R.string.member_request_already_member_title);
                    dialogBuilder.setMessage(R.string.member_request_already_member_description);
                    // The positive button runs onDelete only if it is non-null. The cancel button
                    // has no listener and just closes the dialog.
                    dialogBuilder.setPositiveButton(R.string.member_request_already_member_delete_request, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (null != onDelete) {
                                onDelete.run();
                            }
                        }
                    });
                    dialogBuilder.setNegativeButton(R.string.general_action_cancel, null);
                    dialogBuilder.show();
                    return;
            }
        }
        ToastHelper.toastError(bellenorError);
    }

    /**
     * Builds a two-button dialog whose message, positive label and callback depend on two facts:
     * whether the new user is an admin and the role of the existing membership.
     * preexistingMembership must be non-null, since isAdmin or isMember is called on it at once.
     */
    public static void showMembershipAlreadyExistingError(Context context, final Membership preexistingMembership, boolean newUserIsAdmin, final MembershipExistingErrorCallback callback) {
        // These locals are compile-time constants. That is what lets the anonymous listener below
        // use them as switch case labels.
        final int EDIT_MEMBER_ACTION = 0;
        final int EDIT_ADMIN_MEMBER_ACTION = 1;
        final int ADD_AS_MEMBER_ACTION = 2;
        final int ADD_AS_ADMIN_ACTION = 3;

        String message;
        String actionName;
        // Every path assigns actionCode exactly once, so it is effectively final and the listener
        // can capture it. Assigning it a second time anywhere would stop this from compiling.
        int actionCode;

        String title = context.getString(R.string.group_error_contact_information_already_registered_title);

        // Example: newUserIsAdmin is true and isAdmin() is false. That gives the member-registered
        // message, the "add as administrator" label and ADD_AS_ADMIN_ACTION, so a click calls
        // onAddAsAdmin.
        if (newUserIsAdmin) {
            if (preexistingMembership.isAdmin()) {
                message = context.getString(R.string.group_error_admin_already_registered_description);
                actionName = context.getString(R.string.group_edit_existing_admin);
                actionCode = EDIT_ADMIN_MEMBER_ACTION;
            } else {
                message = context.getString(R.string.group_error_member_already_registered_description);
                actionName = context.getString(R.string.group_add_as_administrator_action);
                actionCode = ADD_AS_ADMIN_ACTION;
            }
        } else {
            // The non-admin branch checks isMember, not isAdmin. A membership whose isMember() is
            // false gets the admin-registered message and an offer to add it as a member.
            if (preexistingMembership.isMember()) {
                message = context.getString(R.string.group_error_member_already_registered_description);
                actionName = context.getString(R.string.group_edit_existing_member);
                actionCode = EDIT_MEMBER_ACTION;
            } else {
                message = context.getString(R.string.group_error_admin_already_registered_description);
                actionName = context.getString(R.string.group_add_as_member_action);
                actionCode = ADD_AS_MEMBER_ACTION;
            }
        }

        MaterialAlertDialogBuilder b = new MaterialAlertDialogBuilder(context);
        b.setTitle(title);
        b.setMessage(message);
        b.setPositiveButton(actionName, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // callback is used without a null check, so it must be non-null. Both EDIT
                // constants share the single onEditExistingMembership call.
                switch (actionCode) {
                    case ADD_AS_MEMBER_ACTION: {
                        callback.onAddAsMember(preexistingMembership);
                    }
                    break;

                    case ADD_AS_ADMIN_ACTION: {
                        callback.onAddAsAdmin(preexistingMembership);
                    }
                    break;

                    case EDIT_ADMIN_MEMBER_ACTION:
                    case EDIT_MEMBER_ACTION:
                        callback.onEditExistingMembership(preexistingMembership);
                        break;

                    // actionCode always holds one of the four constants, so this default is never
                    // taken.
                    default:
                        break;
                }
            }
        });
        b.setNegativeButton(R.string.general_action_cancel, null);
        b.show();
    }

    /**
     * Returns true only when it showed a dialog, so the caller can do its own handling on false.
     * error must be non-null.
     */
    public static boolean showMembershipMaxLimitError(Context context, BellenorError error) {
        boolean handled = false;
        if (error.getCode() == 400) {
            if (error.getInternalErrorCode() == 2002) {
                // Reads the limit from the content element at path "info/maxUsers". Only a
                // positive value is used: 25, for example, becomes the format argument "25". Zero
                // or a negative value leaves handled false and shows nothing.
                int maxUsers = JsonUtils.parseIntElement(error.getContentElement(), "info/maxUsers");
                if (maxUsers > 0) {
                    final String message = context.getString(R.string.group_error_member_limit_description, String.valueOf(maxUsers));
                    // Shown with no title, an explicit OK label and no runnable.
                    DialogUtils.displayError(context, null, message, context.getString(R.string.general_ok), null);
                    handled = true;
                }
            }
        }
        return handled;
    }

    /**
     * Handles three groups of internal codes under a 400, each with a dialog that hands runnable
     * to DialogUtils.displayError. A null error returns silently.
     */
    public static void showMembershipRequestError(Context context, BellenorError error, String groupCode, boolean isInvite, final Runnable runnable) {
        if (error == null) return;
        if (error.getCode() == 400) {
            switch (error.getInternalErrorCode()) {
                case 2201:
                    // For 2201, an invite gets a fixed title, while a group-code request formats
                    // groupCode into the title.
                    final String title = isInvite ? context.getString(R.string.group_invite_already_member_error_title) : context.getString(R.string.group_code_already_member_title, groupCode);
                    final String message = context.getString(R.string.group_invite_error_contact_group_contact_person);
                    DialogUtils.displayError(context, title, message, runnable);
                    return;
                case 2202:
                    // For 2202, the groupCode-formatted text is the only content; the title is
                    // null.
                    final String message2 = context.getString(R.string.group_code_already_requested_membership_title, groupCode);
                    DialogUtils.displayError(context, null, message2, runnable);
                    return;
                case 2204:
                case 2205:
                    // 2204 and 2205 share the message and differ only in the title, which is
                    // chosen by reading the internal code again.
                    final String title3 = 2204 == error.getInternalErrorCode() ? context.getString(R.string.group_invite_profile_already_attached_error_title) : context.getString(R.string.group_invite_profile_already_associated_error_title);
                    final String message3 = context.getString(R.string.group_invite_error_contact_group_contact_person);
                    DialogUtils.displayError(context, title3, message3, runnable);
                    return;
            }
        }
        // Non-400 codes, and 400s with internal codes other than those listed, end in this toast.
        ToastHelper.toastError(error);
    }

    public static void showMentionPeopleDoNotExistError(Context context) {
        new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.chat_message_error_could_not_be_sent)
                .setMessage(R.string.chat_message_error_mentioned_people_not_in_group)
                .setPositiveButton(R.string.general_ok, null)
                .show();
    }

    /**
     * Uses the same outer dispatch as showPaymentError, but only internal code 6021 has its own
     * dialog.
     */
    public static void showPaymentAccountError(Context context, BellenorError error, Runnable runnable) {
        // A null error and a 503 both return without any UI.
        if ((null == error) || (503 == error.getCode())) {
            return;
        }
        switch (error.getCode()) {
            // Codes 3 and 14 toast and then run runnable at once, not from a dialog button.
            case 3:
            case 14:
                ToastHelper.toastError(error);
                if (null != runnable) {
                    runnable.run();
                }
                break;
            case 400:
            case 409:
                // This return is what stops the fall-through into default. Any other internal code
                // under 400 or 409 continues into default and gets the general failure dialog.
                if (6021 == error.getInternalErrorCode()) {
                    showPaymentCardProcessingErrorDialog(context, runnable);
                    return;
                }
            default:
                showGeneralPaymentFailedErrorDialog(context, runnable);
                break;
        }
    }

    public static void showPaymentCardInvalidErrorDialog(Context context, final Runnable runnable /*nullable*/) {
        Resources resources = context.getResources();
        DialogUtils.displayError(context,
                resources.getString(R.string.general_not_valid),
                resources.getString(R.string.payment_card_not_valid_description),
                runnable
        );
    }

    public static void showPaymentCardProcessingErrorDialog(Context context, final Runnable runnable /*nullable*/) {
        Resources resources = context.getResources();
        DialogUtils.displayError(context,
                resources.getString(R.string.payment_card_error),
                resources.getString(R.string.payment_card_processing_error),
                runnable
        );
    }

    /**
     * Routes a payment failure to a dialog by code and then by internal code, passing payerName
     * only to the duplicate-payment dialog. runnable is either run directly for codes 3 and 14 or
     * handed to the chosen dialog.
     */
    public static void showPaymentError(final Context context, BellenorError error, String payerName /*nullable*/, final Runnable runnable /*nullable*/) {
        // A null error and a 503 both end here with no UI.
        if ((null == error) || (503 == error.getCode())) {
            return;
        }
        switch (error.getCode()) {
            // For 3 and 14 the toast appears and runnable runs immediately, if it is non-null.
            case 3:
            case 14:
                ToastHelper.toastError(error);
                if (null != runnable) {
                    runnable.run();
                }
                break;
            case 400:
            case 409:
                // Each matched internal code returns after its dialog. The inner default breaks
                // only the inner switch, so control falls into the outer default and shows the
                // general failure dialog. For example, 409 with 6001 gives the timeout dialog, and
                // 400 with 6999 gives the general one.
                switch (error.getInternalErrorCode()) {
                    // 6000 and 6002 both lead to the duplicate-payment dialog, which formats
                    // payerName when it is present.
                    case 6000:
                    case 6002:
                        showDuplicatePaymentErrorDialog(context, payerName, runnable);
                        return;
                    case 6001:
                        showPaymentTimeoutErrorDialog(context, runnable);
                        return;
                    case 6003:
                        showPayoutAccountDeletedErrorDialog(context, runnable);
                        return;
                    case 6004:
                        showPayoutAccountRejectedDialog(context, runnable);
                        return;
                    case 6019:
                        showBadCardDataDialog(context, runnable);
                        return;
                    case 6020:
                        showPaymentCardProcessingErrorDialog(context, runnable);
                        return;
                    case 6022:
                        showPayoutAccountDisableDialog(context, runnable);
                        return;
                    case 6023:
                        showCardDeclinedDialog(context, runnable);
                        return;
                    case 6024:
                        showStripeInternalErrorDialog(context, runnable);
                        return;
                    case 6030:
                        showInsufficientBalanceDialog(context, runnable);
                        return;
                    default:
                        break;
                }
            default:
                showGeneralPaymentFailedErrorDialog(context, runnable);
                break;
        }
    }

    /**
     * A 409 shows the "payment already initiated" dialog. A null error and a 503 show nothing, and
     * every other code is toasted.
     */
    public static void showPaymentInitialError(Context context, BellenorError error) {
        if (null == error) {
            return;
        }
        if (503 == error.getCode()) {
            return;
        }
        switch (error.getCode()) {
            case 409:
                showPaymentLockedErrorDialog(context);
                break;
            default:
                ToastHelper.toastError(error);
                break;
        }
    }

    /**
     * Has no callback; the OK button only closes the dialog.
     */
    public static void showPaymentLockedErrorDialog(Context context) {
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context);
        dialogBuilder.setTitle(R.string.payment_request_payment_already_initiated_error_title);
        dialogBuilder.setMessage(R.string.payment_request_payment_already_initiated_error_description);
        dialogBuilder.setPositiveButton(R.string.general_ok, null);
        dialogBuilder.show();
    }

    public static void showPaymentProcessErrorDialog(Context context, final Runnable runnable /*nullable*/) {
        Resources resources = context.getResources();
        DialogUtils.displayError(context,
                resources.getString(R.string.payment_process_error_title),
                resources.getString(R.string.payment_process_error_description),
                runnable
        );
    }

    /**
     * Used by showPaymentError for internal code 6001.
     */
    public static void showPaymentTimeoutErrorDialog(Context context, final Runnable runnable /*nullable*/) {
        Resources resources = context.getResources();
        DialogUtils.displayError(context,
                resources.getString(R.string.payment_timeout_price_change_title),
                resources.getString(R.string.payment_timeout_price_change_description),
                runnable
        );
    }

    /**
     * Used by showPaymentError for internal code 6003. It shares its title with the 6022 dialog
     * and with showUnableToPayErrorDialog.
     */
    public static void showPayoutAccountDeletedErrorDialog(Context context, final Runnable runnable /*nullable*/) {
        Resources resources = context.getResources();
        DialogUtils.displayError(context,
                resources.getString(R.string.payment_unable_to_pay_title),
                resources.getString(R.string.payment_unable_to_pay_description),
                runnable
        );
    }

    /**
     * Used by showPaymentError for internal code 6022. Only its description differs from the
     * account-deleted dialog.
     */
    public static void showPayoutAccountDisableDialog(Context context, final Runnable runnable /*nullable*/) {
        Resources resources = context.getResources();
        DialogUtils.displayError(context,
                resources.getString(R.string.payment_unable_to_pay_title),
                resources.getString(R.string.payment_unable_to_pay_description_payout_verification),
                runnable
        );
    }

    /**
     * Every 400 gets a dialog whose texts depend on the internal code and, for some codes, on
     * countryCode or business. Other codes are toasted, and a null error returns silently. The
     * button label defaults to OK.
     */
    public static void showPayoutAccountError(Context context, boolean business, String countryCode, BellenorError error, final Runnable runnable /*nullable*/) {
        if (null == error) {
            return;
        }
        if (error.getCode() == 400) {
            int internalErrorCode = error.getInternalErrorCode();
            String title;
            String message;
            String buttonText = context.getString(R.string.general_ok);
            switch (internalErrorCode) {
                case 6012:
                    // For 6012, countryCode decides the texts. Exactly "NO" gets the bank-account
                    // texts (the same ones as 6014). Any other value, including null, gets the
                    // IBAN texts.
                    if ("NO".equals(countryCode)) {
                        title = context.getString(R.string.payment_invalid_bank_account_title);
                        message = context.getString(R.string.payment_invalid_bank_account_description);
                    } else {
                        title = context.getString(R.string.payment_invalid_iban_title);
                        message = context.getString(R.string.payment_invalid_iban_description);
                    }
                    break;
                case 6013:
                    title = context.getString(R.string.payout_method_invalid_postal_code_title);
                    // For 6013, the business flag chooses both the description and the button:
                    // business keeps OK, personal uses the "go to previous step" label. The same
                    // runnable is passed either way.
                    message = business ? context.getString(R.string.payout_method_invalid_postal_code_description_business) : context.getString(R.string.payout_method_invalid_postal_code_description_personal);
                    buttonText = business ? context.getString(R.string.general_ok) : context.getString(R.string.general_go_to_previous_step);
                    break;
                case 6014:
                    title = context.getString(R.string.payment_invalid_bank_account_title);
                    message = context.getString(R.string.payment_invalid_bank_account_description);
                    break;
                case 6015:
                    title = context.getString(R.string.payment_invalid_routing_number_title);
                    message = context.getString(R.string.payment_invalid_routing_number_description);
                    break;
                case 6016:
                    title = context.getString(R.string.payment_invalid_bsb_number_title);
                    message = context.getString(R.string.payment_invalid_bsb_number_description);
                    break;
                case 6017:
                    title = context.getString(R.string.payment_invalid_transit_or_institution_number_title);
                    message = context.getString(R.string.payment_invalid_transit_or_institution_number_description);
                    break;
                case 6018:
                    title = context.getString(R.string.payment_invalid_province_code_title);
                    message = context.getString(R.string.payment_invalid_province_code_description);
                    break;
                // Unlisted codes show the server's internal message under a general error title.
                // If that message is null or empty, the unknown-error title and description
                // replace it.
                default:
                    message = error.getInternalErrorMessage();
                    if (TextUtils.isEmpty(message)) {
                        title = context.getString(R.string.general_unknown_error_title);
                        message = context.getString(R.string.general_unknown_error_description);
                        break;
                    } else {
                        title = context.getString(R.string.general_title_error);
                        break;
                    }
            }
            // Every case assigns both title and message, so both are definitely assigned at this
            // single display call.
            DialogUtils.displayError(context, title, message, buttonText, runnable);
            return;
        }
        ToastHelper.toastError(error);
    }

    /**
     * Used by showPaymentError for internal code 6004.
     */
    public static void showPayoutAccountRejectedDialog(Context context, final Runnable runnable /*nullable*/) {
        Resources resources = context.getResources();
        DialogUtils.displayError(context,
                resources.getString(R.string.payout_account_rejected_title),
                resources.getString(R.string.payout_account_rejected_description),
                runnable
        );
    }

    /**
     * showCommentsError passes the person's name as title. groupName is the format argument of the
     * message.
     */
    public static void showPersonDisabledError(Context context, String title, String groupName) {
        new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(context.getResources().getString(R.string.error_person_is_no_longer_part_of_group, groupName))
                .setPositiveButton(R.string.general_ok, null)
                .show();
    }

    /**
     * Returns true for any 404 with a non-null post type, even when the type has no message and
     * nothing is toasted. It returns false otherwise, so the caller keeps handling the error.
     * Strings come from the application context obtained via Runtime, so no Context parameter is
     * needed.
     */
    public static boolean showPostNotFoundError(BellenorError error, PostType postType) {
        if (null != error && null != postType) {
            if (error.getCode() == 404) {
                String message;

                switch (postType) {
                    case POLL:
                        message = com.bellenor.Runtime.getApplicationContext().getString(R.string.prompt_invalid_poll);
                        break;
                    case PAYMENT:
                        message = com.bellenor.Runtime.getApplicationContext().getString(R.string.prompt_invalid_payment_request);
                        break;
                    case PLAIN:
                        message = com.bellenor.Runtime.getApplicationContext().getString(R.string.prompt_invalid_post);
                        break;
                    default:
                        // An empty string marks "no message" for the check below, which then skips
                        // the toast while still returning true.
                        message = "";
                        break;
                }

                if (null != message && !message.isEmpty()) {
                    ToastHelper.toastText(message);
                }

                return true;
            }
        }

        return false;
    }

    /**
     * Maps the promo error key to a title, a message and, for one key, a different button label
     * and action. A null error or an empty key does nothing.
     */
    public static void showPromoCodeInvalidateDialog(final Context context, ValidatePromoCodeError error) {
        if ((null != error) && !TextUtils.isEmpty(error.getErrorKey())) {
            String title;
            String message;
            String buttonText = context.getString(R.string.general_ok);
            Runnable runnable = null;
            switch (error.getErrorKey()) {
                case "promoExpired":
                    title = context.getString(R.string.promo_code_expired_title);
                    message = context.getString(R.string.promo_code_expired_description);
                    break;
                case "promoUsedSingle":
                    title = context.getString(R.string.promo_code_already_used_title);
                    message = context.getString(R.string.promo_code_already_used_description);
                    break;
                case "promoUsedMultiple":
                    title = context.getString(R.string.promo_code_no_more_activations_left_title);
                    // getUsages() supplies the format argument for this description.
                    message = context.getString(R.string.promo_code_no_more_activations_left_description, error.getUsages());
                    break;
                case "promoWrongCurrency":
                    title = context.getString(R.string.promo_code_not_supported_title);
                    message = context.getString(R.string.promo_code_not_supported_description);
                    break;
                case "notFound":
                    title = context.getString(R.string.invalid_promo_code_title);
                    message = context.getString(R.string.invalid_promo_code_description);
                    break;
                case "clientOutOfDate":
                    title = context.getString(R.string.update_app_alert_title);
                    message = context.getString(R.string.update_app_alert_promo_code_description);
                    buttonText = context.getString(R.string.update_app_alert_title);
                    // Only this key supplies a runnable and relabels the button. The runnable
                    // calls IntentHelper.gotoMarket with the context.
                    runnable = () -> IntentHelper.gotoMarket(context);
                    break;
                default:
                    title = "";
                    message = "";
                    break;
            }
            // Unmatched keys leave both strings empty, so the error's own message is toasted
            // instead of showing a dialog.
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(message)) {
                ToastHelper.toastText(error.getMessage());
            } else {
                DialogUtils.displayError(context, title, message, buttonText, runnable);
            }
        }
    }

    // returns true, if the method handles the error
    public static boolean showPromoCodeInvalidateDialogWhenCreateCampaign(Context context, ValidatePromoCodeError error, final Runnable submitWithoutCode) {
        // Only the three expired/used keys are handled, all with one "no longer valid" dialog. It
        // returns false for a null error, an empty key or any other key, leaving those to the
        // caller.
        if ((null != error) && !TextUtils.isEmpty(error.getErrorKey())) {
            String title;
            String message;
            switch (error.getErrorKey()) {
                case "promoExpired":
                case "promoUsedSingle":
                case "promoUsedMultiple":
                    title = context.getString(R.string.promo_code_no_longer_valid_title);
                    // getUsages() is passed as the format argument for all three keys, not only
                    // for the multiple-use one.
                    message = context.getString(R.string.promo_code_no_longer_valid_description, error.getUsages());
                    break;
                default:
                    title = "";
                    message = "";
                    break;
            }
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(message)) {
                return false;
            }
            new OptionDialog.Builder(context).title(title).message(message).primaryOption(R.string.promo_code_continue_without_promo_code).secondaryOption(R.string.general_keep_editing).callback(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only which == 0 runs submitWithoutCode, which has no null check, so it must
                    // be non-null. Every click dismisses the dialog.
                    if (which == 0) {
                        submitWithoutCode.run();
                    }
                    dialog.dismiss();
                }
            }).show();
            return true;
        }
        return false;
    }

    public static void showRequestCodeTooSoon(Context context) {
        new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.alert_request_verification_code_too_soon_title)
                .setMessage(R.string.alert_request_verification_code_too_soon_description)
                .setPositiveButton(R.string.general_ok, null)
                .show();
    }

    /**
     * Passes a null runnable, so the dialog triggers no follow-up.
     */
    public static void showBellenorCancelledDialog(Context context) {
        Resources resources = context.getResources();
        DialogUtils.displayError(context,
                resources.getString(R.string.event_cancelled_dialog_title),
                resources.getString(R.string.event_cancelled_dialog_description),
                null
        );
    }

    /**
     * A fixed dialog with no callback; OK only closes it.
     */
    public static void showBellenorTaskDeadlinePassedDialog(Context context) {
        new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.bellenor_deadline_expired_invitation_alert_title)
                .setMessage(R.string.task_deadline_expired_dialog_join_warning)
                .setPositiveButton(R.string.general_ok, null)
                .show();
    }

    public static void showBellenorTaskStartedDialog(Context context) {
        new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.event_expired_change_task_answer_title)
                .setMessage(R.string.event_expired_change_task_answer_description)
                .setPositiveButton(R.string.general_ok, null)
                .show();
    }

    /**
     * Returns true only when a dialog was shown. Only CardException and InvalidRequestException
     * supply a code; other StripeExceptions and non-Stripe throwables return false. For example, a
     * CardException with code "expired_card" shows the expired-card text and returns true, while
     * the code "processing_error" matches no case and returns false.
     */
    public static boolean showStripeErrorDialog(Context context, Throwable e, final Runnable runnable /*nullable*/) {
        boolean isStripeException = false;
        String errorCode = null;
        Resources resources = context.getResources();
        String errorMessage = null;

        if (e instanceof StripeException) {
            isStripeException = true;
            if (e instanceof CardException) {
                CardException cardException = (CardException) e;
                errorCode = cardException.getCode();
            } else if (e instanceof InvalidRequestException) {
                // getStripeError() can return null. In that case errorCode stays null and the
                // method returns false.
                StripeError stripeError = ((InvalidRequestException) e).getStripeError();
                if (null != stripeError) {
                    errorCode = stripeError.getCode();
                }
            }
        }

        if (isStripeException) {
            if (!TextUtils.isEmpty(errorCode)) {
                // A code that matches no case leaves errorMessage null, which makes the check
                // below fail.
                switch (errorCode) {
                    case "invalid_number":
                        errorMessage = resources.getString(R.string.payment_card_invalid_number);
                        break;
                    case "invalid_expiry_month":
                        errorMessage = resources.getString(R.string.payment_card_invalid_expiry_month);
                        break;
                    case "invalid_expiry_year":
                        errorMessage = resources.getString(R.string.payment_card_invalid_expiry_year);
                        break;
                    case "invalid_cvc":
                        errorMessage = resources.getString(R.string.payment_card_invalid_cvc);
                        break;
                    case "incorrect_number":
                        errorMessage = resources.getString(R.string.payment_card_incorrect_number);
                        break;
                    case "expired_card":
                        errorMessage = resources.getString(R.string.payment_card_expired_card);
                        break;
                    case "incorrect_cvc":
                        errorMessage = resources.getString(R.string.payment_card_incorrect_cvc);
                        break;
                    // "card_declined" is mapped to the "card not supported" text, not to a
                    // separate declined message.
                    case "card_declined":
                        errorMessage = resources.getString(R.string.payment_card_not_supported);
                        break;
                }
            }
            if (!TextUtils.isEmpty(errorMessage)) {
                DialogUtils.displayError(context,
                        resources.getString(R.string.payment_card_error),
                        errorMessage,
                        runnable
                );
                return true;
            }
        }
        return false;
    }

    public static void showStripeInternalErrorDialog(Context context, final Runnable runnable /*nullable*/) {
        Resources resources = context.getResources();
        DialogUtils.displayError(context,
                resources.getString(R.string.payment_stripe_internal_error_title),
                resources.getString(R.string.payment_stripe_internal_error_description),
                runnable
        );
    }

    /**
     * error must be non-null. An empty key is toasted at once. Some keys set only a title, which
     * gives a dialog without a message. Unknown keys set neither and end in the toast.
     */
    public static void showSubscriptionErrorDialog(Context context, BellenorError error) {
        String title = null;
        String message = null;

        String errorKey = error.getInternalErrorKey();
        if (TextUtils.isEmpty(errorKey)) {
            ToastHelper.toastError(error);
            return;
        }

        switch (errorKey) {
            case "shouldNotBePaid":
                title = context.getString(R.string.payment_status_failed);
                message = context.getString(R.string.payment_error_cannot_be_paid);
                break;
            case "cannotManageSubscription":
                title = context.getString(R.string.payment_error_cannot_manage_subscription);
                break;
            case "subscriptionLocked":
                title = context.getString(R.string.payment_error_subscription_locked);
                break;
            case "alreadyCancelled":
                title = context.getString(R.string.payment_error_subscription_already_cancelled);
                break;
            case "outOfNoticePeriod":
                title = context.getString(R.string.payment_error_subscription_cannot_be_cancelled);
                message = context.getString(R.string.payment_error_subscription_cannot_be_cancelled_message);
                break;
            case "cannotCancel":
                title = context.getString(R.string.payment_error_subscription_cannot_be_cancelled);
                message = context.getString(R.string.general_contact_support_if_need_assistance);
                break;
            case "cannotAddSource":
                title = context.getString(R.string.payment_error_payment_method_could_not_be_paid);
                message = context.getString(R.string.payment_error_payment_method_could_not_be_paid_message);
                break;
            default:
                break;
        }

        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(message)) {
            ToastHelper.toastError(error);
            return;
        }

        // The positive listener dismisses the dialog explicitly. The title and message are added
        // only when they are non-empty.
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(R.string.general_ok, (dialog, which) -> dialog.dismiss());
        if (!TextUtils.isEmpty(title)) {
            dialogBuilder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            dialogBuilder.setMessage(message);
        }
        dialogBuilder.show();
    }

    /**
     * isEmailError picks the email or SMS title and description. When runnable is null the OK
     * button gets no listener and just closes the dialog; otherwise clicking OK runs it.
     */
    public static void showThrottleCodeError(Context context, final boolean isEmailError, final Runnable runnable) {
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context);
        dialogBuilder.setTitle(isEmailError ? R.string.alert_throttle_email_code_title : R.string.alert_throttle_sms_code_title_2);
        dialogBuilder.setMessage(isEmailError ? R.string.alert_throttle_email_code_description : R.string.alert_throttle_sms_code_description_2);
        dialogBuilder.setPositiveButton(R.string.general_ok, runnable == null ? null : (dialog, which) -> runnable.run());
        dialogBuilder.show();
    }

    /**
     * Offers OK plus a "use email" option. Only which == 1 runs continueWithEmail, and only when
     * it is non-null.
     */
    public static void showThrottleSMSCodeError(Context context, final Runnable continueWithEmail) {
        new OptionDialog.Builder(context).title(R.string.alert_throttle_sms_code_title_2).message(R.string.alert_throttle_sms_code_description_2).primaryOption(R.string.general_ok).secondaryOption(R.string.alert_throttle_sms_code_action_use_email).callback(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (which == 1 && continueWithEmail != null) {
                    continueWithEmail.run();
                }
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Convenience overload that passes a null runnable, so OK only closes the dialog.
     */
    public static void showThrottleCodeError(Context context, final boolean isEmailError) {
        showThrottleCodeError(context, isEmailError, null);
    }

    /**
     * Shares its title and description with the account-deleted dialog but is not called from any
     * dispatcher here.
     */
    public static void showUnableToPayErrorDialog(Context context, final Runnable runnable /*nullable*/) {
        Resources resources = context.getResources();
        DialogUtils.displayError(context,
                resources.getString(R.string.payment_unable_to_pay_title),
                resources.getString(R.string.payment_unable_to_pay_description),
                runnable
        );
    }

    /**
     * Reads the string property "errorCode" from the error's content element. A null value, or a
     * value other than INVALID_EMAIL or INVALID_PHONE_NUMBER, gets the generic error toast. The
     * two known values get dedicated toast texts. error must be non-null.
     */
    public static void toastInvalidEmailOrPhoneError(BellenorError error) {
        String errorCode = JsonUtils.parseStringProperty(error.getContentElement(), "errorCode");
        if (errorCode == null) {
            ToastHelper.toastError(error);
            return;
        }
        switch (errorCode) {
            case INVALID_EMAIL:
                ToastHelper.toastText(R.string.error_invalid_email);
                break;
            case INVALID_PHONE_NUMBER:
                ToastHelper.toastText(R.string.error_invalid_phone_number);
                break;
            default:
                ToastHelper.toastError(error);
                break;
        }
    }

    /**
     * Only a 400 with the key "invalidMentionID" shows the dialog. Unlike the other helpers, every
     * other error, and a null one, produces no UI at all.
     */
    public static void tryShowMentionPeopleDoNotExistError(Context context, BellenorError error) {
        if (null == error) {
            return;
        }
        if ((400 == error.getCode()) && ("invalidMentionID".equals(error.getInternalErrorKey()))) {
            showMentionPeopleDoNotExistError(context);
        }
    }
}
