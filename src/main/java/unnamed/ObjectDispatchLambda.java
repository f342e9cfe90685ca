/*
 * Implements one-argument callbacks for thirty targets spread across app screens, Stripe payment
 * UI, Compose foundation and Material, Room, Ktor, Kotlin collections and coroutines, all sharing
 * one class that stores a target object and an index. invoke casts both the target and the
 * incoming value to the types the chosen static function expects, calls it, and returns its
 * result. The stored target is not always an instance of the class whose method is called: for
 * several indexes it is a plain value such as a Locale or an ApiPostBadgeCounts. Both fields are
 * final, so nothing changes after construction.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.animation.core.AnimationScope;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.foundation.BorderModifierNode;
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material.BackdropScaffoldState;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BottomAppBarScrollBehavior;
import androidx.compose.material3.BottomAppBarState;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.viewinterop.AndroidViewBindingKt;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavGraphBuilder;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bellenor.sdk.data.network.model.badge.ApiPostBadgeCounts;
import com.bellenor.sdk.data.repository.BadgeRepositoryImpl;
import com.bellenor.sdk.domain.model.BadgeCounts;
import com.bellenor.sdk.domain.model.Person;
import com.bellenor.sdk.domain.model.activity.ActivitySummary;
import com.bellenor.sdk.util.eventbus.EventBusEvent;
import com.bellenor.view.activities.ARChildEventPickPeopleActivity;
import com.bellenor.view.activities.AbstractComposeActivity;
import com.bellenor.view.activities.AbstractBellenorActivity;
import com.bellenor.view.fragments.ActivitiesFragment;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerState;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerViewModel;
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity;
import com.stripe.android.paymentsheet.addresselement.AutocompleteViewModel;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationActivity;
import com.stripe.android.paymentsheet.ui.BaseSheetActivity;
import com.stripe.android.ui.core.elements.BlikElement;
import com.stripe.android.ui.core.elements.BsbElement;
import com.stripe.android.uicore.elements.AddressElement;
import com.stripe.android.uicore.elements.AutocompleteAddressController;
import com.stripe.android.uicore.elements.AutocompleteAddressInteractor;
import com.stripe.android.uicore.forms.FormFieldEntry;
import com.stripe.android.view.BecsDebitBanks;
import com.stripe.android.view.BecsDebitWidget;

import io.ktor.client.plugins.auth.providers.BasicAuthConfig;
import io.ktor.client.request.HttpRequestBuilder;

import java.util.Locale;
import java.util.Map;

import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.BroadcastKt;
import kotlinx.coroutines.channels.ReceiveChannel;

public final class ObjectDispatchLambda implements Function1 {
    public final int index;
    /**
     * Typed only as Object, so nothing checks it when the lambda is built; its runtime class must
     * match the cast for the stored index, a mismatch throws ClassCastException on the first
     * invoke, and null passes every cast.
     */
    public final Object target;

    public ObjectDispatchLambda(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        // Each case casts the value argument too, so the type a caller must pass also depends on
        // index: for example a Person for 0, a String for 7, 15 and the default, and an
        // OnBackPressedCallback for 2, 17 and 19.
        switch (this.index) {
            case 0:
                return ARChildEventPickPeopleActivity.getPersonIdForUpdate$lambda$10((ARChildEventPickPeopleActivity) this.target, (Person) value);
            case 1:
                return AbstractCollection.a((AbstractCollection) this.target, value);
            case 2:
                return AbstractComposeActivity.setupBackPress$lambda$7((AbstractComposeActivity) this.target, (OnBackPressedCallback) value);
            case 3:
                return AbstractMap.a((AbstractMap) this.target, (Map.Entry) value);
            case 4:
                // Here the target is an EventBusEvent and the value is cast to Void, which
                // ordinary code cannot instantiate, so in practice only null gets past this cast.
                return AbstractBellenorActivity.handleReviewSuccess$lambda$4((EventBusEvent) this.target, (Void) value);
            case 5:
                return AccountPickerViewModel.b((AccountPickerViewModel) this.target, (AccountPickerState) value);
            case 6:
                return ActivitiesFragment.onActivitySelected$lambda$6((ActivitiesFragment) this.target, (ActivitySummary) value);
            case 7:
                return AddressElement.b((AddressElement) this.target, (String) value);
            case 8:
                return AddressElementActivity.w((AddressElementActivity) this.target, (NavGraphBuilder) value);
            case 9:
                return AndroidCursorHandle_androidKt.d((OffsetProvider) this.target, (SemanticsPropertyReceiver) value);
            case 10:
                return AndroidViewBindingKt.i((FragmentManager) this.target, (FragmentContainerView) value);
            case 11:
                // The value arrives boxed as a Float, as it also does for case 16; null passes the
                // cast, and any other boxed number, such as a Double, throws ClassCastException.
                return AppBarKt.r((BottomAppBarScrollBehavior) this.target, (Float) value);
            case 12:
                return AppBarKt.o((BottomAppBarState) this.target, (AnimationScope) value);
            case 13:
                // Target is a Locale here and value a SupportSQLiteDatabase; the static method is
                // reached through the AutoClosingSupportSQLiteDatabase class nested in
                // AutoClosingRoomOpenHelper.
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.d((Locale) this.target, (SupportSQLiteDatabase) value);
            case 14:
                return AutocompleteAddressController.g((AutocompleteAddressController) this.target, (AutocompleteAddressInteractor.Event) value);
            case 15:
                return AutocompleteViewModel.a((AutocompleteViewModel) this.target, (String) value);
            case 16:
                return BackdropScaffoldState.b((BackdropScaffoldState) this.target, (Float) value);
            case 17:
                return BacsMandateConfirmationActivity.x((BacsMandateConfirmationActivity) this.target, (OnBackPressedCallback) value);
            case 18:
                // Target is the ApiPostBadgeCounts captured when the lambda was built and value is
                // the BadgeCounts supplied at call time; both go to mergePostBadgeCounts$lambda$2
                // in that order.
                return BadgeRepositoryImpl.mergePostBadgeCounts$lambda$2((ApiPostBadgeCounts) this.target, (BadgeCounts) value);
            case 19:
                return BaseSheetActivity.r((BaseSheetActivity) this.target, (OnBackPressedCallback) value);
            case 20:
                return BasicAuthConfig.a((BasicAuthConfig) this.target, (HttpRequestBuilder) value);
            case 21:
                return BasicTextContextMenuProviderKt.c((BasicTextContextMenuProvider) this.target, (DisposableEffectScope) value);
            case 22:
                // Cases 21 to 24 all take a DisposableEffectScope as value and differ only in the
                // target's type and the file the function lives in.
                return BasicTextFieldKt.f((TextFieldSelectionState) this.target, (DisposableEffectScope) value);
            case 23:
                return BasicTooltipKt.g((TooltipState) this.target, (DisposableEffectScope) value);
            case 24:
                // Written fully qualified because the simple name BasicTooltipKt already refers to
                // the material3.internal class imported above for case 23, and Java allows only
                // one single-type import per simple name.
                return androidx.compose.foundation.BasicTooltipKt.a((BasicTooltipState) this.target, (DisposableEffectScope) value);
            case 25:
                return BecsDebitWidget.b((BecsDebitWidget) this.target, (BecsDebitBanks.Bank) value);
            case 26:
                return BlikElement.b((BlikElement) this.target, (FormFieldEntry) value);
            case 27:
                return BorderModifierNode.b((BorderModifierNode) this.target, (CacheDrawScope) value);
            case 28:
                // Target is a ReceiveChannel and value a Throwable for this entry.
                return BroadcastKt.a((ReceiveChannel) this.target, (Throwable) value);
            // Reached by 29 and every index outside 0 to 28, so a target and value meant for
            // another index end up cast to BsbElement and String here and throw unless they happen
            // to fit those types.
            default:
                return BsbElement.b((BsbElement) this.target, (String) value);
        }
    }
}
