/*
 * Six-argument function that passes a stored target object, followed by the six call arguments, to
 * one of four static methods chosen by a selector fixed at construction. The target is held as
 * Object and cast separately in each branch, so the selector and the target's runtime type must
 * agree. For 0 the target must be a Function6, for 1 a payment-method layout interactor, for 2 a
 * primary-button state mapper, and for any other selector a selection manager.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.bellenor.compose.components.calendar.CalendarViewKt;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.model.PaymentSelection;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.ui.PrimaryButton;
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor;
import com.stripe.android.paymentsheet.viewmodels.PrimaryButtonUiStateMapper;

import java.time.LocalDate;
import java.util.List;

import kotlin.jvm.functions.Function6;

public final class ComposeDispatchFunction6 implements Function6 {
    public final int selector;
    /**
     * The target is passed as the first argument in every branch, ahead of the six invoke
     * arguments in their original order.
     */
    public final Object target;

    public ComposeDispatchFunction6(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function6
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        int i = this.selector;
        Object obj7 = this.target;
        switch (i) {
            case 0:
                // The Booleans and the trailing Integer stay boxed, so nothing is unboxed at this
                // point and a null passes the cast.
                return CalendarViewKt.b((Function6) obj7, (RowScope) obj, (LocalDate) obj2, (Boolean) obj3, (Boolean) obj4, (Composer) obj5, (Integer) obj6);
            case 1:
                return DefaultPaymentMethodVerticalLayoutInteractor.f((DefaultPaymentMethodVerticalLayoutInteractor) obj7, (List) obj, (Boolean) obj2, (PaymentSelection) obj3, (DisplayableSavedPaymentMethod) obj4, (PaymentMethodVerticalLayoutInteractor.SavedPaymentMethodAction) obj5, (String) obj6);
            case 2:
                return PrimaryButtonUiStateMapper.b((PrimaryButtonUiStateMapper) obj7, (PaymentSheetScreen) obj, (Boolean) obj2, (PaymentMethodMetadata) obj3, (PaymentSelection) obj4, (PrimaryButton.UIState) obj5, (Boolean) obj6);
            default:
                // Any selector other than 0, 1 or 2 lands here, so the target must then be a
                // SelectionManager or the cast throws.
                return SelectionManager.j((SelectionManager) obj7, (Boolean) obj, (LayoutCoordinates) obj2, (Offset) obj3, (Offset) obj4, (Boolean) obj5, (SelectionAdjustment) obj6);
        }
    }
}
