/*
 * Packs the arguments of a call into an object that can be invoked later with a Composer and an
 * int, then forwards them to one of thirty Composer-taking functions chosen by kind. Up to three
 * captured objects live in arg0–arg2 as plain Objects and are cast back in invoke(). changed and
 * changedFlags carry two ints that the target receives unaltered, alongside the caller's int. Four
 * constructors fill these fields. Three fix kind at 14, 15 or 26, and the fourth takes kind as a
 * parameter. Nothing ties kind to the stored types until invoke() casts them.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.material.ListItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import com.bellenor.calendar.CalendarViewModel;
import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.compose.screens.GlobalNotificationSettingScreenKt;
import com.bellenor.compose.screens.GroupPersonalContactInfoSettingsScreenKt;
import com.bellenor.compose.screens.OwnedClubMembershipsScreenKt;
import com.bellenor.compose.screens.OwnedClubsScreenKt;
import com.bellenor.compose.screens.OwnedMembershipsScreenKt;
import com.bellenor.compose.screens.SelectCalendarScreenKt;
import com.bellenor.compose.screens.groups.GroupItemCardKt;
import com.bellenor.compose.screens.membership.GroupsInCommonScreenKt;
import com.bellenor.compose.screens.onboarding.NewGroupsDisabledScreenKt;
import com.bellenor.sdk.ui.model.UiGroupScopedItem;
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.vm.CreateGroupViewModel;
import com.bellenor.vm.GroupsInCommonViewModel;
import com.bellenor.vm.OwnedClubViewModel;
import com.bellenor.vm.OwnedMembershipsViewModel;
import com.bellenor.vm.PushSettingsViewModel;
import com.stripe.android.financialconnections.features.generic.GenericScreenKt;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;
import com.stripe.android.link.ui.LinkAppBarKt;
import com.stripe.android.link.ui.LinkAppBarState;
import com.stripe.android.link.ui.wallet.PaymentDetailsKt;
import com.stripe.android.model.ConsumerPaymentDetails;
import com.stripe.android.paymentelement.embedded.form.FormActivityStateHelper;
import com.stripe.android.paymentelement.embedded.form.FormActivityUIKt;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingUiState;
import com.stripe.android.paymentsheet.ui.PaymentMethodIconKt;

import io.intercom.android.sdk.m5.components.HomeCardScaffoldKt;
import io.intercom.android.sdk.m5.conversation.ui.components.InlineSourcesSheetContentKt;
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterScreenKt;
import io.intercom.android.sdk.m5.home.states.HomeUiState;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;
import io.intercom.android.sdk.m5.notification.InAppNotificationCardKt;
import io.intercom.android.sdk.ui.component.IntercomCardKt;
import io.intercom.android.sdk.ui.component.IntercomCardStyle;
import io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile;
import io.intercom.android.sdk.ui.preview.ui.PreviewUriKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Implements the generic Function2 rather than a typed interface, so both invoke() arguments
 * arrive as Object and are cast in each case.
 */
public final class ScreenContentLambda implements Function2 {
    // Selects which target invoke() dispatches to
    public final int kind;
    /**
     * Passed unchanged to every target. Case 26 passes it first, case 15 second (as index) and
     * case 14 third; every other case passes it right after the three captured objects.
     */
    public final int changed;
    /**
     * Captured objects, stored untyped. The class each must hold depends on kind; for example,
     * kind 26 needs a ColorFilter, an Alignment and a Modifier.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    /**
     * Every target receives this as its fifth argument, just before the Composer; the caller's int
     * always comes seventh and last.
     */
    public final int changedFlags;

    /**
     * Fixes kind at 26, so invoke() on an object built here always reaches PaymentMethodIconKt.d.
     * That call takes changed first, then the filter, the alignment and the modifier.
     */
    public ScreenContentLambda(int changed, ColorFilter arg0, androidx.compose.ui.Alignment arg1, Modifier arg2, int changedFlags) {
        kind = 26;
        this.changed = changed;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value1, Object value2) {
        int kind = this.kind;
        Object arg1 = this.arg1;
        Object arg2 = this.arg2;
        Object arg0 = this.arg0;
        // Kinds 0–28 each have their own case; any other int, negative or above 28, falls to the
        // default branch.
        switch (kind) {
            case 0:
                FormActivityStateHelper.State state = (FormActivityStateHelper.State) arg0;
                Function0 function = (Function0) arg1;
                Function0 function1 = (Function0) arg2;
                Composer composer = (Composer) value1;
                // Unboxed by the cast itself rather than by intValue(); the effect is the same as
                // in the other cases.
                int changedValue = (Integer) value2;
                return FormActivityUIKt.f(state, function, function1, this.changed, changedFlags, composer, changedValue);
            // Cases 1 and 2 both call GenericScreenKt but keep the Modifier and the Function1 in
            // opposite slots: case 1 holds the Function1 in arg1, case 2 holds it in arg2.
            case 1:
                FinancialConnectionsGenericInfoScreen.Header header = (FinancialConnectionsGenericInfoScreen.Header) arg0;
                Function1 function2 = (Function1) arg1;
                Modifier modifier = (Modifier) arg2;
                Composer composer3 = (Composer) value1;
                int changedValue3 = ((Integer) value2).intValue();
                return GenericScreenKt.k(header, function2, modifier, this.changed, changedFlags, composer3, changedValue3);
            case 2:
                FinancialConnectionsGenericInfoScreen.Body body = (FinancialConnectionsGenericInfoScreen.Body) arg0;
                Modifier modifier2 = (Modifier) arg1;
                Function1 function3 = (Function1) arg2;
                Composer composer4 = (Composer) value1;
                int changedValue4 = ((Integer) value2).intValue();
                return GenericScreenKt.b(body, modifier2, function3, this.changed, changedFlags, composer4, changedValue4);
            // Here arg2 is passed before arg1. This matches the constructor that takes (arg0,
            // arg2, function), which stores its Function0 in arg1. The same swap appears in cases
            // 5, 6, 7, 9, 12, 16, 17, 21, 22, 23 and the default, and each of them reads a
            // Function0 from arg1. Example: new ScreenContentLambda(vm, cb, fn, 3, 0, 3) invoked
            // with (composer, 1) calls restartGlobalNotificationSettingScreen(vm, cb, fn, 3, 0,
            // composer, 1).
            case 3:
                PushSettingsViewModel viewModel = (PushSettingsViewModel) arg0;
                StartStopCallback startStopCallback = (StartStopCallback) arg2;
                Function0 function4 = (Function0) arg1;
                Composer composer5 = (Composer) value1;
                int changedValue5 = ((Integer) value2).intValue();
                return GlobalNotificationSettingScreenKt.restartGlobalNotificationSettingScreen(viewModel, startStopCallback, function4, this.changed, changedFlags, composer5, changedValue5);
            // Unlike case 3, the objects go out in stored order, arg1 before arg2, as in cases
            // 0–2, 8, 10, 11, 13, 18–20 and 24–28.
            case 4:
                UiGroupScopedItem groupScopedItem = (UiGroupScopedItem) arg0;
                Function0 onClick = (Function0) arg1;
                Function0 onLongClick = (Function0) arg2;
                Composer composer6 = (Composer) value1;
                int changedValue6 = ((Integer) value2).intValue();
                return GroupItemCardKt.restartGroupItemCard(groupScopedItem, onClick, onLongClick, this.changed, changedFlags, composer6, changedValue6);
            case 5:
                String groupId = (String) arg0;
                GroupViewModel viewModel2 = (GroupViewModel) arg2;
                Function0 function5 = (Function0) arg1;
                Composer composer7 = (Composer) value1;
                int changedValue7 = ((Integer) value2).intValue();
                return GroupPersonalContactInfoSettingsScreenKt.restartGroupPersonalContactInfoSettingsScreen(groupId, viewModel2, function5, this.changed, changedFlags, composer7, changedValue7);
            case 6:
                BellenorRoute.GroupsInCommon groupsInCommon = (BellenorRoute.GroupsInCommon) arg0;
                GroupsInCommonViewModel viewModel3 = (GroupsInCommonViewModel) arg2;
                Function0 function6 = (Function0) arg1;
                Composer composer8 = (Composer) value1;
                int changedValue8 = ((Integer) value2).intValue();
                return GroupsInCommonScreenKt.restartGroupsInCommonScreen(groupsInCommon, viewModel3, function6, this.changed, changedFlags, composer8, changedValue8);
            case 7:
                HelpCenterViewModel viewModel4 = (HelpCenterViewModel) arg0;
                List list = (List) arg2;
                Function0 function7 = (Function0) arg1;
                Composer composer9 = (Composer) value1;
                int changedValue9 = ((Integer) value2).intValue();
                return HelpCenterScreenKt.a(viewModel4, list, function7, this.changed, changedFlags, composer9, changedValue9);
            // A second Function2 travels in arg2 and is handed on as is.
            case 8:
                Modifier modifier3 = (Modifier) arg0;
                String title = (String) arg1;
                Function2 content = (Function2) arg2;
                Composer composer10 = (Composer) value1;
                int changedValue10 = ((Integer) value2).intValue();
                return HomeCardScaffoldKt.a(modifier3, title, content, this.changed, changedFlags, composer10, changedValue10);
            case 9:
                Modifier modifier4 = (Modifier) arg0;
                HomeUiState.Error.ErrorHeader errorHeader = (HomeUiState.Error.ErrorHeader) arg2;
                Function0 function8 = (Function0) arg1;
                Composer composer11 = (Composer) value1;
                int changedValue11 = ((Integer) value2).intValue();
                return HomeHeaderKt.c(modifier4, errorHeader, function8, this.changed, changedFlags, composer11, changedValue11);
            // All three captured objects must be Strings; a null in any of them passes the cast.
            case 10:
                String imageUrl = (String) arg0;
                String title2 = (String) arg1;
                String message = (String) arg2;
                Composer composer12 = (Composer) value1;
                int changedValue12 = ((Integer) value2).intValue();
                return InAppNotificationCardKt.d(imageUrl, title2, message, this.changed, changedFlags, composer12, changedValue12);
            // Casting to a raw List checks only the container, so wrong element types are not
            // caught here.
            case 11:
                List items = (List) arg0;
                List articleCitations = (List) arg1;
                Modifier modifier5 = (Modifier) arg2;
                Composer composer13 = (Composer) value1;
                int changedValue13 = ((Integer) value2).intValue();
                return InlineSourcesSheetContentKt.a(items, articleCitations, modifier5, this.changed, changedFlags, composer13, changedValue13);
            // arg2 must be a Boolean object and is passed boxed, so a stored null gets through
            // this cast.
            case 12:
                Modifier modifier6 = (Modifier) arg0;
                Boolean bool = (Boolean) arg2;
                Function0 function9 = (Function0) arg1;
                Composer composer14 = (Composer) value1;
                int changedValue14 = ((Integer) value2).intValue();
                return InstitutionPickerScreenKt.h(modifier6, bool, function9, this.changed, changedFlags, composer14, changedValue14);
            // arg2 carries a Function3, forwarded unchanged in stored order.
            case 13:
                Modifier modifier7 = (Modifier) arg0;
                IntercomCardStyle.Style style = (IntercomCardStyle.Style) arg1;
                Function3 blocks = (Function3) arg2;
                Composer composer15 = (Composer) value1;
                int changedValue15 = ((Integer) value2).intValue();
                return IntercomCardKt.b(modifier7, style, blocks, this.changed, changedFlags, composer15, changedValue15);
            // arg1 and arg2 are forwarded as Object without casts, so any key and modifier values
            // are accepted here. changed goes third, between them.
            case 14:
                LazyLayoutItemProvider itemContentFactory = (LazyLayoutItemProvider) arg0;
                Object key2 = this.arg1;
                Object modifier8 = this.arg2;
                Composer composer16 = (Composer) value1;
                int changedValue16 = ((Integer) value2).intValue();
                return LazyLayoutItemContentFactoryKt.a(itemContentFactory, key2, this.changed, modifier8, changedFlags, composer16, changedValue16);
            // changed is passed second as the index, and arg0 goes first without a cast; the
            // kind-15 constructor fills changed from its second parameter.
            case 15:
                int index = this.changed;
                LazyLayoutPinnedItemList pinnedItemList = (LazyLayoutPinnedItemList) arg1;
                Function2 content2 = (Function2) arg2;
                Composer composer17 = (Composer) value1;
                int changedValue17 = ((Integer) value2).intValue();
                return LazyLayoutPinnableItemKt.b(this.arg0, index, pinnedItemList, content2, changedFlags, composer17, changedValue17);
            // Same arg2-before-arg1 order as case 3, with the Function0 read from arg1.
            case 16:
                Lifecycle.Event event = (Lifecycle.Event) arg0;
                LifecycleOwner owner = (LifecycleOwner) arg2;
                Function0 value = (Function0) arg1;
                Composer c = (Composer) value1;
                int i2 = ((Integer) value2).intValue();
                return LifecycleEffectKt.q(event, owner, value, this.changed, changedFlags, c, i2);
            case 17:
                LinkAppBarState state2 = (LinkAppBarState) arg0;
                Modifier modifier9 = (Modifier) arg2;
                Function0 function0 = (Function0) arg1;
                Composer composer18 = (Composer) value1;
                int changedValue18 = ((Integer) value2).intValue();
                return LinkAppBarKt.c(state2, modifier9, function0, this.changed, changedFlags, composer18, changedValue18);
            // A List comes first and a Function2 last, in stored order.
            case 18:
                List actions = (List) arg0;
                Modifier modifier10 = (Modifier) arg1;
                Function2 content3 = (Function2) arg2;
                Composer composer19 = (Composer) value1;
                int changedValue19 = ((Integer) value2).intValue();
                return ListItemKt.a(actions, modifier10, content3, this.changed, changedFlags, composer19, changedValue19);
            // Stored order, with the Modifier from arg2 passed last of the three.
            case 19:
                NavHostController navController = (NavHostController) arg0;
                NavGraph graphOwner = (NavGraph) arg1;
                Modifier modifier11 = (Modifier) arg2;
                Composer composer20 = (Composer) value1;
                int changedValue20 = ((Integer) value2).intValue();
                return NavHostKt.v(navController, graphOwner, modifier11, this.changed, changedFlags, composer20, changedValue20);
            // arg1 and arg2 are both Function0 here, so swapping them at construction would pass
            // the casts and only change which callback lands in which position.
            case 20:
                CreateGroupViewModel viewModel5 = (CreateGroupViewModel) arg0;
                Function0 function10 = (Function0) arg1;
                Function0 function02 = (Function0) arg2;
                Composer composer21 = (Composer) value1;
                int changedValue21 = ((Integer) value2).intValue();
                return NewGroupsDisabledScreenKt.restartNewGroupsDisabledScreen(viewModel5, function10, function02, this.changed, changedFlags, composer21, changedValue21);
            // arg2 holds a String, passed second, ahead of the Function0.
            case 21:
                OwnedClubViewModel viewModel6 = (OwnedClubViewModel) arg0;
                String groupId2 = (String) arg2;
                Function0 function03 = (Function0) arg1;
                Composer composer22 = (Composer) value1;
                int changedValue22 = ((Integer) value2).intValue();
                return OwnedClubMembershipsScreenKt.restartOwnedClubMembershipsScreen(viewModel6, groupId2, function03, this.changed, changedFlags, composer22, changedValue22);
            // Cases 22 and 23 share one shape, a Function1 in arg2 passed before the Function0 in
            // arg1; only the view model's type differs.
            case 22:
                OwnedClubViewModel viewModel7 = (OwnedClubViewModel) arg0;
                Function1 function11 = (Function1) arg2;
                Function0 function04 = (Function0) arg1;
                Composer composer23 = (Composer) value1;
                int changedValue23 = ((Integer) value2).intValue();
                return OwnedClubsScreenKt.restartOwnedClubsScreen(viewModel7, function11, function04, this.changed, changedFlags, composer23, changedValue23);
            case 23:
                OwnedMembershipsViewModel viewModel8 = (OwnedMembershipsViewModel) arg0;
                Function1 function22 = (Function1) arg2;
                Function0 function05 = (Function0) arg1;
                Composer composer24 = (Composer) value1;
                int changedValue24 = ((Integer) value2).intValue();
                return OwnedMembershipsScreenKt.restartOwnedMembershipsScreen(viewModel8, function22, function05, this.changed, changedFlags, composer24, changedValue24);
            // Cases 24 and 25 call different PaymentDetailsKt functions with the same RowScope and
            // Modifier slots. Only arg2's type tells them apart, and a mismatch throws
            // ClassCastException.
            case 24:
                RowScope paymentDetailCard = (RowScope) arg0;
                Modifier outlineModifier = (Modifier) arg1;
                ConsumerPaymentDetails.PaymentDetails paymentDetails = (ConsumerPaymentDetails.PaymentDetails) arg2;
                Composer composer25 = (Composer) value1;
                int changedValue25 = ((Integer) value2).intValue();
                return PaymentDetailsKt.p(paymentDetailCard, outlineModifier, paymentDetails, this.changed, changedFlags, composer25, changedValue25);
            case 25:
                RowScope paymentDetailCard2 = (RowScope) arg0;
                Modifier outlineModifier2 = (Modifier) arg1;
                ConsumerPaymentDetails.BankAccount bankAccount = (ConsumerPaymentDetails.BankAccount) arg2;
                Composer composer26 = (Composer) value1;
                int changedValue26 = ((Integer) value2).intValue();
                return PaymentDetailsKt.n(paymentDetailCard2, outlineModifier2, bankAccount, this.changed, changedFlags, composer26, changedValue26);
            // The only case that passes changed first; every object from the kind-26 constructor
            // lands here.
            case 26:
                ColorFilter colorFilter = (ColorFilter) arg0;
                androidx.compose.ui.Alignment alignment = (androidx.compose.ui.Alignment) arg1;
                Modifier modifier12 = (Modifier) arg2;
                Composer composer27 = (Composer) value1;
                int changedValue27 = ((Integer) value2).intValue();
                return PaymentMethodIconKt.d(this.changed, colorFilter, alignment, modifier12, changedFlags, composer27, changedValue27);
            // Stored order again: unlike case 3, the Function0 in arg1 comes before the Modifier.
            case 27:
                PollingUiState uiState = (PollingUiState) arg0;
                Function0 onReturnToMerchantClick = (Function0) arg1;
                Modifier modifier13 = (Modifier) arg2;
                Composer composer28 = (Composer) value1;
                int changedValue28 = ((Integer) value2).intValue();
                return PollingScreenKt.c(uiState, onReturnToMerchantClick, modifier13, this.changed, changedFlags, composer28, changedValue28);
            case 28:
                Modifier modifier14 = (Modifier) arg0;
                ContentScale contentScale = (ContentScale) arg1;
                IntercomPreviewFile file = (IntercomPreviewFile) arg2;
                Composer composer29 = (Composer) value1;
                int changedValue29 = ((Integer) value2).intValue();
                return PreviewUriKt.h(modifier14, contentScale, file, this.changed, changedFlags, composer29, changedValue29);
            // Reached by kind 29 and by every value outside 0–28. arg2 must be a Long, passed
            // boxed, and arg1 is the Function0 passed third.
            default:
                CalendarViewModel calendarViewModel = (CalendarViewModel) arg0;
                Long selectedViewTimestamp = (Long) arg2;
                Function0 onTimeZoneSelectWarningClick = (Function0) arg1;
                Composer composer30 = (Composer) value1;
                int changedValue30 = ((Integer) value2).intValue();
                return SelectCalendarScreenKt.restartSelectCalendarScreen(calendarViewModel, selectedViewTimestamp, onTimeZoneSelectWarningClick, this.changed, changedFlags, composer30, changedValue30);
        }
    }

    /**
     * General constructor with kind as a parameter. Its parameters interleave ints and objects in
     * the order changed, arg0, changedFlags, arg1, kind, arg2. Nothing here checks kind against
     * the objects' types, so a mismatch fails only when invoke() casts.
     */
    public ScreenContentLambda(int $changed, Object arg0, int $changedFlags, Object arg1, int i, Object arg2) {
        kind = i;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.changed = $changed;
        this.changedFlags = $changedFlags;
    }

    /**
     * Fixes kind at 15 and stores the second parameter in changed, which case 15 passes on as the
     * index.
     */
    public ScreenContentLambda(Object arg0, int $changed, LazyLayoutPinnedItemList pinnedItemList, Function2 function2, int $changedFlags) {
        kind = 15;
        this.arg0 = arg0;
        this.changed = $changed;
        this.arg1 = pinnedItemList;
        this.arg2 = function2;
        this.changedFlags = $changedFlags;
    }

    /**
     * Fixes kind at 14. The key and the modifier are kept as untyped Objects, matching the
     * forwarding without casts in case 14.
     */
    public ScreenContentLambda(LazyLayoutItemProvider itemContentFactory, Object key2, int $changed, Object modifier, int $changedFlags) {
        kind = 14;
        this.arg0 = itemContentFactory;
        this.arg1 = key2;
        this.changed = $changed;
        this.arg2 = modifier;
        this.changedFlags = $changedFlags;
    }

    /**
     * General constructor for the cases that read a Function0 from arg1. It takes arg0, then the
     * value for arg2, then the Function0, the order in which targets such as case 3 receive them
     * once invoke() passes arg2 before arg1.
     */
    public ScreenContentLambda(Object arg0, Object arg2, Function0 function, int $changed, int $changedFlags, int i) {
        kind = i;
        this.arg0 = arg0;
        this.arg2 = arg2;
        this.arg1 = function;
        this.changed = $changed;
        this.changedFlags = $changedFlags;
    }
}
