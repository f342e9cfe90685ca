/*
 * Serves as the base for the steps of a group signup flow, using the activity's own Intent extras
 * as the flow's shared state. Each step reads and writes its answers through the properties below,
 * and the steps launched through gotoNext carry those extras forward. eRequestMembership builds a
 * GroupSignupRequest from the accumulated extras and runs SignupGroupUseCase. The outcome is
 * returned as an activity result, which each parent step forwards in onCreate's launcher callback,
 * so a finished or failed flow unwinds every step at once. onCreate must run before gotoNext,
 * because it initialises the launcher.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bellenor.app.BellenorAnalytics
import com.bellenor.controller.engine.BellenorError
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.model.group.Address
import com.bellenor.sdk.domain.model.group.CustomMemberFields
import com.bellenor.sdk.domain.model.group.DefaultMemberFields
import com.bellenor.sdk.domain.model.group.GroupSignupMemberMatch
import com.bellenor.sdk.domain.model.group.GroupSignupRequest
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.SharedGroupInfo
import com.bellenor.sdk.domain.usecase.group.SignupGroupUseCase
import com.bellenor.sdk.ui.navigation.putEnum
import com.bellenor.utils.asBellenorError
import com.bellenor.view.helper.ActivityAnimation
import com.bellenor.view.helper.Errors

abstract class SignupGroupFlowActivity : AbstractBellenorActivity() {
    companion object {
        const val EXTRA_ADDRESS = "address"

        const val EXTRA_COUNTRY = "country"
        const val EXTRA_DOB = "dob"

        /** Group in subject */
        const val EXTRA_GROUP: String = "group"

        const val EXTRA_EXISTING_MEMBERSHIP = "existing_membership"
        const val EXTRA_FIELD_VALUES = "field_values"
        const val EXTRA_GENDER: String = "gender"
        const val EXTRA_HIDE_CONTACT_INFO: String = "hide_contact_info"

        const val EXTRA_MEMBERSHIP_GID = "membership_gid"
        const val EXTRA_NATIONALITY = "nationality"
        const val EXTRA_GUARDIANS = "guardians"
        const val EXTRA_PROFILE = "profile"
        const val EXTRA_SIGNUP_AS_GUARDIAN: String = "signup_as_guardian"

        /**
         * Uses the first code reserved for app-defined results; since it is not RESULT_CANCELED,
         * parent steps forward it and close as well.
         */
        const val RESULT_FAILED: Int = RESULT_FIRST_USER

        @JvmStatic
        protected fun createIntent(context: Context, clazz: Class<out SignupGroupFlowActivity>, group: SharedGroupInfo?): Intent {
            // A null group simply leaves the extra absent, so the group property later reads null.
            return Intent(context, clazz).also { group?.let { group -> it.putExtra(EXTRA_GROUP, group) } }
        }

        @JvmStatic
        protected fun createIntent(context: Context, clazz: Class<out SignupGroupFlowActivity>, extras: Bundle?): Intent {
            // Copies a whole bundle, letting a step pass on every answer collected so far.
            return Intent(context, clazz).also { extras?.let { extras -> it.putExtras(extras) } }
        }
    }

    private lateinit var launcher: ActivityResultLauncher<Intent>

    /**
     * Lazy, so the value is read once, and a later change to the intent extra is not seen.
     */
    protected val entrance: String? by lazy { intent.getStringExtra("entrance") }

    protected val group: SharedGroupInfo? by lazy { intent.getParcelableExtra(EXTRA_GROUP) }

    protected val groupCode: String? get() = group?.signupCode

    protected val groupName: String get() = group?.name ?: ""

    /**
     * The setter writes into this activity's intent, so later getters, copies of the intent and
     * onRequestSuccess's result all see the new value.
     */
    protected var address: Address?
        get() = intent.getParcelableExtra(EXTRA_ADDRESS)
        set(value) { intent.putExtra(EXTRA_ADDRESS, value as Parcelable?) }

    protected var country: String?
        get() = intent.getStringExtra(EXTRA_COUNTRY)
        set(value) { intent.putExtra(EXTRA_COUNTRY, value) }

    protected var dateOfBirth: String?
        get() = intent.getStringExtra(EXTRA_DOB)
        set(value) { intent.putExtra(EXTRA_DOB, value) }

    protected var existingMembership: GroupSignupMemberMatch?
        get() = intent.getParcelableExtra(EXTRA_EXISTING_MEMBERSHIP)
        set(value) { intent.putExtra(EXTRA_EXISTING_MEMBERSHIP, value) }

    protected var fieldValues: CustomMemberFields?
        get() = intent.getParcelableExtra(EXTRA_FIELD_VALUES)
        set(value) { intent.putExtra(EXTRA_FIELD_VALUES, value as Parcelable?) }

    /**
     * Stored as the enum's name; an unknown or malformed name reads back as null instead of
     * throwing.
     */
    protected var gender: Gender?
        get() = intent.getStringExtra(EXTRA_GENDER)
            ?.let { runCatching { enumValueOf<Gender>(it) }.getOrNull() }
        set(value) { intent.putEnum(EXTRA_GENDER, value) }

    /**
     * Goes through getLargeData/putLargeData rather than a plain extra, and the read is an
     * unchecked cast to the list type.
     */
    protected var guardians: ArrayList<GroupSignupRequest.Profile>?
        get() = getLargeData(EXTRA_GUARDIANS) as ArrayList<GroupSignupRequest.Profile>?
        set(value) = putLargeData(EXTRA_GUARDIANS, value)

    protected var membershipGid: String?
        get() = intent.getStringExtra(EXTRA_MEMBERSHIP_GID)
        set(value) { intent.putExtra(EXTRA_MEMBERSHIP_GID, value) }

    protected var nationality: String?
        get() = intent.getStringExtra(EXTRA_NATIONALITY)
        set(value) { intent.putExtra(EXTRA_NATIONALITY, value) }

    protected var profile: GroupSignupRequest.Profile?
        get() = getLargeData(EXTRA_PROFILE) as GroupSignupRequest.Profile?
        set(value) = putLargeData(EXTRA_PROFILE, value)

    protected var isHideContactInfo: Boolean
        get() = intent.getBooleanExtra(EXTRA_HIDE_CONTACT_INFO, true)
        set(value) { intent.putExtra(EXTRA_HIDE_CONTACT_INFO, value) }

    /**
     * adult creates a new membership for child
     */
    protected val isSignupAsGuardian get() = intent.getBooleanExtra(EXTRA_SIGNUP_AS_GUARDIAN, false)

    /**
     * Does nothing when the signup code is null or empty: no progress, no request and no result is
     * set. Every field is read at call time, so setters must run first.
     */
    protected fun eRequestMembership() {
        groupCode?.let { groupCode ->
            if (groupCode.isNotEmpty()) {
                withModalProgress {
                    SignupGroupUseCase(
                        groupCode, GroupSignupRequest(
                            membershipGid, profile, guardians, DefaultMemberFields(
                                dateOfBirth, country, nationality, gender, address
                            ), fieldValues, isHideContactInfo
                        )
                    ).invoke()
                }
                    .onSuccess { onRequestSuccess() }
                    .onFailure { onRequestFailed(it.asBellenorError()) }
            }
        }
    }

    /**
     * Both branches launch through the same launcher, so the child's result reaches the callback
     * set up in onCreate.
     */
    protected fun gotoNext(intent: Intent, flowAnimation: Boolean) {
        if (flowAnimation) {
            ActivityAnimation.startFlowActivity(this, launcher, intent)
        } else {
            launcher.launch(intent)
        }
    }

    /**
     * Also true when there is no group, because null differs from ADULTS.
     */
    protected fun needToFillExtraInfo() = group?.type != GroupType.ADULTS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A cancelled child (for example, the user pressing back) returns the user to this step.
        // Any other code, such as RESULT_OK or RESULT_FAILED, is copied here with its data before
        // this step finishes, so a last step finishing with RESULT_OK closes every parent in turn.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != RESULT_CANCELED) {
                setResult(result.resultCode, result.data)
                finish()
            }
        }
    }

    protected open fun onRequestFailed(error: BellenorError) {
        // The flag passed tells whether an existing membership was set, even to null. The screen
        // is only failed and closed from the callback, after the error has been shown.
        Errors.showMembershipRequestError(
            this, error, groupName, intent.hasExtra(EXTRA_EXISTING_MEMBERSHIP)
        ) {
            setResult(RESULT_FAILED)
            finish()
        }
    }

    protected open fun onRequestSuccess() {
        BellenorAnalytics.getInstance().membershipRequestSent()
        // The result carries a copy of this intent, so the caller receives every answer collected
        // in the flow.
        setResult(RESULT_OK, Intent(intent))
        finish()
    }
}
