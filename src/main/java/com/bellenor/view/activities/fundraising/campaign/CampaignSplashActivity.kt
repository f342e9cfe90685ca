/*
 * Hosts CampaignSplashDialog for a CampaignSplash passed through putLargeData, and shows no
 * content of its own. Dismissing the dialog finishes the activity, and destroying the activity
 * dismisses the dialog. launchAfterAvatarsLoaded first preloads every avatar through Glide and
 * starts the activity only when all loads have ended, succeeded or failed. It counts them with one
 * CountdownListener shared by all requests.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.usertodo.CampaignSplash
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.utils.appContext
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.dialogs.CampaignSplashDialog
import java.util.Objects

@SuppressLint("CustomSplashScreen")
class CampaignSplashActivity : AbstractBellenorActivity() {

    private val imageLoader: ImageLoader by lazy { ImageLoader.from(this) }
    private var campaignSplashDialog: CampaignSplashDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without data there is nothing to show, so the activity closes at once.
        val data = getLargeData(EXTRA_DATA) as CampaignSplash?
        if (data != null) {
            displayCampaignSplashDialog(data)
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        // Dismisses the dialog, which is tied to this activity's window, before the activity goes
        // away.
        campaignSplashDialog?.dismiss()
        super.onDestroy()
    }

    private fun displayCampaignSplashDialog(data: CampaignSplash) {
        // The dialog is created once; later calls only refresh its content and show it if it is
        // hidden.
        if (campaignSplashDialog == null) {
            val dialog = CampaignSplashDialog(this, Objects.requireNonNull(imageLoader)) { campaign ->
                startActivity(CampaignPageActivity.createIntent(this, campaign.id))
            }
            // Closing the dialog in any way also ends this activity.
            dialog.setOnDismissListener { finish() }
            campaignSplashDialog = dialog
        }
        campaignSplashDialog?.let {
            it.setCampaign(data.campaign, data.nonSalesMemberNames)
            it.setAvatars(data.avatars)
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    // Runs the action once every request has finished, whether it succeeded or failed.
    class CountdownListener(private var count: Int, private val action: () -> Unit) : RequestListener<Drawable> {
        /**
         * Each callback lowers the count, and the action runs only when it reaches exactly zero.
         * With three requests, the third callback runs it. Any further callback goes below zero
         * and does not run it again.
         */
        private fun tryToRunAction() {
            if (--count == 0) {
                action()
            }
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            tryToRunAction()
            // Returning false leaves Glide's normal handling of the result in place.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            tryToRunAction()
            return false
        }
    }

    companion object {

        private const val EXTRA_DATA = "campaign_splash_data"

        fun createIntent(context: Context, data: CampaignSplash): Intent {
            return Intent(context, CampaignSplashActivity::class.java).apply {
                putLargeData(EXTRA_DATA, data)
            }
        }

        @JvmStatic
        fun launchAfterAvatarsLoaded(context: Context, data: CampaignSplash) {
            // The empty case is handled here because a listener started at zero would drop to -1
            // and never fire.
            if (data.avatars.isEmpty()) {
                context.startActivity(createIntent(context, data))
            } else {
                val countdownAction: () -> Unit = {
                    context.startActivity(createIntent(context, data))
                }
                val countdownListener = CountdownListener(data.avatars.size, countdownAction)
                // The loader uses the application context, so the preloads do not depend on the
                // lifecycle of the caller.
                val loader = ImageLoader.from(appContext())
                data.avatars.forEach {
                    loader
                        .load(it)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .listener(countdownListener)
                        .preload()
                }
            }
        }
    }
}
