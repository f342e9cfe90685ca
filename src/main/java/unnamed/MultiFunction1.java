/*
 * Lets one class stand in for many single-argument callbacks that each need two values captured
 * when they are built, such as DAO calls run against a supplied SQLiteConnection, navigation steps
 * needing a route and a NavController, and Compose state updates. Construction stores the two
 * values and an index; invoke casts them and the call-time argument to the selected target's
 * parameter types and returns the target's result. The types checked depend on the index, so a
 * wrong pairing fails only at invoke, with a ClassCastException.
 */
package unnamed;

import android.app.Activity;

import androidx.collection.ArrayMap;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.IndicatorLineNode;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.text.AnnotatedString;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.paging.compose.LazyPagingItems;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.compose.nav.GroupNavGraphKt;
import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.compose.screens.GroupDefaultEventVisibilityScreenKt;
import com.bellenor.compose.screens.GroupPaymentReceiptsScreenKt;
import com.bellenor.compose.screens.groups.GroupsScreenKt;
import com.bellenor.compose.screens.membership.GroupsInCommonScreenKt;
import com.bellenor.sdk.data.database.dao.GroupDao_Impl;
import com.bellenor.sdk.data.database.dao.GroupFavoriteDao_Impl;
import com.bellenor.sdk.data.database.dao.GroupInviteDao_Impl;
import com.bellenor.sdk.data.database.dao.GroupPayoutAccountDao_Impl;
import com.bellenor.sdk.data.database.dao.GroupSignupDao_Impl;
import com.bellenor.sdk.data.database.dao.ImageColorDao_Impl;
import com.bellenor.sdk.data.database.model.DbGroupFavorite;
import com.bellenor.sdk.data.database.model.DbImageColor;
import com.bellenor.sdk.data.database.model.DbMembership;
import com.bellenor.sdk.data.database.model.DbSubgroup;
import com.bellenor.sdk.data.repository.GroupRepositoryImpl;
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef;
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef;
import com.bellenor.sdk.domain.model.group.EventVisibility;
import com.bellenor.sdk.domain.model.group.GroupRole;
import com.bellenor.sdk.domain.model.payment.PaymentReceipt;
import com.bellenor.sdk.ui.viewmodel.payment.PaymentReceiptsViewModel;
import com.bellenor.view.fragments.GroupsFragment;
import com.stripe.android.paymentsheet.addresselement.InputAddressScreenKt;
import com.stripe.android.paymentsheet.addresselement.InputAddressViewModel;
import com.stripe.android.uicore.text.HtmlKt;
import com.stripe.hcaptcha.HCaptcha;
import com.stripe.hcaptcha.config.HCaptchaConfig;

import io.intercom.android.sdk.m5.conversation.ui.components.InlineSourcesSheetContentKt;
import io.intercom.android.sdk.m5.inbox.ui.InboxScreenKt;
import io.ktor.http.HeaderValueParam;
import io.ktor.http.auth.HeaderValueEncoding;
import io.ktor.http.auth.HttpAuthHeader;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.android.HandlerContext;

// Dispatches to one of several lambdas with two captured values, selected by index.
public final class MultiFunction1 implements Function1 {

    /**
     * All three fields are final, so an instance always calls the same target with the same
     * captured values.
     */
    public final int index;

    /**
     * Their meaning depends on index: usually first is the receiver, such as a DAO, and second its
     * payload, but cases 7 and 15 put a String first and case 5 captures the connection as second.
     */
    public final Object first;
    public final Object second;

    /**
     * Captured values come first and the index last; no type check happens here, so a mismatched
     * value is detected only when invoke casts it.
     */
    public MultiFunction1(Object first, Object second, int index) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        int index = this.index;
        Object second = this.second;
        Object first = this.first;
        switch (index) {
            case 0:
                // In most DAO cases the SQLiteConnection arrives as the invoke argument rather
                // than being captured, so whoever invokes this function chooses the connection,
                // while the DAO and its row or list are fixed at construction.
                return GroupDao_Impl.writeMembership((GroupDao_Impl) first, (DbMembership) second, (SQLiteConnection) argument);
            case 1:
                return GroupDao_Impl.writeSubgroup((GroupDao_Impl) first, (DbSubgroup) second, (SQLiteConnection) argument);
            case 2:
                // Case 2 receives a Unit argument, so the call-time value carries no information
                // and only the captured visibility and state matter.
                return GroupDefaultEventVisibilityScreenKt.eventVisibilityEffect((EventVisibility) first, (State) second, (Unit) argument);
            case 3:
                return GroupFavoriteDao_Impl.writeGroupFavorite((GroupFavoriteDao_Impl) first, (DbGroupFavorite) second, (SQLiteConnection) argument);
            case 4:
                return GroupFavoriteDao_Impl.writeGroupFavorites((GroupFavoriteDao_Impl) first, (List) second, (SQLiteConnection) argument);
            case 5:
                // Case 5 differs: the connection is captured as second and the invoke argument is
                // an ArrayMap, so this function is handed a map rather than a connection.
                return GroupInviteDao_Impl.loadRelationsIntoMap((GroupInviteDao_Impl) first, (SQLiteConnection) second, (ArrayMap) argument);
            case 6:
                return GroupInviteDao_Impl.writeGroupInvites((GroupInviteDao_Impl) first, (List) second, (SQLiteConnection) argument);
            case 7:
                // Case 7 captures a String first and the DAO second, the reverse of its
                // neighbours; constructing it with the DAO first would fail at the cast.
                return GroupInviteDao_Impl.queryWithArgument((String) first, (GroupInviteDao_Impl) second, (SQLiteConnection) argument);
            case 8:
                // Cases 8 to 12 all capture a NavController as second; for 9 to 12, first must be
                // the exact route subtype the case casts to, such as TipMembersStep2 for case 10.
                return GroupNavGraphKt.handleActivityFlag((Activity) first, (NavController) second, (Boolean) argument);
            case 9:
                return GroupNavGraphKt.navigateToCoreMemberField((BellenorRoute.ManageMemberFields) first, (NavController) second, (CoreMemberFieldDef.Type) argument);
            case 10:
                return GroupNavGraphKt.navigateFromTipMembersStep2((BellenorRoute.TipMembersStep2) first, (NavController) second, (String) argument);
            case 11:
                return GroupNavGraphKt.navigateToGroupRole((BellenorRoute.GroupRoleAndPermission) first, (NavController) second, (GroupRole) argument);
            case 12:
                return GroupNavGraphKt.navigateFromTipMembersStep1((BellenorRoute.TipMembersStep1) first, (NavController) second, (String) argument);
            case 13:
                return GroupPaymentReceiptsScreenKt.onPaymentReceiptClick((PaymentReceiptsViewModel) first, (Function1) second, (PaymentReceipt) argument);
            case 14:
                return GroupPayoutAccountDao_Impl.writePayoutAccounts((GroupPayoutAccountDao_Impl) first, (List) second, (SQLiteConnection) argument);
            case 15:
                // Case 15 captures a String and a CustomMemberFieldDef and takes the List at call
                // time, with no repository instance involved.
                return GroupRepositoryImpl.updateCustomMemberFields((String) first, (CustomMemberFieldDef) second, (List) argument);
            case 16:
                return GroupSignupDao_Impl.writeGroupSignups((GroupSignupDao_Impl) first, (List) second, (SQLiteConnection) argument);
            case 17:
                // Case 17 passes two strings, the captured second before the call-time argument.
                return GroupsFragment.handleStringResult((GroupsFragment) first, (String) second, (String) argument);
            case 18:
                return GroupsInCommonScreenKt.groupsInCommonListContent((List) first, (Map) second, (LazyListScope) argument);
            case 19:
                return GroupsScreenKt.updateIntAndFloatStates((MutableIntState) first, (MutableFloatState) second, (Float) argument);
            case 20:
                return HCaptcha.d((HCaptcha) first, (HCaptchaConfig) second, (String) argument);
            case 21:
                return HandlerContext.c((HandlerContext) first, (RunnableDispatcher) second, (Throwable) argument);
            case 22:
                return HtmlKt.d((Function1) first, (AnnotatedString) second, (Integer) argument);
            case 23:
                return HttpAuthHeader.Parameterized.a((HttpAuthHeader.Parameterized) first, (HeaderValueEncoding) second, (HeaderValueParam) argument);
            case 24:
                return ImageColorDao_Impl.writeImageColor((ImageColorDao_Impl) first, (DbImageColor) second, (SQLiteConnection) argument);
            case 25:
                return InboxScreenKt.a((LifecycleOwner) first, (LazyPagingItems) second, (DisposableEffectScope) argument);
            case 26:
                return IndicatorLineNode.b((Path) first, (IndicatorLineNode) second, (ContentDrawScope) argument);
            case 27:
                return InfiniteTransitionKt.b((InfiniteTransition) first, (InfiniteTransition.TransitionAnimationState) second, (DisposableEffectScope) argument);
            case 28:
                // Case 28 captures two lists and receives a LazyListScope, the same shape as case
                // 18 except that case 18's second value is a Map.
                return InlineSourcesSheetContentKt.d((List) first, (List) second, (LazyListScope) argument);
            // Index 29 and any index outside 0 to 28 end here, so an unknown index calls
            // InputAddressScreenKt.a and, given unrelated captured values, fails with a
            // ClassCastException.
            default:
                return InputAddressScreenKt.a((InputAddressViewModel) first, (State) second, (Boolean) argument);
        }
    }
}
