/*
 * Lists the time options of a poll post so the user can pick one and go on to choose event
 * recipients. The post id arrives as an intent extra, and a PostViewModel keyed by that id loads
 * the post. onPostLoaded keeps only the TimePollOption entries and hands them to OptionsAdapter.
 * Tapping a row starts CreateEventFromPollSelectRecipientsActivity for a result, and a successful
 * result is passed back before this activity closes. A missing id, a non-poll post or a non-time
 * poll makes the activity finish instead.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bellenor.sdk.domain.model.poll.PollType
import com.bellenor.sdk.domain.model.poll.TimePollOption
import com.bellenor.sdk.domain.model.post.PollPost
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.sdk.ui.viewmodel.post.PostViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.sdk.util.time.ServerTime
import com.bellenor.sdk.util.time.format.defaultDateTimeFormatter
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ActivityAnimation

class PickTimePollActivity : AbstractBellenorListActivity() {
    private val adapter = OptionsAdapter(this)
    /**
     * A missing extra becomes an empty string, which onCreate treats as a reason to finish.
     */
    private val postId by lazy { intent.getStringExtra(POST_ID) ?: "" }

    private fun createPostViewModel(postId: String): PostViewModel = PostViewModel(postId)

    // the view model is stored under a key made of its class name and the post id
    private val postViewModel: PostViewModel by lazy {
        val store = viewModelStore
        val key = postId
        val canonicalName = PostViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The factory ignores modelClass and always builds from this post id; it only runs when
        // the store has nothing under the key yet, so a recreated activity reuses the loaded
        // model.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = createPostViewModel(key) as T
        }
        ViewModelProvider(store, factory)["$canonicalName:$key", PostViewModel::class.java]
    }

    // region: Lifecycle events

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This check must come before postViewModel is first read, or the lazy model would be
        // built for an empty id.
        if (postId.isEmpty()) {
            finish()
            return
        }
        setContentView(R.layout.activity_pick_time_poll)
        initializeBaseViews(true)
        setSubtitle(R.string.bellenor_finalize_title)
        setListAdapter(adapter)

        // register listeners for the MVVM architecture
        postViewModel.post.observeDataStateOnStarted(this, ::onPostLoaded)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for this request is forwarded; a cancelled pick leaves the user
        // on the option list.
        if (requestCode == REQUEST_PICK_DATE && resultCode == RESULT_OK) {
            setResult(resultCode, data)
            finish()
        }
    }

    // endregion

    private fun onPostLoaded(post: Post?) {
        // A null post, a non-poll post or a poll of another type all fall through to finish;
        // options that are not TimePollOption are dropped.
        val pollPost = post as? PollPost
        if (pollPost != null) {
            if (pollPost.poll.type == PollType.TIME) {
                val options = arrayListOf<TimePollOption>()
                pollPost.poll.options.forEach {
                    if (it is TimePollOption) {
                        options.add(it)
                    }
                }
                adapter.update(options)
                return // success
            }
        }
        finish()
    }

    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
        super.onListItemClick(l, v, position, id)
        // A row whose item is not a TimePollOption is ignored without starting anything.
        val option = l.getItemAtPosition(position) as? TimePollOption ?: return
        val intent = CreateEventFromPollSelectRecipientsActivity.createIntent(this, postId, option.id)
        ActivityAnimation.startFlowActivityForResult(this, intent, REQUEST_PICK_DATE)
    }

    class OptionsAdapter(private val context: Context) : BaseAdapter() {
        private val options = arrayListOf<TimePollOption>()
        private val layoutInflater by lazy(LazyThreadSafetyMode.NONE) { LayoutInflater.from(context) }

        override fun getCount(): Int = options.size

        override fun getItem(position: Int): TimePollOption = options[position]

        /**
         * Ids are just positions, so they do not follow an option when update reorders the list.
         */
        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view: View
            var holder: ViewHolder
            // A recycled view already carries its holder in its tag, set by the ViewHolder
            // constructor.
            if (convertView == null) {
                view = layoutInflater.inflate(R.layout.decide_date_list_item, parent, false)
                holder = ViewHolder(view)
            } else {
                view = convertView
                holder = convertView.tag as ViewHolder
            }
            holder.bind(getItem(position))
            return view
        }

        /**
         * The list is replaced as a whole and copied into the adapter's own list, so later changes
         * to the caller's list do not show until the next update.
         */
        fun update(options: List<TimePollOption>) {
            this.options.clear()
            this.options.addAll(options)
            notifyDataSetChanged()
        }
    }

    class ViewHolder(root: View) {
        val dateTimeView: TextView = root.requireViewById(R.id.date_time)
        val votesCountView: TextView = root.requireViewById(R.id.votes_count)

        var textDefaultFlags: Int

        init {
            root.tag = this
            // The flags are captured once, before any bind changes them, so binding a reused row
            // to a future option removes an earlier strike-through.
            textDefaultFlags = dateTimeView.paintFlags
        }

        fun bind(option: TimePollOption) {
            val paint = dateTimeView.paint
            if (option.timestamp.toEpochMilliseconds() < ServerTime.currentMillis()) {
                // Past options are struck through, judged by server time. The default flags are
                // kept, and anti-aliasing is set as well.
                paint.flags = textDefaultFlags or Paint.STRIKE_THRU_TEXT_FLAG
                paint.isAntiAlias = true
            } else {
                paint.flags = textDefaultFlags
            }
            dateTimeView.text = defaultDateTimeFormatter.format(option.timestamp)
            val voters = option.voters.size
            val resources = votesCountView.resources
            // The count is passed twice: first to select the plural form, then as the format
            // argument, so 1 voter gives the singular string showing 1.
            votesCountView.text = resources.getQuantityString(R.plurals.bellenor_x_votes, voters, voters)
        }
    }

    companion object {
        private const val POST_ID = "post_gid"
        /**
         * The same code is matched in onActivityResult to tell this flow's result apart.
         */
        private const val REQUEST_PICK_DATE = 2123

        /**
         * Starts the screen without expecting a result; a null postGid makes the new activity
         * finish at once.
         */
        fun launch(context: Context, postGid: String?) {
            val intent = Intent(context, PickTimePollActivity::class.java)
            intent.putExtra(POST_ID, postGid)
            context.startActivity(intent)
        }
    }
}
