/*
 * Base delegate that stores a Boolean flag as a FeatureToggleVariant in FeatureToggleManager under
 * a fixed name, with subclasses supplying the conversions in both directions.
 */
package com.bellenor.sdk.domain.featuretoggle.toggles

import com.bellenor.sdk.domain.featuretoggle.FeatureToggleManager
import com.bellenor.sdk.domain.featuretoggle.FeatureToggleVariant
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class BoolVariantToggle(private val name: String, private val defaultValue: Boolean) : ReadWriteProperty<Any, Boolean> {

    abstract fun toValue(variant: FeatureToggleVariant): Boolean

    abstract fun toVariant(value: Boolean): FeatureToggleVariant

    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        // With no stored variant, the default is returned and toValue is skipped; any stored
        // variant is converted, even one whose name toValue doesn't recognise.
        val variant = FeatureToggleManager.getVariant(name)
        return if (variant != null) {
            toValue(variant)
        } else {
            defaultValue
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) =
        FeatureToggleManager.setVariant(name, toVariant(value))

}
