/*
 * One Function1 class serving thirty single-argument callbacks, picked by a selector fixed at
 * construction. They cover HTTP client and redirect setup, a Room raw query step, a table check,
 * an SSE plugin step and several payment sheet callbacks. The rest are saved-state configuration
 * and functions from two classes both named SaversKt. Most branches cast the argument to the type
 * their target needs, so the selector and argument type must match or invoke throws
 * ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.saveable.SaverKt;
import androidx.room.RoomRawQuery;
import androidx.savedstate.serialization.SavedStateConfigurationKt;
import androidx.savedstate.serialization.SavedStateConfiguration_androidKt;
import androidx.sqlite.SQLiteStatement;

import com.bellenor.compose.SaversKt;
import com.bellenor.controller.api.RetrofitApi;
import com.bellenor.model.db.SQLiteUtils;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.paymentsheet.PaymentOptionsItem;
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt;
import com.stripe.android.ui.core.elements.SaveForFutureUseController;
import com.stripe.android.uicore.elements.SameAsShippingController;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.HttpRedirectConfig;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.client.plugins.sse.SSEKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LibraryFunctionDispatcher implements Function1 {
    /**
     * Ranges: 0 and 1 configure the HTTP client, 2 to 4 are database and SSE steps, and 5 to 12
     * are payment UI callbacks. 13 and 14 build saved-state configuration, and 15 onward are saver
     * functions. Any value above 28 or below 0 reaches the default.
     */
    public final int selector;

    public LibraryFunctionDispatcher(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return RetrofitApi.installRedirect((HttpClientConfig) obj);
            case 1:
                return RetrofitApi.disableRedirectMethodCheck((HttpRedirectConfig) obj);
            case 2:
                return RoomRawQuery.a((SQLiteStatement) obj);
            case 3:
                return SQLiteUtils.isUserTable((String) obj);
            case 4:
                return SSEKt.a((ClientPluginBuilder) obj);
            case 5:
                return SameAsShippingController.a((Boolean) obj);
            case 6:
                return SameAsShippingController.b((String) obj);
            case 7:
                return SaveForFutureUseController.a((Boolean) obj);
            case 8:
                return SavedPaymentMethodMutator.h((PaymentMethodMetadata) obj);
            case 9:
                return SavedPaymentMethodMutator.a((PaymentMethodMetadata) obj);
            case 10:
                return SavedPaymentMethodMutator.b((PaymentMethod) obj);
            case 11:
                return SavedPaymentMethodTabLayoutUIKt.d((PaymentOptionsItem) obj);
            case 12:
                return SavedPaymentMethodTabLayoutUIKt.e((Integer) obj);
            case 13:
                return SavedStateConfigurationKt.a((List) obj);
            case 14:
                return SavedStateConfiguration_androidKt.a((List) obj);
            case 15:
                // Cases 15, 17 to 26 and 28 onward pass obj on without a cast, so the type check,
                // if any, happens in the target.
                return SaverKt.b(obj);
            // Unqualified SaversKt is the com.bellenor.compose class. The androidx.compose.ui.text
            // class with the same simple name must stay fully qualified, or the two names collide.
            case 16:
                // Cases 16 and 27 are the only ones that cast to String and use the app's own
                // SaversKt, decoding into a list and a set respectively.
                return SaversKt.decodeStringList((String) obj);
            case 17:
                return androidx.compose.ui.text.SaversKt.x(obj);
            case 18:
                return androidx.compose.ui.text.SaversKt.k(obj);
            case 19:
                return androidx.compose.ui.text.SaversKt.G(obj);
            case 20:
                return androidx.compose.ui.text.SaversKt.j0(obj);
            case 21:
                return androidx.compose.ui.text.SaversKt.D(obj);
            case 22:
                return androidx.compose.ui.text.SaversKt.B(obj);
            case 23:
                return androidx.compose.ui.text.SaversKt.c0(obj);
            case 24:
                return androidx.compose.ui.text.SaversKt.w(obj);
            case 25:
                return androidx.compose.ui.text.SaversKt.L(obj);
            case 26:
                return androidx.compose.ui.text.SaversKt.h(obj);
            case 27:
                return SaversKt.decodeStringSet((String) obj);
            case 28:
                return androidx.compose.ui.text.SaversKt.b0(obj);
            default:
                return androidx.compose.ui.text.SaversKt.I(obj);
        }
    }
}
