// Stand-in for the Unleash Android SDK (io.getunleash:unleash-android): a toggle's variant.
package io.getunleash.android.data

data class Variant(val name: String, val enabled: Boolean)
