/*
 * Entry screen shown before sign-in that sends the user to registration, to login or straight to
 * the home page. onCreate first checks the core session state and leaves for the home page if it
 * is connected or suspended; otherwise it shows the layout, makes the terms text clickable and
 * registers two result launchers. A successful registration result marks the account verified and
 * calls onRegistered, which either goes home or opens login. A successful login result goes to the
 * incremental intro or home. Credentials and a verification code sit in fields until eLogin hands
 * them to the login screen as extras.
 */
package com.bellenor.view.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bellenor.app.AppConfig
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.BellenorApp
import com.bellenor.controller.BellenorService
import com.bellenor.controller.engine.SessionState
import com.bellenor.model.OnBoardingEntrance
import com.bellenor.model.persist.ProfilePrivacyPreferences
import com.bellenor.model.persist.RegisterPreferences
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityWelcomeBinding
import com.bellenor.utils.Logger
import com.bellenor.utils.UriUtils
import com.bellenor.view.activities.flows.OnboardingFlow
import com.bellenor.view.fragments.CreateAccountFlow1Fragment
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.helper.Intro

class WelcomeActivity : AbstractBellenorActivity() {

    private lateinit var binding: ActivityWelcomeBinding

    /**
     * Filled from RegisterPreferences and from a verify_email link in onCreate; eLogin forwards
     * them as extras and then clears the username and password.
     */
    private var registeredUsername: String? = null
    private var registeredPassword: String? = null
    private var verificationCode: String? = null
    /**
     * Set to true only by a successful registration result; eLogin sends it as login_verified and
     * then resets it.
     */
    var verified: Boolean = false

    /**
     * Assigned in onCreate only when no session is connected or suspended; eLogin and eRegister
     * need them to be assigned first.
     */
    private lateinit var registerLauncher: ActivityResultLauncher<Intent>
    private lateinit var loginLauncher: ActivityResultLauncher<Intent>

    private fun eLogin(ignored: View?) {
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra("login_username", registeredUsername)
        intent.putExtra("login_password", registeredPassword)
        intent.putExtra("login_verification_code", verificationCode)
        intent.putExtra("login_verified", verified)
        // The extras are already copied into the intent, so clearing the fields afterwards does
        // not change what login receives.
        loginLauncher.launch(intent)
        registeredUsername = null
        registeredPassword = null
        verified = false
    }

    private fun eRegister(view: View?) {
        // Drops any restored or verified credentials so that a later login after this new account
        // flow does not get stale values.
        registeredPassword = null
        registeredUsername = null
        verified = false
        // Starts the onboarding flow at CreateAccountFlow1Fragment with the CREATE_ACCOUNT
        // entrance; its result returns to registerLauncher.
        val intent = OnboardingFlowActivity
            .createIntent(this, CreateAccountFlow1Fragment::class.java, null)
            .putExtras(
                CreateAccountFlow1Fragment.buildArgs(OnBoardingEntrance.CREATE_ACCOUNT, null)
            )
        registerLauncher.launch(intent)
    }

    /*package*/ internal fun gotoHomepage(entrance: OnBoardingEntrance?) {
        var hpType = IntentHelper.HomePageType.UNDEFINED
        // GROUPS is chosen only when the extra exists and is false, e.g. registration returned
        // onboarding_has_group=false; if it is absent or true the type stays UNDEFINED.
        if (intent.hasExtra("onboarding_has_group") && !intent.getBooleanExtra("onboarding_has_group", false)) {
            hpType = IntentHelper.HomePageType.GROUPS
        }
        val extra = Intent()
        if (entrance != null) {
            OnboardingFlow.setEntrance(extra, entrance)
        }

        // With terms version 3 or later, or the auto-test config, home opens directly; otherwise
        // the accept-terms screen gets the same home page type and entrance extras.
        if (AppConfig.FOR_AUTO_TEST || ProfilePrivacyPreferences.tosVersion >= 3) {
            IntentHelper.goHome(this, hpType, extra)
        } else {
            val intent = AcceptNewTermsActivity.createIntent(this, hpType)
            intent.putExtras(extra)
            startActivity(intent)
        }
        finish()
    }

    /*package*/ internal fun gotoIncrementalIntroScreen() {
        val intent = Intent(this, Intro.Incremental.activityClass)
        startActivity(intent)
        finish()
    }

    /*package*/ internal fun onRegistered() {
        // Registration may already have opened a session; if so, go home tagged CREATE_ACCOUNT,
        // otherwise open login with whatever credentials the fields hold.
        val sessionState = BellenorService.core().sessionState
        if (sessionState == SessionState.CONNECTED || sessionState == SessionState.SUSPENDED) {
            gotoHomepage(OnBoardingEntrance.CREATE_ACCOUNT)
        } else {
            eLogin(null)
        }
    }

    private fun restoreRegisteredUsernameAndPassword() {
        registeredUsername = RegisterPreferences.getUsername()
        registeredPassword = RegisterPreferences.getPassword()
    }

    private fun setupTermsOfUse() {
        val termsOfUse = findViewById<TextView>(R.id.terms_of_use)

        val termOfUse = getString(R.string.register_description_link_terms_of_use)
        val privacy = getString(R.string.register_description_link_privacy)
        val description = getString(R.string.register_description, termOfUse, privacy)
        val spannedText = SpannableString(description)

        // indexOf finds the first occurrence of the link text in the formatted sentence; if a
        // translation lacks it, the result is -1 and no span is set.
        var start = description.indexOf(termOfUse)
        if (start >= 0) {
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    IntentHelper.showTermsOfUse(this@WelcomeActivity)
                }
            }
            spannedText.setSpan(clickableSpan, start, start + termOfUse.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        start = description.indexOf(privacy)
        if (start >= 0) {
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    IntentHelper.showPrivacy(this@WelcomeActivity)
                }
            }
            spannedText.setSpan(clickableSpan, start, start + privacy.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        termsOfUse.text = spannedText
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        termsOfUse.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onSessionExit() {
        // do nothing
    }

    /*package*/ internal fun shouldShowIncrementalIntro(): Boolean {
        return Intro.Incremental.shouldShow(this)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeBaseViews(false, false)

        val sessionState = BellenorService.core().sessionState
        // Returns before setContentView and before the launchers are registered, so none of the
        // setup below runs for a live session.
        if (sessionState == SessionState.CONNECTED || sessionState == SessionState.SUSPENDED) {
            Log.w(WelcomeActivity::class.java.simpleName, "already logged in, goto homepage directly")
            gotoHomepage(null)
            return
        }

        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupTermsOfUse()

        registerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                // Set before onRegistered so that a fallback to eLogin sends login_verified=true.
                verified = true
                if (data != null) {
                    // Kept on this activity's own intent so that gotoHomepage can read it later.
                    intent.putExtra(
                        "onboarding_has_group",
                        data.getBooleanExtra("onboarding_has_group", false)
                    )
                }
                onRegistered()
            }
        }

        loginLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                // The intro takes precedence; if there is no intro and no data, this screen stays
                // open.
                if (shouldShowIncrementalIntro()) {
                    gotoIncrementalIntroScreen()
                } else if (data != null) {
                    gotoHomepage(OnboardingFlow.getEntrance(data))
                }
                BellenorApp.setLaunchAfterDeleteAccount(false)
            } else {
                // A cancelled login with no session returns the user here to choose again; with
                // any other session state the screen closes.
                if (BellenorService.core().sessionState != SessionState.DISCONNECTED) {
                    finish()
                }
            }
        }

        if (AppConfig.TESTER_EDITABLE) {
            binding.buttonRegister.setOnLongClickListener {
                TesterSettingsActivity.launch(this)
                true
            }
        }

        if (intent.hasExtra("verify_email")) {
            // Saved credentials are restored first, then the link's email replaces the username; a
            // parse exception is logged and leaves whatever was set before it.
            restoreRegisteredUsernameAndPassword()
            val uri = intent.getParcelableExtra<Uri>("verify_email")
            try {
                registeredUsername = UriUtils.getQueryParameter(uri, "email")
                verificationCode = UriUtils.getQueryParameter(uri, "verificationCode")
            } catch (e: Exception) {
                Logger.loge(
                    WelcomeActivity::class.java.simpleName, "invalid url to verify email", e
                )
            }
        }

        // Login opens at once for a returning user with a remembered username (not first launch
        // and not after account deletion), for a session that is not disconnected, or for a verify
        // link. For example, a second launch with a remembered name skips the choice screen.
        if ((!BellenorApp.isFirstTimeLaunch() && !BellenorApp.isLaunchAfterDeleteAccount() &&
                    !TextUtils.isEmpty(BellenorApp.getRememberedUsername())) ||
            (sessionState != SessionState.DISCONNECTED)
            || intent.hasExtra("verify_email")
        ) {
            eLogin(null)
        }

        // Listeners are set even when login was just launched, so the buttons work if login is
        // cancelled.
        binding.buttonRegister.setOnClickListener { view -> eRegister(view) }
        binding.buttonLogin.setOnClickListener { view -> eLogin(view) }
        BellenorAnalytics.getInstance().showGetStart("1.0")
    }
}
