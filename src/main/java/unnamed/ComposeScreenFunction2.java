/*
 * Packs thirty composable preview and content functions into one Compose-style two-argument
 * lambda: the constructor fixes a flags int and a method id, and invoke receives a Composer and a
 * boxed int from its caller. The id picks one static target, which gets the stored flags first,
 * then the Composer, then the unboxed int, and its return value is passed back unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.BellenorListImageKt;
import com.bellenor.compose.components.BellenorTopBarKt;
import com.bellenor.compose.components.SubgroupItemViewKt;
import com.bellenor.compose.components.button.BellenorButtonKt;
import com.bellenor.compose.components.button.BellenorIconButtonKt;
import com.bellenor.compose.components.dialog.SimpleProgressDialogKt;
import com.bellenor.compose.components.menus.BellenorRespondentOptionMenuKt;
import com.bellenor.compose.screens.SignupGroupFlowEditCustomFieldScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowEditDateOfBirthScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowEditNameScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowExistingMembersScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowExtraInfoScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowStartScreenKt;
import com.bellenor.compose.screens.BellenorRecipientsDetailScreenKt;
import com.stripe.android.financialconnections.features.success.SuccessScreenKt;

import io.intercom.android.sdk.m5.conversation.ui.components.row.SpecialNoticeKt;
import io.intercom.android.sdk.survey.ui.components.SurveyComponentKt;
import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.StarRatingKt;

import kotlin.jvm.functions.Function2;

public final class ComposeScreenFunction2 implements Function2 {
    /**
     * Forwarded as the first argument to every target; it is fixed at construction, unlike the int
     * that arrives as the second invoke argument on each call.
     */
    public final int changedFlags;
    public final int methodId;

    public ComposeScreenFunction2(int flags, int methodId) {
        this.methodId = methodId;
        this.changedFlags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Ids 0 to 28 each pick one named target; any other id, including 29 or -1, selects
        // SurveyComponentKt.g.
        switch (methodId) {
            // Ids 0 to 7 go to the SignupGroupFlow screen files; 6 and 7 both call
            // SignupGroupFlowStartScreenKt, one for the adults preview and one for the youth
            // preview.
            case 0:
                return SignupGroupFlowEditCustomFieldScreenKt.callPreview(this.changedFlags, (Composer)obj, ((Number)obj2).intValue());
            case 1:
                return SignupGroupFlowEditCustomFieldScreenKt.previewContentText(this.changedFlags, (Composer)obj, ((Number)obj2).intValue());
            case 2:
                return SignupGroupFlowEditDateOfBirthScreenKt.callPreviewContent(this.changedFlags, (Composer)obj, ((Number)obj2).intValue());
            case 3:
                return SignupGroupFlowEditNameScreenKt.previewContent(this.changedFlags, (Composer)obj, ((Number)obj2).intValue());
            case 4:
                return SignupGroupFlowExistingMembersScreenKt.updatePreviewSignupGroupFlowExistingMembersScreen(this.changedFlags, (Composer)obj, ((Number)obj2).intValue());
            case 5:
                return SignupGroupFlowExtraInfoScreenKt.callPreview(this.changedFlags, (Composer)obj, ((Number)obj2).intValue());
            case 6:
                return SignupGroupFlowStartScreenKt.callAdultsPreview(this.changedFlags, (Composer)obj, ((Number)obj2).intValue());
            case 7:
                return SignupGroupFlowStartScreenKt.callYouthPreview(this.changedFlags, (Composer)obj, ((Number)obj2).intValue());
            // Id 8 calls the SimpleProgressDialog preview, and 9 to 12 call two functions each
            // from SingleChoiceQuestionKt and SpecialNoticeKt, chosen by id alone.
            case 8:
                return SimpleProgressDialogKt.callSimpleProgressDialogPreview(this.changedFlags, (Composer)obj, ((Number)obj2).intValue());
            case 9:
                return SingleChoiceQuestionKt.c(this.changedFlags, (Composer)obj, ((Number)obj2).intValue());
            case 10:
                return SingleChoiceQuestionKt.e(this.changedFlags, (Composer)obj, ((Number)obj2).intValue());
            case 11:
                return SpecialNoticeKt.a(this.changedFlags, (Composer)obj, ((Number)obj2).intValue());
            case 12:
                return SpecialNoticeKt.c(this.changedFlags, (Composer)obj, ((Number)obj2).intValue());
            // Ids 13 to 16 call four BellenorButtonKt previews and 17 to 20 four
            // BellenorIconButtonKt previews, in a different order: the button set ends with all
            // sizes, while the icon-button set starts with it.
            case 13:
                return BellenorButtonKt.invokeLoadingStatePreview(this.changedFlags, (Composer)obj, ((Number)obj2).intValue());
            case 14:
                return BellenorButtonKt.invokeDisabledStatesPreview(this.changedFlags, (Composer)obj, ((Number)obj2).intValue());
            case 15:
                return BellenorButtonKt.invokeAllTypesAndVariantsPreview(this.changedFlags, (Composer)obj, ((Number)obj2).intValue());
            case 16:
                return BellenorButtonKt.invokeAllSizesPreview(this.changedFlags, (Composer)obj, ((Number)obj2).intValue());
            case 17:
                return BellenorIconButtonKt.updateAllSizesPreview(this.changedFlags, (Composer)obj, ((Number)obj2).intValue());
            case 18:
                return BellenorIconButtonKt.updateDestructiveActionsPreview(this.changedFlags, (Composer)obj, ((Number)obj2).intValue());
            case 19:
                return BellenorIconButtonKt.updateDisabledStatesPreview(this.changedFlags, (Composer)obj, ((Number)obj2).intValue());
            case 20:
                return BellenorIconButtonKt.updateAllTypesAndVariantsPreview(this.changedFlags, (Composer)obj, ((Number)obj2).intValue());
            // Ids 21 to 27 each call one component or screen function, except 25 and 26, which
            // both go to StarRatingKt.
            case 21:
                return BellenorListImageKt.invokeBellenorListAvatarPreview(this.changedFlags, (Composer)obj, ((Number)obj2).intValue());
            case 22:
                return BellenorRecipientsDetailScreenKt.bellenorRecipientsDetailScreenPreview(this.changedFlags, (Composer)obj, ((Number)obj2).intValue());
            case 23:
                return BellenorRespondentOptionMenuKt.RemoveMenuItemText(this.changedFlags, (Composer)obj, ((Number)obj2).intValue());
            case 24:
                return BellenorTopBarKt.previewContent(this.changedFlags, (Composer)obj, ((Number)obj2).intValue());
            case 25:
                return StarRatingKt.b(this.changedFlags, (Composer)obj, ((Number)obj2).intValue());
            case 26:
                return StarRatingKt.c(this.changedFlags, (Composer)obj, ((Number)obj2).intValue());
            case 27:
                return SubgroupItemViewKt.subgroupItemViewPreviewContent(this.changedFlags, (Composer)obj, ((Number)obj2).intValue());
            case 28:
                return SuccessScreenKt.a(this.changedFlags, (Composer)obj, ((Number)obj2).intValue());
            // A new target needs its own case above default; any unlisted id silently runs
            // SurveyComponentKt.g instead.
            default:
                return SurveyComponentKt.g(this.changedFlags, (Composer)obj, ((Number)obj2).intValue());
        }
    }
}
