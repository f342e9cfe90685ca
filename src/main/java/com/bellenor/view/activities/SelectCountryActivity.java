/*
 * Deprecated country picker that returns the chosen country's localized name and ISO alpha-2 code.
 * onCreate adds an optional header for a preselected country, installs an empty adapter, then
 * builds the country list on a background task. That task resolves a name and calling code for
 * each region code, sorts by a locale collator, and groups the result into alphabetical sections,
 * merging the ellipsis and "#" sections into one "#" section placed last. The sections then fill
 * the adapter on the main thread. Typing in the search box filters rows by calling code or by
 * name, and tapping a country finishes with RESULT_OK.
 */
package com.bellenor.view.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bellenor.sdk.util.CountryUtil;
import com.bellenor.bellenor.R;
import com.bellenor.utils.AsyncTaskCompat;
import com.bellenor.utils.ContactLocaleUtils;
import com.bellenor.utils.CountryUtils;
import com.bellenor.utils.Logger;
import com.bellenor.utils.PhoneUtils;
import com.bellenor.view.adapters.SectionListAdapter;
import com.bellenor.view.widgets.ListSectionHeaderView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

@Deprecated
public class SelectCountryActivity extends AbstractBellenorListActivity {

    /**
     * EXTRA_COUNTRY_NAME and EXTRA_COUNTRY_ALPHA_CODE carry the result;
     * EXTRA_COUNTRY_SELECTED_ALPHA_CODE is read from the starting intent.
     */
    public static final String EXTRA_COUNTRY_NAME = "country_name";
    public static final String EXTRA_COUNTRY_ALPHA_CODE = "country_alpha_code";
    public static final String EXTRA_COUNTRY_SELECTED_ALPHA_CODE = "country_selected_alpha_code";

    /**
     * Stays null unless the starting intent held an alpha code whose name resolves; this instance
     * never gets a calling code.
     */
    private Country selectedCountry;

    /**
     * Holds one row's data; the calling code is stored as a decimal string such as "44".
     */
    public static class Country {

        private String name;
        private String alphaCode;
        private String callingCode;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCallingCode(String callingCode) {
            this.callingCode = callingCode;
        }

        public String getCallingCode() {
            return callingCode;
        }

        public String getAlphaCode() {
            return alphaCode;
        }

        public void setAlphaCode(String alphaCode) {
            this.alphaCode = alphaCode;
        }
    }

    /**
     * Orders section labels with the default-locale collator but always puts "#" last; for
     * example, labels "B", "#", "A" sort to A, B, #. Null labels compare as empty strings.
     */
    public static class CountrySectionComparator implements Comparator<CountrySection> {

        private final Collator cmp = Collator.getInstance(Locale.getDefault());

        @Override
        public int compare(CountrySection object1, CountrySection object2) {
            String s1 = object1.getLabel();
            String s2 = object2.getLabel();
            s1 = (s1 == null) ? "" : s1;
            s2 = (s2 == null) ? "" : s2;
            // This branch applies only when exactly one of the two labels is "#"; two "#" labels
            // fall through to the collator.
            if ("#".equals(s1) != "#".equals(s2)) {
                // Make sure "#" is at end
                return "#".equals(s1) ? 1 : -1;
            }
            return cmp.compare(s1, s2);
        }
    }

    /**
     * A section is simply the list of its countries, plus the label shown in its header.
     */
    public static class CountrySection extends ArrayList<Country> {

        private String label;

        public CountrySection(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    public static class CountryComparator implements Comparator<Country> {

        /**
         * Compares names with the default-locale collator; null names are treated as empty
         * strings.
         */
        private Collator cmp = Collator.getInstance(Locale.getDefault());

        @Override
        public int compare(Country object1, Country object2) {
            String s1 = object1.getName();
            String s2 = object2.getName();
            s1 = (s1 == null) ? "" : s1;
            s2 = (s2 == null) ? "" : s2;
            return cmp.compare(s1, s2);
        }
    }

    /**
     * Region codes whose localized name is empty are skipped. The int calling code becomes a
     * string, for example 44 to "44". Sorting sits inside the try, so an exception stops the loop
     * and skips the sort: the list gathered so far is returned in iteration order.
     */
    private ArrayList<Country> getAllCountries() {
        ArrayList<Country> output = new ArrayList<>();
        try {
            for (String isoRegionCode : CountryUtil.getAllIso2CountryCodes()) {
                String regionName = CountryUtils.getCountryName(this, isoRegionCode);
                if (!TextUtils.isEmpty(regionName)) {
                    Country country = new Country();
                    country.setAlphaCode(isoRegionCode);
                    country.setName(regionName);
                    country.setCallingCode(Integer.toString(PhoneUtils.getCountryCodeForRegion(isoRegionCode)));
                    output.add(country);
                }
            }
            Collections.sort(output, new CountryComparator());
        } catch (Exception e) {
            Logger.loge("COUNTRYPICKER", "Failure get countries.", e);
        }
        return output;
    }

    /**
     * Static bridge that the background task uses to reach the private getAllCountries.
     */
    public static ArrayList<Country> listAllCountries(SelectCountryActivity activity) {
        return activity.getAllCountries();
    }

    /**
     * Keeps the input order within each section, and the map gathers countries with the same label
     * into one section even if they are not next to each other.
     */
    public ArrayList<CountrySection> getAllCountrySections(ArrayList<Country> countries) {
        String key;
        ContactLocaleUtils.setLocale(Locale.getDefault());
        ContactLocaleUtils localeUtils = ContactLocaleUtils.getInstance();
        String currentSectionLabel;
        Map<String, CountrySection> sectionMap = new HashMap<>();
        String nameLabel;
        CountrySection section = null;
        for (Country country : countries) {
            key = country.getName();
            nameLabel = localeUtils.getLabel(key);
            currentSectionLabel = (section == null) ? null : section.getLabel();
            // The map is looked up only when the label changes; for example, with labels A, A, B,
            // the second A reuses the current section, while B is looked up, not found, and
            // created.
            if ((section == null) || !TextUtils.equals(currentSectionLabel, nameLabel)) {
                section = sectionMap.get(nameLabel);
            }
            if (section == null) {
                section = new CountrySection(nameLabel);
                sectionMap.put(nameLabel, section);
            }
            section.add(country);
        }
        // Unify "#" and "…"
        CountrySection all = sectionMap.get("\u2026");
        CountrySection other = sectionMap.get("#");
        if ((all != null) || (other != null)) {
            // Combine both sections into one
            section = new CountrySection("#");
            if (all != null) {
                sectionMap.remove("\u2026");
                section.addAll(all);
            }
            if (other != null) {
                sectionMap.remove("#");
                section.addAll(other);
            }
            sectionMap.put("#", section);
        }

        // HashMap values come back in no defined order, so the sort is what gives the final
        // section order.
        ArrayList<CountrySection> sections = new ArrayList<>(sectionMap.size());
        sections.addAll(sectionMap.values());
        Collections.sort(sections, new CountrySectionComparator());
        return sections;
    }

    /**
     * Returns null when nothing is preselected; the list view is passed as parent only for layout
     * parameters and the header is not attached here.
     */
    public View createHeaderView(Country selectedCountry) {
        View headerView = null;
        if (selectedCountry != null) {
            headerView = LayoutInflater.from(this).inflate(R.layout.country_list_header_selected, getListView(), false);
        }
        return headerView;
    }

    /**
     * Requires selectedCountry to be non-null; onCreate calls this only after createHeaderView
     * returned a view, which happens only in that case.
     */
    public void onListHeaderViewCreated(View headerView) {
        ((TextView) headerView.findViewById(R.id.selected_country)).setText(selectedCountry.getName());
    }

    /**
     * Section adapter whose header views get their divider and secondary text colour only when
     * first inflated; recycled headers just receive a new title.
     */
    public static class CountryListAdapter extends SectionListAdapter<Country> {

        private LayoutInflater inflater;

        public CountryListAdapter(Context context) {
            super(context);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getSectionHeaderView(String label, int index, View convertView, ViewGroup parent) {
            ListSectionHeaderView headerView;
            if (convertView == null) {
                headerView = (ListSectionHeaderView) inflater.inflate(R.layout.list_section_header_view, parent, false);
                headerView.setDividerVisible(true);
                headerView.setTitleColor(ContextCompat.getColor(getContext(), R.color.text_secondary));
            } else {
                headerView = (ListSectionHeaderView) convertView;
            }
            headerView.setTitle(label);
            return headerView;
        }

        @Override
        public View getSectionItemView(String label, int index, int positionInSection, int totalSectionItemCount, Country country, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.country_list_item, parent, false);
            }
            // The name is set only if the item layout's root is a TextView; otherwise the row
            // stays as inflated.
            if (convertView instanceof TextView) {
                ((TextView) convertView).setText(country.getName());
            }
            return convertView;
        }

        public void updateSections(List<CountrySection> sections) {
            // Change notifications are suppressed while clearing and re-adding sections, then a
            // single explicit notify refreshes the list; null sections leave the adapter empty.
            setNotifyOnChange(false);
            clear();
            if (sections != null) {
                for (CountrySection section : sections) {
                    addSection(section.getLabel(), section);
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Countries with an empty name never match. A "+" query compares the rest with the calling
         * code exactly, so "+44" matches "44"; a query starting with a digit must equal the code
         * exactly, so "4" does not match "44" by code. Anything that fails these checks still goes
         * on to the name-pattern match.
         */
        @Override
        public boolean filterItem(Country item, CharSequence constraint, Pattern filterPattern) {
            if (TextUtils.isEmpty(item.getName())) {
                return false;
            }
            String countryCallingCode;
            String searchQuery = constraint.toString();
            if (searchQuery.startsWith("+")) {
                // Match the calling code written after the '+'
                countryCallingCode = searchQuery.substring(1);
                if (countryCallingCode.equals(item.getCallingCode())) {
                    return true;
                }
            } else if (searchQuery.length() > 0 && Character.isDigit(searchQuery.charAt(0))) {
                // Calling codes are sequences of digits
                if (searchQuery.equals(item.getCallingCode())) {
                    return true;
                }
            }
            if (matchesPattern(filterPattern, item.getName())) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns null when nothing was preselected.
     */
    public Country getInputtedSelectedCountry() {
        return selectedCountry;
    }

    public void finishWithResult(String countryName, String countryAlphaCode) {
        // The result carries only the name and the alpha code, not the calling code.
        Intent broadcast = new Intent();
        broadcast.putExtra(EXTRA_COUNTRY_NAME, countryName);
        broadcast.putExtra(EXTRA_COUNTRY_ALPHA_CODE, countryAlphaCode);
        setResult(Activity.RESULT_OK, broadcast);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_country);
        // The header has to be added before setListAdapter, since older ListView versions reject
        // addHeaderView after an adapter is set.
        initializeBaseViews(true, false);

        ((EditText) findViewById(R.id.search_editor)).addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Ignore
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Ignore
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The query is trimmed before filtering, and the null check covers the period
                // before the adapter is set.
                String query = s.toString().trim();
                if (getListAdapter() != null) {
                    getListAdapter().getFilter().filter(query);
                }
            }
        });

        // user in a country already and just needs change it
        String selectedCountryAlphaCode = getIntent().getStringExtra(EXTRA_COUNTRY_SELECTED_ALPHA_CODE);
        // If the code is missing or its name cannot be resolved, there is no preselection and no
        // header.
        if (!TextUtils.isEmpty(selectedCountryAlphaCode)) {
            String countryName = CountryUtils.getCountryName(this, selectedCountryAlphaCode);
            if (!TextUtils.isEmpty(countryName)) {
                Country country = new Country();
                country.setAlphaCode(selectedCountryAlphaCode);
                country.setName(countryName);
                selectedCountry = country;
            }
        }

        View headerView = createHeaderView(selectedCountry);
        if (headerView != null) {
            onListHeaderViewCreated(headerView);
            getListView().addHeaderView(headerView, null, false);
        }

        // The adapter starts empty and is filled when the background task finishes.
        setListAdapter(new CountryListAdapter(this));

        // Load the country sections in the background
        new AsyncTaskCompat<ArrayList<CountrySection>>() {

            @Override
            public ArrayList<CountrySection> doInBackground() {
                // Both fetching the countries and building the sections run off the main thread.
                return getAllCountrySections(listAllCountries(SelectCountryActivity.this));
            }

            @Override
            public void onPostExecute(ArrayList<CountrySection> result) {
                // Results that arrive after the activity has started finishing are dropped.
                if (!isFinishing() && getListAdapter() != null) {
                    getListAdapter().updateSections(result);
                }
            }

        }.execute(this);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // getItemAtPosition accounts for the header, and anything that is not a Country, such as
        // the header row, is ignored.
        Object item = l.getItemAtPosition(position);
        if (item instanceof Country) {
            onCountryClick((Country) item);
        }
    }

    public void onCountryClick(Country country) {
        finishWithResult(country.getName(), country.getAlphaCode());
    }

    @Override
    public CountryListAdapter getListAdapter() {
        // The cast relies on onCreate having installed a CountryListAdapter.
        return (CountryListAdapter) super.getListAdapter();
    }
}
