/*
 * Context menu for one membership on a payment post, offering mark paid, remove or view payment.
 * Each item's visibility comes from that membership's PaymentResponseType on the post, worked out
 * by the companion test functions. Callers can also use those functions to decide beforehand
 * whether the menu is worth offering. Remove and mark paid call postApi inside
 * activity.withSimpleProgress and end with a checkmark or an error toast.
 */
package com.bellenor.view.menus

import android.content.Context
import com.bellenor.controller.api.postApi
import com.bellenor.db.schema.type.PaymentResponseType
import com.bellenor.model.entities.Membership
import com.bellenor.model.entities.Post
import com.bellenor.bellenor.R
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.activities.PaymentPaidSummaryActivity
import com.bellenor.view.dialogs.ContextMenuDialog
import com.bellenor.view.helper.DialogUtils
import com.bellenor.view.helper.ToastHelper

class PaymentMembershipPopupMenu(private val activity: AbstractBellenorActivity,
                                 private val membership: Membership,
                                 private val post: Post) : PopupContextMenu(activity) {
    companion object {
        private const val MENU_MARK_PAID = 10
        private const val MENU_REMOVE = 11
        private const val MENU_VIEW_PAYMENT = 12

        /**
         * Uses the same three checks as onPrepareContextMenu, so true means at least one item will
         * be added.
         */
        @JvmStatic
        fun testMenuVisible(post: Post, membership: Membership) =
                testMarkPaidMenuVisible(post, membership) || testRemoveMenuVisible(post, membership) || testViewPaymentMenuVisible(post, membership)

        /**
         * Null when the user is not the post owner, when the post has no payment, or when the
         * payment has no type for this membership. A null type makes every test false.
         */
        private fun getResponseType(post: Post, membership: Membership): PaymentResponseType? {
            return if (!isValidParameters(post)) null else post.payment.getResponseType(membership.gid)
        }

        private fun isValidParameters(post: Post): Boolean {
            return post.isOwner && post.payment != null
        }

        /**
         * Needs both an unpaid status and a positive basePrice. With basePrice 0 and an unpaid
         * status, only Remove is shown.
         */
        fun testMarkPaidMenuVisible(post: Post, membership: Membership): Boolean {
            return getResponseType(post, membership)?.takeIf {
                it != PaymentResponseType.PAID && post.payment.basePrice > 0
            } != null
        }

        /**
         * For any non-null type, exactly one of Remove and View payment is visible, because their
         * conditions are exact opposites.
         */
        fun testRemoveMenuVisible(post: Post, membership: Membership): Boolean {
            return getResponseType(post, membership)?.takeIf {
                it != PaymentResponseType.PAID
            } != null
        }

        fun testViewPaymentMenuVisible(post: Post, membership: Membership): Boolean {
            return getResponseType(post, membership)?.takeIf {
                it == PaymentResponseType.PAID
            } != null
        }
    }

    /**
     * Reached only from the confirm callback in onMenuRemove.
     */
    private fun onConfirmedRemove() {
        activity.withSimpleProgress {
            postApi.removePostPaymentRecipient(post.gid, membership.gid)
        }.onSuccess {
            ToastHelper.toastCheckmark()
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }

    /**
     * Runs at once without a confirmation dialog, unlike remove.
     */
    private fun onMenuMarkPaid() {
        activity.withSimpleProgress {
            postApi.markPostPaymentAsPaid(post.gid, membership.gid)
        }.onSuccess {
            ToastHelper.toastCheckmark()
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }

    /**
     * The membership's displayName is formatted into the confirmation text, and cancelling does
     * nothing.
     */
    private fun onMenuRemove() { DialogUtils.queryDangerousConfirm(context,
            null, context.getString(R.string.general_confirm_remove, membership.displayName),
            context.getString(R.string.general_action_remove), context.getString(R.string.general_action_cancel),
            Runnable { onConfirmedRemove() }, null) }

    private fun onMenuViewPayment() {
        context.startActivity(PaymentPaidSummaryActivity.createIntent(context, post.gid, membership.gid))
    }

    /**
     * Expression body, so ids with no branch yield Unit and are ignored.
     */
    override fun onContextMenuItemSelected(itemId: Int) = when (itemId) {
        MENU_MARK_PAID -> onMenuMarkPaid()
        MENU_REMOVE -> onMenuRemove()
        MENU_VIEW_PAYMENT -> onMenuViewPayment()
        else -> {
        }
    }

    /**
     * Items are added in the fixed order mark paid, remove, view payment, each under its own test.
     */
    override fun onPrepareContextMenu(menuDialog: ContextMenuDialog) {
        if (testMarkPaidMenuVisible(post, membership)) {
            menuDialog.addItem(MENU_MARK_PAID, R.string.payment_request_creator_set_status_to_paid_action)
        }
        if (testRemoveMenuVisible(post, membership)) {
            menuDialog.addItem(MENU_REMOVE, R.string.general_action_remove)
        }
        if (testViewPaymentMenuVisible(post, membership)) {
            menuDialog.addItem(MENU_VIEW_PAYMENT, R.string.payment_request_view_payment)
        }
    }
}
