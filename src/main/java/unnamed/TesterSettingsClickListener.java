/*
 * Provides five click handlers for a TesterSettingsActivity through one View.OnClickListener, each
 * forwarding the stored activity and the clicked view to a static lambda picked by the selector.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.TesterSettingsActivity;

public final class TesterSettingsClickListener implements View.OnClickListener {

    public final int switching_field;
    public final TesterSettingsActivity activity;

    public TesterSettingsClickListener(TesterSettingsActivity testerSettingsActivity, int i) {
        this.switching_field = i;
        this.activity = testerSettingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Selectors 0 to 3 reach lambdas from onCreate, in the order 5, 9, 10, 11; nothing is
        // returned from any branch.
        switch (this.switching_field) {
            case 0:
                TesterSettingsActivity.onCreate$lambda$5(this.activity, view);
                break;
            case 1:
                TesterSettingsActivity.onCreate$lambda$9(this.activity, view);
                break;
            case 2:
                TesterSettingsActivity.onCreate$lambda$10(this.activity, view);
                break;
            case 3:
                TesterSettingsActivity.onCreate$lambda$11(this.activity, view);
                break;
            // Selector 4 and any other value reach the only handler taken from onPostCreate.
            default:
                TesterSettingsActivity.onPostCreate$lambda$13(this.activity, view);
                break;
        }
    }
}
