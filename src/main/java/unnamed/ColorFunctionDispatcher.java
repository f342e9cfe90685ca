/*
 * Bundles a color value and a target object into a one-argument function. Calling invoke forwards
 * both, plus its own argument, to one of three static functions picked by opcode. The second
 * constructor fixes the opcode at 2, so objects built that way always reach the default branch and
 * TeamPresenceComponentKt.h.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.OutlinedTextFieldKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.BellenorDao_Impl;

import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponentKt;

import kotlin.jvm.functions.Function1;

/**
 * target must be a PaddingValues for opcode 0, a BellenorDao_Impl for opcode 1, and a Path for any
 * other opcode. A mismatch throws ClassCastException when invoked, not when built.
 */
public final class ColorFunctionDispatcher implements Function1 {
    /**
     * Passed unchanged as the long argument of every branch, in first or second position depending
     * on the target.
     */
    public final long color;
    public final int opcode;
    public final Object target;
    
    public ColorFunctionDispatcher(final long color, final Object target, final int opcode) {
        this.opcode = opcode;
        this.color = color;
        this.target = target;
    }

    public ColorFunctionDispatcher(final Path target, final long color) {
        this.opcode = 2;
        this.target = target;
        this.color = color;
    }

    @Override
    public final Object invoke(final Object o) {
        // Any opcode other than 0 or 1 takes the default branch, including the 2 set by the Path
        // constructor; for example, opcode 7 with a Path target behaves exactly like opcode 2.
        switch (this.opcode) {
            default: {
                return TeamPresenceComponentKt.h((Path)this.target, this.color, (DrawScope)o);
            }
            case 1: {
                return BellenorDao_Impl.getSyncCandidates2(this.color, (BellenorDao_Impl)this.target, (SQLiteConnection)o);
            }
            case 0: {
                return OutlinedTextFieldKt.b(this.color, (PaddingValues)this.target, (ContentDrawScope)o);
            }
        }
    }
}
