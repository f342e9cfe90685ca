/*
 * Holds the arguments for one of two composable calls and replays them when Compose invokes it
 * with a Composer and a changed flags value. The constructor used fixes the mode. The one taking
 * two StripeBottomSheetState values sets 0 and leads to FullScreenContentKt.e. The one taking a
 * Function3 and a CoroutineScope sets 1 and leads to LinkContentKt.d. Several fields are loosely
 * typed because they hold different kinds of object in each mode, and invoke casts them back
 * according to the mode.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.stripe.android.link.LinkScreen;
import com.stripe.android.link.ui.FullScreenContentKt;
import com.stripe.android.link.ui.LinkAppBarState;
import com.stripe.android.link.ui.LinkContentKt;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class LinkSheetComposableLambda implements Function2 {
    /**
     * Set only by the constructors, to 0 or 1. Being final, it never changes after construction.
     */
    public final int mode;
    public final Modifier modifier;
    /**
     * Holds the first StripeBottomSheetState in mode 0 and the Function3 in mode 1. invoke casts
     * it to the matching type.
     */
    public final Object primary;
    /**
     * Holds the second StripeBottomSheetState in mode 0 and the CoroutineScope in mode 1.
     */
    public final Object secondary;
    public final Function1 onNavigate;
    public final NavHostController navController;
    public final Function1 onEvent;
    public final LinkAppBarState appBarState;
    public final Function0 onClose;
    public final Function0 onDismiss;
    public final Function0 onCancel;
    public final Function2 onAction;
    public final Function1 onResult;
    /**
     * Typed as the common Function supertype because mode 0 stores a Function0 here and mode 1 a
     * Function1.
     */
    public final Function onTransition;
    /**
     * Holds a MutableState in mode 0 and a Function1 in mode 1.
     */
    public final Object extra;
    public final Function0 onPrimary;
    public final LinkScreen screen;

    /**
     * Sets mode 0. Its parameter order differs from the other constructor and matches the order
     * invoke uses for FullScreenContentKt.e.
     */
    public LinkSheetComposableLambda(StripeBottomSheetState primarySheetState, Function0 onClose, Modifier modifier, NavHostController navController, LinkAppBarState appBarState, StripeBottomSheetState secondarySheetState, Function1 onNavigate, Function2 onAction, Function1 onEvent, Function0 onDismiss, Function0 onCancel, Function1 onResult, Function0 onPrimary, Function0 onTransition, LinkScreen screen, MutableState extra) {
        this.mode = 0;
        this.primary = primarySheetState;
        this.onClose = onClose;
        this.modifier = modifier;
        this.navController = navController;
        this.appBarState = appBarState;
        this.secondary = secondarySheetState;
        this.onNavigate = onNavigate;
        this.onAction = onAction;
        this.onEvent = onEvent;
        this.onDismiss = onDismiss;
        this.onCancel = onCancel;
        this.onResult = onResult;
        this.onPrimary = onPrimary;
        this.onTransition = onTransition;
        this.screen = screen;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        switch (this.mode) {
            // Only mode 1 reaches the default branch, since the constructors set nothing but 0 or
            // 1.
            default: {
                composer = (Composer)composerArg;
                // The Integer is unboxed here, so a null changedArg throws a NullPointerException
                // before any content call.
                int changed = (Integer)changedArg;
                return LinkContentKt.d(this.modifier, (Function3)this.primary, (CoroutineScope)this.secondary, this.onNavigate, this.navController, this.onEvent, this.appBarState, this.onClose, this.onDismiss, this.onCancel, this.onAction, this.onResult, (Function1)this.onTransition, (Function1)this.extra, this.onPrimary, this.screen, composer, changed);
            }
            // Mode 0 drops out of the switch to the full-screen call below.
            case 0: 
        }
        composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        // Arguments go back in the first constructor's order, with composer and changed appended
        // last as composable functions take them.
        return FullScreenContentKt.e((StripeBottomSheetState)this.primary, this.onClose, this.modifier, this.navController, this.appBarState, (StripeBottomSheetState)this.secondary, this.onNavigate, this.onAction, this.onEvent, this.onDismiss, this.onCancel, this.onResult, this.onPrimary, (Function0)this.onTransition, this.screen, (MutableState)this.extra, composer, changed);
    }

    /**
     * Sets mode 1. The parameters are in the order LinkContentKt.d receives them, apart from the
     * Composer and flags added in invoke.
     */
    public LinkSheetComposableLambda(Modifier modifier, Function3 primary, CoroutineScope secondary, Function1 onNavigate, NavHostController navController, Function1 onEvent, LinkAppBarState appBarState, Function0 onClose, Function0 onDismiss, Function0 onCancel, Function2 onAction, Function1 onResult, Function1 onTransition, Function1 extra, Function0 onPrimary, LinkScreen screen) {
        this.mode = 1;
        this.modifier = modifier;
        this.primary = primary;
        this.secondary = secondary;
        this.onNavigate = onNavigate;
        this.navController = navController;
        this.onEvent = onEvent;
        this.appBarState = appBarState;
        this.onClose = onClose;
        this.onDismiss = onDismiss;
        this.onCancel = onCancel;
        this.onAction = onAction;
        this.onResult = onResult;
        this.onTransition = onTransition;
        this.extra = extra;
        this.onPrimary = onPrimary;
        this.screen = screen;
    }
}
