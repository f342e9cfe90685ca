package com.bellenor.view.activities.fundraising.campaign

import com.bellenor.view.helper.HelpCenter
import com.bellenor.view.helper.TextHelper

/**
 * Opens the help center article when the highlighted part of the profit note is clicked.
 */
class ProfitNoteHighlightClickListener(private val activity: CampaignComposeSettingsActivity) :
    TextHelper.OnHighlightClickListener {

    override fun onHighlightClick(tag: Int) {
        // The tag is ignored, so every highlight in the note opens the same help center article.
        HelpCenter.openArticleInBrowser(activity, "4is8fei4d5")
    }
}
