/*
 * Builds a popup menu for one recipient from two visibility tests and dispatches the chosen item
 * id to a handler. Answering on behalf looks up the recipient's receipt to pass an amount and
 * currency to the answer action. Removal always asks for a dangerous-action confirmation before
 * calling the API, and the API call reports completion with a checkmark toast. Series entries
 * first get a choice between removing from this occurrence, which reuses single removal, and
 * removing from the whole series.
 */
package com.bellenor.view.menus

import android.content.Context
import android.text.TextUtils
import com.bellenor.controller.api.APIs
import com.bellenor.controller.loaders.SharedLoaders
import com.bellenor.model.entities.BaseBellenor
import com.bellenor.model.entities.Membership
import com.bellenor.model.entities.PaymentReceipt
import com.bellenor.model.entities.Bellenor
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.bellenor.R
import com.bellenor.view.actions.BellenorAnswerOnBehalfAction
import com.bellenor.view.dialogs.ContextMenuDialog
import com.bellenor.view.helper.DialogUtils
import com.bellenor.view.helper.ToastCompletionCallback

/**
 * Context menu for one recipient of a bellenor. The items shown depend on the bellenor's state and on
 * whether the user owns it. Receipts are looked up by membership gid or by profile gid.
 */
class BellenorMembershipPopupMenu(context: Context, private val membership: Membership, private val bellenor: Bellenor, private val paymentReceiptMap: Map<String, PaymentReceipt>?) : PopupContextMenu(context) {
    override fun onContextMenuItemSelected(menuId: Int) {
        // Ids other than the three menu constants are ignored.
        when (menuId) {
            MENU_ANSWER_ON_BEHALF_OF -> onMenuAnswerOnBehalfOf()
            MENU_REMOVE_FROM_BELLENOR -> onMenuRemoveFromBellenor()
            MENU_REMOVE_FROM_MORE -> onMenuRemoveFromMore()
        }
    }

    override fun onPrepareContextMenu(menuDialog: ContextMenuDialog) {
        // At most two items are added: the answer item and one of three remove variants.
        if (testAnswerOnBehalfMenuVisible(bellenor, membership)) menuDialog.addItem(MENU_ANSWER_ON_BEHALF_OF, R.string.profile_action_answer_on_behalf_of)
        if (testRemoveRecipientMenuVisible(bellenor, membership)) {
            // The series check runs first, so a bellenor that can be a series entry gets the
            // series item even if it is also an availability request.
            if (bellenor.canBeSeriesEntry()) {
                menuDialog.addItem(MENU_REMOVE_FROM_MORE, R.string.profile_action_remove_from_event_more)
            } else if (bellenor.isAvailabilityRequest) {
                menuDialog.addItem(MENU_REMOVE_FROM_BELLENOR, R.string.general_action_remove)
            } else {
                menuDialog.addItem(MENU_REMOVE_FROM_BELLENOR, R.string.profile_action_remove_from_event)
            }
        }
    }

    private fun onMenuAnswerOnBehalfOf() {
        // Without a map or a matching receipt, the action gets an amount of 0 and a null currency.
        var amountDue: Long = 0
        var primaryCurrency: Currency? = null
        if (paymentReceiptMap != null) {
            var receipt = paymentReceiptMap[membership.gid]
            // The membership gid is tried first; the profile gid is used only when that misses and
            // is not empty.
            if (receipt == null && !TextUtils.isEmpty(membership.profileGid)) receipt = paymentReceiptMap[membership.profileGid]
            if (receipt != null) {
                amountDue = receipt.total
                // The cast to a nullable Currency allows the loader to return no cached currency.
                primaryCurrency = SharedLoaders.getCurrencyLoader().getCachedData(receipt.currency) as Currency?
            }
        }
        BellenorAnswerOnBehalfAction(context, bellenor, membership.gid, membership.displayName, amountDue, primaryCurrency).execute()
    }

    private fun onMenuRemoveFromMore() {
        SeriesOptionsPopupMenu(context).setOnClickListener(object : SeriesOptionsPopupMenu.OnClickListener {
            override fun onThisOccurrenceClick() {
                onMenuRemoveFromBellenor()
            }

            override fun onAllOccurrencesClick() {
                onMenuRemoveFromSeries()
            }
        }).show()
    }

    private fun onMenuRemoveFromSeries() {
        val title = context.getString(R.string.profile_action_remove_from_event)
        val message = context.getString(R.string.general_confirm_remove_recipient)
        // The whole series is addressed by gid and ordinal, with a one-element set holding this
        // membership; declining runs nothing.
        DialogUtils.queryDangerousConfirm(context, title, message, context.getString(R.string.general_yes), context.getString(R.string.general_no), { APIs.seriesApi().removeSeriesRespondents(bellenor.seriesGid, bellenor.seriesOrdinal, setOf(membership.gid), ToastCompletionCallback.checkmark()) }, null)
    }

    private fun onMenuRemoveFromBellenor() {
        // Only the title differs for availability requests; the message is shared.
        val title = if (bellenor.isAvailabilityRequest) context.getString(R.string.profile_action_remove_from_ar) else context.getString(R.string.profile_action_remove_from_event)
        val message = context.getString(R.string.general_confirm_remove_recipient)
        DialogUtils.queryDangerousConfirm(context, title, message, context.getString(R.string.general_yes), context.getString(R.string.general_no), { APIs.bellenorApi().removeBellenorRecipient(bellenor.gid, membership.gid, ToastCompletionCallback.checkmark()) }, null)
    }

    companion object {
        /**
         * The ids must stay distinct, since onContextMenuItemSelected dispatches on their values.
         */
        private const val MENU_ANSWER_ON_BEHALF_OF = 10
        private const val MENU_REMOVE_FROM_BELLENOR = 11
        private const val MENU_REMOVE_FROM_MORE = 12

        /**
         * A null bellenor or membership yields false; JvmStatic exposes this as a static method to
         * Java callers.
         */
        @JvmStatic
        fun testRemoveRecipientMenuVisible(bellenor: Bellenor?, membership: Membership?): Boolean {
            // Removal is offered only to the owner of a bellenor that is neither cancelled nor
            // expired.
            return bellenor != null && !bellenor.isCancelled && !bellenor.isExpired && (bellenor.isOwner) && membership != null
        }

        /**
         * Unlike the removal test, expiry is not checked. Example: an owned, invited,
         * unregistered, uncancelled bellenor with a membership whose isMember is true gives true,
         * and the same with isMember false gives false.
         */
        @JvmStatic
        fun testAnswerOnBehalfMenuVisible(bellenor: BaseBellenor?, membership: Membership?): Boolean {
            // Answering on behalf requires an owned bellenor that is neither cancelled nor
            // registered, is invited or auto-accept, and a membership that is a member.
            return bellenor != null && !bellenor.isCancelled && !bellenor.isRegistered && (bellenor.isOwner) && (bellenor.isInvited || bellenor.isAutoAccept) && membership != null && membership.isMember
        }
    }
}
