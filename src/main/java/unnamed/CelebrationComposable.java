/*
 * Adapts two composable content bodies of a celebration activity to the two-argument Function2
 * shape of Compose content lambdas. Each instance captures the celebration type, the activity and
 * a flag. On invoke it forwards them, together with the Composer and the int the caller passes, to
 * one body. The kind chosen at construction decides which body runs.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.view.activities.CelebrationActivity;
import com.bellenor.view.activities.CelebrationType;

import kotlin.jvm.functions.Function2;

public final class CelebrationComposable implements Function2 {
    public final CelebrationActivity activity;
    public final CelebrationType type;
    public final boolean flag;
    // Selects which of the bundled lambda bodies this instance runs.
    public final int switchingField;

    /**
     * Kind comes last here but is stored first; the other three arguments are stored as given,
     * with no null checks.
     */
    public CelebrationComposable(CelebrationType celebrationType, CelebrationActivity celebrationActivity, boolean flag, int kind) {
        this.switchingField = kind;
        this.type = celebrationType;
        this.activity = celebrationActivity;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.switchingField;
        boolean flag = this.flag;
        CelebrationActivity celebrationActivity = this.activity;
        CelebrationType celebrationType = this.type;
        // A first argument that is not a Composer, or a second that is not a boxed Integer, throws
        // ClassCastException; a null second argument throws NullPointerException when unboxed.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                // Kind 0 builds the celebration content; any other kind goes to onCreateContent.
                return CelebrationActivity.celebrationContent(celebrationType, celebrationActivity, flag, composer, intValue);
            default:
                return CelebrationActivity.onCreateContent(celebrationType, celebrationActivity, flag, composer, intValue);
        }
    }
}
