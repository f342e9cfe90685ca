/*
 * Forwards a click on a participant list visibility option to a
 * SelectParticipantListVisibilityActivity handler, together with the clicked view.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.SelectParticipantListVisibilityActivity;

public final class SelectParticipantListVisibilityClickListener implements View.OnClickListener {
    public final int kind;
    public final SelectParticipantListVisibilityActivity activity;

    public SelectParticipantListVisibilityClickListener(SelectParticipantListVisibilityActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Kind 0 means the visible option, and every other value, negatives included, means the
        // hidden option.
        switch(this.kind){
            case 0: SelectParticipantListVisibilityActivity.onVisibleOptionClickListener(this.activity, v); return;
            default: SelectParticipantListVisibilityActivity.onHiddenOptionClickListener(this.activity, v); return;
        }
    }

}
