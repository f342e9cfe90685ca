/*
 * Function0 that binds one untyped target object and, when invoked, passes it to one of thirty
 * static or companion functions, many of them named lazyInit. These functions are spread across
 * the com.bellenor activities, view models and repositories, Compose text and material classes,
 * and the Stripe, Intercom, kotlinpoet and window libraries. The variant alone decides both the
 * function and the type the target is cast to. Constructor callers must pair them correctly,
 * because nothing is checked until invoke runs.
 */
package unnamed;

import androidx.compose.foundation.text.TextDelegate;
import androidx.compose.foundation.text.TextFieldDelegate;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerNode;
import androidx.compose.foundation.text.input.internal.TextLayoutState;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.material.SwipeableState;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.unit.IntRect;
import androidx.window.core.Version;

import com.bellenor.feature.mention.candidate.BellenorMentionCandidates;
import com.bellenor.sdk.data.database.model.DbVideoCompress;
import com.bellenor.sdk.data.repository.BellenorRepositoryImpl;
import com.bellenor.sdk.data.video.VideoCompressManager;
import com.bellenor.sdk.domain.sync.SyncFlow;
import com.bellenor.sdk.ui.model.UiMainGroupSummaryItem;
import com.bellenor.sdk.ui.model.UiMatchPoll;
import com.bellenor.sdk.ui.viewmodel.location.TimeZoneSearchViewModel;
import com.bellenor.sdk.ui.viewmodel.bellenor.TaskTemplatesViewModel;
import com.bellenor.view.activities.BellenorHostsActivity;
import com.bellenor.view.activities.TopLevelGroupsActivity;
import com.bellenor.view.activities.subscription.SubscriptionDetailActivity;
import com.bellenor.view.activities.subscription.SubscriptionHistoryActivity;
import com.bellenor.view.fragments.subscription.SubscriptionListFragment;
import com.squareup.kotlinpoet.TypeName;
import com.stripe.android.common.taptoadd.TapToAddCardDetailsAction;
import com.stripe.android.common.taptoadd.ui.TapToAddNavigator;
import com.stripe.android.financialconnections.features.success.SuccessContentKt;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionContract;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionViewModelFactory;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetKeyboardHandler;
import com.stripe.android.uicore.utils.StateFlowsComposeKt;

import io.intercom.android.sdk.tickets.create.data.TicketRepository;
import io.intercom.android.sdk.tickets.list.ui.TicketsScreenViewModel;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlow;

public final class ViewModelFactoryDispatcher2 implements Function0 {
    /**
     * The explicit cases cover 0 to 28. Value 29 and every other value, negative included, fall to
     * the default.
     */
    public final int variant;
    /**
     * Held as Object because its real type varies per variant: an activity for 0, a StateFlow for
     * 3, contract Args for 4, a MutableFloatState for 9, an IntRect for 20 and a TicketRepository
     * for 22.
     */
    public final Object target;

    public ViewModelFactoryDispatcher2(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each branch casts target right before the call, so a target that does not match the
        // variant throws ClassCastException at invoke time, not at construction. A null target
        // passes the cast and reaches the called function.
        switch (this.variant) {
            case 0:
                return BellenorHostsActivity.lazyInit((BellenorHostsActivity) this.target);
            case 1:
                return BellenorMentionCandidates.lazyInit((BellenorMentionCandidates) this.target);
            case 2:
                return BellenorRepositoryImpl.lazyInit((BellenorRepositoryImpl) this.target);
            case 3:
                return StateFlowsComposeKt.a((StateFlow) this.target);
            // The target is not always an instance of the class that owns the function. Here
            // contract Args go to the factory. Likewise, variants 3, 9, 18, 20 and 22 and the
            // default pass a StateFlow, MutableFloatState, TextDelegate, IntRect, TicketRepository
            // and DbVideoCompress to functions on other classes.
            case 4:
                return Stripe3ds2TransactionViewModelFactory.a((Stripe3ds2TransactionContract.Args) this.target);
            case 5:
                return StripeBottomSheetKeyboardHandler.a((StripeBottomSheetKeyboardHandler) this.target);
            case 6:
                return SubscriptionDetailActivity.lazyInit((SubscriptionDetailActivity) this.target);
            case 7:
                return SubscriptionHistoryActivity.lazyInit((SubscriptionHistoryActivity) this.target);
            case 8:
                return SubscriptionListFragment.lazyInit((SubscriptionListFragment) this.target);
            case 9:
                return SuccessContentKt.c((MutableFloatState) this.target);
            case 10:
                return SwipeableState.a((SwipeableState) this.target);
            case 11:
                return SyncFlow.lazyInit((SyncFlow) this.target);
            case 12:
                return TapToAddCardDetailsAction.a((TapToAddCardDetailsAction) this.target);
            case 13:
                return TapToAddNavigator.Screen.CardAdded.b((TapToAddNavigator.Screen.CardAdded) this.target);
            case 14:
                return TaskTemplatesViewModel.lazyInit((TaskTemplatesViewModel) this.target);
            case 15:
                return TextAnnotatedStringNode.c((TextAnnotatedStringNode) this.target);
            case 16:
                return TextContextMenuToolbarHandlerNode.a((TextContextMenuToolbarHandlerNode) this.target);
            case 17:
                return TextFieldColors.a((TextFieldColors) this.target);
            case 18:
                return ((TextFieldDelegate.Companion) null).b((TextDelegate) this.target);
            case 19:
                return TextLayoutState.a((TextLayoutState) this.target);
            case 20:
                return TextLinkScope.j((IntRect) this.target);
            case 21:
                return TextStringSimpleNode.b((TextStringSimpleNode) this.target);
            case 22:
                return TicketsScreenViewModel.a((TicketRepository) this.target);
            case 23:
                return TimeZoneSearchViewModel.lazyInit((TimeZoneSearchViewModel) this.target);
            case 24:
                return TopLevelGroupsActivity.lazyInit((TopLevelGroupsActivity) this.target);
            case 25:
                return TypeName.a((TypeName) this.target);
            case 26:
                return UiMainGroupSummaryItem.lazyInit((UiMainGroupSummaryItem) this.target);
            case 27:
                return UiMatchPoll.lazyInit((UiMatchPoll) this.target);
            case 28:
                return Version.a((Version) this.target);
            // Reached by 29 and by any unlisted variant. An out-of-range number therefore casts
            // the target to DbVideoCompress and throws ClassCastException unless the target is a
            // DbVideoCompress or null.
            default:
                return VideoCompressManager.lazyInit((DbVideoCompress) this.target);
        }
    }
}
