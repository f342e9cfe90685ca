/*
 * Adapts nine different three-input callbacks to the Function1 shape. Two values and a boolean are
 * captured up front, and the last input is taken at invoke time. Target and callback are untyped,
 * so each branch casts them to the types its call needs. The boolean goes in the position each
 * call expects, which is first in most modes.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.material.SnackbarData;
import androidx.compose.material.SnackbarHostKt;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.DialogHostKt;

import com.google.android.gms.wallet.button.PayButton;
import com.bellenor.sdk.domain.model.lineup.LineupRequest;
import com.bellenor.view.activities.ComposeLineupActivity;
import com.stripe.android.link.ui.inline.LinkInlineSignupKt;
import com.stripe.android.paymentsheet.ui.GooglePayButtonKt;
import com.stripe.android.uicore.text.HtmlKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class ComposeLineupLambda implements Function1 {
    public final Object callback;
    public final boolean enabled;
    public final int mode;
    public final Object target;

    /**
     * Both constructors assign the same four fields. Having two argument orders lets a call site
     * pass the boolean either first or second without reordering.
     */
    public ComposeLineupLambda(Object target, boolean enabled, Object callback, int mode) {
        this.mode = mode;
        this.target = target;
        this.enabled = enabled;
        this.callback = callback;
    }

    public ComposeLineupLambda(boolean enabled, Object target, Object callback, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.target = target;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        int currentMode = this.mode;
        Object currentCallback = this.callback;
        Object currentTarget = this.target;
        boolean isEnabled = this.enabled;
        switch (currentMode) {
            case 0:
                // Modes 0, 1 and 7 take the boolean as the second argument rather than the first.
                return ComposeLineupActivity.handleLineupRequest((ComposeLineupActivity) currentTarget, isEnabled, (LineupRequest) currentCallback, (Unit) p1);
            case 1:
                return DialogHostKt.a((NavBackStackEntry) currentTarget, isEnabled, (List) currentCallback, (DisposableEffectScope) p1);
            case 2:
                // The captured target is a boxed Integer here and is passed boxed, so a null stays
                // null.
                return GooglePayButtonKt.f(isEnabled, (Integer) currentTarget, (Function0) currentCallback, (PayButton) p1);
            case 3:
                // In this mode the roles flip: target holds the Function0 and callback holds the
                // Context, with p1 supplying the List.
                return HtmlKt.c(isEnabled, (Function0) currentTarget, (Context) currentCallback, (List) p1);
            case 4:
                return LinkInlineSignupKt.g(isEnabled, (CoroutineScope) currentTarget, (BringIntoViewRequester) currentCallback, (FocusState) p1);
            case 5:
                return PagerKt.h(isEnabled, (PagerState) currentTarget, (CoroutineScope) currentCallback, (SemanticsPropertyReceiver) p1);
            case 6:
                return SearchBarDefaults.o(isEnabled, (CoroutineScope) currentTarget, (SearchBarState) currentCallback, (FocusState) p1);
            case 7:
                // p1 is the Placeable.PlacementScope receiver, passed along with the captured
                // State and Placeable.
                return SegmentedButtonKt.e((State) currentTarget, isEnabled, (Placeable) currentCallback, (Placeable.PlacementScope) p1);
            default:
                // Any mode above 7 or below 0 reaches this branch, where target must be a String
                // and callback a SnackbarData.
                return SnackbarHostKt.d(isEnabled, (String) currentTarget, (SnackbarData) currentCallback, (SemanticsPropertyReceiver) p1);
        }
    }
}
