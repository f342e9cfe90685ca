/*
 * Profile screen for the signed-in user. It closes at once when no profile id is present.
 * Otherwise it wires each row to a settings screen or an action, and keeps the name, avatar,
 * payment indicator and owned-clubs row in step with view models and profile data. onCreate must
 * create the binding and the media launcher before initViews, because the click handlers and the
 * avatar callback use both. A picked photo goes from the launcher into the avatar widget, then
 * back through its callback into onSetAvatar.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bellenor.app.AppConfig
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.CrashReport
import com.bellenor.app.glide.ImageLoader
import com.bellenor.controller.ServiceCore
import com.bellenor.controller.api.profileApi
import com.bellenor.feature.media.model.MediaInfo
import com.bellenor.feature.media.ui.launcher.SelectMediaLauncher
import com.bellenor.model.Self
import com.bellenor.platform.AndroidNetworkMonitor
import com.bellenor.sdk.config.ServerConfig
import com.bellenor.sdk.domain.usecase.utility.GetDebugRecordsUseCase
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityMeBinding
import com.bellenor.utils.IntercomHelper
import com.bellenor.utils.Logger
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.helper.queryDangerousConfirm
import com.bellenor.view.helper.ToastHelper.toastCheckmark
import com.bellenor.view.helper.ToastHelper.toastError
import com.bellenor.view.helper.ToastHelper.toastText
import com.bellenor.view.widgets.EditableAvatarView
import com.bellenor.vm.MeViewModel
import com.bellenor.vm.OwnedClubViewModel
import com.bellenor.vm.ProfileViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull

class MeActivity : AbstractBellenorActivity() {

    private val viewModel by viewModels<MeViewModel>()
    private val ownedClubViewModel by viewModels<OwnedClubViewModel>()
    /**
     * Created on first use and passed, together with imageLoader, to every avatar bind in
     * updateAvatarView.
     */
    private val urlTracker by lazy { ImageLoader.UrlTracker() }
    private val imageLoader by lazy { ImageLoader.from(this) }
    private val profileViewModel: ProfileViewModel by viewModels()
    /**
     * Both contact fields are cleared and refilled from the profile on each
     * updateProfilePreference call.
     */
    private var phoneNumber: String? = null
    private var emailAddress: String? = null


    /**
     * Timestamp and counter that drive the hidden multi-tap gesture in onVersionClick.
     */
    private var lastVersionClickTimestamp: Long? = null
    private var versionClickCount = 0

    private lateinit var selectMediaLauncher: SelectMediaLauncher
    lateinit var binding: ActivityMeBinding

    /**
     * Called only from onCreate, after binding and selectMediaLauncher exist; the lateinit
     * launcher would throw if pickPhoto ran before it was set.
     */
    private fun initViews() {
        binding.avatarView.avatar.setCallback(object : EditableAvatarView.Callback {
            override fun getDisplayName(): String {
                return Self.getDisplayName()
            }

            override fun pickPhoto() {
                // The picked result does not return here; it arrives through the launcher callback
                // registered in onCreate, which hands the media URL to the avatar widget.
                selectMediaLauncher.selectSingleImage(true, true, 640, 640, 1, 1, null)
            }

            override fun setPhoto(photoUri: Uri?) {
                onSetAvatar(photoUri)
            }

        })
        binding.contactPoint.setOnClickListener { onContactPointClick() }
        binding.payment.setOnClickListener { start(PaymentSettingsActivity::class.java) }
        binding.editProfile.setOnClickListener { start(EditProfileActivity::class.java) }
        binding.security.setOnClickListener { start(EditSecurityActivity::class.java) }
        binding.ownedMemberships.setOnClickListener { start(OwnedMembershipsActivity::class.java) }
        binding.ownedClubs.setOnClickListener { onOwnedClubsClicked() }
        binding.notifications.setOnClickListener {
            start(PushNotificationsActivity::class.java)
            BellenorAnalytics.instance.enterPushNotifications("Profile")
        }
        binding.calendar.setOnClickListener { onCalendarClick() }
        binding.help.setOnClickListener { onHelpClick() }
        binding.recommend.setOnClickListener { onRecommendClick() }
        binding.privacyTerms.setOnClickListener { start(PrivacyAndTermsActivity::class.java) }
        binding.logout.setOnClickListener { onLogOutClick() }
        updateVersionView()
        updateProfilePreference()
    }

    /**
     * Disconnects only when a network is available, waiting on the returned job under a progress
     * indicator. If disconnect returns null there is nothing to wait for. Any failure is shown as
     * an error toast.
     */
    private fun logoutDirectly() {
        if (AndroidNetworkMonitor.instance.isNetworkAvailable) {
            withSimpleProgress {
                ServiceCore.instance.disconnect()?.join()
            }.onFailure {
                toastError(it)
            }
        } else {
            toastText(R.string.error_no_connection)
        }
    }

    private fun onCalendarClick() {
        start(CalendarSettingsActivity::class.java)
    }

    private fun onContactPointClick() {
        start(ContactInformationActivity::class.java)
    }

    private fun onHelpClick() {
        IntercomHelper.openHelpCenter(lifecycleScope, null)
    }

    private fun onLogOutClick() {
        // When the server is offline, the confirmation is skipped and the offline dialog is shown
        // instead; otherwise logout runs only after the user confirms.
        if (ServiceCore.instance.isServerOffline) {
            ServerOfflineDialogActivity.launch(this)
        } else {
            queryDangerousConfirm(
                getString(R.string.general_action_logout),
                getString(R.string.logout_confirm),
                getString(R.string.general_yes),
                getString(R.string.general_no),
                { logoutDirectly() },
                null
            )
        }
    }

    /**
     * Takes only the first emitted list; if the flow ends without emitting, nothing opens. Exactly
     * one club goes straight to that club's memberships, while zero or several open the full list.
     */
    private fun onOwnedClubsClicked() = lifecycleScope.launch {
        val clubs = ownedClubViewModel.hasMembershipCardClubs.firstOrNull() ?: return@launch
        if (clubs.size == 1) {
            val clubId = clubs.first().clubId
            startActivity(OwnedClubMembershipsActivity.createIntent(this@MeActivity, clubId))
        } else {
            start(OwnedClubsActivity::class.java)
        }
    }

    private fun onRecommendClick() {
        val intent = IntentHelper.createChooserIntent(this,
            getString(R.string.setting_invite_friends),
            getString(R.string.app_recommend_subject),
            getString(R.string.app_recommend_content)
        )
        // Starting the chooser may throw; the exception is logged and not rethrown, so the screen
        // stays open.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            Logger.default.loge("failed to recommend", e)
        }
    }

    override fun onSessionReset() {
    }

    /**
     * Shows the picked image before the upload finishes, then rebinds to Self's stored photo URL
     * on success. On failure the local image stays and an error toast is shown.
     */
    private fun onSetAvatar(photoUri: Uri?) {
        updateAvatarView(photoUri)
        withModalProgress {
            profileApi.updateProfileImage(photoUri)
        }.onSuccess {
            updateAvatarView(Self.getPhotoUrl())
        }.onFailure {
            toastError(it)
        }
    }

    /**
     * A tap counts only if it comes within 1000 ms of the previous one; a slower tap resets the
     * counter to 0. The first tap leaves the count at 0, so six taps, each under a second apart,
     * reach 5. Both fields then reset, and the debug records are sent to the crash log under a
     * modal progress, with a checkmark on success.
     */
    private fun onVersionClick() {
        val now = System.currentTimeMillis()
        if (lastVersionClickTimestamp != null && now - lastVersionClickTimestamp!! < 1000) {
            versionClickCount++
        } else {
            versionClickCount = 0
        }
        lastVersionClickTimestamp = now
        if (versionClickCount >= 5) {
            versionClickCount = 0
            lastVersionClickTimestamp = null
            withModalProgress {
                val content = GetDebugRecordsUseCase()()
                CrashReport.log(content)
            }.onSuccess {
                toastCheckmark()
            }
        }
    }

    private fun <T: Activity> start(clazz: Class<T>) {
        startActivity(Intent(this, clazz))
    }

    private fun updateAvatarView(photoUri: Uri?) {
        // A null Uri stays null, so the avatar is bound with no URL.
        updateAvatarView(photoUri?.toString())
    }

    private fun updateAvatarView(photoUrl: String?) {
        binding.avatarView.avatar.bind(imageLoader, urlTracker, photoUrl, true, true)
    }

    private fun updatePaymentStatus(errors: Boolean) {
        // true shows the indicator on the payment row; false hides it.
        binding.payment.setIndicatorVisible(errors)
    }

    private fun updateProfilePreference() {
        updateAvatarView(Self.getPhotoUrl())
        // Clearing first means a missing profile leaves the contact fields null rather than stale;
        // the displayed name is not cleared in that case.
        emailAddress = null
        phoneNumber = null
        Self.getProfile()?.let { profile ->
            emailAddress = profile.email
            phoneNumber = profile.phoneNumber
            binding.name.text = profile.displayName
        }
    }

    private fun updateVersionView() {
        // Builds the version name with the version code in parentheses; non-production builds also
        // append the server name and the API label. Any exception leaves the label empty.
        val version = try {
            val pm = packageManager
            val pi = pm.getPackageInfo(packageName, 0)
            var s = getString(
                R.string.setting_version_number,
                pi.versionName + " (" + pi.versionCode + ")"
            )
            if (!AppConfig.PRODUCTION) {
                s += ";  Server: " + ServerConfig.getServerName() + ";  API: 2.7.3"
            }
            s
        } catch (e: Exception) {
            ""
        }
        binding.version.text = version
        // Tester-editable builds open tester settings on a single tap; other builds use the hidden
        // multi-tap gesture.
        if (AppConfig.TESTER_EDITABLE) {
            binding.version.setOnClickListener { start(TesterSettingsActivity::class.java) }
        } else {
            binding.version.setOnClickListener { onVersionClick() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true, false)
        // With no profile id the activity finishes before the launcher, observers or click
        // handlers are set up.
        if (Self.getProfileGid().isNullOrEmpty()) {
            finish()
        } else {
            selectMediaLauncher =
                SelectMediaLauncher(this) { _: Intent, mediaInfo: MediaInfo ->
                    binding.avatarView.avatar.onPhotoPicked(Uri.parse(mediaInfo.url))
                }

            viewModel.paymentAccountStatus.observe(this, this::updatePaymentStatus)
            initViews()

            // The id was checked as non-empty just above. The live data is invalidated before
            // observing, and every later update reruns updateProfilePreference.
            val liveData = profileViewModel.getLiveData(Self.getProfileGid()!!)
            liveData.invalidate(true)
            liveData.observeData(this) { updateProfilePreference() }
            // collectLatest keeps the owned-clubs row visible only while at least one club has a
            // membership card, for as long as the lifecycle scope is active.
            lifecycleScope.launch {
                ownedClubViewModel.hasMembershipCardClubs.collectLatest {
                    val visible = it.isNotEmpty()
                    binding.ownedClubs.visibility =
                        if (visible) View.VISIBLE else View.GONE
                }
            }
            BellenorAnalytics.instance.enterProfile()
        }

    }
}
