/*
 * Routes one Compose lambda slot to a fixed static function, picked by an integer set once in the
 * constructor. Each invoke casts its two arguments and forwards them. For most kinds these are the
 * current Composer and the changed-flags int, but kind 2 takes a group summary and calendar
 * settings instead, so the caller must pass arguments that match the kind. The instance holds no
 * other state, so one object per kind can be reused. Values from 29 upward, and negative values,
 * all reach the last branch.
 */
package unnamed;

import androidx.compose.material.ComposableSingletons$BottomSheetScaffoldKt;
import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.ComposableSingletons$CallingCodeEditorKt;
import com.bellenor.compose.components.ComposableSingletons$CircularColorsViewKt;
import com.bellenor.compose.components.ComposableSingletons$CollapsableTopBarKt;
import com.bellenor.compose.components.button.ComposableSingletons$CheckableButtonKt;
import com.bellenor.compose.components.button.ComposableSingletons$CheckableIconButtonKt;
import com.bellenor.compose.components.calendar.ComposableSingletons$CalendarViewKt;
import com.bellenor.compose.components.item.ComposableSingletons$ChoiceItemKt;
import com.bellenor.compose.screens.ComposableSingletons$CalendarSettingsScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$CelebrationScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$ChangePasswordScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$ChangeProfileCountryScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$ChangeProfileGenderScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$ChangeProfileNameScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$ChangeProfileTimezoneScreenKt;
import com.bellenor.sdk.domain.model.calendar.CalendarSettings;
import com.bellenor.sdk.domain.model.group.GroupSummary;
import com.stripe.android.financialconnections.ui.components.ComposableSingletons$ButtonKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonLambda2 implements Function2 {
    // Selects which composable lambda this instance forwards to.
    public final int kind;

    /**
     * No range check is made here; an unknown kind only shows up as the default branch when invoke
     * runs. For example, kind 40 runs the collapsable top bar preview.
     */
    public ComposableSingletonLambda2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Each branch returns the target's result directly. The casts throw ClassCastException if
        // the caller passes other types, and unboxing p1 throws if it is null.
        switch (this.kind) {
            case 0:
                return ComposableSingletons$BottomSheetScaffoldKt.b((Composer) p0, (Integer) p1);
            case 1:
                return ComposableSingletons$ButtonKt.m((Composer) p0, (Integer) p1);
            // Kind 2 is the only branch here whose arguments are not a Composer and flags: p0 must
            // be a GroupSummary and p1 a CalendarSettings, or the casts fail.
            case 2:
                return ComposableSingletons$CalendarSettingsScreenKt.ignoreSettingsChange((GroupSummary) p0, (CalendarSettings) p1);
            case 3:
                return ComposableSingletons$CalendarSettingsScreenKt.calendarSettingsScreenPreview((Composer) p0, (Integer) p1);
            case 4:
                return ComposableSingletons$CalendarViewKt.CalendarViewPreview((Composer) p0, (Integer) p1);
            case 5:
                return ComposableSingletons$CallingCodeEditorKt.callingCodeEditorPreview((Composer) p0, (Integer) p1);
            case 6:
                return ComposableSingletons$CallingCodeEditorKt.callingCodeEditorContent((Composer) p0, (Integer) p1);
            case 7:
                return ComposableSingletons$CelebrationScreenKt.celebrationScreenPreview((Composer) p0, (Integer) p1);
            // Case numbers are tied to fixed targets. Inserting a new target in the middle would
            // shift every later kind, so each value already passed to the constructor would start
            // calling a different function.
            case 8:
                return ComposableSingletons$ChangePasswordScreenKt.errorIcon((Composer) p0, (Integer) p1);
            case 9:
                return ComposableSingletons$ChangePasswordScreenKt.changePasswordScreenPreview((Composer) p0, (Integer) p1);
            case 10:
                return ComposableSingletons$ChangeProfileCountryScreenKt.changeProfileCountryScreenPreview((Composer) p0, (Integer) p1);
            case 11:
                return ComposableSingletons$ChangeProfileGenderScreenKt.changeProfileGenderScreenPreview((Composer) p0, (Integer) p1);
            case 12:
                return ComposableSingletons$ChangeProfileNameScreenKt.changeProfileNameScreenPreview((Composer) p0, (Integer) p1);
            case 13:
                return ComposableSingletons$ChangeProfileNameScreenKt.changeProfileNameTitle((Composer) p0, (Integer) p1);
            case 14:
                return ComposableSingletons$ChangeProfileNameScreenKt.changeProfileNameContent((Composer) p0, (Integer) p1);
            case 15:
                return ComposableSingletons$ChangeProfileTimezoneScreenKt.changeProfileTimezoneScreenPreview((Composer) p0, (Integer) p1);
            // Kinds 16 to 19 call the checkable button singletons and kinds 20 to 23 call the
            // checkable icon button singletons. All of them read a Composer and flags.
            case 16:
                return ComposableSingletons$CheckableButtonKt.renderButtonSamples((Composer) p0, (Integer) p1);
            case 17:
                return ComposableSingletons$CheckableButtonKt.renderEmailIconSample((Composer) p0, (Integer) p1);
            case 18:
                return ComposableSingletons$CheckableButtonKt.renderIconSample((Composer) p0, (Integer) p1);
            case 19:
                return ComposableSingletons$CheckableButtonKt.renderTypeButtonSamples((Composer) p0, (Integer) p1);
            case 20:
                return ComposableSingletons$CheckableIconButtonKt.checkedStatesContent((Composer) p0, (Integer) p1);
            case 21:
                return ComposableSingletons$CheckableIconButtonKt.typeButtonsContent((Composer) p0, (Integer) p1);
            case 22:
                return ComposableSingletons$CheckableIconButtonKt.sizeButtonsContent((Composer) p0, (Integer) p1);
            case 23:
                return ComposableSingletons$CheckableIconButtonKt.likeToggleDemoContent((Composer) p0, (Integer) p1);
            case 24:
                return ComposableSingletons$ChoiceItemKt.renderChoiceItem((Composer) p0, (Integer) p1);
            case 25:
                return ComposableSingletons$CircularColorsViewKt.circularColorsViewPreview((Composer) p0, (Integer) p1);
            case 26:
                return ComposableSingletons$CollapsableTopBarKt.emptyContent((Composer) p0, (Integer) p1);
            case 27:
                return ComposableSingletons$CollapsableTopBarKt.arrowBackIcon((Composer) p0, (Integer) p1);
            case 28:
                return ComposableSingletons$CollapsableTopBarKt.starIcon((Composer) p0, (Integer) p1);
            // Default catches kind 29 and every value not listed above, so a mistyped kind renders
            // the top bar preview instead of failing.
            default:
                return ComposableSingletons$CollapsableTopBarKt.collapsableTopBarPreview((Composer) p0, (Integer) p1);
        }
    }
}
