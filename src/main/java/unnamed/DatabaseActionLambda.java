/*
 * Bundles four object slots and an int so that one of seven unrelated calls can run later as a
 * one-argument function. Each constructor fixes which value goes into which slot. invoke casts the
 * slots back to the types its mode expects, passes index in the position that target wants, and
 * passes the invocation argument last. Because the slots are plain Objects, a mismatch between the
 * constructor arguments and the mode surfaces only at invocation, as a ClassCastException on a
 * non-null value.
 */
package unnamed;

import android.content.ContentValues;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.material.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.material3.WindowBoundsCalculator;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.Ref;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bellenor.sdk.ChatMessageDao_Impl;
import com.bellenor.sdk.domain.model.chat.ChatMessageType;
import com.stripe.android.link.ui.wallet.PaymentDetailsKt$PaymentDetailsListItem$1;
import com.stripe.android.uicore.elements.OTPElement;
import com.stripe.android.uicore.elements.OTPElementUIKt;

import kotlin.jvm.functions.Function1;

public final class DatabaseActionLambda implements Function1 {
    public final int mode;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final int index;
    public final Object quaternary;

    /**
     * Slot order is primary, index, secondary, tertiary, quaternary. The mode is taken from the
     * final argument rather than fixed.
     */
    public DatabaseActionLambda(Object obj, int i, Object obj2, Object obj3, Object obj4, int i2) {
        this.mode = i2;
        this.primary = obj;
        this.index = i;
        this.secondary = obj2;
        this.tertiary = obj3;
        this.quaternary = obj4;
    }

    /**
     * Fills the same slots as the first constructor but takes index third. The two overloads
     * differ only in where the int sits, which keeps their signatures distinct.
     */
    public DatabaseActionLambda(Object obj, Object obj2, int i, Object obj3, Object obj4, int i2) {
        this.mode = i2;
        this.primary = obj;
        this.secondary = obj2;
        this.index = i;
        this.tertiary = obj3;
        this.quaternary = obj4;
    }

    /**
     * Fixes mode 2, so the four specs land in the slots that case 2 casts back, in the same order.
     */
    public DatabaseActionLambda(FiniteAnimationSpec finiteAnimationSpec, FiniteAnimationSpec finiteAnimationSpec2, FiniteAnimationSpec finiteAnimationSpec3, int i, FiniteAnimationSpec finiteAnimationSpec4) {
        this.mode = 2;
        this.primary = finiteAnimationSpec;
        this.secondary = finiteAnimationSpec2;
        this.tertiary = finiteAnimationSpec3;
        this.index = i;
        this.quaternary = finiteAnimationSpec4;
    }

    /**
     * Fixes mode 0. The ContentValues goes into tertiary and the second string into secondary,
     * which matches the casts in case 0 rather than the parameter order.
     */
    public DatabaseActionLambda(String str, int i, ContentValues contentValues, String str2, Object[] objArr) {
        this.mode = 0;
        this.primary = str;
        this.index = i;
        this.tertiary = contentValues;
        this.secondary = str2;
        this.quaternary = objArr;
    }

    @Override
    public final Object invoke(Object obj) {
        // The slots are read into locals once. Since the fields are final, the locals always equal
        // the fields.
        int i = mode;
        Object obj2 = quaternary;
        Object obj3 = tertiary;
        Object obj4 = secondary;
        Object obj5 = primary;
        switch (i) {
            case 0:
                String str = (String) obj5;
                ContentValues contentValues = (ContentValues) obj3;
                String str2 = (String) obj4;
                Object[] objArr = (Object[]) obj2;
                SupportSQLiteDatabase supportSQLiteDatabase = (SupportSQLiteDatabase) obj;
                // Arguments are put back in the order string, index, values, second string, array,
                // with the database from the invocation last.
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.m(str, index, contentValues, str2, objArr, supportSQLiteDatabase);
            case 1:
                String str3 = (String) obj5;
                String str4 = (String) obj4;
                // tertiary holds an array of message types and quaternary holds the DAO instance
                // itself, which is passed to the static query together with the connection.
                ChatMessageType[] chatMessageTypeArr = (ChatMessageType[]) obj3;
                ChatMessageDao_Impl chatMessageDao_Impl = (ChatMessageDao_Impl) obj2;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                return ChatMessageDao_Impl.queryLastReactableMsgNum(str3, str4, index, chatMessageTypeArr, chatMessageDao_Impl, sQLiteConnection);
            case 2:
                FiniteAnimationSpec finiteAnimationSpec = (FiniteAnimationSpec) obj5;
                FiniteAnimationSpec finiteAnimationSpec2 = (FiniteAnimationSpec) obj4;
                FiniteAnimationSpec finiteAnimationSpec3 = (FiniteAnimationSpec) obj3;
                FiniteAnimationSpec finiteAnimationSpec4 = (FiniteAnimationSpec) obj2;
                AnimatedContentTransitionScope animatedContentTransitionScope = (AnimatedContentTransitionScope) obj;
                // index sits between the third and fourth spec, mirroring the constructor's
                // parameter order.
                return DatePickerKt.h(finiteAnimationSpec, finiteAnimationSpec2, finiteAnimationSpec3, index, finiteAnimationSpec4, animatedContentTransitionScope);
            case 3:
                WindowBoundsCalculator windowBoundsCalculator = (WindowBoundsCalculator) obj5;
                MutableState mutableState = (MutableState) obj4;
                MutableIntState mutableIntState = (MutableIntState) obj3;
                MutableIntState mutableIntState2 = (MutableIntState) obj2;
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) obj;
                // The material3 variant keeps the calculator in primary. In case 4, a Ref is
                // primary and the calculator moves to secondary, so the two modes use different
                // slot layouts.
                return ExposedDropdownMenuKt.a(windowBoundsCalculator, index, mutableState, mutableIntState, mutableIntState2, layoutCoordinates);
            case 4:
                Ref ref = (Ref) obj5;
                androidx.compose.material.WindowBoundsCalculator windowBoundsCalculator2 = (androidx.compose.material.WindowBoundsCalculator) obj4;
                MutableIntState mutableIntState3 = (MutableIntState) obj3;
                MutableIntState mutableIntState4 = (MutableIntState) obj2;
                LayoutCoordinates layoutCoordinates2 = (LayoutCoordinates) obj;
                return ExposedDropdownMenu_androidKt.e(ref, windowBoundsCalculator2, index, mutableIntState3, mutableIntState4, layoutCoordinates2);
            case 5:
                String str5 = (String) obj5;
                OTPElement oTPElement = (OTPElement) obj4;
                MutableState mutableState2 = (MutableState) obj3;
                FocusManager focusManager = (FocusManager) obj2;
                String str6 = (String) obj;
                // Here the invocation argument is a String rather than a scope or connection, and
                // it is passed last.
                return OTPElementUIKt.f(str5, oTPElement, index, mutableState2, focusManager, str6);
            // Default covers mode 6 and any other unmatched value. All four slots must hold
            // Placeable instances.
            default:
                Placeable placeable = (Placeable) obj5;
                Placeable placeable2 = (Placeable) obj4;
                Placeable placeable3 = (Placeable) obj3;
                Placeable placeable4 = (Placeable) obj2;
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                return PaymentDetailsKt$PaymentDetailsListItem$1.a(placeable, index, placeable2, placeable3, placeable4, placementScope);
        }
    }
}
