// Stand-in for the Unleash Android SDK (io.getunleash:unleash-android): who the toggles are evaluated for.
package io.getunleash.android.data

data class UnleashContext(val userId: String? = null, val properties: Map<String, String> = emptyMap())
