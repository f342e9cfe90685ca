/*
 * Function2 producing screen content. It passes the stored action, plus the Composer and Integer
 * arguments, to one of three screen content functions selected by index.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.ViewInvitationsScreenKt;
import com.bellenor.compose.screens.ViewPayoutAccountScreenKt;
import com.bellenor.compose.screens.ViewSubgroupsScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda22
implements Function2 {
    public final int index;
    public final Function0 action;

    public ScreenContentLambda22(Function0 function0, int n) {
        this.index = n;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Index 0 falls through to ViewInvitationsScreenKt, 1 goes to ViewPayoutAccountScreenKt,
        // and any other value, for example 2, goes to ViewSubgroupsScreenKt.
        switch (this.index) {
            default: {
                return ViewSubgroupsScreenKt.content(this.action, (Composer)object, (Integer)object2);
            }
            case 1: {
                return ViewPayoutAccountScreenKt.content(this.action, (Composer)object, (Integer)object2);
            }
            case 0: 
        }
        return ViewInvitationsScreenKt.content(this.action, (Composer)object, (Integer)object2);
    }
}
