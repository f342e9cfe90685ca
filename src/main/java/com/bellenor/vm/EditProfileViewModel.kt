/*
 * Shows the signed-in user's profile as a StateFlow taken from SessionManager and gives one method
 * per editable profile field. Each method builds the matching update use case from its arguments
 * and runs it inside launchCatching, passing along the optional StartStopCallback. The class keeps
 * no state beyond the profile flow, so calls need no set order.
 */
package com.bellenor.vm

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.model.profile.MyProfile
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.usecase.profile.UpdateMyBirthdayUseCase
import com.bellenor.sdk.domain.usecase.profile.UpdateMyCountryUseCase
import com.bellenor.sdk.domain.usecase.profile.UpdateMyGenderUseCase
import com.bellenor.sdk.domain.usecase.profile.UpdateMyImageUseCase
import com.bellenor.sdk.domain.usecase.profile.UpdateMyNameUseCase
import com.bellenor.sdk.domain.usecase.profile.UpdateMyTimezoneUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import com.bellenor.utils.DateOfBirth
import kotlinx.coroutines.flow.StateFlow

class EditProfileViewModel : ViewModel() {

    /**
     * Lazy, so SessionManager is read on first access rather than at construction; later reads
     * return the same flow.
     */
    val profile: StateFlow<MyProfile?> by lazy { SessionManager.myProfileFlow }

    /**
     * Expression-bodied, so every update method returns whatever launchCatching returns for its
     * block.
     */
    fun updateProfileName(firstName: String, lastName: String, startStopCallback: StartStopCallback? = null) =
        launchCatching(startStopCallback = startStopCallback) {
            UpdateMyNameUseCase(firstName, lastName).invoke()
        }

    fun updateProfileGender(gender: Gender, startStopCallback: StartStopCallback? = null) =
        launchCatching(startStopCallback = startStopCallback) {
            UpdateMyGenderUseCase(gender).invoke()
        }

    fun updateProfileCountry(countryCode: String, startStopCallback: StartStopCallback? = null) =
        launchCatching(startStopCallback = startStopCallback) {
            UpdateMyCountryUseCase(countryCode).invoke()
        }

    fun updateProfileTimezone(timezoneId: String, startStopCallback: StartStopCallback? = null) =
        launchCatching(startStopCallback = startStopCallback) {
            UpdateMyTimezoneUseCase(timezoneId).invoke()
        }

    fun updateProfileDob(timestamp: Long, startStopCallback: StartStopCallback? = null) =
        launchCatching(startStopCallback = startStopCallback) {
            // The raw timestamp is turned into a year/month/day value here, because the birthday
            // use case takes that value rather than the timestamp.
            val ymd = DateOfBirth(timestamp).getYearMonthDay(true)
            UpdateMyBirthdayUseCase(ymd).invoke()
        }

    fun updateProfileImage(uri: String?, startStopCallback: StartStopCallback? = null) =
        launchCatching(startStopCallback = startStopCallback) {
            // A null uri is passed on as null instead of being parsed; any other string goes
            // through Uri.parse first.
            UpdateMyImageUseCase(uri?.let { Uri.parse(it) }).invoke()
        }

}
