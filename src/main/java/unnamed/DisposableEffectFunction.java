/*
 * Turns a lifecycle owner, a session state and a Compose State into the single-argument setup
 * block that DisposableEffect expects. On invoke, the effect scope from the runtime is passed,
 * together with the three stored values, to the lifecycle observer registration helper of one of
 * two onboarding screens. The helper's result is returned as the effect's disposal result.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import androidx.lifecycle.LifecycleOwner;

import com.bellenor.compose.screens.onboarding.LoginScreenKt;
import com.bellenor.compose.screens.onboarding.OnboardingMethodScreenKt;
import com.bellenor.sdk.domain.session.SessionState;

import kotlin.jvm.functions.Function1;

public final class DisposableEffectFunction implements Function1 {
    // 0 = login screen, otherwise onboarding method screen
    public final int kind;

    public final LifecycleOwner owner;
    public final SessionState session;
    public final State state;

    public DisposableEffectFunction(LifecycleOwner owner, SessionState session, State state, int flag) {
        this.kind = flag;
        this.owner = owner;
        this.session = session;
        this.state = state;
    }

    @Override
    public final Object invoke(Object effectScope) {
        // Only 0 selects the login screen; any other value reaches the default branch.
        int flag = this.kind;
        switch (flag) {
            case 0: {
                return LoginScreenKt.registerLifecycleObserver(this.owner, this.session, this.state,
                        (DisposableEffectScope) effectScope);
            }
            default: {
                return OnboardingMethodScreenKt.registerLifecycleObserver(this.owner, this.session, this.state,
                        (DisposableEffectScope) effectScope);
            }
        }
    }

}
