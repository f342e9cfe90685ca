/*
 * Lists the two sort directions: ascending and descending.
 */
package com.bellenor.sdk.domain.model

public enum class SortOrder {
    ASC,
    DESC
}
