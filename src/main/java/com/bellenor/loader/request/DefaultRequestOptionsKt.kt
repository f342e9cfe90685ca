/*
 * Shared top-level instance holding every default of DefaultRequestOptions.
 */
package com.bellenor.loader.request

val DEFAULT_REQUEST_OPTIONS = DefaultRequestOptions()
