/*
 * A bottom sheet that offers a new-task button and a list of task templates taken from data.
 * Either choice first dismisses the dialog and then reports to the callback. The template's type
 * decides which callback method receives it.
 */
package com.bellenor.view.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.bellenor.databinding.DialogSelectTaskTemplateBinding
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType
import com.bellenor.sdk.domain.model.bellenor.task.TaskTemplate

/**
 * Offers a new task or one of the group's task templates. A template of an open task goes to
 * onOpenTaskTemplateSelected; any other to onAssignedTaskTemplateSelected.
 */
class SelectTaskTemplateDialog(context: Context, private val callback: Callback) : BottomDialog(context) {

    interface Callback {
        fun onNewTaskClick()
        fun onOpenTaskTemplateSelected(template: TaskTemplate)
        fun onAssignedTaskTemplateSelected(template: TaskTemplate)
    }

    /**
     * Setting it redraws the list; null shows no rows.
     */
    var data: List<TaskTemplate>? = null
        set(value) {
            field = value
            adapter.notifyDataSetChanged()
        }

    /**
     * One plain text row per template; the adapter reads data directly, so it shows whatever list
     * was last set.
     */
    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = data?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Cannot be null here, since getItemCount returns 0 while data is null.
            val template = data!![position]
            (holder.itemView as TextView).text = template.name
            // The listener is set again on every bind so it captures the template now at this
            // position.
            holder.itemView.setOnClickListener {
                dismiss()
                // Any type other than OPEN counts as an assigned task template.
                if (template.type == BellenorTaskType.OPEN) {
                    callback.onOpenTaskTemplateSelected(template)
                } else {
                    callback.onAssignedTaskTemplateSelected(template)
                }
            }
        }
    }

    override fun onCreateBottomSheetView(parent: ViewGroup): View {
        val binding = DialogSelectTaskTemplateBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.newTask.setOnClickListener {
            dismiss()
            callback.onNewTaskClick()
        }
        // The adapter is attached when the sheet view is built, so data set before then shows at
        // once.
        binding.templates.adapter = adapter
        return binding.root
    }
}
