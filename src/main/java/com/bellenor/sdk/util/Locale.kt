/*
 * Reads the parts of a java.util.Locale, builds a Locale, and returns the JVM default.
 */
package com.bellenor.sdk.util

import java.util.Locale

/**
 * The elvis fallback keeps each getter's result a non-null String.
 */
fun getLocaleLanguage(locale: Locale): String = locale.language ?: ""
fun getLocaleCountry(locale: Locale): String = locale.country ?: ""
fun getLocaleScript(locale: Locale): String = locale.script ?: ""
fun getLocaleVariant(locale: Locale): String = locale.variant ?: ""

fun createLocale(
    language: String,
    country: String,
    variant: String = "",
): Locale = Locale(language, country, variant)

fun getDefaultLocale(): Locale = Locale.getDefault()
