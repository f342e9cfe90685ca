/*
 * Shows a one-time prompt inviting the user into a group's bonus campaign, with the group name and
 * image read from the extras that createIntent writes. Tapping next opens the first bonus payment
 * intro screen through a result launcher, and any result that comes back closes this screen.
 * Resume and destroy both store the current time in shared preferences under one key. canLaunch
 * reads that key and allows the screen only while no positive time is stored and enough time has
 * passed since the app's first launch. Callers should check canLaunch before starting the intent
 * from createIntent.
 */
package com.bellenor.view.activities.fundraising.bonus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.edit
import com.bellenor.app.AppConfig
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.BellenorApp
import com.bellenor.app.glide.ImageLoader
import com.bellenor.model.entities.BaseGroup
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityBonusJoinGroupCampaignBinding
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.helper.ActivityAnimation
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes

class BonusJoinGroupCampaignActivity : AbstractBellenorActivity() {

    private lateinit var binding: ActivityBonusJoinGroupCampaignBinding
    private lateinit var launcher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBonusJoinGroupCampaignBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(false, false)
        centerTitle()

        val groupName = intent.getStringExtra(EXTRA_GROUP_NAME)
        val imageUrl = intent.getStringExtra(EXTRA_GROUP_IMAGE_URL)

        // A missing name is formatted as an empty string, so the title never reads "null".
        binding.title.text = getString(R.string.bonus_promote_intro_title, groupName ?: "")
        binding.buttonNext.setOnClickListener { eNext() }

        // Without a URL, no load is started and the image view keeps whatever the layout gives it.
        // With a URL, the single placeholder drawable stands in while loading, for a null model
        // and after a failed load.
        if (!imageUrl.isNullOrEmpty()) {
            ImageLoader.from(this)
                .load(imageUrl)
                .dontAnimate()
                .placeholder(R.drawable.icon_join_cashback_group_placeholder)
                .fallback(R.drawable.icon_join_cashback_group_placeholder)
                .error(R.drawable.icon_join_cashback_group_placeholder)
                .into(binding.image)
        }

        BellenorAnalytics.getInstance().showedJoinCashback("after_user_action")
        // This is registered in onCreate, before the activity starts, as the Activity Result API
        // requires. The callback ignores the result code, so any way of leaving the intro flow
        // also finishes this screen.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            finish()
        }

        // Back presses are consumed and ignored on this screen
        onBackPressedDispatcher.addCallback {}
    }

    override fun onDestroy() {
        super.onDestroy()
        BellenorApp.sharedPreferences.edit { putLong(PREF_KEY_BONUS_JOIN_GROUP_CAMPAIGN_SHOWN_TIME, System.currentTimeMillis()) }
    }

    override fun onResume() {
        super.onResume()
        // Because the time is also written here and not only in onDestroy, canLaunch returns false
        // as soon as the screen has been visible, even if onDestroy never runs.
        BellenorApp.sharedPreferences.edit { putLong(PREF_KEY_BONUS_JOIN_GROUP_CAMPAIGN_SHOWN_TIME, System.currentTimeMillis()) }
    }

    private fun eNext() {
        // The intro receives this activity's current title, cannot go back, and may be skipped.
        val intent = BonusPaymentIntro1Activity.createIntent(
            this,
            title = title.toString(),
            canBack = false,
            canSkip = true
        )
        ActivityAnimation.startFlowActivity(this, launcher, intent)
    }

    companion object {
        private const val EXTRA_GROUP_GID: String = "group_gid"
        private const val EXTRA_GROUP_NAME: String = "group_name"
        private const val EXTRA_GROUP_IMAGE_URL: String = "group_image_url"

        /**
         * canLaunch treats any positive value under this key as proof that the screen was shown.
         */
        private const val PREF_KEY_BONUS_JOIN_GROUP_CAMPAIGN_SHOWN_TIME = "bonus_join_group_campaign_shown_time2"
        private fun getShownTimestamp(context: Context): Long? {
            // An absent key yields the default 0, which maps to null below.
            val timestamp = BellenorApp.sharedPreferences.getLong(PREF_KEY_BONUS_JOIN_GROUP_CAMPAIGN_SHOWN_TIME, 0)
            return if (timestamp > 0) timestamp else null
        }

        // Only shown once, and only after the app has been in use for a while
        @JvmStatic
        fun canLaunch(context: Context): Boolean {
            // In production with a first launch 8 days ago, 8 days is more than 7 days, so this
            // returns true while no shown time is stored. A first launch 3 days ago returns false.
            val inactiveTime = if (!AppConfig.PRODUCTION) 1.minutes.inWholeMilliseconds else 7.days.inWholeMilliseconds
            return System.currentTimeMillis() - BellenorApp.firstTimeLaunchTime > inactiveTime && getShownTimestamp(context) == null
        }

        @JvmStatic
        fun createIntent(context: Context, group: BaseGroup): Intent {
            // The gid is stored alongside the name and image URL that onCreate reads back.
            val intent = Intent(context, BonusJoinGroupCampaignActivity::class.java)
            intent.putExtra(EXTRA_GROUP_GID, group.gid)
            intent.putExtra(EXTRA_GROUP_NAME, group.name)
            intent.putExtra(EXTRA_GROUP_IMAGE_URL, group.imageUrl)
            return intent
        }
    }
}
