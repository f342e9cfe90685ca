/*
 * Shows a campaign sales page QR code together with its link. The QR image is loaded from a URL
 * extra. The link text is highlighted and opens the link in a browser when tapped. The scan tip
 * gets a tinted camera icon in front of its text. createIntent is the only place the two private
 * extra keys are set.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import com.bellenor.app.glide.ImageLoader
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityCampaignQrCodeBinding
import com.bellenor.utils.idToColor
import com.bellenor.utils.idToDrawable
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.helper.TextHelper

class CampaignSalesQRCodeActivity : AbstractBellenorActivity() {
    private lateinit var binding: ActivityCampaignQrCodeBinding

    /**
     * lazy defers creation until first access in onCreate, when the activity can serve as
     * ImageLoader's context.
     */
    private val imageLoader: ImageLoader by lazy {
        ImageLoader.from(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCampaignQrCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()

        binding.scanTips.setText(buildSubTitle())

        val qrCodeUrl = intent.getStringExtra(EXTRA_QR_CODE_URL)
        imageLoader.displayBellenorImage(binding.qrCodeImage, qrCodeUrl)

        // A missing link becomes an empty string, so the highlight and the click handler always
        // receive a non-null value.
        val link = intent.getStringExtra(EXTRA_SALES_LINK) ?: ""
        TextHelper.setHighlightText(
            binding.link,
            R.string.fc_admin_sales_page_qr_code_link,
            R.color.text_primary.idToColor(),
            { _ -> IntentHelper.openInBrowser(this, link) },
            link
        )
    }

    private fun buildSubTitle(): SpannableString {
        val adapter =
            ImageSpan.ALIGN_BOTTOM
        // The icon is a square whose side equals the text size in pixels; for example, 42.0px text
        // gives bounds 0,0,42,42, so the icon matches one line of text.
        val sizeTextHeight = binding.scanTips.textSize.toInt()
        val drawable = R.drawable.icon_camera_box.idToDrawable(this)
        // The cast requires icon_camera_box to resolve to a BitmapDrawable; any other drawable
        // type throws ClassCastException here.
        val bitmapDrawable = drawable as BitmapDrawable
        bitmapDrawable.setBounds(0, 0, sizeTextHeight, sizeTextHeight)
        // SRC_ATOP paints the text colour only over the icon's opaque pixels, which keeps the
        // icon's shape.
        bitmapDrawable.colorFilter =
            PorterDuffColorFilter(R.color.text_primary.idToColor(), PorterDuff.Mode.SRC_ATOP)
        val imageSpan = ImageSpan(bitmapDrawable, adapter)
        // The span over index 0..1 replaces the first of the two leading spaces with the icon; the
        // second space leaves a gap before the title.
        val spannableString = SpannableString(
            "  " +
                getString(
                    R.string.fc_admin_sales_page_qr_code_scan_title
                )
        )
        spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return spannableString
    }

    companion object {
        private const val EXTRA_SALES_LINK = "sales_link"
        private const val EXTRA_QR_CODE_URL = "qr_code_url"

        @JvmStatic
        fun createIntent(
            context: Context, salesLink: String, qrCodeUrl: String
        ): Intent {
            val intent: Intent = Intent(context, CampaignSalesQRCodeActivity::class.java)
            intent.putExtra(EXTRA_SALES_LINK, salesLink)
            intent.putExtra(EXTRA_QR_CODE_URL, qrCodeUrl)
            return intent
        }
    }
}
