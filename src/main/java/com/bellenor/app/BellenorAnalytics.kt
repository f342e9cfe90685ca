/*
 * Turns app events into Firebase Analytics calls through one singleton that is created lazily.
 * Each named method passes a fixed event title and alternating property names and values to
 * trackEvent. trackEvent normalizes every name with toKey and stores each value in a Bundle
 * according to its type. The FirebaseAnalytics instance is fetched when first needed and then
 * cached. Until it can be fetched, events and user properties are dropped rather than queued.
 * initSingular, resumeSingular and stopSingular switch ad storage, ad user data and ad
 * personalization consent together. identify and reset attach and detach the user id.
 */
package com.bellenor.app

import android.content.Context
import android.os.Bundle
import com.bellenor.Runtime
import com.bellenor.model.persist.SingularTrackingPreferences
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.session.Me
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale

/**
 * The app's analytics: every screen, tap and flow step is an event with named properties, sent to
 * Firebase Analytics. The SDK reaches it through sdk.platform.MixpanelImpl.
 */
class BellenorAnalytics private constructor() {

    /**
     * The cached instance. It stays null until firebase() or initSingular manages to obtain one.
     */
    private var firebase: FirebaseAnalytics? = null

    /**
     * Returns the cached instance, or tries to fetch one with the context from Runtime. Before
     * Runtime.initialize, getApplicationContext throws and runCatching turns that into null.
     * Nothing is cached then, so the next call tries again, and callers skip their Firebase call
     * through ?.
     */
    private fun firebase(): FirebaseAnalytics? =
        firebase ?: runCatching { FirebaseAnalytics.getInstance(Runtime.getApplicationContext()) }.getOrNull()?.also { firebase = it }

    /**
     * args are property names and values in turn: "name1", value1, "name2", value2, ...
     */
    fun trackEvent(name: String, vararg args: Any?) {
        // Each event gets a fresh Bundle. An event with no properties is logged with an empty
        // Bundle.
        val params = Bundle()
        // Walks the arguments in pairs: i is the name's index and i + 1 the value's. With six
        // args, i takes 0, 2 and 4. With zero args, the range 0 until -1 is empty. With five args,
        // i takes 0 and 2, and the fifth arg is never read.
        for (i in 0 until args.size - 1 step 2) {
            // Property names go through the same toKey as event names. camelCase loses its case
            // but gains no separators, so isEmailAsPrimary becomes isemailasprimary.
            val key = toKey(args[i].toString())
            // The order of the branches matters. Int and Long are caught before Number, so only
            // other numbers reach putDouble, such as Double, Float, Short or BigDecimal. A Boolean
            // is stored as the text true or false. An enum sends its lowercased name, so a
            // constant CLUB becomes club. Anything else, lists included, is sent as its toString
            // cut to 100 characters.
            when (val value = args[i + 1]) {
                // A null value writes nothing: the name is left out of the event rather than
                // stored with a null.
                null -> {}
                is Boolean -> params.putString(key, value.toString())
                is Int -> params.putLong(key, value.toLong())
                is Long -> params.putLong(key, value)
                is Number -> params.putDouble(key, value.toDouble())
                is Enum<*> -> params.putString(key, value.name.lowercase(Locale.ROOT))
                else -> params.putString(key, value.toString().take(MAX_VALUE_LENGTH))
            }
        }
        // The title is normalized as well, so Created group complete is logged as
        // created_group_complete. With no Firebase instance, the event is lost.
        firebase()?.logEvent(toKey(name), params)
    }

    fun setUserProperty(name: String, value: Any?) {
        // The value is sent as its toString. A null is passed on as null, which makes Firebase
        // clear that user property.
        firebase()?.setUserProperty(toKey(name), value?.toString())
    }

    /**
     * Ties the events from now on to the signed-in profile; newUser when it was just registered.
     */
    fun identify(newUser: Boolean) {
        // Reads Me.profileId at call time, so the id attached is the one current when identify
        // runs.
        firebase()?.setUserId(Me.profileId)
        // The sign_up event is logged after the user id is set, so Firebase ties it to that id.
        if (newUser) trackEvent("Sign up")
    }

    /**
     * On log-out: the events from now on belong to no profile.
     */
    fun reset() {
        // The user id is cleared first. resetAnalyticsData then clears the analytics data Firebase
        // holds for this app instance. Each line fetches the instance through firebase() on its
        // own.
        firebase()?.setUserId(null)
        firebase()?.resetAnalyticsData()
    }

    /**
     * Events are sent in batches by Firebase itself; nothing is held back here.
     */
    fun flush() {}

    /**
     * Attribution (ad tracking) runs only with the user's consent, which is asked once per profile.
     */
    fun initSingular(context: Context) {
        // Uses the context passed in rather than the one from Runtime, so this also works before
        // Runtime.initialize. An instance already cached is kept. A failed fetch leaves the field
        // null for firebase() to retry later.
        firebase = firebase ?: runCatching { FirebaseAnalytics.getInstance(context) }.getOrNull()
        // The starting consent is the choice stored in
        // SingularTrackingPreferences.isAllowTracking.
        setTrackingConsent(SingularTrackingPreferences.isAllowTracking)
    }

    /**
     * Grants all three ad consent types at once.
     */
    fun resumeSingular() = setTrackingConsent(true)

    /**
     * Denies all three ad consent types. trackEvent is not gated by consent, so events keep being
     * logged.
     */
    fun stopSingular() = setTrackingConsent(false)

    private fun setTrackingConsent(allowed: Boolean) {
        // One status is applied to all three types, so this class never sets them to different
        // values.
        val status = if (allowed) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED
        firebase()?.setConsent(
            mapOf(
                FirebaseAnalytics.ConsentType.AD_STORAGE to status,
                FirebaseAnalytics.ConsentType.AD_USER_DATA to status,
                FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to status,
            )
        )
    }

    /**
     * Records the choice only as an event. Consent itself changes only through setTrackingConsent.
     */
    fun requestTracking(allowed: Boolean) = trackEvent("Request tracking", "allowed", allowed)

    /**
     * Also records only an event, whose name becomes toggle_tracking, with allowed sent as the
     * text true or false.
     */
    fun toggleTracking(allowed: Boolean) = trackEvent("Toggle tracking", "allowed", allowed)

    /**
     * The value goes through setUserProperty's toString, not through trackEvent's enum branch, so
     * an enum is not lowercased here.
     */
    fun setGender(gender: Any?) = setUserProperty("Gender", gender)

    /**
     * Each branch is an exclusive upper bound, checked from the top. For example, 12 gives 0-12,
     * 13 and 17 give 13-17, 18 gives 18-24, 54 gives 45-54, and 55 or more gives 55+. The property
     * name becomes age_range.
     */
    fun setAgeRange(age: Int) = setUserProperty(
        "Age range",
        when {
            // Zero or a negative age sends null, which clears the property instead of putting the
            // user in a bucket.
            age <= 0 -> null
            age < 13 -> "0-12"
            age < 18 -> "13-17"
            age < 25 -> "18-24"
            age < 35 -> "25-34"
            age < 45 -> "35-44"
            age < 55 -> "45-54"
            else -> "55+"
        }
    )

    fun setClubConnection() = ClubConnectionUpdate(this).update()

    /**
     * A user property rather than an event. Its name becomes payment_request_cta_in_payment_tab,
     * which is 34 characters and so fits the limit. The Boolean is stored as its text.
     */
    fun setPaymentRequestCTAExperimentProperty(enabled: Boolean) = setUserProperty("Payment request CTA in payment tab", enabled)

    /**
     * subgroup: the subgroup just created in an existing group.
     */
    fun trackCreatedGroupComplete(entrance: Any?, subgroup: Any?) = trackEvent("Created group complete", "entrance", entrance, "subgroup", subgroup != null)

    /**
     * From here on, each method sends one fixed title with its arguments paired to property names
     * in the order written. Any nullable argument that is null drops out of the event.
     */
    fun adConsentUpdated(personalizedData: Any?) = trackEvent("Ad consent updated", "personalizedData", personalizedData)
    fun addGuardianInitiated() = trackEvent("Add guardian initiated")
    fun addMemberInitiated() = trackEvent("Add member initiated")
    /**
     * target and reaction are nullable Strings. Either one being null removes only that property,
     * and the event is still sent.
     */
    fun addReaction(target: String?, reaction: String?) = trackEvent("Add reaction", "target", target, "reaction", reaction)
    fun addTeamShirtColor() = trackEvent("Add team shirt color")
    /**
     * All three flags are stored as the text true or false, not as numbers.
     */
    fun addedGuardian(contactPickerUsed: Boolean, hasPhoneNumber: Boolean, hasEmail: Boolean) = trackEvent("Added guardian", "contactPickerUsed", contactPickerUsed, "hasPhoneNumber", hasPhoneNumber, "hasEmail", hasEmail)
    fun addedMember(contactPickerUsed: Boolean, hasPhoneNumber: Boolean, hasEmail: Boolean, entrance: String?, role: String?) = trackEvent("Added member", "contactPickerUsed", contactPickerUsed, "hasPhoneNumber", hasPhoneNumber, "hasEmail", hasEmail, "entrance", entrance, "role", role)
    fun cancelAddMember() = trackEvent("Cancel add member")
    fun ccThreadCreationCompleted(cornerId: String?, isEverybody: Boolean, entrance: String?) = trackEvent("Cc thread creation completed", "cornerId", cornerId, "isEverybody", isEverybody, "entrance", entrance)
    fun ccThreadCreationInitiated(cornerId: String?, entrance: String?) = trackEvent("Cc thread creation initiated", "cornerId", cornerId, "entrance", entrance)
    /**
     * groupActivity is Any?. An enum arrives as its lowercased name, and any other object arrives
     * as its toString, up to 100 characters.
     */
    fun changeEventType(isMatch: Boolean, groupActivity: Any?) = trackEvent("Change event type", "isMatch", isMatch, "groupActivity", groupActivity)
    /**
     * After toKey this title is over 40 characters and is cut to
     * close_alert_cancel_adding_membership_inv. The not-now variant below becomes
     * close_alert_cancel_adding_membership_not, so the two names still differ.
     */
    fun closeAlertCancelAddingMembershipInvite(isAdmin: Boolean) = trackEvent("Close alert cancel adding membership invite", "isAdmin", isAdmin)
    fun closeAlertCancelAddingMembershipNotNow(isAdmin: Boolean) = trackEvent("Close alert cancel adding membership not now", "isAdmin", isAdmin)
    /**
     * Both counts are Ints and are stored with putLong.
     */
    fun cornerCreated(cornerId: String?, otherGroupsCount: Int, myGroupsCount: Int) = trackEvent("Corner created", "cornerId", cornerId, "otherGroupsCount", otherGroupsCount, "myGroupsCount", myGroupsCount)
    fun cornerCreationInitiated(cornerId: String?) = trackEvent("Corner creation initiated", "cornerId", cornerId)
    /**
     * The properties are cornerid, type, mygroupscount and othergroupscount, in that order. Both
     * counts are stored as longs.
     */
    fun cornerGroupSelectionCompleted(cornerId: String?, type: Any?, myGroupsCount: Int, otherGroupsCount: Int) = trackEvent("Corner group selection completed", "cornerId", cornerId, "type", type, "myGroupsCount", myGroupsCount, "otherGroupsCount", otherGroupsCount)
    fun cornerJoinInitiated(cornerId: String?, type: Any?) = trackEvent("Corner join initiated", "cornerId", cornerId, "type", type)
    fun cornerPreviewViewed(cornerId: String?, type: Any?) = trackEvent("Corner preview viewed", "cornerId", cornerId, "type", type)
    fun cornerSetClubNameCompleted(cornerId: String?, nameChanged: Boolean) = trackEvent("Corner set club name completed", "cornerId", cornerId, "nameChanged", nameChanged)
    fun createEventFromEmptyState(entrance: String?) = trackEvent("Create event from empty state", "entrance", entrance)
    /**
     * The organization type is sent under spaceType, as group or club_community. A null type
     * leaves that property out.
     */
    fun createGroupFlowDismissed(organizationType: OrganizationType?, entrance: Any?, screen: String?) = trackEvent("Create group flow dismissed", "spaceType", organizationType.toSpaceTypeString(), "entrance", entrance, "screen", screen)
    fun createMatchConfirmation(hasRecipient: Boolean) = trackEvent("Create match confirmation", "hasRecipient", hasRecipient)
    fun createNewMatchEvent(matchType: Any?) = trackEvent("Create new match event", "matchType", matchType)
    fun createdFRC() = trackEvent("Created FRC")
    fun createdGroup(isOnboarding: Boolean) = trackEvent("Created group", "isOnboarding", isOnboarding)
    /**
     * count is stored as a long but hasMultiple as text, so the two carry different types in the
     * same event.
     */
    fun createdSubgroup(entrance: Any?, count: Int, hasMultiple: Boolean) = trackEvent("Created subgroup", "entrance", entrance, "count", count, "hasMultiple", hasMultiple)
    fun customiseNotificationSettings(isMainGroup: Boolean) = trackEvent("Customise notification settings", "isMainGroup", isMainGroup)
    fun dismissAddSubgroupOnboardingWidget(entrance: Any?) = trackEvent("Dismiss add subgroup onboarding widget", "entrance", entrance)
    fun dismissDiscoverBanner(bannerType: String?) = trackEvent("Dismiss discover banner", "bannerType", bannerType)
    fun dismissLeaveGroup(requiresAdminApproval: Boolean, isClubConnected: Boolean) = trackEvent("Dismiss leave group", "requiresAdminApproval", requiresAdminApproval, "isClubConnected", isClubConnected)
    /**
     * This overload and the next share one title. The events they produce differ only in which
     * properties they carry: adUnit here, zone, banner, ad and advertiser in the other.
     */
    fun eligibelBrandPartnershipAd(adUnit: Any?) = trackEvent("Eligibel brand partnership ad", "adUnit", adUnit)
    fun eligibelBrandPartnershipAd(zoneId: Any?, bannerId: Any?, adId: Any?, advertiserName: Any?) = trackEvent("Eligibel brand partnership ad", "zoneId", zoneId, "bannerId", bannerId, "adId", adId, "advertiserName", advertiserName)
    fun enabledSupportOnBonusGroup() = trackEvent("Enabled support on bonus group")
    fun enterAddPayoutMethodAccountDetails(entrance: Any?) = trackEvent("Enter add payout method account details", "entrance", entrance)
    fun enterAddPayoutMethodAccountType(entrance: Any?) = trackEvent("Enter add payout method account type", "entrance", entrance)
    fun enterAddPayoutMethodPayoutAccount(entrance: Any?) = trackEvent("Enter add payout method payout account", "entrance", entrance)
    fun enterClubMemberships() = trackEvent("Enter club memberships")
    /**
     * target is a String kept up to 100 characters. hasComments and scrolledToEnd arrive as the
     * text true or false.
     */
    fun enterComments(groupActivity: Any?, hasComments: Boolean, target: String?, scrolledToEnd: Boolean) = trackEvent("Enter comments", "groupActivity", groupActivity, "hasComments", hasComments, "target", target, "scrolledToEnd", scrolledToEnd)
    fun enterCreateEventDetails(isAvailabilityRequest: Boolean, isRepeating: Boolean, groupActivity: Any?, entrance: String?) = trackEvent("Enter create event details", "isAvailabilityRequest", isAvailabilityRequest, "isRepeating", isRepeating, "groupActivity", groupActivity, "entrance", entrance)
    fun enterCreateLineup(groupActivity: Any?) = trackEvent("Enter create lineup", "groupActivity", groupActivity)
    fun enterCreatePaymentRequest(entrance: Any?) = trackEvent("Enter create payment request", "entrance", entrance)
    fun enterEditLineup(groupActivity: Any?) = trackEvent("Enter edit lineup", "groupActivity", groupActivity)
    fun enterFundraisingTab(hasCampaigns: Boolean) = trackEvent("Enter fundraising tab", "hasCampaigns", hasCampaigns)
    @JvmOverloads
    fun enterGroupAdministratorTab(entrance: Any? = null) = trackEvent("Enter group administrator tab", "entrance", entrance)
    fun enterGroupEvents(groupActivity: Any?) = trackEvent("Enter group events", "groupActivity", groupActivity)
    fun enterGroupMembers(groupActivity: Any?) = trackEvent("Enter group members", "groupActivity", groupActivity)
    @JvmOverloads
    fun enterGroupMembersTab(entrance: Any? = null) = trackEvent("Enter group members tab", "entrance", entrance)
    fun enterGroupMemberships() = trackEvent("Enter group memberships")
    fun enterGroupPosts(groupActivity: Any?) = trackEvent("Enter group posts", "groupActivity", groupActivity)
    fun enterGroupSignUpEnterCode() = trackEvent("Enter group sign up enter code")
    fun enterGroupSignUpRequestMembership(entrance: Any?) = trackEvent("Enter group sign up request membership", "entrance", entrance)
    fun enterGroupsTab(hasGroups: Boolean) = trackEvent("Enter groups tab", "hasGroups", hasGroups)
    fun enterHomeEventsTab() = trackEvent("Enter home events tab")
    fun enterHomePostsTab() = trackEvent("Enter home posts tab")
    fun enterHomeTab(hasEvents: Boolean) = trackEvent("Enter home tab", "hasEvents", hasEvents)
    fun enterImportMembersFromExcel() = trackEvent("Enter import members from excel")
    fun enterLineup(groupActivity: Any?) = trackEvent("Enter lineup", "groupActivity", groupActivity)
    fun enterMessagesTab(hasConversations: Boolean) = trackEvent("Enter messages tab", "hasConversations", hasConversations)
    fun enterPaymentsTab(hasPayments: Boolean) = trackEvent("Enter payments tab", "hasPayments", hasPayments)
    fun enterPostDetails() = trackEvent("Enter post details")
    fun enterProfile() = trackEvent("Enter profile")
    fun enterPushNotifications(entrance: String?) = trackEvent("Enter push notifications", "entrance", entrance)
    fun enterRegistrationFee(entrance: String?) = trackEvent("Enter registration fee", "entrance", entrance)
    fun enterSelectGroup(entrance: String?) = trackEvent("Enter select group", "entrance", entrance)
    fun enterSetPaymentRequestBasePrice() = trackEvent("Enter set payment request base price")
    fun enterShareGroupLink(entrance: Any?) = trackEvent("Enter share group link", "entrance", entrance)
    fun enterUnansweredEvents() = trackEvent("Enter unanswered events")
    fun enterVerifyPhoneNumber(fromGroup: Boolean) = trackEvent("Enter verify phone number", "fromGroup", fromGroup)
    fun enteredAppFromCampaignUrl(campaign: String?) = trackEvent("Entered app from campaign url", "campaign", campaign)
    fun enteredAppFromDeepLink(target: String?) = trackEvent("Entered app from deep link", "target", target)
    fun enteredChat(isNew: Boolean, entrance: String?) = trackEvent("Entered chat", "isNew", isNew, "entrance", entrance)
    fun exportMatchResults() = trackEvent("Export match results")
    /**
     * The vararg is turned into a List, which reaches trackEvent's toString branch. No campaigns
     * sends the text [], and a long list is cut at 100 characters.
     */
    fun frcSellerActivation(splashShown: Boolean, widgetShown: Boolean, splashCampaign: Any?, vararg campaigns: Any?) = trackEvent("Frc seller activation", "splashShown", splashShown, "widgetShown", widgetShown, "splashCampaign", splashCampaign, "campaigns", campaigns.toList())
    fun frcWidgetPresented() = trackEvent("Frc widget presented")
    fun groupWidgetPresented() = trackEvent("Group widget presented")
    fun launchedClient() = trackEvent("Launched client")
    fun membershipRequestSent() = trackEvent("Membership request sent")
    /**
     * Uses the same spaceType mapping as the dismissed event, so a club shows up as club_community
     * in both.
     */
    fun nameYourClubOrGroupScreenNextTapped(organizationType: OrganizationType?, entrance: Any?) = trackEvent("Name your club or group screen next tapped", "spaceType", organizationType.toSpaceTypeString(), "entrance", entrance)
    fun nameYourClubOrGroupScreenViewed(organizationType: OrganizationType?, entrance: Any?) = trackEvent("Name your club or group screen viewed", "spaceType", organizationType.toSpaceTypeString(), "entrance", entrance)
    fun newPayoutMethodSaved(entrance: Any?, payoutAccountSkipped: Boolean) = trackEvent("New payout method saved", "entrance", entrance, "payoutAccountSkipped", payoutAccountSkipped)
    /**
     * toKey gives on_boarding_create_group_pressed_enable_ here. The 40-character cut falls just
     * after an underscore, and that underscore stays because trim runs before the cut.
     */
    fun onBoardingCreateGroupPressedEnableCashback() = trackEvent("On boarding create group pressed enable cashback")
    @JvmOverloads
    fun onBoardingExistingUser(entrance: Any?, isEmailAsPrimary: Boolean = false) = trackEvent("On boarding existing user", "entrance", entrance, "isEmailAsPrimary", isEmailAsPrimary)
    fun onBoardingGotPhotoFromFacebook(entrance: Any?) = trackEvent("On boarding got photo from facebook", "entrance", entrance)
    fun onBoardingPressedGetInfoFromFacebook(entrance: Any?) = trackEvent("On boarding pressed get info from facebook", "entrance", entrance)
    fun onBoardingShowCreateGroupAlmostDone() = trackEvent("On boarding show create group almost done")
    fun onBoardingShowCreateGroupChooseActivity() = trackEvent("On boarding show create group choose activity")
    fun onBoardingShowCreateGroupChooseAgeGroup() = trackEvent("On boarding show create group choose age group")
    fun onBoardingShowCreateGroupEnableCashback() = trackEvent("On boarding show create group enable cashback")
    fun onBoardingShowCreateGroupGroupDesc() = trackEvent("On boarding show create group group desc")
    fun onBoardingShowCreateGroupGroupDetail() = trackEvent("On boarding show create group group detail")
    /**
     * Twelve properties. amount is Any?, so an Int or Long goes to putLong, any other Number to
     * putDouble, and a String stays text.
     */
    fun paymentCompleted(behalfOfId: String?, groupId: String?, targetId: String?, paymentType: String?, groupType: String?, groupActivity: Any?, entryPoint: Any?, paymentId: String?, outcome: String?, provider: String?, errorKey: String?, amount: Any?) = trackEvent("Payment completed", "behalfOfId", behalfOfId, "groupId", groupId, "targetId", targetId, "paymentType", paymentType, "groupType", groupType, "groupActivity", groupActivity, "entryPoint", entryPoint, "paymentId", paymentId, "outcome", outcome, "provider", provider, "errorKey", errorKey, "amount", amount)
    fun paymentCompletedViaWidget() = trackEvent("Payment completed via widget")
    fun paymentInitiated(behalfOfId: String?, groupId: String?, targetId: String?, paymentType: String?, groupType: String?, groupActivity: Any?, entryPoint: Any?) = trackEvent("Payment initiated", "behalfOfId", behalfOfId, "groupId", groupId, "targetId", targetId, "paymentType", paymentType, "groupType", groupType, "groupActivity", groupActivity, "entryPoint", entryPoint)
    fun paymentRequestSaved(entrance: Any?) = trackEvent("Payment request saved", "entrance", entrance)
    fun paymentWidgetPresented() = trackEvent("Payment widget presented")
    fun payoutAccountInitiated(entrance: Any?) = trackEvent("Payout account initiated", "entrance", entrance)
    fun phoneNumberVerified(fromGroup: Boolean) = trackEvent("Phone number verified", "fromGroup", fromGroup)
    fun preventShowAlertDueToLackOfGroupLinkPermission() = trackEvent("Prevent show alert due to lack of group link permission")
    fun pressAddAdministrator() = trackEvent("Press add administrator")
    fun pressCopyGroupCode() = trackEvent("Press copy group code")
    fun pressCopyGroupLinkWithCode() = trackEvent("Press copy group link with code")
    fun pressCreateGroupEnableCashback(isEmailAsPrimary: Boolean, entrance: Any?) = trackEvent("Press create group enable cashback", "isEmailAsPrimary", isEmailAsPrimary, "entrance", entrance)
    fun pressCreatePlayerOfTheMatch() = trackEvent("Press create player of the match")
    /**
     * toKey lowercases CTA, giving press_group_cross_sell_banner_cta.
     */
    fun pressGroupCrossSellBannerCTA(version: String?) = trackEvent("Press group cross sell banner CTA", "version", version)
    fun pressGroupUpSellBannerButtonCTA(version: String?, button: String?, url: String?) = trackEvent("Press group up sell banner button CTA", "version", version, "button", button, "url", url)
    fun pressItemInCreateSheet(entrance: String?, item: String?) = trackEvent("Press item in create sheet", "entrance", entrance, "item", item)
    fun pressPreviewGroupLink(entrance: Any?) = trackEvent("Press preview group link", "entrance", entrance)
    fun pressPublishPoll(pollType: Any?, isVoteForMatchPlayer: Boolean) = trackEvent("Press publish poll", "pollType", pollType, "isVoteForMatchPlayer", isVoteForMatchPlayer)
    @JvmOverloads
    fun pressRecommendBellenor(entrance: String?, fromMenu: Boolean, fromCoachesCorner: Boolean = false) = trackEvent("Press recommend bellenor", "entrance", entrance, "fromMenu", fromMenu, "fromCoachesCorner", fromCoachesCorner)
    fun pressReviewWhenOtherMemberHasInvited() = trackEvent("Press review when other member has invited")
    fun pressSelectFromGuardians() = trackEvent("Press select from guardians")
    fun pressSelectFromMembers() = trackEvent("Press select from members")
    fun pressShareGroupCodeViaLink(targetSurface: String?) = trackEvent("Press share group code via link", "targetSurface", targetSurface)
    fun pressShareMatchResult(bellenor: Any?, entrance: Any?) = trackEvent("Press share match result", "bellenor", bellenor, "entrance", entrance)
    fun pressWeatherForecastInfoButton() = trackEvent("Press weather forecast info button")
    fun pressedAd(adId: String?) = trackEvent("Pressed ad", "adId", adId)
    fun pressedAddEventGroupIntro(type: String?, groupId: String?) = trackEvent("Pressed add event group intro", "type", type, "groupId", groupId)
    fun pressedAddMembersGroupIntro(type: String?, groupId: String?) = trackEvent("Pressed add members group intro", "type", type, "groupId", groupId)
    fun pressedBonusGetStartedPromotion() = trackEvent("Pressed bonus get started promotion")
    fun pressedChatFromEvent(separate: Boolean) = trackEvent("Pressed chat from event", "separate", separate)
    fun pressedContinueWithEmail() = trackEvent("Pressed continue with email")
    fun pressedPlayIncrementalIntroVideo(intro: String?) = trackEvent("Pressed play incremental intro video", "intro", intro)
    fun pressedResendCode() = trackEvent("Pressed resend code")
    fun pressedResendCodeConfirmation() = trackEvent("Pressed resend code confirmation")
    fun pressedSelectGroupsAndActivateCashback(entrance: String?) = trackEvent("Pressed select groups and activate cashback", "entrance", entrance)
    /**
     * promotionId and effect are Any?, so the Bundle type of each depends on what the caller
     * passes. title and button are sent as text cut to 100 characters.
     */
    fun promotionButtonClick(promotionId: Any?, title: String?, button: String?, effect: Any?) = trackEvent("Promotion button click", "promotionId", promotionId, "title", title, "button", button, "effect", effect)
    fun promotionExposure(promotionId: Any?, title: String?) = trackEvent("Promotion exposure", "promotionId", promotionId, "title", title)
    fun publishCommentInEvent(isHost: Boolean, replyTo: String?, isEvent: Boolean) = trackEvent("Publish comment in event", "isHost", isHost, "replyTo", replyTo, "isEvent", isEvent)
    /**
     * The parameters list is sent as its toString under the name parameters, cut to 100
     * characters.
     */
    fun requestBrandPartnershipAd(adUnit: Any?, parameters: List<Any?>) = trackEvent("Request brand partnership ad", "adUnit", adUnit, "parameters", parameters)
    fun responseIfGuideIsHelpful(helpful: Boolean) = trackEvent("Response if guide is helpful", "helpful", helpful)
    /**
     * teamSize is a Number, so its type in the event follows the caller: an Int is stored with
     * putLong, and a Double or Float with putDouble. numberOfSubs is always stored as a long.
     */
    fun saveLineup(activity: Any?, teamSize: Number, formationName: String?, visibility: Any?, numberOfSubs: Int, isCreatingEvent: Boolean) = trackEvent("Save lineup", "activity", activity, "teamSize", teamSize, "formationName", formationName, "visibility", visibility, "numberOfSubs", numberOfSubs, "isCreatingEvent", isCreatingEvent)
    fun selectLineupFormation(group: Any?, teamSize: Number, formationName: String?, isCreatingEvent: Boolean) = trackEvent("Select lineup formation", "group", group, "teamSize", teamSize, "formationName", formationName, "isCreatingEvent", isCreatingEvent)
    fun selectLineupPlayer(activity: Any?, teamSize: Number, formationName: String?, isCreatingEvent: Boolean) = trackEvent("Select lineup player", "activity", activity, "teamSize", teamSize, "formationName", formationName, "isCreatingEvent", isCreatingEvent)
    fun selectLineupSubstitute(activity: Any?, teamSize: Number, formationName: String?, isCreatingEvent: Boolean) = trackEvent("Select lineup substitute", "activity", activity, "teamSize", teamSize, "formationName", formationName, "isCreatingEvent", isCreatingEvent)
    fun selectLineupTeamSize(group: Any?, teamSize: Number, isCreatingEvent: Boolean) = trackEvent("Select lineup team size", "group", group, "teamSize", teamSize, "isCreatingEvent", isCreatingEvent)
    fun selectMessagesFilter(filter: String?) = trackEvent("Select messages filter", "filter", filter)
    fun selectMessagesRecipient(isMine: Boolean) = trackEvent("Select messages recipient", "isMine", isMine)
    fun selectTab(tab: String?) = trackEvent("Select tab", "tab", tab)
    fun sendMatchConfirmation() = trackEvent("Send match confirmation")
    fun sendPaymentFromEvent() = trackEvent("Send payment from event")
    fun sentBonusAdminsTip(count: Int) = trackEvent("Sent bonus admins tip", "count", count)
    fun sentBonusMembersTip(count: Int) = trackEvent("Sent bonus members tip", "count", count)
    fun setRegistrationFee() = trackEvent("Set registration fee")
    fun setPaymentRequestBasePrice(payerPaysFee: Boolean) = trackEvent("Set payment request base price", "payerPaysFee", payerPaysFee)
    fun shareInfoWithEcb(share: Boolean) = trackEvent("Share info with ecb", "share", share)
    fun showAlertCancelAddingMembership(isAdmin: Boolean) = trackEvent("Show alert cancel adding membership", "isAdmin", isAdmin)
    fun showAlertNeedEmailToContinue(isGuardian: Boolean) = trackEvent("Show alert need email to continue", "isGuardian", isGuardian)
    fun showAppIntro() = trackEvent("Show app intro")
    @JvmOverloads
    fun showCreateAccount(entrance: Any?, isEmailAsPrimary: Boolean = false) = trackEvent("Show create account", "entrance", entrance, "isEmailAsPrimary", isEmailAsPrimary)
    fun showCreateGroupAlmostDone(entrance: Any?) = trackEvent("Show create group almost done", "entrance", entrance)
    /**
     * Uses the same title as the one-argument overload above. This one adds isemailasprimary
     * before entrance.
     */
    fun showCreateGroupAlmostDone(isEmailAsPrimary: Boolean, entrance: Any?) = trackEvent("Show create group almost done", "isEmailAsPrimary", isEmailAsPrimary, "entrance", entrance)
    fun showCreateGroupChooseActivity(isEmailAsPrimary: Boolean, entrance: Any?) = trackEvent("Show create group choose activity", "isEmailAsPrimary", isEmailAsPrimary, "entrance", entrance)
    /**
     * Two overloads share this title. One sends entrance and spaceType, the other isemailasprimary
     * and entrance.
     */
    fun showCreateGroupChooseAgeGroup(entrance: Any?, organizationType: OrganizationType?) = trackEvent("Show create group choose age group", "entrance", entrance, "spaceType", organizationType.toSpaceTypeString())
    fun showCreateGroupChooseAgeGroup(isEmailAsPrimary: Boolean, entrance: Any?) = trackEvent("Show create group choose age group", "isEmailAsPrimary", isEmailAsPrimary, "entrance", entrance)
    fun showCreateGroupEnableCashback(isEmailAsPrimary: Boolean, entrance: Any?) = trackEvent("Show create group enable cashback", "isEmailAsPrimary", isEmailAsPrimary, "entrance", entrance)
    fun showCreateGroupGroupDesc(isEmailAsPrimary: Boolean, entrance: Any?) = trackEvent("Show create group group desc", "isEmailAsPrimary", isEmailAsPrimary, "entrance", entrance)
    fun showCreateGroupGroupDetail(isEmailAsPrimary: Boolean, entrance: Any?) = trackEvent("Show create group group detail", "isEmailAsPrimary", isEmailAsPrimary, "entrance", entrance)
    fun showCreateGroupGroupSummary(entrance: Any?) = trackEvent("Show create group group summary", "entrance", entrance)
    @JvmOverloads
    fun showEnterName(entrance: Any?, isEmailAsPrimary: Boolean = false) = trackEvent("Show enter name", "entrance", entrance, "isEmailAsPrimary", isEmailAsPrimary)
    @JvmOverloads
    fun showEnterVerificationCode(entrance: Any?, byPhone: Boolean, isEmailAsPrimary: Boolean = false) = trackEvent("Show enter verification code", "entrance", entrance, "byPhone", byPhone, "isEmailAsPrimary", isEmailAsPrimary)
    @JvmOverloads
    fun showGetStart(version: String? = null) = trackEvent("Show get start", "version", version)
    fun showGroupCrossSellBanner(version: String?) = trackEvent("Show group cross sell banner", "version", version)
    fun showGroupUpSellBanner(version: String?, buttons: Any?, urls: Any?) = trackEvent("Show group up sell banner", "version", version, "buttons", buttons, "urls", urls)
    /**
     * recipientsCount is stored as a long. status, being Any?, is typed by trackEvent.
     */
    fun showMatchConfirmation(status: Any?, recipientsCount: Int) = trackEvent("Show match confirmation", "status", status, "recipientsCount", recipientsCount)
    fun showRateBellenorPrompt(trigger: Any?) = trackEvent("Show rate bellenor prompt", "trigger", trigger)
    @JvmOverloads
    fun showSetBirthDay(entrance: Any?, isEmailAsPrimary: Boolean = false) = trackEvent("Show set birth day", "entrance", entrance, "isEmailAsPrimary", isEmailAsPrimary)
    @JvmOverloads
    fun showSetProfilePicture(entrance: Any?, isEmailAsPrimary: Boolean = false) = trackEvent("Show set profile picture", "entrance", entrance, "isEmailAsPrimary", isEmailAsPrimary)
    @JvmOverloads
    fun showSetTimeZone(entrance: Any?, isEmailAsPrimary: Boolean = false) = trackEvent("Show set time zone", "entrance", entrance, "isEmailAsPrimary", isEmailAsPrimary)
    fun showShareInfoWithEcb() = trackEvent("Show share info with ecb")
    fun showSplashScreen() = trackEvent("Show splash screen")
    fun showTrackingPrompt() = trackEvent("Show tracking prompt")
    fun showedActivateCashbackInGroupCampaign() = trackEvent("Showed activate cashback in group campaign")
    fun showedAddMultipleCashbackCards() = trackEvent("Showed add multiple cashback cards")
    fun showedBonusGroupPage() = trackEvent("Showed bonus group page")
    fun showedBonusPartnerPage(partnerName: String?) = trackEvent("Showed bonus partner page", "partnerName", partnerName)
    fun showedBonusReceipts() = trackEvent("Showed bonus receipts")
    fun showedCreateFRC(entrance: String?, isGroupFundraisers: Boolean) = trackEvent("Showed create FRC", "entrance", entrance, "isGroupFundraisers", isGroupFundraisers)
    fun showedCreateGroup() = trackEvent("Showed create group")
    fun showedCreatePoll(pollType: Any?, isVoteForMatchPlayer: Boolean) = trackEvent("Showed create poll", "pollType", pollType, "isVoteForMatchPlayer", isVoteForMatchPlayer)
    fun showedCreatePost() = trackEvent("Showed create post")
    fun showedEditAvailabilityRequest() = trackEvent("Showed edit availability request")
    fun showedEditBellenor(isMatch: Boolean, hasStarted: Boolean) = trackEvent("Showed edit bellenor", "isMatch", isMatch, "hasStarted", hasStarted)
    fun showedEditPaymentRequest() = trackEvent("Showed edit payment request")
    fun showedEditPoll() = trackEvent("Showed edit poll")
    fun showedEditPost() = trackEvent("Showed edit post")
    fun showedFrcArticle(articleId: String?, title: String?) = trackEvent("Showed frc article", "articleId", articleId, "title", title)
    fun showedGroup() = trackEvent("Showed group")
    fun showedIncrementalIntro(intro: String?) = trackEvent("Showed incremental intro", "intro", intro)
    fun showedJoinCashback(entrance: String?) = trackEvent("Showed join cashback", "entrance", entrance)
    fun showedPickCashbackGroup() = trackEvent("Showed pick cashback group")
    fun showedPushNotificationSwipe(type: Any?) = trackEvent("Showed push notification swipe", "type", type)
    fun showedSelectPlayersForThePoll() = trackEvent("Showed select players for the poll")
    fun skipCreateSubgroupStepOnboardingWidget(entrance: Any?) = trackEvent("Skip create subgroup step onboarding widget", "entrance", entrance)
    /**
     * Carries only entrance. The selected event below adds spaceType, which is omitted when no
     * type is given.
     */
    fun spaceTypeScreenViewed(entrance: Any?) = trackEvent("Space type screen viewed", "entrance", entrance)
    fun spaceTypeSelected(entrance: Any?, organizationType: OrganizationType?) = trackEvent("Space type selected", "entrance", entrance, "spaceType", organizationType.toSpaceTypeString())
    /**
     * maxDelayTime keeps the caller's number type: a Long goes through putLong, a Double through
     * putDouble.
     */
    fun splashAdvertTimeout(maxDelayTime: Number) = trackEvent("Splash advert timeout", "maxDelayTime", maxDelayTime)
    fun startMatchConfirmation(entrance: String?, isNew: Boolean) = trackEvent("Start match confirmation", "entrance", entrance, "isNew", isNew)
    fun tapBrandPartnershipAd(adUnit: Any?) = trackEvent("Tap brand partnership ad", "adUnit", adUnit)
    /**
     * Three overloads share the name tap_brand_partnership_ad, and each sends a different set of
     * properties.
     */
    fun tapBrandPartnershipAd(adUnit: Any?, deeplink: Any?) = trackEvent("Tap brand partnership ad", "adUnit", adUnit, "deeplink", deeplink)
    fun tapBrandPartnershipAd(zoneId: Any?, bannerId: Any?, adId: Any?, deeplink: Any?, advertiserName: Any?) = trackEvent("Tap brand partnership ad", "zoneId", zoneId, "bannerId", bannerId, "adId", adId, "deeplink", deeplink, "advertiserName", advertiserName)
    fun tapCreateSubgroupOnboardingWidget(entrance: Any?) = trackEvent("Tap create subgroup onboarding widget", "entrance", entrance)
    fun tapDiscoverBannerCta(entrance: String?) = trackEvent("Tap discover banner cta", "entrance", entrance)
    fun tapDiscoverExploreButton(entrance: String?) = trackEvent("Tap discover explore button", "entrance", entrance)
    fun tapEventMatchFeePromotion() = trackEvent("Tap event match fee promotion")
    fun tapEventMatchFeePromotionLearnMoreLink() = trackEvent("Tap event match fee promotion learn more link")
    fun tapLeaveGroup(requiresAdminApproval: Boolean, isClubConnected: Boolean) = trackEvent("Tap leave group", "requiresAdminApproval", requiresAdminApproval, "isClubConnected", isClubConnected)
    fun tapNewPaymentRequest(isHome: Boolean) = trackEvent("Tap new payment request", "isHome", isHome)
    fun tapSendEmailLeaveGroup(requiresAdminApproval: Boolean, isClubConnected: Boolean) = trackEvent("Tap send email leave group", "requiresAdminApproval", requiresAdminApproval, "isClubConnected", isClubConnected)
    fun tapSendMessageLeaveGroup(requiresAdminApproval: Boolean, isClubConnected: Boolean) = trackEvent("Tap send message leave group", "requiresAdminApproval", requiresAdminApproval, "isClubConnected", isClubConnected)
    fun tappedFrcWidget() = trackEvent("Tapped frc widget")
    fun tappedGroupActivationTask(task: String?) = trackEvent("Tapped group activation task", "task", task)
    fun tappedGroupWidget() = trackEvent("Tapped group widget")
    fun tappedPaymentWidget() = trackEvent("Tapped payment widget")
    /**
     * isMainGroup is a nullable Boolean. A null leaves it out, while setting and enabled are still
     * sent.
     */
    fun toggleNotificationSetting(isMainGroup: Boolean?, setting: String?, enabled: Boolean) = trackEvent("Toggle notification setting", "isMainGroup", isMainGroup, "setting", setting, "enabled", enabled)
    fun togglePersonalisedAds(allowed: Boolean) = trackEvent("Toggle personalised ads", "allowed", allowed)
    /**
     * Thirteen properties. currency and fee are passed as text, basePrice is typed by trackEvent,
     * and both counts are stored as longs.
     */
    fun trackPaymentRequestCreated(entrance: Any?, groupId: String?, groupType: Any?, groupActivity: Any?, countryCode: String?, postId: String?, accountId: String?, currency: String?, fee: String?, hasAttachments: Boolean, recipientsCount: Int, basePrice: Any?, productsCount: Int) = trackEvent("Track payment request created", "entrance", entrance, "groupId", groupId, "groupType", groupType, "groupActivity", groupActivity, "countryCode", countryCode, "postId", postId, "accountId", accountId, "currency", currency, "fee", fee, "hasAttachments", hasAttachments, "recipientsCount", recipientsCount, "basePrice", basePrice, "productsCount", productsCount)
    /**
     * Java callers may stop after any leading argument. Arguments they omit default to null and
     * are left out of the event.
     */
    @JvmOverloads
    fun trackPaymentRequestInitiated(entrance: String?, groupId: String? = null, groupType: Any? = null, groupActivity: Any? = null, countryCode: String? = null) = trackEvent("Track payment request initiated", "entrance", entrance, "groupId", groupId, "groupType", groupType, "groupActivity", groupActivity, "countryCode", countryCode)
    fun updateShareInfoWithEcb(share: Boolean) = trackEvent("Update share info with ecb", "share", share)
    fun vastVideoAdRequested() = trackEvent("Vast video ad requested")
    fun verifyCashbackCardButtonClick(verifier: String?) = trackEvent("Verify cashback card button click", "verifier", verifier)
    fun verifyCashbackCardVerifierClick(verifier: String?) = trackEvent("Verify cashback card verifier click", "verifier", verifier)
    /**
     * The three durations are Numbers whose Bundle type follows the caller: Int or Long becomes a
     * long, and any other number a double.
     */
    fun videoPlayEnd(postId: String?, groupId: String?, uploadId: String?, videoSeconds: Number, sessionSeconds: Number, playbackSeconds: Number, ended: Boolean) = trackEvent("Video play end", "postId", postId, "groupId", groupId, "uploadId", uploadId, "videoSeconds", videoSeconds, "sessionSeconds", sessionSeconds, "playbackSeconds", playbackSeconds, "ended", ended)
    fun videoPlayStart(postId: String?, groupId: String?, uploadId: String?, videoSeconds: Number) = trackEvent("Video play start", "postId", postId, "groupId", groupId, "uploadId", uploadId, "videoSeconds", videoSeconds)
    /**
     * targeting is Any?, so a map or list arrives as its toString cut to 100 characters.
     */
    fun viewBrandPartnershipAd(adUnit: Any?, targeting: Any?) = trackEvent("View brand partnership ad", "adUnit", adUnit, "targeting", targeting)
    fun viewBrandPartnershipAd(zoneId: Any?, bannerId: Any?, adId: Any?, advertiserName: Any?) = trackEvent("View brand partnership ad", "zoneId", zoneId, "bannerId", bannerId, "adId", adId, "advertiserName", advertiserName)
    fun viewCreateSubgroupStepOnboardingWidget(entrance: Any?) = trackEvent("View create subgroup step onboarding widget", "entrance", entrance)
    fun viewDiscoverBanner(bannerType: String?) = trackEvent("View discover banner", "bannerType", bannerType)
    fun viewEventMatchFeePromotion() = trackEvent("View event match fee promotion")
    fun viewLeaveGroupDialog(requiresAdminApproval: Boolean, isClubConnected: Boolean) = trackEvent("View leave group dialog", "requiresAdminApproval", requiresAdminApproval, "isClubConnected", isClubConnected)
    fun viewOnboardingWidget() = trackEvent("View onboarding widget")
    fun viewShareReferralCodeMessage() = trackEvent("View share referral code message")
    /**
     * tosVersion is Any?: a number keeps its numeric type, and anything else becomes text.
     */
    fun viewTosUpdateModal(tosVersion: Any?) = trackEvent("View tos update modal", "tosVersion", tosVersion)

    companion object {
        // Names longer than this after toKey are cut, not rejected.
        private const val MAX_KEY_LENGTH = 40
        // Only the toString branch cuts values to this length. Numbers are stored as numbers, and
        // Booleans and enum names are stored without the cut.
        private const val MAX_VALUE_LENGTH = 100

        // @Volatile makes the instance written inside synchronized visible to threads that read it
        // in getInstance's first check, which takes no lock.
        @Volatile
        private var sInstance: BellenorAnalytics? = null

        // The fast path returns an existing instance without locking. The second check, inside the
        // lock, stops two racing threads from each creating an instance.
        @JvmStatic
        fun getInstance(): BellenorAnalytics =
            sInstance ?: synchronized(this) { sInstance ?: BellenorAnalytics().also { sInstance = it } }

        // The property form of getInstance, returning the same single object.
        val instance: BellenorAnalytics
            @JvmName("instance") get() = getInstance()

        /**
         * Firebase names: letters, digits and underscores, starting with a letter, at most 40 long.
         */
        private fun toKey(name: String): String =
            name.trim().lowercase(Locale.ROOT).replace(Regex("[^a-z0-9]+"), "_").trim('_').take(MAX_KEY_LENGTH)
    }
}

/**
 * Maps an organization type to the spaceType value sent with events. A null stays null, so
 * trackEvent leaves the property out.
 */
private fun OrganizationType?.toSpaceTypeString(): String? {
  // The when has no else branch, so it compiles only while it covers every OrganizationType
  // constant. Adding a constant requires a branch here.
  return when (this) {
    null -> null
    OrganizationType.GROUP -> "group"

    OrganizationType.CLUB -> "club_community"
  }
}
