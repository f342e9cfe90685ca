/*
 * Packs a call to one of 25 composable-style functions into a Function2 whose two arguments are a
 * Composer and an Integer. Three captured objects and changedFlags are stored at construction, and
 * invoke casts them to the parameter types of the target chosen by caseIndex, then appends the
 * Composer and the Integer. The three constructors fill the same fields in different orders, and
 * several cases read thirdArg ahead of secondArg, so which constructor built an instance decides
 * which value reaches which parameter. A field whose type does not match the selected case fails
 * at the cast with ClassCastException.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.TimePickerDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistry;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import com.bellenor.compose.components.verifycode.PasswordValidationAlertKt;
import com.bellenor.compose.screens.ShareInfoWithEcbScreenKt;
import com.bellenor.sdk.ui.viewmodel.consent.EcbConsentViewModel;
import com.stripe.android.common.taptoadd.ui.TapToAddCardAddedInteractor;
import com.stripe.android.common.taptoadd.ui.TapToAddCardAddedScreenKt;
import com.stripe.android.common.taptoadd.ui.TapToAddDelayScreenKt;
import com.stripe.android.financialconnections.features.common.IconSize;
import com.stripe.android.financialconnections.features.common.ModalBottomSheetContentKt;
import com.stripe.android.financialconnections.features.common.ShapedIconKt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState;
import com.stripe.android.financialconnections.features.success.SuccessContentKt;
import com.stripe.android.financialconnections.model.DataAccessNotice;
import com.stripe.android.financialconnections.model.LegalDetailsNotice;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.financialconnections.ui.components.TopAppBarKt;
import com.stripe.android.link.ui.signup.SignUpScreenKt;
import com.stripe.android.link.ui.signup.SignUpScreenState;
import com.stripe.android.model.CardBrand;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.paymentelement.WalletButtonsViewClickHandler;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountEmittersKt;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.QrCodeWebViewKt;
import com.stripe.android.paymentsheet.ui.PaymentMethodIconKt;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt;
import com.stripe.android.paymentsheet.ui.SelectSavedPaymentMethodsInteractor;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt;
import com.stripe.android.paymentsheet.ui.WalletButtonsContent;
import com.stripe.android.paymentsheet.ui.WalletButtonsInteractor;
import com.stripe.android.uicore.elements.PhoneNumberController;
import com.stripe.android.uicore.elements.TextFieldController;
import com.stripe.android.uicore.navigation.KeyboardController;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenDispatcher implements Function2 {
    // Selects which composable the call is forwarded to.
    public final int caseIndex;
    /**
     * First captured input, always passed as the target's first parameter except in case 7; its
     * type varies by case, for example LegalDetailsNotice in case 0 or ColorFilter in case 7.
     */
    public final Object firstArg;
    /**
     * Second captured input; the three-object constructor with a Function parameter stores that
     * Function here.
     */
    public final Object secondArg;
    /**
     * Third captured input; depending on the case it is read before or after secondArg.
     */
    public final Object thirdArg;
    /**
     * Passed unchanged to every target, fourth in all cases but case 7, where it comes first.
     */
    public final int changedFlags;

    /**
     * Fixes the selector at 7 and stores filter, alignment and modifier in exactly the order case
     * 7 reads them.
     */
    public ScreenDispatcher(int changedFlags, ColorFilter filter, Alignment alignment, Modifier modifier) {
        this.caseIndex = 7;
        this.changedFlags = changedFlags;
        this.firstArg = filter;
        this.secondArg = alignment;
        this.thirdArg = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // In every case p1 is cast to Composer and p2 to Integer and they are passed last, after
        // the captured fields and changedFlags.
        switch (this.caseIndex) {
            case 0 -> {
                return ModalBottomSheetContentKt.g((LegalDetailsNotice)this.firstArg, (Function1)this.secondArg, (Function0)this.thirdArg, this.changedFlags, (Composer)p1, (Integer)p2);
            }
            case 1 -> {
                return ModalBottomSheetContentKt.e((DataAccessNotice)this.firstArg, (Function1)this.secondArg, (Function0)this.thirdArg, this.changedFlags, (Composer)p1, (Integer)p2);
            }
            case 2 -> {
                return NavBackStackEntryProviderKt.c((NavBackStackEntry)this.firstArg, (SaveableStateHolder)this.secondArg, (Function2)this.thirdArg, this.changedFlags, (Composer)p1, (Integer)p2);
            }
            case 3 -> {
                // Case 3 passes thirdArg before secondArg, which undoes the swap made by the
                // constructor taking a Function, so the two callbacks reach the target in the
                // order they were given to that constructor.
                return NetworkingLinkLoginWarmupScreenKt.d((NetworkingLinkLoginWarmupState)this.firstArg, (Function0)this.thirdArg, (Function0)this.secondArg, this.changedFlags, (Composer)p1, (Integer)p2);
            }
            case 4 -> {
                // The payload comes from thirdArg and the Function1 from secondArg, so this case
                // expects the Function-taking constructor's field layout.
                return NetworkingLinkVerificationScreenKt.h((Async)this.firstArg, (NetworkingLinkVerificationState.Payload)this.thirdArg, (Function1)this.secondArg, this.changedFlags, (Composer)p1, (Integer)p2);
            }
            case 5 -> {
                return NetworkingSaveToLinkVerificationScreenKt.a((NetworkingSaveToLinkVerificationState)this.firstArg, (Function0)this.thirdArg, (Function1)this.secondArg, this.changedFlags, (Composer)p1, (Integer)p2);
            }
            case 6 -> {
                // Cases 6 and 13 follow the same thirdArg-then-secondArg order as case 3, with a
                // Throwable or a view model in firstArg.
                return PasswordValidationAlertKt.recomposePasswordValidationAlert((Throwable)this.firstArg, (Function0)this.thirdArg, (Function0)this.secondArg, this.changedFlags, (Composer)p1, (Integer)p2);
            }
            case 7 -> {
                // Unlike all other cases, changedFlags goes first here, matching the dedicated
                // constructor that sets caseIndex to 7.
                return PaymentMethodIconKt.e(this.changedFlags, (ColorFilter)this.firstArg, (Alignment)this.secondArg, (Modifier)this.thirdArg, (Composer)p1, (Integer)p2);
            }
            case 8 -> {
                return QrCodeWebViewKt.c((String)this.firstArg, (String)this.secondArg, (Function0)this.thirdArg, this.changedFlags, (Composer)p1, (Integer)p2);
            }
            case 9 -> {
                // secondArg is passed without a cast, so any object type is accepted in that
                // position.
                return RetainedValuesStoreRegistry.b((RetainedValuesStoreRegistry)this.firstArg, this.secondArg, (Function2)this.thirdArg, this.changedFlags, (Composer)p1, (Integer)p2);
            }
            case 10 -> {
                return SavedPaymentMethodTabLayoutUIKt.j((SelectSavedPaymentMethodsInteractor)this.firstArg, (PaymentSheetScreen.SelectSavedPaymentMethods.CvcRecollectionState)this.secondArg, (Modifier)this.thirdArg, this.changedFlags, (Composer)p1, (Integer)p2);
            }
            case 11 -> {
                // Cases 11 and 19 take Function2 values in their first two slots, so firstArg also
                // holds a function in these cases.
                return SegmentedButtonKt.i((Function2)this.firstArg, (Function2)this.secondArg, (PaddingValues)this.thirdArg, this.changedFlags, (Composer)p1, (Integer)p2);
            }
            case 12 -> {
                return ShapedIconKt.b((IconSize)this.firstArg, (Painter)this.secondArg, (String)this.thirdArg, this.changedFlags, (Composer)p1, (Integer)p2);
            }
            case 13 -> {
                return ShareInfoWithEcbScreenKt.invokeShareInfoWithEcbScreen((EcbConsentViewModel)this.firstArg, (Function0)this.thirdArg, (Function0)this.secondArg, this.changedFlags, (Composer)p1, (Integer)p2);
            }
            case 14 -> {
                return SignUpScreenKt.x((PhoneNumberController)this.firstArg, (TextFieldController)this.secondArg, (SignUpScreenState)this.thirdArg, this.changedFlags, (Composer)p1, (Integer)p2);
            }
            case 15 -> {
                return SuccessContentKt.w((Async)this.firstArg, (Async)this.secondArg, (Function0)this.thirdArg, this.changedFlags, (Composer)p1, (Integer)p2);
            }
            case 16 -> {
                return TapToAddCardAddedScreenKt.a((ColumnScope)this.firstArg, (TapToAddCardAddedInteractor.State)this.secondArg, (Function0)this.thirdArg, this.changedFlags, (Composer)p1, (Integer)p2);
            }
            case 17 -> {
                return TapToAddDelayScreenKt.a((ColumnScope)this.firstArg, (CardBrand)this.secondArg, (String)this.thirdArg, this.changedFlags, (Composer)p1, (Integer)p2);
            }
            case 18 -> {
                // The Object[] is read from thirdArg and the Function1 from secondArg, again the
                // swapped order of the Function-taking constructor.
                return TextLinkScope.h((TextLinkScope)this.firstArg, (Object[])this.thirdArg, (Function1)this.secondArg, this.changedFlags, (Composer)p1, (Integer)p2);
            }
            case 19 -> {
                return TimePickerDialogKt.c((Function2)this.firstArg, (Function2)this.secondArg, (Function3)this.thirdArg, this.changedFlags, (Composer)p1, (Integer)p2);
            }
            case 20 -> {
                // Cases 20 and 21 share the scope and keyboard controller inputs and differ in the
                // third one: an OnBackPressedDispatcher in case 20, a Function0 in case 21.
                return TopAppBarKt.m((CoroutineScope)this.firstArg, (KeyboardController)this.secondArg, (OnBackPressedDispatcher)this.thirdArg, this.changedFlags, (Composer)p1, (Integer)p2);
            }
            case 21 -> {
                return TopAppBarKt.p((CoroutineScope)this.firstArg, (KeyboardController)this.secondArg, (Function0)this.thirdArg, this.changedFlags, (Composer)p1, (Integer)p2);
            }
            case 22 -> {
                return USBankAccountEmittersKt.a((USBankAccountFormViewModel)this.firstArg, (USBankAccountFormArguments)this.secondArg, (Function0)this.thirdArg, this.changedFlags, (Composer)p1, (Integer)p2);
            }
            case 23 -> {
                return UpdatePaymentMethodUIKt.f((String)this.firstArg, (String)this.secondArg, (PaymentMethod.SepaDebit)this.thirdArg, this.changedFlags, (Composer)p1, (Integer)p2);
            }
            // Any caseIndex outside 0 to 23, including negatives, reaches this call.
            default -> {
                return WalletButtonsContent.h((WalletButtonsContent)this.firstArg, (WalletButtonsInteractor.State)this.secondArg, (WalletButtonsViewClickHandler)this.thirdArg, this.changedFlags, (Composer)p1, (Integer)p2);
            }
        }
    }


    /**
     * General form: changedFlags first, then the selector, then the three inputs stored in field
     * order with no swapping.
     */
    public ScreenDispatcher(int changedFlags, int caseIndex, Object firstArg, Object secondArg, Object thirdArg) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changedFlags = changedFlags;
    }

    /**
     * Stores its Function in secondArg and its second Object in thirdArg, takes changedFlags from
     * i and the selector from the last parameter. Example: new ScreenDispatcher(state, onA, onB,
     * flags, 3) sets thirdArg to onA and secondArg to onB, and case 3 then calls d(state, onA,
     * onB, flags, composer, n), keeping the constructor's argument order.
     */
    public ScreenDispatcher(Object firstArg, Object thirdArg, Function function, int i, int i2) {
        this.caseIndex = i2;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.secondArg = function;
        this.changedFlags = i;
    }
}
