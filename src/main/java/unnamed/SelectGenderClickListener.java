/*
 * Turns a view click into one of three gender choices on a SelectGenderActivity, passing along the
 * activity and the view.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.SelectGenderActivity;

public final class SelectGenderClickListener implements View.OnClickListener {
    public final int kind;
    public final SelectGenderActivity activity;

    public SelectGenderClickListener(SelectGenderActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Kind 0 picks female, kind 1 picks male, and any other value picks other.
        switch(this.kind){
            case 0: SelectGenderActivity.selectFemale(this.activity, v); return;
            case 1: SelectGenderActivity.selectMale(this.activity, v); return;
            default: SelectGenderActivity.selectOther(this.activity, v); return;
        }
    }

}
