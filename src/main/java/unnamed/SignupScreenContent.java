/*
 * Packs two four-argument screen bodies into one class and picks the body by the constructor used.
 * The route-based constructor sets variant 0 for the create-account content; the flow-state
 * constructor sets variant 1 for the extra-info content. Both share eight fields, typed as Object
 * or Function so each layout fits, and invoke() casts them back. Each call supplies a box scope, a
 * StartStopCallback, a Composer and an Integer, which are appended after the captured values.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.compose.screens.SignupGroupFlowExtraInfoScreenKt;
import com.bellenor.compose.screens.onboarding.CreateAccountStep1ScreenKt;
import com.bellenor.sdk.domain.model.group.SharedGroupInfo;
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowState;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.vm.OnboardingViewModel;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class SignupScreenContent implements Function4 {
    // Selects which screen content invoke() renders.
    public final int variant;
    /**
     * Holds the route for variant 0 and the flow state for variant 1; the other Object and
     * Function fields are reused across variants in the same way.
     */
    public final Object state;
    public final boolean enabled;
    public final Function handler;
    public final Object content;
    public final Object info;
    public final Object owner;
    public final Object host;
    /**
     * Typed Function0 and holding a no-argument function in both variants, so it is read without a
     * cast.
     */
    public final Function0 action;

    public SignupScreenContent(BellenorRoute.CreateAccountStep1 route, boolean enabled, Function2 handler, Function4 content, String groupName, OnboardingViewModel viewModel, Context context, Function0 action) {
        this.variant = 0;
        this.state = route;
        this.enabled = enabled;
        this.handler = handler;
        this.content = content;
        this.info = groupName;
        this.owner = viewModel;
        this.host = context;
        this.action = action;
    }

    /**
     * Variant 1 constructor: here host holds a Function0 and owner a Function1, where variant 0
     * stores a context and a view model.
     */
    public SignupScreenContent(boolean enabled, Function0 function0, SignupGroupFlowState signupGroupFlowState, Function1 function1, MutableState mutableState, SharedGroupInfo sharedGroupInfo, Function1 function2, Function0 function3) {
        this.variant = 1;
        this.enabled = enabled;
        this.action = function0;
        this.state = signupGroupFlowState;
        this.handler = function1;
        this.content = mutableState;
        this.info = sharedGroupInfo;
        this.owner = function2;
        this.host = function3;
    }

    @Override
    public final Object invoke(Object boxScope, Object startStopCallback, Object p3, Object p4) {
        // Only variant 0 has a case; the code after the switch serves variant 1, the only other
        // value a constructor sets.
        switch (this.variant) {
            case 0: {
                Object route = this.state;
                boolean enabled = this.enabled;
                Function2 action = (Function2) this.handler;
                Function4 content = (Function4) this.content;
                String groupName = (String) this.info;
                Object viewModel = this.owner;
                Context context = (Context) this.host;
                Function0 action2 = this.action;
                BoxScope scope = (BoxScope) boxScope;
                StartStopCallback callback = (StartStopCallback) startStopCallback;
                Composer composer = (Composer) p3;
                int intValue = (Integer) p4;
                return CreateAccountStep1ScreenKt.createAccountStep1Content((BellenorRoute.CreateAccountStep1) route, enabled, action, content, groupName, (OnboardingViewModel) viewModel, context, action2, scope, callback, composer, intValue);
            }
        }
        // The variant 1 call order differs from the field order: enabled and the Function0 come
        // first, then the flow state, then the remaining values, matching the constructor's
        // parameter order.
        Object route = this.state;
        Function1 action = (Function1) this.handler;
        MutableState content = (MutableState) this.content;
        SharedGroupInfo sharedGroupInfo = (SharedGroupInfo) this.info;
        Function1 action3 = (Function1) this.owner;
        Function0 action2 = (Function0) this.host;
        boolean enabled2 = this.enabled;
        Function0 onAction = this.action;
        BoxScope scope = (BoxScope) boxScope;
        StartStopCallback callback = (StartStopCallback) startStopCallback;
        Composer composer = (Composer) p3;
        // Unboxing a null p4 throws NullPointerException before the screen code runs.
        int intValue = (Integer) p4;
        return SignupGroupFlowExtraInfoScreenKt.extraInfoContent(enabled2, onAction, (SignupGroupFlowState) route, action, content, sharedGroupInfo, action3, action2, scope, callback, composer, intValue);
    }
}
