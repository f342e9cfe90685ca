/*
 * A one-line widget with a title, description, button, red dot, type icon and up to two avatars.
 * The layout is inflated into this view through view binding in the constructor, so every setter
 * works as soon as the view exists. The avatars can show either emoji or images through the
 * ImageLoader, depending on the allowEmoji flag.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bellenor.app.glide.ImageLoader
import com.bellenor.app.glide.ProfileId
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.SingleLineWidgetViewBinding

class SingleLineWidgetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: SingleLineWidgetViewBinding = SingleLineWidgetViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * With emojiOk, any data goes through the avatar's own Target. Otherwise only String or
     * ProfileId data is loaded, with emoji turned off and a square placeholder, and any other type
     * leaves the avatar unchanged.
     */
    private fun displayAvatar(avatarView: CampaignSplashAvatarView, imageLoader: ImageLoader, emojiOk: Boolean, data: Any?) {
        if (emojiOk) {
            imageLoader.load(data).into(CampaignSplashAvatarView.Target(avatarView))
        } else if (data is String || data is ProfileId) {
            avatarView.setDisplayEmoji(false)
            imageLoader.load(data).placeholder(R.drawable.profile_placeholder_square).into(avatarView.imageView())
        }
    }

    /**
     * Returns an empty string when the description text is null.
     */
    val description: String
        get() {
            val desc = binding.singleLineDesc.text
            return desc?.toString() ?: ""
        }

    fun setAvatarAreaClickListener(l: View.OnClickListener) {
        binding.singleLineIconContainer.setOnClickListener(l)
    }

    /**
     * A null or empty list shows both avatars in emoji mode only when emoji is allowed. A single
     * item fills the first avatar and treats the second as empty. With two or more items, only the
     * first two are used, so for three avatars the third is ignored.
     */
    fun setAvatars(imageLoader: ImageLoader, avatars: List<Any>?, allowEmoji: Boolean) {
        if (avatars == null || avatars.isEmpty()) {
            binding.singleLineAvatar1.visibility = if (allowEmoji) VISIBLE else GONE
            binding.singleLineAvatar1.setDisplayEmoji(allowEmoji)
            binding.singleLineAvatar2.visibility = if (allowEmoji) VISIBLE else GONE
            binding.singleLineAvatar2.setDisplayEmoji(allowEmoji)
        } else if (avatars.size == 1) {
            val avatar = avatars.first()
            binding.singleLineAvatar1.visibility = VISIBLE
            displayAvatar(binding.singleLineAvatar1, imageLoader, allowEmoji, avatar)
            binding.singleLineAvatar2.visibility = if (allowEmoji) VISIBLE else GONE
            binding.singleLineAvatar2.setDisplayEmoji(allowEmoji)
        } else {
            binding.singleLineAvatar1.visibility = VISIBLE
            binding.singleLineAvatar2.visibility = VISIBLE
            displayAvatar(binding.singleLineAvatar1, imageLoader, allowEmoji, avatars.first())
            displayAvatar(binding.singleLineAvatar2, imageLoader, allowEmoji, avatars[1])
        }
    }

    fun setButtonClickListener(l: View.OnClickListener) {
        binding.singleLineButton.setOnClickListener(l)
    }

    fun setDescription(desc: String?) {
        binding.singleLineDesc.text = desc
    }

    /**
     * Only the first red dot is controlled here.
     */
    fun setDotVisible(visible: Boolean) {
        binding.singleLineRedDot1.visibility = if (visible) VISIBLE else GONE
    }

    fun setTitle(title: String?) {
        binding.singleLineTitle.text = title
    }

    /**
     * The type icon is always drawn as an image from a drawable resource, never as emoji.
     */
    fun setTypeIcon(imageLoader: ImageLoader, drawableResId: Int) {
        binding.singleLineIcon1.setDisplayEmoji(false)
        imageLoader.load(drawableResId).into(binding.singleLineIcon1.imageView())
    }
}
