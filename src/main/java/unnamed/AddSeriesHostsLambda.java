/*
 * Zero-argument callback bound to one AddSeriesHostsActivity, where the kind set at construction
 * picks which of the activity's two static delegate lambdas runs on invoke.
 */
package unnamed;

import com.bellenor.view.activities.AddSeriesHostsActivity;

import kotlin.jvm.functions.Function0;

public final class AddSeriesHostsLambda implements Function0 {
    public final AddSeriesHostsActivity activity;
    public final int kind;

    public AddSeriesHostsLambda(AddSeriesHostsActivity addSeriesHostsActivity, int n) {
        this.kind = n;
        this.activity = addSeriesHostsActivity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 has no body and falls out of the switch to the seriesGid lambda. Every other
        // value, not only 1, takes the default branch to the viewModelKey lambda.
        switch (this.kind) {
            default: {
                return AddSeriesHostsActivity.viewModelKey_delegate$lambda$1(this.activity);
            }
            case 0: 
        }
        return AddSeriesHostsActivity.seriesGid_delegate$lambda$0(this.activity);
    }
}
