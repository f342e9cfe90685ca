/*
 * Displays a support link passed in the intent and lets the user share, copy or preview it,
 * filling in the abstract share properties of ShareLinkActivity. onCreate reads the URL and group
 * name before setupApps runs, and closes the screen at once when the URL is missing or empty. The
 * share message and the copy label are built on each access from the stored URL and group name.
 */
package com.bellenor.view.activities.fundraising.bonus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityBonusLinkBinding
import com.bellenor.utils.StringUtils
import com.bellenor.view.activities.ShareLinkActivity

class BonusLinkActivity : ShareLinkActivity() {

    private lateinit var binding: ActivityBonusLinkBinding

    /**
     * This is set in onCreate and read later by shareMessage, the copy handler and the preview
     * handler.
     */
    override var shareUrl: String? = null
    private var groupName: String? = null

    override val shareSubject: String?
        get() = null

    override val shareChooserTitle: CharSequence
        get() = getString(R.string.bonus_group_supporter_link_section_title)

    override val shareMessage: String
        get() = getString(R.string.bonus_groups_supporter_default_share_text, groupName ?: "", groupName ?: "", shareUrl ?: "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBonusLinkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()

        shareUrl = intent.getStringExtra(EXTRA_SUPPORT_URL)
        // Returning right after finish keeps the view setup and click handlers from running with
        // no link to show.
        if (shareUrl.isNullOrEmpty()) {
            finish()
            return
        }
        groupName = StringUtils.notNull(intent.getStringExtra("group_name"))
        setSubtitle(groupName)

        findViewById<TextView>(R.id.bonus_link_text).text = shareUrl
        setupApps()

        binding.copyLinkWithCode.setOnClickListener { eCopyBonusLink() }
        binding.previewLink.setOnClickListener { ePreviewBonusLink() }
    }

    private fun eCopyBonusLink() {
        copy(getString(R.string.bonus_group_supporter_link_section_title), shareUrl)
    }

    private fun ePreviewBonusLink() {
        preview(shareUrl)
    }

    companion object {
        const val EXTRA_SUPPORT_URL = "support_url"

        fun createIntent(context: Context?, supportUrl: String?, groupName: String?): Intent {
            return Intent(context, BonusLinkActivity::class.java).apply {
                putExtra(EXTRA_SUPPORT_URL, supportUrl)
                // This literal key must match the one read in onCreate, because no constant is
                // shared for it.
                putExtra("group_name", groupName)
            }
        }
    }
}
