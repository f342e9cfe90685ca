/*
 * Holds one int plus a selector, and on invoke passes that int, the Composer and the flags to one
 * of thirty functions chosen by classId. Ids 0 through 28 each pick their own target. Any other
 * id, negative or above 28, reaches the default branch. The stored int is passed unchanged as the
 * first argument to every target, and the target's result is returned as is.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.GroupAvatarKt;
import com.bellenor.compose.components.GroupCodeEditorKt;
import com.bellenor.compose.components.item.GroupItemViewKt;
import com.bellenor.compose.screens.ForgotPasswordScreenKt;
import com.bellenor.compose.screens.GlobalNotificationSettingScreenKt;
import com.bellenor.compose.screens.GroupCalendarSettingsScreenKt;
import com.bellenor.compose.screens.GroupDefaultEventVisibilityScreenKt;
import com.bellenor.compose.screens.GroupNotificationSettingScreenKt;
import com.bellenor.compose.screens.GroupOverallContactInfoSettingsScreenKt;
import com.bellenor.compose.screens.groups.GroupInviteItemViewKt;
import com.bellenor.compose.screens.groups.GroupItemCardKt;
import com.bellenor.compose.screens.onboarding.GetStartedScreenKt;
import com.bellenor.compose.screens.onboarding.GroupCreationStepIndicatorKt;

import io.intercom.android.sdk.m5.components.FooterNoticeKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.GifGridKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinAnswerRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinStreamingRowKt;
import io.intercom.android.sdk.m5.home.ui.components.ExternalLinkCardKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheetKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileAttachmentListKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileUploadErrorComponentKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileUploadProgressComponentKt;
import io.intercom.android.sdk.tickets.FIleAttachmentListKt;

import kotlin.jvm.functions.Function2;

public final class ComponentRenderer implements Function2 {
    /**
     * Passed as the first argument to whichever target runs; nothing else here reads it.
     */
    public final int changed;
    public final int classId;

    /**
     * The parameters arrive as (changed, classId) and are assigned in the reverse order, so
     * swapping them at a call site selects a different target.
     */
    public ComponentRenderer(int changed, int classId) {
        this.classId = classId;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int id = this.classId;
        // The first argument must be a Composer and the second a non-null Integer; otherwise the
        // cast or unboxing throws before any target is called.
        Composer composer = (Composer)composerArg;
        int flags = ((Integer)flagsArg).intValue();
        int changed = this.changed;
        switch (id) {
            // Reached by every id outside 0 to 28, for example 29 or -1, so an unknown id still
            // calls GroupOverallContactInfoSettingsScreenKt.d instead of failing.
            default: {
                return GroupOverallContactInfoSettingsScreenKt.d(changed, composer, flags);
            }
            case 28: {
                return GroupNotificationSettingScreenKt.f(changed, composer, flags);
            }
            case 27: {
                return GroupItemViewKt.b(changed, composer, flags);
            }
            case 26: {
                return GroupItemCardKt.f(changed, composer, flags);
            }
            case 25: {
                return GroupInviteItemViewKt.b(changed, composer, flags);
            }
            case 24: {
                return GroupDefaultEventVisibilityScreenKt.g(changed, composer, flags);
            }
            case 23: {
                return GroupCreationStepIndicatorKt.a(changed, composer, flags);
            }
            case 22: {
                return GroupCodeEditorKt.d(changed, composer, flags);
            }
            case 21: {
                return GroupCalendarSettingsScreenKt.b(changed, composer, flags);
            }
            case 20: {
                return GroupAvatarKt.d(changed, composer, flags);
            }
            case 19: {
                return GlobalNotificationSettingScreenKt.e(changed, composer, flags);
            }
            case 18: {
                return GifGridKt.b(changed, composer, flags);
            }
            case 17: {
                return GetStartedScreenKt.d(changed, composer, flags);
            }
            case 16: {
                return ForgotPasswordScreenKt.w(changed, composer, flags);
            }
            case 15: {
                return FooterNoticeKt.f(changed, composer, flags);
            }
            case 14: {
                return FooterNoticeKt.h(changed, composer, flags);
            }
            case 13: {
                // Ids 11 to 15 all go to FooterNoticeKt, but each calls a different member, so
                // neighbouring ids are not interchangeable.
                return FooterNoticeKt.i(changed, composer, flags);
            }
            case 12: {
                return FooterNoticeKt.e(changed, composer, flags);
            }
            case 11: {
                return FooterNoticeKt.d(changed, composer, flags);
            }
            case 10: {
                return FinStreamingRowKt.a(changed, composer, flags);
            }
            case 9: {
                return FinAnswerRowKt.c(changed, composer, flags);
            }
            case 8: {
                return FileUploadProgressComponentKt.a(changed, composer, flags);
            }
            case 7: {
                return FileUploadErrorComponentKt.b(changed, composer, flags);
            }
            case 6: {
                return FileUploadErrorComponentKt.d(changed, composer, flags);
            }
            case 5: {
                return FileAttachmentListKt.d(changed, composer, flags);
            }
            case 4: {
                return FileAttachmentListKt.a(changed, composer, flags);
            }
            case 3: {
                return FileActionSheetKt.g(changed, composer, flags);
            }
            case 2: {
                return FileActionSheetKt.e(changed, composer, flags);
            }
            case 1: {
                // Id 1 targets FIleAttachmentListKt, spelled with a capital I. It is a separate
                // class from the FileAttachmentListKt used by ids 4 and 5.
                return FIleAttachmentListKt.c(changed, composer, flags);
            }
            // Id 0 has no statement of its own, so it leaves the switch and reaches the
            // ExternalLinkCardKt call below.
            case 0: 
        }
        return ExternalLinkCardKt.a(changed, composer, flags);
    }
}
