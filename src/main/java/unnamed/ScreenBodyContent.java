/*
 * Function4 that supplies the body of a screen to a slot taking a BoxScope, a StartStopCallback, a
 * Composer and an int. It holds a flag and two values whose types depend on kind. Kind 0 is a
 * receipt with a currency view model, kind 1 is a list with a MutableState, and any other kind is
 * a list with a Function1. The generic invoke unboxes the int and calls the typed invoke, which
 * picks the screen function.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.bellenor.compose.screens.PaymentReceiptDetailScreenKt;
import com.bellenor.compose.screens.PickContactPersonScreenKt;
import com.bellenor.compose.screens.ViewSubgroupsScreenKt;
import com.bellenor.sdk.domain.model.payment.PaymentReceipt;
import com.bellenor.sdk.ui.viewmodel.currency.CurrencyViewModel;
import com.bellenor.sdk.util.StartStopCallback;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ScreenBodyContent implements Function4 {
    // Selects which screen body is composed.
    public final int kind;
    public final boolean $allowJoining;
    public final Object $content;
    public final Object $onPrimaryActionClicked;

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // All three branches are identical. Unboxing obj4 throws NullPointerException if it is
        // null.
        switch (this.kind) {
            case 0:
                return invoke((BoxScope) obj, (StartStopCallback) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 1:
                return invoke((BoxScope) obj, (StartStopCallback) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            default:
                return invoke((BoxScope) obj, (StartStopCallback) obj2, (Composer) obj3, ((Integer) obj4).intValue());
        }
    }

    public final Object invoke(BoxScope boxScope, StartStopCallback startStopCallback, Composer composer, int i) {
        // The field casts are valid only when kind matches the constructor used. For example, kind
        // 0 built through the second constructor would cast a List to PaymentReceipt and fail
        // here.
        switch (this.kind) {
            case 0:
                return PaymentReceiptDetailScreenKt.screenContent((PaymentReceipt) this.$content, (CurrencyViewModel) this.$onPrimaryActionClicked, this.$allowJoining, boxScope, startStopCallback, composer, i);
            case 1:
                // For kind 1 the flag is passed first, whereas kind 0 passes it third.
                return PickContactPersonScreenKt.contactPersonListContent(this.$allowJoining, (List) this.$content, (MutableState) this.$onPrimaryActionClicked, boxScope, startStopCallback, composer, i);
            default:
                // Only in this branch is $onPrimaryActionClicked treated as a Function1.
                return ViewSubgroupsScreenKt.subgroupsBody(this.$allowJoining, (List) this.$content, (Function1) this.$onPrimaryActionClicked, boxScope, startStopCallback, composer, i);
        }
    }

    /**
     * Always kind 0, so the receipt and view model casts in invoke hold.
     */
    public ScreenBodyContent(PaymentReceipt paymentReceipt, CurrencyViewModel currencyViewModel, boolean z) {
        this.kind = 0;
        this.$content = paymentReceipt;
        this.$onPrimaryActionClicked = currencyViewModel;
        this.$allowJoining = z;
    }

    /**
     * For kind 1, obj must be a MutableState; for any other kind it must be a Function1. Passing 0
     * here would break the receipt cast.
     */
    public ScreenBodyContent(boolean z, List list, Object obj, int i) {
        this.kind = i;
        this.$allowJoining = z;
        this.$content = list;
        this.$onPrimaryActionClicked = obj;
    }
}
