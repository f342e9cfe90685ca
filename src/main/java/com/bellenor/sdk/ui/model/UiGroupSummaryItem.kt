/*
 * Base class for group summary rows, whose id and out-of-date flag are read straight from the
 * wrapped group on every access.
 */
package com.bellenor.sdk.ui.model

import com.bellenor.sdk.domain.model.group.Group

sealed class UiGroupSummaryItem : UiGroupScopedItem() {
    abstract val group: Group

    val groupId: String
        get() = group.id

    override val isClientOutOfDate: Boolean
        get() = group.isClientOutOfDate
}
