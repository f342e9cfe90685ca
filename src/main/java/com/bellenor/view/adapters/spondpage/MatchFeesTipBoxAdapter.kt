/*
 * Shows one promotional tip box on the event page that invites a match owner to request or edit
 * match fees, and reports taps and the first view to analytics. bindBellenor stores the event and
 * sets visibility through notifyChanged. onCreateViewHolder wires the click and visibility
 * listeners once per holder. onBindViewHolder then picks the button label from the stored event's
 * payment.
 */
package com.bellenor.view.adapters.spondpage

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bellenor.app.BellenorAnalytics
import com.bellenor.model.entities.Bellenor
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.BellenorPageMatchFeesTipBoxBinding
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.ViewBindingHolder
import com.bellenor.view.helper.HelpCenter
import com.bellenor.view.helper.TextHelper

class MatchFeesTipBoxAdapter(
        private val context: Context,
        private val inflater: LayoutInflater,
        private val onRequestMatchFeesClickListener: () -> Unit,
) : BaseSingleViewAdapter<ViewBindingHolder<BellenorPageMatchFeesTipBoxBinding>>(false) {
    /**
     * Null until bindBellenor is first called; onBindViewHolder reads it.
     */
    private var bellenor: Bellenor? = null
    /**
     * Latches after the first visible callback so the view event is logged once per adapter
     * instance, even across later rebinds or hide/show cycles.
     */
    private var matchFeesTipBoxViewed = false

    fun bindBellenor(bellenor: Bellenor) {
        this.bellenor = bellenor

        // The tip box only shows for a match event the user owns that is not cancelled and not
        // auto-accept. Any other bellenor hides it, though the bellenor is still stored.
        notifyChanged(!bellenor.isAutoAccept && bellenor.isMatch && !bellenor.isCancelled && bellenor.isOwner)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<BellenorPageMatchFeesTipBoxBinding> {
        val binding = BellenorPageMatchFeesTipBoxBinding.inflate(inflater, parent, false)

        // The highlighted span in the description logs the learn-more tap and then opens the
        // match-fees help article.
        TextHelper.setHighlightText(binding.matchFeesTipBoxDescription, R.string.match_fees_tip_box_description) {
            BellenorAnalytics.getInstance().tapEventMatchFeePromotionLearnMoreLink()
            HelpCenter.openArticleInBrowser(context, "151805-match-fees")
        }

        binding.buttonRequestMatchFees.setOnClickListener {
            BellenorAnalytics.getInstance().tapEventMatchFeePromotion()
            onRequestMatchFeesClickListener.invoke()
            // This fee-entry event is logged after the caller's listener has run, so it follows
            // the promotion tap event.
            BellenorAnalytics.getInstance().enterRegistrationFee("Event match fee promotion")
        }

        binding.root.setOnVisibilityChangedListener { visible ->
            if (visible && !matchFeesTipBoxViewed) {
                matchFeesTipBoxViewed = true
                BellenorAnalytics.getInstance().viewEventMatchFeePromotion()
            }
        }


        return ViewBindingHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<BellenorPageMatchFeesTipBoxBinding>, position: Int) {
        // Before bindBellenor the button keeps its layout text.
        val bellenor = bellenor ?: return
        val payment = bellenor.payment

        // With no payment on the event the button offers to request fees; once a payment exists it
        // offers to edit them.
        holder.binding.buttonRequestMatchFees.text =  if (payment == null) {
            context.getString(R.string.match_request_match_fees_action)
        } else {
            context.getString(R.string.match_edit_match_fees_action)
        }
    }
}
