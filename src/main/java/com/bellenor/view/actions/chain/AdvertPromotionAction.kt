/*
 * Shows fullscreen adverts while the host activity is alive. execute first registers an observer
 * for destroy and then opens a fullscreen promotion session. On destroy the observer removes
 * itself, clears the exposure counts and stops the session.
 */
package com.bellenor.view.actions.chain

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bellenor.controller.AdvertPromotionManager
import com.bellenor.controller.BellenorService
import com.bellenor.model.pojo.InternalPromotion
import com.bellenor.view.activities.FullscreenAdvertActivity

class AdvertPromotionAction(private val activity: AppCompatActivity) : ChainAction() {

    private val advertManager by lazy {
        BellenorService.core().advertPromotionManager
    }

    /**
     * Lazy creation gives a single instance, so stopSession receives the same listener object that
     * startSession registered.
     */
    private val advertListener by lazy {
        object : AdvertPromotionManager.SessionListener {
            override fun onPromotionReady(advert: InternalPromotion.Advert) {
                // Adverts that arrive while the activity is not resumed are dropped, and their
                // exposure is not counted.
                if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    advertManager.increaseAdvertExposureCount(InternalPromotion.Advert.Type.FULLSCREEN)
                    FullscreenAdvertActivity.launch(activity, advert)
                }
            }
        }
    }

    override fun execute() {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                advertManager.clearExposureCountMap()
                advertManager.stopSession(InternalPromotion.Advert.Type.FULLSCREEN, advertListener)
            }
        })
        advertManager.startSession(activity, InternalPromotion.Advert.Type.FULLSCREEN, advertListener)
    }

}
