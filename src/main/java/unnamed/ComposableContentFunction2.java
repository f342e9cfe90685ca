/*
 * Captures every argument of one of three composable calls so the call can be replayed later as a
 * Function2 of a Composer and an int of flags, the shape Compose uses to re-run a group. Each
 * constructor sets its own selector and stores its arguments in shared fields typed loosely,
 * because the same field holds a different kind of value per constructor. On each run, invoke
 * casts the fields back according to the selector. Selectors 0 and 1 rebuild a lazy staggered grid
 * with vertical and horizontal arrangement, and selector 2 calls the wallet screen helper.
 */
package unnamed;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridDslKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.model.ConsumerPaymentDetails;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableContentFunction2 implements Function2 {

    /**
     * Holds Arrangement.Vertical for selector 0, Arrangement.Horizontal for selector 1, and a
     * Function0 callback for selector 2; each constructor sets its own selector, so the cast in
     * invoke always matches what was stored.
     */
    public final Object arrangement;

    /**
     * Holds StaggeredGridCells for the grid variants or the first String for the wallet variant;
     * likewise gridState holds the grid state or the second String, and contentPadding holds
     * PaddingValues or the payment details.
     */
    public final Object gridCells;

    /**
     * FlingBehavior for the grid variants, a Function3 callback for selector 2.
     */
    public final Object flingBehavior;

    public final Object gridState;

    public final Object contentPadding;

    /**
     * Passed back unchanged as the two int arguments that come before the Composer and flags int
     * received by invoke.
     */
    public final int changed;

    /**
     * A Function1 for grid item content in selectors 0 and 1, a Function2 in selector 2; typed as
     * Function so one field can hold either.
     */
    public final Function content;

    public final float spacing;

    public final boolean userScrollEnabled;

    public final int changedFlags;

    public final int selector;

    public final boolean reverseLayout;

    public final Modifier modifier;

    /**
     * Wallet variant, selector 2: the field names follow the grid variants, so firstText lands in
     * gridCells, secondText in gridState, the payment details in contentPadding, and the three
     * callbacks in arrangement, flingBehavior and content.
     */
    public ComposableContentFunction2(String firstText, String secondText, boolean flag, float f, boolean z, ConsumerPaymentDetails.PaymentDetails paymentDetails, Modifier modifier, Function0 function0, Function3 function3, Function2 function2, int i, int i2) {
        this.selector = 2;
        this.gridCells = firstText;
        this.gridState = secondText;
        this.reverseLayout = flag;
        this.spacing = f;
        this.userScrollEnabled = z;
        this.contentPadding = paymentDetails;
        this.modifier = modifier;
        this.arrangement = function0;
        this.flingBehavior = function3;
        this.content = function2;
        this.changed = i;
        this.changedFlags = i2;
    }

    /**
     * Horizontal grid variant, selector 1: the float spacing comes before the
     * Arrangement.Horizontal here, the reverse of selector 0, and invoke keeps that order when it
     * calls b.
     */
    public ComposableContentFunction2(StaggeredGridCells staggeredGridCells, Modifier modifier, LazyStaggeredGridState lazyStaggeredGridState, PaddingValues paddingValues, boolean flag, float f, Arrangement.Horizontal horizontal, FlingBehavior flingBehavior, boolean z, Function1 function1, int i, int i2) {
        this.selector = 1;
        this.gridCells = staggeredGridCells;
        this.modifier = modifier;
        this.gridState = lazyStaggeredGridState;
        this.contentPadding = paddingValues;
        this.reverseLayout = flag;
        this.spacing = f;
        this.arrangement = horizontal;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = z;
        this.content = function1;
        this.changed = i;
        this.changedFlags = i2;
    }

    /**
     * Vertical grid variant, selector 0: the arrangement comes before the spacing, matching the
     * argument order of f.
     */
    public ComposableContentFunction2(StaggeredGridCells staggeredGridCells, Modifier modifier, LazyStaggeredGridState lazyStaggeredGridState, PaddingValues paddingValues, boolean flag, Arrangement.Vertical vertical, float f, FlingBehavior flingBehavior, boolean z, Function1 function1, int i, int i2) {
        this.selector = 0;
        this.gridCells = staggeredGridCells;
        this.modifier = modifier;
        this.gridState = lazyStaggeredGridState;
        this.contentPadding = paddingValues;
        this.reverseLayout = flag;
        this.arrangement = vertical;
        this.spacing = f;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = z;
        this.content = function1;
        this.changed = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (this.selector) {
            case 0: {
                return LazyStaggeredGridDslKt.f((StaggeredGridCells)this.gridCells, this.modifier, (LazyStaggeredGridState)this.gridState, (PaddingValues)this.contentPadding, this.reverseLayout, (Arrangement.Vertical)this.arrangement, this.spacing, (FlingBehavior)this.flingBehavior, this.userScrollEnabled, (Function1)this.content, this.changed, this.changedFlags, (Composer)composerObject, ((Integer)flagsObject).intValue());
            }
            case 1: {
                return LazyStaggeredGridDslKt.b((StaggeredGridCells)this.gridCells, this.modifier, (LazyStaggeredGridState)this.gridState, (PaddingValues)this.contentPadding, this.reverseLayout, this.spacing, (Arrangement.Horizontal)this.arrangement, (FlingBehavior)this.flingBehavior, this.userScrollEnabled, (Function1)this.content, this.changed, this.changedFlags, (Composer)composerObject, ((Integer)flagsObject).intValue());
            }
        }
        // Reached only for selector 2, since no constructor sets any other value outside 0 and 1;
        // the casts match what the wallet constructor stored.
        return WalletScreenKt.a((String)this.gridCells, (String)this.gridState, this.reverseLayout, this.spacing, this.userScrollEnabled, (ConsumerPaymentDetails.PaymentDetails)this.contentPadding, this.modifier, (Function0)this.arrangement, (Function3)this.flingBehavior, (Function2)this.content, this.changed, this.changedFlags, (Composer)composerObject, ((Integer)flagsObject).intValue());
    }
}
