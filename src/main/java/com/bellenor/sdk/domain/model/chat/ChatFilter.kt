/*
 * Describes which chats to list, and encodes the choice as a pipe-separated string that
 * fromVariant parses back into an equal filter.
 */
package com.bellenor.sdk.domain.model.chat

data class ChatFilter(
    val scope: Scope = Scope.SELF,
    val unreadOnly: Boolean = false,
    val groupChatsOnly: Boolean = false,
    val activeChatsOnly: Boolean = false,
) {
    enum class Scope {
        SELF,
        CHILDREN,
    }

    /**
     * The default filter gives SELF|false|false|false; the field order must match the indices in
     * fromVariant.
     */
    fun toVariant(): String = "${scope.name}|$unreadOnly|$groupChatsOnly|$activeChatsOnly"

    companion object {
        val SELF_ALL = ChatFilter(scope = Scope.SELF)

        /**
         * Every variant for a scope starts with this prefix, so a prefix match finds all filters
         * of that scope.
         */
        fun scopeVariantPrefix(scope: Scope) = "${scope.name}|"

        fun fromVariant(variant: String): ChatFilter? {
            val parts = variant.split("|")
            // A wrong part count or an unknown scope name yields null; a flag other than true,
            // ignoring case, reads as false.
            if (parts.size != 4) return null
            return runCatching {
                ChatFilter(
                    scope = Scope.valueOf(parts[0]),
                    unreadOnly = parts[1].toBoolean(),
                    groupChatsOnly = parts[2].toBoolean(),
                    activeChatsOnly = parts[3].toBoolean(),
                )
            }.getOrNull()
        }
    }
}
