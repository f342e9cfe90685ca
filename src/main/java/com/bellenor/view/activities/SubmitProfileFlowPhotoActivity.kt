/*
 * Onboarding step where the user sets a profile photo from the media picker or Facebook, or skips,
 * and then moves to the next screen. Both photo sources call cachePhotoUrl before updatePhoto.
 * That order matters because updatePhoto ends in updateActionButton, which reads the cached URL
 * back. An empty cached URL makes the action button open the picker, and a non-empty one makes it
 * advance.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.glide.ImageLoader
import com.bellenor.feature.media.ui.launcher.SelectMediaLauncher
import com.bellenor.model.OnBoardingEntrance
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivitySubmitProfileFlowPhotoBinding
import com.bellenor.sdk.util.CountryUtil
import com.bellenor.view.activities.flows.OnboardingFlow
import com.bellenor.view.dialogs.ContextMenuDialog
import com.bellenor.vm.FacebookViewModel

class SubmitProfileFlowPhotoActivity : SubmitProfileFlowActivity() {

    private val imageLoader by lazy {
        ImageLoader.from(this)
    }
    private val facebookViewModel by viewModels<FacebookViewModel>()

    private lateinit var binding: ActivitySubmitProfileFlowPhotoBinding
    private lateinit var selectMediaLauncher: SelectMediaLauncher
    /**
     * Null when the intent carries no entrance. Null then acts like any entrance other than
     * CREATE_GROUP or CREATE_ACCOUNT: back works and the Facebook button shows.
     */
    private var entrance: OnBoardingEntrance? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubmitProfileFlowPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The analytics event fires only when an entrance was found.
        entrance = OnboardingFlow.getEntrance(intent)?.also {
            BellenorAnalytics.getInstance().showSetProfilePicture(it)
        }

        initializeBaseViews(entrance != OnBoardingEntrance.CREATE_GROUP)

        // The picker result is cached first, so the button label set inside updatePhoto reflects
        // the new photo.
        selectMediaLauncher = SelectMediaLauncher(this) { _, mediaInfo ->
            cachePhotoUrl(mediaInfo.url)
            updatePhoto(mediaInfo.url)
        }

        binding.buttonFacebook.isGone = entrance == OnBoardingEntrance.CREATE_ACCOUNT
        binding.buttonAction.setOnClickListener { eAction() }
        binding.buttonSkip.setOnClickListener { eSkip() }
        binding.photoFrame.setOnClickListener { ePickPhoto() }
        binding.changeImage.setOnClickListener { ePickPhoto() }
        binding.buttonFacebook.setOnClickListener { eFacebook() }

        // A photo already cached when the screen opens is shown at once; an empty value keeps the
        // placeholder layout.
        val cachedPhotoUrl = cachedPhotoUrl
        if (!TextUtils.isEmpty(cachedPhotoUrl)) {
            updatePhoto(cachedPhotoUrl)
        }

        // Facebook results follow the same cache-then-update order as picker results, and each one
        // is logged with the current entrance.
        facebookViewModel.userInfo.observe(this) { userInfo ->
            cachePhotoUrl(userInfo.picture)
            updatePhoto(userInfo.picture)
            BellenorAnalytics.getInstance().onBoardingGotPhotoFromFacebook(entrance)
        }
    }

    override fun onBackPressed() {
        // Back is ignored entirely during group creation.
        if (entrance != OnBoardingEntrance.CREATE_GROUP) {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun eFacebook() {
        facebookViewModel.getUserInfoFromFacebook(this)
        BellenorAnalytics.getInstance().onBoardingPressedGetInfoFromFacebook(entrance)
    }

    private fun eAction() {
        // One button serves two roles: "add picture" while no photo is cached, "next" once one is.
        if (TextUtils.isEmpty(cachedPhotoUrl)) {
            ePickPhoto()
        } else {
            eNext()
        }
    }

    private fun eSkip() {
        // Skipping clears any photo chosen earlier before advancing.
        cachePhotoUrl(null)
        updatePhoto(null)
        eNext()
    }

    private fun eNext() {
        // The country comes from a time-zone guess. A US guess opens the time-zone screen, and
        // every other result, including a failed guess, opens the birth-date screen.
        if ("US".equals(CountryUtil.guessIso2CountryCodeByTimeZone(), ignoreCase = true)) {
            startNextActivity(SubmitProfileFlowTimeZoneActivity::class.java)
        } else {
            startNextActivity(SubmitProfileFlowBirthDateActivity::class.java)
        }
    }

    private fun ePickPhoto() {
        val url = cachedPhotoUrl
        // With no photo the picker opens directly. Otherwise a menu offers change (id 0) or delete
        // (id 1), and delete clears the cache just as skip does, without advancing.
        if (url.isNullOrEmpty()) {
            pickPhoto()
        } else {
            ContextMenuDialog(this)
                .addItem(0, R.string.general_action_change_photo)
                .addItem(1, R.string.general_delete_photo)
                .listener { id: Int ->
                    when (id) {
                        0 -> pickPhoto()
                        1 -> {
                            cachePhotoUrl(null)
                            updatePhoto(null)
                        }
                        else -> {}
                    }
                }
                .show()
        }
    }

    private fun pickPhoto() {
        // Square image of at most 640x640
        selectMediaLauncher.selectSingleImage(true, true, 640, 640, 1, 1)
    }

    private fun updatePhoto(url: String?) {
        // Clearing the loader before setting the placeholder stops a pending load from later
        // overwriting it. The change link is hidden whenever there is no photo.
        if (TextUtils.isEmpty(url)) {
            imageLoader.clear(binding.avatar)
            binding.avatar.setImageResource(R.drawable.icon_onboarding_add_profile_picture)
            binding.changeImage.isGone = true
        } else {
            imageLoader
                .forBitmap()
                .load(url)
                .into(binding.avatar)
            binding.changeImage.isVisible = true
        }
        updateActionButton()
    }

    private fun updateActionButton() {
        if (TextUtils.isEmpty(cachedPhotoUrl)) {
            binding.buttonAction.setText(R.string.onboarding_add_profile_picture_action)
        } else {
            binding.buttonAction.setText(R.string.general_next)
        }
    }

    companion object {
        fun createIntent(context: Context, firstName: String? = null, lastName: String? = null): Intent = Intent(context, SubmitProfileFlowPhotoActivity::class.java).apply {
            // Each name extra is added only when given, so absent names leave no key in the
            // intent.
            if (firstName != null) {
                putExtra("first_name", firstName)
            }
            if (lastName != null) {
                putExtra("last_name", lastName)
            }
        }
    }
}
