/*
 * Reads and deletes bellenor_responses rows, keyed by bellenor gid plus responder gid, and picks
 * the concrete response class for each cursor row from its responder_type text. The responder_type
 * column position is resolved once per DAO instance and then reused for every row.
 */
package com.bellenor.model.dao;

import android.database.Cursor;

import com.bellenor.annotation.orm.AssertKeyColumns;
import com.bellenor.db.schema.Tables;
import com.bellenor.db.schema.type.ResponderType;
import com.bellenor.model.entities.BellenorMemberResponse;
import com.bellenor.model.entities.BellenorProfileResponse;
import com.bellenor.model.entities.BellenorResponse;
import com.bellenor.model.orm.BaseMultiKeyDao;

@AssertKeyColumns(keys = {"bellenor_gid", "responder_gid"}, table = "bellenor_responses")
public class BellenorResponseDao extends BaseMultiKeyDao<BellenorResponse> {
	private static final String SELECTION_BY_RESPONDER = "responder_gid=?";

	private int columnResponderTypeIndex = -1;

	BellenorResponseDao() {
		super(BellenorResponse.class, Tables.BellenorResponses.class, new Class[]{BellenorProfileResponse.class,
				BellenorMemberResponse.class});
	}

	// -1 means not yet resolved. The lock serializes the first lookup, and a negative index from
	// the resolver throws rather than being stored.
	private int getColumnResponderTypeIndex() {
		if (columnResponderTypeIndex == -1) {
			synchronized (this) {
				if (columnResponderTypeIndex == -1) {
					columnResponderTypeIndex = getEntityResolver().getTableColumnIndex("responder_type");
					if (columnResponderTypeIndex < 0) throw new RuntimeException("responder_type column not found");
				}
			}
		}
		return columnResponderTypeIndex;
	}

	public int delete(String bellenorGid, String responderGid) {
		return delete(new BellenorResponse.Keys(bellenorGid, responderGid));
	}

	public int deleteByResponder(String responderGid) {
		// Removes every response by this responder, whatever bellenor it belongs to.
		return delete(SELECTION_BY_RESPONDER, new String[]{responderGid});
	}

	@Override
	protected BellenorResponse createEntityInstance(Cursor cursor) {
		// ADHOC and GUARDIAN both map to the profile subclass, and MEMBERSHIP maps to the member
		// subclass. valueOf throws on text that names no constant.
		ResponderType responderType = ResponderType.valueOf(cursor.getString(getColumnResponderTypeIndex()));
		switch (responderType) {
			case ADHOC:
			case GUARDIAN:
				return new BellenorProfileResponse();
			case MEMBERSHIP:
				return new BellenorMemberResponse();
			default:
				return null;
		}
	}
}
