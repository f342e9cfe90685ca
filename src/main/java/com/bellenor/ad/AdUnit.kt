package com.bellenor.ad

import com.bellenor.app.AppConfig

/**
 * The Ad Manager ad units the app shows. Production builds use the live units, others the test
 * units. Splash ads are a custom native format, the others plain native ads; VIDEO_BUMPER is
 * played through the VAST tag (AdConstants.vastTagUrl).
 */
enum class AdUnit(
    private val unitName: String,
    val mixpanelId: String,
    val isCustomFormat: Boolean = false,
) {
    SPLASH_SCREEN("Splash", "splash_screen", isCustomFormat = true),
    RESPONDING_TO_EVENT("Responding_To_Event", "responding_to_event"),
    VIDEO_BUMPER("Video_PostBumper", "video_bumper"),
    NO_COMMENTS_YET("No_Comments_Yet", "no_comments_yet"),
    SPONSORED_MESSAGES("Sponsored_Messages", "sponsored_messages"),
    SPONSORED_NOTIFICATIONS("Sponsored_Notifications", "sponsored_notifications");

    /**
     * Re-read on every access from AppConfig.PRODUCTION.
     */
    val id: String
        get() = "/[network_code]/" + (if (AppConfig.PRODUCTION) "Live_" else "Test_") + unitName

    val customTemplateId: String
        get() = "[custom_template_id]"
}
