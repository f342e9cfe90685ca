/*
 * Turns a bare integer into a Function0 that supplies one of thirty default or initial values.
 * These come from several selection screens, two activities, two Compose text-selection files and
 * SelfProfile. The kind is the only state kept, so an instance returns whatever its static factory
 * returns on every call. Kinds 0 to 28 are matched exactly, and every other value, including 29
 * and negatives, yields initialPreferences.
 */
package unnamed;

import com.bellenor.compose.components.selectmedia.SelectMediaLauncherKt;
import com.bellenor.compose.screens.SelectCountryScreenKt;
import com.bellenor.compose.screens.SelectGroupChatAgeLimitScreenKt;
import com.bellenor.compose.screens.SelectPayoutCountryScreenKt;
import com.bellenor.compose.screens.SelectPayoutScheduleScreenKt;
import com.bellenor.compose.screens.SelectTimezoneScreenKt;
import com.bellenor.compose.screens.onboarding.SelectGroupActivityTypeScreenKt;
import com.bellenor.compose.screens.onboarding.SelectGroupAgeScreenKt;
import com.bellenor.compose.screens.onboarding.SelectOrganizationTypeScreenKt;
import com.bellenor.sdk.domain.model.SelfProfile;
import com.bellenor.view.activities.SelectLocationActivity;
import com.bellenor.view.activities.SelectSendTimeActivity;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;

public final class StaticNoArgSupplier implements Function0 {
    public final int switching_field;

    /**
     * Nothing checks the range, so the caller must use the exact number listed below for the
     * wanted factory.
     */
    public StaticNoArgSupplier(int kind) {
        this.switching_field = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.switching_field;
        switch (kind) {
            // Cases are grouped by owning file: 0 country, 1 to 3 group activity type, 4 to 9
            // group age, 10 and 11 chat age limit, 12 location activity, and 13 to 17 media
            // launcher.
            case 0:
                return SelectCountryScreenKt.defaultQuery();
            case 1:
                return SelectGroupActivityTypeScreenKt.defaultSelection();
            case 2:
                return SelectGroupActivityTypeScreenKt.defaultQuery();
            case 3:
                return SelectGroupActivityTypeScreenKt.defaultExpanded();
            // Six consecutive kinds, 4 through 9, serve the group age screen in the order range,
            // min, max, selection, expanded and error.
            case 4:
                return SelectGroupAgeScreenKt.defaultAgeRange();
            case 5:
                return SelectGroupAgeScreenKt.defaultMinAge();
            case 6:
                return SelectGroupAgeScreenKt.defaultMaxAge();
            case 7:
                return SelectGroupAgeScreenKt.defaultSelection();
            case 8:
                return SelectGroupAgeScreenKt.defaultExpanded();
            case 9:
                return SelectGroupAgeScreenKt.defaultError();
            case 10:
                return SelectGroupChatAgeLimitScreenKt.defaultSelection();
            case 11:
                return SelectGroupChatAgeLimitScreenKt.defaultExpanded();
            // Kinds 12 and 23 build activity defaults through createDefaultState, while the
            // neighbouring kinds come from screen-level functions.
            case 12:
                return SelectLocationActivity.createDefaultState();
            case 13:
                return SelectMediaLauncherKt.defaultMediaList();
            case 14:
                return SelectMediaLauncherKt.defaultCameraUri();
            case 15:
                return SelectMediaLauncherKt.defaultSelection();
            case 16:
                return SelectMediaLauncherKt.defaultPermissionRequest();
            case 17:
                return SelectMediaLauncherKt.defaultExpanded();
            case 18:
                return SelectOrganizationTypeScreenKt.defaultSelection();
            case 19:
                return SelectOrganizationTypeScreenKt.defaultQuery();
            case 20:
                return SelectPayoutCountryScreenKt.defaultSelection();
            case 21:
                return SelectPayoutCountryScreenKt.defaultQuery();
            case 22:
                return SelectPayoutScheduleScreenKt.defaultSelection();
            case 23:
                return SelectSendTimeActivity.createDefaultState();
            case 24:
                return SelectTimezoneScreenKt.defaultQuery();
            // Kinds 25 and 26 call the Compose foundation text selection files directly, with no
            // app-specific arguments.
            case 25:
                return SelectionContainerKt.e();
            case 26:
                return SelectionRegistrarKt.a();
            // Kinds 27, 28 and the default all draw from SelfProfile, for the profile, settings
            // and preferences starting values respectively.
            case 27:
                return SelfProfile.initialProfile();
            case 28:
                return SelfProfile.initialSettings();
            default:
                return SelfProfile.initialPreferences();
        }
    }
}
