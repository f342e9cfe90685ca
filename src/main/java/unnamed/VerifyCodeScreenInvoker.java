/*
 * Replays one of two large composables with a fresh Composer. Each constructor fixes the variant
 * and fills the shared fields with its own arguments, and invoke casts the Object fields back to
 * the types that variant's target expects. Variant 0 calls the verify-code screen recompose
 * function with a view model, a user identifier, four strings, slots, actions and callbacks.
 * Variant 1 calls PaymentMethodVerticalLayoutUIKt.j with saved payment method data. Several Object
 * fields hold a different type per variant, as their two-part names show.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bellenor.compose.screens.verify.BaseVerifyCodeScreenKt;
import com.bellenor.sdk.domain.model.auth.UserIdentifier;
import com.bellenor.vm.validate.BaseVerifyCodeViewModel;
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.verticalmode.CurrencySelectorOptions;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt;
import com.stripe.android.uicore.image.StripeImageLoader;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VerifyCodeScreenInvoker implements Function2 {
    // Selects which composable this instance calls; the Object fields hold that variant's arguments.
    public final int variant;
    /**
     * Holds a BaseVerifyCodeViewModel for variant 0 and a List for variant 1. The next four Object
     * fields follow the same pattern, each holding whatever type its constructor stored.
     */
    public final Object viewModelOrMethods;
    public final Object identifierOrDisplayedMethod;
    public final Object firstTextOrAction;
    public final Object secondTextOrSelection;
    public final Object thirdTextOrImageLoader;
    public final Object fourthTextOrModifier;
    public final Function2 content;
    public final boolean flag;
    public final Function0 firstAction;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    /**
     * Variant 0 stores a Function2 slot here and variant 1 stores CurrencySelectorOptions, so the
     * casts in invoke must stay paired with the constructor that set the variant.
     */
    public final Object slotOrCurrencyOptions;
    public final Function0 secondAction;
    /**
     * Both targets take these three ints in this order, just before the Composer and the changed
     * value.
     */
    public final int changedFlags;
    public final int moreChangedFlags;
    public final int defaultFlags;

    /**
     * Sets variant 0 and fills every Object field with a verify-code argument, so only the first
     * branch of invoke can cast them without error.
     */
    public VerifyCodeScreenInvoker(BaseVerifyCodeViewModel baseVerifyCodeViewModel, UserIdentifier userIdentifier, String firstText, String secondText, String thirdText, String fourthText, Function2 content, boolean flag, Function0 firstAction, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function2 slot, Function0 secondAction, int changedFlags, int moreChangedFlags, int defaultFlags) {
        this.variant = 0;
        this.viewModelOrMethods = baseVerifyCodeViewModel;
        this.identifierOrDisplayedMethod = userIdentifier;
        this.firstTextOrAction = firstText;
        this.secondTextOrSelection = secondText;
        this.thirdTextOrImageLoader = thirdText;
        this.fourthTextOrModifier = fourthText;
        this.content = content;
        this.flag = flag;
        this.firstAction = firstAction;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.slotOrCurrencyOptions = slot;
        this.secondAction = secondAction;
        this.changedFlags = changedFlags;
        this.moreChangedFlags = moreChangedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Sets variant 1 and stores arguments in a different order from the first constructor. The
     * image loader, modifier and currency options go into the third-text, fourth-text and slot
     * fields, while content receives this constructor's Function2.
     */
    public VerifyCodeScreenInvoker(List list, DisplayableSavedPaymentMethod displayableSavedPaymentMethod, PaymentMethodVerticalLayoutInteractor.SavedPaymentMethodAction savedPaymentMethodAction, PaymentMethodVerticalLayoutInteractor.Selection selection, boolean flag, Function0 firstAction, Function1 firstCallback, Function1 secondCallback, StripeImageLoader stripeImageLoader, Modifier modifier, CurrencySelectorOptions currencySelectorOptions, Function1 thirdCallback, Function2 content, Function0 secondAction, int changedFlags, int moreChangedFlags, int defaultFlags) {
        this.variant = 1;
        this.viewModelOrMethods = list;
        this.identifierOrDisplayedMethod = displayableSavedPaymentMethod;
        this.firstTextOrAction = savedPaymentMethodAction;
        this.secondTextOrSelection = selection;
        this.flag = flag;
        this.firstAction = firstAction;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdTextOrImageLoader = stripeImageLoader;
        this.fourthTextOrModifier = modifier;
        this.slotOrCurrencyOptions = currencySelectorOptions;
        this.thirdCallback = thirdCallback;
        this.content = content;
        this.secondAction = secondAction;
        this.changedFlags = changedFlags;
        this.moreChangedFlags = moreChangedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The variant is fixed by whichever constructor was used, so each branch casts only types
        // that constructor stored. The changed value must still be a non-null Integer.
        switch (this.variant) {
            case 0:
                return BaseVerifyCodeScreenKt.recomposeVerifyCodeScreen((BaseVerifyCodeViewModel) this.viewModelOrMethods, (UserIdentifier) this.identifierOrDisplayedMethod, (String) this.firstTextOrAction, (String) this.secondTextOrSelection, (String) this.thirdTextOrImageLoader, (String) this.fourthTextOrModifier, this.content, this.flag, this.firstAction, this.firstCallback, this.secondCallback, this.thirdCallback, (Function2) this.slotOrCurrencyOptions, this.secondAction, this.changedFlags, this.moreChangedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            default:
                // The argument order follows the target's signature: list, method, action and
                // selection first, then flag, actions and callbacks, then image loader, modifier,
                // currency options, third callback, content and second action.
                return PaymentMethodVerticalLayoutUIKt.j((List) this.viewModelOrMethods, (DisplayableSavedPaymentMethod) this.identifierOrDisplayedMethod, (PaymentMethodVerticalLayoutInteractor.SavedPaymentMethodAction) this.firstTextOrAction, (PaymentMethodVerticalLayoutInteractor.Selection) this.secondTextOrSelection, this.flag, this.firstAction, this.firstCallback, this.secondCallback, (StripeImageLoader) this.thirdTextOrImageLoader, (Modifier) this.fourthTextOrModifier, (CurrencySelectorOptions) this.slotOrCurrencyOptions, this.thirdCallback, this.content, this.secondAction, this.changedFlags, this.moreChangedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
