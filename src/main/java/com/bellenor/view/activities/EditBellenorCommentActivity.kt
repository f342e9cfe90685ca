/*
 * Lets the user edit the text of an existing bellenor comment and submit the change. onCreate
 * reads the comment passed through the launching intent and finishes at once if it is absent. It
 * then decodes the stored text and mentions into clickable spans in the editor, and, only when a
 * group id was supplied, attaches a mention manager whose candidates come from the group's
 * memberships and the observed bellenor. Every text change invalidates the extended FAB, and its
 * enabled state comes from canSave. Saving encodes the editor content back into text plus mentions
 * and runs the edit use case under modal progress, finishing with RESULT_OK on success.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.app.glide.ImageLoader
import com.bellenor.feature.mention.MentionManager
import com.bellenor.feature.mention.candidate.BellenorMentionCandidates
import com.bellenor.feature.mention.core.MentionTextProcessor
import com.bellenor.feature.mention.listener.DefaultMentionClickListener
import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.domain.usecase.bellenor.EditBellenorCommentUseCase
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.sdk.ui.viewmodel.group.MembershipsViewModel
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel
import com.bellenor.sdk.ui.viewmodel.viewModelWithKey
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.bellenor.databinding.ActivityEditCommentBinding
import com.bellenor.utils.StringUtils
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.helper.UiHelper

class EditBellenorCommentActivity : AbstractBellenorActivity() {

    private lateinit var binding: ActivityEditCommentBinding

    // View model keyed by the bellenor id
    private val bellenorViewModel: BellenorViewModel by viewModelWithKey({ bellenorGid }) { BellenorViewModel(it) }

    private val mentionCandidates: BellenorMentionCandidates by lazy {
        BellenorMentionCandidates(this)
    }

    /**
     * One listener instance is shared by the decoded comment spans and the mention manager, so
     * mention clicks behave the same in both; groupGid is read when the listener is first built.
     */
    private val mentionClickListener: DefaultMentionClickListener by lazy(LazyThreadSafetyMode.NONE) {
        DefaultMentionClickListener(this).apply {
            groupId = groupGid
            lifecycleOwner = this@EditBellenorCommentActivity
        }
    }

    private val groupGid: String by lazy(LazyThreadSafetyMode.NONE) {
        // A missing extra becomes an empty string, which makes onCreate skip all mention setup.
        intent.getStringExtra("group_gid") ?: ""
    }

    private val bellenorGid: String by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("bellenor_gid") ?: ""
    }

    // Comment fields
    private var commentId: String = ""
    private var commentText: String = ""
    /**
     * The original text is kept so eSave can skip the request when nothing changed.
     */
    private var commentMentions: List<Mention>? = null

    private var mentionManager: MentionManager? = null

    private val imageLoader: ImageLoader by lazy(LazyThreadSafetyMode.NONE) {
        ImageLoader.from(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityEditCommentBinding.inflate(layoutInflater)
        this.binding = binding

        setContentView(binding.root)
        initializeBaseViews()

        // The comment is stored with putLargeData in createIntent and read back under the same
        // key.
        val comment = getLargeData<Comment>(EXTRA_SDK_COMMENT)
        if (null == comment) {
            finish()
            return
        }

        commentId = comment.id
        commentText = comment.text
        commentMentions = comment.mentions

        // The watcher is added before setText so that filling in the initial text also refreshes
        // the FAB state.
        binding.textEditor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable) = invalidateExtendedFab()
        })
        binding.textEditor.setText(decodeComment())
        // Without LinkMovementMethod the mention spans from decodeComment would not receive
        // clicks.
        binding.textEditor.movementMethod = LinkMovementMethod.getInstance()
        // Places the cursor after the last character so editing continues at the end.
        binding.textEditor.setSelection(binding.textEditor.length())

        setHasExtendedFab()

        if (groupGid.isNotEmpty()) {
            mentionManager = MentionManager.create(
                this,
                this,
                binding.textEditor,
                imageLoader,
                false
            ) {
                // The memberships view model is keyed by the group id and is only looked up when
                // the mention manager asks for candidates.
                val membershipsViewModel = viewModelWithKey(this, groupGid) { MembershipsViewModel(it) }
                mentionCandidates.translate(membershipsViewModel.getMentionCandidates())
            }
            mentionManager?.setMentionClickListener(mentionClickListener)
            // Candidates also need the bellenor itself, which is pushed in whenever the observed
            // state delivers one.
            bellenorViewModel.bellenor.observeDataStateOnStarted(
                this
            ) { bellenor -> mentionCandidates.setBellenor(bellenor) }
        }
    }

    private fun canSave(): Boolean {
        // Whitespace-only input counts as empty, so "   " trims to "" and disables saving, as does
        // any running modal progress.
        return !isInModalProgress &&
            TextUtils.isEmpty(binding.textEditor.text.toString().trim()).not()
    }

    private fun decodeComment(): SpannableString? {
        return MentionTextProcessor.decodeText(
            commentText,
            commentMentions,
            onClickListener = mentionClickListener
        )
    }

    override fun onExtendedFabClick() {
        eSave()
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        fab.isEnabled = canSave()
    }

    private fun eSave() {
        if (!canSave()) {
            return
        }

        val text = binding.textEditor.text.toString().trim()

        UiHelper.hideKeyboard(binding.textEditor)

        // The comparison uses trimmed text, so changing "hi" to "hi  " closes the screen without
        // sending anything.
        if (StringUtils.equals(text, commentText)) {
            finish()
            return
        }

        // Converts the displayed mention spans back into stored text plus a mention list for the
        // request.
        val (encodedText, mentions) = binding.textEditor.encodedText

        editComment {
            EditBellenorCommentUseCase(bellenorGid, commentId, encodedText, mentions)()
        }
    }

    /**
     * On failure the activity stays open with the user's edits, so they can retry.
     */
    private fun editComment(request: suspend () -> Unit) {
        withModalProgress {
            request()
        }.onSuccess {
            ToastHelper.toastCheckmark()
            setResult(RESULT_OK)
            finish()
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }

    companion object {
        private const val EXTRA_COMMENT: String = "comment"
        private const val EXTRA_SDK_COMMENT: String = "sdk_comment"

        @JvmStatic
        fun createIntent(
            context: Context,
            comment: Comment,
            groupGid: String?,
            bellenorGid: String
        ): Intent {
            // groupGid may be null here; onCreate then reads it back as an empty string and
            // mentions stay off.
            return Intent(context, EditBellenorCommentActivity::class.java).apply {
                putLargeData(EXTRA_SDK_COMMENT, comment)
                putExtra("group_gid", groupGid)
                putExtra("bellenor_gid", bellenorGid)
            }
        }
    }
}
