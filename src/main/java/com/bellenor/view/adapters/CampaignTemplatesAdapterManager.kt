/*
 * Builds one ConcatAdapter for the campaign template list from five child adapters: a title and
 * list for active templates, a title and list for scheduled ones, and a learn-more row. Each child
 * is created lazily once, so createAdapter and update reach the same instances in either call
 * order. update splits the incoming map into the two lists and switches the title and learn-more
 * rows on or off.
 */
package com.bellenor.view.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.ConcatAdapter
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate
import com.bellenor.bellenor.R

class CampaignTemplatesAdapterManager(
    private val context: Context,
    private val inflater: LayoutInflater,
    private val imageLoader: ImageLoader,
    private val countryNameWithFlag: CharSequence,
    private val finishSelfLauncher: ActivityResultLauncher<Intent>,
    private val onItemClick: (CampaignTemplate) -> Unit
) {
    /**
     * Each lazy builds its child once; the getters below read through it.
     */
    private val activeSectionTitleLazy = lazy { createActiveSectionTitle() }
    private val activeTemplateLazy = lazy { createActiveTemplate() }
    private val scheduledSectionTitleLazy = lazy { createScheduledSectionTitle() }
    private val scheduledTemplateLazy = lazy { createScheduledTemplate() }
    private val learnMoreAdapterLazy = lazy { createLearnMoreAdapter() }

    private val activeSectionTitle: SectionTitleAdapter
        get() = activeSectionTitleLazy.value
    private val activeTemplate: TemplateAdapter
        get() = activeTemplateLazy.value
    private val scheduledSectionTitle: SectionTitleAdapter
        get() = scheduledSectionTitleLazy.value
    private val scheduledTemplate: TemplateAdapter
        get() = scheduledTemplateLazy.value
    private val learnMoreAdapter: LearnMoreAdapter
        get() = learnMoreAdapterLazy.value

    private fun createActiveSectionTitle(): SectionTitleAdapter =
        SectionTitleAdapter(inflater, context.getString(R.string.fc_create_now)!!)

    private fun createActiveTemplate(): TemplateAdapter =
        TemplateAdapter(inflater, imageLoader, true, onItemClick)

    private fun createScheduledSectionTitle(): SectionTitleAdapter =
        SectionTitleAdapter(inflater, context.getString(R.string.fc_create_schedule_for_later)!!)

    private fun createScheduledTemplate(): TemplateAdapter =
        TemplateAdapter(inflater, imageLoader, false, onItemClick)

    private fun createLearnMoreAdapter(): LearnMoreAdapter =
        LearnMoreAdapter(inflater, countryNameWithFlag, finishSelfLauncher)

    /**
     * The child order here is the on-screen order: active title, active list, scheduled title,
     * scheduled list, learn more.
     */
    fun createAdapter(): ConcatAdapter =
        ConcatAdapter(
            activeSectionTitle,
            activeTemplate,
            scheduledSectionTitle,
            scheduledTemplate,
            learnMoreAdapter
        )

    fun update(templatesDiffMap: Map<Boolean, List<CampaignTemplate>>?) {
        // A null or empty map leaves every child as it was.
        if (templatesDiffMap.isNullOrEmpty()) return

        // The key true holds active templates and false holds scheduled ones; a missing key
        // becomes an empty list.
        val activeTemplatesList = templatesDiffMap[true].orEmpty()
        activeTemplate.submitList(activeTemplatesList)

        val scheduledTemplatesList = templatesDiffMap[false].orEmpty()
        scheduledTemplate.submitList(scheduledTemplatesList)

        // Section titles are only shown when both sections have templates
        val hasBoth = activeTemplatesList.isNotEmpty() && scheduledTemplatesList.isNotEmpty()
        // For example, two active and zero scheduled templates give hasBoth false, so both titles
        // are removed and only the active list shows.
        activeSectionTitle.isActive = hasBoth
        scheduledSectionTitle.isActive = hasBoth

        // This is always true here, since empty maps returned above, so the learn-more row appears
        // after any update that gets this far.
        learnMoreAdapter.isActive = templatesDiffMap.isNotEmpty()
    }
}
