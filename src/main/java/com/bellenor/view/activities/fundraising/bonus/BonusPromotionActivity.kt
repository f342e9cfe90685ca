/*
 * Shows a promotion whose title, description and optional image URL arrive as extras built by
 * createIntent. Each time the screen is created, it stores the current time in shared preferences.
 * Get started launches BonusPaymentIntro1Activity through a result launcher. Whatever result comes
 * back, the promotion finishes and goes to the bonus home page, and RESULT_FIRST_USER additionally
 * opens BonusDistributionActivity on top. Back presses do nothing, so the close and get-started
 * buttons are the only way out.
 */
package com.bellenor.view.activities.fundraising.bonus

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.request.target.Target
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.BellenorApp
import com.bellenor.app.glide.ImageLoader
import com.bellenor.bellenor.databinding.ActivityBonusPromotionBinding
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.helper.IntentHelper

class BonusPromotionActivity : AbstractBellenorActivity() {

    private fun eClose() {
        finish()
    }

    private fun eGetStarted() {
        // The outcome is handled by the callback registered in onCreate, not here.
        launcher.launch(
            BonusPaymentIntro1Activity.createIntent(
                this,
                true,
                true
            )
        )

        BellenorAnalytics.getInstance().pressedBonusGetStartedPromotion()
    }

    private fun saveLastShownTime() {
        // The key holds only the latest timestamp, in milliseconds since the epoch, and apply()
        // writes it to disk asynchronously.
        BellenorApp.sharedPreferences.edit()
            .putLong(
                PREF_KEY_BONUS_PROMOTION_LAST_SHOWN_TIME,
                System.currentTimeMillis()
            )
            .apply()
    }

    /**
     * Registered in onCreate, which is before the activity starts, as registerForActivityResult
     * requires; eGetStarted is only reachable from a click after that.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>

    private lateinit var binding: ActivityBonusPromotionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBonusPromotionBinding.inflate(layoutInflater)

        setContentView(binding.root)
        initializeBaseViews(false, false)
        // savedInstanceState is not checked, so a recreation such as a rotation overwrites the
        // timestamp again.
        saveLastShownTime()
        binding.description.text = intent.getStringExtra(EXTRA_DESCRIPTION)
        binding.title.text = intent.getStringExtra(EXTRA_TITLE)
        binding.buttonGetStarted.setOnClickListener { this.eGetStarted() }
        binding.buttonClose.setOnClickListener { this.eClose() }

        val imageUrl = intent.getStringExtra(EXTRA_IMAGE_URL)
        // isEmpty covers both null and "", and in either case the square image view is shown with
        // nothing loaded.
        if (TextUtils.isEmpty(imageUrl)) {
            binding.circleImage.visibility = View.GONE
            binding.squareImage.visibility = View.VISIBLE
        } else {
            binding.squareImage.visibility = View.GONE
            binding.circleImage.visibility = View.VISIBLE
            ImageLoader.from(this)
                .load(imageUrl)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(binding.circleImage)
        }
        launcher = this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            finish()

            IntentHelper.goHome(this, IntentHelper.HomePageType.BONUS)

            // The intro steps' base class passes RESULT_FIRST_USER back up unchanged, so only that
            // code adds the distribution screen above home.
            if (result.resultCode == Activity.RESULT_FIRST_USER) {
                startActivity(
                    Intent(
                        this,
                        BonusDistributionActivity::class.java
                    )
                )
            }
        }

        // Back presses are swallowed; the screen is left through its buttons.
        onBackPressedDispatcher.addCallback { }
    }

    companion object {
        private const val PREF_KEY_BONUS_PROMOTION_LAST_SHOWN_TIME = "bonus_promotion_last_shown_time"
        const val EXTRA_TITLE: String = "title"
        const val EXTRA_IMAGE_URL: String = "image_url"
        const val EXTRA_DESCRIPTION: String = "description"

        /**
         * All arguments may be null, and a null extra reads back as null in onCreate. For example,
         * imageUrl = null selects the square image.
         */
        fun createIntent(
            context: Context,
            title: String?,
            description: String?,
            imageUrl: String?
        ): Intent {
            val intent = Intent(context, BonusPromotionActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_DESCRIPTION, description)
            intent.putExtra(EXTRA_IMAGE_URL, imageUrl)

            return intent
        }
    }
}
