package com.bellenor.view.fragments

import android.content.Context

import com.bellenor.sdk.domain.model.poll.Poll
import com.bellenor.bellenor.R
import com.bellenor.view.dialogs.ContextMenuDialog
import com.bellenor.view.menus.PopupContextMenu

/**
 * [PopupContextMenu] for [PostPageFragment] to show to a user on the blank-vote button
 * of a [poll][Poll]. The menu helps to select the target respondent to vote on behalf of.
 */
internal class VoteBlankContextMenu(
    /** [Poll] on that a blank vote should clicked. */
    private val poll: Poll,
    /** Dialog will be shown by this fragment. */
    private val fragment: PostPageFragment,
    context: Context,
) : PopupContextMenu(context) {

    override fun onPrepareContextMenu(menuDialog: ContextMenuDialog) {
        // The menu id is the index into onBehalfOfs, so onContextMenuItemSelected reads it back
        // with onBehalfOfs[menuId]. The list must keep its order while the menu is open.
        poll.onBehalfOfs.forEachIndexed { index, onBehalfOf ->
            val title = if (onBehalfOf.respondent.isSelf) {
                context.getString(R.string.poll_vote_blank_on_behalf_of_yourself)
            } else {
                val displayName = onBehalfOf.respondent.displayName
                // An empty display name falls back to the generic blank-vote title.
                if (displayName.isNotEmpty()) {
                    context.getString(R.string.poll_vote_blank_on_behalf_of, displayName)
                } else {
                    context.getString(R.string.poll_vote_blank)
                }
            }
            // Respondents who already voted blank get false as the third argument.
            menuDialog.addItem(index, title, !onBehalfOf.isBlankVoted)
        }
    }

    override fun onContextMenuItemSelected(menuId: Int) {
        fragment.votePollOnBlank(poll.onBehalfOfs[menuId])
    }
}
