/*
 * Binds a Compose State to thirty single-argument callbacks: invoke() passes the stored state
 * first and the cast argument second to the target chosen by variant, and returns its result. Most
 * targets are screen event, error, group, signup and media handlers; others are drawing, layout
 * and scrolling helpers that receive Offset, Float, Density, GraphicsLayerScope or DrawScope.
 * Because the state is final, every call hands the target the same State object.
 */
package unnamed;

import androidx.compose.foundation.gestures.Scrollable2DStateKt;
import androidx.compose.foundation.gestures.ScrollableStateKt;
import androidx.compose.material.SwitchKt;
import androidx.compose.material.TabRowDefaults;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.Density;

import com.bellenor.compose.components.selectmedia.SelectSingleImageStateKt;
import com.bellenor.compose.screens.PrivacyAndTermsScreenKt;
import com.bellenor.compose.screens.SelectCalendarAlertScreenKt;
import com.bellenor.compose.screens.SelectCalendarScreenKt;
import com.bellenor.compose.screens.SelectPayoutScheduleScreenKt;
import com.bellenor.compose.screens.ShareInfoWithEcbScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowBasicInfoScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowBindExistingMemberScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowExtraInfoScreenKt;
import com.bellenor.compose.screens.BellenorRecipientsDetailScreenKt;
import com.bellenor.compose.screens.TipMembersStep3ScreenKt;
import com.bellenor.compose.screens.onboarding.SelectGroupAgeScreenKt;
import com.bellenor.compose.screens.onboarding.SetupProfileBirthDateScreenKt;
import com.bellenor.compose.screens.verify.VerifyTfaToLoginScreenKt;
import com.bellenor.sdk.domain.model.ad.AdConsent;
import com.bellenor.sdk.domain.model.group.Group;
import com.bellenor.sdk.domain.model.group.GroupSignup;
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent;
import com.bellenor.sdk.util.media.MediaInfo;
import com.stripe.android.financialconnections.features.success.SuccessContentKt;
import com.stripe.android.financialconnections.ui.components.TopAppBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateConsumerAdapter implements Function1 {
    // Selects which callback invoke() dispatches to.
    public final int variant;
    public final State state;

    /**
     * Argument order is variant then state; the State is kept as given and passed unchanged to
     * every target.
     */
    public StateConsumerAdapter(int i, State state) {
        this.variant = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        State state = this.state;
        switch (variant) {
            case 0:
                return PrivacyAndTermsScreenKt.onAdConsent(state, (AdConsent) obj);
            case 1:
                return Scrollable2DStateKt.a(state, (Offset) obj);
            case 2:
                // The Float is passed boxed, not unboxed, so a null argument reaches
                // ScrollableStateKt.a as null.
                return ScrollableStateKt.a(state, (Float) obj);
            case 3:
                // Unit-typed cases (3 to 8, 11, 16 and 27) carry no data in the argument; the cast
                // only checks that obj is Unit or null.
                return SelectCalendarAlertScreenKt.onEvent(state, (Unit) obj);
            case 4:
                return SelectCalendarScreenKt.onEvent1(state, (Unit) obj);
            case 5:
                return SelectCalendarScreenKt.onEvent2(state, (Unit) obj);
            case 6:
                return SelectCalendarScreenKt.onEvent3(state, (Unit) obj);
            case 7:
                return SelectCalendarScreenKt.onEvent4(state, (Unit) obj);
            case 8:
                return SelectGroupAgeScreenKt.onEvent(state, (Unit) obj);
            case 9:
                return SelectGroupAgeScreenKt.onGroup(state, (Group) obj);
            case 10:
                // Error cases 10, 14, 15, 17, 19 and 21 require a Throwable; any other type throws
                // ClassCastException at this cast.
                return SelectGroupAgeScreenKt.onError(state, (Throwable) obj);
            case 11:
                return SelectPayoutScheduleScreenKt.onEvent(state, (Unit) obj);
            case 12:
                // Variants 12 and 13 both take MediaInfo and differ only in which
                // SelectSingleImageStateKt function receives it.
                return SelectSingleImageStateKt.onMedia1(state, (MediaInfo) obj);
            case 13:
                return SelectSingleImageStateKt.onMedia2(state, (MediaInfo) obj);
            case 14:
                return SetupProfileBirthDateScreenKt.onError1(state, (Throwable) obj);
            case 15:
                return SetupProfileBirthDateScreenKt.onError2(state, (Throwable) obj);
            case 16:
                return ShareInfoWithEcbScreenKt.onEvent(state, (Unit) obj);
            case 17:
                return SignupGroupFlowBasicInfoScreenKt.onError(state, (Throwable) obj);
            case 18:
                // Signup cases 18 and 20 cast to GroupSignup; 18 and 19 share one screen class, 20
                // and 21 another.
                return SignupGroupFlowBindExistingMemberScreenKt.onSignup(state, (GroupSignup) obj);
            case 19:
                return SignupGroupFlowBindExistingMemberScreenKt.onError(state, (Throwable) obj);
            case 20:
                return SignupGroupFlowExtraInfoScreenKt.onSignup(state, (GroupSignup) obj);
            case 21:
                return SignupGroupFlowExtraInfoScreenKt.onError(state, (Throwable) obj);
            case 22:
                return BellenorRecipientsDetailScreenKt.onRespondent(state, (BellenorRespondent) obj);
            case 23:
                // Variants 23 to 26 and 28 call drawing and layout helpers, which take a Density,
                // GraphicsLayerScope or DrawScope instead of model data.
                return SuccessContentKt.l(state, (Density) obj);
            case 24:
                return SuccessContentKt.d(state, (GraphicsLayerScope) obj);
            case 25:
                return SwitchKt.g(state, (DrawScope) obj);
            case 26:
                return TabRowDefaults.c(state, (Density) obj);
            case 27:
                return TipMembersStep3ScreenKt.onEvent(state, (Unit) obj);
            case 28:
                return TopAppBarKt.q(state, (GraphicsLayerScope) obj);
            default:
                // The default branch passes obj without a cast, so any variant above 28 or below 0
                // calls VerifyTfaToLoginScreenKt.onResult with whatever was given.
                return VerifyTfaToLoginScreenKt.onResult(state, obj);
        }
    }
}
