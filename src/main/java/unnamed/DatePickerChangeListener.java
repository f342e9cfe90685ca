/*
 * Relays DatePicker date changes to one of two activities, casting the stored activity to the type
 * the chosen handler needs.
 */
package unnamed;

import android.widget.DatePicker;

import com.bellenor.view.activities.AbstractBellenorActivity;
import com.bellenor.view.activities.EditMemberFieldDateActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignComposePeriodActivity;

public final class DatePickerChangeListener implements DatePicker.OnDateChangedListener {
    public final int index;
    public final AbstractBellenorActivity activity;

    public DatePickerChangeListener(AbstractBellenorActivity abstractBellenorActivity, int i) {
        this.index = i;
        this.activity = abstractBellenorActivity;
    }

    @Override
    public final void onDateChanged(DatePicker datePicker, int i, int i2, int i3) {
        // Index 0 treats the activity as a CampaignComposePeriodActivity, and any other index as
        // an EditMemberFieldDateActivity. Pairing an index with the other activity type throws
        // ClassCastException on the first date change.
        switch (this.index) {
            case 0:
                CampaignComposePeriodActivity.onDateSelected((CampaignComposePeriodActivity) this.activity, datePicker, i, i2, i3);
                return;
            default:
                EditMemberFieldDateActivity.onDateSet((EditMemberFieldDateActivity) this.activity, datePicker, i, i2, i3);
                return;
        }
    }
}
