/*
 * Click listener for a SelectRepeatIntervalActivity: each click passes the activity and the
 * clicked View to SelectRepeatIntervalActivity.L, K or M, picked by the id given at construction.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.SelectRepeatIntervalActivity;

// Dispatches clicks to one of the SelectRepeatIntervalActivity handlers, chosen by id
public final class RepeatIntervalClickListener implements View.OnClickListener {
    public final int id;
    public final SelectRepeatIntervalActivity target;

    public RepeatIntervalClickListener(SelectRepeatIntervalActivity self, int id) {
        this.id = id;
        this.target = self;
    }

    @Override
    public final void onClick(View p1) {
        RepeatIntervalClickListener lambda = this;
        final int id = lambda.id;
        final SelectRepeatIntervalActivity self = lambda.target;
        // Id 0 calls L and id 1 calls K, so ids and method letters do not follow the same order; 2
        // and any other id reach M.
        switch (id) {
            case 0: {
                SelectRepeatIntervalActivity.L(self, p1);
                break;
            }
            case 1: {
                SelectRepeatIntervalActivity.K(self, p1);
                break;
            }
            default: {
                SelectRepeatIntervalActivity.M(self, p1);
                break;
            }
        }
    }
}
