/*
 * Holds the editable state of one custom member field definition: four EditableField wrappers for
 * name, type, visibility and permission, plus a deletion flag. The plain properties read and write
 * through each wrapper's currentValue, and the change flags combine the wrappers' own isChanged
 * results. buildResult takes a snapshot of the current values and change flags as an EditResult,
 * whose JSON holds only the changed fields, converted by jsonElementOf. Only the constructor
 * fields are parcelled, so after restoring from a Parcel, isDeleted starts again at false.
 */
package com.bellenor.sdk.domain.model.group

import android.os.Parcelable
import com.bellenor.sdk.domain.model.EditableField
import com.bellenor.sdk.domain.model.EditedField
import com.bellenor.sdk.util.json.JSON
import com.bellenor.sdk.util.json.JsonConvertible
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlin.reflect.KProperty

/**
 * Container class for [EditableField]s.
 */
@Parcelize
data class EditableCustomMemberFieldDef(
    val isNewEntity: Boolean,
    val nameField: EditableField<String>,
    val typeField: EditableField<MemberFieldType?>,
    val visibilityField: EditableField<MemberFieldVisibility?>,
    val permissionField: EditableField<MemberFieldPermission?>
) : Parcelable {

    /**
     * Wraps each raw value in an EditableField built with the same isNewEntity flag, so all four
     * fields share one notion of whether the entity is new.
     */
    constructor(
        isNewEntity: Boolean,
        name: String,
        type: MemberFieldType?,
        visibility: MemberFieldVisibility?,
        permission: MemberFieldPermission?
    ) : this(
        isNewEntity,
        EditableField(isNewEntity, name),
        EditableField(isNewEntity, type),
        EditableField(isNewEntity, visibility),
        EditableField(isNewEntity, permission)
    )

    // Name
    @IgnoredOnParcel
    val isNameChanged: Boolean
        get() = nameField.isChanged()
    /**
     * The setter writes into nameField, so change tracking is handled there and not in this class.
     * The same holds for type, visibility and permission below.
     */
    var name: String
        get() = nameField.currentValue
        set(value) {
            nameField.currentValue = value
        }

    // Type
    @IgnoredOnParcel
    val isTypeChanged: Boolean
        get() = typeField.isChanged()
    var type: MemberFieldType?
        get() = typeField.currentValue
        set(value) {
            typeField.currentValue = value
        }

    // Visibility
    @IgnoredOnParcel
    val isVisibilityChanged: Boolean
        get() = visibilityField.isChanged()
    var visibility: MemberFieldVisibility?
        get() = visibilityField.currentValue
        set(value) {
            visibilityField.currentValue = value
        }

    // Permission
    @IgnoredOnParcel
    val isPermissionChanged: Boolean
        get() = permissionField.isChanged()
    var permission: MemberFieldPermission?
        get() = permissionField.currentValue
        set(value) {
            permissionField.currentValue = value
        }

    // Deleted
    @IgnoredOnParcel
    var isDeleted = false

    // Changed?
    @IgnoredOnParcel
    val isChanged: Boolean
        get() = isDeleted || nameField.isChanged() || typeField.isChanged() || visibilityField.isChanged() || permissionField.isChanged()

    @IgnoredOnParcel
    val isNotChanged: Boolean
        get() = !isChanged

    /**
     * Resets only the fields that currently report a change. isDeleted is left as it is, so a
     * deleted definition still reports isChanged as true after this call.
     */
    fun markAsNotChanged() {
        if (isNameChanged) nameField.markAsNotChanged()
        if (isTypeChanged) typeField.markAsNotChanged()
        if (isVisibilityChanged) visibilityField.markAsNotChanged()
        if (isPermissionChanged) permissionField.markAsNotChanged()
    }

    /**
     * Immutable snapshot built by buildResult. Each EditedField pairs a value with the change flag
     * it had at snapshot time, so later edits to the editable definition do not reach it.
     */
    data class EditResult(
        private val nameField: EditedField<String>,
        private val typeField: EditedField<MemberFieldType?>,
        private val visibilityField: EditedField<MemberFieldVisibility?>,
        private val permissionField: EditedField<MemberFieldPermission?>
    ) : EditedCustomMemberFieldDef {
        override val name: String
            get() = nameField.value
        override val type: MemberFieldType?
            get() = typeField.value
        override val visibility: MemberFieldVisibility?
            get() = visibilityField.value
        override val permission: MemberFieldPermission?
            get() = permissionField.value

        val isNameChanged: Boolean
            get() = nameField.isChanged
        val isTypeChanged: Boolean
            get() = typeField.isChanged
        val isVisibilityChanged: Boolean
            get() = visibilityField.isChanged
        val isPermissionChanged: Boolean
            get() = permissionField.isChanged

        /**
         * Unlike the outer isChanged, this ignores deletion, because the snapshot carries no
         * deleted flag.
         */
        val isChanged: Boolean
            get() = nameField.isChanged || typeField.isChanged || visibilityField.isChanged || permissionField.isChanged

        val isNotChanged: Boolean
            get() = !isChanged

        /**
         * Matches on the property's name string, so for example isChanged(EditResult::type)
         * returns typeField.isChanged. Any property named other than these four returns false, and
         * renaming one of them means updating its string here.
         */
        override fun isChanged(field: KProperty<*>): Boolean {
            return when (field.name) {
                "name" -> nameField.isChanged
                "type" -> typeField.isChanged
                "visibility" -> visibilityField.isChanged
                "permission" -> permissionField.isChanged
                else -> false
            }
        }

        /**
         * Json of the changed fields.
         */
        override fun toJsonElement(): JsonElement = buildJsonObject {

            // A changed name is always written, even when its new value is empty.
            if (nameField.isChanged) {
                put("name", jsonElementOf(nameField.value))
            }

            // A change to null is left out of the object. For example, type changed from a value
            // to null produces no "type" key at all.
            if (typeField.isChanged && typeField.value != null) {
                put("type", jsonElementOf(typeField.value))
            }

            if (visibilityField.isChanged && visibilityField.value != null) {
                put("visibility", jsonElementOf(visibilityField.value))
            }

            if (permissionField.isChanged && permissionField.value != null) {
                put("permission", jsonElementOf(permissionField.value))
            }
        }
    }

    /**
     * Reads the current values through the accessors and each field's isChanged at call time. Call
     * it after all edits are done.
     */
    fun buildResult(): EditResult = EditResult(
            EditedField(name, nameField.isChanged()),
            EditedField(type, typeField.isChanged()),
            EditedField(visibility, visibilityField.isChanged()),
            EditedField(permission, permissionField.isChanged())
    )

    // Helpers
    fun dumpChanges() {
        // Prints the name of each changed field to standard output, one per line. Deletion is not
        // printed.
        if (nameField.isChanged()) println("name")
        if (typeField.isChanged()) println("type")
        if (visibilityField.isChanged()) println("visibility")
        if (permissionField.isChanged()) println("permission")
    }
}

/**
 * Converts a value to json: empty collections become empty arrays, collections holding
 * [JsonConvertible] items become arrays of them, anything else goes through its serializer.
 */
private inline fun <reified T : Any> jsonElementOf(value: T?): JsonElement {
    // Collections are handled first, so an empty one becomes [] whatever its element type.
    if (value is Collection<*>) {
        if (value.isEmpty()) {
            return JsonArray(emptyList())
        }
        // A non-empty collection with at least one JsonConvertible item becomes an array of each
        // item's toJsonElement. Collections without such items fall through to the serializer
        // below.
        if (value.any { it is JsonConvertible }) {
            return buildJsonArray {
                for (item in value) {
                    add((item as JsonConvertible).toJsonElement())
                }
            }
        }
    }
    // Null gives JsonNull. Otherwise, a JsonConvertible value builds its own JSON, and any other
    // value is encoded by JSON with the serializer for the reified T. For example, MemberFieldType
    // is the T when typeField.value is passed.
    return if (value == null) {
        JsonNull
    } else if (value is JsonConvertible) {
        value.toJsonElement()
    } else {
        JSON.encodeToJsonElement<T>(value)
    }
}
