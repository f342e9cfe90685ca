/*
 * Holds a string key and a kind number. When given an SQLiteConnection, it calls the
 * BellenorDao_Impl static method that kind selects, passing the key first and the connection
 * second, and returns that method's result unchanged. Construction does no work; everything
 * happens inside invoke, so the object can be built up front and run later on whatever connection
 * the caller supplies.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.BellenorDao_Impl;

import kotlin.jvm.functions.Function1;

/**
 * Runs one BellenorDao_Impl operation keyed by a single string. It runs against the connection passed
 * to invoke, and thirty kinds share this class.
 */
public final class BellenorDaoQuery implements Function1 {
    /**
     * Kind is fixed at construction, so every invoke on one instance runs the same DAO operation.
     */
    public final int kind;
    /**
     * The key is passed unchanged as the first argument to every selected method; this class
     * neither checks it for null nor inspects it.
     */
    public final String key;

    /**
     * The parameters come as key then kind, the reverse of the field declaration order.
     */
    public BellenorDaoQuery(String key, int kind) {
        this.kind = kind;
        this.key = key;
    }

    /**
     * invoke is the only entry point. It does one switch dispatch and one call and changes no
     * field of this object, so calling it twice with the same connection repeats the same
     * operation.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 29 and any value outside 0 to 28 reach runDeleteBellenorLocation. A wrong kind
        // therefore runs that delete instead of failing.
        switch (this.kind) {
            // Each case casts obj to SQLiteConnection, so passing anything else throws
            // ClassCastException before the DAO method is reached.
            case 0:
                return BellenorDao_Impl.expireBellenor2(this.key, (SQLiteConnection) obj);
            case 1:
                return BellenorDao_Impl.getBellenorGroupId2(this.key, (SQLiteConnection) obj);
            case 2:
                return BellenorDao_Impl.deleteBellenorBehalfOfs2(this.key, (SQLiteConnection) obj);
            case 3:
                return BellenorDao_Impl.observeBellenorChildRecipientSelections2(this.key, (SQLiteConnection) obj);
            case 4:
                // Whatever the selected DAO method returns becomes invoke's result, so the type a
                // caller gets back depends on which kind it built.
                return BellenorDao_Impl.runBellenorStatement(this.key, (SQLiteConnection) obj);
            case 5:
                return BellenorDao_Impl.deleteBellenorChildHostSelections2(this.key, (SQLiteConnection) obj);
            case 6:
                return BellenorDao_Impl.deleteSpondsInGroup2(this.key, (SQLiteConnection) obj);
            case 7:
                return BellenorDao_Impl.deleteSeenBellenorStatement(this.key, (SQLiteConnection) obj);
            case 8:
                return BellenorDao_Impl.getSeenByCountStatement(this.key, (SQLiteConnection) obj);
            case 9:
                return BellenorDao_Impl.getBellenorUpdatedTimestamp2(this.key, (SQLiteConnection) obj);
            case 10:
                return BellenorDao_Impl.deleteDirtyBellenorId2(this.key, (SQLiteConnection) obj);
            case 11:
                return BellenorDao_Impl.deletePaymentDetails2(this.key, (SQLiteConnection) obj);
            case 12:
                return BellenorDao_Impl.hideCancelledBellenorStatement(this.key, (SQLiteConnection) obj);
            case 13:
                return BellenorDao_Impl.observeBellenorChildHostSelections2(this.key, (SQLiteConnection) obj);
            case 14:
                return BellenorDao_Impl.querySeenBy(this.key, (SQLiteConnection) obj);
            case 15:
                return BellenorDao_Impl.getBellenorCountCreatedBy2(this.key, (SQLiteConnection) obj);
            case 16:
                return BellenorDao_Impl.deleteBellenorTaskRespondents2(this.key, (SQLiteConnection) obj);
            case 17:
                return BellenorDao_Impl.deleteBellenorRespondents2(this.key, (SQLiteConnection) obj);
            case 18:
                return BellenorDao_Impl.runDeleteBellenorTasks(this.key, (SQLiteConnection) obj);
            case 19:
                return BellenorDao_Impl.deleteBellenorComments2(this.key, (SQLiteConnection) obj);
            case 20:
                return BellenorDao_Impl.deleteSpotlightPlayersStatement(this.key, (SQLiteConnection) obj);
            case 21:
                return BellenorDao_Impl.getBellenorLocation2(this.key, (SQLiteConnection) obj);
            case 22:
                return BellenorDao_Impl.deleteSeenBy3(this.key, (SQLiteConnection) obj);
            case 23:
                return BellenorDao_Impl.clearRespondentAttendanceStatus2(this.key, (SQLiteConnection) obj);
            case 24:
                return BellenorDao_Impl.deleteBellenorChildRecipientSelections2(this.key, (SQLiteConnection) obj);
            case 25:
                return BellenorDao_Impl.deleteUpcomingBellenor2(this.key, (SQLiteConnection) obj);
            case 26:
                return BellenorDao_Impl.deleteBellenorChildEvents2(this.key, (SQLiteConnection) obj);
            case 27:
                return BellenorDao_Impl.clearGroupSpondsUpdatedTimestampStatement(this.key, (SQLiteConnection) obj);
            case 28:
                return BellenorDao_Impl.deleteBellenorStatement(this.key, (SQLiteConnection) obj);
            default:
                return BellenorDao_Impl.runDeleteBellenorLocation(this.key, (SQLiteConnection) obj);
        }
    }
}
