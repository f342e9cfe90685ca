package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcState;

import kotlin.jvm.functions.Function2;

public final class CvcScreenLambda implements Function2 {
    public final int caseIndex;
    public final CvcState state;

    public CvcScreenLambda(CvcState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
                int i = this.caseIndex;
                CvcState state = this.state;
                Composer composer = (Composer) arg1;
                // arg2 must be a boxed Integer; it is unboxed here, before the switch runs.
                int changed = (int) arg2;
                switch (i) {
                               case 0: {
                        return 
               CvcRecollectionScreenKt.o(state, composer, changed);

                               }

            default: {
                        return 
               CvcRecollectionScreenKt.a(state, composer, changed);

                               }
        }
    }
}
