/*
 * Tracks the live ad activity of the Google Mobile Ads library through application lifecycle
 * callbacks, and finishes it when another activity resumes while it is still open. The reference
 * is set when the ad activity is created and cleared when it is destroyed.
 */
package com.bellenor.ad

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.google.android.gms.ads.AdActivity

class GamAdActivityFinishHelper : Application.ActivityLifecycleCallbacks {
    /**
     * Holds at most one ad activity; a second one created replaces the first.
     */
    private var adActivity: AdActivity? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is AdActivity) {
            adActivity = activity
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        val ad = adActivity
        // When another activity is resumed while the AdActivity is still alive, finish the AdActivity
        if (activity !is AdActivity && ad != null && !ad.isFinishing) {
            gamLogger.logd("finish the AdActivity manually")
            adActivity?.finish()
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is AdActivity) {
            gamLogger.logd("the AdActivity is destroyed")
            adActivity = null
        }
    }
}
