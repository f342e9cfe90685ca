/*
 * Links campaign sections to templates from an id-keyed map, then filters out those still lacking
 * one. Sections are changed in place, so the caller's section objects keep the templates. The
 * returned list is new and keeps the input order.
 */
package com.bellenor.view.fragments.fundraising.campaign

import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate
import com.bellenor.sdk.domain.model.fundraising.FrcCampaignSection
import com.bellenor.sdk.domain.model.fundraising.FrcHomeSection

internal class CampaignBoxItemsCombiner : suspend (
    List<FrcHomeSection>,
    Map<String, CampaignTemplate>
) -> List<FrcHomeSection> {
    override suspend fun invoke(
        items: List<FrcHomeSection>,
        dataMapped: Map<String, CampaignTemplate>
    ): List<FrcHomeSection> {
        // Attach the matching template to every campaign section that references one
        for (section in items) {
            if (section is FrcCampaignSection) {
                // A section with an empty templateId keeps whatever template it already had.
                if (section.templateId.length > 0) {
                    section.template = dataMapped[section.templateId]
                }
            }
        }
        // Drop campaign sections whose template could not be resolved
        val destination: MutableList<FrcHomeSection> = mutableListOf<FrcHomeSection>()
        for (item in items) {
            // Example: a templateId of "x" that is not in the map sets template to null above, so
            // that section is dropped. Non-campaign sections are always kept.
            if (item is FrcCampaignSection && item.template == null) continue
            destination.add(item)
        }
        return destination
    }
}
