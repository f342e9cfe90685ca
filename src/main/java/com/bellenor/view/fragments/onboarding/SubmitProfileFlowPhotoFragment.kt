/*
 * Onboarding step for the profile photo. The user takes or picks an image through a single-image
 * launcher, and the returned URL is cached in the base fragment and shown in the avatar. One
 * action button opens the photo menu while no URL is cached and advances once one is. Skip
 * discards any photo and advances. The next step is the time-zone screen when the country guessed
 * from the device time zone is the US, and the birth-date screen otherwise. onViewCreated must
 * create the launcher before any menu item can call it.
 */
package com.bellenor.view.fragments.onboarding

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.glide.ImageLoader
import com.bellenor.feature.media.ui.launcher.SelectSingleImageLauncher
import com.bellenor.model.OnBoardingEntrance
import com.bellenor.sdk.util.CountryUtil
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.FragmentSubmitProfileFlowPhotoBinding
import com.bellenor.utils.FragmentViewBindingDelegate
import com.bellenor.utils.nextFlow
import com.bellenor.view.dialogs.ContextMenuDialog

class SubmitProfileFlowPhotoFragment : BaseOnboardingFragment(R.layout.fragment_submit_profile_flow_photo) {

    private val imageLoader by lazy {
        ImageLoader.from(this)
    }

    private val boardingEntrance by lazy {
        entrance
    }

    private val binding: FragmentSubmitProfileFlowPhotoBinding by FragmentViewBindingDelegate(FragmentSubmitProfileFlowPhotoBinding::class.java, this)

    /**
     * Assigned in onViewCreated; calling pickPhoto or takePhoto before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectMediaLauncher: SelectSingleImageLauncher


    /**
     * A getter, so it is evaluated on each access. Back is disabled only for the CREATE_GROUP
     * entrance.
     */
    override val backEnable: Boolean
        get() = boardingEntrance != OnBoardingEntrance.CREATE_GROUP

    // 不使用默认的
    override val toolbarTitle: Int? = null

    private fun eAction() {
        if (TextUtils.isEmpty(getCachedPhotoUrl())) {
            ePickPhoto()
        } else {
            eNext()
        }
    }

    private fun eNext() {
        // The country comes from the device time zone, not from user input. The comparison ignores
        // case, so "us" also selects the time-zone step.
        nextFlow(if ("US".equals(CountryUtil.guessIso2CountryCodeByTimeZone(), ignoreCase = true)) SubmitProfileFlowTimeZoneFragment() else SubmitProfileFlowBirthDateFragment())
    }

    private fun ePickPhoto() {
        val cachePhotoUrl = getCachedPhotoUrl()
        // Null or "" gives showOnly true. For example, with "", isNotEmpty() is false, false !=
        // true is true, and the delete item is left out.
        val showOnly = cachePhotoUrl?.isNotEmpty() != true
        val contextMenuDialog = ContextMenuDialog(requireContext()).addItem(ITEM_ID_TAKE_PHOTO, R.string.general_take_photo).addItem(ITEM_ID_CHOOSE_PHOTO, R.string.general_choose_photo)
        if (!showOnly) {
            contextMenuDialog.addItem(ITEM_ID_DELETE_PHOTO, R.string.general_delete_photo)
        }
        contextMenuDialog.listener {
            when (it) {
                ITEM_ID_TAKE_PHOTO -> takePhoto()
                ITEM_ID_CHOOSE_PHOTO -> pickPhoto()
                ITEM_ID_DELETE_PHOTO -> {
                    // The cache is cleared before updatePhoto, because updateActionButton reads
                    // the cache rather than the argument.
                    cachePhotoUrl(null)
                    updatePhoto(null)
                }
            }
        }.show()
    }

    private fun eSkip() {
        // Clears any chosen photo so a skipped step leaves no cached URL behind.
        cachePhotoUrl(null)
        updatePhoto(null)
        eNext()
    }

    // ================================================================
    // Media picker
    // ================================================================

    private fun pickPhoto() {
        // Uses the same arguments as takePhoto, so chosen and taken photos are requested alike.
        selectMediaLauncher.selectFromAlbum(true, 640, 640, 1, 1)
    }

    private fun takePhoto() {
        selectMediaLauncher.takePhoto(true, 640, 640, 1, 1)
    }

    // ================================================================
    // Super
    // ================================================================

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        // When the launcher delivers an image, its URL is cached first and then displayed,
        // matching the order updateActionButton relies on.
        selectMediaLauncher = SelectSingleImageLauncher(activity, this) {
            cachePhotoUrl(it.url)
            updatePhoto(it.url)
        }
        if (boardingEntrance != null) {
            BellenorAnalytics.getInstance().showSetProfilePicture(boardingEntrance, isEmailAsPrimary)
        }
        binding.buttonAction.setOnClickListener {
            eAction()
        }
        binding.buttonSkip.setOnClickListener {
            eSkip()
        }
        binding.photoFrame.setOnClickListener {
            ePickPhoto()
        }
        binding.changeImage.setOnClickListener {
            ePickPhoto()
        }
        // Restores a photo cached earlier. With no cached URL nothing is updated here, so the
        // avatar and the action button keep what the layout sets.
        val cachedPhotoUrl = getCachedPhotoUrl()
        if (!TextUtils.isEmpty(cachedPhotoUrl)) {
            updatePhoto(cachedPhotoUrl)
        }
    }

    // ================================================================
    // Photo selector / update
    // ================================================================

    private fun updateActionButton() {
        if (TextUtils.isEmpty(getCachedPhotoUrl())) {
            binding.buttonAction.setText(R.string.onboarding_add_profile_picture_action)
        } else {
            binding.buttonAction.setText(R.string.general_next)
        }
    }

    /**
     * An empty URL clears any pending or shown image load before the placeholder is set, so a late
     * load cannot replace the placeholder. The change-image control is shown only while a photo is
     * displayed.
     */
    private fun updatePhoto(url: String?) {
        if (TextUtils.isEmpty(url)) {
            imageLoader!!.clear(binding.avatar)
            binding.avatar.setImageResource(R.drawable.icon_onboarding_add_profile_picture)
            binding.changeImage.visibility = View.GONE
        } else {
            imageLoader!!.forBitmap().load(url).into(binding.avatar)
            binding.changeImage.visibility = View.VISIBLE
        }
        updateActionButton()
    }

    companion object {
        /**
         * Ids that the menu listener matches; they must stay distinct.
         */
        private const val ITEM_ID_TAKE_PHOTO = 0
        private const val ITEM_ID_CHOOSE_PHOTO = 1
        private const val ITEM_ID_DELETE_PHOTO = 2
    }

}
