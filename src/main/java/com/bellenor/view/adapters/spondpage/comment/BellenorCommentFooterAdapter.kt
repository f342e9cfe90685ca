/*
 * Runs the single footer row under an event's comment list: a message composer bar, a notice shown
 * when comments are disabled, and a line telling who a new comment will notify. bindBellenor turns
 * the event into visibility flags, and onBindViewHolder applies those flags and caches the row's
 * binding. focusOnText, onPickCommentPhoto, updateCommentNotifyType and sendMessage act through
 * that cached binding, so they do nothing until a row has been bound. Composer bar events arrive
 * through MessageComposerBar.Callback and are passed on to the outer Callback. The attached
 * RecyclerView is kept between attach and detach so the list can be scrolled to its last item.
 */
package com.bellenor.view.adapters.spondpage.comment

import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.app.glide.ImageLoader
import com.bellenor.feature.mention.view.MentionEditText
import com.bellenor.model.CommentNotifyType
import com.bellenor.model.pojo.FileSummary
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.media.MediaInfo
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.CommentFooterBinding
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.ViewBindingHolder
import com.bellenor.view.widgets.MessageComposerBar
import kotlin.ranges.coerceAtLeast

class BellenorCommentFooterAdapter(
    private val inflater: LayoutInflater,
    private val imageLoader: ImageLoader
) : BaseSingleViewAdapter<ViewBindingHolder<CommentFooterBinding>>(false), MessageComposerBar.Callback {
    /**
     * Binding from the most recent onBindViewHolder; null before the first bind, and every method
     * that needs it returns early in that case.
     */
    private var binding: CommentFooterBinding? = null

    private var bellenor: Bellenor? = null
    private var supportComments = false
    private var commentBarVisible = false
    private var commentDisabled = false
    private var commentNotificationSectionEnabled = false
    /**
     * Chooses the wording in updateNotifySettingText; it stays NOTIFY_ALL until
     * updateCommentNotifyType is called.
     */
    private var commentNotifyTypeV1: CommentNotifyType = CommentNotifyType.NOTIFY_ALL

    private var recyclerView: RecyclerView? = null
    var callback: Callback? = null
    var inputEditText: MentionEditText? = null
        private set

    /**
     * Counts respondents who have not declined, excluding the current user. Returns 0 when there
     * is no bellenor or no respondents.
     */
    private fun countTheNotifyAttendees(): Int {
        val bellenor = bellenor ?: return 0
        var count = 0
        // This check also passes when respondents is null, and orEmpty() then makes the loop run
        // zero times; e.g. 5 respondents, one declined and one being the current user, gives 3.
        if (bellenor.respondents?.isEmpty() != true) {
            for (respondent in bellenor.respondents.orEmpty()) {
                if (!respondent.isDeclined && !respondent.isSelf) {
                    count++
                }
            }
        }
        return count
    }

    /**
     * Without a binding or an event the text is left unchanged.
     */
    private fun updateNotifySettingText() {
        val binding = binding ?: return
        val bellenor = bellenor ?: return
        binding.notifyAttendeesText.text =
            when (commentNotifyTypeV1) {
                CommentNotifyType.NOTIFY_ALL -> {
                    binding.root.context.getString(
                        R.string.comment_setting_notifying_all_attendees, countTheNotifyAttendees()
                    )
                }

                CommentNotifyType.NOTIFY_HOST -> {
                    val excludeMeHosts = bellenor.hosts.filterNot { host ->
                        Me.test(host.profile.profileId)
                    }
                    // No other host: "you"; one host: its name; several hosts: their count
                    val api = excludeMeHosts.size.takeUnless { it == 0 }?.takeUnless { it == 1 }?.toString()
                        ?: excludeMeHosts.getOrNull(0)?.profile?.displayName ?: binding.root.context.getString(R.string.general_you)

                    // The plural count is never 0, so no other host reads as a single host with
                    // "you"; one host gives 1 with its name, and three hosts give 3 with "3".
                    val quantity = excludeMeHosts.size.takeUnless { it == 0 } ?: 1
                    binding.root.context.resources.getQuantityString(
                        R.plurals.comment_setting_notifying_hosts_only, quantity, "", api
                    )
                }

                else -> {
                    // This return leaves the whole function, so for any other notify type the text
                    // keeps its previous value.
                    return
                }
            }
    }

    fun bindBellenor(bellenor: Bellenor) {
        this.bellenor = bellenor
        // The composer bar needs the event to be invited, not deleted and not comment-disabled;
        // the disabled notice needs only the first two plus comments being disabled.
        supportComments = bellenor.isInvited() && !bellenor.isDeleted
        commentDisabled = bellenor.isCommentsDisabled

        commentBarVisible = supportComments && !commentDisabled
        // The notify section is enabled only when the event has no answerAsHost value.
        commentNotificationSectionEnabled = (bellenor.answerAsHost != null).not()

        notifyChanged(true)
    }

    fun focusOnText() {
        // The focus call is posted 200 ms later on the bar's queue, so it runs after the current
        // frame's work.
        binding?.let { binding ->
            binding.commentComposerBar.postDelayed({ binding.commentComposerBar.focusOnText() }, 200)
        }
    }

    fun getMessageComposerBar(): MessageComposerBar? {
        // Null until a row has been bound.
        return binding?.commentComposerBar ?: return null
    }

    val isNotifyEveryoneChecked: Boolean
        get() {
            // Reads false when no row is bound.
            return binding?.commentComposerBar?.isNotifyEveryoneChecked == true
        }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<CommentFooterBinding>, position: Int) {
        // The binding and edit text are replaced on every bind, so later calls reach the row
        // currently shown.
        binding = holder.binding
        inputEditText = holder.binding.commentComposerBar.editText

        holder.binding.commentComposerBar.setCommentNotifySectionEnabled(commentNotificationSectionEnabled)
        holder.binding.commentComposerBar.isVisible = commentBarVisible
        holder.binding.commentDisabled.isVisible = supportComments && commentDisabled
        holder.binding.commentDisabled.showDividers = LinearLayout.SHOW_DIVIDER_NONE

        updateNotifySettingText()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<CommentFooterBinding> {
        val binding = CommentFooterBinding.inflate(inflater, parent, false)
        binding.commentComposerBar.setImageLoader(imageLoader)
        // Hidden at creation; onBindViewHolder sets the real visibility from commentBarVisible.
        binding.commentComposerBar.setVisibility(View.GONE)
        binding.commentComposerBar.setCallback(this)

        val editText = binding.commentComposerBar.editText
        // Posted so the callback gets the edit text after the current message; the callback is
        // read when the post runs, not when the row is created.
        editText.post { callback?.onInputEditTextCreate(editText) }

        binding.notifyAttendeesView.setOnClickListener {
            callback?.onNotifyAttendeesViewClick()
        }
        return ViewBindingHolder(binding)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    fun onKeyboardChange(isShown: Boolean) {
        // Does nothing until a bellenor has been bound.
        bellenor?.let {
            // Keyboard changes go to the bar both ways, but only showing the keyboard scrolls the
            // list.
            getMessageComposerBar()?.onKeyboardVisibilityChange(isShown)

            if (!isShown) {
                return
            }

            // With itemCount 5 the target is 4; with 0 items -1 becomes 0, and a target of 0 skips
            // the scroll.
            val targetIndex = ((recyclerView?.adapter?.itemCount ?: 0) - 1).coerceAtLeast(0)
            if (targetIndex > 0) {
                recyclerView?.post { recyclerView?.smoothScrollToPosition(targetIndex) }
            }
        }
    }

    override fun onNotifyEveryoneQuestionIconClick() {
        MaterialAlertDialogBuilder(inflater.context)
            .setTitle(R.string.general_notify_everyone)
            .setMessage(R.string.event_comment_setting_notify_all_attendees_note)
            .setPositiveButton(R.string.general_ok) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .create()
            .show()
    }

    fun onPickCommentPhoto(isTaken: Boolean, reusableImages: ArrayList<MediaInfo>) {
        val binding = binding ?: return
        // The picked media go to the bar first, and the scroll to the last item runs 200 ms later.
        binding.commentComposerBar.onPickingPhotoResult(isTaken, reusableImages)
        binding.commentComposerBar.postDelayed({
            recyclerView?.let {
                val adapter: RecyclerView.Adapter<*>? = it.adapter ?: return@let
                // With a single item the target is 0 and no scroll happens.
                val targetIndex = (adapter!!.itemCount - 1)
                if (targetIndex > 0) {
                    it.smoothScrollToPosition(targetIndex)
                }
            }
        }, 200L)
    }

    override fun sendMessage(
        originalText: CharSequence, decodedPlainText: String?, mentions: MutableList<Mention?>?, images: MutableList<MediaInfo?>?, files: MutableList<FileSummary?>?
    ) {
        binding?.let {
            val media =
                if (images.isNullOrEmpty()) null else images[0]
            callback?.sendComment(decodedPlainText, mentions, media, it.commentComposerBar)
        }
    }

    override fun startActivityForPickingPhoto(maxPhotoCount: Int, selectedImages: MutableList<MediaInfo>) {
        callback?.onPickPhotoClick(maxPhotoCount, selectedImages)
    }

    override fun startActivityForTakingPhoto() {
        callback?.onTakePhotoClick()
    }

    override fun startActivityForEditingFileName(intent: Intent?) {
    }

    override fun startActivityForPickingFile(intent: Intent?) {
    }

    fun updateCommentNotifyType(type: CommentNotifyType) {
        // Stored even when nothing is bound, so the next bind shows the new type.
        commentNotifyTypeV1 = type
        updateNotifySettingText()
    }

    /**
     * Implemented by the screen that hosts the list; every call goes through the nullable
     * callback, so events are dropped while it is unset.
     */
    interface Callback {
        fun sendComment(text: String?, mentions: MutableList<Mention?>?, image: MediaInfo?, commentBar: MessageComposerBar)

        fun onNotifyAttendeesViewClick()

        fun onPickPhotoClick(maxPhotoCount: Int, selectedImages: MutableList<MediaInfo>)

        fun onTakePhotoClick()

        fun onInputEditTextCreate(editText: MentionEditText)
    }
}
