/*
 * Shows a single "create fundraiser" button. A tap builds an Intent with the action
 * "create_campaign", the type "promotion" and the group id as an extra, then hands it to
 * Router.route. The group id is fixed when the adapter is built.
 */
package com.bellenor.view.adapters.fundraising.campaign

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bellenor.router.Router
import com.bellenor.bellenor.databinding.CampaignViewCreateButtonBinding
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.ViewBindingHolder

class CampaignViewCreateButtonAdapter(
    private val context: Context,
    private val inflater: LayoutInflater,
    private val groupGid: String?
) : BaseSingleViewAdapter<ViewBindingHolder<CampaignViewCreateButtonBinding>>(false) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<CampaignViewCreateButtonBinding> {
        val binding = CampaignViewCreateButtonBinding.inflate(inflater, parent, false)
        val holder = ViewBindingHolder(binding)
        // The listener is attached at creation because the button's action does not depend on the
        // bound position.
        holder.binding.buttonCreateFundraiser.setOnClickListener { onCreateButtonClick() }
        return holder
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<CampaignViewCreateButtonBinding>, position: Int) = Unit

    private fun onCreateButtonClick() {
        // The Intent carries no target class. Router.route receives the action, type and extra as
        // they are.
        val intent = Intent("create_campaign")
        intent.type = "promotion"
        intent.putExtra("group_gid", groupGid)
        Router.route(context, intent)
    }
}
