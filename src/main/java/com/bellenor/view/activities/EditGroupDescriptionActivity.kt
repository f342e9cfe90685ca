/*
 * Lets the user edit a group description and either hands the text straight back to the caller or
 * first saves it for a group, depending on whether a group gid came with the launching intent.
 * createIntent packs the gid and the current description. onCreate fills the editor and attaches a
 * watcher that updates a remaining-characters counter and asks for the button state to be
 * refreshed. onPrepareExtendedFab enables the button only for non-blank text when no modal
 * progress is running, and a click runs eDone.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.sdk.domain.usecase.group.ChangeGroupUseCase
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityEditGroupDescriptionBinding
import com.bellenor.view.helper.ToastHelper

@StabilityInferred(parameters = 0)
class EditGroupDescriptionActivity : AbstractBellenorActivity() {
    private lateinit var binding: ActivityEditGroupDescriptionBinding

    /**
     * Falls back to an empty string when the extra is missing, and an empty gid selects the mode
     * where nothing is sent and the text is only returned to the caller.
     */
    private val groupGid: String by lazy { intent.getStringExtra("group_gid") ?: "" }

    private fun eDone() {
        // Ignores clicks while a save is already running, so the change call cannot be sent twice.
        if (isInModalProgress) return
        val input = binding.descEditor.text.toString().trim()
        if (TextUtils.isEmpty(input)) return

        // With no group to save to, the trimmed text is returned as the activity result at once.
        if (TextUtils.isEmpty(groupGid)) {
            setResult(input)
            finish()
        } else {
            // On failure the error is toasted and the screen stays open with the text intact, so
            // the user can try again.
            withModalProgress {
                ChangeGroupUseCase.changeWelcomeMessage(groupGid, input).invoke()
            }.onSuccess {
                ToastHelper.toastCheckmark()
                setResult(input)
                finish()
            }.onFailure { ToastHelper.toastError(it) }
        }
    }

    private fun setResult(desc: String) {
        // Copies the launching intent so the caller gets back every extra it sent, including
        // group_gid, with the description replaced by the new trimmed text.
        val resultIntent = Intent(intent)
        resultIntent.putExtra(EXTRA_DESCRIPTION, desc)
        setResult(Activity.RESULT_OK, resultIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditGroupDescriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true, true)

        binding.descEditor.addTextChangedListener(
            object : TextWatcher {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val length = s?.length ?: 0
                    // For example, 200 characters leave 55. Nothing here stops longer input, so
                    // the counter can go negative.
                    val remain = 255 - length
                    binding.remainTextCount.text = remain.toString()
                    // The button's enabled state depends on the current text, so it is refreshed
                    // after every edit.
                    invalidateExtendedFab()
                }
            },
        )

        // A missing or empty description falls back to the default string. Setting the text after
        // the watcher is attached also fills the counter on first display.
        var intDesc = intent.getStringExtra(EXTRA_DESCRIPTION)
        if (TextUtils.isEmpty(intDesc)) {
            intDesc = getString(R.string.group_description_default_text)
        }
        binding.descEditor.setText(intDesc)
        setHasExtendedFab()
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
        // Without a gid the button only confirms the text, so it uses the done layout instead of
        // the save layout.
        val layoutId = if (TextUtils.isEmpty(groupGid)) R.layout.efab_done else R.layout.efab_save
        return inflateExtendedFab(R.id.content_root_view, layoutId)
    }

    override fun onExtendedFabClick() = eDone()

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        fab.isEnabled = !isInModalProgress && !TextUtils.isEmpty(binding.descEditor.text.toString().trim())
    }

    companion object {
        const val EXTRA_DESCRIPTION = "description"

        @JvmStatic
        fun createIntent(
            context: Context,
            groupGid: String?,
            description: String?,
        ): Intent {
            val intent = Intent(context, EditGroupDescriptionActivity::class.java)
            intent.putExtra("group_gid", groupGid)
            // An empty description is left out, so onCreate shows the default text instead.
            if (!TextUtils.isEmpty(description)) {
                intent.putExtra(EXTRA_DESCRIPTION, description)
            }
            return intent
        }
    }
}
