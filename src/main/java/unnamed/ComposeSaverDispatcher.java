/*
 * Acts as a single two-argument Kotlin function class for thirty unrelated callbacks, with the
 * selector fixed at construction picking one. The branches fall into groups: saver functions that
 * take a SaverScope with a lazy list, grid, staggered-grid or bottom-sheet state;
 * financial-connections reducers that combine a screen state with an Async value; string and input
 * callbacks; and Koin providers that build networking objects from a Scope and ParametersHolder.
 * Both arguments are cast to the branch's types, so each selector must be paired with matching
 * arguments, or the call throws ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.saveable.SaverScope;

import com.bellenor.compose.screens.ManageMemberFieldsScreenKt;
import com.bellenor.compose.screens.MeScreenKt;
import com.bellenor.compose.screens.onboarding.LoginScreenKt;
import com.bellenor.sdk.di.module.NetworkModuleKt;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.view.popup.ListPopupMenu;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerState;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerViewModel;
import com.stripe.android.financialconnections.features.manualentry.ManualEntryState;
import com.stripe.android.financialconnections.features.manualentry.ManualEntryViewModel;
import com.stripe.android.financialconnections.features.manualentrysuccess.ManualEntrySuccessState;
import com.stripe.android.financialconnections.features.manualentrysuccess.ManualEntrySuccessViewModel;
import com.stripe.android.financialconnections.presentation.Async;

import io.intercom.android.sdk.m5.conversation.states.ContentRow;
import io.intercom.android.sdk.m5.conversation.ui.components.LazyMessageListKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.TextInputSource;

import java.util.List;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ComposeSaverDispatcher
implements Function2 {
    /**
     * Set once in the constructor, so a given instance always dispatches to the same branch on
     * every invoke.
     */
    public final int selector;

    public ComposeSaverDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.selector) {
            // Companion methods are reached through a null companion reference
            case 0: {
                return ((LazyGridState.Companion)null).b((SaverScope)first, (LazyGridState)second);
            }
            case 1: {
                return ((LazyGridState.Companion)null).a((SaverScope)first, (LazyGridState)second);
            }
            case 2: {
                // Unlike selectors 3 and 4, this LazyListState branch calls a static method on the
                // class itself rather than on its companion.
                return LazyListState.b((SaverScope)first, (LazyListState)second);
            }
            case 3: {
                return ((LazyListState.Companion)null).c((SaverScope)first, (LazyListState)second);
            }
            case 4: {
                return ((LazyListState.Companion)null).a((SaverScope)first, (LazyListState)second);
            }
            case 5: {
                // The only branch whose first argument is an Integer; the second is an Intercom
                // ContentRow.
                return LazyMessageListKt.a((Integer)first, (ContentRow)second);
            }
            case 6: {
                return LazyStaggeredGridState.a((SaverScope)first, (LazyStaggeredGridState)second);
            }
            case 7: {
                // Selectors 7 and 8 take the same argument types, as do 13 and 14, so swapping one
                // for its partner still runs but reaches the other method.
                return LinkAccountPickerViewModel.b((LinkAccountPickerState)first, (Async)second);
            }
            case 8: {
                return LinkAccountPickerViewModel.a((LinkAccountPickerState)first, (Async)second);
            }
            case 9: {
                // Both arguments are passed on uncast, so this branch accepts any pair of objects
                // at this point.
                return ListPopupMenu.handleItemPair(first, second);
            }
            case 10: {
                return LoginScreenKt.ignoreCredentials((String)first, (String)second);
            }
            case 11: {
                // Expects a List first and a StartStopCallback second; reversing them throws
                // ClassCastException.
                return ManageMemberFieldsScreenKt.ignoreReorderResult((List)first, (StartStopCallback)second);
            }
            case 12: {
                return ManualEntrySuccessViewModel.a((ManualEntrySuccessState)first, (Async)second);
            }
            case 13: {
                return ManualEntryViewModel.e((ManualEntryState)first, (Async)second);
            }
            case 14: {
                return ManualEntryViewModel.a((ManualEntryState)first, (Async)second);
            }
            case 15: {
                return MeScreenKt.consumeStrings((String)first, (String)second);
            }
            case 16: {
                // Selectors 16 to 19 all take a String and a TextInputSource, so only the selector
                // tells them apart.
                return MessageComposerKt.h((String)first, (TextInputSource)second);
            }
            case 17: {
                return MessageComposerKt.c((String)first, (TextInputSource)second);
            }
            case 18: {
                return MessageComposerKt.p((String)first, (TextInputSource)second);
            }
            case 19: {
                return MessageComposerKt.j((String)first, (TextInputSource)second);
            }
            case 20: {
                return ((ModalBottomSheetState.Companion)null).b((SaverScope)first, (ModalBottomSheetState)second);
            }
            case 21: {
                // Selectors 21 to 28 and the default each take a Koin Scope and ParametersHolder,
                // the shape of a Koin definition, and return the object the container hands out
                // for that definition.
                return NetworkModuleKt.provideHttpClient((Scope)first, (ParametersHolder)second);
            }
            case 22: {
                return NetworkModuleKt.provideApiClient((Scope)first, (ParametersHolder)second);
            }
            case 23: {
                return NetworkModuleKt.provideSerializer((Scope)first, (ParametersHolder)second);
            }
            case 24: {
                return NetworkModuleKt.provideRequestInterceptor((Scope)first, (ParametersHolder)second);
            }
            case 25: {
                return NetworkModuleKt.provideResponseInterceptor((Scope)first, (ParametersHolder)second);
            }
            case 26: {
                return NetworkModuleKt.provideApiService((Scope)first, (ParametersHolder)second);
            }
            case 27: {
                return NetworkModuleKt.provideCache((Scope)first, (ParametersHolder)second);
            }
            case 28: {
                return NetworkModuleKt.provideHeaderInterceptor((Scope)first, (ParametersHolder)second);
            }
            // The default covers 29 and above and every negative selector, so an out-of-range
            // value yields the network-monitor provider instead of an error.
            default: {
                return NetworkModuleKt.provideNetworkMonitor((Scope)first, (ParametersHolder)second);
            }
        }
    }
}
