/*
 * Shows a bellenor's attachments in a list. The gid from the intent keys an activity-scoped
 * BellenorViewModel, whose bellenor stream feeds updateBellenor; that method sets the title and
 * refills the adapter. A separate coroutine turns the view model's errors into toasts. Tapping a
 * row hands the attachment to FileOpener. An empty gid finishes the activity before the adapter or
 * the view model is touched.
 */
package com.bellenor.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bellenor.Runtime
import com.bellenor.sdk.domain.exception.isForbidden
import com.bellenor.sdk.domain.exception.isNotFound
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.bellenor.R
import com.bellenor.view.helper.FileOpener
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.widgets.AttachmentSimpleItemView
import java.util.Collections
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Lists the attachments of the bellenor whose gid arrives in the "bellenor_gid" intent extra, sorted by
 * Attachment.AscComparator; tapping a row opens the file.
 */
class BellenorAttachmentsFragment : ListFragment() {

    // Activity-scoped view model, stored under "<class name>:<bellenor gid>"
    private val viewModel: BellenorViewModel by lazy {
        // The factory ignores modelClass and always builds BellenorViewModel(key). Because the gid
        // is part of the key, two gids in one activity get separate instances, while the same gid
        // reuses one.
        val store = requireActivity().viewModelStore
        val key = bellenorGid
        // canonicalName is null for local and anonymous classes, so the key could not be built.
        val canonicalName = BellenorViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = BellenorViewModel(key) as T
        })["$canonicalName:$key", BellenorViewModel::class.java]
    }

    /**
     * A missing extra becomes "", which onViewCreated treats as a reason to close the screen.
     */
    private val bellenorGid by lazy { intent.getStringExtra("bellenor_gid") ?: "" }
    private var progressView: View? = null

    /**
     * Last bellenor that passed updateBellenor. It stays null until the first one arrives, and the
     * error handler reads it to pick its message.
     */
    var bellenor: Bellenor? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_attachments, container, false)
            .also {
                progressView = it.findViewById(R.id.progress)
            }
    }

    /**
     * Only Attachment items open a file; anything else the list returns is ignored.
     */
    override fun onListItemClick(l: AdapterView<*>, v: View, position: Int, id: Long) {
        val item = l.getItemAtPosition(position)
        if (item is Attachment) {
            with(item) {
                FileOpener.open(requireContext(), title, mediaUrl, mimeType)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (bellenorGid.isEmpty()) {
            finishActivity()
            return
        }

        setListAdapter(AttachmentsAdapter())

        viewModel.bellenor
            .observeDataStateOnStarted(viewLifecycleOwner, ::updateBellenor)

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels handling of an earlier error when a newer one arrives; null
            // values show nothing.
            viewModel.error.collectLatest { error ->
                error?.apply {
                    when {
                        // Not-found and forbidden errors get a long toast. If no bellenor has
                        // arrived yet, bellenor is null and the invalid-bellenor text is used. Any
                        // other error goes to toastError.
                        isNotFound() || isForbidden() -> {
                            val text =
                                if (bellenor?.isAvailability() == true) R.string.prompt_invalid_availability_request
                                else R.string.prompt_invalid_bellenor
                            ToastHelper.toastText(Runtime.getApplicationContext(), text, Toast.LENGTH_LONG)
                        }
                        else -> ToastHelper.toastError(this)
                    }
                }
            }
        }
    }

    private fun updateBellenor(bellenor: Bellenor?) {
        // Updates are dropped unless isAlive(); a null or deleted bellenor closes the screen.
        if (isAlive()) {
            if (bellenor == null || bellenor.isDeleted) {
                finishActivity()
                return
            }
            // The progress view is hidden only once, on the first bellenor received.
            if (this.bellenor == null) {
                progressView?.isVisible = false
            }
            this.bellenor = bellenor
            val size = bellenor.attachments.size
            // The size is passed both as the plural selector and as the format argument, e.g. 3
            // selects the "other" form and fills in 3.
            setTitle(resources.getQuantityString(R.plurals.x_attachments, size, size))
            getListAdapter()?.update(bellenor)
        }
    }

    override fun getListAdapter(): AttachmentsAdapter? = super.getListAdapter() as? AttachmentsAdapter

    inner class AttachmentsAdapter : BaseAdapter() {

        private val attachments = mutableListOf<Attachment>()

        override fun getCount(): Int = attachments.size
        override fun getItem(position: Int): Attachment = attachments[position]
        /**
         * Ids are plain positions, so they are not stable across calls to update.
         */
        override fun getItemId(position: Int): Long = position.toLong()
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Recycled rows are reused and rebound on every call. The cast requires the layout's
            // root view to be an AttachmentSimpleItemView.
            val view = (convertView ?: LayoutInflater.from(context)
                .inflate(R.layout.attachment_simple_item_view, parent, false))
                as AttachmentSimpleItemView

            val attachment = getItem(position)
            view.attachment = attachment
            view.bind(
                attachment.title, attachment.type
            )
            return view
        }

        /**
         * Replaces the whole list; null leaves it empty. Sorting is done on this copy, so the
         * bellenor's own list keeps its order.
         */
        fun update(bellenor: Bellenor?) {
            attachments.clear()
            if (bellenor != null) {
                attachments.addAll(bellenor.attachments)
                Collections.sort(attachments, Attachment.AscComparator())
            }
            notifyDataSetChanged()
        }
    }
}
