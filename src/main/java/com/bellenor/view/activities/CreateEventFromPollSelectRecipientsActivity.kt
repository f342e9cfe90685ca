/*
 * Lets the user choose who receives a new event created from one time option of a poll post, then
 * opens the event editor. The post and option ids come from the intent, and the activity finishes
 * if either is missing. A PostViewModel stored under the post id supplies the post and a separate
 * stream of unanswered respondents. Each post update fills three adapter sections: voters of the
 * chosen option, voters of the other options, and unanswered respondents. The fab turns the poll
 * and the selected membership ids into an EditableBellenor for the editor, and an OK result from
 * the editor is passed back before this activity closes.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.poll.PollRespondent
import com.bellenor.sdk.domain.model.poll.PollType
import com.bellenor.sdk.domain.model.poll.TimePollOption
import com.bellenor.sdk.domain.model.post.PollPost
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.sdk.domain.model.bellenor.EditableBellenor
import com.bellenor.sdk.domain.model.bellenor.EditedBellenor
import com.bellenor.sdk.ui.viewmodel.post.PostViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.bellenor.R
import com.bellenor.view.adapters.SectionListPickerAdapter
import com.bellenor.view.helper.ActivityAnimation
import com.bellenor.view.widgets.ListSectionHeaderView
import com.bellenor.view.widgets.PersonItemView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Allow the user to select which people to send as recipients for the create event from poll
 * option.
 */
class CreateEventFromPollSelectRecipientsActivity : AbstractBellenorListActivity() {

    /**
     * Registered in onCreate once the ids are checked; onExtendedFabClick uses it to start the
     * editor.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>

    /**
     * Gives an empty string when the extra is absent, and onCreate finishes in that case; the key
     * is the same literal that createIntent writes.
     */
    private val postId: String by lazy {
        intent.getStringExtra("post_gid") ?: ""
    }

    /**
     * Gives an empty string when the extra is absent, which also makes onCreate finish.
     */
    private val optionId: String by lazy {
        intent.getStringExtra(EXTRA_OPTION_GID) ?: ""
    }

    private val imageLoader: ImageLoader by lazy(LazyThreadSafetyMode.NONE) {
        ImageLoader.from(this)
    }

    /**
     * Built on first use, after setListAdapter is reached in onCreate.
     */
    private val adapter: RecipientsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        RecipientsAdapter(context = this, imageLoader)
    }

    // View model stored under a key built from its class name and the post id.
    private val postViewModel: PostViewModel by lazy {
        val store = viewModelStore
        val key = postId
        val canonicalName = requireNotNull(PostViewModel::class.java.canonicalName) {
            "Local and anonymous classes can not be ViewModels"
        }
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PostViewModel(key) as T
        }
        // Combining the class name with the post id gives each post its own instance in the store;
        // for post id "p1" the key is "com.bellenor.sdk.ui.viewmodel.post.PostViewModel:p1". The
        // factory ignores modelClass and always builds PostViewModel(key).
        ViewModelProvider(store, factory)["$canonicalName:$key", PostViewModel::class.java]
    }

    /**
     * Stays null until the first valid load; while it is null the fab is disabled and the next
     * load counts as the first.
     */
    private var post: PollPost? = null
    private var option: TimePollOption? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before anything touches postViewModel, so a view model is never created under an
        // empty key.
        if (postId.isEmpty() || optionId.isEmpty()) {
            finish()
            return
        }
        setContentView(R.layout.activity_create_event_from_poll_select_recipients)
        initializeBaseViews(true, false)
        // Only an OK result closes this screen and forwards the editor's data; a cancel leaves the
        // user here to change the selection.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(result.resultCode, result.data)
                finish()
            }
        }
        setSubtitle(R.string.general_select_recipients)
        setListAdapter(adapter)
        setHasExtendedFab()

        postViewModel.post.observeDataStateOnStarted(this) {
            onPostLoaded(it)
        }
        // Refreshes only the unanswered section each time the list emits; collectLatest drops an
        // unfinished update when a newer list arrives.
        lifecycleScope.launch {
            postViewModel.unansweredPollRespondents.collectLatest {
                adapter.updateSection(SECTION_UNANSWERED, it)
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun onPostLoaded(post: Post?) {
        // A non-poll post, a poll that isn't a time poll, or an option id that isn't found all
        // leave option null, and the activity finishes.
        val poll = if (post is PollPost) post.poll else null
        val option = if (poll?.type == PollType.TIME) {
            poll.options.firstOrNull { it.id == optionId } as? TimePollOption
        } else {
            null
        }
        if (option == null) {
            finish()
            return
        }
        // Voters of every other option are appended in option order without removing duplicates,
        // so one person can appear more than once.
        val unselectedOptions = mutableListOf<PollRespondent>()
        poll?.options?.forEach {
            if (it.id != optionId) {
                unselectedOptions += it.voters
            }
        }
        // Read before this.post is assigned, otherwise it could never be true.
        val firstLoad = this.post == null
        // The cast holds because a non-null option can only come from a PollPost.
        this.post = post as PollPost
        this.option = option
        // Automatic notification is turned off so the three section updates cause one refresh, at
        // the notifyDataSetChanged call below.
        adapter.setNotifyOnChange(false)
        adapter.updateSection(SECTION_SAME_DATE, option.voters)
        // Reads the current value so the section is filled even before the collector in onCreate
        // runs.
        adapter.updateSection(SECTION_UNANSWERED, postViewModel.unansweredPollRespondents.value)
        adapter.updateSection(SECTION_OTHER_DATES, unselectedOptions)
        if (firstLoad) {
            // Preselecting the same-date voters only on the first load keeps the user's own
            // choices when the post reloads.
            adapter.setSectionAllSelected(SECTION_SAME_DATE, true)
        }
        adapter.notifyDataSetChanged()
        // Runs onPrepareExtendedFab again, which enables the fab now that post is set.
        invalidateExtendedFab()
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
        return inflateExtendedFab(R.id.content_root_view, R.layout.efab_next)
    }

    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
        // Section headers are not PollRespondent rows, so clicks on them are ignored here;
        // respondents are toggled by membership id.
        when (val item = l.getItemAtPosition(position)) {
            is PollRespondent -> adapter.setItemSelected(item.membershipId, !adapter.isItemSelected(item.membershipId))
            else -> Unit
        }
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        fab.isEnabled = post != null
    }

    /**
     * Quietly does nothing if the post hasn't loaded, no option was found, or the post has no
     * group id.
     */
    override fun onExtendedFabClick() {
        val post = post ?: return
        val option = option ?: return
        val groupId = post.groupId ?: return
        val poll = post.poll
        val editableBellenor = EditableBellenor()
        // Base information for the new event.
        editableBellenor.groupId = groupId
        editableBellenor.heading = poll.question
        editableBellenor.description = poll.description
        editableBellenor.startTime = option.timestamp
        // No end time is set, so the event is marked open-ended and starts at the option's
        // timestamp.
        editableBellenor.openEnded = true
        // Build the new recipients.
        val subgroupIds = post.subgroups.map { it.id }.toSet()
        editableBellenor.recipients = EditedBellenor.Recipients(subgroupIds, adapter.allSelectedItemIds)
        val intent = BellenorEditActivity.createIntent(this, editableBellenor)
        ActivityAnimation.startFlowActivity(this, launcher, intent)
    }

    /**
     * Shows respondents in sections with one check per row and a section-wide check on each
     * header.
     */
    class RecipientsAdapter(context: Context, val imageLoader: ImageLoader) :
        SectionListPickerAdapter<PollRespondent>(context) {

        private val layoutInflater: LayoutInflater by lazy(LazyThreadSafetyMode.NONE) {
            LayoutInflater.from(context)
        }

        /**
         * A click on a header's check toggles the selection of that whole section.
         */
        private val sectionCheckListener = ListSectionHeaderView.OnCheckClickListener {
            toggleSectionSelection(it)
        }

        /**
         * Selection is stored by membership id, the same id the activity passes to
         * setItemSelected.
         */
        override fun getItemId(item: PollRespondent): String {
            return item.membershipId
        }

        override fun getItemName(item: PollRespondent): String {
            return item.displayName
        }

        override fun getSectionHeaderView(
            sectionId: String,
            sectionIndex: Int,
            convertView: View?,
            parent: ViewGroup?
        ): View {
            // A recycled header already has its check shown and its listener set, so that setup
            // happens only when a new view is inflated.
            val headerView = convertView as ListSectionHeaderView?
                ?: (layoutInflater
                    .inflate(R.layout.list_section_header_view, parent, false) as ListSectionHeaderView)
                    .apply {
                        setCheckVisible(true)
                        setOnCheckClickListener(sectionCheckListener)
                    }
            headerView.setTitle(getSectionLabel(sectionId))
            // Title, divider and check state are set on every call because recycled headers may
            // still show another section's state.
            headerView.updateDivider(this, sectionIndex)
            headerView.updateCheck(this, sectionId)
            return headerView
        }

        override fun getSectionItemView(
            sectionId: String,
            sectionIndex: Int,
            positionInSection: Int,
            sectionSize: Int,
            item: PollRespondent,
            convertView: View?,
            parent: ViewGroup?
        ): View {
            val itemView = convertView as PersonItemView?
                ?: (layoutInflater
                    .inflate(R.layout.person_item_view, parent, false) as PersonItemView)
                    .apply {
                        setCheckIconVisible(true)
                    }
            // A non-null value marks a locked row whose checked state is fixed; null means the row
            // follows the normal selection.
            val disabledSelected = isItemDisabledSelected(item.membershipId)
            val disabled = disabledSelected != null
            val selected = disabledSelected
                ?: isItemSelected(item.membershipId)
            itemView.setAvatar(imageLoader, item.avatar?.url)
            itemView.setPrimaryName(highlightFilterText(item.displayName))
            itemView.setContactType(item)
            itemView.setDisabled(disabled)
            itemView.setCheckIconChecked(selected)
            itemView.setColors(item.colors?.filterNotNull())
            return itemView
        }

        /**
         * An unknown section id gets an empty label.
         */
        override fun getSectionLabel(sectionId: String): CharSequence {
            return when (sectionId) {
                SECTION_SAME_DATE -> context.getString(R.string.bellenor_finalize_voted_on_date_section_title)
                SECTION_OTHER_DATES -> context.getString(R.string.bellenor_finalize_did_not_vote_on_date_section_title)
                SECTION_UNANSWERED -> context.getString(R.string.bellenor_title_unanswered)
                else -> ""
            }
        }
    }

    companion object {
        /**
         * Section keys shared by updateSection calls in the activity and by getSectionLabel.
         */
        const val SECTION_SAME_DATE = "same_date"
        const val SECTION_OTHER_DATES = "other_dates"
        const val SECTION_UNANSWERED = "unanswered"

        const val EXTRA_OPTION_GID = "option_gid"

        /**
         * Null ids are accepted here, but they become empty strings in the activity, which then
         * finishes at once.
         */
        fun createIntent(context: Context?, postGid: String?, optionGid: String?): Intent {
            return Intent(context, CreateEventFromPollSelectRecipientsActivity::class.java).apply {
                putExtra("post_gid", postGid)
                putExtra(EXTRA_OPTION_GID, optionGid)
            }
        }
    }
}
