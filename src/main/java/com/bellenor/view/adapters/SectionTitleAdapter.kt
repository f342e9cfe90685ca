/*
 * Shows a single row holding a fixed section title. onCreateViewHolder inflates the section title
 * binding with the stored inflater without attaching it to the parent, and each bind writes the
 * title into its text view.
 */
package com.bellenor.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bellenor.bellenor.databinding.CampaignTemplatesSectionTitleBinding

open class SectionTitleAdapter(
    private val inflater: LayoutInflater,
    val title: CharSequence,
) : BaseSingleViewAdapter<ViewBindingHolder<CampaignTemplatesSectionTitleBinding>>(false) {

    override fun onBindViewHolder(holder: ViewBindingHolder<CampaignTemplatesSectionTitleBinding>, position: Int) {
        holder.binding.text.text = title
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewBindingHolder<CampaignTemplatesSectionTitleBinding> {
        return ViewBindingHolder(CampaignTemplatesSectionTitleBinding.inflate(inflater, parent, false))
    }
}
