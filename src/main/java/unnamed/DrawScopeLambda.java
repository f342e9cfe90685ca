/*
 * Turns a drawing routine with a captured float, two longs and one object into a Function1 of
 * DrawScope. The two constructors are told apart by parameter order and each fixes classId:
 * (float, long, Stroke, long) gives 1 for ProgressIndicatorKt.u, and (float, long, long, State)
 * gives 0 for LinkSpinnerKt.a. invoke casts its argument to DrawScope and passes it last.
 */
package unnamed;

import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import com.stripe.android.link.ui.LinkSpinnerKt;

import kotlin.jvm.functions.Function1;

public final class DrawScopeLambda implements Function1 {
    public final int classId;
    public final long firstLong;
    public final long secondLong;
    public final float floatValue;
    /**
     * Holds a State for id 0 or a Stroke for id 1; invoke casts it to match.
     */
    public final Object extra;

    public DrawScopeLambda(float f, long j, Stroke stroke, long j2) {
        this.classId = 1;
        this.floatValue = f;
        this.firstLong = j;
        this.extra = stroke;
        this.secondLong = j2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0: {
                State state = (State) this.extra;
                DrawScope scope = (DrawScope) obj;
                // LinkSpinnerKt.a takes both longs before the State, while id 1 places the Stroke
                // between the two longs.
                return LinkSpinnerKt.a(this.floatValue, this.firstLong, this.secondLong, state, scope);
            }
            // Only the constructors set classId, and they set only 0 or 1, so this branch serves
            // id 1.
            default: {
                Stroke stroke = (Stroke) this.extra;
                DrawScope scope = (DrawScope) obj;
                return ProgressIndicatorKt.u(this.floatValue, this.firstLong, stroke, this.secondLong, scope);
            }
        }
    }

    public DrawScopeLambda(float f, long j, long j2, State state) {
        this.classId = 0;
        this.firstLong = j;
        this.secondLong = j2;
        this.floatValue = f;
        this.extra = state;
    }
}
