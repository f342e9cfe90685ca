/*
 * Gives thirty no-argument suppliers a single Function0 type. The selector set at construction
 * picks which static supplier invoke calls. The suppliers cover default states, callbacks, text
 * and selections for several screens, data-store defaults and a range of library helpers. No value
 * is captured besides the selector, so each invoke returns whatever the chosen supplier returns.
 */
package unnamed;

import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;

import com.bellenor.compose.screens.DeleteAccountConfirmScreenKt;
import com.bellenor.compose.screens.DeleteAccountScreenKt;
import com.bellenor.compose.screens.DeleteGroupConfirmationScreenKt;
import com.bellenor.compose.widgets.DiscoverBannerKt;
import com.bellenor.sdk.data.datastore.DebugRecordsStore;
import com.bellenor.sdk.data.datastore.DiscoverDataStore;
import com.bellenor.vm.DeleteAccountViewModel;
import com.stripe.android.customersheet.DefaultCustomerSheetLoader;
import com.stripe.android.financialconnections.model.DataAccessNoticeBody;
import com.stripe.android.financialconnections.navigation.Destination;
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper;
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedWalletsHelper;
import com.stripe.android.paymentsheet.DefaultFormHelper;
import com.stripe.android.ui.core.elements.DefaultCardNumberController;
import com.stripe.android.ui.core.elements.DisplayField;

import io.ktor.client.plugins.DefaultRequest;
import io.ktor.client.plugins.DoubleReceivePluginKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.debug.internal.DebugProbesImpl;

public final class StaticFactoryInvoker implements Function0 {
    /**
     * The only state: values 0 to 28 name a branch, and any other value reaches
     * DoubleReceivePluginKt.a.
     */
    public final int selector;

    /**
     * No range check is made here; an out-of-range selector simply reaches the fallback in invoke.
     */
    public StaticFactoryInvoker(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return DataAccessNoticeBody.c();
            case 1:
                return DateInputKt.a();
            case 2:
                return DatePickerKt.F();
            case 3:
                return DebugProbesImpl.a();
            case 4:
                // Cases 4 and 27 return what createDefault gives on two data-store classes.
                return DebugRecordsStore.createDefault();
            case 5:
                // Cases 5 and 6 call two different suppliers on DefaultCardNumberController, so
                // the selector, not the class, decides the result.
                return DefaultCardNumberController.f();
            case 6:
                return DefaultCardNumberController.g();
            case 7:
                return DefaultCustomerSheetLoader.a();
            case 8:
                return DefaultEmbeddedContentHelper.f();
            case 9:
                return DefaultEmbeddedWalletsHelper.c();
            case 10:
                return DefaultEmbeddedWalletsHelper.d();
            case 11:
                return DefaultEmbeddedWalletsHelper.b();
            case 12:
                return ((DefaultFormHelper.Companion) null).b();
            case 13:
                return DefaultRequest.DefaultRequestBuilder.a();
            case 14:
                return DefaultSingleRowTopAppBarOverride.c();
            case 15:
                // Cases 15 to 22 supply defaults for the account and group deletion screens:
                // states, a selection, callbacks, text and a view model's initial state.
                return DeleteAccountConfirmScreenKt.defaultState();
            case 16:
                return DeleteAccountScreenKt.defaultState();
            case 17:
                return DeleteAccountScreenKt.defaultSelection();
            case 18:
                return DeleteAccountScreenKt.defaultCallback();
            case 19:
                return DeleteAccountScreenKt.defaultText();
            case 20:
                return DeleteAccountViewModel.initialState();
            case 21:
                return DeleteGroupConfirmationScreenKt.defaultState();
            case 22:
                return DeleteGroupConfirmationScreenKt.defaultCallback();
            case 23:
                return Destination.b();
            case 24:
                // Cases 24 to 26 give the discover banner its default state, callback and
                // visibility.
                return DiscoverBannerKt.defaultState();
            case 25:
                return DiscoverBannerKt.defaultCallback();
            case 26:
                return DiscoverBannerKt.defaultVisibility();
            case 27:
                return DiscoverDataStore.createDefault();
            case 28:
                return DisplayField.a();
        }
        // Reached for selector 29 and for every other value outside 0 to 28.
        return DoubleReceivePluginKt.a();
    }
}
