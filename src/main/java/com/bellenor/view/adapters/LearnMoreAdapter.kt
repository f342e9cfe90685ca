/*
 * Turns the section title row into a tappable note. It binds an HTML string built from the title,
 * and a tap opens NoCampaignInRegionActivity.
 */
package com.bellenor.view.adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.CampaignTemplatesSectionTitleBinding
import com.bellenor.text.Html
import com.bellenor.utils.dp
import com.bellenor.view.activities.NoCampaignInRegionActivity

class LearnMoreAdapter(
    inflater: LayoutInflater,
    countryNameWithFlag: CharSequence,
    private val launcher: ActivityResultLauncher<Intent>?,
) : SectionTitleAdapter(inflater, countryNameWithFlag) {

    override fun onBindViewHolder(
        holder: ViewBindingHolder<CampaignTemplatesSectionTitleBinding>,
        position: Int
    ) {
        // title is placed into the fc_create_note format string, and the result is rendered as
        // HTML.
        val text = holder.itemView.context.getString(R.string.fc_create_note, title)
        holder.binding.text.text = Html.fromHtml(text)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewBindingHolder<CampaignTemplatesSectionTitleBinding> {
        val holder = super.onCreateViewHolder(parent, viewType)
        // Keeps the text in mixed case and adds 32 dp of bottom padding on top of the base row
        // setup.
        holder.binding.text.isAllCaps = false
        holder.binding.root.setPadding(0, 0, 0, 32.dp())
        holder.binding.root.setOnClickListener { v ->
            val intent = NoCampaignInRegionActivity.createIntent(v.context)
            // launch returns Unit, so the elvis branch runs only when no launcher was given. In
            // that case the activity starts without a result callback.
            launcher?.launch(intent) ?: v.context.startActivity(intent)
        }
        return holder
    }
}
