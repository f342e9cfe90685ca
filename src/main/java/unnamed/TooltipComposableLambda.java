/*
 * Replays one of three composable calls with arguments captured at construction when Compose
 * invokes it with a Composer and a changed flags value. Each constructor fixes the selector: 0
 * leads to BasicTooltipKt.f, 1 to NavigationRailKt.a and 2 to TooltipKt.a. The three calls share
 * the same captured slots, so provider, state and trailing hold different types per selector and
 * invoke casts them back. The ints gap and limit are passed through unchanged in every branch.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.NavigationRailItemColors;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TooltipComposableLambda implements Function2 {
    public final int selector;
    /**
     * Holds a PopupPositionProvider for selectors 0 and 2 and a NavigationRailItemColors for
     * selector 1.
     */
    public final Object provider;
    public final Function2 content;
    /**
     * Holds a TooltipState for selectors 0 and 2 and a MutableInteractionSource for selector 1.
     */
    public final Object state;
    public final Modifier modifier;
    public final Function0 callback;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean visible;
    /**
     * Holds a Function2 for selectors 0 and 1 and a Function3 for selector 2, hence the common
     * Function type.
     */
    public final Function trailing;
    public final int gap;
    public final int limit;

    /**
     * Sets selector 0. The parameters are in the same order BasicTooltipKt.f receives them.
     */
    public TooltipComposableLambda(PopupPositionProvider popupPositionProvider, Function2 content, TooltipState tooltipState, Modifier modifier, Function0 callback, boolean enabled, boolean readOnly, boolean visible, Function2 trailing, int gap, int limit) {
        this.selector = 0;
        this.provider = popupPositionProvider;
        this.content = content;
        this.state = tooltipState;
        this.modifier = modifier;
        this.callback = callback;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.visible = visible;
        this.trailing = trailing;
        this.gap = gap;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        // Any value other than 0 or 1 goes on to TooltipKt.a after the switch. Only selector 2
        // gets there in practice, since the constructors set nothing else.
        switch (this.selector) {
            case 0: {
                composer = (Composer)composerArg;
                // The Integer is unboxed here, so a null changedArg throws a NullPointerException
                // before the call.
                int changed = (Integer)changedArg;
                return BasicTooltipKt.f((PopupPositionProvider)this.provider, this.content, (TooltipState)this.state, this.modifier, this.callback, this.enabled, this.readOnly, this.visible, (Function2)this.trailing, this.gap, this.limit, composer, changed);
            }
            case 1: {
                composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                // Arguments follow the second constructor's order: the boolean enabled comes
                // first, and provider, cast to NavigationRailItemColors, comes eighth.
                return NavigationRailKt.a(this.enabled, this.callback, this.content, this.modifier, this.readOnly, (Function2)this.trailing, this.visible, (NavigationRailItemColors)this.provider, (MutableInteractionSource)this.state, this.gap, this.limit, composer, changed);
            }
        }
        composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        // Unlike selector 0, trailing is passed second as a Function3 and content ninth, matching
        // the third constructor's parameters.
        return TooltipKt.a((PopupPositionProvider)this.provider, (Function3)this.trailing, (TooltipState)this.state, this.modifier, this.callback, this.enabled, this.readOnly, this.visible, this.content, this.gap, this.limit, composer, changed);
    }

    public TooltipComposableLambda(boolean enabled, Function0 callback, Function2 content, Modifier modifier, boolean readOnly, Function2 trailing, boolean visible, NavigationRailItemColors navigationRailItemColors, MutableInteractionSource mutableInteractionSource, int gap, int limit) {
        this.selector = 1;
        this.enabled = enabled;
        this.callback = callback;
        this.content = content;
        this.modifier = modifier;
        this.readOnly = readOnly;
        this.trailing = trailing;
        this.visible = visible;
        this.provider = navigationRailItemColors;
        this.state = mutableInteractionSource;
        this.gap = gap;
        this.limit = limit;
    }

    /**
     * Sets selector 2. Its parameter order mirrors the first constructor, except that the
     * Function3 takes the second slot and the Function2 content moves to ninth.
     */
    public TooltipComposableLambda(PopupPositionProvider popupPositionProvider, Function3 trailing, TooltipState tooltipState, Modifier modifier, Function0 callback, boolean enabled, boolean readOnly, boolean visible, Function2 content, int gap, int limit) {
        this.selector = 2;
        this.provider = popupPositionProvider;
        this.trailing = trailing;
        this.state = tooltipState;
        this.modifier = modifier;
        this.callback = callback;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.visible = visible;
        this.content = content;
        this.gap = gap;
        this.limit = limit;
    }
}
