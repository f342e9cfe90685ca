/*
 * Shows one seller's sales-link card: a title, an optional description, an editable avatar, two
 * action buttons whose labels depend on the campaign type, an optional promotion note and a QR
 * code area. `bind` stores the `SalesInfo`, fills the views and, for an activated seller, starts a
 * coroutine that fetches the QR code URL and loads it into the image. `onFinishInflate` must run
 * before `bind` or any setter, because it creates the binding they all use. Every click and avatar
 * callback reads the most recently bound `salesInfo` and forwards it to the registered listener,
 * doing nothing while either is null.
 */
package com.bellenor.view.widgets.fundraising.campaign

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.CampaignType
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.sdk.domain.usecase.fundraising.GetCampaignSellerQRCodeUseCase
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.CampaignPageBehalfSalesLinkViewBinding
import com.bellenor.view.widgets.EditableAvatarView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class CampaignPageBehalfSalesLinkView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : LinearLayout(context, attrs, defStyleAttr) {
        // Each callback receives the `SalesInfo` from the latest `bind` call; `onShowQRCodeClick`
        // also receives this view so the host can reveal the QR area later through `showQRCode`.
        interface OnButtonClickListener {
            /**
             * the user clicked on "Show Sales Page" button
             */
            fun onShowSalesPageClick(salesInfo: Campaign.SalesInfo)

            /**
             * the user clicked on "Show QR Code" button
             */
            fun onShowQRCodeClick(
                view: CampaignPageBehalfSalesLinkView,
                salesInfo: Campaign.SalesInfo,
            )

            /**
             * the user clicked on share Sales Link button
             */
            fun onShareSalesLinkClick(salesInfo: Campaign.SalesInfo)

            /**
             * the user clicked on "Expand QR Code" button
             */
            fun onExpandQRCodeClick(salesInfo: Campaign.SalesInfo)

            /**
             * the user clicked on "Print QR Code PDF" button
             */
            fun onPrintQRCodePdfClick(salesInfo: Campaign.SalesInfo)

            /**
             * the user asked to pick an existing image for the avatar
             */
            fun onPickAvatar(salesInfo: Campaign.SalesInfo)

            /**
             * the user asked to take a new photo for the avatar
             */
            fun onTakeAvatar(salesInfo: Campaign.SalesInfo)

            /**
             * the avatar view delivered a new image [uri] for the seller
             */
            fun onUpdateAvatar(
                salesInfo: Campaign.SalesInfo,
                uri: Uri?,
            )
        }

        // Assigned in `onFinishInflate`; reading it earlier throws
        // `UninitializedPropertyAccessException`.
        private lateinit var binding: CampaignPageBehalfSalesLinkViewBinding

        // One tracker is created per view and passed to every avatar `bind` call.
        private val urlTracker = ImageLoader.UrlTracker()

        private var buttonClickListener: OnButtonClickListener? = null

        // Holds the running QR fetch so that a later `bind` can cancel it, keeping a slower
        // earlier fetch from loading another seller's QR code into a reused view.
        private var qrCodeJob: Job? = null

        // Written only by `bind`; while it is still null, every button and avatar callback is
        // ignored.
        var salesInfo: Campaign.SalesInfo? = null
            private set

        // The hosting lifecycle's scope when available, otherwise a main-thread supervisor scope
        private val scope by lazy {
            (context as? LifecycleOwner)?.lifecycleScope
                ?: CoroutineScope(SupervisorJob() + Dispatchers.Main)
        }

        /**
         * @param salesInfo the data of the sales info
         * @param groupSeller if the current view is for group sale or not.
         * @param promotionDescription the promotion text shown in the note when [isTheLast] is set.
         */
        fun bind(
            campaignType: CampaignType,
            salesInfo: Campaign.SalesInfo,
            groupSeller: Boolean,
            isTheLast: Boolean,
            promotionDescription: String?,
            imageLoader: ImageLoader?,
        ) {
            this.salesInfo = salesInfo
            if (groupSeller) {
                setTitle(resources.getString(R.string.fc_group_sales_page_title))
                setDescription(resources.getString(R.string.fc_group_sales_page_description))
            } else {
                setTitle(salesInfo.sellerName)
                setDescription(null)
            }
            // With `groupSeller` true the avatar prompts for a logo; otherwise it prompts for a
            // personal image.
            binding.avatar.setActionText(if (groupSeller) R.string.fc_add_logo else R.string.profile_action_add_image)
            binding.avatar.bind(imageLoader, urlTracker, salesInfo.sellerImage, true, true)

            // Campaigns whose type `isSuperDraw` get their own labels for both the show and share
            // buttons.
            binding.buttonShowSalesPage.setText(if (campaignType.isSuperDraw) R.string.campaign_enter_your_fundraiser else R.string.fc_admin_sales_page_show_sales_page)
            binding.buttonShareSalesLink.setText(if (campaignType.isSuperDraw) R.string.campaign_share_bellenor_superdaw else R.string.fc_admin_sales_page_share_sales_link)

            // The note appears only when all three conditions hold; for example, `isTheLast` true
            // with an empty `promotionDescription` hides it.
            if (isTheLast && promotionDescription != null && promotionDescription.isNotEmpty()) {
                binding.promoCodeNote.setMessage(promotionDescription)
                binding.promoCodeNote.visibility = VISIBLE
            } else {
                binding.promoCodeNote.visibility = GONE
            }

            val isActivated = salesInfo.isActivated
            // The previous fetch is cancelled before visibility is reset, so a rebind to a
            // non-activated seller hides the QR area and shows the "Show QR Code" button instead.
            qrCodeJob?.cancel()
            // An activated seller gets the QR area at once, before the image has loaded.
            setQRCodeVisible(isActivated)

            if (isActivated) {
                binding.qrName.text = if (groupSeller) resources.getString(R.string.fc_group_sales_page_title) else salesInfo.sellerName
                qrCodeJob = scope.launch {
                    val result =
                        runCatching {
                            val getCampaignSellerQrCode: ActionUseCase<String?> = GetCampaignSellerQRCodeUseCase(salesInfo.salesLinkCode)
                            getCampaignSellerQrCode()
                        }
                    if (result.isSuccess) {
                        val qrCodeUrl = result.getOrThrow()
                        // With a null `imageLoader` no image is loaded, but the QR area is still
                        // shown.
                        imageLoader?.displayBellenorImage(binding.qrCodeImage, qrCodeUrl)
                        showQRCode()
                    }
                }
            }
        }

        // Hands an image chosen by the host, for example from a picker it opened after
        // `onPickAvatar`, to the avatar view.
        fun onAvatarPicked(data: Uri?) {
            binding.avatar.onPhotoPicked(data)
        }

        override fun onFinishInflate() {
            super.onFinishInflate()

            binding = CampaignPageBehalfSalesLinkViewBinding.bind(this)

            binding.avatar.setCallback(
                object : EditableAvatarView.Callback {
                    // Returns an empty name until the first `bind`.
                    override fun getDisplayName(): String = salesInfo?.sellerName.orEmpty()

                    override fun pickPhoto() {
                        salesInfo?.let { buttonClickListener?.onPickAvatar(it) }
                    }

                    // Forwards the image chosen in the avatar view, together with the current
                    // seller, so the host can store it.
                    override fun setPhoto(uri: Uri?) {
                        salesInfo?.let { buttonClickListener?.onUpdateAvatar(it, uri) }
                    }

                    override fun takePhoto() {
                        salesInfo?.let { buttonClickListener?.onTakeAvatar(it) }
                    }
                },
            )

            binding.buttonShareSalesLink.setOnClickListener {
                salesInfo?.let { salesInfo ->
                    buttonClickListener?.onShareSalesLinkClick(salesInfo)
                }
            }

            binding.buttonShowSalesPage.setOnClickListener {
                salesInfo?.let { salesInfo ->
                    buttonClickListener?.onShowSalesPageClick(salesInfo)
                }
            }

            binding.buttonShowQrCode.setOnClickListener {
                // Passes this view itself so the listener can call `showQRCode` on it once it has
                // handled the click.
                salesInfo?.let { buttonClickListener?.onShowQRCodeClick(this, it) }
            }

            binding.buttonExpand.setOnClickListener {
                salesInfo?.let { buttonClickListener?.onExpandQRCodeClick(it) }
            }

            // Tapping the QR image has the same effect as the expand button.
            binding.qrCodeImage.setOnClickListener {
                salesInfo?.let { buttonClickListener?.onExpandQRCodeClick(it) }
            }

            binding.buttonPrintPdf.setOnClickListener {
                salesInfo?.let { buttonClickListener?.onPrintQRCodePdfClick(it) }
            }
        }

        fun setDescription(desc: CharSequence?) {
            // `TextUtils.isEmpty` is true for both null and zero-length text; the hidden view
            // keeps its old text.
            val isEmpty = TextUtils.isEmpty(desc)
            if (isEmpty) {
                binding.description.isVisible = false
            } else {
                binding.description.isVisible = true
                binding.description.text = desc
            }
        }

        fun setOnButtonClickListener(listener: OnButtonClickListener?) {
            buttonClickListener = listener
        }

        // A null title clears the text; unlike `setDescription`, the title view is never hidden.
        fun setTitle(title: CharSequence?) {
            binding.title.text = title
        }

        fun showQRCode() {
            setQRCodeVisible(true)
        }

        // The QR area and the "Show QR Code" button are always shown one at a time: when one is
        // visible, the other is hidden.
        private fun setQRCodeVisible(toShow: Boolean) {
            binding.qrCodeLayout.isVisible = toShow
            binding.buttonShowQrCode.isVisible = !toShow
        }
    }
