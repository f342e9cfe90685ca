/*
 * Wraps one private SharedPreferences file with typed getters and setters, plus a Preference
 * delegate keyed by property name or an explicit key. Every setter goes through edit. Outside a
 * bulk edit, edit applies its own editor at once; during bulkEdit on the same thread, it adds to a
 * shared editor that is saved once at the end.
 */
package com.bellenor.sdk.util.persist

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

public abstract class ConfigPreferences<T : ConfigPreferences<T>>(name: String) {

    public abstract val context: Context

    /**
     * This is lazy because context is abstract, and a subclass's override is not yet initialized
     * while this constructor runs.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }
    /**
     * Holds the open bulk-edit editor for the current thread only; null means no bulk edit is
     * running on it.
     */
    private val editorHolder = ThreadLocal<SharedPreferences.Editor?>()

    public inner class Preference<V : Any?>(
        private val defaultValue: V,
        private val key: String? = null,
    ) : ReadWriteProperty<Any?, V> {

        private fun getKey(property: KProperty<*>): String {
            // A non-empty explicit key wins; otherwise the property name is used, so renaming the
            // property changes the stored key.
            return if (!key.isNullOrEmpty()) key else property.name
        }

        @Suppress("UNCHECKED_CAST")
        private fun read(key: String): V {
            // The getter is picked from the default's runtime type. For example, preference(0)
            // reads getInt(key, 0), and a null default reads a string.
            return when (defaultValue) {
                is Int -> getInt(key, defaultValue as Int) as V
                is Long -> getLong(key, defaultValue as Long) as V
                is Float -> getFloat(key, defaultValue as Float) as V
                is Boolean -> getBoolean(key, defaultValue as Boolean) as V
                is String -> getString(key, defaultValue as String) as V
                null -> getString(key, null) as V
                else -> throw IllegalArgumentException("Unsupported type.")
            }
        }

        private fun write(key: String, value: V) {
            when (value) {
                // Assigning null deletes the key, so the next read returns the default again.
                null -> remove(key)
                is Int -> setInt(key, value)
                is Long -> setLong(key, value)
                is Float -> setFloat(key, value)
                is Boolean -> setBoolean(key, value)
                is String -> setString(key, value)
                else -> throw IllegalArgumentException("Unsupported type.")
            }
        }

        override fun getValue(thisRef: Any?, property: KProperty<*>): V {
            return read(getKey(property))
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
            write(getKey(property), value)
        }
    }

    public fun getAllKeys(): Set<String> = prefs.all.keys

    public fun getBoolean(name: String, defValue: Boolean): Boolean = prefs.getBoolean(name, defValue)

    public fun getFloat(name: String, defValue: Float): Float = prefs.getFloat(name, defValue)

    public fun getInt(name: String, defValue: Int): Int = prefs.getInt(name, defValue)

    public fun getLong(name: String, defValue: Long): Long = prefs.getLong(name, defValue)

    public fun getString(name: String, defValue: String?): String? = prefs.getString(name, defValue)

    public fun contains(key: String): Boolean = prefs.contains(key)

    @SuppressLint("CommitPrefEdits")
    private fun edit(action: (SharedPreferences.Editor) -> Unit) {
        // An editor found here belongs to a bulkEdit running on this thread, which saves it later;
        // otherwise a fresh editor is applied right away.
        var editor = editorHolder.get()
        val autoApply = editor == null
        if (editor == null) editor = prefs.edit()
        action(editor)
        if (autoApply) editor.apply()
    }

    @SuppressLint("ApplySharedPref")
    @Suppress("UNCHECKED_CAST")
    public fun bulkEdit(commit: Boolean = false, action: T.() -> Unit) {
        // Check if we are already doing a bulk edit.
        if (editorHolder.get() != null) {
            // A nested call reuses the outer editor, and the outer call saves the combined
            // changes.
            action(this as T)
            // Bulk edit already started in this thread, skip.
            return
        }

        val editor = prefs.edit()
        editorHolder.set(editor)
        // If action throws, the editor is never saved, so its pending changes are lost, while the
        // finally block still clears the holder.
        try {
            action(this as T)
            // commit blocks until the data is written; apply writes it in the background.
            if (commit) {
                editor.commit()
            } else {
                editor.apply()
            }
        } finally {
            // Remove the editor.
            editorHolder.remove()
        }
    }

    public fun remove(name: String) {
        edit { it.remove(name) }
    }

    public fun setBoolean(name: String, value: Boolean) {
        edit { it.putBoolean(name, value) }
    }

    public fun setFloat(name: String, value: Float) {
        edit { it.putFloat(name, value) }
    }

    public fun setInt(name: String, value: Int) {
        edit { it.putInt(name, value) }
    }

    public fun setLong(name: String, value: Long) {
        edit { it.putLong(name, value) }
    }

    public fun setString(name: String, value: String?) {
        edit { it.putString(name, value) }
    }

    public fun clear() {
        edit { it.clear() }
    }

    /**
     * This is used as a delegate. For example, var count by preference(0) stores under "count", or
     * under "c" with preference(0, "c").
     */
    public fun <V : Any?> preference(defaultValue: V, key: String? = null): Preference<V> {
        return Preference(defaultValue, key)
    }
}
