/*
 * Gives one Function1 class to many unrelated single-argument functions across the app. These
 * include functions taking a String, DAO calls on a SQLite connection, SDK configuration steps,
 * JSON readers, navigation transitions and small value checks. The selector fixed at construction
 * decides which static function runs and what type the argument is cast to, and the result is
 * returned as is. Nothing but the selector is stored, so one instance can be reused wherever that
 * same function is needed.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.sqlite.SQLiteConnection;

import com.google.gson.JsonPrimitive;
import com.bellenor.ad.SplashFrequencyHandler;
import com.bellenor.app.BellenorApp;
import com.bellenor.compose.nav.SignupGroupFlowNavGraphKt;
import com.bellenor.compose.nav.BellenorNavGraphKt;
import com.bellenor.compose.screens.SignupGroupFlowExtraInfoScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowStartScreenKt;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.sdk.config.SdkConfig;
import com.bellenor.sdk.data.BellenorDao_Impl;
import com.bellenor.sdk.data.mapper.BellenorMapperKt;
import com.bellenor.sdk.domain.model.group.SharedGroupInfo;
import com.bellenor.sdk.domain.model.bellenor.BellenorAttendance;
import com.bellenor.sdk.domain.model.bellenor.match.SpotlightPlayers;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.sdk.util.time.format.SmartDateTimeFormatter;
import com.bellenor.view.activities.BellenorAttendanceHistoryActivity;
import com.bellenor.view.activities.BellenorAttendanceHistoryFilterActivity;
import com.bellenor.view.activities.BellenorAttendanceHistorySelectedActivity;
import com.bellenor.view.activities.BellenorCommentThreadActivity;
import com.bellenor.view.activities.BellenorEditActivity;
import com.bellenor.view.activities.BellenorHostsActivity;
import com.bellenor.view.activities.BellenorHostsPickerActivity;
import com.bellenor.view.activities.BellenorInviteesActivity;
import com.bellenor.view.fragments.BellenorAttachmentsFragment;

import kotlin.jvm.functions.Function1;

public final class DispatchFunction16 implements Function1 {
    /**
     * Values 0 to 28 each pick one target. Every other value, including negatives, reaches the
     * exit-transition function instead of throwing.
     */
    public final int selector;

    public DispatchFunction16(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast before each call, so a value of the wrong type throws
        // ClassCastException before the target runs.
        switch (selector) {
            case 0:
                return SignupGroupFlowExtraInfoScreenKt.onStartStopCallback((StartStopCallback) obj);
            case 1:
                return SignupGroupFlowNavGraphKt.createWithContext((Context) obj);
            case 2:
                return SignupGroupFlowStartScreenKt.onGroupResolved((SharedGroupInfo) obj);
            case 3:
                // Casting null to Integer succeeds, so a null argument reaches the target
                // unchanged; the same holds for the Long in case 5.
                return SmartDateTimeFormatter.isPositive((Integer) obj);
            case 4:
                return SnapshotKt.a((SnapshotIdSet) obj);
            case 5:
                return SplashFrequencyHandler.isSameDayAsNow((Long) obj);
            case 6:
                // Cases 6 to 8 each take a different nested SdkConfig type, so the argument's
                // class must match the selector exactly.
                return BellenorApp.configureBuild((SdkConfig.Build) obj);
            case 7:
                return BellenorApp.configureSession((SdkConfig.Migration.Session) obj);
            case 8:
                return BellenorApp.configurePush((SdkConfig.Migration.Push) obj);
            case 9:
                // Cases 9, 10, 13, 14, 19 and 22 to 26 all take a String. A wrong selector among
                // these passes the cast and sends the value to a different function.
                return BellenorAttachmentsFragment.createBellenorViewModel((String) obj);
            case 10:
                return BellenorAttendanceHistoryActivity.createGroupViewModel((String) obj);
            case 11:
                // Cases 11 and 12 both take a BellenorAttendance, so swapping them is likewise not
                // caught by the cast.
                return BellenorAttendanceHistoryFilterActivity.getAttendanceId((BellenorAttendance) obj);
            case 12:
                return BellenorAttendanceHistorySelectedActivity.mapSelectedAttendance((BellenorAttendance) obj);
            case 13:
                return BellenorCommentThreadActivity.createMembershipsViewModel((String) obj);
            case 14:
                return BellenorCommentThreadActivity.createBellenorViewModel((String) obj);
            case 15:
                // Cases 15 to 18 use the SQLiteConnection the caller passes in; this class neither
                // opens nor closes it.
                return BellenorDao_Impl.getUpcomingSponds2((SQLiteConnection) obj);
            case 16:
                return BellenorDao_Impl.runDeleteUpcomingSponds((SQLiteConnection) obj);
            case 17:
                return BellenorDao_Impl.hasAnyUpcomingBellenorWithFullDataStatement((SQLiteConnection) obj);
            case 18:
                return BellenorDao_Impl.observeUnansweredSpondsCount2((SQLiteConnection) obj);
            case 19:
                return BellenorEditActivity.createBellenorViewModel((String) obj);
            case 20:
                // Both JSON readers require a JsonPrimitive; passing a JsonObject or JsonArray
                // fails the cast.
                return BellenorError.asIntOrNull((JsonPrimitive) obj);
            case 21:
                return BellenorError.asStringOrNull((JsonPrimitive) obj);
            case 22:
                return BellenorHostsActivity.createSeriesViewModel((String) obj);
            case 23:
                return BellenorHostsActivity.createBellenorViewModel((String) obj);
            case 24:
                return BellenorHostsPickerActivity.createGroupViewModel((String) obj);
            case 25:
                return BellenorHostsPickerActivity.createMembershipsViewModel((String) obj);
            case 26:
                return BellenorInviteesActivity.createViewModel((String) obj);
            case 27:
                return BellenorMapperKt.winnerName((SpotlightPlayers.Winner) obj);
            case 28:
                // Case 28 and the default take the same scope type, so an unlisted selector passes
                // this cast and returns an exit transition.
                return BellenorNavGraphKt.enterTransition((AnimatedContentTransitionScope) obj);
            default:
                return BellenorNavGraphKt.exitTransition((AnimatedContentTransitionScope) obj);
        }
    }
}
