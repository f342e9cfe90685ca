package unnamed;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

import com.bellenor.compose.screens.onboarding.SelectGroupAgeScreenKt;
import com.bellenor.sdk.util.StartStopCallback;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentsheet.model.PaymentSelection;
import com.stripe.android.paymentsheet.navigation.BuyButtonState;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.ui.PrimaryButton;
import com.stripe.android.paymentsheet.viewmodels.PrimaryButtonUiStateMapper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PrimaryButtonStateMapping implements Function1 {
    public final int mode;
    /**
     * In mode 1 this field holds a Function1. In that mode screen holds a MutableState, uiState a
     * Function2, metadata a StartStopCallback and selection a Context.
     */
    public final Object mapper;
    public final Object screen;
    public final boolean isEnabled;
    public final Object uiState;
    public final Object metadata;
    public final Object selection;
    public final boolean isProcessing;

    public PrimaryButtonStateMapping(PrimaryButtonUiStateMapper primaryButtonUiStateMapper, PaymentSheetScreen paymentSheetScreen, boolean bl, PaymentMethodMetadata paymentMethodMetadata, PaymentSelection paymentSelection, PrimaryButton.UIState uIState, boolean bl2) {
        this.mode = 0;
        this.mapper = primaryButtonUiStateMapper;
        this.screen = paymentSheetScreen;
        this.isEnabled = bl;
        this.uiState = uIState;
        this.metadata = paymentMethodMetadata;
        this.selection = paymentSelection;
        this.isProcessing = bl2;
    }

    @Override
    public final Object invoke(Object object) {
        // Mode 1 leaves the switch for the group list call. Mode 0, and any other value, takes the
        // default branch.
        switch (this.mode) {
            default: {
                PrimaryButtonUiStateMapper primaryButtonUiStateMapper = (PrimaryButtonUiStateMapper)this.mapper;
                PaymentSheetScreen paymentSheetScreen = (PaymentSheetScreen)this.screen;
                PrimaryButton.UIState uIState = (PrimaryButton.UIState)this.uiState;
                PaymentMethodMetadata paymentMethodMetadata = (PaymentMethodMetadata)this.metadata;
                PaymentSelection paymentSelection = (PaymentSelection)this.selection;
                boolean bl = this.isProcessing;
                BuyButtonState buyButtonState = (BuyButtonState)object;
                // The argument order differs from the constructor's: uiState comes before metadata
                // and selection here, but after them in the constructor's parameters.
                return PrimaryButtonUiStateMapper.a(primaryButtonUiStateMapper, paymentSheetScreen, this.isEnabled, uIState, paymentMethodMetadata, paymentSelection, bl, buyButtonState);
            }
            case 1: 
        }
        LazyListScope lazyListScope = (LazyListScope)object;
        // Both booleans come first, then the stored objects cast back in constructor order, then
        // the list scope last.
        return SelectGroupAgeScreenKt.populateGroupList$lambda$13(this.isEnabled, this.isProcessing, (Function1)this.mapper, (MutableState)this.screen, (Function2)this.uiState, (StartStopCallback)this.metadata, (Context)this.selection, lazyListScope);
    }

    /**
     * The mode 1 constructor stores its two booleans in the same fields that mode 0 uses for its
     * flags.
     */
    public PrimaryButtonStateMapping(boolean bl, boolean bl2, Function1 function1, MutableState mutableState, Function2 function2, StartStopCallback object, Context context) {
        this.mode = 1;
        this.isEnabled = bl;
        this.isProcessing = bl2;
        this.mapper = function1;
        this.screen = mutableState;
        this.uiState = function2;
        this.metadata = object;
        this.selection = context;
    }
}
