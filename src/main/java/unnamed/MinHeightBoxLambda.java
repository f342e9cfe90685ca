/*
 * Binds a float, a content object and an int into a two-argument function. classId chooses between
 * two MinScreenHeightBoxKt calls that take content as a Function3 and one ConsentLogoHeaderKt call
 * that takes it as a List.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.financialconnections.features.consent.ui.ConsentLogoHeaderKt;
import com.stripe.android.link.ui.MinScreenHeightBoxKt;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MinHeightBoxLambda implements Function2 {
    public final int classId;
    public final float size;
    public final Object content;
    public final int changed;

    public MinHeightBoxLambda(List content, float size, int changed) {
        // Always builds the List variant, because classId 2 reaches the default branch, which
        // casts content to List.
        this.classId = 2;
        this.content = content;
        this.size = size;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int classId = this.classId;
        int changed = this.changed;
        float size = this.size;
        Object content = this.content;
        switch (classId) {
            case 0:
                return MinScreenHeightBoxKt.b(size, (Function3) content, changed, (Composer) p1, (Integer) p2);
            case 1:
                return MinScreenHeightBoxKt.a(size, (Function3) content, changed, (Composer) p1, (Integer) p2);
            default:
                return ConsentLogoHeaderKt.c((List) content, size, changed, (Composer) p1, (Integer) p2);
        }
    }

    public MinHeightBoxLambda(float size, Function3 content, int changed, int classId) {
        // Builds the Function3 variants, so classId must be 0 or 1. Any other value sends the
        // Function3 to the List cast, which throws ClassCastException.
        this.classId = classId;
        this.size = size;
        this.content = content;
        this.changed = changed;
    }
}
