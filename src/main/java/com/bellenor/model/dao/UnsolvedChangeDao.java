/*
 * Reads and writes unsolved-change rows through the multi-key base DAO, turning each row into the
 * concrete subclass named by its type column. The constructor registers the seven concrete
 * subclasses with the base class. createEntityInstance looks up the type column's index once,
 * caches it in columnTypeIndex, and then picks the subclass from the enum parsed out of that
 * column.
 */
package com.bellenor.model.dao;

import android.database.Cursor;

import com.bellenor.annotation.orm.AssertKeyColumns;
import com.bellenor.db.schema.Tables;
import com.bellenor.db.schema.column.UnsolvedChangesColumns;
import com.bellenor.db.schema.type.UnsolvedChangeType;
import com.bellenor.model.entities.UnsolvedChange;
import com.bellenor.model.orm.BaseMultiKeyDao;

@AssertKeyColumns(table = "unsolved_changes", keys = {
        UnsolvedChangesColumns.TYPE,
        UnsolvedChangesColumns.PATH
})
public class UnsolvedChangeDao extends BaseMultiKeyDao<UnsolvedChange> {

    // Cached cursor index of the type column; -1 means not resolved yet.
    private int columnTypeIndex = -1;

    // The seven subclasses passed here are the same seven that createEntityInstance can return.
    UnsolvedChangeDao() {
        super(UnsolvedChange.class, Tables.UnsolvedChanges.class,

                UnsolvedChange.GroupChanged.class,
                UnsolvedChange.GuardianDeleted.class,
                UnsolvedChange.MembershipDeleted.class,
                UnsolvedChange.SubgroupDeleted.class,
                UnsolvedChange.SubgroupMembershipRelationDeleted.class,
                UnsolvedChange.GuardianProfileChanged.class,
                UnsolvedChange.MembershipProfileChanged.class);
    }

    // Resolves the index lazily and at most once; the second -1 check inside the lock keeps two
    // threads from both running the lookup.
    private int getColumnTypeIndex() {
        if (columnTypeIndex == -1) {
            synchronized (this) {
                // The assignment happens inside the condition, so a negative index from the
                // resolver is stored and then reported by throwing.
                if (columnTypeIndex == -1 && (columnTypeIndex = getEntityResolver().getTableColumnIndex(UnsolvedChangesColumns.TYPE)) < 0) {
                    throw new RuntimeException(UnsolvedChangesColumns.TYPE + " column not found");
                }
            }
        }
        return columnTypeIndex;
    }

    @Override
    public UnsolvedChange createEntityInstance(Cursor cursor) {
        // Enum valueOf throws IllegalArgumentException for a name with no matching constant, so an
        // unknown type string fails here rather than reaching the switch.
        UnsolvedChangeType type = UnsolvedChangeType.valueOf(cursor.getString(getColumnTypeIndex()));
        // Each new instance only has its type set by its constructor; this method reads no other
        // column from the cursor.
        switch (type) {
            case GROUP_CHANGED:
                return new UnsolvedChange.GroupChanged();
            case GUARDIAN_DELETED:
                return new UnsolvedChange.GuardianDeleted();
            case MEMBERSHIP_DELETED:
                return new UnsolvedChange.MembershipDeleted();
            case SUBGROUP_DELETED:
                return new UnsolvedChange.SubgroupDeleted();
            case SUBGROUP_MEMBERSHIP_RELATION_DELETED:
                return new UnsolvedChange.SubgroupMembershipRelationDeleted();
            case GUARDIAN_PROFILE_CHANGED:
                return new UnsolvedChange.GuardianProfileChanged();
            case MEMBERSHIP_PROFILE_CHANGED:
                return new UnsolvedChange.MembershipProfileChanged();
        }
        // Reached only for a type constant that none of the cases lists.
        return null;
    }

}
