package com.bellenor.sdk.ui.navigation

import android.content.Intent
import android.os.Bundle

// ============================================================================
// Intent / Bundle Extensions for Seamless Data Transfer
// ============================================================================

/**
 * Store large object in intent
 * 
 * @param key Intent extra key
 * @param data Data to store, null will just remove the extra
 * @return Intent for chaining
 */
inline fun <reified T : Any> Intent.putLargeData(key: String, data: T?): Intent {
    if (data != null) {
        val token = TempStore.save(data)
        // Only the token string goes into the intent; the object stays in this process's memory.
        putExtra(largeDataTokenKey(key), token)
    } else {
        removeExtra(largeDataTokenKey(key))
    }
    return this
}

/**
 * Retrieve large object from intent
 * 
 * @param key Intent extra key
 * @return Data object, or null if no data exists
 */
fun <T : Any> Intent.getLargeData(key: String): T? {
    val token = getStringExtra(largeDataTokenKey(key))
    // Consuming removes the object from TempStore, so a second call returns null. The token extra
    // itself stays in the intent.
    return TempStore.consume<T>(token)
}

/**
 * Check if intent contains large data
 * 
 * @param key Intent extra key
 * @return true if large data is present
 */
fun Intent.hasLargeData(key: String): Boolean {
    // Checks only for the token extra, so this stays true after getLargeData has consumed the
    // object.
    return hasExtra(largeDataTokenKey(key))
}


/**
 * Large string list threshold, list size exceeding this value will use TempStore
 */
private const val MAX_DIRECT_LIST_SIZE = 300

/**
 * Store string list in Intent - automatically uses intent or TempStore based on size
 * 
 * @param key Intent extra key
 * @param list String list to store, null will just remove
 * @return Intent for chaining
 */
fun Intent.putStringListSmart(key: String, list: List<String>?): Intent {
    if (list != null) {
        // Lists of up to 300 strings go straight into the intent. Longer lists are held in
        // TempStore and only their token travels.
        if (list.size <= MAX_DIRECT_LIST_SIZE) {
            // An existing ArrayList is reused. Any other list is copied, because
            // putStringArrayListExtra takes an ArrayList.
            val arrayList = list as? ArrayList<String> ?: ArrayList(list)
            putStringArrayListExtra(key, arrayList)
        } else {
            removeExtra(key)
            val token = TempStore.save(list)
            putExtra(largeDataTokenKey(key), token)
        }
    } else {
        // Both keys are cleared because an earlier call may have used either path.
        removeExtra(key)
        removeExtra(largeDataTokenKey(key))
    }
    return this
}


/**
 * Retrieve string list from Intent - automatically retrieves from intent or TempStore
 * 
 * @param key Intent extra key
 * @return String list, or null if not exists
 */
fun Intent.getStringListSmart(key: String): List<String>? {
    // The direct list is checked first. Only when it is absent is the token looked up, and that
    // lookup removes the stored list, so a second call returns null for lists of more than 300
    // items.
    return getStringArrayListExtra(key) ?: TempStore.consume(getStringExtra(largeDataTokenKey(key)))
}

fun Intent.getStringArrayListSmart(key: String): ArrayList<String>? {
    return getStringListSmart(key)?.let { it as? ArrayList<String> ?: ArrayList(it) }
}

fun Intent.hasStringList(key: String): Boolean {
    // True when either the direct list or a token extra is present.
    return hasExtra(key) || hasLargeData(key)
}



// ============================================================================
// Bundle Extension Functions
// ============================================================================

/**
 * Store large object in Bundle
 */
inline fun <reified T : Any> android.os.Bundle.putLargeData(key: String, data: T?) {
    if (data != null) {
        val token = TempStore.save(data)
        putString(largeDataTokenKey(key), token)
    } else {
        remove(largeDataTokenKey(key))
    }
}

/**
 * Store string list in Bundle - automatically uses direct storage or TempStore based on size
 */
fun android.os.Bundle.putStringListSmart(key: String, list: List<String>?) {
    if (list != null) {
        if (list.size <= MAX_DIRECT_LIST_SIZE) {
            val arrayList = list as? ArrayList<String> ?: ArrayList(list)
            putStringArrayList(key, arrayList)
        } else {
            remove(key)
            val token = TempStore.save(list)
            putString(largeDataTokenKey(key), token)
        }
    } else {
        remove(key)
        remove(largeDataTokenKey(key))
    }
}

// ============================================================================
// Enum Support
// ============================================================================

/**
 * Key generator for large data objects
 */
fun largeDataTokenKey(key: String) = "_${key}_token_"

/**
 * Store Enum object in Intent
 * 
 * @param key Intent extra key
 * @param value Enum object to store, null will just remove the extra
 * @return Intent for chaining
 */
fun <T : Enum<T>> Intent.putEnum(key: String, value: T?): Intent {
    if (value != null) {
        putExtra(key, value.name)
    } else {
        removeExtra(key)
    }
    return this
}

/**
 * Retrieve Enum object from Intent
 *
 * @param key Intent extra key
 * @return Enum object, or null if no data exists
 */
inline fun <reified T : Enum<T>> Intent.getEnum(key: String): T? {
    val enumName = getStringExtra(key) ?: return null
    // An unknown name, such as one saved before a constant was renamed, yields null instead of an
    // IllegalArgumentException.
    return runCatching { enumValueOf<T>(enumName) }.getOrNull()
}

/**
 * Check if intent contains enum data
 * 
 * @param key Intent extra key
 * @return true if enum data is present
 */
fun Intent.hasEnum(key: String): Boolean {
    return hasExtra(key)
}

/**
 * Store Enum object in Bundle
 */
fun <T : Enum<T>> android.os.Bundle.putEnum(key: String, value: T?) {
    if (value != null) {
        putString(key, value.name)
    } else {
        remove(key)
    }
}

/**
 * Retrieve Enum object from Bundle
 */
inline fun <reified T : Enum<T>> android.os.Bundle.getEnum(key: String): T? {
    val enumName = getString(key) ?: return null
    return runCatching { enumValueOf<T>(enumName) }.getOrNull()
}
