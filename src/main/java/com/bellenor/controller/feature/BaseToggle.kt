package com.bellenor.controller.feature

import com.bellenor.app.AppConfig

import io.getunleash.data.Variant

abstract class BaseToggle {
    /**
     * A getter, so both test flags are re-read on every isEnabled call.
     */
    private val isAutoTest: Boolean get() = AppConfig.FOR_AUTO_TEST || com.bellenor.Runtime.isInTestMode

    fun isEnabled(): Boolean = if (isAutoTest) isEnabledForAutoTest() else isEnabledForProduction()

    protected abstract fun isEnabledForAutoTest(): Boolean

    protected abstract fun isEnabledForProduction(): Boolean

    abstract class IgnoreUnleashVariant : BaseToggle() {

        abstract val featureName: String

        override fun isEnabledForProduction(): Boolean {
            return ToggleClient.isFeatureEnabled(featureName)
        }
    }

    abstract class CareUnleashVariant : IgnoreUnleashVariant() {
        fun getVariant(): Variant? = ToggleClient.getVariant(featureName)

        override fun isEnabledForProduction(): Boolean {
            // A null variant counts as disabled, since == true maps null to false.
            return getVariant()?.let {
                isVariantEnabled(it)
            } == true
        }

        abstract fun isVariantEnabled(variant: Variant): Boolean
    }

    /**
     * Has no feature name, so subclasses implement both paths directly.
     */
    abstract class LocalToggle : BaseToggle()
}
