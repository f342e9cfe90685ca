/*
 * Single-argument Kotlin function that holds five captured objects and a boolean, and forwards
 * them with the call argument to one of four helpers chosen by kind. The two constructors differ
 * only in the position of the boolean among the parameters and in typing the third value as a
 * Function. Both fill the same fields, so invoke reads them the same way. Each case casts the
 * fields to its own types, so an instance works only with a kind that matches how its fields were
 * filled.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.platform.WindowInfo;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.paging.compose.LazyPagingItems;

import com.bellenor.compose.screens.GroupPushSettingsDetailScreenKt;
import com.bellenor.compose.screens.PaymentHistoryScreenKt;
import com.bellenor.sdk.ui.viewmodel.currency.CurrencyViewModel;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.sdk.util.time.format.DateTimeFormatter;
import com.bellenor.vm.GroupPushSettingsViewModel;
import com.stripe.android.link.injection.NativeLinkComponent;
import com.stripe.android.link.model.LinkAccount;
import com.stripe.android.link.ui.verification.VerificationViewModel;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenLambda2 implements Function1 {
    /**
     * A kind of 0 calls CoreTextFieldKt.a, 1 calls
     * GroupPushSettingsDetailScreenKt.onCustomiseSelectionChanged, 2 calls
     * PaymentHistoryScreenKt.receiptListContent, and any other value calls the Companion method a.
     */
    public final int kind;
    public final Object first;
    public final boolean firstBool;
    public final Object fourth;
    public final Object fifth;
    public final Object second;
    public final Object third;

    public ScreenLambda2(Object obj, boolean z, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.first = obj;
        this.firstBool = z;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    /**
     * Fills the same fields as the other constructor; only the positions of second and the boolean
     * are swapped in the parameter list.
     */
    public ScreenLambda2(Object obj, Object obj2, boolean z, Function obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.firstBool = z;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.fifth;
        Object obj3 = this.fourth;
        Object obj4 = this.third;
        Object obj5 = this.second;
        Object obj6 = this.first;
        switch (i) {
            case 0:
                return CoreTextFieldKt.a((LegacyTextFieldState) obj6, this.firstBool, (WindowInfo) obj5, (TextFieldSelectionManager) obj4, (TextFieldValue) obj3, (OffsetMapping) obj2, (LayoutCoordinates) obj);
            case 1:
                // The call argument is unboxed from Boolean, so a null argument throws
                // NullPointerException before the screen helper runs.
                return GroupPushSettingsDetailScreenKt.onCustomiseSelectionChanged((MutableState) obj6, this.firstBool, (GroupPushSettingsViewModel) obj5, (String) obj4, (String) obj3, (StartStopCallback) obj2, ((Boolean) obj).booleanValue());
            case 2:
                // The two DateTimeFormatter slots are taken from fourth and then fifth, followed
                // by the LazyListScope that is the call argument.
                return PaymentHistoryScreenKt.receiptListContent((LazyPagingItems) obj6, (CurrencyViewModel) obj5, this.firstBool, (Function1) obj4, (DateTimeFormatter) obj3, (DateTimeFormatter) obj2, (LazyListScope) obj);
            default:
                return ((VerificationViewModel.Companion) null).a((NativeLinkComponent) obj6, (LinkAccount) obj5, this.firstBool, (Function0) obj4, (Function0) obj3, (Function1) obj2, (CreationExtras) obj);
        }
    }
}
