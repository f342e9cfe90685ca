/*
 * Packs thirty unrelated two-argument lambdas into one class. The instance holds only type, and
 * invoke casts both Object arguments to what the chosen target expects before forwarding them. The
 * branches fall into groups: view-model reducers taking a state and an Async result, saver
 * functions taking a SaverScope and a state object, URLBuilder pairs, string and boolean
 * combiners, and a final Composer plus Integer recomposition call. No state is kept between calls.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material.AnchoredDraggableState;
import androidx.compose.material.BackdropScaffoldState;
import androidx.compose.material.BottomDrawerState;
import androidx.compose.material.BottomSheetState;
import androidx.compose.material3.BottomAppBarState;
import androidx.compose.material3.carousel.CarouselPagerState;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;

import com.bellenor.compose.screens.ActivitiesScreenKt;
import com.bellenor.compose.screens.BindPhoneNumberScreenKt;
import com.bellenor.compose.screens.CalendarSettingsScreenKt;
import com.bellenor.sdk.domain.model.calendar.CalendarSettings;
import com.bellenor.sdk.domain.model.group.GroupSummary;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerState;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerViewModel;
import com.stripe.android.financialconnections.features.accountupdate.AccountUpdateRequiredState;
import com.stripe.android.financialconnections.features.accountupdate.AccountUpdateRequiredViewModel;
import com.stripe.android.financialconnections.features.attachpayment.AttachPaymentState;
import com.stripe.android.financialconnections.features.attachpayment.AttachPaymentViewModel;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.link.utils.AnimationsKt;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;
import com.stripe.android.ui.core.elements.CardBillingAddressElement$cardBillingAddressElementSectionErrorController$1;
import com.stripe.android.uicore.elements.AddressElement;
import com.stripe.android.uicore.elements.AddressTextFieldController;
import com.stripe.android.uicore.elements.AutocompleteAddressController;
import com.stripe.android.uicore.elements.CheckboxFieldUIKt;

import io.ktor.client.plugins.websocket.BuildersKt;
import io.ktor.http.HttpMethod;
import io.ktor.http.URLBuilder;
import io.ktor.http.cio.internals.AsciiCharTree;
import io.ktor.http.cio.internals.CharsKt;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function2;

/* Two-argument lambda whose body is chosen by {@code type}. */
public final class Function2Dispatcher implements Function2 {
    /**
     * This is the only field, so two instances with equal type behave identically.
     */
    public final int type;

    public Function2Dispatcher(int i) {
        this.type = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // Each branch casts its own arguments, so an argument of the wrong class throws
        // ClassCastException at the cast, before the target runs.
        switch (this.type) {
            case 0:
                // Cases 0 to 3 and case 14 share one shape: the current screen state plus an Async
                // value, forwarded unchanged to a static function on the matching view model.
                AccountPickerState setState = (AccountPickerState) first;
                Async async = (Async) second;
                return AccountPickerViewModel.d(setState, async);
            case 1:
                AccountPickerState setState2 = (AccountPickerState) first;
                Async async2 = (Async) second;
                return AccountPickerViewModel.f(setState2, async2);
            case 2:
                AccountPickerState setState3 = (AccountPickerState) first;
                Async async3 = (Async) second;
                return AccountPickerViewModel.h(setState3, async3);
            case 3:
                AccountUpdateRequiredState setState4 = (AccountUpdateRequiredState) first;
                Async async4 = (Async) second;
                return AccountUpdateRequiredViewModel.a(setState4, async4);
            case 4:
                Integer num = (Integer) first;
                Object index = second;
                // The second argument is passed uncast, so any Object is accepted here and type
                // checking is left to indexedItemLambda.
                return ActivitiesScreenKt.indexedItemLambda(num, index);
            case 5:
                // The argument order is swapped on the way out: the Boolean comes first in invoke
                // but second in AddressTextFieldController.b. Auto-unboxing means a null Boolean
                // throws NullPointerException here.
                boolean booleanValue = (Boolean) first;
                return AddressTextFieldController.b((String) second, booleanValue);
            // Cases 6 to 10, 16, 19 to 21, 26 and 27 all take a SaverScope and a state object, the
            // receiver-plus-value shape of a Compose Saver save function.
            case 6:
                // Static companion members are reached through a typed null receiver.
                return ((AnchoredDraggableState.Companion) null).a((SaverScope) first, (AnchoredDraggableState) second);
            // Cases 6, 7 and 8 look alike, but each names a different AnchoredDraggableState
            // class: material, material3 internal and foundation gestures. The cast must match the
            // class of the state being saved. Cases 8, 9 and 10 share the foundation class but
            // call a, b and d.
            case 7:
                return ((androidx.compose.material3.internal.AnchoredDraggableState.Companion) null)
                        .a((SaverScope) first, (androidx.compose.material3.internal.AnchoredDraggableState) second);
            case 8:
                return ((androidx.compose.foundation.gestures.AnchoredDraggableState.Companion) null)
                        .a((SaverScope) first, (androidx.compose.foundation.gestures.AnchoredDraggableState) second);
            case 9:
                return ((androidx.compose.foundation.gestures.AnchoredDraggableState.Companion) null)
                        .b((SaverScope) first, (androidx.compose.foundation.gestures.AnchoredDraggableState) second);
            case 10:
                return ((androidx.compose.foundation.gestures.AnchoredDraggableState.Companion) null)
                        .d((SaverScope) first, (androidx.compose.foundation.gestures.AnchoredDraggableState) second);
            case 11:
                IntSize intSize = (IntSize) first;
                IntSize intSize2 = (IntSize) second;
                return AnimationsKt.a(intSize, intSize2);
            case 12:
                Integer num2 = (Integer) first;
                Object layoutDirection = second;
                // Both values are forwarded in order. Only the second needs a cast, because
                // Arrangement.a accepts the Integer as it arrives.
                return Arrangement.a(num2, (LayoutDirection) layoutDirection);
            case 13:
                return ((AsciiCharTree.Companion) null).b((CharSequence) first, (Integer) second);
            case 14:
                AttachPaymentState setState5 = (AttachPaymentState) first;
                Async async5 = (Async) second;
                return AttachPaymentViewModel.a(setState5, async5);
            case 15:
                // The Boolean stays boxed, so a null value reaches AutocompleteAddressController.e
                // instead of failing here, unlike case 5.
                AddressElement addressElement = (AddressElement) first;
                Boolean manualEntry = (Boolean) second;
                return AutocompleteAddressController.e(addressElement, manualEntry);
            case 16:
                return ((BackdropScaffoldState.Companion) null).a((SaverScope) first, (BackdropScaffoldState) second);
            case 17:
                // Both Booleans stay boxed, and no unboxing happens in this class for this branch.
                Boolean bool = (Boolean) first;
                Boolean bool2 = (Boolean) second;
                return BaseSheetViewModel.d(bool, bool2);
            case 18:
                String name = (String) first;
                String country = (String) second;
                return BindPhoneNumberScreenKt.stringPairLambda(name, country);
            case 19:
                // This saver is reached through BottomAppBarState.Companion directly, rather than
                // through the null-cast receiver used by cases 16, 20 and 21.
                return BottomAppBarState.Companion.a((SaverScope) first, (BottomAppBarState) second);
            case 20:
                return ((BottomDrawerState.Companion) null).a((SaverScope) first, (BottomDrawerState) second);
            case 21:
                return ((BottomSheetState.Companion) null).a((SaverScope) first, (BottomSheetState) second);
            case 22:
                // Cases 22 and 23 both take two URLBuilder values, and BuildersKt.o and p receive
                // them in invoke order. The local names header and body do not change what is
                // passed.
                URLBuilder header = (URLBuilder) first;
                URLBuilder body = (URLBuilder) second;
                return BuildersKt.o(header, body);
            case 23:
                URLBuilder builder = (URLBuilder) first;
                URLBuilder otherBuilder = (URLBuilder) second;
                return BuildersKt.p(builder, otherBuilder);
            case 24:
                GroupSummary groupSummary = (GroupSummary) first;
                CalendarSettings oldSettings = (CalendarSettings) second;
                return CalendarSettingsScreenKt.groupSettingsLambda(groupSummary, oldSettings);
            case 25:
                // A List and a Set are forwarded in order. The local named set holds the List, not
                // the Set.
                List set = (List) first;
                Set badWords = (Set) second;
                return CardBillingAddressElement$cardBillingAddressElementSectionErrorController$1.b(set, badWords);
            case 26:
                return CarouselPagerState.g((SaverScope) first, (CarouselPagerState) second);
            case 27:
                return CarouselState.c((SaverScope) first, (CarouselState) second);
            case 28:
                return CharsKt.a((HttpMethod) first, (Integer) second);
            // This catch-all runs for 29 and any other type value. It casts the first argument to
            // Composer and passes the Integer still boxed.
            default:
                return CheckboxFieldUIKt.h((Composer) first, (Integer) second);
        }
    }
}
