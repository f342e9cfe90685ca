/*
 * Lists top-level groups as one step of the create-chat flow, optionally narrowed to the group ids
 * passed in EXTRA_FILTER_GROUPS, and sends a tapped group to the next step. When a filter and a
 * participant gid are both present, a tap opens the chat directly. Otherwise it starts either the
 * main-or-subgroups step or the people step, carrying the flow extras along. Every step started
 * here uses REQUEST_NEXT, and an OK result from it is passed back before this activity finishes,
 * so the whole chain closes. When the flow carries a message to forward, a list header offers
 * forwarding into existing group chats instead.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ListView
import com.bellenor.sdk.domain.model.chat.ChatMessage
import com.bellenor.sdk.ui.model.UiGroupSummaryItem
import com.bellenor.sdk.ui.model.UiSubgroupSummaryItem
import com.bellenor.bellenor.R
import com.bellenor.sdk.domain.model.chat.Community
import com.bellenor.view.activities.flows.CreateChatFlow
import com.bellenor.view.helper.ActivityAnimation

class CreateChatFlowSelectTopLevelGroupActivity : TopLevelGroupsActivity() {
    /**
     * Null means no filter, so every group passes isValidGroup; it is set only in onCreate.
     */
    private var filterGroupGids: MutableSet<String>? = null

    private fun onSelectGroupChat(message: ChatMessage) {
        startActivityForResult(SelectGroupChatsToForwardActivity.createIntent(this, message), REQUEST_NEXT)
    }

    override val emptyStateTitle: String?
        get() = getString(R.string.compose_empty_state_no_groups)

    override val emptyStateMessage: String?
        get() = null

    /**
     * With filter {"a"}, groupId "a" returns true and "b" returns false; with no filter every
     * group returns true.
     */
    override fun isValidGroup(groupItem: UiGroupSummaryItem): Boolean = filterGroupGids == null || filterGroupGids!!.contains(groupItem.groupId)

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result closes this screen; a cancel from the next step leaves the list open
        // so another group can be picked.
        if (requestCode == REQUEST_NEXT && resultCode == RESULT_OK) {
            // Forwards the next step's data unchanged to whoever started this activity.
            setResult(RESULT_OK, data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSubtitle(R.string.select_groups)
        // A missing or null extra leaves the filter null, but an empty list builds a filter that
        // matches no group.
        if (intent.hasExtra(EXTRA_FILTER_GROUPS)) {
            val filter = intent.getStringArrayListExtra(EXTRA_FILTER_GROUPS)
            if (filter != null) {
                filterGroupGids = HashSet(filter)
            }
        }
    }

    override fun onGroupClick(groupItem: UiGroupSummaryItem) {
        // The direct-chat shortcut needs both a filter and a non-empty participant gid; otherwise
        // control falls through to the normal flow.
        if (filterGroupGids != null) {
            val participantGid = CreateChatFlow.getParticipantGid(intent)
            if (!participantGid.isNullOrEmpty()) {
                val createIntent = ChatMessagingActivity.createIntent(this, Community.forGroup(groupItem.groupId), setOf(participantGid))
                startActivity(createIntent)
                setResult(RESULT_OK)
                finish()
                return
            }
        }

        // DO NOT call super here.

        val nextIntent: Intent
        if (groupItem.isMainGroupWithVisibleSubgroups()) {
            nextIntent = CreateChatFlowSelectMainOrSubgroupsActivity.createIntent(this, groupItem.groupId)
        } else {
            // Only a subgroup item contributes its subgroup id; a plain group passes null.
            val subgroups: ArrayList<String>? = when (groupItem) {
                is UiSubgroupSummaryItem -> arrayListOf(groupItem.subgroup.id)
                else -> null
            }
            nextIntent = CreateChatFlowSelectGroupPeopleActivity.createIntent(this, groupItem.groupId, subgroups)
        }

        // Copies the flow state into the next intent so later steps can read it.
        CreateChatFlow.copy(intent, nextIntent)

        ActivityAnimation.startFlowActivityForResult(this, nextIntent, REQUEST_NEXT)
    }

    override fun onListViewCreated(listView: ListView) {
        super.onListViewCreated(listView)
        val forwardMessage = CreateChatFlow.getForwardMessage(intent)
        if (forwardMessage != null) {
            val header = layoutInflater.inflate(R.layout.forward_chat_message_header, listView, false)
            listView.addHeaderView(header)
            header.findViewById<View>(R.id.select_group_chat)!!.setOnClickListener { onSelectGroupChat(forwardMessage) }
        }
    }

    companion object {
        /**
         * The forward-to-group-chat screen shares this code, so an OK from it also finishes this
         * activity.
         */
        private const val REQUEST_NEXT = 3001

        const val EXTRA_FILTER_GROUPS = "filter_groups"

        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, CreateChatFlowSelectTopLevelGroupActivity::class.java).apply {
            putExtra("allow_creation", false)
        }
    }
}
