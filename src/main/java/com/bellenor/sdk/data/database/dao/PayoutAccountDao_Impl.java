/*
 * Stores payout accounts in the DbPayoutAccount table through Room and reads them back, keeping
 * two sets apart: rows with a NULL groupId, which belong to the profile, and rows tied to one
 * group id. Writes go through an insertion adapter that issues INSERT OR REPLACE, and deletes go
 * through two shared precompiled statements that are acquired and released around each use. Reads
 * walk a cursor and rebuild each DbPayoutAccount, turning the stored schedule name back into the
 * enum and the stored integer back into a boolean. Each write runs in its own transaction, and
 * every method first asserts that no suspending transaction is open.
 */
package com.bellenor.sdk.data.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bellenor.sdk.data.database.model.DbPayoutAccount;
import com.bellenor.sdk.domain.model.payout.PayoutSchedule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PayoutAccountDao_Impl implements PayoutAccountDao {
  // Database that owns the transactions and that every statement and query runs against.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert, so the SQL and its binding code
  // live in one place.
  private final EntityInsertionAdapter<DbPayoutAccount> __insertionAdapterOfDbPayoutAccount;

  // Shared statement for deleting profile accounts; it must be acquired before use and released
  // afterwards so other calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteForProfile;

  private final SharedSQLiteStatement __preparedStmtOfDeleteForGroup;

  public PayoutAccountDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbPayoutAccount = new EntityInsertionAdapter<DbPayoutAccount>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A new row that conflicts on a unique key replaces the stored row instead of failing; the
        // twelve placeholders follow the column list in order, and bind must use the same indexes.
        return "INSERT OR REPLACE INTO `DbPayoutAccount` (`id`,`groupId`,`status`,`account`,`verification`,`name`,`countryCode`,`currency`,`payoutSchedule`,`lastDigits`,`createdEpochMillis`,`isBusiness`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DbPayoutAccount entity) {
        stmt.bindString(1, entity.getId());
        // A null groupId is bound as SQL NULL, which is what marks a profile account and what the
        // IS NULL queries match.
        if (entity.getGroupId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getGroupId());
        }
        stmt.bindString(3, entity.getStatus());
        stmt.bindString(4, entity.getAccount());
        stmt.bindString(5, entity.getVerification());
        stmt.bindString(6, entity.getName());
        stmt.bindString(7, entity.getCountryCode());
        stmt.bindString(8, entity.getCurrency());
        // The schedule is stored as the constant's name, so WEEKLY is written as the text "WEEKLY"
        // and read back through the reverse mapping.
        final String _tmp = __PayoutSchedule_enumToString(entity.getPayoutSchedule());
        stmt.bindString(9, _tmp);
        stmt.bindString(10, entity.getLastDigits());
        stmt.bindLong(11, entity.getCreatedEpochMillis());
        // The flag is stored as an integer, true as 1 and false as 0.
        final int _tmp_1 = entity.isBusiness() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteForProfile = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM DbPayoutAccount WHERE groupId IS NULL";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteForGroup = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM DbPayoutAccount WHERE groupId = ?";
        return _query;
      }
    };
  }

  private String __PayoutSchedule_enumToString(@NonNull final PayoutSchedule _value) {
    switch (_value) {
      case DAILY: return "DAILY";
      case WEEKLY: return "WEEKLY";
      case MONTHLY: return "MONTHLY";
      // A constant added to PayoutSchedule but not listed here makes every insert of such an
      // account throw.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private PayoutSchedule __PayoutSchedule_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "DAILY": return PayoutSchedule.DAILY;
      case "WEEKLY": return PayoutSchedule.WEEKLY;
      case "MONTHLY": return PayoutSchedule.MONTHLY;
      // Any stored text other than the three names, such as "weekly" in lower case, throws and
      // aborts the whole read, not just that row.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are required, because the enum and boolean conversions are handled inside
    // this class.
    return Collections.emptyList();
  }

  @Override
  public void insertOrReplace(final DbPayoutAccount payoutAccount) {
    __db.assertNotSuspendingTransaction();
    // Running the insert in a transaction means it is committed only if setTransactionSuccessful
    // is reached before endTransaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbPayoutAccount.insert(payoutAccount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(final List<DbPayoutAccount> payoutAccounts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction: if the second of three accounts fails, the
      // exception skips setTransactionSuccessful and endTransaction rolls back all three.
      __insertionAdapterOfDbPayoutAccount.insert(payoutAccounts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteForProfile() {
    __db.assertNotSuspendingTransaction();
    // The outer finally releases the shared statement even if the delete or the transaction
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForProfile.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteForProfile.release(_stmt);
    }
  }

  @Override
  public void deleteForGroup(final String groupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForGroup.acquire();
    int _argIndex = 1;
    // The group id is bound as text; profile rows with a NULL groupId never match = ?, so they
    // survive this delete and only deleteForProfile removes them.
    _stmt.bindString(_argIndex, groupId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteForGroup.release(_stmt);
    }
  }

  @Override
  public List<DbPayoutAccount> getForGroup(final String groupId) {
    final String _sql = "SELECT * FROM DbPayoutAccount WHERE groupId = ?";
    // Acquires a pooled query with one argument slot, which the group id fills next.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    // The query runs without a cancellation signal, so it cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, so the column order of SELECT
      // * does not matter; a missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "verification");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfPayoutSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "payoutSchedule");
      final int _cursorIndexOfLastDigits = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDigits");
      final int _cursorIndexOfCreatedEpochMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createdEpochMillis");
      final int _cursorIndexOfIsBusiness = CursorUtil.getColumnIndexOrThrow(_cursor, "isBusiness");
      // Sized to the row count; with no matching rows the loop never runs and an empty list is
      // returned, never null.
      final List<DbPayoutAccount> _result = new ArrayList<DbPayoutAccount>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DbPayoutAccount _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpGroupId;
        // groupId is read null-aware; in this query every row matches a non-null group id, but the
        // same mapping serves both reads.
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        final String _tmpVerification;
        _tmpVerification = _cursor.getString(_cursorIndexOfVerification);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpCountryCode;
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        final PayoutSchedule _tmpPayoutSchedule;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfPayoutSchedule);
        _tmpPayoutSchedule = __PayoutSchedule_stringToEnum(_tmp);
        final String _tmpLastDigits;
        _tmpLastDigits = _cursor.getString(_cursorIndexOfLastDigits);
        final long _tmpCreatedEpochMillis;
        _tmpCreatedEpochMillis = _cursor.getLong(_cursorIndexOfCreatedEpochMillis);
        final boolean _tmpIsBusiness;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBusiness);
        // Any non-zero stored value counts as true, so a stored 1 gives true and 0 gives false.
        _tmpIsBusiness = _tmp_1 != 0;
        _item = new DbPayoutAccount(_tmpId,_tmpGroupId,_tmpStatus,_tmpAccount,_tmpVerification,_tmpName,_tmpCountryCode,_tmpCurrency,_tmpPayoutSchedule,_tmpLastDigits,_tmpCreatedEpochMillis,_tmpIsBusiness);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally returns them even when a row
      // fails to map.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DbPayoutAccount> getForProfile() {
    // Profile accounts must be matched with IS NULL, because groupId = NULL is never true in SQL
    // and would return no rows.
    final String _sql = "SELECT * FROM DbPayoutAccount WHERE groupId IS NULL";
    // No argument slots are needed, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "verification");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfPayoutSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "payoutSchedule");
      final int _cursorIndexOfLastDigits = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDigits");
      final int _cursorIndexOfCreatedEpochMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createdEpochMillis");
      final int _cursorIndexOfIsBusiness = CursorUtil.getColumnIndexOrThrow(_cursor, "isBusiness");
      final List<DbPayoutAccount> _result = new ArrayList<DbPayoutAccount>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DbPayoutAccount _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        final String _tmpVerification;
        _tmpVerification = _cursor.getString(_cursorIndexOfVerification);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpCountryCode;
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        final PayoutSchedule _tmpPayoutSchedule;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfPayoutSchedule);
        _tmpPayoutSchedule = __PayoutSchedule_stringToEnum(_tmp);
        final String _tmpLastDigits;
        _tmpLastDigits = _cursor.getString(_cursorIndexOfLastDigits);
        final long _tmpCreatedEpochMillis;
        _tmpCreatedEpochMillis = _cursor.getLong(_cursorIndexOfCreatedEpochMillis);
        final boolean _tmpIsBusiness;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBusiness);
        _tmpIsBusiness = _tmp_1 != 0;
        _item = new DbPayoutAccount(_tmpId,_tmpGroupId,_tmpStatus,_tmpAccount,_tmpVerification,_tmpName,_tmpCountryCode,_tmpCurrency,_tmpPayoutSchedule,_tmpLastDigits,_tmpCreatedEpochMillis,_tmpIsBusiness);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
