/*
 * Holds switches and values that only tests use, in a preferences store named
 * "OnlyForTestPreferences". Every property after weatherForecast is declared with autoSave and a
 * false or string default, so reads and writes go through the delegate that autoSave returns.
 */
package com.bellenor.model.persist

import com.bellenor.model.pojo.Weather

/**
 * the preferences here are for test purpose only
 */
object OnlyForTestPreferences : Preferences("OnlyForTestPreferences") {
    /**
     * A plain in-memory field with no autoSave delegate, so it is null in each new process until
     * set.
     */
    var weatherForecast: Weather? = null
    var isWeatherForecastEnabled by autoSave(false)
    var isPaymentWidgetEnabled by autoSave(false)
    var onboardingCountryCode by autoSave("")
    var campaignWidgetEnable by autoSave(false)

    var enableSplashForUiTest by autoSave(false)
    var skipSplashDoNotDisplayWhileFirstInstall by autoSave(false)
    var campaignSplashEnable by autoSave(false)
    var fundraisingRetentionSegment by autoSave("")
    var iso3CountryCode by autoSave("")
    var skipSplashOnTimePerDay by autoSave(false)
    // flags the feature toggles read in auto tests
    var adminFrcPermission by autoSave(false)
    var bpVideoBumper by autoSave(false)
    var isBrandPartnerAdsEnabled by autoSave(false)
    var emailAsPrimaryVerificationMethod by autoSave(false)
    var isEventCommentNotifyHostOnlyV2Enabled by autoSave(false)
    var eventMatchFeePromotion by autoSave(false)
    var groupsCrossSellBannerToggle by autoSave(false)
    var groupsUpSellBannerToggle by autoSave(false)
    var isLineupEnabled by autoSave(false)
    var mandatoryEmail by autoSave(false)
    var isNonAdminsCreateFundraisersEnabled by autoSave(false)
    /**
     * Unlike most of the toggles around it, this is a string, so tests supply a version value here
     * instead of flipping a flag.
     */
    var paymentRequestVersion by autoSave("")
    var isPostCommentNotifyHostOnlyEnabled by autoSave(false)
    var isMatchAsDefault by autoSave(false)
    var showPaymentCTAInPaymentTab by autoSave(false)
}
