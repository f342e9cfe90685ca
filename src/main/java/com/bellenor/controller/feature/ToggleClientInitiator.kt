/*
 * Relays session, visitor and onboarding events to ToggleClient and, after each toggle check,
 * reports whether the payment-tab CTA toggle is on to analytics. The shared listener sends
 * onChecked into onTogglesChecked and ignores errors and updates. Two private flags persist across
 * checks, so the property is sent on the first check and afterwards only when the value differs
 * from the last one read.
 */
package com.bellenor.controller.feature

import com.bellenor.app.BellenorAnalytics
import com.bellenor.feature.FeatureToggle
import com.bellenor.utils.appContext

object ToggleClientInitiator {
    /**
     * Value read at the previous check; it only means something once paymentCTAPropertySet is
     * true.
     */
    private var lastPaymentCTAEnabled = false
    private var paymentCTAPropertySet = false
    private val listener: ToggleClient.ToggleListener = object : ToggleClient.ToggleListener {
        override fun onChecked() {
            onTogglesChecked()
        }

        override fun onError(exception: Exception) {}
        override fun onUpdated() {}
    }

    @JvmStatic
    fun onSessionOpened() {
        ToggleClient.init(appContext(), listener = listener)
    }

    @JvmStatic
    fun onSessionDestroyed() {
        ToggleClient.destroy()
    }

    @JvmStatic
    fun onGetStarted() {
        ToggleClient.initForVisitor(appContext(), listener)
    }

    @JvmStatic
    fun onBoardingFlowProfileCreated(profileGid: String) {
        // No listener is passed here, so this init does not hand over this object's onChecked
        // handler.
        ToggleClient.init(appContext(), profileGid)
    }

    @JvmStatic
    fun onSessionCreated() {
        ToggleClient.init(appContext(), listener = listener)
    }

    @JvmStatic
    fun onReloadServer() {
        ToggleClient.changeServer()
    }

    @JvmStatic
    fun updateGroups(groupGids: List<String>) {
        ToggleClient.updateGroups(groupGids)
    }

    private fun onTogglesChecked() {
        // Sends the property on the first check and then only when the payment-tab CTA toggle has
        // flipped since the previous check.
        if (paymentCTANotInitializedOrChanged()) {
            paymentCTAPropertySet = true
            BellenorAnalytics.getInstance()
                .setPaymentRequestCTAExperimentProperty(FeatureToggle.isShowPaymentCTAInPaymentTabEnabled())
        }
    }

    /**
     * Example: the first call reads true, stores it and returns true; the next reads false,
     * returns true and stores false; a third reading false returns false.
     */
    private fun paymentCTANotInitializedOrChanged(): Boolean {
        return if (!paymentCTAPropertySet) {
            lastPaymentCTAEnabled = FeatureToggle.isShowPaymentCTAInPaymentTabEnabled()
            true
        } else {
            val enabled = FeatureToggle.isShowPaymentCTAInPaymentTabEnabled()
            val result = lastPaymentCTAEnabled != enabled
            lastPaymentCTAEnabled = enabled
            result
        }
    }
}
