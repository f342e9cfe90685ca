/*
 * Adapts a three-argument callback to one of four targets, and each target also receives the
 * stored boolean and the stored object. For kind 2 the three call arguments are a MeasureScope, a
 * Measurable and Constraints. For the other kinds they are a scope or callback, a Composer and an
 * Integer, the argument shape of a Compose composable lambda.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import com.bellenor.compose.screens.CreatePayoutAccountFlow3ScreenKt;
import com.bellenor.compose.screens.BellenorRecipientsDetailScreenKt;
import com.bellenor.sdk.util.StartStopCallback;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodRowButtonKt;

import java.util.List;

import kotlin.jvm.functions.Function3;

/**
 * Three-argument lambda bound to a flag and a value; the target is selected by {@code kind}.
 */
public final class BoundComposableLambda
implements Function3 {
    public final int kind;
    public final Object argument;
    public final boolean flag;

    /**
     * Shortcut constructor that fixes kind at 2, so the state is always handed to
     * SegmentedButtonKt.d together with the measure arguments.
     */
    public BoundComposableLambda(State state, boolean flag) {
        this.kind = 2;
        this.argument = state;
        this.flag = flag;
    }

    /**
     * General constructor. The argument is cast according to kind: a Runnable for kind 0, a
     * FlatWithCheckmark row style for kind 1, and a List for any kind other than 0, 1 and 2.
     */
    public BoundComposableLambda(boolean flag, Object argument, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int kind = this.kind;
        Object argument = this.argument;
        boolean flag = this.flag;
        switch (kind) {
            // Any kind other than 0, 1 and 2 lands here, so first must be a LazyItemScope.
            default: {
                return BellenorRecipientsDetailScreenKt.recipientListItem(flag, (List)argument, (LazyItemScope)first, (Composer)second, (Integer)third);
            }
            case 2: {
                return SegmentedButtonKt.d((State)argument, flag, (MeasureScope)first, (Measurable)second, (Constraints)third);
            }
            case 1: {
                return PaymentMethodRowButtonKt.r(flag, (PaymentSheet.Appearance.Embedded.RowStyle.FlatWithCheckmark)argument, (RowScope)first, (Composer)second, (Integer)third);
            }
            // Kind 0 has no body and falls out of the switch to the return below.
            case 0: 
        }
        return CreatePayoutAccountFlow3ScreenKt.startStopContent(flag, (Runnable)argument, (StartStopCallback)first, (Composer)second, (Integer)third);
    }
}
