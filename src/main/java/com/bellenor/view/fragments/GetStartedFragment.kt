/*
 * First onboarding screen, with a get-started button and a terms and privacy line whose link texts
 * are clickable. On creation it schedules a check that runs once the fragment is resumed. A
 * logged-in session goes straight to the home page, or to terms acceptance first. A returning user
 * with a remembered username is forwarded to NewWelcomeFragment with true. Otherwise the screen
 * waits for the button, which forwards with false. Both home-page paths finish the hosting
 * activity. In tester-editable builds, a long press on the button opens tester settings.
 */
package com.bellenor.view.fragments

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bellenor.app.AppConfig
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.BellenorApp
import com.bellenor.controller.ServiceCore
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.session.SessionState
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.FragmentGetStartedBinding
import com.bellenor.utils.FragmentViewBindingDelegate
import com.bellenor.utils.nextFlow
import com.bellenor.view.activities.AcceptNewTermsActivity
import com.bellenor.view.activities.TesterSettingsActivity
import com.bellenor.view.helper.IntentHelper

class GetStartedFragment : BaseFragment(R.layout.fragment_get_started) {

    private val binding by FragmentViewBindingDelegate(FragmentGetStartedBinding::class.java, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scheduled in onCreate rather than onViewCreated, so it runs once per fragment instance;
        // launchWhenResumed holds the block until the lifecycle reaches RESUMED.
        autoGoToNext()
    }

    private fun autoGoToNext() {
        lifecycleScope.launchWhenResumed {
            // go to homepage if is already logged in
            if (ServiceCore.instance.sessionState == SessionState.LOGGED_IN) {
                Log.w("GetStarted", "already logged in, goto homepage directly")
                // Passing false selects HomePageType.UNDEFINED.
                gotoHomepage(false)
                return@launchWhenResumed
            }
            // Auto-forwarding needs both conditions: this is not a first launch, and the launch
            // does not follow an account deletion.
            if (!BellenorApp.isFirstTimeLaunch() && !BellenorApp.isLaunchAfterDeleteAccount) {
                val rememberedUsername = BellenorApp.getRememberedUsername()
                // A null or empty remembered username leaves the user on this screen.
                if (rememberedUsername.isNullOrEmpty()) return@launchWhenResumed
                nextFlow(NewWelcomeFragment.newInstance(true), tag = "NewWelComeFragment")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        BellenorAnalytics.getInstance().showSplashScreen()
        setPrivacy()
        if (AppConfig.TESTER_EDITABLE) {
            binding.btnGetStarted.setOnLongClickListener {
                TesterSettingsActivity.launch(requireContext())
                true
            }
        }
        binding.btnGetStarted.setOnClickListener {
            // The manual path passes false, while the automatic forward in autoGoToNext passes
            // true.
            nextFlow(NewWelcomeFragment.newInstance(false), tag = "NewWelComeFragment")
        }
    }

    private fun setPrivacy() {
        val termsOfUse = getString(R.string.register_description_link_terms_of_use)
        val privacy = getString(R.string.register_description_link_privacy)
        // Both link texts are formatted into the description, so the indexOf searches below find
        // them. Only the first occurrence gets a span. A translation that leaves out a placeholder
        // yields -1, and that link is skipped.
        val description = getString(R.string.register_description, termsOfUse, privacy)
        val spannableString = SpannableString(description)
        val termOfUsePosition = description.indexOf(termsOfUse)
        if (termOfUsePosition >= 0) {
            val termsClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    IntentHelper.showTermsOfUse(requireContext())
                }
            }
            // The span covers the half-open range from the start index to start plus length; for
            // example, "Terms" found at 10 covers indices 10 through 14.
            spannableString.setSpan(
                termsClickableSpan,
                termOfUsePosition,
                termOfUsePosition + termsOfUse.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )
        }
        val privacyPosition = description.indexOf(privacy)
        if (privacyPosition >= 0) {
            val privacyClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    IntentHelper.showPrivacy(requireContext())
                }
            }
            spannableString.setSpan(
                privacyClickableSpan,
                privacyPosition,
                privacyPosition + privacy.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )
        }
        binding.privacy.text = spannableString
        // Without LinkMovementMethod, taps on the text would not reach the ClickableSpan onClick
        // handlers.
        binding.privacy.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun gotoHomepage(hasGroup: Boolean) {
        // Only a true hasGroup opens the GROUPS page; the only caller here passes false.
        val pageType = if (hasGroup) IntentHelper.HomePageType.GROUPS else IntentHelper.HomePageType.UNDEFINED
        // Auto-test builds skip this check. Otherwise any profile whose tosVersion is below 3 goes
        // to AcceptNewTermsActivity, which receives the same page type.
        if (!AppConfig.FOR_AUTO_TEST && SessionManager.myProfile.tosVersion < 3) {
            // the current terms have not been accepted yet
            startActivity(
                AcceptNewTermsActivity.createIntent(
                    requireContext(),
                    pageType,
                ),
            )
            // Both branches finish the hosting activity, so Back does not return to this screen.
            finishActivity()
        } else {
            IntentHelper.goHome(requireContext(), pageType)
            finishActivity()
        }
    }
}
