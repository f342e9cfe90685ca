/*
 * Captures the arguments for one of two composable calls, collapsableTopBar or SnackbarKt.d, and
 * replays them when invoked with a Composer and a change mask. The constructor used sets the mode.
 * The shared content field holds a Function0 in mode 0 or a SnackbarData in mode 1, so invoke
 * casts it according to the mode.
 */
package unnamed;

import androidx.compose.material.SnackbarData;
import androidx.compose.material.SnackbarKt;
import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.CollapsableTopBarKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CollapsableTopBarOrSnackbarLambda implements Function2 {
    public final Object content;
    public final String title;
    /**
     * Passed unchanged as the long argument of whichever call the mode selects.
     */
    public final long width;
    public final int mode;

    public CollapsableTopBarOrSnackbarLambda(String title, long width, Function0 content) {
        this.mode = 0;
        this.content = content;
        this.title = title;
        this.width = width;
    }

    /**
     * This constructor takes the long first, while the mode 0 constructor takes the String first,
     * which keeps the two overloads distinct.
     */
    public CollapsableTopBarOrSnackbarLambda(long width, SnackbarData snackbarData, String title) {
        this.mode = 1;
        this.width = width;
        this.content = snackbarData;
        this.title = title;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int currentMode = this.mode;
        Object currentContent = this.content;
        switch (currentMode) {
            case 0:
                Function0 contentFunction = (Function0) currentContent;
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                return CollapsableTopBarKt.collapsableTopBar(contentFunction, this.title, this.width, composer, changed);
            default:
                SnackbarData snackbarData = (SnackbarData) currentContent;
                Composer snackbarComposer = (Composer) p1;
                int snackbarChanged = ((Integer) p2).intValue();
                return SnackbarKt.d(this.width, snackbarData, this.title, snackbarComposer, snackbarChanged);
        }
    }
}
