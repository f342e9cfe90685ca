/*
 * Lists each invite option with the string resource for its label, which the menu resolves at
 * display time. InviteBellenorMenu decides which options appear and what each one starts.
 */
package com.bellenor.compose.components.menus

import com.bellenor.bellenor.R

/**
 * Items shown in the invite-people dropdown menu.
 */
internal enum class InviteItem(val labelResId: Int) {
    FromAvailability(R.string.event_invite_from_ar_action),
    Group(R.string.general_title_group),
    Members(R.string.general_title_members),
    Guardians(R.string.group_guardians),
    Subgroups(R.string.general_subgroups),
    Contacts(R.string.general_others)
}
