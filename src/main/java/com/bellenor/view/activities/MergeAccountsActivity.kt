/*
 * Shows a confirmation screen for merging another profile, identified by an id and update code
 * from intent extras, into the signed-in user's profile. onCreate ends the activity at once if
 * either value is empty; otherwise it fills account panel 1 from the extras and panel 2 from
 * Me.myProfile, then observes the other profile through ProfileViewModel and refreshes panel 1 and
 * the description when it arrives. Merge asks for confirmation and then runs MergeProfileUseCase;
 * on success it returns RESULT_OK with the latest known name. mergeProfileName is shared state: it
 * is set from the extras and overwritten when the profile loads.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels

import com.bellenor.app.glide.ImageLoader
import com.bellenor.model.entities.Profile
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.model.profile.MyProfile
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.sdk.domain.usecase.profile.MergeProfileUseCase
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityMergeAccountsBinding
import com.bellenor.utils.PhoneUtils
import com.bellenor.view.dialogs.OptionDialog
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.ProfileViewModel

class MergeAccountsActivity : AbstractBellenorActivity() {

    private lateinit var binding: ActivityMergeAccountsBinding

    // Intent data
    private val mergeProfileId: String by lazy { intent.getStringExtra("merge_profile_gid") ?: "" }
    /**
     * Missing extras become "", which onCreate treats as invalid data for the id and this code.
     */
    private val mergeUpdateCode: String by lazy { intent.getStringExtra("merge_update_code") ?: "" }
    /**
     * A var, unlike the other extras, because onProfileLoaded replaces it with the loaded display
     * name, and that value is what mergeAccounts returns to the caller.
     */
    private var mergeProfileName: String = ""
    private val mergeProfileEmail: String by lazy { intent.getStringExtra("merge_profile_email") ?: "" }
    private val mergeProfilePhoneNumber: String by lazy { intent.getStringExtra("merge_profile_phone") ?: "" }

    /**
     * Being lazy, this reads Me.myProfile once on first use, so later changes to the session
     * profile are not picked up here.
     */
    private val currentProfile by lazy { Me.myProfile }
    private val imageLoader: ImageLoader by lazy { ImageLoader.from(this) }
    private val viewModel: ProfileViewModel by viewModels()

    /**
     * Sets no result before finishing, so the caller receives the default cancelled result.
     */
    private fun eCancel(view: View) {
        gotoLandingPage()
        finish()
    }

    private fun eMerge(view: View) {
        val options = arrayOf(
            OptionDialog.Option.primary(getString(R.string.account_merge_button_label)),
            OptionDialog.Option.secondary(getString(R.string.general_action_cancel))
        )
        OptionDialog(
            this,
            getString(R.string.account_merge_confirmation_title),
            getString(R.string.account_merge_confirmation_description),
            options
        ) { _: DialogInterface?, which: Int ->
            if (which == 0) {
                mergeAccounts()
            }
        }.show()
    }

    private fun gotoLandingPage() {
        val url = intent.getStringExtra("merge_landing_url")
        // A missing or empty landing URL skips the browser, and eCancel still finishes.
        if (!TextUtils.isEmpty(url)) {
            IntentHelper.openInBrowser(this, url, false)
        }
    }

    private fun mergeAccounts() {
        // The block runs the merge use case, and its outcome goes to the chained onSuccess or
        // onFailure.
        withSimpleProgress {
            val auc: ActionUseCase<Unit> = MergeProfileUseCase(mergeProfileId, mergeUpdateCode)
            auc()
        }.onSuccess {
            // The result copies the launching intent, so all original extras come back, with
            // merge_profile_name overwritten by the newest name.
            val resultIntent = Intent(intent).putExtra("merge_profile_name", mergeProfileName)
            setResult(RESULT_OK, resultIntent)
            finish()
        }.onFailure {
            // The activity stays open after an error, so the user can press merge again.
            ToastHelper.toastError(it)
        }
    }

    private fun onProfileLoaded(profile: Profile?) {
        // A null profile clears the name to "" rather than keeping the value from the extras.
        mergeProfileName = profile?.displayName ?: ""
        updateDescription(profile?.displayName, currentProfile?.displayName)
        val email = if (profile?.email.isNullOrEmpty()) mergeProfileEmail else profile?.email
        val phoneNumberNumber = if (profile?.phoneNumber.isNullOrEmpty()) mergeProfilePhoneNumber else profile?.phoneNumber
        updateAccount1(profile?.photoUri, profile?.displayName, email, phoneNumberNumber)
    }

    private fun updateAccount(
        avatarView: ImageView, nameView: TextView, emailView: TextView, phoneView: TextView,
        photoUrl: String?, name: String?, email: String?, phoneNumber: String?
    ) {
        imageLoader.displayProfileImage(avatarView, photoUrl)
        nameView.text = name
        // Null or empty values hide the row; otherwise the row shows the label, a colon, and the
        // value, with phone numbers passed through PhoneUtils formatting.
        if (TextUtils.isEmpty(email)) {
            emailView.visibility = View.GONE
        } else {
            emailView.visibility = View.VISIBLE
            emailView.text = "${getString(R.string.general_email)}: $email"
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            phoneView.visibility = View.GONE
        } else {
            phoneView.visibility = View.VISIBLE
            val phoneNumberText = PhoneUtils.formatPhoneNumberWithSeparator(phoneNumber)
            phoneView.text = "${getString(R.string.general_phone_number)}: $phoneNumberText"
        }
    }

    private fun updateAccount1(photoUrl: String?, name: String?, email: String?, phoneNumber: String?) {
        updateAccount(
            binding.account1Avatar, binding.account1Name, binding.account1Email, binding.account1Phone,
            photoUrl, name, email, phoneNumber
        )
    }

    private fun updateAccount2(photoUrl: String?, name: String?, email: String?, phoneNumber: String?) {
        updateAccount(
            binding.account2Avatar, binding.account2Name, binding.account2Email, binding.account2Phone,
            photoUrl, name, email, phoneNumber
        )
    }

    /**
     * A profile without an avatar passes a null photo URL to the image loader.
     */
    private fun updateAccount2(profile: MyProfile) {
        updateAccount2(profile.avatar?.url, profile.displayName, profile.email, profile.phoneNumber)
    }

    /**
     * Null names are replaced with "" before being inserted into the format string.
     */
    private fun updateDescription(account1Name: String?, account2Name: String?) {
        val description =
            getString(R.string.account_merge_description, account1Name ?: "", account2Name ?: "")
        binding.description.text = description
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMergeAccountsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mergeProfileName = intent.getStringExtra("merge_profile_name") ?: ""
        // Checked before any listener or view setup, so an invalid launch never shows the merge
        // controls.
        if (mergeProfileId.isEmpty() || mergeUpdateCode.isEmpty()) {
            // No valid data.
            finish()
            return
        }
        // Layout
        binding.account1Name.paint.flags = binding.account1Name.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.buttonCancel.setOnClickListener { eCancel(it) }
        binding.buttonMerge.setOnClickListener { eMerge(it) }
        // Until the observed profile loads, the description uses the name from the extras.
        updateDescription(mergeProfileName, currentProfile?.displayName ?: "")
        // Account 1 -> account to be merged
        updateAccount1(null, mergeProfileName, mergeProfileEmail, mergeProfilePhoneNumber)
        // Account 2 -> current user
        updateAccount2(currentProfile)
        // Observe the profile that should be merged
        viewModel.observeProfile(this, mergeProfileId) { profile ->
            onProfileLoaded(profile)
        }
    }

    companion object {
        /**
         * Null arguments are stored as null extras and read back as "" by the lazy properties, so
         * a null id or code makes the activity finish on start.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            mergeProfileId: String?, mergeUpdateCode: String?,
            profileName: String?, profileEmail: String?, profilePhone: String?,
            landingUrl: String?
        ): Intent = Intent(context, MergeAccountsActivity::class.java).apply {
            putExtra("merge_profile_gid", mergeProfileId)
            putExtra("merge_update_code", mergeUpdateCode)
            putExtra("merge_profile_name", profileName)
            putExtra("merge_profile_email", profileEmail)
            putExtra("merge_profile_phone", profilePhone)
            putExtra("merge_landing_url", landingUrl)
        }
    }

}
