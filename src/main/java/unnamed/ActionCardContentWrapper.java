/*
 * Packages the arguments of one of three composable calls into a Function2, so the call can run
 * later when given a Composer and an int. Each constructor fixes caseId at 0, 1 or 2 and fills the
 * shared fields. invoke reads caseId and forwards the stored values, plus the Composer and int it
 * receives, to ActionCardViewKt.d, BottomSheetDefaults.b or TabRowDefaults.a. The shapeOrText
 * field holds a String in case 0 and a Shape in the other two cases, so its cast in invoke depends
 * on which constructor built the object.
 */
package unnamed;

import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.material3.TabRowDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.bellenor.compose.components.ActionCardViewKt;

import kotlin.jvm.functions.Function2;

public final class ActionCardContentWrapper implements Function2 {

    /**
     * Set by the constructors only: 0 for the String constructor, 1 for the BottomSheetDefaults
     * one, 2 for the TabRowDefaults one. invoke sends every value other than 0 and 1 to the
     * TabRowDefaults branch.
     */
    public final int caseId;
    public final Object target;
    public final Modifier modifier;
    public final float width;
    public final float height;
    /**
     * Declared as Object because it carries a String for case 0 and a Shape for cases 1 and 2.
     * invoke casts it per case, so a value that does not match caseId throws ClassCastException.
     */
    public final Object shapeOrText;
    public final long color;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Hard-codes caseId 0. Its parameter order (width before modifier) differs from the other
     * constructors, so callers must not mix them up.
     */
    public ActionCardContentWrapper(Object target, float width, Modifier modifier, String text, float height, long color, int changedFlags, int defaultFlags) {
        this.caseId = 0;
        this.target = target;
        this.width = width;
        this.modifier = modifier;
        this.shapeOrText = text;
        this.height = height;
        this.color = color;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int caseId = this.caseId;
        Object shapeOrText = this.shapeOrText;
        Object target = this.target;
        float width = this.width;
        Modifier modifier = this.modifier;
        float height = this.height;
        int changedFlags = this.changedFlags;
        int defaultFlags = this.defaultFlags;
        long color = this.color;
        Composer composer = (Composer) p1;
        // p1 must be a Composer and p2 a non-null Integer. A null p2 throws NullPointerException
        // when it is unboxed here.
        int intValue = ((Integer) p2).intValue();
        switch (caseId) {
            case 0:
                // Width comes before modifier in this call, while cases 1 and 2 pass modifier
                // first; each target keeps its own argument order.
                return ActionCardViewKt.d(target, width, modifier, (String) shapeOrText, height, color, changedFlags, defaultFlags, composer, intValue);
            case 1:
                BottomSheetDefaults bottomSheetDefaults = (BottomSheetDefaults) target;
                return BottomSheetDefaults.b(bottomSheetDefaults, modifier, width, height, (Shape) shapeOrText, color, changedFlags, defaultFlags, composer, intValue);
            default:
                TabRowDefaults tabRowDefaults = (TabRowDefaults) target;
                // Color and shape swap places compared with case 1, matching the third
                // constructor's parameter order.
                return TabRowDefaults.a(tabRowDefaults, modifier, width, height, color, (Shape) shapeOrText, changedFlags, defaultFlags, composer, intValue);
        }
    }

    /**
     * Hard-codes caseId 1, so invoke later casts target to BottomSheetDefaults and shapeOrText to
     * Shape.
     */
    public ActionCardContentWrapper(BottomSheetDefaults bottomSheetDefaults, Modifier modifier, float width, float height, Shape shape, long color, int changedFlags, int defaultFlags) {
        this.caseId = 1;
        this.target = bottomSheetDefaults;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.shapeOrText = shape;
        this.color = color;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Hard-codes caseId 2. Any non-null target stored here passes the TabRowDefaults cast in the
     * default branch.
     */
    public ActionCardContentWrapper(TabRowDefaults tabRowDefaults, Modifier modifier, float width, float height, long color, Shape shape, int changedFlags, int defaultFlags) {
        this.caseId = 2;
        this.target = tabRowDefaults;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.color = color;
        this.shapeOrText = shape;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
