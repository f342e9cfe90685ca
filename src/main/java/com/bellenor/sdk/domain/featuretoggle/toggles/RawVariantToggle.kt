/*
 * Property delegate that returns the stored FeatureToggleVariant itself rather than a Boolean,
 * falling back to a fixed default variant when the manager has none under the name.
 */
package com.bellenor.sdk.domain.featuretoggle.toggles

import com.bellenor.sdk.domain.featuretoggle.FeatureToggleManager
import com.bellenor.sdk.domain.featuretoggle.FeatureToggleVariant
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class RawVariantToggle(private val name: String, private val defaultVariant: FeatureToggleVariant) :
    ReadWriteProperty<Any, FeatureToggleVariant> {

    /**
     * Builds the default variant from its parts; for example, passing "beta" as the variant name
     * with no flag gives a default variant "beta" with enabled false.
     */
    constructor(toggleName: String, variantName: String, enabled: Boolean = false) :
        this(toggleName, FeatureToggleVariant(variantName, enabled))

    override fun getValue(thisRef: Any, property: KProperty<*>): FeatureToggleVariant {
        return FeatureToggleManager.getVariant(name) ?: defaultVariant
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: FeatureToggleVariant) =
        FeatureToggleManager.setVariant(name, value)

}
