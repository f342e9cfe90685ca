/*
 * Persists Series entities by gid and applies a shared SeriesMemoryChanges singleton to loaded
 * series, clearing it on demand. It also reads the bellenor gids of one series from the sponds
 * table and sets a series row's sponds_synced flag by row id.
 */
package com.bellenor.model.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.bellenor.annotation.orm.AssertKeyColumns;
import com.bellenor.db.schema.Tables;
import com.bellenor.db.schema.type.DirtyEntityType;
import com.bellenor.model.db.CoreDatabase;
import com.bellenor.model.entities.Series;
import com.bellenor.model.memory.SeriesMemoryChanges;

import java.util.ArrayList;

/**
 * Series entities data access object class.
 */
@AssertKeyColumns(keys = "gid", table = "series")
public class SeriesDao extends RemoteEntityDao<Series> {
	private final SeriesMemoryChanges memoryChanges = SeriesMemoryChanges.getInstance();

	SeriesDao() {
		super(Series.class, Tables.Series.class);
	}

	@Override
	public void clearMemoryChanges() {
		memoryChanges.clear();
	}

	public int deleteByGroup(String groupGid, boolean ignoreContacts) {
		String selection = "group_gid=?";

		// With ignoreContacts set, the selection becomes "is_host=0 AND group_gid=?", so the
		// group's host series are not deleted.
		if (ignoreContacts) selection = "is_host=0 AND " + selection;

		return delete(selection, new String[]{groupGid});
	}

	@Override
	public DirtyEntityType getDirtyEntityType() {
		return DirtyEntityType.SERIES;
	}

	public SeriesMemoryChanges getMemoryChanges() {
		return memoryChanges;
	}

	public ArrayList<String> getBellenorGids(String seriesGid, int seriesOrdinalFrom) {
		ArrayList<String> bellenorGids = new ArrayList<>();
		String selection = "series_gid=? AND series_ordinal>=?";
		// The ordinal is bound as text, so 3 becomes "3", and the query keeps rows whose
		// series_ordinal is 3 or more.
		String[] selectionArgs = new String[]{seriesGid, String.valueOf(seriesOrdinalFrom)};

		String[] projection = new String[]{"gid"};
		try (Cursor cursor = CoreDatabase.query("sponds", projection, selection, selectionArgs)) {
			// A null cursor yields an empty list. Column 0 is gid because the projection holds
			// only that column.
			if (cursor != null) {
				while (cursor.moveToNext())
					bellenorGids.add(cursor.getString(0));
			}
		}

		return bellenorGids;
	}

	/**
	 * Updated the {@code sponds_synced} flag for a single entity.
	 */
	public boolean markSpondsSynced(long id, boolean sponsSynced) {
		ContentValues values = new ContentValues(1);
		values.put("sponds_synced", sponsSynced);

		// Returns true only when at least one row with this id was updated.
		return DaoManager.getSeriesDao().update(id, values) > 0;
	}

	@Override
	public boolean applyMemoryChanges(Series series) {
		if (series == null) return false;
		return memoryChanges.apply(series);
	}
}
