/*
 * Follows the same scheme as the bellenor response DAO, but for bellenor_task_responses keyed by
 * task gid plus responder gid. The responder_type text in each cursor row selects the task profile
 * or task member response class, and the column index is resolved once and cached.
 */
package com.bellenor.model.dao;

import android.database.Cursor;

import com.bellenor.annotation.orm.AssertKeyColumns;
import com.bellenor.db.schema.Tables;
import com.bellenor.db.schema.type.ResponderType;
import com.bellenor.model.entities.BellenorTaskMemberResponse;
import com.bellenor.model.entities.BellenorTaskProfileResponse;
import com.bellenor.model.entities.BellenorTaskResponse;
import com.bellenor.model.orm.BaseMultiKeyDao;

@AssertKeyColumns(keys = {"task_gid", "responder_gid"}, table = "bellenor_task_responses")
public class BellenorTaskResponseDao extends BaseMultiKeyDao<BellenorTaskResponse> {
	private static final String SELECTION_BY_RESPONDER = "responder_gid=?";

	private int columnResponderTypeIndex = -1;

	BellenorTaskResponseDao() {
		super(BellenorTaskResponse.class, Tables.BellenorTaskResponses.class, new Class[]{BellenorTaskProfileResponse.class,
				BellenorTaskMemberResponse.class});
	}

	// Lazily resolves the responder_type index under the instance lock and caches it. A missing
	// column throws instead of leaving -1 cached.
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

	public int deleteByResponder(String responderGid) {
		return delete(SELECTION_BY_RESPONDER, new String[]{responderGid});
	}

	@Override
	protected BellenorTaskResponse createEntityInstance(Cursor cursor) {
		// For example, a row whose responder_type is GUARDIAN yields a task profile response,
		// while text that names no constant makes valueOf throw.
		ResponderType responderType = ResponderType.valueOf(cursor.getString(getColumnResponderTypeIndex()));
		switch (responderType) {
			case ADHOC:
			case GUARDIAN:
				return new BellenorTaskProfileResponse();
			case MEMBERSHIP:
				return new BellenorTaskMemberResponse();
			default:
				return null;
		}
	}
}
