/*
 * Shows a blocking screen that asks the signed-in user to accept updated terms. The layout depends
 * on the profile's terms version. Below version 2 it shows terms and privacy links with accept and
 * logout buttons. At version 2 it shows a privacy-only notice with one full-width button. Above
 * that it goes straight to the home page, if the launch intent named one. Accepting runs the
 * accept use case with both buttons disabled, then finishes the screen and opens that home page.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.bellenor.app.BellenorAnalytics
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.usecase.profile.AcceptTermsAndPrivacyUseCase
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityAcceptNewTermsBinding
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.helper.TextHelper
import com.bellenor.view.helper.ToastHelper
import kotlinx.coroutines.launch

class AcceptNewTermsActivity : AbstractBellenorActivity() {

    private lateinit var binding: ActivityAcceptNewTermsBinding
    /**
     * Read once, when the activity is constructed. Both the choice of layout and the button labels
     * in setInProgress use this same value.
     */
    private val tosVersion = SessionManager.myProfile.tosVersion
    /**
     * Guards eAccept against repeated taps while the request runs. It is changed only through
     * setInProgress.
     */
    private var inProgress = false

    companion object {
        private const val EXTRA_GOTO_HOME_PAGE_TYPE = "goto_home_page_type"

        @JvmStatic
        fun createIntent(context: Context, homePageType: IntentHelper.HomePageType?): Intent {
            val intent = Intent(context, AcceptNewTermsActivity::class.java)
            homePageType?.let {
                val key = EXTRA_GOTO_HOME_PAGE_TYPE
                intent.putExtra(key, it.name)
            }
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAcceptNewTermsBinding.inflate(layoutInflater)

        initializeBaseViews(false, false)
        setContentView(binding.root)

        binding.buttonAccept.setOnClickListener { eAccept() }
        binding.buttonLogout.setOnClickListener { eLogout() }

        BellenorAnalytics.getInstance().viewTosUpdateModal(tosVersion)
        // Example: version 1 shows the terms-and-privacy layout and version 2 the privacy notice.
        // Version 3 keeps the default layout and calls gotoHomeIfNeeded at once.
        when {
            tosVersion < 2 -> showTermsDialogVersion2()
            (tosVersion == 2) -> showTermsDialogVersion3()
            else -> gotoHomeIfNeeded()
        }

        // An empty callback consumes back presses, so the screen can only be left by accepting or
        // logging out.
        onBackPressedDispatcher.addCallback {
            // do nothing
        }
    }

    private fun eAccept() {
        if (inProgress) return
        lifecycleScope.launch {
            // setInProgress runs inside runCatching. If the use case fails, the failure path
            // re-enables the buttons and shows the error as a toast.
            runCatching {
                setInProgress(true)
                AcceptTermsAndPrivacyUseCase().invoke()
            }.onSuccess {
                // RESULT_OK tells the caller the terms were accepted. inProgress stays true
                // because the activity is finishing.
                setResult(RESULT_OK)
                finish()
                gotoHomeIfNeeded()
            }.onFailure {
                setInProgress(false)
                ToastHelper.toastError(it)
            }
        }
    }

    private fun eLogout() {
        SessionManager.logout()
        finish()
    }

    private fun gotoHomeIfNeeded() {
        // Does nothing when the intent has no home page type. The stored name is turned back into
        // a HomePageType, and the launch intent is passed along to goHome.
        intent.getStringExtra(EXTRA_GOTO_HOME_PAGE_TYPE)?.let { type ->
            IntentHelper.goHome(this, IntentHelper.HomePageType.valueOf(type), intent)
        }
    }

    private fun setInProgress(inProgress: Boolean) {
        this.inProgress = inProgress
        binding.buttonLogout.isEnabled = !inProgress
        binding.buttonAccept.isEnabled = !inProgress
        // The label is cleared while busy and the progress view is shown instead. Afterwards the
        // label is set back to the one the version's layout chose.
        binding.buttonAccept.text = when {
            inProgress -> ""
            tosVersion < 2 -> getString(R.string.legal_update_accept_action)
            else -> getString(R.string.general_got_it)
        }
        binding.progress.visibility = if (inProgress) View.VISIBLE else View.GONE
    }

    // region version 2 & 3
    private fun showTermsDialogVersion2() {
        val touString = getString(R.string.register_description_link_terms_of_use)
        val ppString = getString(R.string.register_description_link_privacy)

        binding.buttonAccept.setText(R.string.legal_update_accept_action)

        // The callback receives the index of the clicked link, in the order the strings are
        // passed: 0 opens terms of use, anything else opens privacy.
        TextHelper.setHighlightText(binding.description, R.string.legal_update_description, { index ->
            when (index) {
                0 -> IntentHelper.showTermsOfUse(this)
                else -> IntentHelper.showPrivacy(this)
            }
        }, touString, ppString)
    }

    private fun showTermsDialogVersion3() {
        binding.termsIcon.setImageResource(R.drawable.icon_new_privacy)
        binding.termsTitle.paint.typeface = Typeface.DEFAULT_BOLD

        binding.termsTitle.setText(R.string.general_privacy_policy_update)

        binding.buttonLogout.visibility = View.GONE
        binding.buttonAccept.setText(R.string.general_got_it)
        // Replaces the accept button's layout params so it spans the frame, since logout is hidden
        // in this layout.
        binding.buttonAccept.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)

        val ppString = getString(R.string.register_description_link_privacy)

        TextHelper.setHighlightText(binding.description, R.string.legal_update_description_v3, {
            IntentHelper.showPrivacy(this)
        }, ppString)
    }
    // endregion
}
