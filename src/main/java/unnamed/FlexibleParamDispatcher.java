/*
 * Captures an int, a boolean and a target typed as Object, and exposes them as a one-argument
 * callback. Kind decides whether the argument is a SQLiteConnection, a Context or a FocusState,
 * and which of three helpers receives number, flag, target and argument, in that order.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.focus.FocusState;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.ChatMyLastReadDao_Impl;
import com.stripe.android.financialconnections.features.common.SharedPartnerAuthKt;
import com.stripe.android.uicore.elements.OTPElementUIKt;

import kotlin.jvm.functions.Function1;

public final class FlexibleParamDispatcher implements Function1 {
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final int number;

    /**
     * Parameters run number, kind, target, flag. target must be a String for kinds 0 and 1 and a
     * MutableIntState otherwise, or invoke throws ClassCastException.
     */
    public FlexibleParamDispatcher(int number, int kind, Object target, boolean flag) {
        this.kind = kind;
        this.number = number;
        this.flag = flag;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        switch (this.kind) {
            // These cases have no braces, so their local variables share one scope, and a new case
            // needs a name not used by the others.
            case 0:
                SQLiteConnection connection = (SQLiteConnection) argument;
                return ChatMyLastReadDao_Impl.runUpdate(this.number, this.flag, (String) this.target, connection);
            case 1:
                Context context = (Context) argument;
                return SharedPartnerAuthKt.w(this.number, this.flag, (String) this.target, context);
            default:
                FocusState focusState = (FocusState) argument;
                return OTPElementUIKt.g(this.number, this.flag, (MutableIntState) this.target, focusState);
        }
    }
}
