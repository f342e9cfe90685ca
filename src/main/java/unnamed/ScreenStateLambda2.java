/*
 * Gives many screens one Function1 that pairs a captured Compose State with an incoming value. The
 * kind, passed first to the constructor, picks one of thirty static handlers, and the argument is
 * cast to the type that handler takes. Fourteen kinds forward done events carrying Unit. The
 * others handle errors, results, a created subgroup, an activity result, drawing, drag offsets,
 * bottom sheet values, graphics layers, semantics and a field type click.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.compose.foundation.gestures.Draggable2DKt;
import androidx.compose.foundation.gestures.DraggableKt;
import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.bellenor.compose.screens.ChangePasswordScreenKt;
import com.bellenor.compose.screens.ChangeProfileCountryScreenKt;
import com.bellenor.compose.screens.ChangeProfileGenderScreenKt;
import com.bellenor.compose.screens.ChangeProfileNameScreenKt;
import com.bellenor.compose.screens.ChangeProfileTimezoneScreenKt;
import com.bellenor.compose.screens.CommentPushNotificationsScreenKt;
import com.bellenor.compose.screens.CreateSubgroupPickAdminScreenKt;
import com.bellenor.compose.screens.EditGroupDescriptionScreenKt;
import com.bellenor.compose.screens.EditGroupNameScreenKt;
import com.bellenor.compose.screens.EditGroupRoleScreenKt;
import com.bellenor.compose.screens.GroupOverallContactInfoSettingsScreenKt;
import com.bellenor.compose.screens.GroupPersonalContactInfoSettingsScreenKt;
import com.bellenor.compose.screens.ManageMemberFieldsScreenKt;
import com.bellenor.compose.screens.PickNewPrimaryEmailScreenKt;
import com.bellenor.compose.screens.groups.EditCoreMemberFieldScreenKt;
import com.bellenor.compose.screens.onboarding.NewGroupsDisabledScreenKt;
import com.bellenor.compose.screens.verify.BaseVerifyCodeScreenKt;
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef;
import com.bellenor.sdk.domain.model.group.Subgroup;
import com.stripe.android.financialconnections.ui.theme.LayoutKt;
import com.stripe.android.link.ui.LinkAppBarKt;
import com.stripe.android.paymentelement.embedded.form.FormScreen;
import com.stripe.android.paymentelement.embedded.manage.ManageActivity;
import com.stripe.android.paymentsheet.PaymentOptionsActivity;
import com.stripe.android.paymentsheet.PaymentSheetActivity;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScreenStateLambda2 implements Function1 {
    /**
     * Passed unchanged as the first argument to every handler.
     */
    public final State state;

    /** Selects which handler this lambda forwards to. */
    public final int kind;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The kind must agree with the argument's runtime type. For example, kind 2 expects Unit,
        // so a Throwable passed with kind 2 throws ClassCastException before any handler runs.
        switch (this.kind) {
            case 0:
                return BaseVerifyCodeScreenKt.onErrorEvent(this.state, (Throwable) obj);
            case 1:
                // The only branch without a cast: the result object is forwarded as a plain
                // Object.
                return BaseVerifyCodeScreenKt.onResultEvent(this.state, obj);
            case 2:
                // Kinds 2 to 7 each forward a Unit done event to a different screen's onDoneEvent.
                return ChangePasswordScreenKt.onDoneEvent(this.state, (Unit) obj);
            case 3:
                return ChangeProfileCountryScreenKt.onDoneEvent(this.state, (Unit) obj);
            case 4:
                return ChangeProfileGenderScreenKt.onDoneEvent(this.state, (Unit) obj);
            case 5:
                return ChangeProfileNameScreenKt.onDoneEvent(this.state, (Unit) obj);
            case 6:
                return ChangeProfileTimezoneScreenKt.onDoneEvent(this.state, (Unit) obj);
            case 7:
                return CommentPushNotificationsScreenKt.onDoneEvent(this.state, (Unit) obj);
            case 8:
                // Kinds 8 and 9 both go to the subgroup admin picker screen, one with the created
                // Subgroup and one with an ActivityResult.
                return CreateSubgroupPickAdminScreenKt.onSubgroupCreated(this.state, (Subgroup) obj);
            case 9:
                return CreateSubgroupPickAdminScreenKt.onActivityResult(this.state, (ActivityResult) obj);
            case 10:
                // Kinds 10, 11 and 12 take a DrawScope, an Offset and a boxed Float respectively.
                return DefaultSingleRowTopAppBarOverride.e(this.state, (DrawScope) obj);
            case 11:
                return Draggable2DKt.b(this.state, (Offset) obj);
            case 12:
                return DraggableKt.a(this.state, (Float) obj);
            case 13:
                // Kinds 13 to 16 are again Unit done events, each sent to a different group
                // editing screen.
                return EditCoreMemberFieldScreenKt.onDoneEvent(this.state, (Unit) obj);
            case 14:
                return EditGroupDescriptionScreenKt.onDoneEvent(this.state, (Unit) obj);
            case 15:
                return EditGroupNameScreenKt.onDoneEvent(this.state, (Unit) obj);
            case 16:
                return EditGroupRoleScreenKt.onDoneEvent(this.state, (Unit) obj);
            case 17:
                // Kind 17, kinds 22, 25 and 26, and the default all take a ModalBottomSheetValue,
                // each sent to a different class's method.
                return FormScreen.c(this.state, (ModalBottomSheetValue) obj);
            case 18:
                return GroupOverallContactInfoSettingsScreenKt.onDoneEvent(this.state, (Unit) obj);
            case 19:
                return GroupPersonalContactInfoSettingsScreenKt.onDoneEvent(this.state, (Unit) obj);
            case 20:
                // Kinds 20 and 21 both take a GraphicsLayerScope but forward to different classes.
                return LayoutKt.i(this.state, (GraphicsLayerScope) obj);
            case 21:
                return LinkAppBarKt.g(this.state, (GraphicsLayerScope) obj);
            case 22:
                return ManageActivity.u(this.state, (ModalBottomSheetValue) obj);
            case 23:
                // Takes the clicked CoreMemberFieldDef.Type.
                return ManageMemberFieldsScreenKt.onFieldTypeClick(this.state, (CoreMemberFieldDef.Type) obj);
            case 24:
                return NewGroupsDisabledScreenKt.onDoneEvent(this.state, (Unit) obj);
            case 25:
                return PaymentOptionsActivity.w(this.state, (ModalBottomSheetValue) obj);
            case 26:
                return PaymentSheetActivity.w(this.state, (ModalBottomSheetValue) obj);
            case 27:
                // Takes a SemanticsPropertyReceiver.
                return PaymentSheetScreenKt.x(this.state, (SemanticsPropertyReceiver) obj);
            case 28:
                return PickNewPrimaryEmailScreenKt.onDoneEvent(this.state, (Unit) obj);
            default:
                // Every value outside 0 to 28, including negatives, lands here. An out-of-range
                // kind is not rejected: it reaches PollingActivity.v and must carry a
                // ModalBottomSheetValue.
                return PollingActivity.v(this.state, (ModalBottomSheetValue) obj);
        }
    }

    /**
     * Takes the kind before the State, the reverse of the parameter order in the other classes'
     * constructors.
     */
    public ScreenStateLambda2(int kind, State state) {
        this.kind = kind;
        this.state = state;
    }
}
