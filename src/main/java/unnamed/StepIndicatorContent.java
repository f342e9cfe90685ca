/*
 * Captures the parameters of the group creation step indicator so Compose can call it later as a
 * two-argument content function. invoke receives a Composer and an Integer. It unboxes the Integer
 * and passes it to invokeGroupCreationStepIndicator, together with the stored current step,
 * modifier, total, style and flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bellenor.compose.screens.onboarding.GroupCreationStepIndicatorKt;

import kotlin.jvm.functions.Function2;

public final class StepIndicatorContent implements Function2 {
    public final int flags;
    public final int current;
    public final Modifier modifier;
    public final int total;
    public final int style;

    public StepIndicatorContent(int current, int total, int style, int flags, Modifier modifier) {
        this.current = current;
        this.modifier = modifier;
        this.total = total;
        this.style = style;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer c = (Composer) obj;
        // Unboxing throws NullPointerException if the second argument is null, and the cast throws
        // ClassCastException if it is not an Integer.
        int s = ((Integer) obj2).intValue();
        return GroupCreationStepIndicatorKt.invokeGroupCreationStepIndicator(this.current, this.modifier, this.total, this.style, this.flags, c, s);
    }

}
