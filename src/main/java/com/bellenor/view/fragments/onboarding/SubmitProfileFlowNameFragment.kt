/*
 * Collects the user's first and last name during onboarding and moves on to the photo step. The
 * Next button is enabled only while both trimmed fields are non-empty. Pressing it checks the
 * fields again, caches both names through the base fragment, then calls nextFlow. onViewCreated
 * attaches the text watcher before restoring the cached names, so the restored text also sets the
 * button state. The title text is chosen by the entrance.
 */
package com.bellenor.view.fragments.onboarding

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import com.bellenor.app.BellenorAnalytics
import com.bellenor.model.OnBoardingEntrance
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.FragmentSubmitProfileFlowNameBinding
import com.bellenor.text.TextWatcherAdapter
import com.bellenor.utils.FragmentViewBindingDelegate
import com.bellenor.utils.NameUtils
import com.bellenor.utils.nextFlow

class SubmitProfileFlowNameFragment : BaseOnboardingFragment(R.layout.fragment_submit_profile_flow_name) {

    /**
     * Read from the inherited entrance once, on first access; later changes to entrance are not
     * seen here.
     */
    private val boardingEntrance by lazy {
        entrance
    }

    private val binding: FragmentSubmitProfileFlowNameBinding by FragmentViewBindingDelegate(FragmentSubmitProfileFlowNameBinding::class.java, this)


    override val backEnable: Boolean = false

    // 不使用默认的
    override val toolbarTitle: Int? = null

    /**
     * Both names are cached before navigating, so onViewCreated can restore them if this screen is
     * shown again.
     */
    private fun cacheNameAndGoNext(firstName: String, lastName: String) {
        cacheFirstName(firstName)
        cacheLastName(lastName)
        nextFlow(SubmitProfileFlowPhotoFragment())
    }

    /**
     * Runs after every edit to either field; for example, first "  " and last "Lee" trims to ""
     * and "Lee", which disables the button.
     */
    private fun updateButtonStatus() {
        val firstName = binding.firstNameEditor.text.toString().trim()
        val lastName = binding.lastNameEditor.text.toString().trim()
        binding.buttonNext.isEnabled = firstName.isNotEmpty() && lastName.isNotEmpty()
    }

    // ================================================================
    // Events
    // ================================================================

    fun eNext() {
        // Both errors are cleared first so a message from an earlier press does not linger. The
        // checks run in order, so only the first empty field gets an error and focus. When
        // validateUserName returns false, this method sets no error itself and stays on the
        // screen.
        val firstName = binding.firstNameEditor.text.toString().trim()
        val lastName = binding.lastNameEditor.text.toString().trim()
        binding.firstNameEditor.error = null
        binding.lastNameEditor.error = null
        if (TextUtils.isEmpty(firstName)) {
            binding.firstNameEditor.error = getString(R.string.error_field_required)
            binding.firstNameEditor.requestFocus()
        } else if (TextUtils.isEmpty(lastName)) {
            binding.lastNameEditor.error = getString(R.string.error_field_required)
            binding.lastNameEditor.requestFocus()
        } else if (NameUtils.validateUserName(requireContext(), firstName, lastName)) {
            cacheNameAndGoNext(firstName, lastName)
        }
    }

    // ================================================================
    // Super
    // ================================================================

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (boardingEntrance == OnBoardingEntrance.JOIN_GROUP) {
            binding.title.setText(R.string.on_boarding_setup_account)
        } else {
            binding.title.setText(R.string.onboarding_enter_name)
        }
        binding.buttonNext.setOnClickListener {
            eNext()
        }
        val textWatcher = object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                updateButtonStatus()
            }
        }
        binding.firstNameEditor.addTextChangedListener(textWatcher)
        binding.lastNameEditor.addTextChangedListener(textWatcher)
        // These calls come after the watcher is attached, so restoring cached text fires
        // updateButtonStatus.
        binding.firstNameEditor.setText(getCachedFirstName())
        binding.lastNameEditor.setText(getCachedLastName())
        // The analytics event is sent only when an entrance is known.
        if (boardingEntrance != null) {
            BellenorAnalytics.getInstance().showEnterName(boardingEntrance, isEmailAsPrimary)
        }
    }

}
