/*
 * Holds the arguments of one of four composable calls behind a single two-argument function type,
 * and replays them with a fresh Composer and integer on each invoke. Each constructor fixes the
 * selector to 0, 1, 2 or 3 and files its arguments into four generic object slots plus a boolean
 * and a long. invoke then casts the slots back to the types that constructor took and calls the
 * matching target. The boolean, the long and the two flag ints are kept as primitives, so only the
 * four object slots need casts.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;

import com.bellenor.compose.screens.CreateSubgroupPickAdminScreenKt;
import com.stripe.android.uicore.elements.SectionUIKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatchFunction2 implements Function2 {
    /**
     * Only the constructors assign this field, so it is always 0 to 3. The default branch in
     * invoke is therefore reached only by selector 3.
     */
    public final int selector;
    /**
     * What first to fourth hold differs per constructor. For example, first is a String for
     * selector 0, a Function2 for 1, a Modifier for 2 and a SliderDefaults for 3.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean flag;
    public final long value;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Selector 0. Here value comes before flag, both in this constructor and in the call to
     * recomposeHeader, while the other constructors take flag first. Each branch must pass the
     * fields in its target's parameter order, not in field declaration order.
     */
    public ComposableDispatchFunction2(String first, Function1 second, long value, boolean flag, Function0 third, FocusRequester fourth, int changedFlags, int defaultFlags) {
        this.selector = 0;
        this.first = first;
        this.second = second;
        this.value = value;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Selector 1. third holds the DrawerState and fourth holds the second Function2, which invoke
     * passes after flag and value.
     */
    public ComposableDispatchFunction2(Function2 first, Modifier second, DrawerState third, boolean flag, long value, Function2 fourth, int changedFlags, int defaultFlags) {
        this.selector = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.value = value;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Selector 2. The BorderStroke lands in third and the content lambda in fourth, so invoke
     * passes them after flag and value rather than in slot order.
     */
    public ComposableDispatchFunction2(Modifier first, Shape second, boolean flag, long value, BorderStroke third, Function2 fourth, int changedFlags, int defaultFlags) {
        this.selector = 2;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.value = value;
        this.third = third;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Selector 3. All four object slots come before flag and value, which is the order
     * SliderDefaults.h receives them in.
     */
    public ComposableDispatchFunction2(SliderDefaults first, MutableInteractionSource second, Modifier third, SliderColors fourth, boolean flag, long value, int changedFlags, int defaultFlags) {
        this.selector = 3;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flag = flag;
        this.value = value;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int selector = this.selector;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (selector) {
            case 0:
                String str = (String)first;
                Function1 function1 = (Function1)second;
                Function0 function0 = (Function0)third;
                FocusRequester focusRequester = (FocusRequester)fourth;
                // The Composer and integer come from the caller on each invoke and are never
                // stored, so one instance can be invoked again with new values.
                Composer composer = (Composer)composerArg;
                int intValue = ((Integer)changedArg).intValue();
                return CreateSubgroupPickAdminScreenKt.recomposeHeader(str, function1, this.value, this.flag, function0, focusRequester, this.changedFlags, this.defaultFlags, composer, intValue);
            case 1:
                Function2 function2 = (Function2)first;
                Modifier modifier = (Modifier)second;
                DrawerState drawerState = (DrawerState)third;
                Function2 function3 = (Function2)fourth;
                Composer composer2 = (Composer)composerArg;
                int intValue2 = ((Integer)changedArg).intValue();
                return NavigationDrawerKt.D(function2, modifier, drawerState, this.flag, this.value, function3, this.changedFlags, this.defaultFlags, composer2, intValue2);
            case 2:
                Modifier modifier2 = (Modifier)first;
                Shape shape = (Shape)second;
                BorderStroke borderStroke = (BorderStroke)third;
                Function2 content = (Function2)fourth;
                Composer composer3 = (Composer)composerArg;
                int intValue3 = ((Integer)changedArg).intValue();
                return SectionUIKt.g(modifier2, shape, this.flag, this.value, borderStroke, content, this.changedFlags, this.defaultFlags, composer3, intValue3);
            default:
                SliderDefaults sliderDefaults = (SliderDefaults)first;
                MutableInteractionSource interactionSource = (MutableInteractionSource)second;
                Modifier modifier3 = (Modifier)third;
                SliderColors colors = (SliderColors)fourth;
                Composer composer4 = (Composer)composerArg;
                int intValue4 = ((Integer)changedArg).intValue();
                // The captured SliderDefaults instance is passed as an explicit first argument,
                // ahead of the other captured values.
                return SliderDefaults.h(sliderDefaults, interactionSource, modifier3, colors, this.flag, this.value, this.changedFlags, this.defaultFlags, composer4, intValue4);
        }
    }
}
