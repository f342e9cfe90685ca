/*
 * Holds the arguments of one of two composable calls and replays them when invoked with a Composer
 * and an int. Each constructor fixes kind and stores its parameters into a shared set of fields,
 * reusing one field for values of different types. Invoke casts each field back to the type its
 * branch needs. The two constructors map parameters to fields differently, so reading a field
 * means knowing which constructor filled it.
 */
package unnamed;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupState;
import com.stripe.android.financialconnections.presentation.Async;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Composable callback; kind picks which constructor's captured arguments are forwarded. */
public final class ComposableDispatcher40 implements Function2 {
    public final int kind;
    /**
     * First String in kind 0, Payload in kind 1; typed Object so both constructors can share it.
     */
    public final Object arg0;
    /**
     * Second String in kind 0, Async in kind 1.
     */
    public final Object arg8;
    public final boolean arg1;
    public final boolean arg2;
    public final Function0 arg3;
    public final boolean arg4;
    /**
     * DatePickerColors in kind 0, the second Function0 in kind 1.
     */
    public final Object arg7;
    /**
     * Modifier in kind 0, Function1 in kind 1.
     */
    public final Object arg5;
    /**
     * Trailing int of either constructor, passed on unchanged just before the Composer.
     */
    public final int arg6;

    public ComposableDispatcher40(
            final String arg0, final Modifier arg1, final boolean arg2, final boolean arg3, final Function0 arg4, final boolean arg5, final String arg6, final DatePickerColors arg7, final int arg8) {
        // Kind 0 is set only here, and the mapping is shifted: for example parameter arg1 lands in
        // field arg5 and parameter arg6 in field arg8.
        this.kind = 0;
        this.arg0 = arg0;
        this.arg5 = arg1;
        this.arg1 = arg2;
        this.arg2 = arg3;
        this.arg3 = arg4;
        this.arg4 = arg5;
        this.arg8 = arg6;
        this.arg7 = arg7;
        this.arg6 = arg8;
    }

    public ComposableDispatcher40(final boolean arg0, final NetworkingLinkSignupState.Payload arg1, final boolean arg2, final Async arg3, final boolean arg4, final Function1 arg5, final Function0 arg6, final Function0 arg7, final int arg8) {
        // Kind 1 is set only here; parameter arg0 lands in field arg1 and the Payload in field
        // arg0, so boolean and object slots swap relative to the parameter order.
        this.kind = 1;
        this.arg1 = arg0;
        this.arg0 = arg1;
        this.arg2 = arg2;
        this.arg8 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg3 = arg6;
        this.arg7 = arg7;
        this.arg6 = arg8;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Only kind 0 reaches the date picker call; kind 1, the only other value either
        // constructor sets, takes the default branch. The second invoke argument is unboxed to
        // int, so a null there throws NullPointerException.
        switch (this.kind) {
            default: {
                return NetworkingLinkSignupScreenKt.u(this.arg1, (NetworkingLinkSignupState.Payload)this.arg0, (boolean)this.arg2, (Async)this.arg8, this.arg4, (Function1)this.arg5, (Function0)this.arg3, (Function0)this.arg7, (int)this.arg6, (Composer)o, (int)o2);
            }
            case 0: {
                return DatePickerKt.c((String)this.arg0, (Modifier)this.arg5, this.arg1, this.arg2, (Function0)this.arg3, this.arg4, (String)this.arg8, (DatePickerColors)this.arg7, this.arg6, (Composer)o, (int)o2);
            }
        }
    }
}
