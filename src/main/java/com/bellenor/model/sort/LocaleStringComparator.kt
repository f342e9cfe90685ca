/*
 * Compares strings by passing each string itself to LocaleTextComparator.
 */
package com.bellenor.model.sort

import com.bellenor.utils.LocaleTextComparator

class LocaleStringComparator : LocaleTextComparator<String>({ s -> s })
