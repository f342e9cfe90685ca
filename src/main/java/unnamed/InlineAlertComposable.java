/*
 * Lets an InlineAlertView supply composable content as a Function2 of Composer and changed flags.
 * Case 0 composes the inline alert and any other case composes the root content, both with the
 * same view.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.view.widgets.InlineAlertView;

import kotlin.jvm.functions.Function2;

public final class InlineAlertComposable
implements Function2 {
    public final int caseIndex;
    public final InlineAlertView view;

    public InlineAlertComposable(InlineAlertView view, int caseIndex) {
        this.caseIndex = caseIndex;
        this.view = view;
    }

    @Override
    public final Object invoke(Object composer, Object changedArgument) {
        switch (this.caseIndex) {
            default: {
                // The boxed Integer is unboxed before the call, so a null changedArgument would
                // throw NullPointerException here.
                int changed = (Integer)changedArgument;
                return InlineAlertView.composeRootContent(this.view, (Composer)composer, changed);
            }
            case 0:
        }
        int changed = (Integer)changedArgument;
        return InlineAlertView.composeInlineAlert(this.view, (Composer)composer, changed);
    }
}
