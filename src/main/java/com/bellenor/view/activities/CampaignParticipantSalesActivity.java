/*
 * Lists campaign participants with their profit and revenue, sorted by ProfitComparator. The
 * participants and a currency code arrive as intent extras, and without either the screen closes
 * at once. Amounts stay blank until the currency for that code is delivered through
 * currencyCallback, which hands it to the adapter and redraws the rows. Tapping a row opens the
 * participant's membership profile, but only when a membership row is found for their id.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.bellenor.controller.requests.BonusController;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.pojo.Campaign;
import com.bellenor.model.pojo.Currency;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.TextItemView;

import lib.common.callback.DefaultResultListener;
import lib.common.callback.ResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CampaignParticipantSalesActivity extends BaseListActivity {

    /**
     * Receives the Currency looked up by the code from the intent and forwards it to the list
     * adapter.
     */
    private final ResultListener<Currency> currencyCallback = new DefaultResultListener<Currency>(false) {
        @Override
        protected void onData(Currency currency) {
            onCurrencyChanged(currency);
        }
    };

    public static Intent createIntent(Context context, Campaign.Participant[] participants, String currency) {
        Intent intent = new Intent(context, CampaignParticipantSalesActivity.class);
        // The array is wrapped in an ArrayList so it can travel as a serializable extra. A null
        // array leaves the extra out, and onCreate then treats the participants as missing and
        // closes.
        if (participants != null) {
            intent.putExtra("participants", new ArrayList(Arrays.asList(participants)));
        }
        intent.putExtra("currency", currency);
        return intent;
    }

    private void onCurrencyChanged(Currency currency) {
        // If no adapter has been set, a currency arriving now is dropped.
        ParticipantAdapter adapter = (ParticipantAdapter) getListAdapter();
        if (adapter == null) {
            return;
        }
        adapter.setCurrency(currency);
    }

    /**
     * Adapter over the sorted participants. One currency is shared by all rows; it starts as null,
     * which renders both amounts as empty text.
     */
    class ParticipantAdapter extends BaseAdapter {
        private final Context context;
        private final List<Campaign.Participant> participants;
        private Currency currency;

        public ParticipantAdapter(Context context, List<Campaign.Participant> participants) {
            this.context = context;
            this.participants = participants;
        }

        @Override
        public int getCount() {
            return participants.size();
        }

        @Override
        public Campaign.Participant getItem(int position) {
            return participants.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void setCurrency(Currency currency) {
            this.currency = currency;
            // Redraws the rows so they pick up amounts formatted with the new currency.
            this.notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextItemView view;
            // A given row is reused. A new row is sized to the full list width and as tall as its
            // content.
            if (convertView == null) {
                view = new TextItemView(context);
                view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                        AbsListView.LayoutParams.WRAP_CONTENT));
            } else {
                view = (TextItemView) convertView;
            }

            Campaign.Participant participant = getItem(position);
            view.setTitle(participant.getName());
            // Without a currency, both amounts are empty strings, and the profit summary resource
            // is formatted with an empty value.
            String profitText = currency != null ? currency.simpleFormat(participant.getProfit()) : "";
            String revenueText = currency != null ? currency.simpleFormat(participant.getRevenue()) : "";

            view.setSummary(getString(R.string.fc_admin_sales_page_participant_profit_x, profitText));
            view.setInfo(revenueText);
            return view;
        }
    }

    @Override
    protected void onListItemClick(ListView listView, View view, int position, long id) {
        super.onListItemClick(listView, view, position, id);

        // The item is read through the ListView rather than the adapter, and anything that is not
        // a Participant is ignored.
        Object object = listView.getItemAtPosition(position);
        if (!(object instanceof Campaign.Participant)) {
            return;
        }

        Campaign.Participant participant = (Campaign.Participant) object;
        String accountId = participant.getId();
        // A profile opens only when getMembershipRowId returns zero or more; for any negative
        // value the click does nothing.
        if (DaoManager.getInstance().getMembershipRowId(accountId) >= 0) {
            Intent intent = ViewMembershipProfileActivity.createIntent(this, accountId);
            startActivity(intent);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_participant_sales);
        this.setUpToolbar();

        // A missing participants extra or an empty currency code ends the screen before any
        // adapter or currency lookup is set up.
        ArrayList<Campaign.Participant> participants = (ArrayList<Campaign.Participant>) getIntent().getSerializableExtra("participants");
        String currency = getIntent().getStringExtra("currency");
        if (participants == null || TextUtils.isEmpty(currency)) {
            this.finish();
            return;
        }

        // Sorts the list from the intent in place, before the adapter wraps it.
        Collections.sort(participants, new Campaign.Participant.ProfitComparator());
        setListAdapter(new ParticipantAdapter(this, participants));

        // Initial currency.
        BonusController.currencies().get(new Currency.Key(currency)).observe(currencyCallback);
    }

}
