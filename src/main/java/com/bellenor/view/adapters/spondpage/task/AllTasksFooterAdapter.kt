package com.bellenor.view.adapters.spondpage.task

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.bellenor.databinding.BellenorDetailManageTasksItemBinding
import com.bellenor.view.activities.BellenorTasksActivity
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.ViewBindingHolder

class AllTasksFooterAdapter
(private val context: Context, private val inflater: LayoutInflater) :
    BaseSingleViewAdapter<ViewBindingHolder<BellenorDetailManageTasksItemBinding>>(false) {

    private var bellenor: Bellenor? = null

    fun bindBellenor(bellenor: Bellenor) {
        this.bellenor = bellenor

        // Passes true only when the user is invited, has a host answer and the bellenor has at least
        // one task. If any of these fails, it passes false.
        notifyChanged(bellenor.isInvited() && bellenor.answerAsHost != null && bellenor.tasks.isNotEmpty())
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): ViewBindingHolder<BellenorDetailManageTasksItemBinding> {
        val binding: BellenorDetailManageTasksItemBinding = BellenorDetailManageTasksItemBinding.inflate(inflater, parent, false)
        return ViewBindingHolder(binding).apply {
            binding.manageTasks.setOnClickListener {
                // Reads the field when clicked, so the click opens the latest bound bellenor. A click
                // before any bind does nothing.
                val localBellenor = bellenor ?: return@setOnClickListener
                context.startActivity(BellenorTasksActivity.createIntent(context, localBellenor))
            }
        }
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<BellenorDetailManageTasksItemBinding>, position: Int) {

    }
}
