/*
 * Shows a cashback campaign screen and decides, through canLaunch, whether it should appear.
 * canLaunch requires the bonus config to be enabled and a festival to be running, then checks a
 * stored seen version and a stored shown time. onDestroy writes both values, so after the screen
 * has been shown and closed once, canLaunch returns false for this VERSION. The select-groups
 * button opens the cashback enabling screen and reports RESULT_OK, while the close button finishes
 * without setting a result.
 */
package com.bellenor.view.activities.fundraising.bonus

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.preference.PreferenceManager
import com.bellenor.app.BonusConfig
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.BellenorApp
import com.bellenor.bellenor.databinding.ActivityBonusCampaignBinding
import com.bellenor.utils.appContext
import com.bellenor.view.activities.AbstractBellenorActivity

class BonusCampaignActivity : AbstractBellenorActivity() {


    private lateinit var binding: ActivityBonusCampaignBinding

    private fun eClose() {
        finish()
    }

    private fun eSelectGroups() {
        BellenorAnalytics.instance.pressedSelectGroupsAndActivateCashback("INCREMENTAL_INTRO")
        startActivity(Intent(this, BonusEnableCashbackActivity::class.java))
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBonusCampaignBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(false, false)
        binding.buttonSelectGroups.setOnClickListener { eSelectGroups() }
        binding.buttonClose.setOnClickListener { eClose() }
        BellenorAnalytics.instance.showedActivateCashbackInGroupCampaign()
    }

    override fun onDestroy() {
        super.onDestroy()
        markAsSeen(this)
        // Both records are written on every destroy, whichever button was pressed, and also when
        // the user leaves with back.
        BellenorApp.sharedPreferences.edit().putLong(SHOWN_TIME_KEY, System.currentTimeMillis()).apply()
    }

    companion object {

        private const val VERSION = 3
        private const val VERSION_KEY = "bonus_campaign_version"
        private const val SHOWN_TIME_KEY = "bonus_campaign_shown_time_3"

        private val seenVersion: Int
            get() {
                // Defaults to 1 when nothing is stored, so a fresh install counts as having seen
                // an older version.
                return PreferenceManager.getDefaultSharedPreferences(appContext()).getInt(VERSION_KEY, 1)
            }

        private val shownTimestamp: Long?
            get() {
                val timestamp = BellenorApp.sharedPreferences.getLong(SHOWN_TIME_KEY, 0L)
                // A stored 0 and a missing key both map to null, which means never shown.
                return if (timestamp > 0L) timestamp else null
            }

        private fun markAsSeen(context: Context) {
            PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putInt(VERSION_KEY, VERSION)
                .apply()
        }

        fun canLaunch(): Boolean {
            // 1. enabled.
            val before = BonusConfig.enabled()
            if (!before) {
                return false
            }

            // 2. during festival
            val duringFestival = BonusConfig.isDuringFestival()
            if (!duringFestival) {
                return false
            }

            // 3. should show
            val lastShownVersion = seenVersion
            // Only stored versions 1 and 2 pass (1 until 3). With the default 1 and no timestamp
            // the result is true. After onDestroy has stored 3 and a time, the result is false.
            return if (lastShownVersion in 1 until VERSION) {
                val shownTimestamp = shownTimestamp
                if (shownTimestamp == null) {
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
    }
}
