/*
 * Wraps one named SharedPreferences file with typed getters and setters, a property delegate and
 * change listeners. Every setter goes through edit, which either joins the editor that bulkEdit
 * has parked in a thread-local or opens its own editor, applies it and notifies at once. bulkEdit
 * therefore groups many writes into one apply or commit and one notification. Listeners are
 * snapshotted under a lock and called on the main thread, directly or by posting there.
 */
package com.bellenor.model.persist

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.bellenor.Runtime
import com.bellenor.utils.Logger
import com.bellenor.utils.appContext
import java.util.WeakHashMap
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@StabilityInferred(parameters = 0)
abstract class Preferences(name: String) {

    /**
     * Opened on the first read or write, not when the object is constructed, so building a
     * subclass does not call appContext().
     */
    private val prefs: SharedPreferences by lazy {
        appContext().getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    // Editor shared by all writes inside a bulkEdit on the current thread.
    private val editorHolder = ThreadLocal<SharedPreferences.Editor>()

    // Weakly held listeners; the values are only a placeholder.
    private val listeners = WeakHashMap<OnChangeListener, Any>()

    /**
     * Backs `var x by autoSave(default)`; the default value's runtime type picks the getter and
     * setter, and a null or empty key means the property name is used as the key.
     */
    fun <T> autoSave(defaultValue: T, key: String? = null): SpDelegate<T> {
        return SpDelegate(defaultValue, key)
    }

    /**
     * Runs action with one editor that every setter it calls on this thread shares, then commits
     * if commit is true or applies otherwise, and notifies once. A nested call finds the outer
     * editor and only runs action, so its commit flag is ignored and the outer call writes and
     * notifies. If action throws, the thread-local is cleared and the editor is dropped unwritten,
     * so none of its puts are stored and no listener is told.
     */
    @SuppressLint("ApplySharedPref")
    fun bulkEdit(commit: Boolean = false, action: Runnable) {
        val current = editorHolder.get()
        if (current != null) {
            action.run()
            return
        }
        val editor = prefs.edit()
        editorHolder.set(editor)
        try {
            action.run()
        } catch (e: Throwable) {
            editorHolder.set(null)
            throw e
        }
        if (commit) {
            editor.commit()
        } else {
            editor.apply()
        }
        editorHolder.set(null)
        notifyChanges(commit)
    }

    // Writes into the active bulk-edit editor, or applies right away when none is active.
    @SuppressLint("CommitPrefEdits")
    private fun edit(action: (SharedPreferences.Editor) -> Unit) {
        var editor = editorHolder.get()
        val autoCommit = editor == null
        if (editor == null) {
            editor = prefs.edit()
        }
        action(editor)
        // Only an editor opened here is applied; one borrowed from bulkEdit is left for that call
        // to finish and notify once.
        if (autoCommit) {
            editor.apply()
            notifyChanges(commit = false)
        }
    }

    open fun clear() {
        edit {
            it.clear()
        }
    }

    fun contains(key: String): Boolean {
        return prefs.contains(key)
    }

    /**
     * Like every getter here, reads the file's current values, so puts made on a bulkEdit editor
     * do not show until that bulkEdit ends.
     */
    open val all: Map<String, *>
        get() = prefs.all

    open fun getBoolean(name: String, defValue: Boolean): Boolean {
        return prefs.getBoolean(name, defValue)
    }

    open fun setBoolean(name: String, value: Boolean) {
        edit {
            it.putBoolean(name, value)
        }
    }

    open fun getFloat(name: String, defValue: Float): Float {
        return prefs.getFloat(name, defValue)
    }

    open fun setFloat(name: String, value: Float) {
        edit {
            it.putFloat(name, value)
        }
    }

    open fun getInt(name: String, defValue: Int): Int {
        return prefs.getInt(name, defValue)
    }

    open fun setInt(name: String, value: Int) {
        edit {
            it.putInt(name, value)
        }
    }

    open val keys: Set<String>
        get() = prefs.all.keys

    open fun getLong(name: String, defValue: Long): Long {
        return prefs.getLong(name, defValue)
    }

    open fun setLong(name: String, value: Long) {
        edit {
            it.putLong(name, value)
        }
    }

    open fun getString(name: String, defValue: String?): String? {
        return prefs.getString(name, defValue)
    }

    open fun setString(name: String, value: String?) {
        edit {
            it.putString(name, value)
        }
    }

    // Lists are stored as a JSON array string.
    open fun getStringList(name: String, defValues: List<String>?): List<String>? {
        // Example: a stored ["a","b"] gives a two-element list. A missing or empty string,
        // malformed JSON, JSON that is not an array, or an element asString cannot convert all
        // fall back to defValues, the throwing cases after logging.
        val json = prefs.getString(name, null)
        if (json != null && json.isNotEmpty()) {
            try {
                val parsed: JsonElement? = JsonParser.parseString(json)
                if (parsed != null && parsed.isJsonArray) {
                    val array = parsed.asJsonArray
                    return ArrayList<String>(array.size()).apply {
                        for (element in array) {
                            add(element.asString)
                        }
                    }
                }
            } catch (e: Throwable) {
                Logger.loge(javaClass.simpleName, "key: $name", e)
            }
        }
        return defValues
    }

    open fun setStringList(name: String, values: List<String>?) {
        // Example: ["a","b"] is stored as the string ["a","b"]; null values stores null, which
        // SharedPreferences treats as removing the key.
        val json = values?.let {
            val array = JsonArray()
            for (value in it) {
                array.add(value)
            }
            array.toString()
        }
        edit {
            it.putString(name, json)
        }
    }

    open fun getStringSet(name: String, defValues: Set<String>?): Set<String>? {
        return prefs.getStringSet(name, defValues)
    }

    open fun setStringSet(name: String, values: Set<String>?) {
        edit {
            it.putStringSet(name, values)
        }
    }

    open fun remove(name: String) {
        edit {
            it.remove(name)
        }
    }

    /**
     * True only on a thread that is inside bulkEdit, because the editor lives in a thread-local.
     */
    val isEditing: Boolean
        get() = editorHolder.get() != null

    open fun notifyChanges(commit: Boolean) {
        // Copies the keys under the lock so listeners run outside it and may register or
        // unregister while being called; with no listeners nothing is posted.
        val changeListeners = synchronized(listeners) {
            if (listeners.isNotEmpty()) {
                ArrayList(listeners.keys)
            } else {
                null
            }
        }
        if (changeListeners != null) {
            if (Runtime.isMainThread()) {
                notifyChanges(changeListeners)
            } else {
                Runtime.postToMainThread {
                    notifyChanges(changeListeners)
                }
            }
        }
    }

    private fun notifyChanges(listeners: ArrayList<OnChangeListener>) {
        for (listener in listeners) {
            listener.onPreferencesChanged()
        }
    }

    /**
     * Registering the same listener twice keeps one entry; the map does not keep it alive, so the
     * caller must hold a reference.
     */
    fun registerOnChangeListener(listener: OnChangeListener) {
        synchronized(listeners) {
            listeners[listener] = content
        }
    }

    fun unregisterOnChangeListener(listener: OnChangeListener) {
        synchronized(listeners) {
            listeners.remove(listener)
        }
    }

    inner class SpDelegate<T>(
        private val defaultValue: T,
        private val key: String? = null,
    ) : ReadWriteProperty<Any?, T> {

        private fun getKey(property: KProperty<*>): String {
            val name = key
            return if (name.isNullOrEmpty()) property.name else name
        }

        /**
         * Picks the getter from the runtime type of defaultValue, so a null default, even for a
         * String? property, throws IllegalArgumentException.
         */
        @Suppress("UNCHECKED_CAST")
        private fun read(key: String): T {
            return when (val v = defaultValue) {
                is Int -> getInt(key, v) as T
                is Long -> getLong(key, v) as T
                is Float -> getFloat(key, v) as T
                is Boolean -> getBoolean(key, v) as T
                is String -> getString(key, v) as T
                else -> throw IllegalArgumentException("Unsupported type.")
            }
        }

        /**
         * Picks the setter from the runtime type of the new value, so assigning null throws
         * IllegalArgumentException.
         */
        private fun write(key: String, value: T) {
            when (value) {
                is Int -> setInt(key, value)
                is Long -> setLong(key, value)
                is Float -> setFloat(key, value)
                is Boolean -> setBoolean(key, value)
                is String -> setString(key, value)
                else -> throw IllegalArgumentException("Unsupported type.")
            }
        }

        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            return read(getKey(property))
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            write(getKey(property), value)
        }
    }

    interface OnChangeListener {
        fun onPreferencesChanged()
    }

    private companion object {
        private val content = Any()
    }
}
