/*
 * Typed wrapper around a group id string for image requests.
 */
package com.bellenor.app.coil

data class CoilGroupId(val value: String)
