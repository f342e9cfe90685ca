/*
 * Groups payment receipts into month sections for a sectioned list and titles each section by its
 * month. update walks the receipts in order and starts a new section whenever the year or month
 * changes. It also stores each section's title in a map keyed by "year-month", which
 * getSectionHeaderView reads back. All date math shares one mutable calendar and two formatters
 * set to the session time zone. Item rows are filled from each receipt, and the currency details
 * arrive later through a loader.
 */
package com.bellenor.view.adapters;

import com.bellenor.loader.SimpleDataTarget;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellenor.controller.loaders.SharedLoaders;
import com.bellenor.model.entities.PaymentReceipt;
import com.bellenor.model.pojo.Currency;
import com.bellenor.sdk.domain.session.Me;
import com.bellenor.bellenor.R;
import com.bellenor.utils.SysUtils;
import com.bellenor.view.widgets.ListSectionHeaderView;
import com.bellenor.view.widgets.ReceiptListItemView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ReceiptListAdapter extends SectionListAdapter<PaymentReceipt> {

    /**
     * Shared by update and formatDate and reset before each use, so its previous state never
     * matters; being mutable, it ties this adapter to one thread at a time.
     */
    private final Calendar calendar;

    private final DateFormat monthFormat;
    private final DateFormat yearMonthFormat;

    /**
     * Keys use the zero-based Calendar.MONTH, so a December section key ends in "-11".
     */
    private HashMap<String, CharSequence> sectionTitleMap = new HashMap<>();

    /**
     * When set, isEmpty reports false even if no sections have been added.
     */
    private boolean notEmpty;

    public ReceiptListAdapter(Context context) {
        super(context);
        // The calendar and both formatters use the same zone, so a receipt's month grouping and
        // its section title agree on where month boundaries fall.
        TimeZone tz = Me.getTimeZone();
        monthFormat = new SimpleDateFormat("MMMM", Locale.getDefault());
        monthFormat.setTimeZone(tz);
        yearMonthFormat = new SimpleDateFormat(context.getString(R.string.date_format_mmmm_yyyy), Locale.getDefault());
        yearMonthFormat.setTimeZone(tz);
        calendar = new GregorianCalendar(tz, Locale.getDefault());
    }

    /**
     * Text fields are set at once; the currency arrives through the loader's target callback,
     * possibly after this method returns, and is bound onto the same view.
     */
    protected void bindItemView(ReceiptListItemView view, PaymentReceipt item, String section, int sectionPos, int position) {
        view.setDate(item.getTimestamp());
        view.setTitle(item.getName());
        view.setSubtitle(getSubtitle(item));
        view.setFee(item.getTotal());
        SharedLoaders.getCurrencyLoader().load(item.getCurrency()).into(new SimpleDataTarget<com.bellenor.sdk.domain.model.Currency>() {
            @Override
            public void onDataUpdated(com.bellenor.sdk.domain.model.Currency data) {
                view.bind(data);
            }
        });
    }

    /**
     * The calendar is first set to now to compare years: a month in the current year gets the bare
     * month name from "MMMM", while any other year uses the resource pattern that adds the year.
     */
    protected String formatDate(int year, int month) {
        Calendar calendar = this.calendar;
        calendar.setTimeInMillis(System.currentTimeMillis());
        DateFormat format = (calendar.get(Calendar.YEAR) == year) ? monthFormat : yearMonthFormat;
        // The day is forced to 1 so a day-of-month left over in the calendar cannot roll into the
        // next month; for example, day 31 applied to a 30-day month would overflow.
        calendar.set(year, month, 1);
        return format.format(calendar.getTime());
    }

    @Override
    public View getSectionHeaderView(String section, int position, View convertView, ViewGroup parent) {
        ListSectionHeaderView headerView;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            headerView = (ListSectionHeaderView) inflater.inflate(R.layout.list_section_header_view, parent, false);
        } else {
            headerView = (ListSectionHeaderView) convertView;
        }
        // The title comes from the map filled by update; a section key update never registered
        // gives a null title.
        headerView.setTitle(sectionTitleMap.get(section));
        headerView.updateDivider(this, position);
        return headerView;
    }

    protected CharSequence getSubtitle(PaymentReceipt item) {
        return item.getBehalfOfName();
    }

    @Override
    public boolean isEmpty() {
        // Reports empty only when the flag is unset and the base adapter also has no content.
        return !notEmpty && super.isEmpty();
    }

    @Override
    public boolean isSectionHeaderVisible(String section, int sectionPos, int position, int itemCount) {
        // The header is forced visible when position is above zero and itemCount is exactly one;
        // every other combination defers to the base rule.
        if (position <= 0 || itemCount != 1) {
            return super.isSectionHeaderVisible(section, sectionPos, position, itemCount);
        }
        return true;
    }

    public void setNotEmpty(boolean notEmpty) {
        // Notifies only on a real change, so repeated calls with the same value cause no redraw.
        if (this.notEmpty != notEmpty) {
            this.notEmpty = notEmpty;
            notifyDataSetChanged();
        }
    }

    @Override
    public void update(List<PaymentReceipt> dataSet) {
        // Suspends notify-on-change so the clearing and section additions below do not each
        // trigger a refresh; a single notifyDataSetChanged follows at the end.
        setNotifyOnChange(false);
        clear();
        sectionTitleMap.clear();

        // A null data set leaves the adapter cleared, and the final notification still goes out.
        if (dataSet != null) {
            ArrayList<PaymentReceipt> buffer = new ArrayList<>();
            // The -1 sentinels never match a real year or month, so the first receipt always opens
            // a section.
            int prevYear = -1;
            int prevMonth = -1;
            String key = null;
            for (PaymentReceipt receipt : dataSet) {
                // Re-read from the receipt's timestamp each time, because the formatDate call
                // below moves the shared calendar to a different instant.
                calendar.setTimeInMillis(receipt.getTimestamp());
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                // Only adjacent receipts are grouped, so input must already be ordered by time for
                // each month to form one section; a month that reappears later produces another
                // addSection with the same key.
                if (prevYear != year || prevMonth != month) {
                    // Flush buffer so far
                    if (key != null) {
                        addSection(key, buffer);
                        buffer.clear();
                    }

                    // Start new buffer
                    key = year + "-" + month;
                    sectionTitleMap.put(key, formatDate(year, month));
                    prevYear = year;
                    prevMonth = month;
                }
                buffer.add(receipt);
            }

            // Add the last section
            if (key != null) {
                // key is non-null only if at least one receipt was seen; the loop flushes a group
                // only when the next one starts, so the last group is added here.
                addSection(key, buffer);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public View getSectionItemView(String section, int sectionPos, int position, int itemCount, PaymentReceipt item, View convertView, ViewGroup parent) {
        ReceiptListItemView itemView;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            itemView = (ReceiptListItemView) inflater.inflate(R.layout.receipt_list_item_view, parent, false);
        } else {
            itemView = (ReceiptListItemView) convertView;
        }
        bindItemView(itemView, item, section, position, itemCount);
        return itemView;
    }
}
