/*
 * Adapts thirty unrelated one-argument functions to a single Function1 type, with an int selector
 * fixed at construction deciding which one runs. Nothing else is captured, so each branch depends
 * only on the input. The input is cast to the chosen function's parameter type before the call,
 * and the function's result is returned as is. Selectors 0 to 28 name their branch, and every
 * other value runs DefaultEmbeddedSelectionChooser.a.
 */
package unnamed;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.bellenor.model.db.DatabaseValidator;
import com.bellenor.model.track.DataInvalidation;
import com.bellenor.sdk.data.repository.DebugRecordsRepositoryImpl;
import com.bellenor.sdk.di.module.DatasourceModuleKt;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.sdk.domain.model.push.PushType;
import com.stripe.android.lpmfoundations.paymentmethod.CustomerMetadata;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentelement.confirmation.ConfirmationHandler;
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper;
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedSelectionChooser;
import com.stripe.android.paymentelement.embedded.content.EmbeddedConfirmationStateHolder;
import com.stripe.android.paymentsheet.DefaultCustomerStateHolder;
import com.stripe.android.paymentsheet.model.PaymentSelection;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionViewState;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.DefaultCvcRecollectionInteractor;
import com.stripe.android.paymentsheet.state.CustomerState;
import com.stripe.android.paymentsheet.verticalmode.CurrencyOption;
import com.stripe.android.ui.core.elements.DefaultCardNumberController;
import com.stripe.android.uicore.elements.TextFieldState;

import io.ktor.network.sockets.DatagramSendChannelKt;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.debug.internal.DebugProbesImpl;

public final class EventMapperFunction1 implements Function1 {
    /**
     * This is the only state, so two instances with the same selector behave identically.
     */
    public final int selector;

    public EventMapperFunction1(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object input) {
        int selector = this.selector;
        switch (selector) {
            // Cases 0 to 6 all take an Event and call DataInvalidation route methods, differing
            // only in which method receives it.
            case 0:
                return DataInvalidation.paymentAccountCreatedRoute((Event) input);
            case 1:
                return DataInvalidation.groupFolderRoute((Event) input);
            case 2:
                return DataInvalidation.groupCreatedRoute((Event) input);
            case 3:
                return DataInvalidation.groupChangedRoute((Event) input);
            case 4:
                return DataInvalidation.groupDeletedRoute((Event) input);
            case 5:
                return DataInvalidation.groupSignupRequestsRoute((Event) input);
            case 6:
                return DataInvalidation.payoutAccountsRoute((Event) input);
            // Cases 7, 8 and 19 cast the input to String. A null input passes the cast and reaches
            // the target as null.
            case 7:
                return DatabaseValidator.logTableDiff((String) input);
            case 8:
                return DatabaseValidator.logViewDiff((String) input);
            // Cases 9 and 10 take a Throwable and call DatagramSendChannelKt.b and then .a, the
            // reverse of their letter order.
            case 9:
                return DatagramSendChannelKt.b((Throwable) input);
            case 10:
                return DatagramSendChannelKt.a((Throwable) input);
            // Case 11 expects a Koin Module, which is named with its full package because no
            // import covers it.
            case 11:
                return DatasourceModuleKt.registerDatasourceDefinitions((org.koin.core.module.Module) input);
            // Cases 12 and 13 take an Integer, while 14 to 16 take a SemanticsPropertyReceiver.
            // For example, sending an Integer with selector 14 throws ClassCastException.
            case 12:
                return DatePickerKt.a((Integer) input);
            case 13:
                return DatePickerKt.k((Integer) input);
            case 14:
                return DatePickerKt.y((SemanticsPropertyReceiver) input);
            case 15:
                return DatePickerKt.d((SemanticsPropertyReceiver) input);
            case 16:
                return DateRangePickerKt.g((SemanticsPropertyReceiver) input);
            case 17:
                return DebugProbesImpl.b((DebugProbesImpl.CoroutineOwner) input);
            case 18:
                return DebugRecordsRepositoryImpl.protocolLabel((PushType) input);
            case 19:
                return DefaultCardNumberController.b((String) input);
            case 20:
                return DefaultCardNumberController.l((TextFieldState) input);
            case 21:
                return DefaultCustomerStateHolder.b((CustomerState) input);
            case 22:
                return DefaultCustomerStateHolder.a((CustomerMetadata) input);
            case 23:
                return ((DefaultCustomerStateHolder.Companion) null).a((PaymentMethodMetadata) input);
            case 24:
                return DefaultCvcRecollectionInteractor.a((CvcRecollectionViewState) input);
            case 25:
                return DefaultEmbeddedContentHelper.m((CurrencyOption) input);
            // Cases 25 to 27 all go to DefaultEmbeddedContentHelper, but with three different
            // input types: CurrencyOption, ConfirmationHandler.State and
            // EmbeddedConfirmationStateHolder.State.
            case 26:
                return DefaultEmbeddedContentHelper.a((ConfirmationHandler.State) input);
            case 27:
                return DefaultEmbeddedContentHelper.b((EmbeddedConfirmationStateHolder.State) input);
            // Case 28 and the default both take a PaymentSelection. Selector 28 calls b, while 29,
            // -1 or any other value outside 0..28 calls a. A selector in that range raises no
            // error here and simply runs a with the same input type.
            case 28:
                return DefaultEmbeddedSelectionChooser.b((PaymentSelection) input);
            default:
                return DefaultEmbeddedSelectionChooser.a((PaymentSelection) input);
        }
    }
}
