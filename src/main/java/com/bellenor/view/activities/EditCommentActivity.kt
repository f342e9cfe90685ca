/*
 * Lets the user edit an existing comment on a bellenor or a post. The comment comes from the
 * launching intent, and its text is decoded with mention spans into the editor, where an
 * AitManager offers mention suggestions as the user types. The extended FAB is enabled only while
 * the trimmed text is non-empty and no modal progress runs, and a text watcher re-checks this
 * after every change. Saving encodes the text and spans, picks the API call by the comment's
 * concrete type, and on success returns RESULT_OK and finishes. createIntent writes the extras
 * that the lazy properties read.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.app.glide.ImageLoader
import com.bellenor.controller.api.postApi
import com.bellenor.controller.api.bellenorApi
import com.bellenor.feature.ait.AitManager
import com.bellenor.feature.ait.AitTagUtil
import com.bellenor.feature.ait.listener.ViewProfileTagClickListener
import com.bellenor.feature.ait.provider.PostAitTagDataProvider
import com.bellenor.feature.ait.provider.BellenorAitTagDataProvider
import com.bellenor.feature.ait.ui.AitTagAdapterFactory
import com.bellenor.feature.ait.ui.adapters.AitPeopleAdapter
import com.bellenor.feature.ait.ui.adapters.PostAitPeopleAdapter
import com.bellenor.feature.ait.ui.adapters.BellenorAitPeopleAdapter
import com.bellenor.model.entities.BaseComment
import com.bellenor.model.entities.Post
import com.bellenor.model.entities.PostComment
import com.bellenor.model.entities.Bellenor
import com.bellenor.model.entities.BellenorComment
import com.bellenor.bellenor.databinding.ActivityEditCommentBinding
import com.bellenor.utils.StringUtils
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.helper.UiHelper

class EditCommentActivity : AbstractBellenorActivity() {
    private lateinit var binding: ActivityEditCommentBinding

    /**
     * Read lazily from the intent and null when the extra is absent, in which case onCreate
     * finishes at once.
     */
    private val comment: BaseComment? by lazy { intent.getSerializableExtra(EXTRA_COMMENT) as BaseComment? }
    /**
     * A missing extra becomes an empty string, which is still passed to the mention providers and
     * adapters.
     */
    private val groupGid: String by lazy { intent.getStringExtra("group_gid").orEmpty() }
    /**
     * The "bellenor_gid" extra holds either a bellenor gid or a post gid, depending on
     * fromBellenorOrPost.
     */
    private val bellenorOrPostGid: String by lazy { intent.getStringExtra("bellenor_gid").orEmpty() }
    /**
     * A missing extra defaults to true, so the bellenor mention source is used.
     */
    private val fromBellenorOrPost: Boolean by lazy { intent.getBooleanExtra(EXTRA_BELLENOR_OR_POST, true) }
    private val imageLoader: ImageLoader by lazy { ImageLoader.from(this) }
    /**
     * Null until onCreate builds it. The star projection is needed because the tag data type is
     * either Bellenor or Post, chosen at runtime.
     */
    private var aitManager: AitManager<*>? = null

    /**
     * Whitespace-only text such as "   " trims to empty and blocks saving. A running save also
     * blocks it, so a second tap on the FAB does nothing.
     */
    private fun canSave(): Boolean = !isInModalProgress && binding.textEditor.text.toString().trim().isNotEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditCommentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()
        // Finishing here, before any listener or FAB is set up, is what lets decodeComment and
        // eSave use comment!! without a null check.
        if (comment == null) {
            finish()
            return
        }

        // The watcher is added before setText, so the initial text also triggers a FAB refresh.
        binding.textEditor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                invalidateExtendedFab()
            }
        })
        binding.textEditor.setText(decodeComment())
        // Without this movement method, the clickable mention spans from decodeComment would not
        // respond to taps.
        binding.textEditor.movementMethod = LinkMovementMethod.getInstance()
        // Puts the cursor after the last character so editing continues at the end.
        binding.textEditor.setSelection(binding.textEditor.length())
        setHasExtendedFab()
        val viewProfileTagClickListener = ViewProfileTagClickListener(this)
        viewProfileTagClickListener.setGroupGid(groupGid)
        // Mention suggestions come from the bellenor's or the post's members
        aitManager =
            if (fromBellenorOrPost) {
                AitManager(this) { binding.textEditor }
                    .setDataProvider(BellenorAitTagDataProvider(this, bellenorOrPostGid, groupGid))
                    .setTagListAdapterFactory(createBellenorAitAdapterFactory())
                    .setOnTagClickListener(viewProfileTagClickListener)
                    .setTagListAboveTheAnchorView(false)
            } else {
                AitManager(this) { binding.textEditor }
                    .setDataProvider(PostAitTagDataProvider(this, bellenorOrPostGid, groupGid))
                    .setTagListAdapterFactory(createPostAitAdapterFactory())
                    .setOnTagClickListener(viewProfileTagClickListener)
                    .setTagListAboveTheAnchorView(false)
            }
        // The manager must be attached to the editor before start is called. It stays null only if
        // construction never ran.
        aitManager?.attach(binding.textEditor)?.start()
    }

    /**
     * Rebuilds the stored text and mention list as spans. A tapped mention opens a profile through
     * a listener that is scoped to the group gid.
     */
    private fun decodeComment(): SpannableString {
        val currentComment = comment!!
        val viewProfileTagClickListener = ViewProfileTagClickListener(this)
        viewProfileTagClickListener.setGroupGid(groupGid)
        return AitTagUtil.decodeText(currentComment.text, currentComment.mentions, false, viewProfileTagClickListener)
    }

    private fun createBellenorAitAdapterFactory(): AitTagAdapterFactory<Bellenor> = object : AitTagAdapterFactory<Bellenor>() {
        override fun createAitPeopleAdapter(callback: AitPeopleAdapter.Callback): AitPeopleAdapter<Bellenor> {
            return BellenorAitPeopleAdapter(this@EditCommentActivity, groupGid, false, imageLoader, layoutInflater, callback)
        }
    }

    private fun createPostAitAdapterFactory(): AitTagAdapterFactory<Post> = object : AitTagAdapterFactory<Post>() {
        override fun createAitPeopleAdapter(callback: AitPeopleAdapter.Callback): AitPeopleAdapter<Post> {
            return PostAitPeopleAdapter(this@EditCommentActivity, groupGid, false, imageLoader, layoutInflater, callback)
        }
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        fab.isEnabled = canSave()
    }

    override fun onExtendedFabClick() {
        eSave()
    }

    private fun eSave() {
        if (!canSave()) {
            return
        }

        // Trimmed text is used only for the no-change check below.
        val editableText = binding.textEditor.text.toString().trim()

        UiHelper.hideKeyboard(binding.textEditor)

        val currentComment = comment!!
        // For example, with stored text "hi" and editor text "hi  ", the trimmed value equals
        // "hi", so the activity closes without any request.
        if (StringUtils.equals(editableText, currentComment.text)) {
            finish()
            return
        }

        // Encoding and mention extraction read the untrimmed editor content, so span offsets line
        // up with the text they cover.
        val editable = binding.textEditor.text
        val encodedText = AitTagUtil.encodeText(editable)
        val mentionList = AitTagUtil.tagsToMentions(binding.textEditor.aitSpans)
        // A comment of any other BaseComment subtype matches neither branch, so no request is sent
        // and the activity stays open.
        when (currentComment) {
            is BellenorComment -> {
                editComment { bellenorApi.editBellenorComment(currentComment.bellenorGid, currentComment.gid, encodedText, mentionList) }
            }
            is PostComment -> {
                editComment { postApi.editPostComment(currentComment.postGid, currentComment.gid, encodedText, mentionList) }
            }
        }
    }

    /**
     * The request runs under modal progress, which also makes canSave false. On failure an error
     * toast is shown and the activity stays open for another attempt.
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

    companion object {
        private const val EXTRA_COMMENT = "comment"
        private const val EXTRA_BELLENOR_OR_POST = "fromBellenorOrPost"

        /**
         * The extras written here use the same keys that the lazy properties read, so a caller
         * must pass the right gid type to match fromBellenorOrPost.
         */
        @JvmStatic
        fun createIntent(context: Context, comment: BaseComment, groupGid: String, fromBellenorOrPost: Boolean, bellenorOrPostGid: String): Intent {
            return Intent(context, EditCommentActivity::class.java).apply {
                putExtra(EXTRA_COMMENT, comment)
                putExtra(EXTRA_BELLENOR_OR_POST, fromBellenorOrPost)
                putExtra("group_gid", groupGid)
                putExtra("bellenor_gid", bellenorOrPostGid)
            }
        }
    }
}
