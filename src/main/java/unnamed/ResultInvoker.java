/*
 * Adapts thirty two-argument static calls to a one-argument Function1 by capturing the second
 * argument, a Function1, at construction. On each invoke the opcode picks the target, and the
 * incoming argument is cast to that target's expected type. It is passed along with the captured
 * function, and the target's result is returned. Argument order is not uniform: most targets take
 * the function first, while opcodes 11, 12, 17, 20 to 22, 26 to 28 and the default take the value
 * first.
 */
package unnamed;

import android.view.View;

import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.material.DismissState;
import androidx.compose.material.DismissValue;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;
import androidx.compose.runtime.saveable.MapSaverKt;
import androidx.compose.ui.viewinterop.AndroidViewBindingKt;

import com.google.android.gms.wallet.PaymentCardRecognitionIntentResponse;
import com.bellenor.view.adapters.ChoiceRecyclerAdapter;
import com.stripe.android.customersheet.ui.CustomerSheetScreenKt;
import com.stripe.android.financialconnections.FinancialConnectionsSheetComposeKt;
import com.stripe.android.financialconnections.FinancialConnectionsSheetForTokenResult;
import com.stripe.android.financialconnections.FinancialConnectionsSheetResult;
import com.stripe.android.financialconnections.features.consent.ConsentScreenKt;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;
import com.stripe.android.lpmfoundations.luxe.SupportedPaymentMethod;
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.forms.FormFieldValues;
import com.stripe.android.paymentsheet.model.PaymentSelection;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionScreenKt;
import com.stripe.android.paymentsheet.ui.CardDetailsUIKt;
import com.stripe.android.ui.core.cardscan.DefaultPaymentCardRecognitionClient;
import com.stripe.android.uicore.elements.TextFieldIcon;

import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.MediaInputSheetContentKt;
import io.intercom.android.sdk.survey.ui.questiontype.text.LongTextQuestionKt;
import io.ktor.client.plugins.DefaultRequest;
import io.ktor.client.plugins.DefaultRequestKt;
import io.ktor.client.plugins.sse.BuildersKt;
import io.ktor.client.plugins.sse.SSEConfig;
import io.ktor.client.plugins.websocket.WebSockets;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.CodecsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;
import kotlinx.io.Buffer;

// Shared one-argument lambda capturing a function; the opcode selects the call.
public final class ResultInvoker implements Function1 {
    public final int opcode;
    /**
     * Captured once and passed to every target; it is never invoked directly in this class.
     */
    public final Function1 function;

    public ResultInvoker(Function1 function, int opcode) {
        this.opcode = opcode;
        this.function = function;
    }

    @Override
    public final Object invoke(Object argument) {
        int opcode = this.opcode;
        Function1 function = this.function;
        // A wrong argument type for the chosen opcode fails with ClassCastException in the cast,
        // before the target runs. Opcodes 0, 8 and 9 pass the argument without a cast.
        switch (opcode) {
            case 0:
                return ((AnchoredDraggableState.Companion) null).g(function, argument);
            case 1:
                return AndroidViewBindingKt.a(function, (View) argument);
            case 2:
                return AndroidViewBindingKt.c(function, (View) argument);
            // Opcodes 3 to 5 use two different BuildersKt classes: 3 uses the imported sse one,
            // while 4 and 5 name the websocket one in full.
            case 3:
                return BuildersKt.u(function, (SSEConfig) argument);
            case 4:
                return io.ktor.client.plugins.websocket.BuildersKt.k(function, (WebSockets.Config) argument);
            case 5:
                return io.ktor.client.plugins.websocket.BuildersKt.q(function, (HttpRequestBuilder) argument);
            case 6:
                return CardDetailsUIKt.l(function, (TextFieldIcon.Selector.Item) argument);
            // Opcodes 7 to 9 reach ChoiceRecyclerAdapter. Only 7 casts its argument, to
            // ItemWrapper, so 8 and 9 accept any object.
            case 7:
                return ChoiceRecyclerAdapter.toggleWithPredicate(function, (ChoiceRecyclerAdapter.ItemWrapper) argument);
            case 8:
                return ChoiceRecyclerAdapter.invokeOnItem(function, argument);
            case 9:
                return ChoiceRecyclerAdapter.invokeOnValue(function, argument);
            case 10:
                return CodecsKt.a(function, (Buffer) argument);
            case 11:
                return ConsentScreenKt.k((String) argument, function);
            case 12:
                return ConversationScreenKt.m((String) argument, function);
            // Opcodes 13 to 16 all reach CustomerSheetScreenKt with different argument types, so
            // each opcode must be paired with its own value type.
            case 13:
                return CustomerSheetScreenKt.l(function, (SupportedPaymentMethod) argument);
            case 14:
                return CustomerSheetScreenKt.m(function, (FormFieldValues) argument);
            case 15:
                return CustomerSheetScreenKt.t(function, (PaymentSelection) argument);
            case 16:
                return CustomerSheetScreenKt.o(function, (DisplayableSavedPaymentMethod) argument);
            case 17:
                return CvcRecollectionScreenKt.l((String) argument, function);
            case 18:
                return DefaultPaymentCardRecognitionClient.d(function, (PaymentCardRecognitionIntentResponse) argument);
            case 19:
                return DefaultRequestKt.a(function, (DefaultRequest.DefaultRequestBuilder) argument);
            case 20:
                return ((DismissState.Companion) null).a((DismissValue) argument, function);
            // Opcodes 21 and 22 target two DrawerState classes with the same simple name: 21 uses
            // the imported material3 one, and 22 names the androidx.compose.material one in full.
            case 21:
                return ((DrawerState.Companion) null).a((DrawerValue) argument, function);
            case 22:
                return ((androidx.compose.material.DrawerState.Companion) null)
                        .a((androidx.compose.material.DrawerValue) argument, function);
            case 23:
                return ExceptionsConstructorKt.b(function, (Throwable) argument);
            case 24:
                return FinancialConnectionsSheetComposeKt.b(function, (FinancialConnectionsSheetForTokenResult) argument);
            case 25:
                return FinancialConnectionsSheetComposeKt.a(function, (FinancialConnectionsSheetResult) argument);
            case 26:
                return InstitutionPickerScreenKt.t((String) argument, function);
            case 27:
                return LongTextQuestionKt.e((String) argument, function);
            case 28:
                // Opcode 28 and the default both take a raw List. Opcodes outside 0 to 28 reach
                // MediaInputSheetContentKt.d instead of failing.
                return MapSaverKt.a((List) argument, function);
            default:
                return MediaInputSheetContentKt.d((List) argument, function);
        }
    }
}
