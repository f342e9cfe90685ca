/*
 * Defines the entries of a navigation bar, each pairing an unselected icon, a selected icon and a
 * label.
 */
package com.bellenor.view.widgets

import com.bellenor.bellenor.R

/**
 * All three Int fields hold Android resource ids, not pixel values or text, and ordinal values
 * follow the declaration order.
 */
enum class BellenorBarItem(val icon: Int, val iconSelected: Int, val label: Int) {
    HOME(R.drawable.ic_nav_home_unselected, R.drawable.ic_nav_home_selected, R.string.general_home),
    NOTIFICATIONS(R.drawable.ic_nav_notifications_unselected, R.drawable.ic_nav_notifications_selected, R.string.general_notifications),
    GROUPS(R.drawable.ic_nav_groups_unselected, R.drawable.ic_nav_groups_selected, R.string.general_title_groups),
    MESSAGES(R.drawable.ic_nav_messages_unselected, R.drawable.ic_nav_messages_selected, R.string.general_title_messages),
    FUNDRAISING(R.drawable.ic_nav_fundraising_unselected, R.drawable.ic_nav_fundraising_selected, R.string.fundraising_title)
}
