/*
 * Defers a single call until invoke() runs. The constructor stores two objects and an integer
 * selector. invoke() casts both objects to the parameter types of the target that the selector
 * picks, and returns that target's result unchanged. Nothing is computed or cached between calls,
 * so each invoke() repeats the same call with the same two values. Callers must pair each selector
 * with objects of the matching types; a mismatch shows up only at invoke() time, as a
 * ClassCastException from the cast.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.text.input.internal.CodepointTransformation;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.material3.WideNavigationRailStateKt;
import androidx.compose.material3.WideNavigationRailValue;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.bellenor.compose.screens.membership.ViewGuardianProfileScreenKt;
import com.bellenor.compose.screens.membership.ViewMemberRequestProfileScreenKt;
import com.bellenor.compose.screens.verify.VerifyTfaToLoginScreenKt;
import com.bellenor.controller.FileUploadListener;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.commands.files.UploadFileCommand;
import com.bellenor.sdk.data.database.model.DbVideoCompress;
import com.bellenor.sdk.data.video.VideoCompressManager;
import com.bellenor.sdk.data.video.VideoUploadJob;
import com.bellenor.sdk.domain.model.auth.UserIdentifier;
import com.bellenor.sdk.domain.model.group.Guardian;
import com.bellenor.sdk.domain.model.group.MembershipRequest;
import com.bellenor.sdk.domain.query.VideoUploadStateQuerier;
import com.bellenor.sdk.domain.query.VideoUploadStateQuerierKt;
import com.bellenor.sdk.util.file.FileInfo;
import com.stripe.android.paymentsheet.paymentdatacollection.FormArguments;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodInteractor;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt;
import com.stripe.android.paymentsheet.verticalmode.VerticalModeFormInteractor;
import com.stripe.android.paymentsheet.verticalmode.VerticalModeFormUIKt;

import io.ktor.http.Url;
import io.ktor.websocket.WebSocketExtensionFactory;
import io.ktor.websocket.WebSocketExtensionsConfig;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls the function selected by {@code kind} with two bound values.
 */
public final class BoundCallDispatcher
implements Function0 {
    /**
     * Read once per invoke(). Values 0 through 12 pick a specific target, and any other value,
     * negative ones included, goes to the default branch.
     */
    public final int kind;
    /**
     * Passed as the first argument of every target. Its required type depends on kind, for example
     * a List for kind 4 or a Uri for kinds 7 and 8.
     */
    public final Object first;
    /**
     * Passed as the second argument. Its type also depends on kind; for kind 9 it must be a
     * String.
     */
    public final Object second;

    /**
     * The parameter order is (first, second, kind), even though the fields are assigned with kind
     * first; all three are final and set before any use, so the assignment order has no effect.
     */
    public BoundCallDispatcher(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        // Worked example: kind 4 casts first to List and second to Url and returns Url.g(list,
        // url), while kind 13 or -1 matches no case and runs the default branch.
        switch (kind) {
            default: {
                // Reached by every kind outside 0–12, not by a single value, so an unexpected
                // selector lands here and then needs first to be a WideNavigationRailValue and
                // second a FiniteAnimationSpec.
                return WideNavigationRailStateKt.a((WideNavigationRailValue)first, (FiniteAnimationSpec)second);
            }
            case 12: {
                return WebSocketExtensionsConfig.b((WebSocketExtensionFactory)first, (Function1)second);
            }
            case 11: {
                return ViewMemberRequestProfileScreenKt.notifyProfile((Function1)first, (MembershipRequest.Profile)second);
            }
            case 10: {
                return ViewGuardianProfileScreenKt.notifyGuardianAvatar((Function2)first, (Guardian)second);
            }
            case 9: {
                return VideoUploadStateQuerierKt.getUploadStateById((VideoUploadStateQuerier)first, (String)second);
            }
            case 8: {
                return VideoUploadJob.describeDirectUpload((Uri)first, (FileInfo)second);
            }
            case 7: {
                return VideoCompressManager.reuseRecordMessage((Uri)first, (DbVideoCompress)second);
            }
            case 6: {
                return VerticalModeFormUIKt.e((VerticalModeFormInteractor)first, (MutableState)second);
            }
            case 5: {
                return VerifyTfaToLoginScreenKt.forwardIdentifier((UserIdentifier)first, (State)second);
            }
            case 4: {
                return Url.g((List)first, (Url)second);
            }
            case 3: {
                return UploadFileCommand.createUploadListenerDelegate((FileUploadListener)first, (SessionController)second);
            }
            case 2: {
                return UpdatePaymentMethodUIKt.g((MutableState)first, (UpdatePaymentMethodInteractor)second);
            }
            case 1: {
                return USBankAccountFormKt.r((USBankAccountFormArguments)first, (FormArguments)second);
            }
            // Case 0 has no body, so it leaves the switch and reaches the return below, which is
            // the only target called after the switch.
            case 0: 
        }
        // Only kind 0 gets here; first must be the TransformedTextFieldState and second the
        // CodepointTransformation.
        return TransformedTextFieldState.a((TransformedTextFieldState)first, (CodepointTransformation)second);
    }
}
