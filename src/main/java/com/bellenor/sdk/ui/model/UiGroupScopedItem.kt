/*
 * Base for group-scoped items, each giving a name, a caption, an optional image URL and a
 * client-out-of-date flag.
 */
package com.bellenor.sdk.ui.model

sealed class UiGroupScopedItem {
    abstract val name: String
    abstract val caption: String
    abstract val imageUrl: String?
    abstract val isClientOutOfDate: Boolean
}
