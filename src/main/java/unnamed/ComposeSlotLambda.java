/*
 * Captures the arguments of one of five composable calls and replays that call when invoked with a
 * Composer and an int. Each constructor sets selector and spreads its ten arguments over five
 * Object fields, three booleans and two ints. invoke casts them back in the order the chosen
 * target expects. Field names do not fix types: modifier holds a List for selector 4, and content
 * holds whichever Function0 or state object the target takes.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bellenor.compose.components.button.SecondaryButtonKt;
import com.bellenor.compose.screens.ViewSubgroupsScreenKt;
import com.bellenor.sdk.domain.model.group.Group;
import com.stripe.android.paymentsheet.ui.RowButtonKt;

import io.intercom.android.sdk.ui.preview.ui.PreviewTopBarKt;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeSlotLambda
implements Function2 {
    // Chooses which composable the captured arguments are passed to.
    public final int selector;
    public final Object content;
    /**
     * Holds a second Function0, a PaddingValues, the button text, the background Function3 or the
     * Group, depending on selector.
     */
    public final Object slot;
    /**
     * This is a Modifier for selectors 0 to 3, but the List for selector 4.
     */
    public final Object modifier;
    public final boolean flagOne;
    public final boolean flagTwo;
    /**
     * Every target takes three booleans, but flagThree is not always next to the others; selector
     * 2 passes it seventh, after both Function3 slots.
     */
    public final boolean flagThree;
    public final Object callback;
    public final Object secondCallback;
    public final int intOne;
    public final int intTwo;

    /**
     * For selector 0, the four actions are stored in content, slot, callback and secondCallback
     * and passed in that same order.
     */
    public ComposeSlotLambda(Modifier modifier, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, int changed, int defaults) {
        this.selector = 0;
        this.modifier = modifier;
        this.flagOne = firstFlag;
        this.flagTwo = secondFlag;
        this.flagThree = thirdFlag;
        this.content = firstAction;
        this.slot = secondAction;
        this.callback = thirdAction;
        this.secondCallback = fourthAction;
        this.intOne = changed;
        this.intTwo = defaults;
    }

    /**
     * For selector 1, modifier is passed seventh, after the Arrangement.Vertical held in callback.
     */
    public ComposeSlotLambda(boolean firstFlag, boolean secondFlag, boolean thirdFlag, Function0 action, PaddingValues paddingValues, Arrangement.Vertical vertical, Modifier modifier, Function3 rowContent, int changed, int defaults) {
        this.selector = 1;
        this.flagOne = firstFlag;
        this.flagTwo = secondFlag;
        this.flagThree = thirdFlag;
        this.content = action;
        this.slot = paddingValues;
        this.callback = vertical;
        this.modifier = modifier;
        this.secondCallback = rowContent;
        this.intOne = changed;
        this.intTwo = defaults;
    }

    /**
     * For selector 2, onClick goes to content but is passed last among the captured objects.
     */
    public ComposeSlotLambda(String text, Modifier modifier, boolean firstFlag, boolean secondFlag, Function3 leadingContent, Function3 trailingContent, boolean thirdFlag, Function0 onClick, int changed, int defaults) {
        this.selector = 2;
        this.slot = text;
        this.modifier = modifier;
        this.flagOne = firstFlag;
        this.flagTwo = secondFlag;
        this.callback = leadingContent;
        this.secondCallback = trailingContent;
        this.flagThree = thirdFlag;
        this.content = onClick;
        this.intOne = changed;
        this.intTwo = defaults;
    }

    /**
     * For selector 3, onDismiss is a Function1 stored in callback and passed between the three
     * flags and the box content.
     */
    public ComposeSlotLambda(SwipeToDismissBoxState swipeToDismissBoxState, Function3 backgroundContent, Modifier modifier, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Function1 onDismiss, Function3 boxContent, int changed, int defaults) {
        this.selector = 3;
        this.content = swipeToDismissBoxState;
        this.slot = backgroundContent;
        this.modifier = modifier;
        this.flagOne = firstFlag;
        this.flagTwo = secondFlag;
        this.flagThree = thirdFlag;
        this.callback = onDismiss;
        this.secondCallback = boxContent;
        this.intOne = changed;
        this.intTwo = defaults;
    }

    /**
     * For selector 4, list lives in modifier and group in slot, so the default case reads them
     * from those fields.
     */
    public ComposeSlotLambda(boolean firstFlag, List list, Group group, boolean secondFlag, boolean thirdFlag, Function1 onSelect, Function2 onAction, Function0 onBack, int changed, int defaults) {
        this.selector = 4;
        this.flagOne = firstFlag;
        this.modifier = list;
        this.slot = group;
        this.flagTwo = secondFlag;
        this.flagThree = thirdFlag;
        this.callback = onSelect;
        this.secondCallback = onAction;
        this.content = onBack;
        this.intOne = changed;
        this.intTwo = defaults;
    }

    /**
     * Casts the first argument to Composer and unboxes the second to int, so a null second
     * argument throws NullPointerException; only selectors 0 to 3 have explicit cases.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.selector) {
            case 0: {
                return PreviewTopBarKt.c((Modifier)this.modifier, this.flagOne, this.flagTwo, this.flagThree, (Function0)this.content, (Function0)this.slot, (Function0)this.callback, (Function0)this.secondCallback, this.intOne, this.intTwo, (Composer)object, (int)object2);
            }
            case 1: {
                return RowButtonKt.b(this.flagOne, this.flagTwo, this.flagThree, (Function0)this.content, (PaddingValues)this.slot, (Arrangement.Vertical)this.callback, (Modifier)this.modifier, (Function3)this.secondCallback, this.intOne, this.intTwo, (Composer)object, (int)object2);
            }
            case 2: {
                return SecondaryButtonKt.b((String)this.slot, (Modifier)this.modifier, this.flagOne, this.flagTwo, (Function3)this.callback, (Function3)this.secondCallback, this.flagThree, (Function0)this.content, this.intOne, this.intTwo, (Composer)object, (int)object2);
            }
            case 3: {
                return SwipeToDismissBoxKt.e((SwipeToDismissBoxState)this.content, (Function3)this.slot, (Modifier)this.modifier, this.flagOne, this.flagTwo, this.flagThree, (Function1)this.callback, (Function3)this.secondCallback, this.intOne, this.intTwo, (Composer)object, (int)object2);
            }
            // Serves selector 4 and any other value, casting modifier to List and slot to Group.
            default: {
                return ViewSubgroupsScreenKt.b(this.flagOne, (List)this.modifier, (Group)this.slot, this.flagTwo, this.flagThree, (Function1)this.callback, (Function2)this.secondCallback, (Function0)this.content, this.intOne, this.intTwo, (Composer)object, (int)object2);
            }
        }
    }
}
