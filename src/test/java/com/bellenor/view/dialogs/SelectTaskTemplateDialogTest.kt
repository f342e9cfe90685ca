/*
 * Builds SelectTaskTemplateDialog with a callback that logs each call. It gives the dialog one
 * OPEN and one ASSIGNED template and clicks their rows in turn. The log must show each template
 * going to its own callback, in click order, with onNewTaskClick never called.
 */
package com.bellenor.view.dialogs

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.Runtime
import com.bellenor.bellenor.R
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType
import com.bellenor.sdk.domain.model.bellenor.task.TaskTemplate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A picked template goes to the callback of its task type: open tasks are added, others ask for assignees. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectTaskTemplateDialogTest {

    @Test
    fun templatesGoToTheCallbackOfTheirType() {
        val context = RuntimeEnvironment.getApplication()
        Runtime.initialize(context)
        context.setTheme(R.style.Bellenor_Theme)
        val calls = mutableListOf<String>()
        val dialog = SelectTaskTemplateDialog(context, object : SelectTaskTemplateDialog.Callback {
            override fun onNewTaskClick() { calls += "new" }
            override fun onOpenTaskTemplateSelected(template: TaskTemplate) { calls += "open:" + template.name }
            override fun onAssignedTaskTemplateSelected(template: TaskTemplate) { calls += "assigned:" + template.name }
        })
        // The templates are set before the dialog is first shown.
        dialog.data = listOf(
            TaskTemplate("1", "Kiosk", null, BellenorTaskType.OPEN, false, 2),
            TaskTemplate("2", "Driving", null, BellenorTaskType.ASSIGNED, true, 1),
        )
        dialog.show()
        val list = dialog.findViewById<RecyclerView>(R.id.templates)!!
        // RecyclerView binds view holders only after measure and layout, so the list is laid out
        // at 500×1000 by hand. Without this, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 500, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The dialog is shown again before the second click, so that click lands in a showing
        // dialog whatever the first click did to it.
        dialog.show()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        // Kiosk is OPEN, so it goes to the open callback; Driving is ASSIGNED, so it goes to the
        // assigned callback.
        assertEquals(listOf("open:Kiosk", "assigned:Driving"), calls)
    }
}
