package com.bellenor.feature

import com.bellenor.controller.feature.toggles.AdFrequencyCappingToggle
import com.bellenor.controller.feature.toggles.AdminFrcPermissionToggle
import com.bellenor.controller.feature.toggles.BpVideoBumperToggle
import com.bellenor.controller.feature.toggles.BrandMixpanelTrackingToggle
import com.bellenor.controller.feature.toggles.BrandPartnerAdsToggle
import com.bellenor.controller.feature.toggles.EmailAsPrimaryMethodToggle
import com.bellenor.controller.feature.toggles.EventCommentNotifyHostOnlyToggle
import com.bellenor.controller.feature.toggles.EventMatchFeePromotion
import com.bellenor.controller.feature.toggles.GroupsCrossSellBannerToggle
import com.bellenor.controller.feature.toggles.GroupsUpSellBannerToggle
import com.bellenor.controller.feature.toggles.LineupToggle
import com.bellenor.controller.feature.toggles.MandatoryEmailToggle
import com.bellenor.controller.feature.toggles.NonAdminsCreateFundraisersToggle
import com.bellenor.controller.feature.toggles.PaymentRequestV2Toggle
import com.bellenor.controller.feature.toggles.PaymentWidgetToggle
import com.bellenor.controller.feature.toggles.PersonalisedAdsToggle
import com.bellenor.controller.feature.toggles.PostCommentNotifyHostOnlyToggle
import com.bellenor.controller.feature.toggles.SetMatchAsDefaultToggle
import com.bellenor.controller.feature.toggles.ShowPaymentCTAInPaymentTabToggle
import com.bellenor.controller.feature.toggles.WeatherForecastToggle

import io.getunleash.data.Variant

import kotlin.jvm.JvmStatic

/**
 * Lazily created Unleash feature toggles, exposed as static accessors.
 */
object FeatureToggle {
    /**
     * Each toggle is built on first use, not when FeatureToggle loads, so a toggle whose accessor
     * is never called is never created. The default lazy mode is synchronized, so concurrent first
     * calls still create only one instance per toggle.
     */
    private val setMatchAsDefaultToggle: SetMatchAsDefaultToggle by lazy { SetMatchAsDefaultToggle() }
    private val eventMatchFeePromotion: EventMatchFeePromotion by lazy { EventMatchFeePromotion() }
    private val mandatoryEmailToggle: MandatoryEmailToggle by lazy { MandatoryEmailToggle() }
    private val emailAsPrimaryMethodToggle: EmailAsPrimaryMethodToggle by lazy { EmailAsPrimaryMethodToggle() }
    private val eventCommentNotifyHostOnlyToggle: EventCommentNotifyHostOnlyToggle by lazy { EventCommentNotifyHostOnlyToggle() }
    private val postCommentNotifyHostOnlyToggle: PostCommentNotifyHostOnlyToggle by lazy { PostCommentNotifyHostOnlyToggle() }
    private val weatherForecastToggle: WeatherForecastToggle by lazy { WeatherForecastToggle() }
    private val personalisedAdsToggle: PersonalisedAdsToggle by lazy { PersonalisedAdsToggle() }
    private val brandPartnerAdsToggle: BrandPartnerAdsToggle by lazy { BrandPartnerAdsToggle() }
    private val brandMixpanelTrackingToggle: BrandMixpanelTrackingToggle by lazy { BrandMixpanelTrackingToggle() }
    private val showPaymentCTAInPaymentTabToggle: ShowPaymentCTAInPaymentTabToggle by lazy { ShowPaymentCTAInPaymentTabToggle() }
    private val lineupToggle: LineupToggle by lazy { LineupToggle() }
    private val nonAdminsCreateFundraisersToggle: NonAdminsCreateFundraisersToggle by lazy { NonAdminsCreateFundraisersToggle() }
    private val adminFrcPermissionToggle: AdminFrcPermissionToggle by lazy { AdminFrcPermissionToggle() }
    private val adFrequencyCappingToggle: AdFrequencyCappingToggle by lazy { AdFrequencyCappingToggle() }
    private val groupsCrossSellBannerToggle: GroupsCrossSellBannerToggle by lazy { GroupsCrossSellBannerToggle() }
    private val groupsUpSellBannerToggle: GroupsUpSellBannerToggle by lazy { GroupsUpSellBannerToggle() }
    private val bpVideoBumperToggle: BpVideoBumperToggle by lazy { BpVideoBumperToggle() }
    private val paymentWidgetToggle: PaymentWidgetToggle by lazy { PaymentWidgetToggle() }
    /**
     * Follows the same lazy rule as above, with the type inferred. The enabled check and the
     * variant both go through this single instance.
     */
    private val paymentRequestV2Toggle by lazy { PaymentRequestV2Toggle() }

    /**
     * Ad Frequency Capping toggle.
     *
     * @return `true` if enabled, `false` otherwise.
     */
    @JvmStatic
    fun isAdFrequencyCappingDisabled(): Boolean = adFrequencyCappingToggle.isEnabled

    @JvmStatic
    fun isAdminFrcPermissionEnabled(): Boolean = adminFrcPermissionToggle.isEnabled

    @JvmStatic
    fun isBpVideoBumperEnabled(): Boolean = bpVideoBumperToggle.isEnabled

    @JvmStatic
    fun isBrandMixpanelTrackingEnabled(): Boolean = brandMixpanelTrackingToggle.isEnabled

    /**
     * Can the user set his email as the primary contact method when logging in.
     *
     * @return `true` if yes, `false` otherwise.
     */
    @JvmStatic
    fun isEmailAsPrimaryMethodEnabled(): Boolean = emailAsPrimaryMethodToggle.isEnabled

    /**
     * Toggle for notifying only the host of event comments.
     *
     * @return `true` if comments should only notify host, `false` otherwise.
     */
    @JvmStatic
    fun isEventCommentNotifyHostOnly(): Boolean = eventCommentNotifyHostOnlyToggle.isEnabled

    /**
     * Callers must handle null when no variant is given. The variant comes from the same toggle
     * instance as isEventCommentNotifyHostOnly, so both reflect one toggle.
     */
    @JvmStatic
    fun getEventCommentNotifyHostOnlyToggleVariant(): Variant? = eventCommentNotifyHostOnlyToggle.variant

    /**
     * Enables/disables Match fee promotion.
     *
     * @return `true` if enabled, `false` otherwise.
     */
    @JvmStatic
    fun isEventMatchFeePromotionEnabled(): Boolean = eventMatchFeePromotion.isEnabled

    /**
     * Pairs with getGroupsCrossSellBannerToggleVariant below, and both read one shared toggle
     * instance.
     */
    @JvmStatic
    fun isGroupsCrossSellBannerEnabled(): Boolean = groupsCrossSellBannerToggle.isEnabled

    /**
     * Retrieve the feature toggle variant data for the groups cross sell banner.
     *
     * @return [Variant] object, or `null` if a variant is not presented.
     */
    @JvmStatic
    fun getGroupsCrossSellBannerToggleVariant(): Variant? = groupsCrossSellBannerToggle.variant

    /**
     * The up-sell and cross-sell banners use separate toggles, so each can be enabled on its own.
     */
    @JvmStatic
    fun isGroupsUpSellBannerEnabled(): Boolean = groupsUpSellBannerToggle.isEnabled

    /**
     * Returns null when no variant is present, so check it before reading the variant's data.
     */
    @JvmStatic
    fun getGroupsUpSellBannerToggleVariant(): Variant? = groupsUpSellBannerToggle.variant

    /**
     * Enables/disables Line Up feature on events.
     *
     * @return `true` if enabled, `false` otherwise.
     */
    @JvmStatic
    fun isLineUpEnabled(): Boolean = lineupToggle.isEnabled

    /**
     * If email is mandatory when logging in or signing up.
     *
     * @return `true` if mandatory, `false` otherwise.
     */
    @JvmStatic
    fun isMandatoryEmailEnabled(): Boolean = mandatoryEmailToggle.isEnabled

    /**
     * Reads setMatchAsDefaultToggle, although the accessor name drops the "set" prefix.
     */
    @JvmStatic
    fun isMatchAsDefault(): Boolean = setMatchAsDefaultToggle.isEnabled

    /**
     * Creation of fundraisers is allowed to non-admins.
     *
     * @return `true` if allowed, `false` otherwise.
     */
    @JvmStatic
    fun isNonAdminCreateFundraiserEnabled(): Boolean = nonAdminsCreateFundraisersToggle.isEnabled

    /**
     * Allows or disallows the new payment request feature.
     *
     * @return boolean true when enabled, otherwise false.
     */
    @JvmStatic
    fun isPaymentRequestV2enabled(): Boolean = paymentRequestV2Toggle.isEnabled

    /**
     * Payment widget toggle.
     *
     * @return `true` if enabled, `false` otherwise.
     */
    @JvmStatic
    fun isPaymentWidgetEnabled(): Boolean = paymentWidgetToggle.isEnabled

    /**
     * This is the variant of the same toggle behind isPaymentRequestV2enabled, and it may be null.
     */
    @JvmStatic
    fun getPaymentRequestV2ToggleVariant(): Variant? = paymentRequestV2Toggle.variant

    /**
     * Enables/disables personalised ads.
     *
     * @return `true` if enabled, `false` otherwise.
     */
    @JvmStatic
    fun isPersonalisedAdsEnabled(): Boolean = personalisedAdsToggle.isEnabled

    /**
     * Determines if post comments should notify all post viewers or only the host.
     *
     * @return `true` if comments should only notify host, `false` otherwise.
     */
    @JvmStatic
    fun isPostCommentNotifyHostOnly(): Boolean = postCommentNotifyHostOnlyToggle.isEnabled

    /**
     * Enables/disables `Brand Partner` ads.
     *
     * @return `true` if enabled, `false` otherwise.
     */
    @JvmStatic
    fun isBrandPartnerAdsEnabled(): Boolean = brandPartnerAdsToggle.isEnabled

    /**
     * Like every accessor here, this creates its toggle on the first call.
     */
    @JvmStatic
    fun isShowPaymentCTAInPaymentTabEnabled(): Boolean = showPaymentCTAInPaymentTabToggle.isEnabled

    /**
     * The weather forecast feature toggle.
     *
     * @return `true` if enabled, `false` otherwise.
     */
    @JvmStatic
    fun isWeatherForecastEnabled(): Boolean = weatherForecastToggle.isEnabled
}
