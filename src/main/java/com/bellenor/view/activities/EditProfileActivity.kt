/*
 * Shows the user's profile (name, avatar, birth date, gender, country, time zone, marketing
 * consent) and sends each row tap to a picker or another screen. Data flows in one direction:
 * EditProfileViewModel's profileUiData drives update, which stores the latest ProfileUiData and
 * redraws every row. Edits go out through profileApi calls wrapped in withSimpleProgress, and
 * failures become error toasts. The handlers read the stored profileData to preselect current
 * values, and the triggerSaveEcbSetting flag keeps the consent switch's listener quiet while
 * update sets it.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.MainThread
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.lifecycleScope
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.glide.ImageLoader
import com.bellenor.controller.api.profileApi
import com.bellenor.db.schema.type.Gender
import com.bellenor.feature.media.model.MediaInfo
import com.bellenor.feature.media.ui.launcher.SelectMediaLauncher
import com.bellenor.model.Self
import com.bellenor.model.pojo.ProfileOptionalSettings
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityEditProfileBinding
import com.bellenor.utils.CountryUtils
import com.bellenor.utils.DateOfBirth
import com.bellenor.view.dialogs.DatePickerDialog
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.EcbViewModel
import com.bellenor.vm.EditProfileViewModel
import com.bellenor.vm.ProfileUiData
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class EditProfileActivity : AbstractBellenorActivity() {

    companion object {
        private const val EXTRA_POP_TO_HOME = "pop_to_home_activity"

        /**
         * The popToHome flag is read only by eChangeCountry, which passes it on to the country
         * picker.
         */
        fun start(context: Context, popToHome: Boolean) {
            context.startActivity(Intent(context, EditProfileActivity::class.java)
                    .apply {
                        putExtra(EXTRA_POP_TO_HOME, popToHome)
                    })
        }
    }

    private val viewModel: EditProfileViewModel by viewModels()
    @VisibleForTesting
    internal val ecbViewModel: EcbViewModel by viewModels()
    private lateinit var selectMediaLauncher: SelectMediaLauncher

    @VisibleForTesting
    internal lateinit var binding: ActivityEditProfileBinding
    /**
     * Null until the first emission, so a row tapped before then opens its picker with no current
     * value.
     */
    private var profileData: ProfileUiData? = null
    /**
     * One tracker is reused for every update, and update sets its url before asking ImageLoader to
     * draw the avatar.
     */
    private val urlTracker = ImageLoader.UrlTracker()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true)

        // The picked media's url string is parsed into a Uri and uploaded as the profile image; a
        // failed upload shows an error toast.
        selectMediaLauncher =
            SelectMediaLauncher(this) { _: Intent, mediaInfo: MediaInfo ->
                val uri = Uri.parse(mediaInfo.url)
                withSimpleProgress {
                    profileApi.updateProfileImage(uri)
                }
                    .onFailure(ToastHelper::toastError)
            }

        binding.avatarFrame.setOnClickListener { eEditPhoto() }

        binding.name.setOnClickListener { eChangeName() }
        binding.birthDate.setOnClickListener { eChangeBirthDate() }
        binding.gender.setOnClickListener { eChangeGender() }
        binding.country.setOnClickListener { eChangeCountry() }
        binding.timezone.setOnClickListener { eChangeTimeZone() }

        binding.changeAvatar.setOnClickListener { eEditPhoto() }

        binding.deleteAccount.setOnClickListener { eDeleteAccount() }
        // Changes are saved only while triggerSaveEcbSetting is true, so the switch state set by
        // update is not sent back to the server.
        binding.communicationFromEcb.setOnSwitchCheckedChangeListener { view, isChecked ->
            if (triggerSaveEcbSetting) {
                eSaveEcbEnabled(isChecked)
            }
        }

        lifecycleScope.launch {
            // collectLatest never returns while the scope is active, so it runs in its own child
            // coroutine; otherwise the observe call below would never be reached.
            launch {
                ecbViewModel.marketingVisible.collectLatest { visible ->
                    binding.marketingConsentLayout.visibility = if (visible) View.VISIBLE else View.GONE
                }
            }
            // The activity is the lifecycle owner, so update runs only while the screen is started
            // and stops when it is destroyed.
            viewModel.profileUiData.observe(this@EditProfileActivity, ::update)
        }
    }

    @MainThread
    @VisibleForTesting
    internal fun update(profileData: ProfileUiData) {
        this.profileData = profileData
        binding.name.setSummary(profileData.profile?.remoteName)

        // Avatar
        urlTracker.set(profileData.photoUrl)
        ImageLoader.from(this)
            .displayProfileImage(binding.avatar, urlTracker)

        // A valid date with a day uses the full birth-date title, and a valid date without a day
        // uses the month-and-year title. An invalid or missing date shows a cyan prompt to add
        // one.
        val birthdayDate = DateOfBirth(profileData.dateOfBirth)
        if (birthdayDate.isValid()) {
            if (birthdayDate.containsDay()) {
                binding.birthDate.setTitle(R.string.general_birth_date)
            } else {
                binding.birthDate.setTitle(R.string.general_birth_month_and_year)
            }
            binding.birthDate.resetSummaryColor()
            binding.birthDate.summary = birthdayDate.format()
        } else {
            binding.birthDate.setTitle(R.string.general_birth_date)
            binding.birthDate.setSummaryColor(resources.getColor(R.color.bellenor_cyan))
            binding.birthDate.summary = getString(R.string.general_action_edit_birth_date)
        }

        // Null shows a cyan prompt, and any value other than MALE or FEMALE is labelled
        // non-binary/other.
        val gender = profileData.gender
        if (gender != null) {
            binding.gender.resetSummaryColor()
            if (gender == Gender.MALE) {
                binding.gender.summary = getString(R.string.general_male)
            } else if (gender == Gender.FEMALE) {
                binding.gender.summary = getString(R.string.general_female)
            } else {
                binding.gender.summary = getString(R.string.onboarding_gender_non_binary_other)
            }
        } else {
            binding.gender.setSummaryColor(resources.getColor(R.color.bellenor_cyan))
            binding.gender.summary = getString(R.string.general_action_edit_gender)
        }

        // The flag is cleared before the switch is set and restored afterwards, so the listener
        // sees this change as coming from data rather than from the user.
        triggerSaveEcbSetting = false
        binding.communicationFromEcb.setSwitchChecked(profileData.communicationFromEcb)
        triggerSaveEcbSetting = true

        binding.country.summary = CountryUtils.getCountryName(this, profileData.countryAlpha2Code)
        binding.timezone.summary = profileData.timeZoneId
    }

    private fun eChangeName() {
        startActivity(Intent(this, ChangeProfileNameActivity::class.java))
    }

    private fun eChangeBirthDate() {
        // The day column is hidden, and only the picked millis are forwarded; year, month and day
        // are ignored.
        DatePickerDialog.Builder(this)
            .setBirthDate(profileData?.dateOfBirth)
            .setShowDay(false)
            .setDateSetListener { dateInMillis: Long, year: Int, month: Int, day: Int -> onBirthDatePicked(dateInMillis) }
            .show()
    }

    private fun eChangeGender() {
        startActivity(
            SelectGenderActivity.createIntent(
                this,
                ChangeProfileGenderActivity::class.java,
                profileData?.gender
            )
        )
    }

    private fun eChangeCountry() {
        startActivity(
            SettingsSelectCountryActivity.createIntent(
                this,
                profileData?.countryAlpha2Code,
                intent.getBooleanExtra(EXTRA_POP_TO_HOME, false)
            )
        )
    }

    private fun eChangeTimeZone() {
        startActivity(SettingsSelectTimeZoneActivity.createIntent(this, profileData?.timeZoneId))
    }

    private fun eEditPhoto() {
        // The tap is ignored while Self reports an image update in progress.
        if (!Self.isUpdatingImage) {
            selectMediaLauncher.selectSingleImage(true, true, 640, 640, 1, 1, null)
        }
    }

    private fun eDeleteAccount() {
        startActivity(DeleteAccountActivity.createIntent(this))
    }

    override fun onTimezoneChanged() {
        // Rebuild the screen after a time zone change
        recreate()
    }

    // Off while the switch is set from data, so only user changes are saved
    private var triggerSaveEcbSetting = false

    private fun eSaveEcbEnabled(isChecked: Boolean) {
        // Nothing is sent when the profile or its gid is null, and the switch then keeps the
        // user's new position. Analytics records the choice only after the server call succeeds.
        profileData?.profile?.gid?.let { gid ->
            withSimpleProgress {
                profileApi.updateOptionalSettings(
                    gid,
                    ProfileOptionalSettings(isChecked),
                )
            }
                .onSuccess {
                    BellenorAnalytics.getInstance().updateShareInfoWithEcb(isChecked)
                }
                .onFailure(ToastHelper::toastError)
        }
    }

    @MainThread
    private fun onBirthDatePicked(dateInMillis: Long) {
        // The picked millis are wrapped in DateOfBirth and turned into its year-month-day form
        // before upload.
        val birthDate = DateOfBirth(dateInMillis).getYearMonthDay(true)
        withSimpleProgress { profileApi.updateProfileBirthDate(birthDate) }
            .onFailure(ToastHelper::toastError)
    }
}
