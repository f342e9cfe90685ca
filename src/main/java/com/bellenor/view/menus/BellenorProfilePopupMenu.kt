/*
 * Shows a context menu for one recipient of a bellenor and runs the chosen action.
 * onPrepareContextMenu adds items only when the companion predicates allow them, and it can set a
 * title for recipients who could not be reached. onContextMenuItemSelected maps the item ids back
 * to the two handlers. Answering on behalf passes the recipient's receipt amount and currency,
 * taken from the optional receipt map, to BellenorAnswerOnBehalfAction. Removal asks for
 * confirmation before it calls the API.
 */
package com.bellenor.view.menus

import android.content.Context
import com.bellenor.controller.api.APIs
import com.bellenor.controller.loaders.SharedLoaders
import com.bellenor.model.IProfile
import com.bellenor.model.entities.BaseBellenor
import com.bellenor.model.entities.PaymentReceipt
import com.bellenor.model.entities.Bellenor
import com.bellenor.model.entities.BellenorProfileRecipient
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.bellenor.R
import com.bellenor.view.actions.BellenorAnswerOnBehalfAction
import com.bellenor.view.dialogs.ContextMenuDialog
import com.bellenor.view.helper.DialogUtils
import com.bellenor.view.helper.ToastCompletionCallback

/**
 * Popup for one recipient of a bellenor. It offers answering on their behalf and removal, each shown
 * only when the companion checks pass.
 */
class BellenorProfilePopupMenu(context: Context, private val recipient: BellenorProfileRecipient, private val bellenor: Bellenor, private val paymentReceiptMap: Map<String, PaymentReceipt>?) : PopupContextMenu(context) {
    /**
     * The receipt is looked up by recipient gid. If the map is null or has no entry for that gid,
     * the action gets amount 0 and a null currency.
     */
    private fun onMenuAnswerOnBehalfOf() {
        val gid: String = recipient.gid
        val paymentReceipt = paymentReceiptMap?.get(gid)
        val tempAmount = paymentReceipt?.total ?: 0L
        // A currency is resolved from the currency loader only when a receipt exists, using the
        // receipt's currency field as the key.
        val tempCurrency: Currency? = if (paymentReceipt != null) SharedLoaders.getCurrencyLoader().getCachedData(paymentReceipt.currency) else null
        BellenorAnswerOnBehalfAction(context, bellenor, gid, recipient.displayName, tempAmount, tempCurrency).execute()
    }

    private fun onMenuRemoveFromBellenor() {
        // The dialog title uses availability-request wording or event wording, depending on the
        // bellenor.
        val title = if (bellenor.isAvailabilityRequest) context.getString(R.string.profile_action_remove_from_ar) else context.getString(R.string.profile_action_remove_from_event)
        // The remove API call is made only from the confirm callback. The decline callback is
        // null, so choosing no does nothing.
        DialogUtils.queryDangerousConfirm(context, title, context.getString(R.string.general_confirm_remove_recipient), context.getString(R.string.general_yes), context.getString(R.string.general_no), { APIs.bellenorApi().removeBellenorRecipient(bellenor.gid, recipient.gid, ToastCompletionCallback.checkmark()) }, null)
    }

    /**
     * Ids other than the two menu constants are ignored.
     */
    override fun onContextMenuItemSelected(menuId: Int) {
        when (menuId) {
            MENU_ANSWER_ON_BEHALF_OF -> onMenuAnswerOnBehalfOf()
            MENU_REMOVE_FROM_BELLENOR -> onMenuRemoveFromBellenor()
        }
    }

    override fun onPrepareContextMenu(menuDialog: ContextMenuDialog) {
        // The title is shown only for unreachable recipients whose contact method is not APP. Enum
        // constants are singletons, so the identity comparison works like equality here.
        if (recipient.isUnableToReach && recipient.contactMethod !== ContactMethod.APP) {
            menuDialog.title(R.string.bounce_description)
        }
        if (testAnswerOnBehalfMenuVisible(bellenor, recipient)) {
            menuDialog.addItem(MENU_ANSWER_ON_BEHALF_OF, R.string.profile_action_answer_on_behalf_of, !bellenor.isCancelled)
        }
        if (testRemoveMenuVisible(bellenor, recipient)) {
            // The same menu id gets a shorter label for availability requests.
            if (bellenor.isAvailabilityRequest) {
                menuDialog.addItem(MENU_REMOVE_FROM_BELLENOR, R.string.general_action_remove)
            } else {
                menuDialog.addItem(MENU_REMOVE_FROM_BELLENOR, R.string.profile_action_remove_from_event)
            }
        }
    }

    companion object {
        /**
         * These ids are passed to addItem and matched in onContextMenuItemSelected, so the two
         * places must use the same constants.
         */
        private const val MENU_ANSWER_ON_BEHALF_OF = 10
        private const val MENU_REMOVE_FROM_BELLENOR = 11
        @JvmStatic
        fun testAnswerOnBehalfMenuVisible(bellenor: BaseBellenor?, profile: IProfile?): Boolean {
            // Only the owner gets this, never on cancelled or registered sponds, and only when the
            // bellenor is invited or auto-accept.
            return bellenor != null && !bellenor.isCancelled && !bellenor.isRegistered && bellenor.isOwner && (bellenor.isInvited || bellenor.isAutoAccept)
        }

        @JvmStatic
        fun testRemoveMenuVisible(bellenor: BaseBellenor?, profile: IProfile?): Boolean {
            // A profile that is the current user can be removed only when the bellenor has a group.
            return bellenor != null && !bellenor.isCancelled && !bellenor.isExpired && bellenor.isOwner && profile != null && (bellenor.hasGroup() || !profile.isSelf)
        }
    }
}
