/*
 * Captures the full argument list of one of two composable calls so that it can be run later as a
 * two-argument callback taking a Composer and an int. The first constructor sets kind 0 and later
 * calls GroupsScreenKt.groupsScreenWithFlags; the second sets kind 1 and calls SliderKt.n. The
 * nine Object and Function slots are shared by both shapes and hold different types in each, so
 * invoke casts them back according to kind.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bellenor.compose.screens.groups.GroupsScreenKt;
import com.bellenor.sdk.ui.model.UiGroupScopedListContent;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderComposableFunction2 implements Function2 {
    /**
     * Set only by the constructor used and never passed in, so the stored slot types and the casts
     * in invoke always agree.
     */
    public final int kind;
    /**
     * Holds a List for kind 0 and a ClosedFloatingPointRange for kind 1; the same applies to
     * second through ninth, each typed by the constructor that filled it.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Function seventh;
    public final Function eighth;
    public final Function ninth;
    public final boolean enabled;
    public final int value;
    public final Function0 onClick;
    public final Function1 onValueChange;
    /**
     * The three int flags are passed on untouched, in the same position, to both target calls.
     */
    public final int firstFlags;
    public final int secondFlags;
    public final int thirdFlags;

    /**
     * The parameters are not in slot order: the second argument fills third and the third fills
     * second, and the Function1 stored in eighth comes before the four Function0 values that fill
     * fourth to seventh, so a caller must follow this exact order.
     */
    public SliderComposableFunction2(List first, UiGroupScopedListContent third, List second, boolean enabled, int value, Function0 onClick, Function1 onValueChange, Function1 eighth, Function0 fourth, Function0 fifth, Function0 sixth, Function0 seventh, Function1 ninth, int firstFlags, int secondFlags, int thirdFlags) {
        this.kind = 0;
        this.first = first;
        this.third = third;
        this.second = second;
        this.enabled = enabled;
        this.value = value;
        this.onClick = onClick;
        this.onValueChange = onValueChange;
        this.eighth = eighth;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.ninth = ninth;
        this.firstFlags = firstFlags;
        this.secondFlags = secondFlags;
        this.thirdFlags = thirdFlags;
    }

    /**
     * Here value comes after the three Function3 arguments and just before the flags, unlike the
     * first constructor, where it follows enabled.
     */
    public SliderComposableFunction2(ClosedFloatingPointRange first, Function1 onValueChange, Modifier second, boolean enabled, ClosedFloatingPointRange third, Function0 onClick, SliderColors fourth, MutableInteractionSource fifth, MutableInteractionSource sixth, Function3 seventh, Function3 eighth, Function3 ninth, int value, int firstFlags, int secondFlags, int thirdFlags) {
        this.kind = 1;
        this.first = first;
        this.onValueChange = onValueChange;
        this.second = second;
        this.enabled = enabled;
        this.third = third;
        this.onClick = onClick;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.value = value;
        this.firstFlags = firstFlags;
        this.secondFlags = secondFlags;
        this.thirdFlags = thirdFlags;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        switch (this.kind) {
            case 0:
                List first = (List) this.first;
                UiGroupScopedListContent third = (UiGroupScopedListContent) this.third;
                List second = (List) this.second;
                Function1 eighth = (Function1) this.eighth;
                Function0 fourth = (Function0) this.fourth;
                Function0 fifth = (Function0) this.fifth;
                Function0 sixth = (Function0) this.sixth;
                Function0 seventh = (Function0) this.seventh;
                Function1 ninth = (Function1) this.ninth;
                Composer composer = (Composer) value1;
                int intValue = (Integer) value2;
                // The group-list arguments go back out in the first constructor's parameter order,
                // with third passed before second, and the Composer and int from invoke are added
                // last.
                return GroupsScreenKt.groupsScreenWithFlags(first, third, second, this.enabled, this.value, this.onClick, this.onValueChange, eighth, fourth, fifth, sixth, seventh, ninth, this.firstFlags, this.secondFlags, this.thirdFlags, composer, intValue);
            default:
                ClosedFloatingPointRange first2 = (ClosedFloatingPointRange) this.first;
                Modifier second2 = (Modifier) this.second;
                ClosedFloatingPointRange third2 = (ClosedFloatingPointRange) this.third;
                SliderColors fourth2 = (SliderColors) this.fourth;
                MutableInteractionSource fifth2 = (MutableInteractionSource) this.fifth;
                MutableInteractionSource sixth2 = (MutableInteractionSource) this.sixth;
                Function3 seventh2 = (Function3) this.seventh;
                Function3 eighth2 = (Function3) this.eighth;
                Function3 ninth2 = (Function3) this.ninth;
                Composer composer2 = (Composer) value1;
                // In either branch, a null second argument to invoke throws NullPointerException
                // when it is unboxed.
                int intValue2 = (Integer) value2;
                return SliderKt.n(first2, this.onValueChange, second2, this.enabled, third2, this.onClick, fourth2, fifth2, sixth2, seventh2, eighth2, ninth2, this.value, this.firstFlags, this.secondFlags, this.thirdFlags, composer2, intValue2);
        }
    }
}
