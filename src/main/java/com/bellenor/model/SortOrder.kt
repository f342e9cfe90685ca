/*
 * Ascending or descending sort direction.
 */
package com.bellenor.model

enum class SortOrder {
    ASC, DESC
}
