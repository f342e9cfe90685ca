/*
 * Captures a thickness and a packed color long. When called with a DrawScope, it forwards them to
 * one of three draw functions chosen by kind: two in DividerKt and one in GroupCodeEditorKt.
 */
package unnamed;

import androidx.compose.material3.DividerKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.bellenor.compose.components.GroupCodeEditorKt;

import kotlin.jvm.functions.Function1;

public final class DividerDrawAction implements Function1 {
    public final long color;
    public final int kind;
    public final float thickness;

    /**
     * The constructor takes kind, color, thickness in that order, but every target takes thickness
     * before color, and invoke does the swap.
     */
    public DividerDrawAction(int i, long j, float f) {
        this.kind = i;
        this.thickness = f;
        this.color = j;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                long j = this.color;
                DrawScope drawScope = (DrawScope) obj;
                return DividerKt.c(this.thickness, j, drawScope);
            case 1:
                long j2 = this.color;
                DrawScope drawScope2 = (DrawScope) obj;
                return DividerKt.d(this.thickness, j2, drawScope2);
            // Any kind other than 0 or 1 draws the code separator.
            default:
                long j3 = this.color;
                DrawScope drawScope3 = (DrawScope) obj;
                return GroupCodeEditorKt.drawCodeSeparator(this.thickness, j3, drawScope3);
        }
    }
}
