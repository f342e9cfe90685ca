/*
 * Holds the full argument list of one of four composable calls so the Compose runtime can
 * re-invoke it as a Function2 with a Composer and a boxed int. The type field chooses the target:
 * 0 is the edit-group-role screen, 1 is the Stripe Google Pay button, and 2 and any other value
 * reach LazyDslKt.b and LazyDslKt.f with a lazy-list argument set. Eight shared Object slots are
 * reused by every target. Each constructor and its matching switch branch must therefore agree on
 * which slot carries which argument. changed and defaults pass through untouched.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.bellenor.compose.screens.EditGroupRoleScreenKt;
import com.bellenor.sdk.domain.model.group.Group;
import com.bellenor.sdk.domain.model.group.GroupRole;
import com.stripe.android.CardBrandFilter;
import com.stripe.android.CardFundingFilter;
import com.stripe.android.GooglePayJsonFactory;
import com.stripe.android.paymentsheet.model.GooglePayButtonType;
import com.stripe.android.paymentsheet.ui.GooglePayButtonKt;
import com.stripe.android.paymentsheet.ui.PrimaryButton;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeContentFunction implements Function2 {
    /**
     * The first constructor fixes type at 0 and the payment constructor fixes it at 1. The
     * lazy-list constructor takes type from the caller, and any value other than 2 there falls
     * into the default branch with its horizontal casts.
     */
    public final int type;
    /**
     * Slot layout for first to third: type 0 stores the Group, GroupRole and boxed Boolean. Type 1
     * stores the button state, button type and billing parameters. Types 2 and 3 store the
     * Modifier, LazyListState and padding.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    /**
     * fourth and fifth hold the two Function2 handlers for type 0, the Modifier and card brand
     * filter for type 1, and the arrangement and alignment for the lazy-list types.
     */
    public final Object fourth;
    public final Object fifth;
    /**
     * sixth holds a Function0 callback for types 0 and 1 and the FlingBehavior for the lazy-list
     * types.
     */
    public final Object sixth;
    public final boolean otherFlag;
    /**
     * seventh holds the trailing Function0 for type 0, the card funding filter for type 1, and the
     * OverscrollEffect for lazy lists. eighth holds the Function3 slot, the List, or the content
     * lambda respectively.
     */
    public final Object seventh;
    public final Object eighth;
    /**
     * changed and defaults are handed to every target as the last two plain ints before the
     * Composer, in that order.
     */
    public final int changed;
    public final int defaults;

    /**
     * optionalFlag is boxed, so a null value passes the Boolean cast in invoke and reaches the
     * screen as null. The slot argument goes into eighth and otherCallback into seventh, the
     * reverse of their parameter order; invoke reads them back the same way.
     */
    public ComposeContentFunction(boolean flag, Group group, GroupRole groupRole, boolean otherFlag, Boolean optionalFlag, Function2 firstHandler, Function2 secondHandler, Function0 callback, Function3 slot, Function0 otherCallback, int changed, int defaults) {
        this.type = 0;
        this.flag = flag;
        this.first = group;
        this.second = groupRole;
        this.otherFlag = otherFlag;
        this.third = optionalFlag;
        this.fourth = firstHandler;
        this.fifth = secondHandler;
        this.sixth = callback;
        this.eighth = slot;
        this.seventh = otherCallback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.type) {
            case 0:
                {
                    Group group = (Group) this.first;
                    GroupRole groupRole = (GroupRole) this.second;
                    Boolean optionalFlag = (Boolean) this.third;
                    Function2 firstHandler = (Function2) this.fourth;
                    Function2 secondHandler = (Function2) this.fifth;
                    Function0 callback = (Function0) this.sixth;
                    Function3 slot = (Function3) this.eighth;
                    Function0 otherCallback = (Function0) this.seventh;
                    return EditGroupRoleScreenKt.renderEditGroupRoleScreen(this.flag, group, groupRole, this.otherFlag, optionalFlag, firstHandler, secondHandler, callback, slot, otherCallback, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
                }
            case 1:
                {
                    // The type 1 branch reads fourth, fifth, sixth and seventh out of declaration
                    // order so that each value lands in the parameter position the button target
                    // expects.
                    PrimaryButton.State state = (PrimaryButton.State) this.first;
                    GooglePayButtonType buttonType = (GooglePayButtonType) this.second;
                    GooglePayJsonFactory.BillingAddressParameters billingAddressParameters = (GooglePayJsonFactory.BillingAddressParameters) this.third;
                    Function0 callback = (Function0) this.sixth;
                    Modifier modifier = (Modifier) this.fourth;
                    CardBrandFilter cardBrandFilter = (CardBrandFilter) this.fifth;
                    CardFundingFilter cardFundingFilter = (CardFundingFilter) this.seventh;
                    List list = (List) this.eighth;
                    return GooglePayButtonKt.h(state, this.flag, buttonType, billingAddressParameters, this.otherFlag, callback, modifier, cardBrandFilter, cardFundingFilter, list, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
                }
            // Branch 2 and the default branch share one slot layout. They differ only in casting
            // fourth and fifth to the vertical or horizontal arrangement and alignment types and
            // in which LazyDslKt function receives them.
            case 2:
                {
                    Modifier modifier = (Modifier) this.first;
                    LazyListState state = (LazyListState) this.second;
                    PaddingValues contentPadding = (PaddingValues) this.third;
                    Arrangement.Vertical verticalArrangement = (Arrangement.Vertical) this.fourth;
                    Alignment.Horizontal horizontalAlignment = (Alignment.Horizontal) this.fifth;
                    FlingBehavior flingBehavior = (FlingBehavior) this.sixth;
                    OverscrollEffect overscrollEffect = (OverscrollEffect) this.seventh;
                    Function1 content = (Function1) this.eighth;
                    return LazyDslKt.b(modifier, state, contentPadding, this.flag, verticalArrangement, horizontalAlignment, flingBehavior, this.otherFlag, overscrollEffect, content, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
                }
            default:
                {
                    Modifier modifier = (Modifier) this.first;
                    LazyListState state = (LazyListState) this.second;
                    PaddingValues contentPadding = (PaddingValues) this.third;
                    Arrangement.Horizontal horizontalArrangement = (Arrangement.Horizontal) this.fourth;
                    Alignment.Vertical verticalAlignment = (Alignment.Vertical) this.fifth;
                    FlingBehavior flingBehavior = (FlingBehavior) this.sixth;
                    OverscrollEffect overscrollEffect = (OverscrollEffect) this.seventh;
                    Function1 content = (Function1) this.eighth;
                    return LazyDslKt.f(modifier, state, contentPadding, this.flag, horizontalArrangement, verticalAlignment, flingBehavior, this.otherFlag, overscrollEffect, content, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
                }
        }
    }

    /**
     * arrangement and alignment are typed Object so one constructor serves both lazy-list targets.
     * With type 2 they must be Arrangement.Vertical and Alignment.Horizontal, and otherwise their
     * Horizontal and Vertical counterparts, or invoke throws ClassCastException.
     */
    public ComposeContentFunction(Modifier modifier, LazyListState lazyListState, PaddingValues paddingValues, boolean flag, Object arrangement, Object alignment, FlingBehavior flingBehavior, boolean otherFlag, OverscrollEffect overscrollEffect, Function1 content, int changed, int defaults, int type) {
        this.type = type;
        this.first = modifier;
        this.second = lazyListState;
        this.third = paddingValues;
        this.flag = flag;
        this.fourth = arrangement;
        this.fifth = alignment;
        this.sixth = flingBehavior;
        this.otherFlag = otherFlag;
        this.seventh = overscrollEffect;
        this.eighth = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Always sets type 1. The modifier goes into fourth and the callback into sixth, which is the
     * layout the type 1 branch of invoke reads.
     */
    public ComposeContentFunction(PrimaryButton.State state, boolean flag, GooglePayButtonType buttonType, GooglePayJsonFactory.BillingAddressParameters billingAddressParameters, boolean otherFlag, Function0 callback, Modifier modifier, CardBrandFilter cardBrandFilter, CardFundingFilter cardFundingFilter, List list, int changed, int defaults) {
        this.type = 1;
        this.first = state;
        this.flag = flag;
        this.second = buttonType;
        this.third = billingAddressParameters;
        this.otherFlag = otherFlag;
        this.sixth = callback;
        this.fourth = modifier;
        this.fifth = cardBrandFilter;
        this.seventh = cardFundingFilter;
        this.eighth = list;
        this.changed = changed;
        this.defaults = defaults;
    }
}
