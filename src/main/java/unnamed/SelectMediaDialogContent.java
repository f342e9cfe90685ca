/*
 * Captures the arguments of the select-media dialog composable so they can be passed again when
 * invoked with a Composer and an Integer of flags. Both variants forward the identical argument
 * list; variant 0 calls replaySelectMediaDialog and every other value calls
 * restartSelectMediaDialog.
 */
package unnamed;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.selectmedia.SelectMediaDialogKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectMediaDialogContent implements Function2 {
    public final int variant;
    public final ActivityResultContracts.PickVisualMedia.VisualMediaType mediaType;
    public final String text;
    /**
     * The five actions are forwarded strictly in first-to-fifth order, so swapping two at
     * construction swaps which callback the dialog receives in each position.
     */
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final Function0 fifthAction;
    /**
     * changed and defaults pass through unmodified after the five actions.
     */
    public final int changed;
    public final int defaults;

    public SelectMediaDialogContent(ActivityResultContracts.PickVisualMedia.VisualMediaType visualMediaType, String text, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, int changed, int defaults, int variant) {
        this.variant = variant;
        this.mediaType = visualMediaType;
        this.text = text;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        // flags must be an Integer: a null second argument throws NullPointerException on
        // unboxing, and any other type throws ClassCastException.
        switch (this.variant) {
            case 0:
                return SelectMediaDialogKt.replaySelectMediaDialog(this.mediaType, this.text, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            default:
                return SelectMediaDialogKt.restartSelectMediaDialog(this.mediaType, this.text, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
