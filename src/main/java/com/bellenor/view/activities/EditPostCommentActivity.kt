/*
 * Lets the user edit an existing post comment, including its @-mentions, and save the change.
 * onCreate reads the comment from large-data intent extras, fills the editor with decoded mention
 * spans, and uses a text watcher to keep the extended FAB's enabled state in step with canSave.
 * When a group gid is present, a MentionManager is attached that draws candidates from the post,
 * its unanswered poll respondents and the group memberships. A FAB click runs saveChanges, which
 * either closes without a request or sends the encoded text through EditPostCommentUseCase under
 * modal progress.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.app.glide.ImageLoader
import com.bellenor.feature.mention.MentionManager
import com.bellenor.feature.mention.candidate.PostMentionCandidates
import com.bellenor.feature.mention.core.MentionTextProcessor
import com.bellenor.feature.mention.listener.DefaultMentionClickListener
import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.usecase.post.EditPostCommentUseCase
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.sdk.ui.viewmodel.group.MembershipsViewModel
import com.bellenor.sdk.ui.viewmodel.post.PostViewModel
import com.bellenor.bellenor.databinding.ActivityEditCommentBinding
import com.bellenor.utils.StringUtils
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.helper.UiHelper
import kotlinx.coroutines.flow.mapNotNull

class EditPostCommentActivity : AbstractBellenorActivity() {
    /**
     * A missing extra becomes "" rather than null, and an empty group gid skips mention setup in
     * onCreate.
     */
    private val groupGid: String by lazy(LazyThreadSafetyMode.NONE) { readGroupGid(intent.getStringExtra("group_gid")) }
    private val postGid: String by lazy(LazyThreadSafetyMode.NONE) { readPostGid(intent.getStringExtra("post_gid")) }
    /**
     * Keyed by postGid through viewModelWithKey, so each post gets its own PostViewModel in this
     * activity's store.
     */
    private val postViewModel: PostViewModel by lazy {
        viewModelWithKey(postGid, PostViewModel::class.java) { key -> PostViewModel(key) }
    }
    private val imageLoader by lazy(LazyThreadSafetyMode.NONE) { createImageLoader() }
    private lateinit var binding: ActivityEditCommentBinding
    private val mentionClickListener by lazy(LazyThreadSafetyMode.NONE) { createMentionClickListener() }
    private lateinit var comment: Comment
    private var mentionManager: MentionManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditCommentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeBaseViews()

        // Without a comment the activity finishes, and the return skips all editor and mention
        // setup.
        comment = getComment() ?: run {
            finish()
            return
        }

        val editText = binding.textEditor
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) =
                Unit

            override fun afterTextChanged(s: Editable) {
                invalidateExtendedFab()
            }
        }

        // The watcher is attached before setText, so loading the initial text already calls
        // invalidateExtendedFab.
        editText.addTextChangedListener(watcher)
        editText.setText(decodeComment())
        // Needed so the clickable mention spans produced by decodeComment respond to taps inside
        // the editor.
        editText.movementMethod = LinkMovementMethod.getInstance()
        editText.setSelection(editText.length())

        setHasExtendedFab()

        if (groupGid.isNotEmpty()) {
            val candidates = PostMentionCandidates(
                this,
                postViewModel.post
                    .mapNotNull { it.getOrNull() },
                postViewModel.unansweredPollRespondents
            )
            // create may return null, in which case no mention support or click listener is set.
            // The trailing lambda supplies candidates and builds the memberships view model only
            // when it runs.
            val manager = MentionManager.create(
                this,
                this,
                binding.textEditor,
                imageLoader,
                false
            ) {
                val membershipsViewModel = viewModelWithKey(groupGid, MembershipsViewModel::class.java) { key ->
                    MembershipsViewModel(key)
                }
                candidates.translate(membershipsViewModel.getMentionCandidates())
            }
            mentionManager = manager
            manager?.setMentionClickListener(mentionClickListener)
        }
    }

    /**
     * Runs request under modal progress. On success it shows a checkmark, returns RESULT_OK and
     * closes. On failure it shows the error and leaves the editor open.
     */
    private fun editComment(request: suspend () -> Unit) {
        withModalProgress { request() }
            .onSuccess {
                ToastHelper.toastCheckmark()
                setResult(Activity.RESULT_OK)
                finish()
            }
            .onFailure { ToastHelper.toastError(it) }
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        fab.isEnabled = canSave()
    }

    /**
     * Returns false while a request is in progress, so the FAB is disabled during a save.
     * Otherwise the text must contain a non-whitespace character, so "   " trims to "" and gives
     * false.
     */
    private fun canSave(): Boolean {
        if (isInModalProgress) {
            return false
        }
        val trimmedText = binding.textEditor.text.toString().trim()
        return !TextUtils.isEmpty(trimmedText)
    }

    override fun onExtendedFabClick() {
        saveChanges()
    }

    private fun saveChanges() {
        // Rechecked here because the FAB state may lag behind the current text or progress state.
        if (!canSave()) {
            return
        }

        val trimmedText = binding.textEditor.text.toString().trim()
        UiHelper.hideKeyboard(binding.textEditor)

        // Unchanged text closes the screen without a request, and no RESULT_OK is set in that
        // case.
        if (StringUtils.equals(trimmedText, comment.text)) {
            finish()
            return
        }

        // encodedText yields the text and its mention list in the form the use case takes.
        val (text, mentions) = binding.textEditor.encodedText
        editComment {
            EditPostCommentUseCase(postGid, comment.id, text, mentions).invoke()
        }
    }

    private fun decodeComment(): SpannableString? = MentionTextProcessor.decodeText(
        comment.text,
        comment.mentions,
        onClickListener = mentionClickListener
    )

    /**
     * Returns the view model of [modelClass] stored under "<canonical name>:<key>",
     * creating it with [producer] when it does not exist yet.
     */
    private fun <VM : ViewModel> viewModelWithKey(
        key: String,
        modelClass: Class<VM>,
        producer: (String) -> VM
    ): VM {
        // canonicalName is null for local and anonymous classes, so no store key could be formed
        // for them.
        val canonicalName = requireNotNull(modelClass.canonicalName) {
            "Local and anonymous classes can not be ViewModels"
        }
        // The factory ignores the class it is given and always calls producer with key. The cast
        // holds only because get is passed the same modelClass.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = producer(key) as T
        }
        // For PostViewModel with gid "p1" the key is
        // "com.bellenor.sdk.ui.viewmodel.post.PostViewModel:p1", so each gid has a separate
        // instance, and the same gid reuses one instance.
        return ViewModelProvider(viewModelStore, factory).get("$canonicalName:$key", modelClass)
    }

    companion object {
        private const val EXTRA_COMMENT = "comment"

        @JvmStatic
        fun createIntent(
            context: Context,
            comment: Comment,
            groupGid: String?,
            postGid: String
        ): Intent {
            // The comment goes through putLargeData under EXTRA_COMMENT, and getComment reads it
            // back with the same key. A null groupGid is read back as "".
            val intent = Intent(context, EditPostCommentActivity::class.java)
            intent.putLargeData(EXTRA_COMMENT, comment)
            intent.putExtra("group_gid", groupGid)
            intent.putExtra("post_gid", postGid)
            return intent
        }
    }

    private fun getComment(): Comment? {
        return getLargeData(EXTRA_COMMENT)
    }

    private fun readGroupGid(e: String?): String {
        return e ?: ""
    }

    private fun readPostGid(e: String?): String {
        return e ?: ""
    }

    private fun createImageLoader(): ImageLoader {
        return ImageLoader.from(this)
    }

    /**
     * Created lazily once, so the decoded spans and the MentionManager share this listener, which
     * is scoped to the group gid and this activity's lifecycle.
     */
    private fun createMentionClickListener(): DefaultMentionClickListener {
        return DefaultMentionClickListener(this).apply {
            groupId = groupGid
            lifecycleOwner = this@EditPostCommentActivity
        }
    }
}
