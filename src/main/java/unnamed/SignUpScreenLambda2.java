/*
 * Binds a SignUpScreenState and, when invoked with an AnimatedVisibilityScope, a Composer and a
 * boxed Integer, passes all four to SignUpScreenKt.C for index 0 or SignUpScreenKt.f for any other
 * index.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import com.stripe.android.link.ui.signup.SignUpScreenKt;
import com.stripe.android.link.ui.signup.SignUpScreenState;

import kotlin.jvm.functions.Function3;

public final class SignUpScreenLambda2 implements Function3 {
    public final int switchIndex;
    public final SignUpScreenState state;

    public SignUpScreenLambda2(SignUpScreenState signUpScreenState, int index) {
        this.switchIndex = index;
        this.state = signUpScreenState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int index = this.switchIndex;
        SignUpScreenState signUpScreenState = this.state;
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) p1;
        Composer composer = (Composer) p2;
        // Unboxed before the switch, so a null third argument throws NullPointerException in both
        // branches. The casts above likewise throw at once if the scope or composer has the wrong
        // type.
        int intValue = ((Integer) p3).intValue();
        switch (index) {
            case 0:
                return SignUpScreenKt.C(signUpScreenState, animatedVisibilityScope, composer, intValue);
            default:
                return SignUpScreenKt.f(signUpScreenState, animatedVisibilityScope, composer, intValue);
        }
    }
}
