/*
 * Builds and shows confirmation, warning and success dialogs with MaterialAlertDialogBuilder or
 * OptionDialog, and turns button presses into calls on caller-supplied Runnables. The
 * verification-code methods all go through one builder, and a generic overload routes a
 * phone-or-email string to the SMS or email variant. The success methods go through
 * showSuccessfulDialog overloads, which fill in the default check icon, the positive color and the
 * OK label. Several methods accept a null callback and then attach no listener, so that button
 * only closes the dialog. The class keeps no state.
 */
package com.bellenor.view.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.bellenor.model.entities.Membership;
import com.bellenor.sdk.domain.model.group.Subgroup;
import com.bellenor.sdk.domain.model.payout.PayoutAccount;
import com.bellenor.sdk.domain.session.Me;
import com.bellenor.bellenor.R;
import com.bellenor.utils.PhoneUtils;
import com.bellenor.view.activities.GroupDetailsActivity;
import com.bellenor.view.dialogs.OptionDialog;
import com.bellenor.view.dialogs.OptionDialog.Option;


public class Confirmations {
    /**
     * Public entry point for the private OK handler of the transaction-fee dialog; it only
     * dismisses the dialog.
     */
    public static void onTransactionFeeOkClick(DialogInterface dialog, int which) {
        dismissTransactionFeeDialog(dialog, which);
    }

    /**
     * Public entry point for the private learn-more handler: it opens the help article and then
     * dismisses the dialog.
     */
    public static void onTransactionFeeLearnMoreClick(Context context, DialogInterface dialog, int which) {
        openTransactionFeeArticle(context, dialog, which);
    }

    /**
     * Public entry point for the private verification handler; dialog and which are ignored and
     * only presenter runs.
     */
    public static void onVerificationCodeConfirmClick(Runnable presenter, DialogInterface dialog, int which) {
        runVerificationCodeAction(presenter, dialog, which);
    }

    /**
     * The OK button has a null listener, so pressing it closes the dialog without any callback.
     */
    public static void showGroupFolderVisibilityLockedDialog(Context context) {
        new MaterialAlertDialogBuilder(context).setTitle(R.string.folder_visibility_locked_title).setMessage(R.string.folder_visibility_locked_description).setPositiveButton(R.string.general_ok, null).show();
    }

    public static void showCannotChangeMemberDobDialog(Context context, boolean isOwnMember) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(R.string.general_action_edit_birth_date);
        // Editing one's own member and editing another member get different warning texts under
        // the same title.
        builder.setMessage(isOwnMember ? R.string.warning_can_not_change_own_member_birth_date : R.string.warning_can_not_change_member_birth_date);
        builder.setPositiveButton(R.string.general_ok, null);
        builder.show();
    }

    /**
     * The title is formatted with the member's display name. The remove button calls action
     * without a null check, so action must not be null; cancel only closes the dialog.
     */
    public static void removeMembershipFromSubgroup(Context context, Membership membership, final Runnable action) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(context.getString(R.string.group_remove_member_from_sub_group_alert_title, new Object[]{membership.getDisplayName()}));
        // When isMember() is false, the administrator wording is used.
        if (membership.isMember()) {
            builder.setMessage(R.string.group_remove_member_from_sub_group_alert_description_2);
        } else {
            builder.setMessage(R.string.group_remove_administrator_from_sub_group_alert_description_2);
        }
        builder.setPositiveButton(R.string.member_action_remove_from_sub_group, new OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                action.run();
            }
        });
        builder.setNegativeButton(R.string.general_action_cancel, null);
        builder.show();
    }

    /**
     * Confirms before a group invite link is enabled. Only the enable button runs presenter, which
     * is called unchecked and so must not be null.
     */
    public static void inviteToGroupWithLink(Context context, final Runnable presenter) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(R.string.enable_group_link_title);
        builder.setMessage(R.string.enable_group_link_description);
        builder.setPositiveButton(R.string.enable_group_link_action, new OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                presenter.run();
            }
        });
        builder.setNegativeButton(R.string.general_action_cancel, null);
        builder.show();
    }

    public static void sendEmailVerificationCode(Context context, String email, boolean resend, Runnable presenter) {
        // The message is the description, a blank line, then the raw email. Resend changes the
        // title here and the button label in sendVerificationCode, but not the email description.
        sendVerificationCode(context, resend ? R.string.alert_confirm_resend_code_title : R.string.alert_send_code_email_title, context.getString(R.string.alert_send_code_email_description) + "\n\n" + email, resend, presenter);
    }

    public static void sendPhoneNumberVerificationCode(Context context, String phoneNumber, boolean resend, Runnable presenter) {
        // Unlike the email variant, resend also switches the SMS description text. The number is
        // reformatted with a separator before it is appended after a blank line.
        sendVerificationCode(context, resend ? R.string.alert_confirm_resend_code_title : R.string.alert_send_code_sms_title, context.getString(resend ? R.string.alert_resend_code_sms_description : R.string.alert_send_code_sms_description) + "\n\n" + PhoneUtils.formatPhoneNumberWithSeparator(phoneNumber), resend, presenter);
    }

    /**
     * Shared builder for both verification variants. The positive button reads Resend when resend
     * is true and OK otherwise, and it runs presenter; cancel closes without calling it.
     */
    public static void sendVerificationCode(Context context, int title, String message, boolean resend, Runnable presenter) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(resend ? R.string.general_action_resend : R.string.general_ok, (dialog, which) -> runVerificationCodeAction(presenter, dialog, which));
        builder.setNegativeButton(R.string.general_action_cancel, null);
        builder.show();
    }

    /**
     * Success dialog with a title only: the message is null and the button label is the Close
     * string instead of OK.
     */
    public static void confirmPaymentAccountCreated(Context context, Runnable callback) {
        String message = context.getString(R.string.general_close);
        Context context2 = context;
        showSuccessfulDialog(context2, context.getString(R.string.payment_card_successfully_added), null, message, callback);
    }

    public static void confirmPayoutAccountCreated(Context context, PayoutAccount account, String message, Runnable onOkClicked) {
        // An account that reports missing information gets a different description. The message
        // argument becomes the button label, not the dialog body, through the five-argument
        // showSuccessfulDialog.
        String description = account.isMissingAccount() ? context.getString(R.string.payout_confirm_description_missing_information) : context.getString(R.string.payout_confirm_description);
        showSuccessfulDialog(context, context.getString(R.string.payout_confirm_title), description, message, onOkClicked);
    }

    /**
     * Either callback may be null; that button then gets no listener and only closes the dialog.
     */
    public static void confirmChangingPaymentTransactionFeeSetting(Context context, final Runnable onOkClicked, final Runnable onCancelClicked) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(R.string.payment_request_transaction_fee_will_be_applied_to_all_title);
        builder.setMessage(R.string.payment_request_transaction_fee_will_be_applied_to_all_description);
        OnClickListener okClickListener = null;
        builder.setPositiveButton(R.string.general_ok, onOkClicked != null ? new OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                onOkClicked.run();
            }
        } : null);
        int i = R.string.general_action_cancel;
        if (onCancelClicked != null) {
            okClickListener = new OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    onCancelClicked.run();
                }
            };
        }
        builder.setNegativeButton(i, okClickListener);
        builder.show();
    }

    /**
     * The open button calls onOpen unconditionally, so onOpen must not be null; cancel only
     * closes.
     */
    public static void showBonusLinkWarning(Context context, final Runnable onOpen) {
        new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.bonus_partner_link_warning_title)
                .setMessage(R.string.bonus_partner_link_warning_description)
                .setPositiveButton(R.string.bonus_partner_link_open_website, (dialog, which) -> onOpen.run())
                .setNegativeButton(R.string.general_action_cancel, null)
                .show();
    }

    /**
     * With a null onOkClicked the lone OK button has no listener and only closes the dialog.
     */
    public static void showBonusPreviousPurchaseDialog(Context context, final Runnable onOkClicked) {
        new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.bonus_previous_purchase_title)
                .setMessage(R.string.bonus_previous_purchase_description)
                .setPositiveButton(R.string.general_ok, onOkClicked == null ? null : (dialog, which) -> onOkClicked.run())
                .show();
    }

    /**
     * onSkip is called without a check and must not be null. onAddCard is optional: when it is
     * null, the add-card button only closes the dialog.
     */
    public static void showSkipAddingBonusBankCard(Context context, final Runnable onSkip, final Runnable onAddCard) {
        new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.bonus_skip_bank_card_title)
                .setMessage(R.string.bonus_skip_bank_card_description)
                .setPositiveButton(R.string.general_action_skip, (dialog, which) -> onSkip.run())
                .setNegativeButton(R.string.bonus_add_bankcard_navigation_title, onAddCard == null ? null : (dialog, which) -> onAddCard.run())
                .show();
    }

    /**
     * The OK listener exists only when onOkClicked is given; otherwise the button only closes the
     * dialog.
     */
    public static void showPaymentExpiredDialog(Context context, final Runnable onOkClicked) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(R.string.payment_request_due_date_passed_error_title);
        builder.setMessage(R.string.payment_request_due_date_passed_error_description);
        OnClickListener okClickListener = null;
        int i = R.string.general_ok;
        if (onOkClicked != null) {
            okClickListener = new OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    onOkClicked.run();
                }
            };
        }
        builder.setPositiveButton(i, okClickListener);
        builder.show();
    }

    /**
     * Picks one of four messages from two checks: whether a recipient is given and whether
     * Me.getEmail() returns an email. For example, an empty recipient with an email present gives
     * the plain description formatted with the email. A recipient with an email gives the
     * on-behalf text formatted with the recipient first, then the email.
     */
    public static void showBellenorPaymentSuccessfulDialog(Context context, String recipient, Runnable onClick) {
        String email = Me.getEmail();
        Resources rs = context.getResources();
        String message;
        // TextUtils.isEmpty treats null and "" the same, so a null recipient counts as no
        // recipient.
        if (TextUtils.isEmpty(recipient)) {
            if (TextUtils.isEmpty(email)) {
                message = rs.getString(R.string.payment_successful_description_no_email);
            } else {
                message = rs.getString(R.string.payment_successful_description, new Object[]{email});
            }
        } else if (TextUtils.isEmpty(email)) {
            message = rs.getString(R.string.payment_successful_description_on_behalf_no_email, new Object[]{recipient});
        } else {
            message = rs.getString(R.string.payment_successful_description_on_behalf, new Object[]{recipient, email});
        }
        // This delegates to the overload that supplies the OK label, the default icon and the
        // color.
        showSuccessfulDialog(context, rs.getString(R.string.payment_successful), message, onClick);
    }

    public static void showGroupSignupSuccessfulDialog(Context context, String group) {
        Resources rs = context.getResources();
        // The group name fills the title. No callback is passed, so OK only closes the dialog.
        showSuccessfulDialog(context, rs.getString(R.string.request_group_membership_confirmation_title, new Object[]{group}), rs.getString(R.string.request_group_membership_confirmation_description), rs.getString(R.string.general_ok), null);
    }

    public static void showPostPaymentSuccessfulDialog(Context context, Runnable onClick) {
        String email = Me.getEmail();
        Resources rs = context.getResources();
        // With no email, the variant without the email placeholder is used; otherwise the email is
        // formatted into the text.
        String message = TextUtils.isEmpty(email) ? rs.getString(R.string.payment_request_successful_description_no_email) : rs.getString(R.string.payment_request_successful_description, new Object[]{email});
        showSuccessfulDialog(context, rs.getString(R.string.payment_successful), message, onClick);
    }

    public static void showTransactionFeeDialog(final Context context) {
        // OK only dismisses the dialog. Learn more opens a help-center article and then dismisses
        // it.
        new MaterialAlertDialogBuilder(context).setTitle(R.string.payment_request_transaction_fee).setMessage(R.string.clubpayment_transaction_fee_detailed_note).setPositiveButton(R.string.general_ok, Confirmations::dismissTransactionFeeDialog).setNegativeButton(R.string.general_learn_more, (dialog, which) -> openTransactionFeeArticle(context, dialog, which)).create().show();
    }

    private static void dismissTransactionFeeDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void openTransactionFeeArticle(Context context, DialogInterface dialog, int which) {
        // The article opens in a browser first, and the dialog is dismissed afterward.
        HelpCenter.openArticleInBrowser(context, "60cxz1ys86");
        dialog.dismiss();
    }

    public static void showTipOfAddingTransactionFeeToPrice(Context context) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(R.string.payment_request_add_transaction_fee_to_price);
        builder.setMessage(R.string.payment_request_add_transaction_fee_to_price_description);
        builder.setPositiveButton(R.string.general_ok, null);
        builder.show();
    }

    /**
     * Informational only: OK has no listener.
     */
    public static void showTooManyGroupChatParticipantsDialog(Context context) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(R.string.chat_error_too_many_participants_title);
        builder.setMessage(R.string.chat_error_too_many_participants_description);
        builder.setPositiveButton(R.string.general_ok, null);
        builder.show();
    }

    public static void showTooManyBulkChatRecipientsDialog(Context context) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(R.string.chat_error_too_many_recipients_title);
        builder.setMessage(R.string.chat_error_too_many_recipients_description);
        builder.setPositiveButton(R.string.general_ok, null);
        builder.show();
    }

    /**
     * With no subgroup, action runs at once and no dialog appears. Otherwise the ids are read up
     * front so that the click handler can open the new subgroup.
     */
    public static void confirmToViewSubgroupAfterCreated(Context context, final Subgroup subgroup, final Runnable action) {
        if (subgroup == null) {
            action.run();
            return;
        }
        final String groupId = subgroup.getGroupId();
        final String subGroupId = subgroup.getId();
        new OptionDialog(context, context.getString(R.string.subgroup_created_from_event_alert_title), null, new Option[]{Option.primary(context.getString(R.string.subgroup_created_from_event_alert_action_view)), Option.secondary(context.getString(R.string.general_close))}, new OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Index 0 is the primary view option and opens the group details for this
                // subgroup. A click on either option then runs action, so action follows the
                // navigation.
                if (which == 0) {
                    GroupDetailsActivity.launch(context, groupId, subGroupId);
                }
                action.run();
            }
        }).show();
    }

    /**
     * Adds the default check-circle icon and the positive-action text color, then calls the full
     * overload.
     */
    public static void showSuccessfulDialog(Context context, String title, String message, String okTitle, Runnable onClick) {
        showSuccessfulDialog(context, R.drawable.baseline_check_circle_black_56, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.positive_action_text)), title, message, okTitle, onClick);
    }

    /**
     * Shows an OptionDialog with a single primary option labeled okTitle. When onClick is null, no
     * listener is passed.
     */
    public static void showSuccessfulDialog(Context context, int icon, ColorStateList color, String title, String message, String okTitle, final Runnable onClick) {
        Option[] options = new Option[]{Option.primary(okTitle)};
        OnClickListener listener = null;
        if (onClick != null) {
            listener = new OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    onClick.run();
                }
            };
        }
        new OptionDialog(context, icon, color, title, message, options, listener).show();
    }

    /**
     * Shortest success overload: it supplies the OK string as the button label.
     */
    public static void showSuccessfulDialog(Context context, String title, String message, Runnable onClick) {
        String okTitle = context.getString(R.string.general_ok);
        Context context2 = context;
        showSuccessfulDialog(context2, title, message, okTitle, onClick);
    }

    /**
     * dialog and which are unused, and no dismiss call is made here; the builder's button already
     * closes the dialog.
     */
    private static void runVerificationCodeAction(Runnable presenter, DialogInterface dialog, int which) {
        presenter.run();
    }

    /**
     * Routes by content: a string that PhoneUtils accepts as a global phone number gets the SMS
     * dialog, and anything else is treated as an email address.
     */
    public static void sendVerificationCode(Context context, String phoneNumberOrEmail, boolean resend, Runnable presenter) {
        if (PhoneUtils.isGlobalPhoneNumber(phoneNumberOrEmail)) {
            sendPhoneNumberVerificationCode(context, phoneNumberOrEmail, resend, presenter);
        } else {
            sendEmailVerificationCode(context, phoneNumberOrEmail, resend, presenter);
        }
    }
}
