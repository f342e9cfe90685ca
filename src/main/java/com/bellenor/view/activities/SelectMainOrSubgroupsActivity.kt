/*
 * A base screen for choosing between acting on a main group or on its subgroups. Subclasses supply
 * the two click handlers and may call the text setters to fill the header, descriptions and note.
 * onCreate sets up the layout, closes at once if the intent carries no group id, wires both
 * options, shows or hides the invite note, then observes the group through a view model bound to
 * that id. Each update puts the group name in the subtitle, and a null or hidden group closes the
 * screen.
 */
package com.bellenor.view.activities

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivitySelectMainOrSubgroupsBinding
import com.bellenor.view.helper.HelpCenter
import com.bellenor.view.helper.TextHelper

abstract class SelectMainOrSubgroupsActivity : AbstractBellenorActivity() {

    // View model stored under a key made of the class name and the group id
    val groupViewModel: GroupViewModel by lazy {
        val store = viewModelStore
        // Reading groupGid here triggers its lazy intent lookup, so this view model must only be
        // touched once the intent is available.
        val key = groupGid
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                GroupViewModel(key) as T
        }
        val canonicalName = GroupViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Because the id is part of the key, a different group id gets its own instance, while the
        // same id reuses the stored one.
        ViewModelProvider(store, factory).get("$canonicalName:$key", GroupViewModel::class.java)
    }

    val groupGid: String by lazy {
        // A missing extra becomes an empty string, which onCreate treats as a reason to finish.
        intent.getStringExtra("group_gid") ?: ""
    }

    /**
     * Read only in onCreate, so a subclass override decides whether the note is shown at all.
     */
    open val isInviteNoteVisible: Boolean = true

    lateinit var binding: ActivitySelectMainOrSubgroupsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectMainOrSubgroupsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()
        // Returning here also keeps the view model from being created with an empty key.
        if (groupGid.isEmpty()) {
            finish()
            return
        }
        binding.groupTypeMainGroup.setOnClickListener { onMainGroupClick() }
        binding.groupTypeSubgroups.setOnClickListener { onSubgroupsClick() }
        val inviteNote = binding.inviteNote
        if (isInviteNoteVisible) {
            TextHelper.setHighlightText(inviteNote, R.string.bellenor_invite_note) {
                HelpCenter.openArticleInBrowser(this, "hcgl9ooi7v")
            }
        } else {
            inviteNote.visibility = View.GONE
        }
        groupViewModel.observeGroup(this) { group ->
            if (group != null && group.isVisible) {
                onGroupUpdated(group)
            } else {
                finish()
            }
        }
    }

    fun onGroupUpdated(group: Group) {
        setSubtitle(group.name)
    }

    abstract fun onMainGroupClick()

    abstract fun onSubgroupsClick()

    fun setHeaderText(text: CharSequence?) {
        setText(R.id.header_text, text)
    }

    fun setMainGroupDescription(text: CharSequence?) {
        setText(R.id.group_type_main_group_description, text)
    }

    fun setNoteText(text: CharSequence?) {
        setText(R.id.invite_note, text)
    }

    fun setSubgroupsDescription(text: CharSequence?) {
        setText(R.id.group_type_subgroups_description, text)
    }

    private fun setText(
        view: View,
        text: CharSequence?,
    ) {
        if (view is TextView) {
            // Null or empty text sets the view to GONE so it takes no space, and any view that is
            // not a TextView is left untouched.
            if (TextUtils.isEmpty(text)) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
                view.text = text
            }
        }
    }

    private fun setText(
        @IdRes viewId: Int,
        text: CharSequence?,
    ) {
        val view = findViewById<View>(viewId)
        setText(view, text)
    }
}
