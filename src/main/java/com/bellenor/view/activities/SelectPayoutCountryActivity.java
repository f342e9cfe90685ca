/*
 * Shows a sorted list of payout countries, marks one as current, and returns the country the user
 * picks to the caller. The starting mark comes from an intent extra, or from the session's country
 * code when that extra is empty. A view model's live data fills the list. A footer note under the
 * list opens a mail composer. Tapping a country other than the marked one sets it as the result
 * and closes the screen.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.bellenor.model.pojo.PayoutCountry;
import com.bellenor.model.sort.PayoutCountryComparator;
import com.bellenor.sdk.domain.session.Me;
import com.bellenor.bellenor.R;
import com.bellenor.utils.Logger;
import com.bellenor.utils.SysUtils;
import com.bellenor.view.helper.TextHelper;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.vm.PayoutCountriesViewModel;

import java.util.ArrayList;
import java.util.Collections;

public class SelectPayoutCountryActivity extends AbstractBellenorListActivity {

    public static final String EXTRA_RESULT_PAYOUT_COUNTRY = "result_payout_country";
    public static final String EXTRA_INITIAL_COUNTRY_CODE = "initial_country_code";

    /**
     * Caches a row's views in the row's tag, so recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView nameView;
        View checkView;
    }

    /**
     * Holds its own copy of the countries and the one code that gets a check mark.
     */
    static class CountriesAdapter extends BaseAdapter {

        private final ArrayList<PayoutCountry> countries = new ArrayList<PayoutCountry>();
        private final Context context;
        /**
         * Compared with TextUtils.equals, so a null code marks no row and rows whose code is null.
         */
        private String currentCountryCode;

        public CountriesAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return countries.size();
        }

        @Override
        public PayoutCountry getItem(int position) {
            return countries.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable ids; clicks are handled by position.
            return 0;
        }

        public String getCurrentCountryCode() {
            return currentCountryCode;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.payout_country_item, parent, false);
                holder = new ViewHolder();
                holder.nameView = (TextView) convertView.findViewById(R.id.country_name);
                holder.checkView = convertView.findViewById(R.id.checked);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            PayoutCountry entity = getItem(position);
            holder.nameView.setText(entity.getCountryName());
            // Only the row matching the current code shows the check. The else branch matters
            // because a recycled row may still show the check from its last use.
            if (TextUtils.equals(entity.getCountryCode(), currentCountryCode)) {
                holder.checkView.setVisibility(View.VISIBLE);
            } else {
                holder.checkView.setVisibility(View.GONE);
            }
            return convertView;
        }

        /**
         * Refreshes the list so the check mark moves right away.
         */
        public void setCurrentCountryCode(String currentCountryCode) {
            this.currentCountryCode = currentCountryCode;
            notifyDataSetChanged();
        }

        /**
         * Copies the given countries and does not keep the caller's list, then sorts with
         * PayoutCountryComparator. Passing null empties the list.
         */
        public void update(ArrayList<PayoutCountry> countries) {
            this.countries.clear();
            if (countries != null) {
                this.countries.addAll(countries);
                Collections.sort(this.countries, new PayoutCountryComparator());
            }
            notifyDataSetChanged();
        }
    }

    private void eSendEmail() {
        // With no mail app, a long toast is shown. If startActivity still throws, the error is
        // only logged.
        if (SysUtils.canSendMail(this)) {
            Intent intent = new Intent(Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", "support@company.example", null));
            try {
                startActivity(intent);
            } catch (Exception e) {
                Logger.getDefault().loge("send mail exception", e);
            }
        } else {
            ToastHelper.toastText(this, getString(R.string.error_no_mail_app), Toast.LENGTH_LONG);
        }
    }

    private void onPayoutCountriesLoaded(ArrayList<PayoutCountry> countries) {
        CountriesAdapter adapter = (CountriesAdapter) getListAdapter();
        // Null data is ignored, so the current rows stay. Data arriving while the screen is
        // finishing is dropped.
        if (adapter != null && countries != null && !isFinishing()) {
            adapter.update(countries);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_payout_country);
        initializeBaseViews();

        // footer with the note
        View footerView = LayoutInflater.from(this).inflate(R.layout.payout_country_list_footer, getListView(), false);
        TextView noteView = (TextView) footerView.findViewById(R.id.note);
        noteView.setText(TextHelper.getText(this, R.string.payout_account_select_country_note));
        noteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eSendEmail();
            }
        });
        getListView().addFooterView(footerView);

        // prepare to show the list
        String desiredCountryCode = getIntent().getStringExtra(EXTRA_INITIAL_COUNTRY_CODE);
        if (TextUtils.isEmpty(desiredCountryCode)) {
            desiredCountryCode = Me.getIso2CountryCode();
        }
        CountriesAdapter adapter = new CountriesAdapter(this);
        adapter.setCurrentCountryCode(desiredCountryCode);
        setListAdapter(adapter);

        // observing liveData
        PayoutCountriesViewModel viewModel = new ViewModelProvider(this, new PayoutCountriesViewModel.Factory(5000L)).get(PayoutCountriesViewModel.class);
        // Each emission passes the resource's data to onPayoutCountriesLoaded.
        viewModel.getLiveData().observe(this, resource -> onPayoutCountriesLoaded(resource.getData()));
    }

    @Override
    protected void onListItemClick(ListView l, View view, int position, long id) {
        // The footer row has no PayoutCountry item, so the instanceof test below ignores taps on
        // it.
        Object obj = l.getItemAtPosition(position);
        CountriesAdapter adapter = (CountriesAdapter) getListAdapter();
        if (obj instanceof PayoutCountry && adapter != null) {
            PayoutCountry newValue = (PayoutCountry) obj;
            // Tapping the already-marked country does nothing, and the screen stays open.
            if (!TextUtils.equals(newValue.getCountryCode(), adapter.getCurrentCountryCode())) {
                adapter.setCurrentCountryCode(newValue.getCountryCode());
                Intent intent = new Intent();
                // The cast needs PayoutCountry to be Parcelable. The caller reads it under
                // EXTRA_RESULT_PAYOUT_COUNTRY.
                intent.putExtra(EXTRA_RESULT_PAYOUT_COUNTRY, (Parcelable) newValue);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

}
