/*
 * Binds a CvcRecollectionActivity to a no-argument function that forwards to one of three static
 * activity helpers chosen by kind: 0 calls s, 1 calls v and any other value calls u. It returns
 * whatever that helper returns.
 */
package unnamed;

import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionActivity;

import kotlin.jvm.functions.Function0;

public final class CvcRecollectionAction implements Function0 {
    public final int kind;
    public final CvcRecollectionActivity activity;

    public CvcRecollectionAction(CvcRecollectionActivity cvcRecollectionActivity, int kind) {
        this.kind = kind;
        this.activity = cvcRecollectionActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return CvcRecollectionActivity.u(this.activity);
            }
            case 1: {
                return CvcRecollectionActivity.v(this.activity);
            }
            case 0: 
        }
        return CvcRecollectionActivity.s(this.activity);
    }
}
