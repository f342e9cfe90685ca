/*
 * Implements Function1 for thirty call sites: two objects captured at construction plus the
 * invocation argument are cast to the types chosen by id and handed to one static method. Cases 0
 * to 4 and 15 to 25 run a database write through a DAO and take the SQLiteConnection as the
 * argument. The other cases serve Compose callbacks, navigation and view binding. The constructor
 * takes plain Objects, so nothing ties id to the stored types until invoke() casts them, and a
 * wrong pairing shows up only then, as a ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.os.Parcel;
import android.view.ViewGroup;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList$Companion$CREATOR$1;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.compose.nav.SignupGroupFlowNavGraphKt;
import com.bellenor.compose.nav.BellenorNavGraphKt;
import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.compose.screens.SetNewPasswordScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowEditCustomFieldScreenKt;
import com.bellenor.compose.screens.onboarding.SetupProfileBirthDateScreenKt;
import com.bellenor.compose.screens.onboarding.SetupProfilePhotoScreenKt;
import com.bellenor.model.CommentNotifyType;
import com.bellenor.sdk.data.database.dao.SeriesDao_Impl;
import com.bellenor.sdk.data.database.dao.SessionPropertyDao_Impl;
import com.bellenor.sdk.data.database.dao.BellenorDao_Impl;
import com.bellenor.sdk.data.database.model.DbDirtyBellenorEntry;
import com.bellenor.sdk.data.database.model.DbSeenBellenor;
import com.bellenor.sdk.data.database.model.DbSeries;
import com.bellenor.sdk.data.database.model.DbSeriesLocation;
import com.bellenor.sdk.data.database.model.DbSeriesPaymentDetails;
import com.bellenor.sdk.data.database.model.DbSessionProperty;
import com.bellenor.sdk.data.database.model.DbBellenor;
import com.bellenor.sdk.data.database.model.DbBellenorComment;
import com.bellenor.sdk.data.database.model.DbBellenorListEntry;
import com.bellenor.sdk.data.database.model.DbBellenorLocation;
import com.bellenor.sdk.data.database.model.DbBellenorPaymentDetails;
import com.bellenor.sdk.data.database.model.DbBellenorSeenBy;
import com.bellenor.sdk.data.database.model.DbBellenorSyncPosition;
import com.bellenor.sdk.data.database.model.DbBellenorTask;
import com.bellenor.sdk.data.database.model.DbUpcomingBellenor;
import com.bellenor.sdk.domain.model.group.Group;
import com.bellenor.sdk.domain.model.group.SharedGroupInfo;
import com.bellenor.sdk.domain.model.post.PostRespondent;
import com.bellenor.sdk.domain.model.bellenor.Bellenor;
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowViewModel;
import com.bellenor.sdk.util.media.MediaInfo;
import com.bellenor.view.activities.BellenorOpenTasksActivity;
import com.bellenor.view.fragments.BellenorPageFragment;
import com.bellenor.vm.OnboardingViewModel;
import com.stripe.android.financialconnections.features.common.SharedPartnerAuthKt;
import com.stripe.android.financialconnections.model.OauthPrepane;
import com.stripe.android.ui.core.elements.SetAsDefaultPaymentMethodController;
import com.stripe.android.ui.core.elements.SetAsDefaultPaymentMethodElementUIKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DispatchingFunction1 implements Function1 {
    /**
     * Selects the branch in invoke(): values 0 to 28 each have their own case, and anything else,
     * negatives included, falls to the default.
     */
    public final int id;
    /**
     * input1 is the receiver or first captured value of the chosen call and input2 the second; the
     * types they need differ per id.
     */
    public final Object input1;
    public final Object input2;

    public DispatchingFunction1(Object input1, Object input2, int id) {
        this.id = id;
        this.input1 = input1;
        this.input2 = input2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        switch (this.id) {
            case 0:
                // Cases 0 to 3 share the SeriesDao_Impl receiver but differ in input2: payment
                // details, a location, a List or a DbSeries.
                return SeriesDao_Impl.runUpsertPaymentDetails((SeriesDao_Impl) this.input1, (DbSeriesPaymentDetails) this.input2, (SQLiteConnection) argument);
            case 1:
                return SeriesDao_Impl.runUpsertLocation((SeriesDao_Impl) this.input1, (DbSeriesLocation) this.input2, (SQLiteConnection) argument);
            case 2:
                // The raw List cast checks only that input2 is a List, not its element type, so
                // wrong elements get past it and surface inside runUpsertList.
                return SeriesDao_Impl.runUpsertList((SeriesDao_Impl) this.input1, (List) this.input2, (SQLiteConnection) argument);
            case 3:
                return SeriesDao_Impl.runUpsertSeries((SeriesDao_Impl) this.input1, (DbSeries) this.input2, (SQLiteConnection) argument);
            case 4:
                // Case 4 is the only one on SessionPropertyDao_Impl; it too receives the
                // connection as the argument.
                return SessionPropertyDao_Impl.runUpsertProperty((SessionPropertyDao_Impl) this.input1, (DbSessionProperty) this.input2, (SQLiteConnection) argument);
            case 5:
                // From case 5 on, the argument is no longer a connection; here it is a Boolean,
                // paired with a controller and a State captured at construction.
                return SetAsDefaultPaymentMethodElementUIKt.b((SetAsDefaultPaymentMethodController) this.input1, (State) this.input2, (Boolean) argument);
            case 6:
                // Only the LayoutCoordinates argument changes per call; the FocusRequester and
                // MutableState stay fixed for the life of this object.
                return SetNewPasswordScreenKt.onFieldPositioned((FocusRequester) this.input1, (MutableState) this.input2, (LayoutCoordinates) argument);
            case 7:
                // Cases 7 and 8 share an OnboardingViewModel in input1 but differ in input2, State
                // versus MutableState, and in the argument, a Group versus a MediaInfo.
                return SetupProfileBirthDateScreenKt.onGroupSelected((OnboardingViewModel) this.input1, (State) this.input2, (Group) argument);
            case 8:
                return SetupProfilePhotoScreenKt.onMediaSelected((OnboardingViewModel) this.input1, (MutableState) this.input2, (MediaInfo) argument);
            case 9:
                // input2 is itself a Function1 here, and the argument is a LazyListScope.
                return SharedPartnerAuthKt.f((OauthPrepane) this.input1, (Function1) this.input2, (LazyListScope) argument);
            case 10:
                // Casting null to Long succeeds, so a null argument passes the cast and reaches
                // onDateSelected as null.
                return SignupGroupFlowEditCustomFieldScreenKt.onDateSelected((MutableLongState) this.input1, (MutableState) this.input2, (Long) argument);
            case 11:
                // Cases 11 to 13 each expect a different BellenorRoute subtype in input2, so a route
                // paired with the wrong id fails at the cast.
                return SignupGroupFlowNavGraphKt.navigateToEditCustomField((NavController) this.input1, (BellenorRoute.SignupGroupFlowBasicInfo) this.input2, (String) argument);
            case 12:
                // Case 12 differs from 11 and 13 by holding a SignupGroupFlowViewModel rather than
                // a NavController in input1.
                return SignupGroupFlowNavGraphKt.onSharedGroupInfo((SignupGroupFlowViewModel) this.input1, (BellenorRoute.SignupGroupFlowStart) this.input2, (SharedGroupInfo) argument);
            case 13:
                return SignupGroupFlowNavGraphKt.navigateToBindMember((NavController) this.input1, (BellenorRoute.SignupGroupFlowExistingMembers) this.input2, (Integer) argument);
            case 14:
                // Case 14 captures a Parcel and a ClassLoader and takes an Integer argument.
                return SnapshotStateList$Companion$CREATOR$1.a((Parcel) this.input1, (ClassLoader) this.input2, (Integer) argument);
            case 15:
                // Cases 15 to 25 all use a BellenorDao_Impl receiver; each expects its own Db
                // model class in input2 and the SQLiteConnection as the argument.
                return BellenorDao_Impl.runUpsertLocation((BellenorDao_Impl) this.input1, (DbBellenorLocation) this.input2, (SQLiteConnection) argument);
            case 16:
                return BellenorDao_Impl.runUpsertUpcoming((BellenorDao_Impl) this.input1, (DbUpcomingBellenor) this.input2, (SQLiteConnection) argument);
            case 17:
                return BellenorDao_Impl.runInsertSeen((BellenorDao_Impl) this.input1, (DbSeenBellenor) this.input2, (SQLiteConnection) argument);
            case 18:
                return BellenorDao_Impl.runUpsertPaymentDetails((BellenorDao_Impl) this.input1, (DbBellenorPaymentDetails) this.input2, (SQLiteConnection) argument);
            case 19:
                return BellenorDao_Impl.runInsertDirtyEntry((BellenorDao_Impl) this.input1, (DbDirtyBellenorEntry) this.input2, (SQLiteConnection) argument);
            case 20:
                return BellenorDao_Impl.runInsertListEntry((BellenorDao_Impl) this.input1, (DbBellenorListEntry) this.input2, (SQLiteConnection) argument);
            case 21:
                return BellenorDao_Impl.runUpsertSyncPosition((BellenorDao_Impl) this.input1, (DbBellenorSyncPosition) this.input2, (SQLiteConnection) argument);
            case 22:
                return BellenorDao_Impl.runUpsertTask((BellenorDao_Impl) this.input1, (DbBellenorTask) this.input2, (SQLiteConnection) argument);
            case 23:
                return BellenorDao_Impl.runUpsertRecord((BellenorDao_Impl) this.input1, (DbBellenor) this.input2, (SQLiteConnection) argument);
            case 24:
                return BellenorDao_Impl.runUpsertSeenBy((BellenorDao_Impl) this.input1, (DbBellenorSeenBy) this.input2, (SQLiteConnection) argument);
            case 25:
                return BellenorDao_Impl.runUpsertComment((BellenorDao_Impl) this.input1, (DbBellenorComment) this.input2, (SQLiteConnection) argument);
            case 26:
                // Cases 26 and 27 pair a navigation holder, an Activity or a NavHostController,
                // with a BellenorRoute subtype, as cases 11 to 13 do.
                return BellenorNavGraphKt.onRespondentClick((Activity) this.input1, (BellenorRoute.PostRecipientsDetail) this.input2, (PostRespondent) argument);
            case 27:
                return BellenorNavGraphKt.onMemberRequestAction((NavHostController) this.input1, (BellenorRoute.ViewMemberRequestProfile) this.input2, (Integer) argument);
            case 28:
                // Case 28 combines a String captured at construction with the ViewGroup passed on
                // each call and returns what createHeaderBinding returns.
                return BellenorOpenTasksActivity.createHeaderBinding((BellenorOpenTasksActivity) this.input1, (String) this.input2, (ViewGroup) argument);
            // The fallback expects a BellenorPageFragment and a Bellenor, with a CommentNotifyType as
            // the argument.
            default:
                return BellenorPageFragment.onNotifyAttendeesClick((BellenorPageFragment) this.input1, (Bellenor) this.input2, (CommentNotifyType) argument);
        }
    }
}
