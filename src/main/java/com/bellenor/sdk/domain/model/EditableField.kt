/*
 * Tracks an editable value against its original so callers can tell whether it changed, and the
 * same object serves as a property delegate. A field counts as changed when its flag is set, or
 * when the values differ under the optional comparer, or under equals if no comparer is set. Any
 * assignment to a field that started from a default sets the flag. Both flags and both values are
 * parcelled through ParcelUtil in a fixed order that CREATOR reads back.
 */
package com.bellenor.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.bellenor.sdk.util.parcel.ParcelUtil
import kotlin.reflect.KProperty

data class EditableField<T>(
    val wasDefaultValue: Boolean,
    var originalValue: T,
    private var _currentValue: T = originalValue,
    var isMarkedAsChanged: Boolean = false
) : Parcelable {
    private var _equalityComparer: ((left: T, right: T) -> Boolean)? = null

    var currentValue: T
        get() {
            return _currentValue
        }
        set(value) {
            _currentValue = value
            // A default-origin field is flagged even when the new value equals the original.
            if (wasDefaultValue) {
                isMarkedAsChanged = true
            }
        }

    fun isChanged(): Boolean =
        isMarkedAsChanged ||
                !(_equalityComparer?.invoke(originalValue, currentValue) ?: (originalValue == currentValue))

    fun isNotChanged(): Boolean = !isChanged()

    fun markAsChanged() {
        isMarkedAsChanged = true
    }

    fun markAsNotChanged() {
        isMarkedAsChanged = false
        // Rebasing the original on the current value means that, under equals, isChanged then
        // returns false.
        originalValue = currentValue
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = currentValue

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        currentValue = value
    }

    /**
     * The comparer is not written to the parcel, so a restored field uses equals until this is
     * called again.
     */
    fun setEqualityComparer(equals: (left: T, right: T) -> Boolean) {
        _equalityComparer = equals
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(ParcelUtil) {
            writeToParcel(parcel, wasDefaultValue as Any?)
            writeToParcel(parcel, isMarkedAsChanged as Any?)
            writeToParcel(parcel, originalValue as Any?)
            writeToParcel(parcel, currentValue as Any?)
        }
    }

    companion object CREATOR : Parcelable.Creator<EditableField<*>> {
        override fun createFromParcel(parcel: Parcel): EditableField<*> {
            with(ParcelUtil) {
                // Read order matches writeToParcel: both flags first, then the two values
                val wasDefaultValue = createFromParcel(parcel) as Boolean
                val isMarkedAsChanged = createFromParcel(parcel) as Boolean
                val originalValue = createFromParcel(parcel)
                val currentValue = createFromParcel(parcel)
                return EditableField<Any?>(wasDefaultValue, originalValue, currentValue, isMarkedAsChanged)
            }
        }

        override fun newArray(size: Int): Array<EditableField<*>?> =
            arrayOfNulls(size)
    }
}
