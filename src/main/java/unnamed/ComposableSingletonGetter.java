/*
 * Returns one composable singleton from a fixed table of thirty sources, chosen by the id given at
 * construction. Ids 0 and 7 to 10 reach screen holders, ids 1 to 6 the financial connections
 * button holder, ids 11 to 19 the checkable button holder, and ids 20 and up the checkable icon
 * button holder. Each invoke calls the getter again, and nothing is stored in this class.
 */
package unnamed;

import com.bellenor.compose.components.button.ComposableSingletons$CheckableButtonKt;
import com.bellenor.compose.components.button.ComposableSingletons$CheckableIconButtonKt;
import com.bellenor.compose.screens.ComposableSingletons$BindPhoneNumberScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$CalendarSettingsScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$CelebrationScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$ChangeProfileGenderScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$ChangeProfileNameScreenKt;
import com.stripe.android.financialconnections.ui.components.ComposableSingletons$ButtonKt;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletonGetter implements Function0 {
    /**
     * Final, so one instance reads from the same singleton source for its whole life.
     */
    public final int id;
    
    @Override
    public final Object invoke() {
        // Ids are grouped by the holder they come from, not by name. The screen holders are split
        // around the button holder: id 0, then ids 7 to 10.
        switch (this.id) {
            case 0: {
                return ComposableSingletons$BindPhoneNumberScreenKt.previewAction();
            }
            case 1: {
                // Ids 1 to 6 call getters b, c, e, k, i and l in that order. The letters do not
                // follow the ids, so keep this mapping exactly when adding or moving entries.
                return ComposableSingletons$ButtonKt.b();
            }
            case 2: {
                return ComposableSingletons$ButtonKt.c();
            }
            case 3: {
                return ComposableSingletons$ButtonKt.e();
            }
            case 4: {
                return ComposableSingletons$ButtonKt.k();
            }
            case 5: {
                return ComposableSingletons$ButtonKt.i();
            }
            case 6: {
                return ComposableSingletons$ButtonKt.l();
            }
            case 7: {
                return ComposableSingletons$CalendarSettingsScreenKt.previewAction();
            }
            case 8: {
                return ComposableSingletons$CelebrationScreenKt.previewAction();
            }
            case 9: {
                return ComposableSingletons$ChangeProfileGenderScreenKt.previewAction();
            }
            case 10: {
                return ComposableSingletons$ChangeProfileNameScreenKt.previewAction();
            }
            case 11: {
                // Ids 11 to 19 cover the nine checkable button variants: checked, unchecked,
                // disabled, enabled, icon, text, small, large and outlined.
                return ComposableSingletons$CheckableButtonKt.checkedPreviewAction();
            }
            case 12: {
                return ComposableSingletons$CheckableButtonKt.uncheckedPreviewAction();
            }
            case 13: {
                return ComposableSingletons$CheckableButtonKt.disabledPreviewAction();
            }
            case 14: {
                return ComposableSingletons$CheckableButtonKt.enabledPreviewAction();
            }
            case 15: {
                return ComposableSingletons$CheckableButtonKt.iconPreviewAction();
            }
            case 16: {
                return ComposableSingletons$CheckableButtonKt.textPreviewAction();
            }
            case 17: {
                return ComposableSingletons$CheckableButtonKt.smallPreviewAction();
            }
            case 18: {
                return ComposableSingletons$CheckableButtonKt.largePreviewAction();
            }
            case 19: {
                return ComposableSingletons$CheckableButtonKt.outlinedPreviewAction();
            }
            case 20: {
                // Ids 20 to 29 cover the ten checkable icon button variants. Compared with the
                // button set, these drop icon and text and add filled, dark and light.
                return ComposableSingletons$CheckableIconButtonKt.checkedPreviewAction();
            }
            case 21: {
                return ComposableSingletons$CheckableIconButtonKt.uncheckedPreviewAction();
            }
            case 22: {
                return ComposableSingletons$CheckableIconButtonKt.disabledPreviewAction();
            }
            case 23: {
                return ComposableSingletons$CheckableIconButtonKt.enabledPreviewAction();
            }
            case 24: {
                return ComposableSingletons$CheckableIconButtonKt.smallPreviewAction();
            }
            case 25: {
                return ComposableSingletons$CheckableIconButtonKt.largePreviewAction();
            }
            case 26: {
                return ComposableSingletons$CheckableIconButtonKt.outlinedPreviewAction();
            }
            case 27: {
                return ComposableSingletons$CheckableIconButtonKt.filledPreviewAction();
            }
            case 28: {
                return ComposableSingletons$CheckableIconButtonKt.darkPreviewAction();
            }
            // Catches id 29 and also every id outside 0 to 28. A negative or too-large id
            // therefore returns the light icon-button preview and raises no error.
            default: {
                return ComposableSingletons$CheckableIconButtonKt.lightPreviewAction();
            }
        }
    }
    
    public ComposableSingletonGetter(final int id) {
        this.id = id;
    }
}
