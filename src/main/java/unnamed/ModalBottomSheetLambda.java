/*
 * Bundles every argument of a modal bottom sheet call so it can be replayed later as a
 * two-argument function of a Composer and an Integer. The index chooses between two Material 3
 * entry points, ModalBottomSheetKt.f for 0 and ModalBottomSheet_androidKt.b otherwise, and both
 * receive the same captured values in the same order followed by the two invoke arguments. The two
 * targets differ in what the eleventh parameter holds, which is why windowInsets is stored as a
 * plain Object.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.ModalBottomSheetProperties;
import androidx.compose.material3.ModalBottomSheet_androidKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ModalBottomSheetLambda implements Function2 {
    public final int index;
    public final Function0 content;
    public final Modifier modifier;
    public final SheetState sheetState;
    public final float maxHeight;
    public final Shape shape;
    public final long containerColor;
    public final long contentColor;
    public final float tonalElevation;
    public final long scrimColor;
    public final Function2 dragHandle;
    /**
     * Holds a Function2 when index is 0 and a WindowInsets for any other index; the cast happens
     * only in invoke, so a mismatch is not caught at construction but throws ClassCastException
     * when invoke first runs.
     */
    public final Object windowInsets;
    public final ModalBottomSheetProperties properties;
    public final Function3 sheetContent;
    /**
     * The three int values are forwarded untouched after sheetContent, in the order changedFlags,
     * changedFlags1, changedFlags2; reordering them at construction changes what each target
     * receives.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    public ModalBottomSheetLambda(Function0 content, Modifier modifier, SheetState sheetState, float maxHeight, Shape shape, long containerColor, long contentColor, float tonalElevation, long scrimColor, Function2 dragHandle, Object windowInsets, ModalBottomSheetProperties properties, Function3 sheetContent, int changedFlags, int changedFlags1, int changedFlags2, int index) {
        this.index = index;
        this.content = content;
        this.modifier = modifier;
        this.sheetState = sheetState;
        this.maxHeight = maxHeight;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.scrimColor = scrimColor;
        this.dragHandle = dragHandle;
        this.windowInsets = windowInsets;
        this.properties = properties;
        this.sheetContent = sheetContent;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.index) {
            case 0: {
                // A null windowInsets passes either cast and reaches the target as null.
                Function2 sheetHandle = (Function2) this.windowInsets;
                return ModalBottomSheetKt.f(this.content, this.modifier, this.sheetState, this.maxHeight, this.shape, this.containerColor, this.contentColor, this.tonalElevation, this.scrimColor, this.dragHandle, sheetHandle, this.properties, this.sheetContent, this.changedFlags, this.changedFlags1, this.changedFlags2, (Composer) composerArg, (Integer) changedArg);
            }
            default: {
                WindowInsets windowInsets = (WindowInsets) this.windowInsets;
                return ModalBottomSheet_androidKt.b(this.content, this.modifier, this.sheetState, this.maxHeight, this.shape, this.containerColor, this.contentColor, this.tonalElevation, this.scrimColor, this.dragHandle, windowInsets, this.properties, this.sheetContent, this.changedFlags, this.changedFlags1, this.changedFlags2, (Composer) composerArg, (Integer) changedArg);
            }
        }
    }
}
