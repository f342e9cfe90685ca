// Stand-in for the Unleash proxy client (unleash-android-proxy-sdk): a toggle as the proxy evaluated it, and its
// variant. Plain fields, so the app can store them as JSON.
package io.getunleash.data

data class Toggle(val name: String, val enabled: Boolean, val variant: Variant? = null)

data class Variant(val name: String, val enabled: Boolean)
