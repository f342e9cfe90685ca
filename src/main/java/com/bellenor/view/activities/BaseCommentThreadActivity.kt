/*
 * Shows one root comment and its replies in a single list, with a composer bar for posting a
 * reply. Subclasses supply the thread id, the data loading, sending and reactions, then report
 * back through onRootCommentUpdated and onSendCommentFailed. The list chains three adapters (an
 * optional parent button, the root comment, the replies), and any request to scroll to the end
 * goes through one shared flow that is debounced by 200 ms. onCreate sets up every view before it
 * calls observeData, so data callbacks can use the lateinit views.
 */
package com.bellenor.view.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.app.glide.ImageLoader
import com.bellenor.feature.media.ui.launcher.SelectSingleImageLauncher
import com.bellenor.feature.mention.MentionManager
import com.bellenor.feature.mention.core.MentionClickListener
import com.bellenor.feature.mention.listener.DefaultMentionClickListener
import com.bellenor.model.pojo.FileSummary
import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.util.media.MediaInfo
import com.bellenor.bellenor.R
import com.bellenor.view.adapters.GenericViewHolder
import com.bellenor.view.adapters.ListRecyclerAdapter
import com.bellenor.view.adapters.SingleGenericViewAdapter
import com.bellenor.view.helper.Alerts
import com.bellenor.view.widgets.CommentItemView
import com.bellenor.view.widgets.MessageComposerBar
import java.util.Comparator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

@Suppress("StaticFieldLeak")
abstract class BaseCommentThreadActivity : AbstractBellenorActivity() {

    /**
     * Built on first access with no locking; it is read from UI setup and binding code.
     */
    val imageLoader by lazy(LazyThreadSafetyMode.NONE) {
        ImageLoader.from(this)
    }

    /**
     * Assigned in onCreate only after the id check passes, so it stays unset when the activity
     * finishes early.
     */
    private lateinit var selectMediaLauncher: SelectSingleImageLauncher

    abstract val isCommentsDisabled: Boolean
    /**
     * An empty id makes onCreate finish the activity before any view is set up.
     */
    abstract val rootCommentId: String
    /**
     * When true, the header adapter is created inactive, so no parent button is shown.
     */
    abstract val isFromParent: Boolean

    abstract fun clearNotification()
    abstract fun observeData()

    abstract fun getViewParentButtonLayoutId(): Int
    abstract fun setupViewParentButton(button: View)

    /**
     * Passed to Alerts when sending a comment fails.
     */
    abstract val groupName: String?

    open fun onMentionManagerReady() {
        /* no-op */
    }

    var mentionManager: MentionManager? = null

    private lateinit var headerButtonAdapter: SingleGenericViewAdapter<View>

    lateinit var recyclerView: RecyclerView
    private lateinit var rootCommentAdapter: SingleGenericViewAdapter<CommentItemView>
    private lateinit var repliesAdapter: RepliesAdapter

    /**
     * False until the first onRootCommentUpdated call, which runs the one-time setup and decides
     * the initial scroll.
     */
    private var isCommentsLoaded = false
    lateinit var progressView: View
    lateinit var commentDisabledView: View
    lateinit var commentComposerBar: MessageComposerBar

    var rootComment: Comment? = null
    /**
     * Has no replay or buffer, so emit suspends until the collector takes the value; callers
     * therefore emit from a launched coroutine.
     */
    private val scrollToBottomTrigger = MutableSharedFlow<Unit>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment_thread)
        initializeBaseViews(true)

        // Returning here skips observeData as well, so no data callback can reach the unassigned
        // views.
        if (rootCommentId.isEmpty()) {
            finish()
            return
        }

        selectMediaLauncher = SelectSingleImageLauncher(this) { info ->
            commentComposerBar.onPickingPhotoResult(false, listOf(info))
        }

        progressView = findViewById(R.id.progress)
        commentDisabledView = findViewById(R.id.comment_disabled)
        // Both views stay hidden until the first root comment arrives, and then exactly one of
        // them is shown, depending on isCommentsDisabled.
        commentDisabledView.visibility = View.GONE
        commentComposerBar = findViewById(R.id.comment_composer_bar)
        commentComposerBar.setTextHint(getString(R.string.nested_comment_field_placeholder))
        commentComposerBar.visibility = View.GONE
        commentComposerBar.setImageLoader(imageLoader)

        setupRecyclerView()

        setupMessageComposerBar()
        observeData()
    }

    private fun setupMessageComposerBar() {
        commentComposerBar.setCallback(object : MessageComposerBar.Callback {
            override fun sendMessage(
                originalText: CharSequence?,
                decodedPlainText: String?,
                mentions: List<Mention>?,
                images: List<MediaInfo>?,
                files: List<FileSummary>?
            ) {
                // A null text becomes an empty string, only the first picked image is forwarded,
                // and files are dropped.
                onSendComment(decodedPlainText.orEmpty(), mentions, images?.firstOrNull())
            }

            // The requested count and the already selected images are ignored, so the launcher
            // picks one image at a time.
            override fun startActivityForPickingPhoto(maxPhotoCount: Int, selectedImages: List<MediaInfo>) {
                selectMediaLauncher.selectFromAlbum()
            }

            override fun startActivityForTakingPhoto() {
                selectMediaLauncher.takePhoto()
            }

            override fun startActivityForPickingFile(intent: Intent) {
            }

            override fun startActivityForEditingFileName(intent: Intent) {
            }

            override fun onNotifyEveryoneQuestionIconClick() {
            }
        })

        // When the screen is opened with EXTRA_REPLY, the text field is focused 200 ms later. This
        // is skipped when comments are disabled, because the bar then stays hidden.
        if (!isCommentsDisabled && intent.getBooleanExtra(EXTRA_REPLY, false)) {
            commentComposerBar.postDelayed({ commentComposerBar.focusOnText() }, 200L)
        }
    }

    @OptIn(FlowPreview::class)
    private fun setupRecyclerView() {
        recyclerView = findViewById(R.id.comments_list)
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager

        headerButtonAdapter = SingleGenericViewAdapter(!isFromParent, onCreateView = {
            LayoutInflater.from(it.context)
                .inflate(getViewParentButtonLayoutId(), it, false)
                .also { view ->
                    setupViewParentButton(view)
                }
        })
        // Starts inactive; onRootCommentUpdated calls notifyChanged(true) once a root comment has
        // been stored.
        rootCommentAdapter = SingleGenericViewAdapter<CommentItemView>(isActive = false, onCreateView = {
            (LayoutInflater
                .from(it.context)
                .inflate(R.layout.comment_root_view, it, false) as CommentItemView).apply {
                    setImageLoader(imageLoader)
                    replyDisabled = isCommentsDisabled
                    setOnReplyClickListener {
                        commentComposerBar.focusOnText()
                    }
                    setOnAddReactionClickListener(::onAddReactionOnComment)
                    setOnReactionsClickListener(::showCommentReactions)
                    setOnMentionClickListener(mentionClickListener)
                }
        }).apply {
            // Binds whatever rootComment holds at bind time and binds nothing while it is null.
            onBindView = { view ->
                rootComment?.let(view::bind)
            }
        }

        repliesAdapter = RepliesAdapter(imageLoader).apply {
            onAddReactionClick = ::onAddReactionOnComment
            onReactionsClick = ::showCommentReactions
            setMentionClickListener(this@BaseCommentThreadActivity.mentionClickListener)
        }

        // This order puts the header first, the root comment second and the replies last, so new
        // replies appear at the end of the list.
        val concatAdapter = ConcatAdapter(headerButtonAdapter, rootCommentAdapter, repliesAdapter)
        recyclerView.adapter = concatAdapter

        concatAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            private fun tryToScrollToBottom(targetPosition: Int, itemCount: Int) {
                // Positions are across the whole ConcatAdapter. Example: with 6 items after one is
                // inserted at 5, 5 + 1 >= 6, so it counts as an insert at the end.
                val inserted = targetPosition + itemCount >= concatAdapter.itemCount
                if (inserted) {
                    val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                    // This scrolls only when the user is already near the end. Example: for a
                    // target of 5, a last visible position of 2 or more scrolls. A value of -1,
                    // meaning nothing is laid out, never scrolls.
                    if (lastVisiblePosition >= 0 && lastVisiblePosition >= targetPosition - 3) {
                        triggerSmoothScrollToBottom()
                    }
                }
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                tryToScrollToBottom(positionStart, itemCount)
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                // Only moves toward the end can bring items to the bottom, so moves upward are
                // ignored.
                if (toPosition > fromPosition) {
                    tryToScrollToBottom(toPosition, itemCount)
                }
            }
        })

        // The debounce folds bursts of inserts and refreshes into a single scroll 200 ms after the
        // last request. The collection ends with the activity's lifecycle scope.
        lifecycleScope.launch {
            scrollToBottomTrigger
                .debounce(200L)
                .collectLatest {
                    smoothScrollToBottom()
                }
        }
    }

    fun smoothScrollToBottom() {
        // An empty or missing adapter gives 0, so nothing is scrolled.
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        if (itemCount > 0) {
            recyclerView.smoothScrollToPosition(itemCount - 1)
        }
    }

    fun triggerSmoothScrollToBottom() {
        lifecycleScope.launch {
            scrollToBottomTrigger.emit(Unit)
        }
    }

    fun onRootCommentUpdated(commentToSet: Comment?) {
        if (commentToSet == null) {
            finish()
            return
        }

        progressView.visibility = View.GONE
        // Evaluated before isCommentsLoaded is set, so only the first load can scroll to the end,
        // and only when the intent asked for the latest comments or for a reply.
        val shouldScrollToBottom = (!isCommentsLoaded && (intent.getBooleanExtra(EXTRA_VIEW_LATEST, false) || intent.getBooleanExtra(EXTRA_REPLY, false)))
        if (!isCommentsLoaded) {
            isCommentsLoaded = true
            commentDisabledView.isVisible = isCommentsDisabled
            commentComposerBar.isVisible = !isCommentsDisabled
            if (!isCommentsDisabled) {
                // Called once per activity, on the first load, and only when replying is allowed.
                onMentionManagerReady()
            }
            clearNotification()
        }

        // The copy is kept as the snapshot that later updates are compared against with equals,
        // and the root view is rebound only when they differ.
        val newComment = commentToSet.copy()
        if (rootComment != newComment) {
            rootComment = newComment
            rootCommentAdapter.notifyChanged(true)
        }

        // Null children submit an empty list, which clears the replies.
        val nestedComments = commentToSet.children ?: emptyList()
        repliesAdapter.submitList(nestedComments)

        if (shouldScrollToBottom) {
            triggerSmoothScrollToBottom()
        }
    }

    fun onSendCommentFailed(text: String, mentions: List<Mention>?, image: MediaInfo?, error: Throwable) {
        // The failed text and image are put back only into an empty bar, so nothing typed since
        // the send is overwritten.
        if (commentComposerBar.isEmpty()) {
            commentComposerBar.setTextMessage(text)
            if (image != null) {
                commentComposerBar.addPhoto(image)
            }
        }
        Alerts.alertCommentsError(this, error, mentions, groupName)
    }

    abstract fun onSendComment(text: String, mentions: List<Mention>?, image: MediaInfo?)

    abstract fun onCommentClick(comment: Comment)

    abstract fun onAddReactionOnComment(comment: Comment)

    abstract fun showCommentReactions(comment: Comment)

    /**
     * Property initializers run at construction, before onCreate, so this is set by the time
     * setupRecyclerView hands it to the adapters.
     */
    val mentionClickListener = DefaultMentionClickListener(this)

    /**
     * An inner class, so it can reach lifecycleScope and the activity's onCommentClick.
     */
    inner class RepliesAdapter(private val imageLoader: ImageLoader) :
        ListRecyclerAdapter<Comment, GenericViewHolder<CommentItemView>>() {

        var onAddReactionClick: ((Comment) -> Unit)? = null
        var onReactionsClick: ((Comment) -> Unit)? = null
        private var mentionClickListener: MentionClickListener? = null

        // Rows match by id and rebind only when equals reports a change, which is how submitList
        // turns each update into item changes.
        override val itemDiffCallback = object : DiffUtil.ItemCallback<Comment>() {
            override fun areItemsTheSame(oldItem: Comment, newItem: Comment): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Comment, newItem: Comment): Boolean =
                oldItem == newItem
        }

        fun setMentionClickListener(listener: MentionClickListener?) {
            mentionClickListener = listener
        }

        override val coroutineScope: CoroutineScope? get() = lifecycleScope

        override val itemComparator: Comparator<Comment>? = null

        // The divider is shown on every row except the last one.
        override fun onBindViewHolder(holder: GenericViewHolder<CommentItemView>, position: Int) {
            val item = getItem(position)
            holder.rootView.bind(item)
            holder.rootView.setDividerVisible(position < itemCount - 1)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<CommentItemView> =
            GenericViewHolder(
                (LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.comment_item_view, parent, false) as CommentItemView)
                    .apply {
                        setImageLoader(imageLoader)
                        // Reply rows never offer their own reply action; replying goes through the
                        // composer bar.
                        replyDisabled = true
                        setOnClickListener {
                            // Reads the comment currently bound to the view, so a recycled row
                            // reports its present item, and an unbound row reports nothing.
                            comment?.let { item ->
                                onCommentClick(item)
                            }
                        }
                        setOnAddReactionClickListener { onAddReactionClick?.invoke(it) }
                        setOnReactionsClickListener { onReactionsClick?.invoke(it) }
                        // Reads the listener when the row is created; setupRecyclerView sets it
                        // before any row exists.
                        setOnMentionClickListener(this@RepliesAdapter.mentionClickListener)
                    }
            )
    }

    /**
     * Keys for intent extras; VIEW_LATEST and REPLY are read here to decide the first scroll and
     * the text focus.
     */
    companion object {
        const val EXTRA_ROOT_COMMENT_GID = "root_comment_gid"
        const val EXTRA_NESTED_COMMENT_GID = "nested_comment_gid"
        const val EXTRA_VIEW_LATEST = "view_latest"
        const val EXTRA_REPLY = "reply"
        const val EXTRA_COMMENTS_DISABLED = "comments_disabled"
    }
}
