/*
 * Adapts one of thirty static functions to a single-argument function: invoke casts its argument
 * to the type the chosen target takes and returns that target's result. Nothing is captured
 * besides the final kind, so an object calls the same target on every call and keeps no data
 * between calls. The caller must pass an argument of the type the kind expects; otherwise the cast
 * throws ClassCastException at invoke.
 */
package unnamed;

import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.otaliastudios.transcoder.internal.thumbnails.DefaultThumbnailsEngine;
import com.otaliastudios.transcoder.internal.transcode.DefaultTranscodeEngine;
import com.otaliastudios.transcoder.source.DataSource;
import com.bellenor.compose.screens.DeleteAccountScreenKt;
import com.bellenor.compose.screens.DeleteGroupConfirmationScreenKt;
import com.stripe.android.link.ui.verification.VerificationViewState;
import com.stripe.android.link.verification.DefaultLinkInlineInteractor;
import com.stripe.android.link.verification.LinkInlineState;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.paymentsheet.DefaultFormHelper;
import com.stripe.android.paymentsheet.DeferredIntentValidator;
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController;
import com.stripe.android.paymentsheet.model.PaymentSelection;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.state.WalletsState;
import com.stripe.android.paymentsheet.ui.DefaultSelectSavedPaymentMethodsInteractor;
import com.stripe.android.paymentsheet.ui.DefaultWalletButtonsInteractor;
import com.stripe.android.paymentsheet.verticalmode.CurrencyOption;
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor;
import com.stripe.android.paymentsheet.verticalmode.DefaultVerticalModeFormInteractor;
import com.stripe.android.stripe3ds2.observability.DefaultErrorReporter;

import io.ktor.client.plugins.DefaultRequest;
import io.ktor.http.URLBuilder;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/** Single-argument function forwarding to a static target chosen by kind. */
public final class StaticFunctionDispatcher implements Function1 {
    /**
     * Values 0 to 28 each select a case; any other value uses the default.
     */
    public final int kind;

    public StaticFunctionDispatcher(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object o) {
        // Any kind outside 0 to 28, such as 29, takes the default branch, which treats the
        // argument as a Throwable and calls onDeleteGroupFailed.
        switch (this.kind) {
            default: {
                return DeleteGroupConfirmationScreenKt.onDeleteGroupFailed((Throwable)o);
            }
            case 0: {
                // Kinds 0 and 16 both take a kotlin Pair, whose contents the cast does not check
                // because generic types are erased.
                return DefaultErrorReporter.a((Pair)o);
            }
            case 1: {
                return DefaultFlowController.c((DefaultFlowController.State)o);
            }
            case 2: {
                return DefaultFormHelper.Companion.a((PaymentSelection)o);
            }
            case 3: {
                // Kinds 3 to 10 all call DefaultLinkInlineInteractor. Kinds 3, 7, 8, 9 and 10 take
                // a LinkInlineState, while 4, 5 and 6 take a VerificationViewState, so passing the
                // other of these two states fails the cast.
                return DefaultLinkInlineInteractor.d((LinkInlineState)o);
            }
            case 4: {
                return DefaultLinkInlineInteractor.j((VerificationViewState)o);
            }
            case 5: {
                return DefaultLinkInlineInteractor.f((VerificationViewState)o);
            }
            case 6: {
                return DefaultLinkInlineInteractor.e((VerificationViewState)o);
            }
            case 7: {
                return DefaultLinkInlineInteractor.a((LinkInlineState)o);
            }
            case 8: {
                return DefaultLinkInlineInteractor.i((LinkInlineState)o);
            }
            case 9: {
                return DefaultLinkInlineInteractor.g((LinkInlineState)o);
            }
            case 10: {
                return DefaultLinkInlineInteractor.b((LinkInlineState)o);
            }
            case 11: {
                return DefaultPaymentMethodVerticalLayoutInteractor.h((WalletsState)o);
            }
            case 12: {
                // Kinds 12 and 14 both take a PaymentSheetScreen but call the companions of
                // different interactors.
                return DefaultPaymentMethodVerticalLayoutInteractor.Companion.a((PaymentSheetScreen)o);
            }
            case 13: {
                return DefaultRequest.DefaultRequestBuilder.b((URLBuilder)o);
            }
            case 14: {
                return DefaultSelectSavedPaymentMethodsInteractor.Companion.b((PaymentSheetScreen)o);
            }
            case 15: {
                // Kinds 15, 18 and 27 take a SemanticsPropertyReceiver, the receiver type of
                // Compose semantics blocks.
                return DefaultSingleRowTopAppBarOverride.d((SemanticsPropertyReceiver)o);
            }
            case 16: {
                return DefaultThumbnailsEngine.a((Pair)o);
            }
            case 17: {
                return DefaultTranscodeEngine.b((DataSource)o);
            }
            case 18: {
                return DefaultTwoRowsTopAppBarOverride.d((SemanticsPropertyReceiver)o);
            }
            case 19: {
                return DefaultVerticalModeFormInteractor.a((CurrencyOption)o);
            }
            case 20: {
                // Kinds 19 and 20 take the same CurrencyOption; 19 calls the class's static
                // function and 20 its Companion's.
                return DefaultVerticalModeFormInteractor.Companion.a((CurrencyOption)o);
            }
            case 21: {
                // A cast to Boolean lets null through, so a null argument reaches the target
                // unchanged.
                return DefaultWalletButtonsInteractor.Companion.d((Boolean)o);
            }
            case 22: {
                // Kinds 22 to 26 each call a different DeferredIntentValidator function on the
                // same PaymentMethod.
                return DeferredIntentValidator.b((PaymentMethod)o);
            }
            case 23: {
                return DeferredIntentValidator.d((PaymentMethod)o);
            }
            case 24: {
                return DeferredIntentValidator.e((PaymentMethod)o);
            }
            case 25: {
                return DeferredIntentValidator.c((PaymentMethod)o);
            }
            case 26: {
                return DeferredIntentValidator.a((PaymentMethod)o);
            }
            case 27: {
                return DeleteAccountScreenKt.setTestTagsAsResourceId((SemanticsPropertyReceiver)o);
            }
            case 28: {
                // Kind 28 takes a String, while the default, which calls the same screen class,
                // takes a Throwable.
                return DeleteGroupConfirmationScreenKt.onConfirmTextChanged((String)o);
            }
        }
    }
}
