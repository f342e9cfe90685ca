/*
 * Holds the data for one floating widget entry: a list of icons, title and description text, an
 * Action payload and a Direction that defaults to FORWARD. Icon and Action are sealed, so a `when`
 * over them can cover every variant declared here without an else branch.
 */
package com.bellenor.model.ui

import androidx.annotation.DrawableRes
import com.bellenor.sdk.domain.model.usertodo.GroupTodo

data class FloatingWidgetItem(
    val icons: List<Icon>,
    val title: String,
    val description: String,
    val action: Action,
    val direction: Direction = Direction.FORWARD,
) {
    /**
     * Every Icon variant overrides badge, and each one defaults it to false.
     */
    sealed class Icon {
        abstract val badge: Boolean
    }

    data class EmojiIcon(
        val emoji: String,
        val backgroundColor: Int?,
        override val badge: Boolean = false,
    ) : Icon()

    data class ProfileIcon(
        val profileId: String,
        override val badge: Boolean = false,
    ) : Icon()

    data class UrlIcon(
        val url: String?,
        val emoji: String? = null,
        override val badge: Boolean = false,
    ) : Icon()

    data class ResourceIcon(
        @DrawableRes val resId: Int,
        override val badge: Boolean = false,
    ) : Icon()

    sealed class Action
    data class GroupAction(val todo: GroupTodo) : Action()
    data class CampaignAction(val campaignIds: List<String>) : Action()
    data class PaymentAction(val paymentIds: List<String>) : Action()

    enum class Direction {
        FORWARD, UPWARD,
    }
}
