/*
 * Holds up to seven captured objects and an int flags value. When invoked with two arguments, it
 * forwards them to one of six static targets chosen by switchIndex. Branches 0 to 3 and the
 * default treat the arguments as a Composer and a boxed Integer, while branch 4 treats them as a
 * SubcomposeMeasureScope and Constraints for ScaffoldKt.e. Three typed constructors set indices 4,
 * 3 and 0, and the generic constructor takes any index. Because the slots are shared, arg1 to arg7
 * mean different things per index, and a mismatch surfaces only as a ClassCastException at invoke
 * time.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.unit.Constraints;

import com.bellenor.compose.screens.PostRecipientsDetailScreenKt;
import com.bellenor.sdk.domain.model.post.PollPost;
import com.bellenor.sdk.ui.viewmodel.post.PostViewModel;
import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.link.ui.verification.VerificationBodyKt;
import com.stripe.android.link.ui.verification.VerificationViewState;
import com.stripe.android.paymentsheet.model.MandateText;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.state.WalletsProcessingState;
import com.stripe.android.paymentsheet.state.WalletsState;
import com.stripe.android.paymentsheet.ui.CardDetailsUIKt;
import com.stripe.android.paymentsheet.ui.EditCardDetailsInteractor;
import com.stripe.android.paymentsheet.ui.EditCardPayload;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;
import com.stripe.android.uicore.elements.SectionFieldElement;

import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda9 implements Function2 {
    /**
     * Values 0 to 4 pick a named branch, and 1 and 2 can only be set through the generic
     * constructor. Any value below 0 or above 4 falls into the verification branch.
     */
    public final int switchIndex;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    /**
     * Forwarded unchanged to every target and never inspected here.
     */
    public final int flags;
    public final Object arg5;
    public final Object arg6;
    public final Object arg7;

    /**
     * Sets index 4 for the scaffold branch. The content-padding lambda is stored in arg6 and cast
     * back to ScaffoldContentPaddingLambda there.
     */
    public ScreenContentLambda9(WindowInsets arg1, Function2 arg2, Function2 arg3, Function2 arg4, int flags, Function2 arg5, ScaffoldContentPaddingLambda arg6, Function2 arg7) {
        this.switchIndex = 4;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.flags = flags;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Fields are copied into locals before the switch. Case 4 reads the fields directly, which
        // gives the same values because every field is final.
        int index = this.switchIndex;
        Object arg7 = this.arg7;
        Object arg6 = this.arg6;
        Object arg5 = this.arg5;
        Object arg4 = this.arg4;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        switch (index) {
            case 0:
                SectionFieldElement sectionFieldElement = (SectionFieldElement) arg1;
                EditCardPayload editCardPayload = (EditCardPayload) arg2;
                EditCardDetailsInteractor.CardDetailsState cardDetailsState = (EditCardDetailsInteractor.CardDetailsState) arg3;
                Function1 function1 = (Function1) arg4;
                MutableState mutableState = (MutableState) arg6;
                // Slots are read in the order arg1, arg2, arg3, flags, arg4, arg6, arg7, arg5,
                // which matches the index 0 constructor, where the trailing Function1 is stored in
                // arg5.
                return CardDetailsUIKt.g(sectionFieldElement, editCardPayload, cardDetailsState, this.flags, function1, mutableState, (State) arg7, (Function1) arg5, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) arg1;
                // All seven slots are passed as plain Objects with no casts, so only arg1 must
                // have a specific type, ComposableLambdaImpl.
                return ComposableLambdaImpl.c(composableLambdaImpl, this.arg2, this.arg3, this.arg4, this.arg5, this.arg6, this.arg7, this.flags, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                BaseSheetViewModel baseSheetViewModel = (BaseSheetViewModel) arg1;
                ResolvableString resolvableString = (ResolvableString) arg2;
                WalletsState walletsState = (WalletsState) arg3;
                WalletsProcessingState walletsProcessingState = (WalletsProcessingState) arg4;
                ResolvableString secondResolvableString = (ResolvableString) arg5;
                PaymentSheetScreen paymentSheetScreen = (PaymentSheetScreen) arg6;
                MandateText mandateText = (MandateText) arg7;
                // arg2 and arg5 are both ResolvableString, so if they were swapped at construction
                // no cast would fail, yet the target would get the two strings in each other's
                // places.
                return PaymentSheetScreenKt.j(baseSheetViewModel, resolvableString, walletsState, walletsProcessingState, secondResolvableString, paymentSheetScreen, mandateText, this.flags, (Composer) p1, ((Integer) p2).intValue());
            case 3:
                PollPost pollPost = (PollPost) arg1;
                PostViewModel postViewModel = (PostViewModel) arg2;
                Set set = (Set) arg3;
                String str = (String) arg5;
                Function1 callback = (Function1) arg4;
                // Argument order follows the index 3 constructor's parameter order (set, string,
                // callback), even though the string sits in arg5 and the callback in arg4.
                return PostRecipientsDetailScreenKt.pollRecipientsContent(pollPost, postViewModel, set, str, callback, (Function0) arg6, (Function0) arg7, this.flags, (Composer) p1, ((Integer) p2).intValue());
            case 4:
                WindowInsets windowInsets = (WindowInsets) this.arg1;
                Function2 firstSlot = (Function2) this.arg2;
                Function2 secondSlot = (Function2) this.arg3;
                Function2 thirdSlot = (Function2) this.arg4;
                int scaffoldFlags = this.flags;
                Function2 fourthSlot = (Function2) this.arg5;
                ScaffoldContentPaddingLambda scaffoldContentPaddingLambda = (ScaffoldContentPaddingLambda) this.arg6;
                Function2 lastSlot = (Function2) this.arg7;
                SubcomposeMeasureScope subcomposeMeasureScope = (SubcomposeMeasureScope) p1;
                Constraints constraints = (Constraints) p2;
                // Unlike the other branches, p2 is Constraints rather than a boxed Integer, so
                // this branch does no unboxing.
                return ScaffoldKt.e(windowInsets, firstSlot, secondSlot, thirdSlot, scaffoldFlags, fourthSlot, scaffoldContentPaddingLambda, lastSlot, subcomposeMeasureScope, constraints);
            default:
                VerificationViewState verificationViewState = (VerificationViewState) arg1;
                FocusManager focusManager = (FocusManager) arg2;
                SoftwareKeyboardController softwareKeyboardController = (SoftwareKeyboardController) arg3;
                FocusRequester focusRequester = (FocusRequester) arg4;
                Function0 action = (Function0) arg5;
                Context context = (Context) arg6;
                // Reached for any index outside 0 to 4. Every slot must hold the type cast here,
                // or a ClassCastException is thrown.
                return VerificationBodyKt.b(verificationViewState, focusManager, softwareKeyboardController, focusRequester, action, context, (Function0) arg7, this.flags, (Composer) p1, ((Integer) p2).intValue());
        }
    }

    /**
     * Sets index 3 for the poll recipients branch.
     */
    public ScreenContentLambda9(PollPost arg1, PostViewModel arg2, Set arg3, String arg5, Function1 arg4, Function0 arg6, Function0 arg7, int flags) {
        this.switchIndex = 3;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg5 = arg5;
        this.arg4 = arg4;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.flags = flags;
    }

    /**
     * Sets index 0 for the card details branch. arg4 and arg5 both hold Function1 values, so their
     * slots must stay in step with the cast order in that branch.
     */
    public ScreenContentLambda9(SectionFieldElement arg1, EditCardPayload arg2, EditCardDetailsInteractor.CardDetailsState arg3, int flags, Function1 arg4, MutableState arg6, State arg7, Function1 arg5) {
        this.switchIndex = 0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.flags = flags;
        this.arg4 = arg4;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.arg5 = arg5;
    }

    /**
     * Accepts any index, including 1 and 2, which no typed constructor sets. Slot types are not
     * checked until invoke.
     */
    public ScreenContentLambda9(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, int flags, int index) {
        this.switchIndex = index;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.flags = flags;
    }
}
