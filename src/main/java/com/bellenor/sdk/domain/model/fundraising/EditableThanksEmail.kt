/*
 * Holds an editable thanks-email draft whose four string fields each keep a current value and a
 * change flag inside an EditableField. It can also produce an immutable EditResult snapshot of
 * that state. Callers edit through the headerUrl, groupName, title and message properties, which
 * write straight into the wrapped fields. buildResult then copies each value and flag into an
 * EditedField. The snapshot answers change queries and serializes only the changed fields to JSON.
 * The copy extension derives a new snapshot from any EditedThanksEmail and keeps earlier change
 * flags set.
 */
package com.bellenor.sdk.domain.model.fundraising

import android.os.Parcelable
import com.bellenor.sdk.domain.model.EditableField
import com.bellenor.sdk.domain.model.EditedField
import com.bellenor.sdk.util.json.JSON
import com.bellenor.sdk.util.json.JsonConvertible
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlin.reflect.KProperty

@Parcelize
data class EditableThanksEmail(
        val isNewEntity: Boolean,
        val headerUrlField: EditableField<String>,
        val groupNameField: EditableField<String>,
        val titleField: EditableField<String>,
        val messageField: EditableField<String>) : Parcelable {

    /**
     * Declared in the body, so the data-class equals, hashCode and copy, as well as Parcelize, all
     * leave it out.
     */
    @SkipInEdit
    var isDeleted = false

    /**
     * Read-only view built from EditedField values; it has no setters, so each flag reflects the
     * state at the moment it was built.
     */
    data class EditResult(
            private val headerUrlField: EditedField<String>,
            private val groupNameField: EditedField<String>,
            private val titleField: EditedField<String>,
            private val messageField: EditedField<String>) : EditedThanksEmail {

        override val headerUrl: String
            get() = headerUrlField.value
        override val groupName: String
            get() = groupNameField.value
        override val title: String
            get() = titleField.value
        override val message: String
            get() = messageField.value

        /**
         * Matches only on the property's name, so any KProperty called "title" reads titleField's
         * flag. For example, isChanged(EditedThanksEmail::title) returns titleField.isChanged. Any
         * other name returns false.
         */
        override fun isChanged(field: KProperty<*>): Boolean {
            return when (field.name) {
                "headerUrl" -> headerUrlField.isChanged
                "groupName" -> groupNameField.isChanged
                "title" -> titleField.isChanged
                "message" -> messageField.isChanged
                else -> false
            }
        }

        val isHeaderUrlChanged: Boolean
            get() = headerUrlField.isChanged

        val isGroupNameChanged: Boolean
            get() = groupNameField.isChanged

        val isTitleChanged: Boolean
            get() = titleField.isChanged

        val isMessageChanged: Boolean
            get() = messageField.isChanged

        /**
         * Unlike the editable class's isChanged, this has no deletion flag, so it is true only
         * when at least one of the four field flags is set.
         */
        val isChanged: Boolean
            get() = headerUrlField.isChanged ||
                    groupNameField.isChanged ||
                    titleField.isChanged ||
                    messageField.isChanged

        val isNotChanged: Boolean
            get() = !isChanged

        // Only changed fields are written; collections of JsonConvertible items become arrays.
        override fun toJsonElement(): JsonElement {
            // Example: if only headerUrl changed to "x", the result is {"headerUrl":"x"}; with no
            // changes it is an empty object {}. Because every field here is a String, a non-null
            // value reaches the final encode branch.
            return buildJsonObject {
                if (headerUrlField.isChanged) {
                    val value: Any? = headerUrlField.value
                    put("headerUrl", when {
                        // The empty-collection test must come first, because any() on an empty
                        // collection is false and the value would otherwise fall through to the
                        // String cast.
                        value is Collection<*> && value.isEmpty() -> JsonArray(emptyList())
                        // Once one item is JsonConvertible, the loop casts each item to
                        // JsonConvertible and adds its element in order.
                        value is Collection<*> && value.any { it is JsonConvertible } -> buildJsonArray {
                            for (item in value) {
                                add((item as JsonConvertible).toJsonElement())
                            }
                        }
                        value == null -> JsonNull
                        value is JsonConvertible -> value.toJsonElement()
                        else -> JSON.encodeToJsonElement<String>(value as String)
                    })
                }
                if (groupNameField.isChanged) {
                    val value: Any? = groupNameField.value
                    put("groupName", when {
                        value is Collection<*> && value.isEmpty() -> JsonArray(emptyList())
                        value is Collection<*> && value.any { it is JsonConvertible } -> buildJsonArray {
                            for (item in value) {
                                add((item as JsonConvertible).toJsonElement())
                            }
                        }
                        value == null -> JsonNull
                        value is JsonConvertible -> value.toJsonElement()
                        else -> JSON.encodeToJsonElement<String>(value as String)
                    })
                }
                if (titleField.isChanged) {
                    val value: Any? = titleField.value
                    put("title", when {
                        value is Collection<*> && value.isEmpty() -> JsonArray(emptyList())
                        value is Collection<*> && value.any { it is JsonConvertible } -> buildJsonArray {
                            for (item in value) {
                                add((item as JsonConvertible).toJsonElement())
                            }
                        }
                        value == null -> JsonNull
                        value is JsonConvertible -> value.toJsonElement()
                        else -> JSON.encodeToJsonElement<String>(value as String)
                    })
                }
                if (messageField.isChanged) {
                    val value: Any? = messageField.value
                    put("message", when {
                        value is Collection<*> && value.isEmpty() -> JsonArray(emptyList())
                        value is Collection<*> && value.any { it is JsonConvertible } -> buildJsonArray {
                            for (item in value) {
                                add((item as JsonConvertible).toJsonElement())
                            }
                        }
                        value == null -> JsonNull
                        value is JsonConvertible -> value.toJsonElement()
                        else -> JSON.encodeToJsonElement<String>(value as String)
                    })
                }
            }
        }
    }

    /**
     * Builds an [EditResult] from the current values and their change flags.
     */
    fun buildResult(): EditResult {
        // Captures each current value and its change flag at call time, so later setter calls on
        // this object do not alter the returned result.
        return EditResult(
                EditedField(headerUrl, isHeaderUrlChanged),
                EditedField(groupName, isGroupNameChanged),
                EditedField(title, isTitleChanged),
                EditedField(message, isMessageChanged),
        )
    }

    /**
     * Reads and writes go to the wrapped field's currentValue; the setter itself does no change
     * tracking, which is left to EditableField.
     */
    var headerUrl: String
        get() = headerUrlField.currentValue
        set(value) {
            headerUrlField.currentValue = value
        }
    var groupName: String
        get() = groupNameField.currentValue
        set(value) {
            groupNameField.currentValue = value
        }
    var title: String
        get() = titleField.currentValue
        set(value) {
            titleField.currentValue = value
        }
    var message: String
        get() = messageField.currentValue
        set(value) {
            messageField.currentValue = value
        }

    /**
     * Prints the names of the changed fields.
     */
    fun dumpChanges() {
        // Writes to standard output one line per changed field, in a fixed order. A deletion mark
        // is never printed.
        if (isHeaderUrlChanged) {
            println("headerUrl")
        }
        if (isGroupNameChanged) {
            println("groupName")
        }
        if (isTitleChanged) {
            println("title")
        }
        if (isMessageChanged) {
            println("message")
        }
    }

    @SkipInEdit
    val isHeaderUrlChanged: Boolean
        get() = headerUrlField.isChanged()

    @SkipInEdit
    val isGroupNameChanged: Boolean
        get() = groupNameField.isChanged()

    @SkipInEdit
    val isTitleChanged: Boolean
        get() = titleField.isChanged()

    @SkipInEdit
    val isMessageChanged: Boolean
        get() = messageField.isChanged()

    /**
     * A deleted entity counts as changed even when no field value was edited.
     */
    @SkipInEdit
    val isChanged: Boolean
        get() = isDeleted ||
                isHeaderUrlChanged ||
                isGroupNameChanged ||
                isTitleChanged ||
                isMessageChanged

    @SkipInEdit
    val isNotChanged: Boolean
        get() = !isChanged

    /**
     * Clears only fields whose flag is set. It leaves isDeleted as it is, so isChanged can still
     * be true afterwards.
     */
    fun markAsNotChanged() {
        if (isHeaderUrlChanged) {
            headerUrlField.markAsNotChanged()
        }
        if (isGroupNameChanged) {
            groupNameField.markAsNotChanged()
        }
        if (isTitleChanged) {
            titleField.markAsNotChanged()
        }
        if (isMessageChanged) {
            messageField.markAsNotChanged()
        }
    }

    /**
     * Passes the same isNewEntity to the class property and to each of the four EditableField
     * instances it creates.
     */
    constructor(
            isNewEntity: Boolean,
            headerUrl: String,
            groupName: String,
            title: String,
            message: String,
    ) : this(
            isNewEntity,
            EditableField(isNewEntity, headerUrl),
            EditableField(isNewEntity, groupName),
            EditableField(isNewEntity, title),
            EditableField(isNewEntity, message),
    )
}

/**
 * Builds a new EditResult from any EditedThanksEmail, with every argument defaulting to the
 * receiver's value. A field is flagged when its new value differs or it was already flagged, so
 * flags can be set but never cleared. Example: title "A" unflagged with copy(title = "B") gives a
 * flagged "B"; copy(title = "A") stays unflagged.
 */
fun EditedThanksEmail.copy(
    headerUrl: String = this.headerUrl,
    groupName: String = this.groupName,
    title: String = this.title,
    message: String = this.message
) = EditableThanksEmail.EditResult(
    headerUrlField = EditedField(
        value = headerUrl,
        isChanged = (this.headerUrl != headerUrl) || isChanged(EditedThanksEmail::headerUrl)
    ),
    groupNameField = EditedField(
        value = groupName,
        isChanged = (this.groupName != groupName) || isChanged(EditedThanksEmail::groupName)
    ),
    titleField = EditedField(
        value = title,
        isChanged = (this.title != title) || isChanged(EditedThanksEmail::title)
    ),
    messageField = EditedField(
        value = message,
        isChanged = (this.message != message) || isChanged(EditedThanksEmail::message)
    )
)
