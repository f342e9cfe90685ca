/*
 * Remembers, per campaign gid, whether its splash was shown, whether its widget is hidden and when
 * the widget last went full screen, storing each under a key built from a prefix plus the gid.
 */
package com.bellenor.model.persist

private const val PREFIX_SPLASH = "splash"
private const val PREFIX_WIDGET = "widget"
private const val PREFIX_WIDGET_TIME = "widget_time"
private const val LAST_TIME_WIDGET_DISPLAYED_AS_FULL_SCREEN = "lastTimeWidgetDisplayedAsFullScreen"
/**
 * Three days in milliseconds: 3 × 86,400,000 = 259,200,000, which fits in an Int.
 */
private const val THREE_DAYS = 3 * 24 * 60 * 60 * 1000

object CampaignSplashAndWidgetPreferences : Preferences("CampaignSplashAndWidget") {

    @JvmStatic
    val instance = this

    var lastTimeWidgetDisplayedAsFullScreen by autoSave(false, LAST_TIME_WIDGET_DISPLAYED_AS_FULL_SCREEN)

    fun saveSplashShown(campaignGid: String) {
        setBoolean(PREFIX_SPLASH + campaignGid, true)
    }

    fun isSplashShown(campaignGid: String): Boolean {
        return getBoolean(PREFIX_SPLASH + campaignGid, false)
    }

    fun setWidgetHidden(campaignGid: String, hidden: Boolean) {
        setBoolean(PREFIX_WIDGET + campaignGid, hidden)
    }

    fun isWidgetHidden(campaignGid: String): Boolean {
        return getBoolean(PREFIX_WIDGET + campaignGid, false)
    }

    fun cleanKeysExcept(activeCampaigns: List<String?>?) {
        // With no active campaigns every key is removed, the full-screen flag included.
        if (activeCampaigns.isNullOrEmpty()) {
            clear()
        } else {
            // Starts from all stored keys and strips the ones to keep, so whatever remains belongs
            // to inactive campaigns.
            val removeKeys = keys.toMutableSet()
            removeKeys.remove(LAST_TIME_WIDGET_DISPLAYED_AS_FULL_SCREEN)
            activeCampaigns.forEach {
                removeKeys.remove(PREFIX_SPLASH + it)
                removeKeys.remove(PREFIX_WIDGET + it)
                removeKeys.remove(PREFIX_WIDGET_TIME + it)
            }
            bulkEdit {
                removeKeys.forEach { remove(it) }
            }
        }
    }

    fun hasEverBeenShownInFullScreen(campaignGid: String): Boolean {
        return getLong(PREFIX_WIDGET_TIME + campaignGid, -1L) != -1L
    }

    fun setWidgetShownInFullScreenTime(campaignGid: String) {
        setLong(PREFIX_WIDGET_TIME + campaignGid, System.currentTimeMillis())
    }

    fun needToShowWidgetFullScreen(campaignGid: String): Boolean {
        val latestTime = getLong(PREFIX_WIDGET_TIME + campaignGid, -1L)
        // With no stored time, the default -1 makes the difference the whole current time, far
        // above three days, so a never-shown widget returns true.
        return System.currentTimeMillis() - latestTime > THREE_DAYS
    }

}
