/*
 * Declares every screen destination as one case of a sealed interface. Screens without arguments
 * are data objects, and screens with arguments are data classes whose constructor properties are
 * those arguments. Because the interface is sealed, the set of routes is closed, so a when over
 * BellenorRoute can be exhaustive and a new route must be added here. Each case carries its own
 * @Serializable. Every type a property uses, such as PostType, PayoutSchedule or
 * CreateGroupFlow.Entrance, must be serializable too. Property defaults let callers name only the
 * arguments that differ.
 */
package com.bellenor.compose.nav

import com.bellenor.compose.components.alert.VerificationType
import com.bellenor.compose.screens.coachcorner.CcOnboardingType
import com.bellenor.model.OnBoardingEntrance
import com.bellenor.model.OnboardingResult
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.model.payment.PaymentResponseType
import com.bellenor.sdk.domain.model.payout.PayoutSchedule
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.view.activities.CelebrationType
import com.bellenor.view.activities.flows.CreateGroupFlow
import kotlinx.serialization.Serializable

/**
 * The app's typed navigation routes. A route is encoded to JSON when it is handed to a host activity
 * (ComposeHostActivity, ComposeMeActivity, OnboardingFlowActivity) and decoded there as the start
 * destination, so every route must stay serializable.
 */
@Serializable
sealed interface BellenorRoute {

    // ---------- Me and settings ----------

    @Serializable
    data object Me : BellenorRoute

    /**
     * finishAllAfterEdit defaults to false, so EditProfile() is the plain entry.
     */
    @Serializable
    data class EditProfile(val finishAllAfterEdit: Boolean = false) : BellenorRoute

    @Serializable
    data object ChangeProfileName : BellenorRoute

    @Serializable
    data object ChangeProfileGender : BellenorRoute

    /**
     * Carries the same finishAllAfterEdit flag as EditProfile, also false by default.
     */
    @Serializable
    data class ChangeProfileCountry(val finishAllAfterEdit: Boolean = false) : BellenorRoute

    @Serializable
    data object ChangeProfileTimezone : BellenorRoute

    @Serializable
    data object ContactInformation : BellenorRoute

    @Serializable
    data object AddEmail : BellenorRoute

    @Serializable
    data object PickNewPrimaryEmail : BellenorRoute

    /**
     * email is required and non-null, so the route cannot be built without an address.
     */
    @Serializable
    data class VerifyEmailDialog(val email: String) : BellenorRoute

    @Serializable
    data object BindPhoneNumber : BellenorRoute

    @Serializable
    data object EditSecurity : BellenorRoute

    @Serializable
    data object ChangePassword : BellenorRoute

    @Serializable
    data object EnableTfa : BellenorRoute

    /**
     * enabled has no default, so each caller states which of the two outcomes the dialog reports.
     */
    @Serializable
    data class TfaChangedDialog(val enabled: Boolean) : BellenorRoute

    /**
     * All three arguments are optional; initialPhoneNumber and initialEmail are independent, so
     * either, both or neither may be set.
     */
    @Serializable
    data class ForgotPassword(
        val fromLogin: Boolean = false,
        val initialPhoneNumber: String? = null,
        val initialEmail: String? = null,
    ) : BellenorRoute

    /**
     * passwordToken is required; fromLogin is false unless set.
     */
    @Serializable
    data class SetNewPassword(
        val passwordToken: String,
        val fromLogin: Boolean = false,
    ) : BellenorRoute

    /** Code check for a verification started outside the Me graph (log-in or sign-up TFA). */
    @Serializable
    data class ValidateCode(
        val verificationType: VerificationType,
        val identifier: String,
        val authToken: String?,
        val tfaPhoneNumber: String? = null,
        val enterFromGroup: Boolean = false,
        val enterFromLogin: Boolean = false,
    ) : BellenorRoute

    /**
     * authToken is nullable but has no default, so callers must pass it even when it is null, as
     * in ValidateCode and the code-check routes that follow.
     */
    @Serializable
    data class ValidateCodeToResetPwd(
        val identifier: String,
        val authToken: String?,
        val isFromLogin: Boolean = false,
    ) : BellenorRoute

    /**
     * Differs from ValidateCodeToResetPwd only by the required, nullable tfaPhoneNumber.
     */
    @Serializable
    data class VerifyTfaToResetPwd(
        val identifier: String,
        val authToken: String?,
        val tfaPhoneNumber: String?,
        val isFromLogin: Boolean = false,
    ) : BellenorRoute

    /**
     * isEnableTfa has no default, so the route always states which direction is being verified.
     */
    @Serializable
    data class VerifyTfaEnableDisable(
        val identifier: String,
        val authToken: String?,
        val tfaPhoneNumber: String?,
        val isEnableTfa: Boolean,
    ) : BellenorRoute

    /**
     * enterFromGroup is false by default, like the field of the same name on ValidateCode.
     */
    @Serializable
    data class ValidateCodeToBindPhone(
        val identifier: String,
        val authToken: String?,
        val enterFromGroup: Boolean = false,
    ) : BellenorRoute

    @Serializable
    data object DeleteAccount : BellenorRoute

    @Serializable
    data object DeleteAccountConfirm : BellenorRoute

    @Serializable
    data object CalendarSettings : BellenorRoute

    /**
     * minutes is a plain Int; the route enforces no range, so any value is carried as given.
     */
    @Serializable
    data class SelectCalendarAlert(val minutes: Int) : BellenorRoute

    /**
     * selectedId is a nullable Long without a default, so a caller with no current id passes null
     * explicitly.
     */
    @Serializable
    data class SelectDefaultCalendar(val selectedId: Long?) : BellenorRoute

    @Serializable
    data class GroupCalendarSettings(val groupId: String) : BellenorRoute

    /**
     * subgroups is nullable. Data-class equality uses List.equals, so two routes are equal only if
     * their lists hold the same ids in the same order.
     */
    @Serializable
    data class SelectMainGroupCalendar(
        val selectedId: Long?,
        val groupId: String,
        val groupName: String,
        val subgroups: List<String>?,
    ) : BellenorRoute

    /**
     * subgroupColor is the only nullable value; the names and ids are all required.
     */
    @Serializable
    data class SelectSubgroupCalendar(
        val selectedId: Long?,
        val groupName: String,
        val subgroupName: String,
        val subgroupColor: Int?,
        val groupId: String,
        val subgroupId: String,
    ) : BellenorRoute

    /**
     * jumpToGroupTab is false unless set.
     */
    @Serializable
    data class PushNotifications(val jumpToGroupTab: Boolean = false) : BellenorRoute

    @Serializable
    data class GroupPushSettingOverview(val groupGid: String) : BellenorRoute

    @Serializable
    data class GroupPushSettingsDetail @JvmOverloads constructor(
        val groupId: String,
        val subtitle: String?,
        val subgroupId: String? = null,
    ) : BellenorRoute

    /**
     * Both ids are optional and independent, so CommentPushSettings() with no arguments is valid,
     * as is any mix of the two.
     */
    @Serializable
    data class CommentPushSettings(val groupGid: String? = null, val subgroupGid: String? = null) : BellenorRoute

    @Serializable
    data object PrivacyAndTerms : BellenorRoute

    @Serializable
    data object Licenses : BellenorRoute

    @Serializable
    data object Recommend : BellenorRoute

    @Serializable
    data object OwnedClubs : BellenorRoute

    @Serializable
    data class OwnedClubMemberships(val clubId: String) : BellenorRoute

    @Serializable
    data object OwnedMemberships : BellenorRoute

    /**
     * Has the same shape as SelectNationalityForResult. Because they are distinct classes, a
     * country route never equals a nationality route, even with the same arguments.
     */
    @Serializable
    data class SelectCountryForResult(
        val selectedCountryCode: String? = null,
        val title: String? = null,
    ) : BellenorRoute

    @Serializable
    data class SelectNationalityForResult(
        val selectedCountryCode: String? = null,
        val title: String? = null,
    ) : BellenorRoute

    @Serializable
    data object TesterSettings : BellenorRoute

    @Serializable
    data object ServerOfflineDialog : BellenorRoute

    // ---------- Payments and payouts ----------

    @Serializable
    data object PaymentSettings : BellenorRoute

    @Serializable
    data object PaymentHistory : BellenorRoute

    /**
     * Only receiptId is required; isPayoutReceipt is false unless set.
     */
    @Serializable
    data class PaymentReceiptDetail(
        val receiptId: String,
        val isPayoutReceipt: Boolean = false,
    ) : BellenorRoute

    /** Start of the payout account creation flow, opened from outside the Me graph. */
    @Serializable
    data class CreatePayoutAccountFlow(val entrance: String? = null) : BellenorRoute

    /**
     * Each numbered flow step repeats the optional entrance string, so it can be passed on at
     * every step as a route argument.
     */
    @Serializable
    data class CreatePayoutAccountFlow1(val entrance: String? = null) : BellenorRoute

    @Serializable
    data class CreatePayoutAccountFlow2(val entrance: String? = null) : BellenorRoute

    @Serializable
    data class CreatePayoutAccountFlow3(val entrance: String? = null) : BellenorRoute

    @Serializable
    data class CreatePayoutAccountSelectCountry(val selectedCountryCode: String? = null) : BellenorRoute

    /**
     * isCreation and isEdit are two independent required flags; the route itself does not
     * constrain their combination.
     */
    @Serializable
    data class EditPayoutExtraOwner(val isCreation: Boolean, val isEdit: Boolean) : BellenorRoute

    @Serializable
    data class ViewPayoutAccount(val accountId: String) : BellenorRoute

    @Serializable
    data class AddPayoutAccountMissingInfo(val accountId: String) : BellenorRoute

    /**
     * Both values are nullable with no default. payoutSchedule holds the PayoutSchedule value
     * itself, so that type must be serializable for this route to encode.
     */
    @Serializable
    data class SelectPayoutSchedule(
        val accountId: String?,
        val payoutSchedule: PayoutSchedule?,
    ) : BellenorRoute

    @Serializable
    data class ExportPayouts(val accountId: String) : BellenorRoute

    // ---------- Groups ----------

    @Serializable
    data class GroupSettings(val id: String) : BellenorRoute

    /**
     * Only id is required; groupName, subgroupId and subgroupName all default to null.
     */
    @Serializable
    data class ChangeGroupName(
        val id: String,
        val groupName: String? = null,
        val subgroupId: String? = null,
        val subgroupName: String? = null,
    ) : BellenorRoute

    /**
     * desc is nullable but has no default, so a missing description is passed as null.
     */
    @Serializable
    data class ChangeGroupDescription(val id: String, val desc: String?) : BellenorRoute

    @Serializable
    data class ChangeGroupShareContactInfo(val id: String) : BellenorRoute

    /**
     * contactInfoHidden has no default, so the route always carries a value for it.
     */
    @Serializable
    data class ChangeGroupOverallContactInfo(
        val id: String,
        val groupName: String?,
        val contactInfoHidden: Boolean,
    ) : BellenorRoute

    /**
     * groupId is required; subgroupId and groupName are null unless set.
     */
    @Serializable
    data class DeleteGroupConfirmation(
        val groupId: String,
        val subgroupId: String? = null,
        val groupName: String? = null,
    ) : BellenorRoute

    @Serializable
    data class SelectGroupChatAgeLimit(val groupId: String) : BellenorRoute

    @Serializable
    data class GroupDefaultEventVisibility(val groupId: String) : BellenorRoute

    @Serializable
    data class ManageMemberFields(val groupId: String) : BellenorRoute

    /** [fieldType] is the name of a CoreMemberFieldDef.Type. */
    @Serializable
    data class EditCoreMemberField(val groupId: String, val fieldType: String) : BellenorRoute

    /**
     * isAdultGroup must always be given, while fieldId is null by default.
     */
    @Serializable
    data class EditCustomMemberField(
        val groupId: String,
        val isAdultGroup: Boolean,
        val fieldId: String? = null,
    ) : BellenorRoute

    @Serializable
    data class PickContactPerson(val groupId: String) : BellenorRoute

    @Serializable
    data class ViewSubgroups @JvmOverloads constructor(
        val groupId: String,
        val isAddingOnboarding: Boolean = false,
        val entrance: String? = null,
    ) : BellenorRoute

    /**
     * color is a required Int; pickingMembersRequired defaults to false and entrance to null.
     */
    @Serializable
    data class CreateSubgroup(
        val groupId: String,
        val color: Int,
        val pickingMembersRequired: Boolean = false,
        val entrance: String? = null,
    ) : BellenorRoute

    @Serializable
    data class GroupRoleAndPermission(val groupId: String) : BellenorRoute

    @Serializable
    data class EditGroupRole(val roleId: String?, val groupId: String) : BellenorRoute

    /**
     * Three boolean flags, all false by default, so ViewGroupRolePermission(roleId, groupId)
     * carries none of them.
     */
    @Serializable
    data class ViewGroupRolePermission(
        val roleId: String,
        val groupId: String,
        val displayNote: Boolean = false,
        val canManageSettings: Boolean = false,
        val onlyDisplayGranted: Boolean = false,
    ) : BellenorRoute

    @Serializable
    data class ShareGroupLink(val groupId: String, val entrance: String? = null) : BellenorRoute

    @Serializable
    data class GroupPaymentReceipts(val groupId: String) : BellenorRoute

    @Serializable
    data class TipMembersStep1 @JvmOverloads constructor(
        val groupId: String,
        val triggerByUser: Boolean = false,
    ) : BellenorRoute

    /**
     * Both arguments default to an empty string rather than null, so the route can be built with
     * no arguments and its fields are never null.
     */
    @Serializable
    data class TipMembersStep2(val groupId: String = "", val groupName: String = "") : BellenorRoute

    /**
     * Uses the same empty-string defaults as TipMembersStep2.
     */
    @Serializable
    data class TipMembersStep3(val groupId: String = "", val message: String = "") : BellenorRoute

    @Serializable
    data object ViewInvitations : BellenorRoute

    @Serializable
    data object EnterGroupCode : BellenorRoute

    /**
     * Every argument is nullable with a null default; entrance holds the CreateGroupFlow.Entrance
     * value itself.
     */
    @Serializable
    data class SelectGroupActivity(
        val groupId: String? = null,
        val activity: String? = null,
        val entrance: CreateGroupFlow.Entrance? = null,
    ) : BellenorRoute

    /** [selectedAge] is the protocol int of a GroupType. */
    @Serializable
    data class SelectGroupAge @JvmOverloads constructor(
        val groupId: String?,
        val selectedAge: Int?,
        val entrance: CreateGroupFlow.Entrance?,
        val organizationType: OrganizationType? = null,
        val isFromOnboarding: Boolean = false,
    ) : BellenorRoute {
        /** Without a group the screen creates one instead of changing an existing group's age. */
        val isCreatingGroup: Boolean get() = groupId.isNullOrEmpty()
    }

    // ---------- Members, profiles, recipients ----------

    @Serializable
    data class ViewMembershipProfile @JvmOverloads constructor(
        val membershipId: String,
        val isFromMembershipList: Boolean = false,
    ) : BellenorRoute

    /**
     * groupId is nullable but has no default, so callers pass it explicitly.
     */
    @Serializable
    data class ViewGuardianProfile(
        val membershipId: String,
        val guardianId: String,
        val groupId: String?,
    ) : BellenorRoute

    @Serializable
    data class ViewIProfile @JvmOverloads constructor(
        val profileId: String?,
        val groupId: String? = null,
        val displayName: String? = null,
        val photoUri: String? = null,
        val phoneNumber: String? = null,
        val email: String? = null,
        val contactMethod: ContactMethod? = null,
        val isAdhoc: Boolean = false,
    ) : BellenorRoute

    /**
     * Unlike ViewIProfile, profileId here is non-null.
     */
    @Serializable
    data class ViewProfile(val profileId: String, val groupId: String? = null) : BellenorRoute

    @Serializable
    data class GroupsInCommon(val profileGid: String, val profileName: String?) : BellenorRoute

    @Serializable
    data class ViewMemberRequestProfile(val requestId: String) : BellenorRoute

    /**
     * guardianIndex is a plain Int that the route does not check against anything.
     */
    @Serializable
    data class ViewMemberRequestGuardian(val requestId: String, val guardianIndex: Int) : BellenorRoute

    /** Opens MediaSlideActivity; the argument names are its extras. */
    @Serializable
    data class ViewProfileImage(val imageUrl: String, val title: String?) : BellenorRoute

    /**
     * Both filters default to null, so attended has three values: null, true or false.
     */
    @Serializable
    data class BellenorRecipientsDetail(
        val bellenorId: String,
        val responseType: BellenorResponseType? = null,
        val attended: Boolean? = null,
    ) : BellenorRoute

    /**
     * postId and postType are required; optionId and responseType default to null.
     */
    @Serializable
    data class PostRecipientsDetail(
        val postId: String,
        val postType: PostType,
        val optionId: String? = null,
        val responseType: PaymentResponseType? = null,
    ) : BellenorRoute

    /** [visibility] is the name of an EventVisibility. */
    @Serializable
    data class SelectEventVisibility(val visibility: String?) : BellenorRoute

    /**
     * type is nullable without a default, so callers pass null explicitly when there is no
     * CelebrationType.
     */
    @Serializable
    data class Celebration(val type: CelebrationType?) : BellenorRoute

    /**
     * isForwarding is false and profileGroupIds is null by default, so CreateChatStep1() is valid.
     */
    @Serializable
    data class CreateChatStep1(
        val isForwarding: Boolean = false,
        val profileGroupIds: List<String>? = null,
    ) : BellenorRoute

    // ---------- Coaches Corner ----------

    @Serializable
    data class CcOnboarding(val onBoardingType: CcOnboardingType, val cornerId: String) : BellenorRoute

    @Serializable
    data class CcConnectedGroups(val cornerId: String) : BellenorRoute

    /**
     * displayConfetti is false unless set.
     */
    @Serializable
    data class CcDetail(val id: String, val displayConfetti: Boolean = false) : BellenorRoute

    @Serializable
    data class CcSettings(val id: String) : BellenorRoute

    @Serializable
    data class CcChangeContactInfoVisibility(val id: String) : BellenorRoute

    @Serializable
    data class CcChangeClubName(val id: String) : BellenorRoute

    /**
     * tabIndex defaults to 0; the route accepts any Int.
     */
    @Serializable
    data class CcMemberships(val id: String, val tabIndex: Int = 0) : BellenorRoute

    @Serializable
    data class CcViewGroupAdmin(val cornerId: String, val groupId: String) : BellenorRoute

    /**
     * mixpanelEntrance is nullable with no default, so it must be passed, possibly as null; the
     * same holds for the next two routes.
     */
    @Serializable
    data class CcNewMessageTopGroup(val id: String, val mixpanelEntrance: String?) : BellenorRoute

    @Serializable
    data class CcNewMessageSelectGroup(val id: String, val mixpanelEntrance: String?) : BellenorRoute

    /**
     * groupIds is nullable and has no default.
     */
    @Serializable
    data class CcNewMessageSelectPeople(
        val id: String,
        val groupIds: List<String>?,
        val mixpanelEntrance: String?,
    ) : BellenorRoute

    /**
     * The three id lists are optional and null by default. null and an empty list are different
     * values, and equality compares list contents in order.
     */
    @Serializable
    data class CcChatAddPeople(
        val id: String,
        val chatThreadId: String,
        val groupIds: List<String>? = null,
        val disabledIds: List<String>? = null,
        val initialSelectedIds: List<String>? = null,
    ) : BellenorRoute

    // ---------- Onboarding, sign-up, group creation ----------

    @Serializable
    data object GetStarted : BellenorRoute

    @Serializable
    data object OnboardingMethod : BellenorRoute

    @Serializable
    data object Login : BellenorRoute

    /**
     * Every argument is optional: the name, email and password fields are null and
     * registerWithoutPhone is false unless a caller fills them in.
     */
    @Serializable
    data class CreateAccountStep1(
        val entrance: OnBoardingEntrance? = null,
        val firstName: String? = null,
        val lastName: String? = null,
        val email: String? = null,
        val password: String? = null,
        val registerWithoutPhone: Boolean = false,
    ) : BellenorRoute

    /**
     * identifier is required; entrance is optional.
     */
    @Serializable
    data class ValidateCodeToRegister(
        val identifier: String,
        val entrance: OnBoardingEntrance? = null,
    ) : BellenorRoute

    /**
     * As in VerifyTfaToResetPwd, authToken and tfaPhoneNumber are nullable but must be passed;
     * only entrance has a default.
     */
    @Serializable
    data class VerifyTfaToRegister(
        val identifier: String,
        val authToken: String?,
        val tfaPhoneNumber: String?,
        val entrance: OnBoardingEntrance? = null,
    ) : BellenorRoute

    /**
     * Each SetupProfile step takes the same optional OnBoardingEntrance, null by default.
     */
    @Serializable
    data class SetupProfileName(val entrance: OnBoardingEntrance? = null) : BellenorRoute

    @Serializable
    data class SetupProfilePhoto(val entrance: OnBoardingEntrance? = null) : BellenorRoute

    @Serializable
    data class SetupProfileTimeZone(val entrance: OnBoardingEntrance? = null) : BellenorRoute

    /**
     * Takes no entrance, unlike the SetupProfile steps around it.
     */
    @Serializable
    data object SelectTimeZone : BellenorRoute

    @Serializable
    data class SetupProfileBirthDate(val entrance: OnBoardingEntrance? = null) : BellenorRoute

    @Serializable
    data class SelectOrganizationType(val entrance: CreateGroupFlow.Entrance? = null) : BellenorRoute {
        companion object {
            /**
             * A shared instance whose entrance is CreateGroupFlow.Entrance.ONBOARDING. As a data
             * class it equals any other SelectOrganizationType built with that entrance.
             */
            val PREVIEW = SelectOrganizationType(CreateGroupFlow.Entrance.ONBOARDING)
        }
    }

    /**
     * organizationType defaults to OrganizationType.GROUP rather than null, so the route always
     * carries a type.
     */
    @Serializable
    data class InputGroupName(
        val organizationType: OrganizationType = OrganizationType.GROUP,
        val entrance: CreateGroupFlow.Entrance? = null,
        val isFromOnboarding: Boolean = false,
    ) : BellenorRoute

    @Serializable
    data class CreateGroupInputDetail(
        val entrance: CreateGroupFlow.Entrance? = null,
        val isFromOnboarding: Boolean = false,
    ) : BellenorRoute

    /**
     * groupName is required here; entrance is optional.
     */
    @Serializable
    data class CreateGroupAlmostDone(
        val groupName: String,
        val entrance: CreateGroupFlow.Entrance? = null,
    ) : BellenorRoute

    @Serializable
    data object NewGroupsDisabled : BellenorRoute

    /**
     * Both arguments default to null, so AcceptTerms() carries neither.
     */
    @Serializable
    data class AcceptTerms(
        val groupId: String? = null,
        val onboardingResult: OnboardingResult? = null,
    ) : BellenorRoute

    @Serializable
    data object ShareInfoWithEcb : BellenorRoute

    /** Joining a group through its sign-up code. The flow's view model lives in this entry. */
    @Serializable
    data class SignupGroupFlowStart(val groupCode: String?, val entrance: String? = null) : BellenorRoute

    /**
     * All three values are required and non-null, including entrance, which is optional on
     * SignupGroupFlowStart.
     */
    @Serializable
    data class SignupGroupFlowBasicInfo(
        val signupCode: String,
        val entrance: String,
        val isGuardianSignup: Boolean,
    ) : BellenorRoute

    /**
     * forChild has no default, so every caller states it.
     */
    @Serializable
    data class SignupGroupFlowExistingMembers(val forChild: Boolean) : BellenorRoute

    /**
     * index is a required Int that the route does not check.
     */
    @Serializable
    data class SignupGroupFlowBindExistingMember(val index: Int) : BellenorRoute

    @Serializable
    data class SignupGroupFlowExtraInfo(val showContactSections: Boolean) : BellenorRoute

    /**
     * The edit steps without arguments are data objects, so each is a single shared instance that
     * carries no data.
     */
    @Serializable
    data object SignupGroupFlowEditName : BellenorRoute

    @Serializable
    data object SignupGroupFlowEditDateOfBirth : BellenorRoute

    @Serializable
    data object SignupGroupFlowEditAddress : BellenorRoute

    @Serializable
    data object SignupGroupFlowEditChildContact : BellenorRoute

    /**
     * fieldId is required.
     */
    @Serializable
    data class SignupGroupFlowEditCustomField(val fieldId: String) : BellenorRoute

    /**
     * title is nullable and has no default.
     */
    @Serializable
    data class SignupGroupFlowSelectGender(val title: String?) : BellenorRoute

    /**
     * One route serves both country and nationality, with isNationality as a required flag, unlike
     * the separate SelectCountryForResult and SelectNationalityForResult routes.
     */
    @Serializable
    data class SignupGroupFlowSelectCountry(val title: String?, val isNationality: Boolean) : BellenorRoute
}
