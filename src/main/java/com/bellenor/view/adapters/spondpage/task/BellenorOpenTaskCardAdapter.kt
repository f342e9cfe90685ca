package com.bellenor.view.adapters.spondpage.task

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.BellenorPageOpenTasksCardBinding
import com.bellenor.view.activities.BellenorOpenTasksActivity
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.ViewBindingHolder
import com.bellenor.view.helper.ActivityAnimation

class BellenorOpenTaskCardAdapter
(private val context: Context, private val inflater: LayoutInflater) :
    BaseSingleViewAdapter<ViewBindingHolder<BellenorPageOpenTasksCardBinding>>(false) {

    private var bellenor: Bellenor? = null

    // Uses the clicked view's context. An Activity gets the modal transition, and any other
    // context falls back to a plain start. Does nothing before a bellenor is bound.
    private fun onViewOpenTasks(context: Context) {
        val localBellenor = bellenor ?: return

        if (context is Activity) {
            ActivityAnimation.startModalActivity(context, BellenorOpenTasksActivity.createIntent(context, localBellenor.id))
        } else {
            context.startActivity(BellenorOpenTasksActivity.createIntent(context, localBellenor.id))
        }
    }

    fun bindBellenor(bellenor: Bellenor, isActive: Boolean) {
        // Stored before notifying so the rebind reads this bellenor. The isActive flag comes from the
        // caller, not from the task list.
        this.bellenor = bellenor

        notifyChanged(isActive)
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<BellenorPageOpenTasksCardBinding>, position: Int) {
        val localBellenor = bellenor ?: return

        // Counts only tasks open to take. The count both picks the plural form and fills it, so 3
        // open tasks selects the "other" form with 3.
        val openTaskCount = localBellenor.tasks.count { it.isOpenToTake() }

        val resources = context.resources
        val contentDescription = resources.getQuantityString(R.plurals.event_open_tasks_section_description,
                                                             openTaskCount, openTaskCount)
        holder.binding.openTasksDescription.text = contentDescription
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): ViewBindingHolder<BellenorPageOpenTasksCardBinding> {
        val binding: BellenorPageOpenTasksCardBinding = BellenorPageOpenTasksCardBinding.inflate(inflater, parent, false)
        binding.btnViewOpenTasks.setOnClickListener { view -> onViewOpenTasks(view.context) }
        return ViewBindingHolder(binding)
    }
}
