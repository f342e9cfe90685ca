/*
 * Turns a one-argument callback that receives a Long into a call on one of two payout screen
 * handlers. The call passes along the box scope, MutableLongState, Context and MutableState
 * captured at construction. Kind 0 selects the postal location handler, and any other kind selects
 * the date of birth handler.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import com.bellenor.compose.screens.CreatePayoutAccountFlow2ScreenKt;
import com.bellenor.compose.screens.EditPayoutExtraOwnerScreenKt;

import kotlin.jvm.functions.Function1;

public final class LongStateLambda implements Function1 {
    public final int kind;
    public final BoxScope scope;
    public final MutableLongState timeState;
    public final Context context;
    public final MutableState state;

    public LongStateLambda(BoxScope scope, MutableLongState timeState,
            Context context, MutableState state, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.timeState = timeState;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p) {
        BoxScope scope = this.scope;
        // Unboxing throws ClassCastException if the argument is not a Long, and
        // NullPointerException if it is null.
        long value = (Long) p;
        switch (this.kind) {
            case 0: {
                return CreatePayoutAccountFlow2ScreenKt.onPostalLocationSelected(scope, this.timeState, this.context, this.state, value);
            }
            default: {
                return EditPayoutExtraOwnerScreenKt.onDobChanged(scope, this.timeState, this.context, this.state, value);
            }
        }
    }
}
