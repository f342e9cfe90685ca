/*
 * Bottom-sheet splash for a Campaign: eight avatar slots start with shuffled default emojis,
 * setAvatars loads image URLs into a fresh random order of those slots, and avatar9 shows either
 * an emoji or the main profile image. setCampaign stores the campaign and builds the message,
 * colouring the group name and any member names text_primary. show() expands the sheet, sizes a
 * spacer after layout, and plays confetti unless the uiauto flavor is active. The join-in button
 * passes the stored campaign to the callback, then dismisses.
 */
package com.bellenor.view.dialogs

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bellenor.app.AppConfig
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.DialogCampaignSplashBinding
import com.bellenor.view.ktx.showFromBothSides
import com.bellenor.view.widgets.CampaignSplashAvatarView
import kotlin.math.max

class CampaignSplashDialog(
    context: Context,
    private val imageLoader: ImageLoader,
    private var callback: ((Campaign) -> Unit)?
) : BottomSheetDialog(context) {

    private val binding = DialogCampaignSplashBinding.inflate(layoutInflater)

    /**
     * Eight entries, one per avatar slot; init indexes this array by slot, so the two counts must
     * match.
     */
    private val defaultAvatars = arrayOf(
        "👍", "💪", "🫶", "❤️", "😊", "🙌", "👏", "😋"
    )

    /**
     * Image URLs in the order given; slots past its size, or with an empty URL, show their emoji.
     */
    private val avatars = ArrayList<String>()
    private val avatarViews = ArrayList<CampaignSplashAvatarView>()

    private var campaign: Campaign? = null

    init {
        setContentView(binding.root)

        avatarViews.add(binding.avatar1)
        avatarViews.add(binding.avatar2)
        avatarViews.add(binding.avatar3)
        avatarViews.add(binding.avatar4)
        avatarViews.add(binding.avatar5)
        avatarViews.add(binding.avatar6)
        avatarViews.add(binding.avatar7)
        avatarViews.add(binding.avatar8)

        // Shuffled in place, so each dialog assigns the emojis to slots in a random order.
        defaultAvatars.shuffle()
        avatarViews.forEachIndexed { index, avatarView ->
            avatarView.setEmoji(defaultAvatars[index])
        }

        // avatar9 stays in emoji mode until setMainAvatar receives a non-empty URL.
        binding.avatar9.setDisplayEmoji(true)

        binding.btnJoinIn.setOnClickListener {
            onJoinInClick()
        }
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    fun setAvatars(avatars: List<String>?) {
        this.avatars.clear()
        // A null list and an empty list both clear every URL, so all slots fall back to their
        // emojis.
        if (!avatars.isNullOrEmpty()) {
            this.avatars.addAll(avatars)
        }
        notifyAvatarsChanged()
    }

    fun setCampaign(campaign: Campaign, nonSalesMemberNames: List<String>) {
        this.campaign = campaign

        val textColor = context.resources.getColor(R.color.text_primary)
        if (nonSalesMemberNames.isEmpty()) {
            // The span covers characters 0 to groupName.length, so it marks the group name only
            // when the formatted string starts with it.
            binding.message.text = SpannableStringBuilder(context.getString(R.string.fc_retention_splash_description, campaign.groupName)).apply {
                setSpan(ForegroundColorSpan(textColor), 0, campaign.groupName.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        } else {
            // One name stays as is, two become "A & B", and three or more become "A, B & C".
            val names = when (nonSalesMemberNames.size) {
                1 -> nonSalesMemberNames[0]
                2 -> nonSalesMemberNames.joinToString(" & ")
                else -> nonSalesMemberNames.subList(0, nonSalesMemberNames.size - 1).joinToString(", ") + " & " + nonSalesMemberNames.last()
            }
            binding.message.text = SpannableStringBuilder(context.getString(R.string.fc_retention_splash_description2, campaign.groupName, names)).apply {
                setSpan(ForegroundColorSpan(textColor), 0, campaign.groupName.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // The span runs names.length characters and ends 3 before the end; e.g. length 40
                // with "A & B" colours 32 to 37. max(…, 0) keeps both ends non-negative.
                val start = max(length - names.length - 3, 0)
                val end = max(length - 3, 0)
                setSpan(ForegroundColorSpan(textColor), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }

    fun setMainAvatar(url: String?) {
        // Emoji mode when the URL is null or empty; otherwise the profile image loads into
        // avatar9's image view.
        binding.avatar9.setDisplayEmoji(url.isNullOrEmpty())
        if (!url.isNullOrEmpty()) {
            imageLoader.displayProfileImage(binding.avatar9.imageView(), url)
        }
    }

    override fun show() {
        super.show()
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Posted so the heights are read after the views have been laid out.
        binding.root.post {
            val contentHeight = binding.root.height
            val paddingHeight = binding.scrollView.height
            val v = ViewCompat.getRootWindowInsets(binding.root)
            val systemBarTop = v?.getInsets(WindowInsetsCompat.Type.systemBars())?.top ?: 0

            // Spacer height is the root height minus the top system-bar inset minus the scroll
            // view height, floored at 0; e.g. 2000 − 80 − 1500 = 420.
            val finalHeight = (contentHeight - systemBarTop - paddingHeight).coerceAtLeast(0)
            // Reassigning layoutParams makes the view apply the new height.
            binding.spacer.layoutParams = binding.spacer.layoutParams.also { lp -> lp.height = finalHeight }
        }

        if (!AppConfig.isUiautoFlavor()) {
            // Confetti starts 400 ms after show().
            binding.root.postDelayed({
                binding.confetti.showFromBothSides()
            }, 400L)
        }
    }

    private fun onJoinInClick() {
        // The callback runs only after setCampaign has been called; the dialog dismisses either
        // way.
        campaign?.let {
            callback?.invoke(it)
        }
        dismiss()
    }

    private fun notifyAvatarsChanged() {
        // Shuffles a copy, so the field keeps its slot order while the URLs land in a new random
        // order on each call.
        val avatarViews = ArrayList(avatarViews)
        avatarViews.shuffle()
        avatarViews.forEachIndexed { index, avatarView ->
            val avatarUrl = avatars.getOrNull(index)
            when {
                avatarUrl == null -> {
                    avatarView.setDisplayEmoji(true)
                }
                avatarUrl.isEmpty() -> {
                    avatarView.setDisplayEmoji(true)
                }
                else -> {
                    val request = imageLoader
                        .load(avatarUrl)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                    // DATA caches the downloaded source bytes on disk.
                    request.into(CampaignSplashAvatarView.Target(avatarView))
                }
            }
        }
    }
}
