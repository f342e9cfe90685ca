/*
 * Shows one full-screen internal promotion advert passed through intent extras, with its image,
 * texts, an optional video link and server-defined buttons. onCreate checks the advert and closes
 * at once if it is missing or not of the FULLSCREEN type. Otherwise it binds the views and reports
 * an exposure to analytics. Each button click runs a PromotionButtonAction, which may start a
 * screen through finishSelfLauncher; that screen's result closes this activity. The advert is
 * marked dismissed with the promotion manager at the end of onCreate, again on every resume, and
 * on destroy.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.glide.ImageLoader
import com.bellenor.controller.ServiceCore
import com.bellenor.model.pojo.InternalPromotion
import com.bellenor.model.pojo.ServerControlledButton
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityFullscreenAdvertBinding
import com.bellenor.utils.YoutubeUtils
import com.bellenor.view.actions.PromotionButtonAction
import com.bellenor.view.helper.IntentHelper

class FullscreenAdvertActivity : AbstractBellenorActivity() {

    private lateinit var binding: ActivityFullscreenAdvertBinding

    private lateinit var finishSelfLauncher: ActivityResultLauncher<Intent>

    /**
     * This field has a non-null default so that dismissAdvert can still run from onDestroy when
     * onCreate finished before assigning the received advert.
     */
    private var advert: InternalPromotion.Advert = InternalPromotion.Advert()

    private fun dismissAdvert() {
        ServiceCore.advertPromotionManager.dismiss(advert.id ?: "")
    }

    private fun onButtonClick(button: ServerControlledButton) {
        PromotionButtonAction(this, button, advert, finishSelfLauncher).execute()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFullscreenAdvertBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeBaseViews(false, false, false)

        val advert = getLargeData(EXTRA_ADVERT) as InternalPromotion.Advert?
        if (advert == null || advert.type !== InternalPromotion.Advert.Type.FULLSCREEN) {
            finish()
            return
        }
        this.advert = advert

        // The launcher is registered during onCreate, as the activity result API requires. Any
        // result from the launched screen closes this advert as well.
        finishSelfLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { finish() }

        binding.close.setOnClickListener { finish() }

        ImageLoader.from(this)
            .load(advert.image)
            .into(binding.image)

        val video = advert.video
        // The video id is extracted up front and captured by the click listener. A YouTube id
        // opens the in-app player; otherwise the raw link goes to the browser. With no video link,
        // the image is not clickable.
        val videoId = YoutubeUtils.getVideoIdFromYoutubeUrl(video)
        if (!TextUtils.isEmpty(video)) {
            binding.imageContainer.setOnClickListener {
                if (TextUtils.isEmpty(videoId)) {
                    IntentHelper.openInBrowser(this, video)
                } else {
                    startActivity(YoutubeVideoActivity.createIntent(this, videoId))
                }
            }
        }

        binding.title.text = advert.title
        binding.description.text = advert.description
        binding.category.text = advert.category

        advert.buttons?.let { buttons ->
            for (button in buttons) {
                // Each button gets the primary or secondary style from its flag. It is inflated
                // without attaching, so it can be added to the container after its text and
                // listener are set.
                val layoutId = if (button.isPrimary) {
                    R.layout.button_primary
                } else {
                    R.layout.button_secondary
                }
                val view = layoutInflater.inflate(layoutId, binding.buttons, false)
                val buttonView = view as Button
                buttonView.text = button.text
                buttonView.setOnClickListener { onButtonClick(button) }
                binding.buttons.addView(buttonView)
            }
        }

        BellenorAnalytics.getInstance().promotionExposure(advert.id, advert.title)

        dismissAdvert()
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissAdvert()
    }

    override fun onResume() {
        super.onResume()
        dismissAdvert()
    }

    companion object {

        private const val EXTRA_ADVERT = "advert"

        fun createIntent(context: Context?, advert: InternalPromotion.Advert?) =
            Intent(context, FullscreenAdvertActivity::class.java).apply {
                putLargeData(EXTRA_ADVERT, advert)
            }

        fun launch(context: Context, advert: InternalPromotion.Advert?) {
            context.startActivity(createIntent(context, advert))
        }
    }
}
