/*
 * Shows a payment or payout receipt that arrives as a serialized intent extra. Each value goes
 * into a labeled row, and a null value hides its row. onCreate reads the receipt and sets the
 * title. It then builds the title, items, paid-to, details and paid-by sections, and last asks the
 * shared currency loader for the receipt's currency. When the currency is delivered, the item rows
 * and the total, fee and net rows receive formatted amounts. Every setup method reads the receipt
 * field, so it must be assigned before any of them runs.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellenor.controller.loaders.SharedLoaders;
import com.bellenor.loader.DataTarget;
import com.bellenor.loader.SimpleDataTarget;
import com.bellenor.model.entities.PaymentReceipt;
import com.bellenor.sdk.domain.model.Currency;
import com.bellenor.sdk.domain.session.Me;
import com.bellenor.bellenor.R;
import com.bellenor.utils.DatetimeFormatter;
import com.bellenor.utils.Logger;
import com.bellenor.utils.StringUtils;
import com.bellenor.utils.SysUtils;
import com.bellenor.view.widgets.HorizontalLabeledTextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class PaymentReceiptActivity extends AbstractBellenorActivity {

	public static final String EXTRA_PAYMENT_RECEIPT = "payment_receipt";
	public static final String EXTRA_PAYOUT = "payout";
	public static final String EXTRA_TITLE = "title";

	private LinearLayout itemsView;
	private PaymentReceipt receipt;
	private boolean payoutReceipt;
	private boolean clubPayment;
	/**
	 * Passes each currency delivered by the loader to onCurrencyLoaded, which fills in every
	 * amount on the screen.
	 */
	private DataTarget<Currency> currencyTarget = new SimpleDataTarget<Currency>(false) {
		@Override
		public void onDataUpdated(Currency data) {
			onCurrencyLoaded(data);
		}
	};

	/**
	 * Sets no EXTRA_TITLE, so onCreate chooses the title from the payout flag.
	 */
	public static Intent createIntent(Context context, PaymentReceipt receipt, boolean payout) {
		Intent intent = new Intent(context, PaymentReceiptActivity.class);
		intent.putExtra(EXTRA_PAYMENT_RECEIPT, receipt);
		intent.putExtra(EXTRA_PAYOUT, payout);

		return intent;
	}

	protected void setLabel(int viewId, int stringId) {
		HorizontalLabeledTextView view = (HorizontalLabeledTextView) findViewById(viewId);
		if (view != null) {
			view.setLabel(stringId);
		}
	}

	/**
	 * Returns true only when the view exists and the text is non-null. A null text sets the row to
	 * GONE, so no empty row is left behind. The setup methods count these results to decide
	 * whether to hide a whole section.
	 */
	protected boolean setLabeledText(int viewId, CharSequence text) {
		HorizontalLabeledTextView view = (HorizontalLabeledTextView) findViewById(viewId);
		if (view != null) {
			boolean valid = (text != null);
			view.setVisibility(valid ? View.VISIBLE : View.GONE);
			if (valid) {
				view.setText(text);
				return true;
			}
		}

		return false;
	}

	protected boolean isPayoutReceipt() {
		return payoutReceipt;
	}

	protected boolean isClubPayment() {
		return clubPayment;
	}

	/**
	 * The stored value is first converted by currency.toPresent and then formatted with the
	 * currency's exact format.
	 */
	protected String formatMoney(Currency currency, long value) {
		return currency.exactFormat(currency.toPresent(value));
	}

	private void onCurrencyLoaded(Currency currency) {
		if (isFinishing()) {
			return;
		}

		// The tag cast assumes that every HorizontalLabeledTextView child here was added by
		// setupItemsView with its receipt item as the tag.
		if (itemsView != null && itemsView.getChildCount() > 0) {
			final int numChild = itemsView.getChildCount();
			for (int i = 0; i < numChild; ++i) {
				View view = itemsView.getChildAt(i);
				if (view instanceof HorizontalLabeledTextView) {
					HorizontalLabeledTextView item = (HorizontalLabeledTextView) view;
					PaymentReceipt.Item data = (PaymentReceipt.Item) item.getTag();
					item.setText(formatMoney(currency, data.getAmount()));
					Logger.getDefault().loge("amount = " + data.getAmount());
				}
			}
		}

		// Total, fee and net are filled only after the item rows. onCurrencyReady returns early
		// when the currency is null.
		onCurrencyReady(currency);
	}

	protected void onCurrencyReady(Currency currency) {
		if (currency == null) {
			return;
		}

		setLabeledText(R.id.paid_total, formatMoney(currency, receipt.getTotal()));
		Logger.getDefault().loge("paid_total = " + receipt.getTotal());
		Logger.getDefault().loge("paid_fee = " + receipt.getFee());
		// Fee and net rows are filled only for a positive fee. Net is total minus fee, so a total
		// of 1000 with a fee of 30 shows 970.
		if (receipt.getFee() > 0) {
			setLabeledText(R.id.paid_fee, formatMoney(currency, receipt.getFee()));
			setLabeledText(R.id.paid_net, formatMoney(currency, receipt.getTotal() - receipt.getFee()));
		}
	}

	private void setupTitleView() {
		setLabeledText(R.id.receipt_title, receipt.getName());
		// With 5 instalments and instalment number 2, the row reads as the general "x of x" string
		// with 2 and 5. With no instalments the row is hidden.
		if (receipt.getNumInstalments() > 0) {
			setLabeledText(
				R.id.instalment_num,
				getString(R.string.general_x_of_x, receipt.getInstalmentNumber(), receipt.getNumInstalments()));
		} else {
			setLabeledText(R.id.instalment_num, null);
		}
	}

	private void setupPaidByView() {
		int n = 0;
		// Payer details are shown only on payout receipts. On any other receipt n stays 0, so the
		// paid-by header and section are hidden.
		if (isPayoutReceipt()) {
			if (setLabeledText(R.id.payer_name, receipt.getPayerName())) {
				n++;
			}

			if (setLabeledText(R.id.payer_email, receipt.getPayerEmail())) {
				n++;
			}

			if (setLabeledText(R.id.payer_phone_number, receipt.getPayerPhoneNumber())) {
				n++;
			}
		}

		// Hides the section only when none of the three payer rows got a value.
		if (n < 1) {
			findViewById(R.id.header_paid_by).setVisibility(View.GONE);
			findViewById(R.id.section_paid_by).setVisibility(View.GONE);
		}
	}

	private void setupDetailsView() {
		String behalfOfName = receipt.getBehalfOfName();
		// Hides the behalf-of row when it names the signed-in user, whose display name Me
		// provides.
		if (behalfOfName != null && behalfOfName.equals(Me.getDisplayName())) {
			behalfOfName = null;
		}

		setLabeledText(R.id.behalf_of, behalfOfName);
		setLabeledText(R.id.group_name, receipt.getGroupName());

		setLabeledText(R.id.receipt_date, DatetimeFormatter.getDefault().formatShortWithYear(receipt.getTimestamp(), false));
		setLabeledText(R.id.payout_method, receipt.getPayoutMethodName());
		setLabeledText(R.id.payment_source, receipt.getPaymentSource());
		setLabeledText(R.id.payment_id, receipt.getSimpleId());
	}

	private void setupPaidToView() {
		int n = 0;
		// When a club name is shown, the person row is relabeled as the contact person for that
		// club.
		if (setLabeledText(R.id.recipient_club, receipt.getRecipientClubName())) {
			setLabel(R.id.recipient_name, R.string.general_contact_person);
			n++;
		}

		if (setLabeledText(R.id.recipient_name, receipt.getRecipientName())) {
			n++;
		}

		if (setLabeledText(R.id.recipient_email, receipt.getRecipientEmail())) {
			n++;
		}

		if (setLabeledText(R.id.recipient_phone_number, receipt.getRecipientPhoneNumber())) {
			n++;
		}

		// Hides the paid-to header and section when none of the four recipient rows got a value.
		if (n < 1) {
			findViewById(R.id.header_paid_to).setVisibility(View.GONE);
			findViewById(R.id.section_paid_to).setVisibility(View.GONE);
		}
	}

	private void setupItemsView() {
		View header = findViewById(R.id.header_items);
		int numItems = receipt.getItemsCount();
		// Assigned even when there are no items, because onCurrencyLoaded checks this field and
		// its child count.
		itemsView = (LinearLayout) findViewById(R.id.receipt_items);
		if (numItems > 0) {
			if (header != null) {
				header.setVisibility(View.VISIBLE);
			}
			if (itemsView != null) {
				itemsView.setVisibility(View.VISIBLE);

				// Groups items by category with StringUtils.notNull as the key. The LinkedHashMap
				// keeps the order in which each category first appears, so items of one category
				// end up together under one heading.
				Map<String, List<PaymentReceipt.Item>> categories = new LinkedHashMap<String, List<PaymentReceipt.Item>>();
				for (PaymentReceipt.Item item : receipt.getItems()) {
					String key = StringUtils.notNull(item.getCategory());
					List<PaymentReceipt.Item> items = categories.get(key);
					if (items == null) {
						items = new ArrayList<PaymentReceipt.Item>();
						categories.put(key, items);
					}

					items.add(item);
				}

				LayoutInflater inflater = LayoutInflater.from(this);
				for (Map.Entry<String, List<PaymentReceipt.Item>> entry : categories.entrySet()) {
					String key = entry.getKey();
					// A category whose key is empty gets no heading row, and its items are listed
					// directly.
					if (!TextUtils.isEmpty(key)) {
						TextView categoryLabel =
							(TextView) inflater.inflate(
								R.layout.payment_receipt_detail_items_category,
								itemsView,
								false);
						// This exact key is shown with the localized discounts heading instead of
						// the raw key.
						if ("${DISCOUNT}".equals(key)) {
							categoryLabel.setText(R.string.payment_discounts);
						} else {
							categoryLabel.setText(key);
						}

						itemsView.addView(categoryLabel);
					}

					List<PaymentReceipt.Item> items = entry.getValue();
					for (PaymentReceipt.Item item : items) {
						HorizontalLabeledTextView itemView =
							(HorizontalLabeledTextView) inflater.inflate(
								R.layout.payment_receipt_detail_item,
								itemsView,
								false);
						// The tag lets onCurrencyLoaded find this row's amount once the currency
						// is known.
						itemView.setTag(item);
						String label = item.getDescription();
						// Quantities above 1 are appended to the label, so "Ticket" with quantity
						// 3 becomes "Ticket ×3".
						if (item.getQuantity() > 1) {
							label += " " + "×" + item.getQuantity();
						}
						itemView.setLabel(label);
						itemsView.addView(itemView);
					}
				}
			}
		} else {
			if (header != null) {
				header.setVisibility(View.GONE);
			}
			if (itemsView != null) {
				itemsView.setVisibility(View.GONE);
			}
		}

		// No fee.
		if (receipt.getFee() <= 0) {
			// Hides the rows here as well, because onCurrencyReady never touches them when there
			// is no fee.
			setLabeledText(R.id.paid_fee, null);
			setLabeledText(R.id.paid_net, null);
		}
	}

	protected void loadCurrency(String currency) {
		// Results go to currencyTarget, which routes them to onCurrencyLoaded.
		SharedLoaders.getCurrencyLoader().load(currency).into(currencyTarget);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_receipt);
		initializeBaseViews(true);

		Intent intent = getIntent();
		// Without a receipt there is nothing to show, so the activity finishes before any setup
		// method can read a null receipt.
		receipt = (PaymentReceipt) intent.getSerializableExtra(EXTRA_PAYMENT_RECEIPT);
		if (receipt == null) {
			finish();
			return;
		}

		payoutReceipt = intent.getBooleanExtra(EXTRA_PAYOUT, false);

		// Any non-empty recipient club name marks the receipt as a club payment.
		clubPayment = !TextUtils.isEmpty(receipt.getRecipientClubName());

		// An explicit title extra takes precedence. Otherwise payout receipts get the payout
		// title, and the rest keep the default title.
		if (intent.hasExtra(EXTRA_TITLE)) {
			setTitle(getIntent().getStringExtra(EXTRA_TITLE));
		} else if (isPayoutReceipt()) {
			setTitle(R.string.payout_receipt);
		}

		// Setup views.
		setupTitleView();
		setupItemsView();
		setupPaidToView();
		setupDetailsView();
		// The currency is requested only after every section is built, so the item rows and their
		// tags exist when amounts are applied.
		setupPaidByView();

		// Load currency.
		loadCurrency(receipt.getCurrency());
	}
}
