/*
 * The dao and list are fixed at construction and the connection arrives with each call, so the
 * same object can run its write on whatever connection the caller supplies. Each invoke casts its
 * argument to SQLiteConnection and returns the chosen helper's result unchanged.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.BellenorDao_Impl;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Wraps one BellenorDao_Impl batch write as a function of a SQLiteConnection, so a fixed dao and
 * entity list can be handed to code that supplies the connection. The kind value picks the write.
 */
public final class DaoConnectionFunction implements Function1 {
    // Selects which DAO operation runs on the connection
    public final int kind;

    public final BellenorDao_Impl dao;
    /**
     * Stored as the reference given, without copying, so changes made to the list before invoke
     * are seen by the write.
     */
    public final List entities;

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0: {
                return BellenorDao_Impl.runUpsertBellenorChildRecipientSelections(this.dao, this.entities, (SQLiteConnection) o);
            }
            case 1: {
                return BellenorDao_Impl.runUpsertSeenBy(this.dao, this.entities, (SQLiteConnection) o);
            }
            case 2: {
                return BellenorDao_Impl.upsertBellenorHosts2(this.dao, this.entities, (SQLiteConnection) o);
            }
            case 3: {
                return BellenorDao_Impl.upsertBellenorComments2(this.dao, this.entities, (SQLiteConnection) o);
            }
            case 4: {
                return BellenorDao_Impl.runUpsertBellenorRespondents(this.dao, this.entities, (SQLiteConnection) o);
            }
            case 5: {
                // Kinds 5 and 10 call insert helpers while the other kinds call upsert helpers;
                // how rows already present are treated is decided inside the dao.
                return BellenorDao_Impl.insertDirtyBellenorIds2(this.dao, this.entities, (SQLiteConnection) o);
            }
            case 6: {
                return BellenorDao_Impl.runUpsertBellenorTaskRespondents(this.dao, this.entities, (SQLiteConnection) o);
            }
            case 7: {
                return BellenorDao_Impl.upsertListEntries2(this.dao, this.entities, (SQLiteConnection) o);
            }
            case 8: {
                return BellenorDao_Impl.upsertUpcomingSponds2(this.dao, this.entities, (SQLiteConnection) o);
            }
            case 9: {
                return BellenorDao_Impl.upsertBellenorTasks2(this.dao, this.entities, (SQLiteConnection) o);
            }
            case 10: {
                return BellenorDao_Impl.insertSeenSponds2(this.dao, this.entities, (SQLiteConnection) o);
            }
            case 11: {
                return BellenorDao_Impl.upsertBellenorChildHostSelections2(this.dao, this.entities, (SQLiteConnection) o);
            }
            case 12: {
                return BellenorDao_Impl.upsertBellenorChildEvents2(this.dao, this.entities, (SQLiteConnection) o);
            }
            case 13: {
                return BellenorDao_Impl.upsertBellenorBehalfOfs2(this.dao, this.entities, (SQLiteConnection) o);
            }
            default: {
                return BellenorDao_Impl.runUpsertSpotlightPlayers(this.dao, this.entities, (SQLiteConnection) o);
            }
        }
    }

    /**
     * kind is not range-checked here, so an out-of-range value is taken by the default branch
     * without any error.
     */
    public DaoConnectionFunction(BellenorDao_Impl instance, List list, int kind) {
        this.kind = kind;
        this.dao = instance;
        this.entities = list;
    }
}
