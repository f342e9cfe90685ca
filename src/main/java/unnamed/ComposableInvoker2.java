/*
 * Holds the arguments of one of six composable calls and replays that call when invoked with a
 * Composer and an int. Each constructor fixes kind to a constant from 0 to 5 and stores its nine
 * captured values and two bit masks in shared fields, so one field can hold different types
 * depending on kind. invoke casts the fields back and passes them, followed by changedBits,
 * defaultBits, the Composer and the int, to the composable for that kind. A constructor and its
 * matching branch must agree on which field holds which argument.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ChipColors;
import androidx.compose.material.ChipKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.NavigationDrawerItemColors;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.bellenor.compose.screens.CreatePayoutAccountFlow3ScreenKt;
import com.bellenor.compose.screens.ManageMemberFieldsScreenKt;
import com.bellenor.sdk.domain.model.payout.PayoutCountry;
import com.bellenor.sdk.ui.model.UiEditingPayoutAccount;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recomposition lambda that forwards its captured arguments to one of several
 * composables, selected by {@code kind}.
 */
public final class ComposableInvoker2 implements Function2 {
    /**
     * Only the constructors set this, to a value from 0 through 5. It picks both the branch in
     * invoke and how the shared fields are to be read.
     */
    public final int kind;
    public final Object second;
    /**
     * Holds a MutableInteractionSource for kinds 0, 1, 4 and 5, but a Function0 for kinds 2 and 3.
     */
    public final Object source;
    public final Object third;
    /**
     * Passed unchanged to every target, and it is the only boolean argument in each call.
     */
    public final boolean enabled;
    /**
     * Typed as a Kotlin Function so it can hold either a Function0 (kinds 0 to 4) or a Function3
     * (kind 5).
     */
    public final Function callback;
    public final Object fifth;
    public final Object first;
    /**
     * changedBits and defaultBits are forwarded verbatim after the captured arguments and are not
     * inspected or altered here.
     */
    public final int changedBits;
    public final int defaultBits;
    public final Object fourth;
    /**
     * Despite its name, this field holds a Modifier for kinds 0, 1, 4 and 5, a Function1 for kind
     * 2 and a String for kind 3.
     */
    public final Object modifier;

    /**
     * Kind 0 stores menuItemColors in fourth and paddingValues in fifth. invoke passes all nine
     * values back in the same positions they arrive in here.
     */
    public ComposableInvoker2(final Function2 first, final Function0 callback, final Modifier modifier, final Function2 second, final Function2 third, final boolean enabled, final MenuItemColors menuItemColors, final PaddingValues paddingValues, final MutableInteractionSource mutableInteractionSource, final int changedBits, final int defaultBits) {
        this.kind = 0;
        this.first = first;
        this.callback = callback;
        this.modifier = modifier;
        this.second = second;
        this.third = third;
        this.enabled = enabled;
        this.fourth = menuItemColors;
        this.fifth = paddingValues;
        this.source = mutableInteractionSource;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Kind 5, which invoke handles in its default branch. The argument order here matches the
     * order in which SliderKt.g receives them.
     */
    public ComposableInvoker2(final RangeSliderState first, final Modifier modifier, final boolean enabled, final SliderColors second, final MutableInteractionSource source, final MutableInteractionSource third, final Function3 callback, final Function3 fourth, final Function3 fifth, final int changedBits, final int defaultBits) {
        this.kind = 5;
        this.first = first;
        this.modifier = modifier;
        this.enabled = enabled;
        this.second = second;
        this.source = source;
        this.third = third;
        this.callback = callback;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * For kind 2, field names do not follow parameter position. The first parameter lands in
     * second, the second in third, and the fourth, a Function1, in modifier, which invoke reads
     * back as a Function1.
     */
    public ComposableInvoker2(final PayoutCountry second, final UiEditingPayoutAccount third, final boolean enabled, final Function1 modifier, final Function1 fourth, final Function0 callback, final Function2 first, final Function1 fifth, final Function0 source, final int changedBits, final int defaultBits) {
        this.kind = 2;
        this.second = second;
        this.third = third;
        this.enabled = enabled;
        this.modifier = modifier;
        this.fourth = fourth;
        this.callback = callback;
        this.first = first;
        this.fifth = fifth;
        this.source = source;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * For kind 3, the leading boolean and the String are stored in enabled and modifier. invoke
     * passes all nine values to the screen function in the same order they arrive here.
     */
    public ComposableInvoker2(final boolean enabled, final List second, final List third, final String modifier, final Function0 callback, final Function1 fourth, final Function1 fifth, final Function2 first, final Function0 source, final int changedBits, final int defaultBits) {
        this.kind = 3;
        this.enabled = enabled;
        this.second = second;
        this.third = third;
        this.modifier = modifier;
        this.callback = callback;
        this.fourth = fourth;
        this.fifth = fifth;
        this.first = first;
        this.source = source;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * For kind 1, the leading Function0 lands in callback and the Function2 goes to first. invoke
     * restores the original order for ChipKt.c.
     */
    public ComposableInvoker2(final Function0 callback, final Modifier modifier, final boolean enabled, final MutableInteractionSource source, final Shape second, final BorderStroke third, final ChipColors fourth, final Function2 first, final Function3 fifth, final int changedBits, final int defaultBits) {
        this.kind = 1;
        this.callback = callback;
        this.modifier = modifier;
        this.enabled = enabled;
        this.source = source;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
        this.fifth = fifth;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Kind 4 stores the Shape in fourth and the NavigationDrawerItemColors in fifth, and invoke
     * passes them to NavigationDrawerKt.n in constructor order.
     */
    public ComposableInvoker2(final Function2 first, final boolean enabled, final Function0 callback, final Modifier modifier, final Function2 second, final Function2 third, final Shape fourth, final NavigationDrawerItemColors fifth, final MutableInteractionSource source, final int changedBits, final int defaultBits) {
        this.kind = 4;
        this.first = first;
        this.enabled = enabled;
        this.callback = callback;
        this.modifier = modifier;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.source = source;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Every branch unboxes o2 with an int cast. A null second argument fails with a
        // NullPointerException and a non-Integer one with a ClassCastException, before any target
        // runs.
        switch (this.kind) {
            // Only kind 5 reaches this branch, because the constructors assign kind only the
            // values 0 through 5 and the other five values have their own cases.
            default: {
                final Composer composer = (Composer)o;
                final int intValue = (int)o2;
                return SliderKt.g((RangeSliderState)this.first, (Modifier)this.modifier, this.enabled, (SliderColors)this.second, (MutableInteractionSource)this.source, (MutableInteractionSource)this.third, (Function3)this.callback, (Function3)this.fourth, (Function3)this.fifth, this.changedBits, this.defaultBits, composer, intValue);
            }
            case 4: {
                final Composer composer2 = (Composer)o;
                final int intValue2 = (int)o2;
                return NavigationDrawerKt.n((Function2)this.first, this.enabled, (Function0)this.callback, (Modifier)this.modifier, (Function2)this.second, (Function2)this.third, (Shape)this.fourth, (NavigationDrawerItemColors)this.fifth, (MutableInteractionSource)this.source, this.changedBits, this.defaultBits, composer2, intValue2);
            }
            case 3: {
                final Composer composer3 = (Composer)o;
                final int intValue3 = (int)o2;
                // Here modifier is cast to String and source to Function0. An object built by a
                // constructor for another kind would make these casts fail.
                return ManageMemberFieldsScreenKt.renderManageScreenOverload(this.enabled, (List)this.second, (List)this.third, (String)this.modifier, (Function0)this.callback, (Function1)this.fourth, (Function1)this.fifth, (Function2)this.first, (Function0)this.source, this.changedBits, this.defaultBits, composer3, intValue3);
            }
            case 2: {
                final Composer composer4 = (Composer)o;
                final int intValue4 = (int)o2;
                // modifier and fourth are both read as Function1 here, matching what the kind 2
                // constructor stored.
                return CreatePayoutAccountFlow3ScreenKt.ComposePayoutAccountExtraInfoScreenRecompose((PayoutCountry)this.second, (UiEditingPayoutAccount)this.third, this.enabled, (Function1)this.modifier, (Function1)this.fourth, (Function0)this.callback, (Function2)this.first, (Function1)this.fifth, (Function0)this.source, this.changedBits, this.defaultBits, composer4, intValue4);
            }
            case 1: {
                final Composer composer5 = (Composer)o;
                final int intValue5 = (int)o2;
                return ChipKt.c((Function0)this.callback, (Modifier)this.modifier, this.enabled, (MutableInteractionSource)this.source, (Shape)this.second, (BorderStroke)this.third, (ChipColors)this.fourth, (Function2)this.first, (Function3)this.fifth, this.changedBits, this.defaultBits, composer5, intValue5);
            }
            case 0: {
                final Composer composer6 = (Composer)o;
                final int intValue6 = (int)o2;
                return AndroidMenu_androidKt.d((Function2)this.first, (Function0)this.callback, (Modifier)this.modifier, (Function2)this.second, (Function2)this.third, this.enabled, (MenuItemColors)this.fourth, (PaddingValues)this.fifth, (MutableInteractionSource)this.source, this.changedBits, this.defaultBits, composer6, intValue6);
            }
        }
    }
}
