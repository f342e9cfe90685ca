/*
 * Builds the task-type panel. Clicking the open or assigned row goes through setCheckedTaskType,
 * which updates both radios and reveals the step2 section. It shows either the required-people row
 * or the assignees row and swaps the children note text, then notifies the listener. Clicks on the
 * people rows are forwarded to the listener as they are, and the switch getters read the current
 * switch states on demand.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ViewComposeTaskParamsBinding

class ComposeTaskParamsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as root attaches the layout's children to it, so the binding finds
     * them inside this view.
     */
    private val binding = ViewComposeTaskParamsBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_compose_task_params, this),
    )

    /**
     * Stays null until the first setCheckedTaskType call, and nothing shown resets it to null.
     */
    var checkedTaskType: BellenorTaskType? = null
        private set
    /**
     * Set to true on the first selection and never cleared, so step2 stays visible once it has
     * been shown.
     */
    private var isStep2 = false

    var listener: Listener? = null

    /**
     * Remembered so that later calls to setCheckedTaskType keep the assignees row hidden when this
     * is false.
     */
    private var shouldAssigneesViewVisible = true

    interface Listener {
        fun onRequiredPeopleClick()
        fun onAssigneesClick()
        fun onCheckedTypeChange(type: BellenorTaskType)
    }

    init {
        orientation = LinearLayout.VERTICAL
        dividerDrawable = AppCompatResources.getDrawable(context, R.drawable.divider_line)
        binding.needPeople.setOnClickListener {
            listener?.onRequiredPeopleClick()
        }
        binding.assignedPeople.setOnClickListener {
            listener?.onAssigneesClick()
        }
        // Clicking a row that is already selected still runs setCheckedTaskType, so the listener
        // is notified again.
        binding.openTaskItem.setOnClickListener {
            setCheckedTaskType(BellenorTaskType.OPEN)
        }
        binding.assignTaskItem.setOnClickListener {
            setCheckedTaskType(BellenorTaskType.ASSIGNED)
        }
    }

    /**
     * Inverted: a checked allow-children switch means adults-only is false.
     */
    fun isOnlyAllowAdultsToTakeTask(): Boolean = !binding.allowChildrenAccept.isSwitchChecked
    fun needToSaveAsTemplate(): Boolean = binding.saveAsTemplate.isSwitchChecked

    fun setAllowChildrenToAcceptChecked(checked: Boolean) {
        binding.allowChildrenAccept.isSwitchChecked = checked
    }

    fun setAssigneesCount(number: String) {
        binding.assignedPeople.setSummary(number)
    }

    fun setAssigneesViewEnable(enable: Boolean) {
        binding.assignedPeople.isEnabled = enable
        // Disabling the row also hides its indicator, so it no longer looks tappable.
        binding.assignedPeople.setIndicatorVisible(enable)
    }

    /**
     * Disabled rows do not fire their click listeners, so while this is false the type can change
     * only through setCheckedTaskType called from code.
     */
    fun setCanChangeTaskType(changeTaskTypeEnable: Boolean) {
        binding.openTaskItem.isEnabled = changeTaskTypeEnable
        binding.assignTaskItem.isEnabled = changeTaskTypeEnable

        binding.openTaskRadio.isEnabled = changeTaskTypeEnable
        binding.assignTaskRadio.isEnabled = changeTaskTypeEnable
    }

    /**
     * Example: ASSIGNED with shouldAssigneesViewVisible true checks the assign radio, hides
     * needPeople and shows assignedPeople. With the flag false, both people rows are hidden.
     */
    fun setCheckedTaskType(type: BellenorTaskType) {
        checkedTaskType = type
        isStep2 = true
        val isOpenSelected = checkedTaskType == BellenorTaskType.OPEN
        binding.openTaskRadio.isChecked = isOpenSelected
        binding.assignTaskRadio.isChecked = !isOpenSelected
        binding.step2.visibility = if (isStep2) View.VISIBLE else View.GONE
        binding.needPeople.visibility = if (isOpenSelected) View.VISIBLE else View.GONE
        binding.assignedPeople.visibility =
            if (isOpenSelected || !shouldAssigneesViewVisible) View.GONE else View.VISIBLE
        binding.onlyAllowAdultsNote.setText(
            if (isOpenSelected) {
                R.string.add_open_task_allow_children_accept_note
            } else {
                R.string.add_assign_task_allow_children_accept_note
            },
        )
        // The listener runs after the views are updated, and it also runs for calls made from
        // code.
        listener?.onCheckedTypeChange(type)
    }

    fun setOnlyAllowAdultsViewVisible(visible: Boolean) {
        binding.allowChildrenAccept.visibility = if (visible) View.VISIBLE else View.GONE
        binding.onlyAllowAdultsNote.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setRequiredPeople(number: String) {
        binding.needPeople.setSummary(number)
    }

    fun setSaveAsTemplateChecked(checked: Boolean) {
        binding.saveAsTemplate.isSwitchChecked = checked
    }

    fun setSaveAsTemplateViewVisible(visible: Boolean) {
        binding.saveAsTemplate.visibility = if (visible) View.VISIBLE else View.GONE
        binding.saveAsTemplateNote.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Applies the same rule as setCheckedTaskType: the row is shown only when ASSIGNED is checked
     * and the flag is true, so it stays hidden while no type is chosen.
     */
    fun setShouldAssigneesViewVisible(visible: Boolean) {
        shouldAssigneesViewVisible = visible
        binding.assignedPeople.visibility =
            if (checkedTaskType == BellenorTaskType.ASSIGNED && shouldAssigneesViewVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
}
