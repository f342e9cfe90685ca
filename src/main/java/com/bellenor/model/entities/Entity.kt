/*
 * Base type for persisted entities: a row id mapped to the BaseColumns _ID column, per-reference
 * cascade-save mask overrides, and open hooks that default to false. Keys builds an AND-joined
 * selection with positional placeholders, and its arguments come out in the same order as its
 * columns. clone returns the result of DeepCopy.copy.
 */
package com.bellenor.model.entities

import android.provider.BaseColumns
import com.bellenor.annotation.orm.DatabaseField
import com.bellenor.utils.DeepCopy
import java.io.Serializable

const val REF_NONE = 0
const val REF_ALL = -1

abstract class Entity : Serializable, Cloneable {

    companion object {
        const val REF_ALL = -1
        const val REF_NONE = 0
    }

    /**
     * Column/value pairs used to build a database selection.
     */
    open class Keys {
        data class Key(
            val column: String,
            val value: Any?
        )

        private val keys = ArrayList<Key>()

        fun add(column: String, value: Any?): Keys {
            keys.add(Key(column, value))
            return this
        }

        fun columnAt(index: Int): String {
            return keys[index].column
        }

        fun columns(): Array<String> = Array(keys.size) {
            keys[it].column
        }

        fun count(): Int {
            return keys.size
        }

        /**
         * Example: keys (a, 1) then (b, 2) give "a=? AND b=?", and selectionArgs gives [1, 2].
         * Empty keys give null for both.
         */
        fun selection(): String? {
            if (keys.isEmpty()) {
                return null
            }
            return keys.joinToString(separator = " AND ") {
                "${it.column}=?"
            }
        }

        fun selectionArgs(): Array<Any?>? {
            if (keys.isEmpty()) {
                return null
            }
            return Array(keys.size) {
                keys[it].value
            }
        }

        /**
         * False if any column is empty or any value is null, and also when there are no keys at
         * all.
         */
        fun valid(): Boolean {
            keys.forEach {
                if (it.column.isEmpty() || it.value == null) {
                    return false
                }
            }
            return keys.isNotEmpty()
        }

        fun valueAt(index: Int): Any? {
            return keys[index].value
        }
    }

    /**
     * Remotable entity interface
     */
    interface Remotable {
        var gid: String
    }

    @Transient
    private var cascadeSaveRefMaskMap: HashMap<Int, Int>? = null

    @DatabaseField(
        column = BaseColumns._ID,
        mutable = false,
        readonly = true
    )
    @Volatile
    private var id = -1L

    open fun canIgnoreColumnToSave(column: String): Boolean {
        return false
    }

    open fun canIgnoreReferenceToLoad(refId: Int): Boolean {
        return false
    }

    open fun supportCustomId(): Boolean {
        return false
    }

    public override fun clone(): Any {
        return DeepCopy.copy(this)
    }

    fun getCustomizedCascadeSaveRefMask(fieldReferenceId: Int): Int? {
        return cascadeSaveRefMaskMap?.get(fieldReferenceId)
    }

    open fun getId(): Long = id

    /**
     * A null mask removes the override. The map is created on the first non-null mask, so
     * getCustomizedCascadeSaveRefMask returns null until then.
     */
    fun setCustomizedCascadeSaveRefMask(fieldReferenceId: Int, cascadeSaveRefMask: Int?) {
        if (cascadeSaveRefMask == null) {
            cascadeSaveRefMaskMap?.remove(fieldReferenceId)
        } else {
            val map = cascadeSaveRefMaskMap ?: HashMap()
            map[fieldReferenceId] = cascadeSaveRefMask
            cascadeSaveRefMaskMap = map
        }
    }

    open fun setId(id: Long) {
        this.id = id
    }

}
