package com.bellenor.sdk.domain.model.group

import android.os.Parcelable
import com.bellenor.sdk.util.json.JSON
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Default member fields configuration
 * 
 * Holds optional definitions for the default member fields:
 * date of birth, address, guardian, country, nationality, gender and Bellenor ID.
 */
@Serializable
@Parcelize
data class DefaultMemberFieldsDef(
    val dob: CoreMemberFieldDef? = null,
    val address: CoreMemberFieldDef? = null,
    val guardian: CoreMemberFieldDef? = null,
    val country: CoreMemberFieldDef? = null,
    val nationality: CoreMemberFieldDef? = null,
    val gender: CoreMemberFieldDef? = null,
    val bellenorId: CoreMemberFieldDef? = null
) : Parcelable, java.io.Serializable {
    
    companion object {
        
        /**
         * Decodes default member fields configuration from JSON
         * 
         * @param json JSON string
         * @return decoded default member fields definitions
         */
        fun decode(json: String): DefaultMemberFieldsDef = JSON.decodeFromString(serializer(), json)
    }
    
    /**
     * Encodes default member fields configuration to JSON
     * 
     * @return JSON string representing default member fields definitions
     */
    fun encode(): String = JSON.encodeToString(serializer(), this)

    /**
     * Gets a field definition by type
     * 
     * @param fieldType the type of field to retrieve
     * @return the field definition, or null if the field is not configured
     */
    fun get(fieldType: CoreMemberFieldDef.Type): CoreMemberFieldDef? = when (fieldType) {
        // This when lists no else branch, so it covers every Type, and none of them maps to
        // bellenorId. A set bellenorId is therefore never returned here, nor by the permission,
        // visibility, lock or required helpers.
        CoreMemberFieldDef.Type.DOB -> dob
        CoreMemberFieldDef.Type.ADDRESS -> address
        CoreMemberFieldDef.Type.GUARDIAN -> guardian
        CoreMemberFieldDef.Type.COUNTRY -> country
        CoreMemberFieldDef.Type.NATIONALITY -> nationality
        CoreMemberFieldDef.Type.GENDER -> gender
    }
    
    /**
     * Gets the number of configured fields (the Bellenor ID field is not counted)
     */
    fun getSize(): Int {
        // Counts the same six fields that get() can return, so bellenorId is left out. isEmpty can
        // thus be true while bellenorId is set.
        var size = 0
        if (dob != null) size++
        if (address != null) size++
        if (guardian != null) size++
        if (country != null) size++
        if (nationality != null) size++
        if (gender != null) size++
        return size
    }
    
    /**
     * Checks if the definition is empty (no fields configured)
     */
    val isEmpty: Boolean
        get() = getSize() == 0

    /**
     * Gets the permission setting for a specific field
     * 
     * @param fieldType the type of field
     * @return the permission, or null if the field is not configured
     */
    fun getFieldPermission(fieldType: CoreMemberFieldDef.Type): MemberFieldPermission? = get(fieldType)?.permission
    
    /**
     * Gets the visibility setting for a specific field
     * 
     * @param fieldType the type of field
     * @return the visibility, or null if the field is not configured
     */
    fun getFieldVisibility(fieldType: CoreMemberFieldDef.Type): MemberFieldVisibility? = get(fieldType)?.visibility
    
    /**
     * Checks if a specific field is locked
     * 
     * @param fieldType the type of field
     * @return true if the field is locked, false otherwise
     */
    fun isFieldLocked(fieldType: CoreMemberFieldDef.Type): Boolean = get(fieldType)?.isLocked ?: false
    
    /**
     * Checks if a specific field is required
     * 
     * @param fieldType the type of field
     * @return true if the field is required, false otherwise
     */
    fun isFieldRequired(fieldType: CoreMemberFieldDef.Type): Boolean = get(fieldType)?.isRequired ?: false
    
    /**
     * Copies this definition with a transformation applied to a specific field.
     * 
     * @param fieldType the field type to transform
     * @param transform the transformation to apply (receives old value, returns new value)
     * @return a copy with the transformation applied
     */
    fun copy(
        fieldType: CoreMemberFieldDef.Type,
        transform: (CoreMemberFieldDef) -> CoreMemberFieldDef
    ): DefaultMemberFieldsDef {
        // Only a configured field is transformed; an unset field stays null and transform is not
        // called for it. The inner calls use the generated data-class copy with a named argument,
        // so every other field is carried over unchanged.
        return when (fieldType) {
            CoreMemberFieldDef.Type.DOB -> copy(dob = dob?.let(transform))
            CoreMemberFieldDef.Type.ADDRESS -> copy(address = address?.let(transform))
            CoreMemberFieldDef.Type.GUARDIAN -> copy(guardian = guardian?.let(transform))
            CoreMemberFieldDef.Type.COUNTRY -> copy(country = country?.let(transform))
            CoreMemberFieldDef.Type.NATIONALITY -> copy(nationality = nationality?.let(transform))
            CoreMemberFieldDef.Type.GENDER -> copy(gender = gender?.let(transform))
        }
    }
}
