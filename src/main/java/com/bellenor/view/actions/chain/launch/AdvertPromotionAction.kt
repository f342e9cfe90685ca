/*
 * Shows fullscreen adverts for as long as the given activity lives, while that activity is
 * resumed. execute registers a lifecycle observer and then starts a FULLSCREEN advert session.
 * From then on, each advert the manager reports counts one exposure and launches
 * FullscreenAdvertActivity, but only while the activity is RESUMED. When the activity is
 * destroyed, the observer removes itself, clears the exposure counts and stops the session.
 * execute never calls doNext.
 */
package com.bellenor.view.actions.chain.launch

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bellenor.controller.AdvertPromotionManager
import com.bellenor.controller.ServiceCore
import com.bellenor.model.pojo.InternalPromotion
import com.bellenor.view.actions.chain.ChainAction
import com.bellenor.view.activities.FullscreenAdvertActivity

class AdvertPromotionAction(private val activity: AppCompatActivity): ChainAction() {

    private val advertManager by lazy {
        ServiceCore.instance.advertPromotionManager
    }

    /**
     * Lazy, so one listener instance is created and the same reference goes to both startSession
     * and stopSession.
     */
    private val advertListener by lazy {
        object : AdvertPromotionManager.SessionListener {
            override fun onPromotionReady(advert: InternalPromotion.Advert) {
                // Only show the advert while the activity is in the foreground
                if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    advertManager.increaseAdvertExposureCount(InternalPromotion.Advert.Type.FULLSCREEN)
                    FullscreenAdvertActivity.launch(activity, advert)
                }
            }
        }
    }

    override fun execute() {
        val observer = object: DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // Teardown happens only here, so the session outlives pause and stop and ends only
                // on destroy.
                owner.lifecycle.removeObserver(this)
                advertManager.clearExposureCountMap()
                advertManager.stopSession(InternalPromotion.Advert.Type.FULLSCREEN, advertListener)
            }
        }
        // The observer is added before the session starts, so the destroy teardown is in place
        // before any advert can arrive.
        activity.lifecycle.addObserver(observer)
        advertManager.startSession(activity, InternalPromotion.Advert.Type.FULLSCREEN, advertListener)
    }
}
