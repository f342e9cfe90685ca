/*
 * Defers one boolean-taking call until invoke runs. The constructor captures a flag and a
 * selector, and invoke forwards that same flag to one of ten static functions picked by the
 * selector. Nothing changes after construction, so repeated invokes repeat the same call with the
 * same argument.
 */
package unnamed;

import com.otaliastudios.transcoder.internal.video.VideoRenderer;
import com.bellenor.app.BellenorAnalytics;
import com.bellenor.compose.screens.BindPhoneNumberScreenKt;
import com.bellenor.compose.screens.onboarding.CreateAccountStep1ScreenKt;
import com.bellenor.view.actions.chain.launch.CollectAdConsentAction;
import com.bellenor.vm.FloatingWidgetViewModel;
import com.stripe.android.financialconnections.features.success.SuccessContentKt;

import io.intercom.android.sdk.tickets.TicketDetailContentKt;

import kotlin.jvm.functions.Function0;

// Passes the captured flag to the function selected by variant.
public final class BooleanCallbackRouter implements Function0 {
    /**
     * Selector read by invoke. Values 0 through 8 pick a specific target, and every other value,
     * negatives included, falls to the default branch.
     */
    public final int variant;
    public final boolean value;

    /**
     * The flag comes first and the selector second, the reverse of the field declaration order.
     */
    public BooleanCallbackRouter(boolean z, int i) {
        this.variant = i;
        this.value = z;
    }

    @Override
    public Object invoke() {
        // Each case returns the target's result directly, so invoke yields whatever the chosen
        // function returns.
        switch (this.variant) {
            case 0:
                return BindPhoneNumberScreenKt.createCallingCodeState(value);
            case 1:
                return CollectAdConsentAction.describeConsentDecision(value);
            case 2:
                return CreateAccountStep1ScreenKt.createCallingCodeState(value);
            case 3:
                return FloatingWidgetViewModel.widgetStateMismatchMessage(value);
            case 4:
                return FloatingWidgetViewModel.animationEndMessage(value);
            case 5:
                return BellenorAnalytics.jwtEnabledMessage(value);
            case 6:
                return SuccessContentKt.y(value);
            case 7:
                return SuccessContentKt.x(value);
            case 8:
                return TicketDetailContentKt.c(value);
            default:
                return VideoRenderer.a(value);
        }
    }
}
