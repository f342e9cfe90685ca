/*
 * Shows a contact card with a name, phone, email and avatar. Both model overloads pass their
 * fields into the string bind(), which hides the phone and email rows when empty and loads the
 * avatar only if setImageLoader was called first.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.profile.MyProfile
import com.bellenor.sdk.domain.model.bellenor.match.MatchCoach
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ViewCoachInformationBinding

/**
 * The coach info box
 */
class CoachInformationView @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * The layout is inflated into this view at construction, so the binding's views exist before
     * init runs.
     */
    private val binding = ViewCoachInformationBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This stays null until setImageLoader is called, and while it is null bind() leaves the
     * avatar untouched.
     */
    private var imageLoader: ImageLoader? = null

    init {
        orientation = VERTICAL
    }

    fun setImageLoader(imageLoader: ImageLoader) {
        this.imageLoader = imageLoader
    }

    fun bind(name: String?, phone: String?, email: String?, imageUrl: String?) {
        binding.coachName.text = name

        // A null or empty phone hides the whole row, and the old number stays in its text view
        // unseen.
        if (!phone.isNullOrEmpty()) {
            binding.phoneRow.visibility = View.VISIBLE
            binding.coachPhone.text = phone
        } else {
            binding.phoneRow.visibility = View.GONE
        }

        if (!email.isNullOrEmpty()) {
            binding.emailRow.visibility = View.VISIBLE
            binding.coachEmail.text = email
        } else {
            binding.emailRow.visibility = View.GONE
        }

        // The safe-call chain skips the placeholder and the target when load returns null.
        imageLoader?.let { imageLoader ->
            imageLoader.load(imageUrl)?.placeholder(R.drawable.profile_placeholder_square)
                ?.into(binding.coachAvatar)
        }
    }

    fun bind(coach: MatchCoach) {
        bind(coach.displayName, coach.phoneNumber, coach.emailAddress, coach.imageUrl)
    }

    fun bind(profile: MyProfile) {
        bind(profile.displayName, profile.phoneNumber, profile.email, profile.imageUrl)
    }

}
