/*
 * Shows the campaign templates for a country in a vertical list, with a loading spinner until data
 * arrives and an empty-state message when there is none. init shows the loading state, builds the
 * region label from the country code and creates the adapter manager. update later passes the
 * templates to that manager and switches between the list and the empty state. Clicks on list
 * items and on the highlighted empty-state text go to whichever TemplateListener is set at the
 * moment of the click.
 */
package com.bellenor.view.widgets.fundraising.campaign

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate
import com.bellenor.sdk.util.CountryUtil
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.CampaignTemplatesViewBinding
import com.bellenor.utils.CountryUtils
import com.bellenor.view.adapters.CampaignTemplatesAdapterManager
import com.bellenor.view.helper.TextHelper
import java.util.Objects

class CampaignTemplatesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: CampaignTemplatesViewBinding
    private var listener: TemplateListener? = null
    private var countryNameWithFlag: String = ""
    private var adapterManager: CampaignTemplatesAdapterManager? = null

    init {

        binding = CampaignTemplatesViewBinding.inflate(
            LayoutInflater.from(context),
            this
        )


    }

    /**
     * Converts the code to ISO alpha-2 and returns the flag emoji, a space and the country name
     * from CountryUtils.
     */
    private fun getCountryName(countryCode: String): String {
        val iso2CountryCode = CountryUtil.iso2CountryCode(countryCode)
        val countryName = CountryUtils.getCountryName(context, iso2CountryCode)
        val emoji = CountryUtil.getCountryEmoji(iso2CountryCode)
        return "${emoji} ${countryName}"
    }

    /**
     * Must run before update. Without it there is no adapter manager, and update only toggles
     * visibility.
     */
    fun init(
        countryCode: String,
        imageLoader: ImageLoader,
        finishSelfLauncher: ActivityResultLauncher<Intent>
    ) {
        // The loading state stays visible until update hides it.
        binding.progressLoading.isVisible = true
        binding.emptyStates.isVisible = false
        binding.templates.isVisible = false

        countryNameWithFlag = getCountryName(countryCode)

        binding.tvRegion.text = countryNameWithFlag

        // The listener is read at click time, so it may be set after init.
        TextHelper.setHighlightText(
            binding.emptyStatesMessage,
            R.string.fc_create_not_available_in_region_descripton
        ) {
            listener?.onProfileSettingClick()
        }

        val firstLayoutManager = LinearLayoutManager(context)
        firstLayoutManager.orientation = RecyclerView.VERTICAL
        binding.templates.layoutManager = firstLayoutManager


        adapterManager = CampaignTemplatesAdapterManager(
            Objects.requireNonNull(
                context
            ),
            Objects.requireNonNull(LayoutInflater.from(context)),
            imageLoader,
            countryNameWithFlag,
            finishSelfLauncher
        ) { template: CampaignTemplate ->
            listener?.onTemplateClick(template)
        }
        binding.templates.adapter = adapterManager!!.createAdapter()
    }

    fun setOnTemplateClickListener(listener: TemplateListener?) {
        this.listener = listener
    }

    fun update(templates: Map<Boolean, List<CampaignTemplate>>?) {
        adapterManager?.update(templates)

        // A null or empty map shows the empty state. A map whose lists are all empty still counts
        // as non-empty.
        val isEmpty = templates.isNullOrEmpty()

        binding.emptyStates.isVisible = isEmpty
        binding.templates.isVisible = !isEmpty
        binding.progressLoading.isVisible = false

        listener?.onTemplatesLoaded(isEmpty)
    }

    interface TemplateListener {
        fun onTemplateClick(template: CampaignTemplate)

        fun onProfileSettingClick()

        fun onTemplatesLoaded(isEmpty: Boolean)
    }


}
