/*
 * Shows a welcome screen with three choices: join a group, create a group or sign in. Each choice
 * starts an activity through its own result launcher registered in onCreate. A successful join or
 * create result goes into login, which either continues at once or opens the login screen. A
 * successful login result leads to the incremental intro or the home screen, where terms
 * acceptance may come first, and the host activity is then finished. Result intent extras are
 * passed along at each step.
 */
package com.bellenor.view.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.bellenor.app.AppConfig
import com.bellenor.app.BellenorAnalytics
import com.bellenor.model.OnBoardingEntrance
import com.bellenor.feature.FeatureToggle
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.session.SessionState
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.FragmentWelcomeNewBinding
import com.bellenor.utils.FragmentViewBindingDelegate
import com.bellenor.view.activities.AcceptNewTermsActivity
import com.bellenor.view.activities.LoginActivity
import com.bellenor.view.activities.OnboardingFlowActivity
import com.bellenor.view.activities.flows.CreateGroupFlow
import com.bellenor.view.activities.flows.OnboardingFlow
import com.bellenor.view.fragments.onboarding.CreateAccountFlow1JoinGroupFragment
import com.bellenor.view.fragments.onboarding.CreateAccountFlow1JoinGroupFragment2
import com.bellenor.view.helper.ActivityAnimation
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.helper.Intro

class NewWelcomeFragment : BaseFragment(R.layout.fragment_welcome_new) {
    private val binding: FragmentWelcomeNewBinding by FragmentViewBindingDelegate(FragmentWelcomeNewBinding::class.java, this)

    /**
     * The Activity Result API requires launchers to be registered before the fragment reaches
     * STARTED, so all three are assigned in onCreate.
     */
    private lateinit var joinGroupLauncher: ActivityResultLauncher<Intent>
    private lateinit var newGroupLauncher: ActivityResultLauncher<Intent>
    private lateinit var loginLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The join and create flows both report back with isFromOnboardingProcess set to true, so
        // a session that became logged in during the flow skips the login screen.
        joinGroupLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    login(isFromOnboardingProcess = true, it.data)
                }
            }
        newGroupLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    login(isFromOnboardingProcess = true, it.data)
                }
            }
        // Only RESULT_OK moves on; a cancelled login leaves the user on this welcome screen.
        loginLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    gotoHomeOrIntroPage(it.data)
                }
            }

        // The launchers are registered above because login() starts LoginActivity through
        // loginLauncher. With gotoLogin set, the login screen opens during the first onCreate,
        // before any view exists, and not again when the fragment is recreated.
        if (savedInstanceState == null && (arguments?.getBoolean(EXTRA_AUTO_GO_TO_LOGIN, false) == true)) {
            login(isFromOnboardingProcess = false, null)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, including after recreation, so the event can be
        // recorded more than once per visit.
        BellenorAnalytics.getInstance().showGetStart("2.0")
        binding.joinGroup.setOnClickListener {
            startJoinGroupFlow()
        }
        binding.newGroup.setOnClickListener {
            startSetNewGroupFlow()
        }
        binding.signIn.setOnClickListener {
            login(isFromOnboardingProcess = false, null)
        }
    }

    /**
     * finishActivity runs after either branch, once the next screen has been started.
     */
    private fun gotoHomeOrIntroPage(data: Intent?) {
        if (Intro.Incremental.shouldShow(requireContext())) {
            gotoIncrementalIntroScreen()
        } else {
            gotoHomepage(data)
        }
        finishActivity()
    }

    private fun gotoHomepage(data: Intent?) {
        val onBoardingEntrance: OnBoardingEntrance? =
            data?.let { OnboardingFlow.getEntrance(it) }
        val hasGroup: Boolean =
            data?.getBooleanExtra(
                "onboarding_has_group",
                false,
            ) ?: false
        val newGid: String? =
            data?.getStringExtra("onboarding_new_group_gid")
        // The checks run in order and the first match wins. A non-empty gid such as "g1" gives
        // GROUPS even when hasGroup is true. hasGroup true with no gid gives UNDEFINED even for a
        // CREATE_GROUP entrance. A null data leaves entrance null and hasGroup false, which gives
        // UNDEFINED.
        val homePageType =
            if (newGid?.isNotEmpty() == true) {
                IntentHelper.HomePageType.GROUPS
            } else if (hasGroup) {
                IntentHelper.HomePageType.UNDEFINED
            } else if (onBoardingEntrance == OnBoardingEntrance.CREATE_GROUP ||
                onBoardingEntrance == OnBoardingEntrance.JOIN_GROUP
            ) {
                IntentHelper.HomePageType.GROUPS
            } else {
                IntentHelper.HomePageType.UNDEFINED
            }

        // Users who have not accepted terms version 3 must accept them first
        if (AppConfig.FOR_AUTO_TEST || SessionManager.myProfile.tosVersion >= 3) {
            IntentHelper.goHome(requireContext(), homePageType, data)
        } else {
            val acceptTermsIntent = AcceptNewTermsActivity.createIntent(requireContext(), homePageType)
            data?.let { acceptTermsIntent.putExtras(it) }
            startActivity(acceptTermsIntent)
        }
    }

    private fun gotoIncrementalIntroScreen() {
        val intent = Intent(requireContext(), Intro.Incremental.getActivityClass())
        startActivity(intent)
    }

    private fun isEmailAsPrimary(): Boolean = FeatureToggle.isEmailAsPrimaryMethodEnabled()

    /**
     * Both the button handlers and the result callbacks call this method. Because it uses
     * loginLauncher, it must not run before onCreate has registered the launchers.
     */
    internal fun login(
        isFromOnboardingProcess: Boolean,
        data: Intent?,
    ) {
        // Only the onboarding path checks the session. The sign-in button always opens
        // LoginActivity, even when the session is already LOGGED_IN.
        if (isFromOnboardingProcess && SessionManager.sessionState.value == SessionState.LOGGED_IN) {
            gotoHomeOrIntroPage(data)
        } else {
            val intent =
                Intent(requireContext(), LoginActivity::class.java).putExtra(
                    "from_onboarding",
                    isFromOnboardingProcess,
                )
            // putExtras merges the flow's extras after from_onboarding is set, so a
            // from_onboarding key inside data would replace the value set here.
            data?.let { intent.putExtras(it) }
            ActivityAnimation.startFlowActivity(requireActivity(), loginLauncher, intent)
        }
    }

    private fun startJoinGroupFlow() {
        // If the fragment is not attached, the tap is ignored.
        val activity = this.activity ?: return

        // The feature toggle decides which join-group fragment the onboarding activity hosts. The
        // same toggle value is also written into the intent below.
        val fragmentClass =
            if (isEmailAsPrimary()) {
                CreateAccountFlow1JoinGroupFragment2::class.java
            } else {
                CreateAccountFlow1JoinGroupFragment::class.java
            }
        val intent = OnboardingFlowActivity.createIntent(activity, fragmentClass)
        OnboardingFlow.setEntrance(
            intent,
            OnBoardingEntrance.JOIN_GROUP,
        )
        OnboardingFlow.setEmailAsPrimary(intent, isEmailAsPrimary())
        ActivityAnimation.startFlowActivity(activity, joinGroupLauncher, intent)
    }

    private fun startSetNewGroupFlow() {
        val activity = this.activity ?: return

        // The create-group flow builds its own start intent. The onboarding entrance and the email
        // flag are then added so that gotoHomepage can read CREATE_GROUP from the result.
        val intent =
            CreateGroupFlow.getCreateGroupFlowStartIntent(
                activity,
                CreateGroupFlow.Entrance.ONBOARDING,
            )
        OnboardingFlow.setEntrance(
            intent,
            OnBoardingEntrance.CREATE_GROUP,
        )
        OnboardingFlow.setEmailAsPrimary(intent, isEmailAsPrimary())
        ActivityAnimation.startFlowActivity(activity, newGroupLauncher, intent)
    }

    companion object {
        const val FRAGMENT_TAG = "NewWelComeFragment"
        private const val EXTRA_AUTO_GO_TO_LOGIN = "auto_goto_login"

        /**
         * gotoLogin is stored in the arguments so that onCreate opens the login screen
         * automatically on first creation only; a restored instance does not open it again.
         */
        fun newInstance(gotoLogin: Boolean): NewWelcomeFragment =
            NewWelcomeFragment().apply {
                arguments =
                    bundleOf(
                        EXTRA_AUTO_GO_TO_LOGIN to gotoLogin,
                    )
            }
    }
}
