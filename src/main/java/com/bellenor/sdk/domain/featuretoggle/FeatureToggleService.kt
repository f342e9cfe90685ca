package com.bellenor.sdk.domain.featuretoggle

/**
 * Public service for toggling features on this device.
 *
 * Use [setEnabled] / [isEnabled] for simple on/off toggles, or [setVariant] / [getVariant] for multivariant toggles.
 * Register [StateListener] to react to state changes.
 */
public interface FeatureToggleService {
    /**
     * Starts the feature toggle service.
     */
    public fun start()

    /**
     * Refreshes the feature toggles.
     */
    public fun refresh()

    /**
     * Returns whether the service is ready to be used.
     */
    public fun isReady(): Boolean

    /**
     * Suspends until [isReady] is true or [timeoutMillis] has elapsed.
     */
    public suspend fun waitUntilReady(timeoutMillis: Long = 2_000)

    /**
     * Returns whether the feature toggle is enabled on this device.
     *
     * @param toggleName Name of the toggle.
     * @param defaultValue Value used when toggle is unknown.
     */
    public fun isEnabled(toggleName: String, defaultValue: Boolean): Boolean

    /**
     * Sets enabled state for the given toggle on this device.
     */
    public fun setEnabled(toggleName: String, enabled: Boolean)

    /**
     * Gets the variant for a multivariant toggle on this device, or null if not set.
     */
    public fun getVariant(toggleName: String): FeatureToggleVariant?

    /**
     * Sets the variant for a multivariant toggle on this device.
     */
    public fun setVariant(toggleName: String, variant: FeatureToggleVariant)

    /**
     * Adds a listener for feature toggle state changes.
     */
    public fun addStateListener(listener: StateListener)

    /**
     * Removes a previously registered listener.
     */
    public fun removeStateListener(listener: StateListener)

    /**
     * Updates the context used for toggle evaluation.
     */
    public fun updateContext(transform: suspend FeatureToggleContext.() -> FeatureToggleContext)

    /**
     * Callback for feature toggle state changes.
     */
    public fun interface StateListener {
        /**
         * Called when the feature toggle state changes.
         */
        public fun onStateChanged()
    }
}
