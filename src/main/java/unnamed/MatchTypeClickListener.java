/*
 * Click listener that routes each click, along with the clicked View, to one of four static
 * SelectMatchTypeActivity handlers. Variant picks the handler, and each instance stays bound to
 * that handler for its whole lifetime.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.SelectMatchTypeActivity;

public final class MatchTypeClickListener implements View.OnClickListener {
    public final int variant;
    public final SelectMatchTypeActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Variant and activity are read into locals once. The switch sends 0 to K, 1 to L, 2 to M,
        // and 3 or any other value to N.
        int i = variant;
        SelectMatchTypeActivity selectMatchTypeActivity = activity;
        switch (i) {
            case 0:
                SelectMatchTypeActivity.K(selectMatchTypeActivity, view);
                break;
            case 1:
                SelectMatchTypeActivity.L(selectMatchTypeActivity, view);
                break;
            case 2:
                SelectMatchTypeActivity.M(selectMatchTypeActivity, view);
                break;
            default:
                SelectMatchTypeActivity.N(selectMatchTypeActivity, view);
                break;
        }
    }

    public MatchTypeClickListener(SelectMatchTypeActivity selectMatchTypeActivity, int i) {
        this.variant = i;
        this.activity = selectMatchTypeActivity;
    }
}
