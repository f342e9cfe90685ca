/*
 * Collects the user's first and last name as one onboarding step, then caches both and starts the
 * photo step. onCreate reads the entrance from the launching intent, which sets the title and
 * whether Facebook import is offered. It then wires the listeners, prefills the editors from the
 * cached names and observes the Facebook view model's user info. A Facebook result fills the
 * editors and caches a photo URL, and the text watchers re-enable the next button. The button is
 * enabled only when both trimmed names are non-empty, yet eNext rechecks them and runs
 * NameUtils.validateUserName before advancing.
 */
package com.bellenor.view.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.bellenor.app.BellenorAnalytics
import com.bellenor.model.OnBoardingEntrance
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivitySubmitProfileFlowNameBinding
import com.bellenor.text.TextWatcherAdapter
import com.bellenor.utils.Logger
import com.bellenor.utils.NameUtils
import com.bellenor.view.activities.flows.OnboardingFlow
import com.bellenor.vm.FacebookViewModel
import java.util.Locale

class SubmitProfileFlowNameActivity : SubmitProfileFlowActivity() {

    private val facebookViewModel: FacebookViewModel by viewModels()
    private lateinit var binding: ActivitySubmitProfileFlowNameBinding
    /**
     * Starts as CREATE_ACCOUNT but is replaced in onCreate by whatever OnboardingFlow.getEntrance
     * returns, which may be null, so analytics calls check it first.
     */
    private var entrance: OnBoardingEntrance? = OnBoardingEntrance.CREATE_ACCOUNT

    override fun onBackPressed() {
        // Nothing. You cannot go back from here
    }

    /**
     * Both names are cached before the next activity is started.
     */
    private fun cacheNameAndGoNext(firstName: String, lastName: String) {
        cacheFirstName(firstName)
        cacheLastName(lastName)
        startNextActivity(SubmitProfileFlowPhotoActivity::class.java)
    }

    private fun eGetFromFacebook() {
        // Copied into a local so the null check smart-casts; the property is a mutable var.
        val entrance = this.entrance
        if (entrance != null) BellenorAnalytics.getInstance().onBoardingPressedGetInfoFromFacebook(entrance)
        facebookViewModel.getUserInfoFromFacebook(this)
    }

    /**
     * Reached only through the userInfo observer; it returns before touching any view once the
     * activity is finishing.
     */
    private fun onProfileRetrievedFromFacebook(userId: String, firstName: String, lastName: String, picture: String) {
        Logger.logd("Facebook", "userId: $userId")
        Logger.logd("Facebook", "firstName: $firstName")
        Logger.logd("Facebook", "lastName: $lastName")
        Logger.logd("Facebook", "picture: $picture")
        if (isFinishing) {
            return
        }
        // An empty field from Facebook leaves whatever the user already typed in that editor.
        if (!TextUtils.isEmpty(firstName)) {
            binding.firstNameEditor.setText(firstName)
            // Puts the cursor after the imported text.
            binding.firstNameEditor.setSelection(binding.firstNameEditor.length())
        }
        if (!TextUtils.isEmpty(lastName)) {
            binding.lastNameEditor.setText(lastName)
            binding.lastNameEditor.setSelection(binding.lastNameEditor.length())
        }
        if (!TextUtils.isEmpty(picture)) {
            cachePhotoUrl(picture)
        } else if (!TextUtils.isEmpty(userId)) {
            val profileImage: String = String.format(Locale.US, "https://graph.facebook.com/%s/picture?type=large", userId)
            cachePhotoUrl(profileImage)
        }
        // Hidden after an import so it cannot be triggered again on this screen.
        binding.facebook.isVisible = false

        BellenorAnalytics.getInstance().onBoardingGotPhotoFromFacebook(entrance)
    }

    private fun updateButtonStatus() {
        val firstName = binding.firstNameEditor.text.toString().trim()
        val lastName = binding.lastNameEditor.text.toString().trim()
        // Whitespace-only input such as "  " trims to empty and keeps the button disabled.
        binding.buttonNext.isEnabled = firstName.isNotEmpty() && lastName.isNotEmpty()
    }

    fun eNext() {
        val firstName = binding.firstNameEditor.text.toString().trim()
        val lastName = binding.lastNameEditor.text.toString().trim()
        var cancel = false
        var focusView: View? = null

        // Reset errors.
        binding.firstNameEditor.error = null
        binding.lastNameEditor.error = null

        // Only one field is flagged per press: when both are empty, just the first name gets the
        // error and the focus.
        if (TextUtils.isEmpty(firstName)) {
            binding.firstNameEditor.error = getString(R.string.error_field_required)
            focusView = binding.firstNameEditor
            cancel = true
        } else if (TextUtils.isEmpty(lastName)) {
            binding.lastNameEditor.error = getString(R.string.error_field_required)
            focusView = binding.lastNameEditor
            cancel = true
        }

        if (cancel) {
            // There was an error; focus the first form field with an error.
            focusView!!.requestFocus()
        } else {
            // A name that fails this check stops here, with nothing cached and no navigation.
            if (!NameUtils.validateUserName(this, firstName, lastName)) {
                return
            }

            cacheNameAndGoNext(firstName, lastName)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubmitProfileFlowNameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val intent = intent
        entrance = OnboardingFlow.getEntrance(intent)
        // JOIN_GROUP hides Facebook import; every other entrance, including null, shows it.
        if (entrance == OnBoardingEntrance.JOIN_GROUP) {
            binding.title.setText(R.string.on_boarding_setup_account)
            binding.facebook.isVisible = false
        } else {
            binding.title.setText(R.string.onboarding_enter_name)
            binding.facebook.isVisible = true
        }
        binding.buttonNext.setOnClickListener { eNext() }
        binding.facebook.setOnClickListener { eGetFromFacebook() }

        // Re-evaluate the next button whenever either name changes
        val nameWatcher = object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                updateButtonStatus()
            }
        }
        // One watcher serves both editors, so a change in either re-evaluates the button.
        binding.firstNameEditor.addTextChangedListener(nameWatcher)
        binding.lastNameEditor.addTextChangedListener(nameWatcher)

        // The watchers are attached before prefilling, so restoring cached names already sets the
        // button's enabled state.
        binding.firstNameEditor.setText(cachedFirstName)
        binding.lastNameEditor.setText(cachedLastName)

        // Tied to this activity's lifecycle, so results are delivered only while it is active.
        facebookViewModel.userInfo.observe(this) { user ->
            onProfileRetrievedFromFacebook(user.id, user.firstName, user.lastName, user.picture)
        }

        val entrance = this.entrance
        if (entrance != null) BellenorAnalytics.getInstance().showEnterName(entrance)
    }
}
