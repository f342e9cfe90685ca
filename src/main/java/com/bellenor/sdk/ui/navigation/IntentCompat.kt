/*
 * Exposes the Intent extension functions for enums, large data and string lists as static methods
 * that Java can call. Every method except getEnum delegates unchanged to the matching extension.
 */
package com.bellenor.sdk.ui.navigation

import android.content.Intent
import java.util.ArrayList
import kotlin.jvm.JvmStatic

object IntentCompat {
    @JvmStatic
    fun <T : Enum<T>> putEnum(
        intent: Intent,
        key: String,
        value: T?,
    ): Intent = intent.putEnum(key, value)

    @JvmStatic
    fun hasEnum(
        intent: Intent,
        key: String,
    ): Boolean = intent.hasEnum(key)

    /**
     * Reads the enum from a string extra holding a constant name. A missing extra and a name
     * matching no constant of enumClass both give null instead of throwing; for example, "RED"
     * with no RED constant returns null.
     */
    @JvmStatic
    fun <T : Enum<T>> getEnum(
        intent: Intent,
        key: String,
        enumClass: Class<T>,
    ): T? {
        val name = intent.getStringExtra(key) ?: return null
        return runCatching { java.lang.Enum.valueOf(enumClass, name) }.getOrNull()
    }

    @JvmStatic
    fun <T> putLargeData(
        intent: Intent,
        key: String,
        data: T?,
    ): Intent = intent.putLargeData(key, data)

    @JvmStatic
    fun hasLargeData(
        intent: Intent,
        key: String,
    ): Boolean = intent.hasLargeData(key)

    @JvmStatic
    fun <T> getLargeData(
        intent: Intent,
        key: String,
    ): T? = intent.getLargeData(key)

    @JvmStatic
    fun putStringListSmart(
        intent: Intent,
        key: String,
        list: ArrayList<String>?,
    ): Intent = intent.putStringListSmart(key, list)

    @JvmStatic
    fun hasStringList(
        intent: Intent,
        key: String,
    ): Boolean = intent.hasStringList(key)

    /**
     * This reader and getStringArrayListSmart differ only in declared return type: a read-only
     * List here, a mutable ArrayList there.
     */
    @JvmStatic
    fun getStringListSmart(
        intent: Intent,
        key: String,
    ): List<String>? = intent.getStringListSmart(key)

    @JvmStatic
    fun getStringArrayListSmart(
        intent: Intent,
        key: String,
    ): ArrayList<String>? = intent.getStringArrayListSmart(key)
}
