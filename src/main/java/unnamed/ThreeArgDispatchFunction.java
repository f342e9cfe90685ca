/*
 * Routes three untyped arguments to one of twenty-one static targets, chosen by a caseIndex fixed
 * at construction, and casts each argument to the types that target declares. It captures no other
 * state, so every input arrives through invoke and the result is whatever the target returns. The
 * argument positions mean different things per case, so callers must match their argument shapes
 * to the index.
 */
package unnamed;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsConnection_androidKt;
import androidx.compose.foundation.layout.WindowInsetsSizeKt;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.changelist.Operation;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import com.bellenor.compose.screens.CreateSubgroupPickAdminScreenKt;
import com.bellenor.compose.screens.EditGroupRoleScreenKt;
import com.bellenor.compose.screens.ForgotPasswordScreenKt;
import com.bellenor.compose.screens.membership.ViewMembershipProfileScreenKt;
import com.bellenor.compose.screens.onboarding.LoginScreenKt;
import com.bellenor.sdk.domain.model.auth.UserIdentifier;
import com.bellenor.sdk.domain.model.group.Membership;
import com.bellenor.sdk.domain.model.group.NewSubgroup;
import com.bellenor.sdk.domain.model.bellenor.BellenorAttendance;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.view.activities.ReportPostStep2Activity;
import com.bellenor.view.activities.BellenorAttendanceHistorySelectedActivity;
import com.bellenor.view.adapters.SectionChoiceRecyclerAdapter;
import com.stripe.android.cards.DefaultCardAccountRangeRepository;
import com.stripe.android.ui.core.elements.CvcController;
import com.stripe.android.ui.core.elements.DefaultCardNumberController;
import com.stripe.android.uicore.elements.PhoneNumberController;
import com.stripe.android.uicore.elements.SimpleTextFieldController;
import com.stripe.android.uicore.elements.TextFieldState;

import io.ktor.client.plugins.HttpRequestRetryConfig;
import io.ktor.client.plugins.HttpRetryShouldRetryContext;
import io.ktor.client.request.HttpRequest;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.statement.HttpResponse;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function3;

public final class ThreeArgDispatchFunction implements Function3 {
    // Selects which target receives the three invocation arguments.
    public final int caseIndex;

    /**
     * No bounds check: every index other than 0 to 19 reaches the default branch.
     */
    public ThreeArgDispatchFunction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg, Object thirdArg) {
        switch (this.caseIndex) {
            case 0:
                // Argument positions vary by target. Here the StartStopCallback comes first, while
                // in case 5 it comes last.
                return CreateSubgroupPickAdminScreenKt.noOpSubmit((StartStopCallback) firstArg, (NewSubgroup.Builder) secondArg, (List) thirdArg);
            case 1:
                // Cases 1, 3 and 14 take a TextFieldState and two Booleans. Case 2 takes three
                // Booleans, and case 12 takes a Pair with two Booleans.
                return CvcController.h((TextFieldState) firstArg, (Boolean) secondArg, (Boolean) thirdArg);
            case 2:
                return DefaultCardAccountRangeRepository.a((Boolean) firstArg, (Boolean) secondArg, (Boolean) thirdArg);
            case 3:
                return DefaultCardNumberController.k((TextFieldState) firstArg, (Boolean) secondArg, (Boolean) thirdArg);
            case 4:
                // Takes two PointerInputChange values and an Offset, in that order.
                return DragGestureDetectorKt.p((PointerInputChange) firstArg, (PointerInputChange) secondArg, (Offset) thirdArg);
            case 5:
                return EditGroupRoleScreenKt.ignoreSave((String) firstArg, (List) secondArg, (StartStopCallback) thirdArg);
            case 6:
                return ForgotPasswordScreenKt.ignoreVerificationResult((UserIdentifier) firstArg, (String) secondArg, (Boolean) thirdArg);
            case 7:
                // Cases 7 and 9 take a request and a response. Case 8 instead takes a request
                // builder and a Throwable, pairing the same retry context type with different
                // second and third arguments.
                return HttpRequestRetryConfig.f((HttpRetryShouldRetryContext) firstArg, (HttpRequest) secondArg, (HttpResponse) thirdArg);
            case 8:
                return HttpRequestRetryConfig.h((HttpRetryShouldRetryContext) firstArg, (HttpRequestBuilder) secondArg, (Throwable) thirdArg);
            case 9:
                return HttpRequestRetryConfig.c((HttpRetryShouldRetryContext) firstArg, (HttpRequest) secondArg, (HttpResponse) thirdArg);
            case 10:
                return LoginScreenKt.ignoreTwoFactorPrompt((UserIdentifier) firstArg, (String) secondArg, (String) thirdArg);
            case 11:
                // Takes an Applier, SlotWriter and RememberManager, in that order.
                return Operation.TestOperation.a((Applier) firstArg, (SlotWriter) secondArg, (RememberManager) thirdArg);
            case 12:
                return PhoneNumberController.i((Pair) firstArg, (Boolean) secondArg, (Boolean) thirdArg);
            case 13:
                // Cases 13 and 16 share a shape: a String, a model object, then a
                // SectionChoiceRecyclerAdapter.ChoiceState.
                return ReportPostStep2Activity.disableIneligibleMembership((String) firstArg, (Membership) secondArg, (SectionChoiceRecyclerAdapter.ChoiceState) thirdArg);
            case 14:
                return SimpleTextFieldController.c((TextFieldState) firstArg, (Boolean) secondArg, (Boolean) thirdArg);
            case 15:
                // Takes a MeasureScope, a Measurable and Constraints.
                return SliderDefaults.b((MeasureScope) firstArg, (Measurable) secondArg, (Constraints) thirdArg);
            case 16:
                return BellenorAttendanceHistorySelectedActivity.markSelected((String) firstArg, (BellenorAttendance) secondArg, (SectionChoiceRecyclerAdapter.ChoiceState) thirdArg);
            case 17:
                // Takes three Strings, so any mix-up of their order passes the casts unnoticed.
                return ViewMembershipProfileScreenKt.ignoreStringTriple((String) firstArg, (String) secondArg, (String) thirdArg);
            case 18:
                // The only case that unboxes an argument. thirdArg must be a non-null Integer
                // because it becomes the primitive int the target takes.
                return WindowInsetsConnection_androidKt.b((Modifier) firstArg, (Composer) secondArg, ((Integer) thirdArg).intValue());
            case 19:
                // Case 19 and the default both take WindowInsets, LayoutDirection and Density, but
                // call different targets. So index 19 and every unlisted index do not reach the
                // same method.
                return WindowInsetsSizeKt.d((WindowInsets) firstArg, (LayoutDirection) secondArg, (Density) thirdArg);
            default:
                return WindowInsetsSizeKt.a((WindowInsets) firstArg, (LayoutDirection) secondArg, (Density) thirdArg);
        }
    }
}
