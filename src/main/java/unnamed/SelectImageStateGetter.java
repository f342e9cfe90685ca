/*
 * Wraps a SelectSingleImageState as a no-argument function that calls one of eleven image
 * functions spread over four screen files and SelectSingleImageStateKt. The kind chosen at
 * construction picks the function, and each function receives only the shared state and returns
 * its own result.
 */
package unnamed;

import com.bellenor.compose.components.selectmedia.SelectSingleImageState;
import com.bellenor.compose.components.selectmedia.SelectSingleImageStateKt;
import com.bellenor.compose.screens.EditProfileScreenKt;
import com.bellenor.compose.screens.MeScreenKt;
import com.bellenor.compose.screens.membership.ViewMembershipProfileScreenKt;
import com.bellenor.compose.screens.onboarding.SetupProfilePhotoScreenKt;

import kotlin.jvm.functions.Function0;

public final class SelectImageStateGetter implements Function0 {
    public final int kind;
    public final SelectSingleImageState state;

    public SelectImageStateGetter(SelectSingleImageState selectSingleImageState, int i) {
        this.kind = i;
        this.state = selectSingleImageState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        SelectSingleImageState state = this.state;
        // Kinds are grouped by file: 0 and 1 go to EditProfileScreenKt, 2 and 3 to MeScreenKt, 4
        // to 6 to SelectSingleImageStateKt, 7 and 8 to SetupProfilePhotoScreenKt, and 9 and the
        // default to ViewMembershipProfileScreenKt.
        switch (i) {
            case 0:
                return EditProfileScreenKt.onPickImage(state);
            case 1:
                return EditProfileScreenKt.onRemoveImage(state);
            case 2:
                return MeScreenKt.onPickProfileImage(state);
            case 3:
                return MeScreenKt.onRemoveProfileImage(state);
            case 4:
                return SelectSingleImageStateKt.launchCamera(state);
            case 5:
                return SelectSingleImageStateKt.launchGallery(state);
            case 6:
                return SelectSingleImageStateKt.clearImage(state);
            case 7:
                return SetupProfilePhotoScreenKt.onPickPhoto(state);
            case 8:
                return SetupProfilePhotoScreenKt.onRemovePhoto(state);
            case 9:
                return ViewMembershipProfileScreenKt.onPickMemberImage(state);
            // Kind 10 and any value outside 0 to 9 reach onRemoveMemberImage.
            default:
                return ViewMembershipProfileScreenKt.onRemoveMemberImage(state);
        }
    }
}
