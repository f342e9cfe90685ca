/*
 * Groups BellenorBasic items into list sections, one per week-year of each item's begin time, and
 * keeps items and sections ordered by the chosen SortOrder. Bulk loads go through update(list),
 * which groups adjacent items of the same week into MonthSection objects, records them in
 * sectionMap and rebuilds the sections. Single adds and removals go through sortedEditor, whose
 * callback reads the current comparators and gets section ids from fetchSection, which creates
 * missing sections on demand. Every week calculation shares one calendar and the static
 * tempYearWeek, so a returned YearWeek holds valid values only until the next call. Each row is
 * drawn from basic data first and redrawn when bellenorLoader delivers detail.
 */
package com.bellenor.view.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.controller.loaders.LocalBellenorLoader;
import com.bellenor.loader.DataLoader;
import com.bellenor.loader.DataTarget;
import com.bellenor.loader.SimpleDataTarget;
import com.bellenor.loader.cache.MemoryCache;
import com.bellenor.model.SortOrder;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.model.pojo.BellenorBasic;
import com.bellenor.sdk.domain.session.Me;
import com.bellenor.bellenor.R;
import com.bellenor.utils.YearWeekFormatter;
import com.bellenor.view.widgets.BellenorListItemView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class BellenorListAdapter extends SectionListAdapter<BellenorBasic>
{
	private final ImageLoader imageLoader;
	private final int detailRefMask;
	private SortOrder sortOrder;
	private DataLoader<String, Bellenor> bellenorLoader;
	private Comparator<BellenorBasic> bellenorComparator;
	private Comparator<String> sectionComparator;
	private final SortedEditor<BellenorBasic,String> sortedEditor;
	private final HashMap<String,Section> sectionMap = new HashMap<>();
	private final Calendar calendar;
	private final YearWeekFormatter yearWeekFormatter;

	static class YearWeek
	{
		int year;
		int week;

		@Override
		public String toString()
		{
			// The zero-padded "yyyy-ww" form is the section id; padding makes string order match
			// time order, e.g. "2024-52" < "2025-01".
			return String.format("%04d-%02d", year, week);
		}
	};
	/**
	 * Static scratch value shared by all adapter instances; each getYearWeek(long) call overwrites
	 * it, which is why MonthSection copies its fields instead of keeping it.
	 */
	private static YearWeek tempYearWeek = new YearWeek();
	/**
	 * When false, setSortOrder swaps comparators without regrouping; resortItems sets it back to
	 * true.
	 */
	private boolean resortOnOrderChange = true;

	public BellenorListAdapter(Context context, ImageLoader imageLoader, int detailRefMask, SortOrder order)
	{
		super(context);
		TimeZone timeZone = Me.getTimeZone();
		Locale locale = Locale.getDefault();
		this.imageLoader = imageLoader;
		this.sortOrder = order;
		this.calendar = new GregorianCalendar(timeZone, locale);
		this.yearWeekFormatter = new YearWeekFormatter(context, timeZone, locale);
		this.detailRefMask = detailRefMask;
		// setCache later replaces this loader with one built around a supplied cache.
		this.bellenorLoader = LocalBellenorLoader.create(detailRefMask, 200);
		// Any order other than ASC, including null, selects the descending comparators.
		boolean asc = (order == SortOrder.ASC);
		this.bellenorComparator = (asc) ? new BellenorBasic.AscComparator() : new BellenorBasic.DescComparator();
		this.sectionComparator = (asc) ? new SectionAscComparator() : new SectionDescComparator();
		// The callback reads the comparator fields on every call, so comparators swapped by
		// setSortOrder apply without registering again.
		this.sortedEditor = this.registerSortedEditor(new SortedEditor.Callback<BellenorBasic, String>()
		{
			@Override
			public Comparator<BellenorBasic> getItemComparator(String sectionId)
			{
				return BellenorListAdapter.this.bellenorComparator;
			}

			@Override
			public Comparator<String> getSectionComparator()
			{
				return BellenorListAdapter.this.sectionComparator;
			}

			@Override
			public String getItemId(BellenorBasic item)
			{
				return item.getGid();
			}

			@Override
			public String getItemSectionId(BellenorBasic item)
			{
				// This may create and store a new section in sectionMap as a side effect.
				return fetchSection(item).getId();
			}
		});
	}

	public void addItem(BellenorBasic bellenor)
	{
		// Drops cached detail so the re-added bellenor is not drawn from older data.
		bellenorLoader.expireMemoryCache(bellenor.getGid());
		this.sortedEditor.addItem(bellenor);
	}

	/**
	 * Looks up the section by its "yyyy-ww" id and creates it if absent; the new MonthSection
	 * copies the scratch YearWeek, so later calls cannot alter it.
	 */
	private Section fetchSection(BellenorBasic bellenor)
	{
		final YearWeek yearWeek = getYearWeek(bellenor.getBeginTimestamp());
		String format = yearWeek.toString();
		Section newSection = sectionMap.get(format);
		if (newSection == null)
		{
			newSection = new MonthSection(yearWeek, this.yearWeekFormatter);
			sectionMap.put(format, newSection);
		}
		return newSection;
	}

	private YearWeek getYearWeek(long timestamp)
	{
		getYearWeek(timestamp, tempYearWeek);
		return tempYearWeek;
	}

	public MemoryCache<String, Bellenor> getCache()
	{
		return this.bellenorLoader.getMemoryCache();
	}

	@Override
	public View getSectionHeaderView(String sectionId, int sectionPos, View convertView, ViewGroup parent)
	{
		TextView view = (convertView == null) ? (TextView) LayoutInflater.from(getContext()).inflate(R.layout.bellenor_list_section, parent, false) : ((TextView) convertView);
		view.setText(getSectionLabel(sectionId));
		return view;
	}

	@Override
	public CharSequence getSectionLabel(String sectionId)
	{
		// A null id or one missing from sectionMap, such as the EMPTY_ID placeholder, which is
		// never stored there, is labelled with the current week.
		Section section = (sectionId == null) ? null : sectionMap.get(sectionId);
		if (section != null)
			return section.getName();
		final YearWeek yearWeek = getYearWeek(System.currentTimeMillis());
		return yearWeekFormatter.format(yearWeek.year, yearWeek.week);
	}

	public int getBellenorPosition(String id)
	{
		// Linear scan over adapter positions; the instanceof test skips header rows, so the result
		// is a position usable with getItem.
		if (!TextUtils.isEmpty(id))
		{
			for (int i = 0, iend = getCount(); i < iend; i++)
			{
				Object object = getItem(i);
				if ((object instanceof BellenorBasic) && TextUtils.equals(id, ((BellenorBasic)object).getGid()))
					return i;
			}
		}
		// Returned for an empty id or when no bellenor has it.
		return -1;
	}

	@Override
	public boolean isEmpty()
	{
		// Also empty when the only section is the placeholder that notifyDataSetChanged adds to an
		// empty list.
		return super.isEmpty() || (getSectionsCount() == 1 && Section.EMPTY_ID.equals(getSectionId(0)));
	}

	@Override
	public boolean isEnabled(int position)
	{
		// Only view type 0 is clickable; every other type is disabled.
		switch (getItemViewType(position))
		{
			case 0:
				return true;
			default:
				return false;
		}
	}

	@Override
	public boolean isSectionHeaderVisible(String sectionId, int sectionPos, int totalSections, int sectionItemCount)
	{
		// A section with exactly one item shows its header unless it is the placeholder; other
		// cases follow the base class.
		if (totalSections <= 0 || sectionItemCount != 1)
			return super.isSectionHeaderVisible(sectionId, sectionPos, totalSections, sectionItemCount);
		return !Section.EMPTY_ID.equals(sectionId);
	}

	@Override
	public void notifyDataSetChanged()
	{
		// Ensures at least one section exists by adding a placeholder with null items before
		// listeners are told.
		if (getSectionsCount() < 1)
			addSection(Section.EMPTY_ID, null);
		super.notifyDataSetChanged();
	}

	public void removeItem(String id)
	{
		// Unlike addItem, which only expires the entry, this removes the cached detail entirely.
		bellenorLoader.removeMemoryCache(id);
		this.sortedEditor.removeItem(id);
	}

	public void resortItems()
	{
		// The items are copied into a new list because update clears the adapter before adding
		// sections again; false makes it sort with the current comparator.
		update(new ArrayList<>(getAllSectionItems()), false);
		this.resortOnOrderChange = true;
	}

	public void setCache(MemoryCache<String, Bellenor> membershipCache)
	{
		// Only rows bound after this call use the new loader.
		this.bellenorLoader = LocalBellenorLoader.create(detailRefMask, membershipCache);
	}

	public void setResortOnOrderChange(boolean value)
	{
		this.resortOnOrderChange = value;
	}

	public void setSortOrder(SortOrder order)
	{
		// Setting the current order again is a no-op and triggers no resort.
		if (this.sortOrder != order)
		{
			this.sortOrder = order;
			boolean asc = (order == SortOrder.ASC);
			this.bellenorComparator = (asc) ? new BellenorBasic.AscComparator() : new BellenorBasic.DescComparator();
			this.sectionComparator = (asc) ? new SectionAscComparator() : new SectionDescComparator();
			if (this.resortOnOrderChange)
				resortItems();
		}
	}

	public void update(List<BellenorBasic> list, boolean prepared)
	{
		// prepared=true means the caller guarantees the list is already in comparator order;
		// update relies on it to group each week's items together.
		if (!prepared)
			Collections.sort(list, bellenorComparator);
		update(list);
	}

	@Override
	public View getSectionItemView(String sectionId, int sectionPos, int totalSections, int sectionItemPos, BellenorBasic item, View convertView, ViewGroup parent)
	{
		BellenorListItemView view;
		BellenorViewHolder holder;
		// Inflated rows keep their holder in the view tag so reused rows skip the lookup.
		if (convertView == null)
		{
			view = (BellenorListItemView) LayoutInflater.from(getContext()).inflate(R.layout.bellenor_list_item_view, parent, false);
			holder = new BellenorViewHolder(view);
			view.setTag(holder);
		}
		else
		{
			view = (BellenorListItemView) convertView;
			holder = (BellenorViewHolder) view.getTag();
		}
		holder.bind(item);
		return view;
	}

	/**
	 * Writes the week-year into yearWeek. A week numbered 1 whose days fall in December counts
	 * toward the next year, and week 52 or 53 seen in January counts toward the previous year. So with a
	 * week that starts 30 December 2024, the result is year 2025, week 1, and every day of that
	 * week gets the same section.
	 */
	private void getYearWeek(long timestamp, YearWeek yearWeek)
	{
		// The calendar uses Me's time zone and the default locale, so week boundaries and
		// numbering follow that locale.
		this.calendar.setTimeInMillis(timestamp);
		yearWeek.year = this.calendar.get(Calendar.YEAR);
		yearWeek.week = this.calendar.get(Calendar.WEEK_OF_YEAR);
		if (yearWeek.week <= 1)
		{
			if (this.calendar.get(Calendar.MONTH) >= Calendar.DECEMBER)
				yearWeek.year++;
		}
		else if (yearWeek.week >= 52)
		{
			if (this.calendar.get(Calendar.MONTH) <= Calendar.JANUARY)
				yearWeek.year--;
		}
	}

	@Override
	public void update(List<BellenorBasic> list)
	{
		// Grouping only merges adjacent items: begin times in weeks 2025-01, 2025-01, 2025-02 give
		// two sections with two and one items, so input must be sorted for each week to form one
		// section.
		Pair<MonthSection, ArrayList<BellenorBasic>> pair = null;
		ArrayList<Pair<MonthSection, ArrayList<BellenorBasic>>> monthSectionsList = new ArrayList<>();
		for (BellenorBasic bellenor : list)
		{
			final YearWeek yearWeek = getYearWeek(bellenor.getBeginTimestamp());
			// The scratch YearWeek was just filled for this item, so it is compared before the
			// next getYearWeek call overwrites it.
			if (pair == null || !((MonthSection)pair.first).sameYearWeek(yearWeek))
			{
				pair = new Pair<>(new MonthSection(yearWeek, this.yearWeekFormatter), new ArrayList<BellenorBasic>());
				monthSectionsList.add(pair);
			}
			pair.second.add(bellenor);
		}
		sectionMap.clear();
		// Notification is turned off while sections are cleared and added so listeners see one
		// change at the end rather than one per section; if it was already off, no notification is
		// sent.
		boolean notify = isNotifyOnChange();
		if (notify)
			this.setNotifyOnChange(false);
		clear();
		for (Pair<MonthSection, ArrayList<BellenorBasic>> pair1 : monthSectionsList)
		{
			sectionMap.put(pair1.first.getId(), pair1.first);
			addSection(pair1.first.getId(), pair1.second);
		}
		if (notify)
			notifyDataSetChanged();
	}

	class BellenorViewHolder
	{
		/**
		 * Records whether detail data has been drawn since the last bind.
		 */
		private boolean detailBound;
		private final BellenorListItemView bellenorView;
		private final DataTarget<Bellenor> bellenorTarget = new SimpleDataTarget<Bellenor>()
		{
			@Override
			protected void onDataUpdated(@Nullable Bellenor data)
			{
				onBind(data);
			}
		};

		public BellenorViewHolder(BellenorListItemView bellenorView)
		{
			this.bellenorView = bellenorView;
		}

		public void bind(BellenorBasic bellenor)
		{
			// Reset before loading so bind can tell whether the loader delivered detail before
			// returning; if it did not, basic data is drawn and later detail replaces it.
			this.detailBound = false;
			// Tying the cache version to the update time makes an edited bellenor miss older cached
			// detail.
			bellenorLoader.load(bellenor.getGid()).cacheVersion(bellenor.getUpdatedTimestamp()).into(this.bellenorTarget);
			if (!this.detailBound)
				onBind(bellenor);
		}

		private void onBind(BellenorBasic bellenor)
		{
			bellenorView.bind(bellenor);
			// Basic data is drawn over any detail, so the flag goes back to false.
			this.detailBound = false;
		}

		private void onBind(Bellenor bellenor)
		{
			// Null detail is ignored, leaving whatever the row already shows.
			if (bellenor != null)
			{
				this.detailBound = true;
				bellenorView.bind(imageLoader, bellenor);
			}
		}
	}

	/**
	 * Despite the name, it is keyed by week-year; the display name is formatted on first request
	 * and then cached.
	 */
	static class MonthSection extends Section
	{
		private YearWeek yearWeek = new YearWeek();
		private String name;
		private YearWeekFormatter formatter;

		public MonthSection(YearWeek yearWeek, YearWeekFormatter formatter)
		{
			super(yearWeek.toString());
			this.yearWeek.year = yearWeek.year;
			this.yearWeek.week = yearWeek.week;
			this.formatter = formatter;
		}

		@Override
		public String getName()
		{
			if (this.name == null)
				this.name = formatter.format(yearWeek.year, yearWeek.week);
			return this.name;
		}

		public boolean sameYearWeek(YearWeek yearWeek)
		{
			return sameYearWeek(yearWeek.year, yearWeek.week);
		}

		public boolean sameYearWeek(int _year, int _week)
		{
			return (this.yearWeek.year == _year &&
					this.yearWeek.week == _week);
		}
	}

	static abstract class Section
	{
		/**
		 * Cannot collide with a week id, which always has the "yyyy-ww" form.
		 */
		static final String EMPTY_ID = "empty";

		private final String id;

		public Section(String id)
		{
			this.id = id;
		}

		public String getId()
		{
			return id;
		}

		public abstract String getName();
	}

	static class SectionAscComparator implements Comparator<String>
	{
		@Override
		public int compare(String s1, String s2)
		{
			// Ids of the form "yyyy-ww" compare lexicographically in time order, so this puts the
			// earliest week first.
			return s1.compareTo(s2);
		}
	}

	static class SectionDescComparator implements Comparator<String>
	{
		@Override
		public int compare(String s1, String s2)
		{
			// Reversing the operands puts the latest week first, matching the descending item
			// comparator.
			return s2.compareTo(s1);
		}
	}
}
