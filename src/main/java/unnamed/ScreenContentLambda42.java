/*
 * Function4 that supplies box-scoped screen content. It forwards a stored MutableState, together
 * with the BoxScope, StartStopCallback, Composer and Integer arguments, to one of three screen
 * content functions chosen by index.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.bellenor.compose.screens.AddEmailScreenKt;
import com.bellenor.compose.screens.ChangeProfileGenderScreenKt;
import com.bellenor.compose.screens.SelectGenderForResultScreenKt;
import com.bellenor.sdk.util.StartStopCallback;

import kotlin.jvm.functions.Function4;

public final class ScreenContentLambda42
implements Function4 {
    public final int index;
    /**
     * Stored by reference, so the same state object reaches the content function on every
     * invocation.
     */
    public final MutableState state;

    public ScreenContentLambda42(MutableState mutableState, int n) {
        this.index = n;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        // Index 0 goes to AddEmailScreenKt, 1 to ChangeProfileGenderScreenKt, and any other value
        // to SelectGenderForResultScreenKt. Arguments are cast in a fixed order, so a wrong type
        // in any position throws ClassCastException.
        switch (this.index) {
            default: {
                return SelectGenderForResultScreenKt.content(this.state, (BoxScope)object, (StartStopCallback)object2, (Composer)object3, (Integer)object4);
            }
            case 1: {
                return ChangeProfileGenderScreenKt.content(this.state, (BoxScope)object, (StartStopCallback)object2, (Composer)object3, (Integer)object4);
            }
            case 0: 
        }
        return AddEmailScreenKt.content(this.state, (BoxScope)object, (StartStopCallback)object2, (Composer)object3, (Integer)object4);
    }
}
