/*
 * Shows the user's current region when no campaign is available there, and offers a link to
 * profile editing. onCreate inflates the layout and turns part of the description text into a
 * clickable highlight. onResume fills in the region label. Tapping the link opens the edit-profile
 * route, reports RESULT_OK and closes this screen.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.CountryUtil
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityNoCampaignInRegionBinding
import com.bellenor.utils.CountryUtils
import com.bellenor.view.helper.TextHelper

class NoCampaignInRegionActivity : AbstractBellenorActivity() {
    private lateinit var binding: ActivityNoCampaignInRegionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNoCampaignInRegionBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        initializeBaseViews()
        setTitle(R.string.create_modal_fc_title)
        TextHelper.setHighlightText(
            binding.tvRegionDesc,
            R.string.fc_campaign_region_description
        ) { _ -> onProfileSettingClick() }
    }

    override fun onResume() {
        super.onResume()
        // The region is read here rather than in onCreate so the label matches Me.iso2CountryCode
        // every time the screen becomes visible.
        setRegion()
    }

    private fun setRegion() {
        val countryCode = Me.iso2CountryCode
        val countryName = CountryUtils.getCountryName(this, countryCode)
        // The label is the flag emoji, a space, then the localized country name.
        val cc = CountryUtil.getCountryEmoji(countryCode) + " " + countryName
        binding.tvRegion.text = cc
    }

    private fun onProfileSettingClick() {
        ComposeHostActivity.start(this, BellenorRoute.EditProfile(true))
        // RESULT_OK is set before finish so that a caller that used createIntent and waits for a
        // result sees it.
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, NoCampaignInRegionActivity::class.java)

        fun start(context: Context) = context.startActivity(Intent(context, NoCampaignInRegionActivity::class.java))
    }
}
