/*
 * Forwards events from the event title view to the owning edit activity: text, team and photo
 * changes go to its matching handlers, photo picking goes through pickPhoto, and match type
 * selection launches another activity through the activity's launcher. Switching match type also
 * scrolls the form back to the top and toggles the time-and-place views. Team color picking opens
 * a dialog kept on the activity, whose pick or removal sets or clears that team's color. The
 * event-type radio only records an analytics event, and only when the activity has a group.
 */
package com.bellenor.view.activities

import android.app.Dialog
import android.view.View

import androidx.core.widget.NestedScrollView

import com.bellenor.app.BellenorAnalytics
import com.bellenor.sdk.domain.model.bellenor.match.MatchType
import com.bellenor.view.dialogs.ColorPickerDialog
import com.bellenor.view.widgets.ComposeEventTitleView

class TitleViewCallback(private val activity: BaseEventEditActivity) : ComposeEventTitleView.Callback {
    override fun onTeamNameChanged(type: MatchType, text: String) {
        activity.onMatchTeamChanged(type, text)
    }

    override fun onChangeMatchType(fromType: MatchType?, toType: MatchType?) {
        val scrollView: NestedScrollView? = activity.scrollView
        // The scroll is skipped when the view is already at the top, and it is posted so it runs
        // on a later pass of the UI thread, after this callback returns.
        if (scrollView != null && scrollView.getScrollY() != 0) {
            scrollView.post {
                scrollView.fullScroll(View.FOCUS_UP)
            }
        }
        // Any non-null type counts as a match, so clearing the type to null passes false.
        activity.updateTimeAndPlaceViewByIsMatch(toType != null)
        activity.onMatchTypeChanged(toType)
    }

    override fun selectSingleImage() {
        activity.pickPhoto(false)
    }

    override fun takePhoto() {
        activity.pickPhoto(true)
    }

    override fun onMatchTypeClick(currentType: MatchType?) {
        activity.selectMatchTypeLauncher.launch(SelectMatchTypeActivity.createIntent(activity, currentType))
    }

    /**
     * Called when the event description text changes.
     */
    override fun onDescriptionChange(text: String) {
        activity.onEventDescriptionChanged(text)
    }

    /**
     * Called when the event heading text changes.
     */
    override fun onHeadingChanged(text: String) {
        activity.onEventHeadingChanged(text)
    }

    override fun onEventTypeRadioClick(isMatchClicked: Boolean) {
        val groupActivity = activity.groupActivity
        if (groupActivity != null) {
            BellenorAnalytics.getInstance().changeEventType(isMatchClicked, groupActivity)
        }
    }

    override fun onEventPhotoChanged(url: String?) {
        activity.onEventPhotoChanged(url)
    }

    override fun onPickTeamColor(type: MatchType, currentColor: Int?) {
        activity.colorPickerDialog = ColorPickerDialog(activity, currentColor, object : ColorPickerDialog.Callback {
            override fun onColorPicked(color: Int) {
                activity.setMatchTeamColor(type, color)
            }

            override fun onRemoveColor() {
                activity.setMatchTeamColor(type, null)
            }
        })
        val dialog: Dialog? = activity.colorPickerDialog
        dialog?.show()
    }
}
