/*
 * Describes a posts-list filter and encodes it as a pipe-separated variant string, which
 * fromVariant parses back; statusVariantPrefix gives the leading status segment of such strings.
 */
package com.bellenor.sdk.domain.model.post

import com.bellenor.sdk.domain.model.SortOrder

/**
 * Filter and sort configuration for posts list.
 */
data class PostsFilter(
    val status: Status = Status.ALL,
    val sortBy: SortBy = SortBy.SENT_AT,
    val sortOrder: SortOrder = SortOrder.DESC
) {
    enum class Status { ALL, ACTIVE, COMPLETED }
    enum class SortBy { SENT_AT, DUE_AT }

    /**
     * Joins the enum names with |; for example, PAYMENT_DEFAULT gives ACTIVE|DUE_AT|ASC.
     */
    fun toVariant(): String = "${status.name}|${sortBy.name}|${sortOrder.name}"

    companion object {
        val PAYMENT_DEFAULT = PostsFilter(
            status = Status.ACTIVE,
            sortBy = SortBy.DUE_AT,
            sortOrder = SortOrder.ASC
        )

        val PAYMENT_ALL = PostsFilter(
            status = Status.ALL,
            sortBy = SortBy.DUE_AT,
            sortOrder = SortOrder.ASC
        )

        fun statusVariantPrefix(status: Status): String = "${status.name}|"

        fun fromVariant(variant: String): PostsFilter? {
            if (variant.isEmpty()) return null
            val parts = variant.split("|")
            if (parts.size != 3) return null
            // valueOf throws on an unknown name, so only empty input or a segment count other than
            // three yields null.
            return PostsFilter(
                status = Status.valueOf(parts[0]),
                sortBy = SortBy.valueOf(parts[1]),
                sortOrder = SortOrder.valueOf(parts[2])
            )
        }
    }
}
