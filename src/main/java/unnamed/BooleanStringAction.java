/*
 * Defers one of four static actions that all take the same String and boolean, so the pair can be
 * handed around as a no-argument Function0 and evaluated later.
 */
package unnamed;

import com.bellenor.app.Medietall;
import com.bellenor.compose.screens.EnableTfaScreenKt;
import com.bellenor.compose.screens.ForgotPasswordScreenKt;
import com.bellenor.sdk.data.featuretoggle.FeatureToggleServiceMock;

import kotlin.jvm.functions.Function0;

public final class BooleanStringAction implements Function0 {
    public final int classId;
    public final boolean flag;
    public final String text;

    public BooleanStringAction(String text, boolean flag, int classId) {
        this.classId = classId;
        this.flag = flag;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0, 1 and 2 map to the two screen actions and the toggle action in the order shown;
        // any other id, negative included, reaches Medietall.valueForFlag.
        switch (this.classId) {
            case 0:
                return EnableTfaScreenKt.enableTfaAction(this.text, this.flag);
            case 1:
                return FeatureToggleServiceMock.toggleAction(this.text, this.flag);
            case 2:
                return ForgotPasswordScreenKt.forgotPasswordAction(this.text, this.flag);
            default:
                return Medietall.valueForFlag(this.text, this.flag);
        }
    }
}
