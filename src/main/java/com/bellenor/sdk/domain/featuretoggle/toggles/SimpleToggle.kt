/*
 * Property delegate for a plain on/off flag: reads ask FeatureToggleManager whether the name is
 * enabled and pass the default along, and writes store the Boolean directly, with no variant
 * mapping.
 */
package com.bellenor.sdk.domain.featuretoggle.toggles

import com.bellenor.sdk.domain.featuretoggle.FeatureToggleManager
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class SimpleToggle(private val name: String, private val defaultValue: Boolean = false) : ReadWriteProperty<Any, Boolean> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean =
        FeatureToggleManager.isEnabled(name, defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) =
        FeatureToggleManager.setEnabled(name, value)

}
