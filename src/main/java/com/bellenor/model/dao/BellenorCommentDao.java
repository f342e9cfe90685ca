package com.bellenor.model.dao;

import android.text.TextUtils;

import com.bellenor.annotation.orm.AssertKeyColumns;
import com.bellenor.db.schema.Tables;
import com.bellenor.db.schema.type.DirtyEntityType;
import com.bellenor.model.entities.BellenorComment;
import com.bellenor.model.memory.ReactionMemoryChanges;
import com.bellenor.model.memory.BellenorMemoryChanges;

import java.util.ArrayList;

@AssertKeyColumns(keys = "gid", table = "bellenor_comments")
public class BellenorCommentDao extends RemoteEntityDao<BellenorComment> {
	private final ReactionMemoryChanges<BellenorComment, String> reactionMemoryChanges =
			BellenorMemoryChanges.getInstance().getCommentsMemoryChanges().getReactionMemoryChanges();

	BellenorCommentDao() {
		super(BellenorComment.class, Tables.BellenorComments.class);
	}

	@Override
	public void clearMemoryChanges() {
		reactionMemoryChanges.clear();
	}

	@Override
	public DirtyEntityType getDirtyEntityType() {
		return DirtyEntityType.BELLENOR_COMMENT;
	}

	/**
	 * Comment dirty marks are keyed as "bellenorGid/commentGid". markAsDirty builds the same key, so
	 * a mark can only be cleared with the same pair that set it.
	 */
	public boolean clearDirtyMark(String bellenorGid, String commentGid) {
		return super.clearDirtyMark(bellenorGid + "/" + commentGid);
	}

	public boolean markAsDirty(String bellenorGid, String commentGid) {
		return super.markAsDirty(bellenorGid + "/" + commentGid);
	}

	private static final String SYNC_SELECTION = "bellenor_gid=?";

	public void sync(String bellenorGid, ArrayList<BellenorComment> comments) {
		for (BellenorComment comment : comments) {
			// Every comment is assigned to bellenorGid before syncing, so all of them fall under the
			// bellenor_gid=? scope. Comments that already match are left as they are.
			if (TextUtils.equals(comment.getBellenorGid(), bellenorGid)) continue;

			comment.setBellenorGid(bellenorGid);
		}
		// String.valueOf turns a null bellenorGid into the text "null" rather than a null argument.
		sync(SYNC_SELECTION, new String[]{String.valueOf(bellenorGid)}, comments, new String[]{"bellenor_gid"}, 0);
	}

	@Override
	public boolean applyMemoryChanges(BellenorComment comment) {
		if (comment == null) return false;
		return reactionMemoryChanges.apply(comment);
	}
}
