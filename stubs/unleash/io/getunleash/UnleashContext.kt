// Stand-in for the Unleash proxy client (unleash-android-proxy-sdk): who the toggles are evaluated for.
package io.getunleash

data class UnleashContext(
    val appName: String? = null,
    val userId: String? = null,
    val sessionId: String? = null,
    val properties: Map<String, String> = emptyMap(),
) {
    internal fun toQuery() = contextQuery(mapOf("appName" to appName, "userId" to userId, "sessionId" to sessionId), properties)

    class Builder {
        private var context = UnleashContext()
        fun appName(name: String) = apply { context = context.copy(appName = name) }
        fun userId(id: String) = apply { context = context.copy(userId = id) }
        fun sessionId(id: String) = apply { context = context.copy(sessionId = id) }
        fun addProperty(key: String, value: String) = apply { context = context.copy(properties = context.properties + (key to value)) }
        fun build() = context
    }

    companion object {
        fun newBuilder() = Builder()
    }
}
