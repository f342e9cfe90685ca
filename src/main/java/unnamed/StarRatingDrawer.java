/*
 * A draw-scope lambda that hands two stored colors and a width to a star-rating drawing function
 * each time it is invoked with a DrawScope.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import io.intercom.android.sdk.survey.ui.questiontype.numericscale.StarRatingKt;

import kotlin.jvm.functions.Function1;

public final class StarRatingDrawer implements Function1 {
    public final long firstColor;
    public final float width;
    public final long secondColor;

    public StarRatingDrawer(float width, long firstColor, long secondColor) {
        this.firstColor = firstColor;
        this.width = width;
        this.secondColor = secondColor;
    }

    @Override
    public final Object invoke(Object scopeObject) {
        DrawScope scope = (DrawScope) scopeObject;
        // Arguments go out as firstColor, width, secondColor, which differs from the constructor's
        // width-first order.
        return StarRatingKt.a(this.firstColor, this.width, this.secondColor, scope);
    }
}
