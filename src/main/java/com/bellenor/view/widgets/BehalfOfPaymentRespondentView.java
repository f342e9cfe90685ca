/*
 * A LinearLayout widget that shows one respondent's answer to a payment request, with a pay
 * button, a decline button, an optional "on behalf of" header and a disclaimer. onFinishInflate
 * looks up the child views and wires both buttons, and bind and bindCurrency rely on those views,
 * so inflation must finish first. bind sets every part from the respondent's response and the
 * payment's flags. bindCurrency can arrive before or after bind, and each refreshes the paid label
 * through updatePaidButton. Button clicks become pay, paid or decline callbacks depending on the
 * buttons' checked state at click time.
 */
package com.bellenor.view.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellenor.sdk.domain.featuretoggle.FeatureToggles;
import com.bellenor.sdk.domain.model.Currency;
import com.bellenor.sdk.domain.model.payment.Payment;
import com.bellenor.sdk.domain.model.payment.PaymentRespondent;
import com.bellenor.sdk.domain.model.payment.PaymentResponseType;
import com.bellenor.sdk.util.CurrencyUtil;
import com.bellenor.bellenor.R;

public class BehalfOfPaymentRespondentView extends LinearLayout {

	public interface OnBehalfHeaderClickListener {
		void onBehalfHeaderClick(BehalfOfPaymentRespondentView view);
	}

	public interface OnButtonClickListener {
		void onPayClick(BehalfOfPaymentRespondentView view);

		void onPaidClick(BehalfOfPaymentRespondentView view);

		void onDeclineClick(BehalfOfPaymentRespondentView view);
	}

	private View behalfHeaderView;
	/**
	 * Reads the listener field when the click happens, so replacing the listener later needs no
	 * rewiring of the header.
	 */
	private View.OnClickListener headerClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (onBehalfHeaderClickListener != null) {
				onBehalfHeaderClickListener.onBehalfHeaderClick(BehalfOfPaymentRespondentView.this);
			}
		}
	};
	private TextView behalfOfPersonView;
	private CheckableButton payButton;
	private CheckableButton declineButton;
	private View disclaimerText;

	private OnBehalfHeaderClickListener onBehalfHeaderClickListener;
	private OnButtonClickListener onButtonClickListener;

	private PaymentRespondent respondent;
	private Currency currency;

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public BehalfOfPaymentRespondentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public BehalfOfPaymentRespondentView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public BehalfOfPaymentRespondentView(Context context, AttributeSet attr) {
		super(context, attr);
	}

	public BehalfOfPaymentRespondentView(Context context) {
		super(context);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();

		// The header click is not wired here, so a header listener set before inflation is stored
		// but never attached to the header view.
		behalfHeaderView = findViewById(R.id.behalf_header);
		behalfOfPersonView = behalfHeaderView.findViewById(R.id.behalf_of_person);
		disclaimerText = findViewById(R.id.disclaimer_text);
		payButton = findViewById(R.id.button_pay);
		declineButton = findViewById(R.id.button_decline);

		payButton.setOnClickListener(v -> onPayButtonClick());
		declineButton.setOnClickListener(v -> onDeclineButtonClick());
	}

	/**
	 * A checked pay button means the respondent has paid, so the click is reported as onPaidClick
	 * instead of onPayClick. Nothing is reported while no listener is set.
	 */
	private void onPayButtonClick() {
		if (onButtonClickListener != null) {
			boolean isPaid = payButton.isChecked();
			if (isPaid) {
				onButtonClickListener.onPaidClick(this);
			} else {
				onButtonClickListener.onPayClick(this);
			}
		}
	}

	private void onDeclineButtonClick() {
		if (onButtonClickListener != null) {
			// Only report a decline when not already declined
			boolean declined = declineButton.isChecked();
			if (!declined) {
				onButtonClickListener.onDeclineClick(this);
			}
		}
	}

	/**
	 * With a null respondent only the disclaimer is hidden, and the header and buttons keep
	 * whatever an earlier bind gave them. The payment is read only when the respondent is
	 * non-null.
	 */
	public void bind(Payment payment, PaymentRespondent respondent, boolean isBehalfOf) {
		this.respondent = respondent;

		if (respondent != null) {
			// ### Behalf Of
			if (isBehalfOf) {
				behalfHeaderView.setVisibility(VISIBLE);
				behalfOfPersonView.setText(respondent.getDisplayName());
			} else {
				behalfHeaderView.setVisibility(GONE);
			}

			// ### Status

			PaymentResponseType response = respondent.getResponse();

			boolean paid = response == PaymentResponseType.PAID;
			payButton.setChecked(paid);
			if (paid) {
				// Uses the currency only if bindCurrency has already run, otherwise the plain paid
				// text; a later bindCurrency redoes the label.
				updatePaidButton();
			} else {
				// True only with available products and a total of zero or less. For example, 3
				// products with total 0 gives the choose-products text, and 3 products with total
				// 50 gives the go-to-payment text.
				boolean hasProducts = payment.getAvailableProductsCount() > 0 && payment.getTotal() <= 0;
				int resId = hasProducts ? R.string.payment_request_choose_products : R.string.payment_request_go_to_payment;
				payButton.setUncheckedText(resId);
			}

			// A mandatory payment hides the decline button and leaves its checked and enabled
			// state as it was.
			if (payment.isMandatory()) {
				declineButton.setVisibility(GONE);
			} else {
				// ## Decline

				declineButton.setVisibility(VISIBLE);
				boolean declined = response == PaymentResponseType.DECLINED;

				declineButton.setChecked(declined);
				// Each button is told the other's state: pay gets the declined flag, decline gets
				// the paid flag.
				payButton.setOtherChecked(declined);
				declineButton.setOtherChecked(paid);
				// Once paid, decline can no longer be pressed.
				declineButton.setEnabled(!(response == PaymentResponseType.PAID));
			}

			int disclaimerVisibility = View.GONE;
			// Shown only when the respondent has not paid, the payment-sheet toggle is on and
			// CurrencyUtil reports a Norwegian currency.
			if (!paid && isPaymentSheetEnabled() && CurrencyUtil.isNorway(payment.getCurrency())) {
				disclaimerVisibility = View.VISIBLE;
			}
			disclaimerText.setVisibility(disclaimerVisibility);
		} else {
			disclaimerText.setVisibility(View.GONE);
		}
	}

	/**
	 * Acts only on a PAID response, so calling it for other responses leaves the checked text
	 * untouched. With a currency, the total paid goes through toPresent, then simpleFormat, and
	 * fills the payment_request_paid_x string.
	 */
	private void updatePaidButton() {
		if (respondent != null && respondent.getResponse() == PaymentResponseType.PAID) {
			if (currency != null) {
				int resId = R.string.payment_request_paid_x;
				final Resources res = getResources();
				String simpleFormat = currency.simpleFormat(currency.toPresent(respondent.getTotalPaid()));
				String text = res.getString(resId, simpleFormat);
				payButton.setCheckedText(text);
			} else {
				payButton.setCheckedText(R.string.payment_request_paid);
			}
		}
	}

	private boolean isPaymentSheetEnabled() {
		return FeatureToggles.INSTANCE.isPaymentSheetEnabled();
	}

	/**
	 * Dims both buttons to 0.6 alpha for an expired, non-mandatory payment, unless the respondent
	 * has paid. Every other case gives full opacity.
	 */
	private void updateButtonOverlay(Payment payment) {
		float alpha = 1.0f;
		if (payment.isExpired() && !payment.isMandatory()) {
			alpha = respondent != null && respondent.getResponse() == PaymentResponseType.PAID ? 1.0f : 0.6f;
		}
		payButton.setAlpha(alpha);
		declineButton.setAlpha(alpha);
	}

	public void bindCurrency(Currency currency) {
		this.currency = currency;
		updatePaidButton();
	}

	public PaymentRespondent getRespondent() {
		return respondent;
	}

	/**
	 * Reports UNANSWERED while no respondent is bound.
	 */
	public PaymentResponseType getResponseType() {
		return respondent != null ? respondent.getResponse() : PaymentResponseType.UNANSWERED;
	}

	/**
	 * Setting an OnClickListener makes the header clickable, so the null branch also clears
	 * clickability. Before inflation only the field is stored.
	 */
	public void setOnBehalfHeaderClickListener(OnBehalfHeaderClickListener listener) {
		onBehalfHeaderClickListener = listener;
		if (behalfHeaderView != null) {
			if (listener != null) {
				behalfHeaderView.setOnClickListener(headerClickListener);
			} else {
				behalfHeaderView.setOnClickListener(null);
				behalfHeaderView.setClickable(false);
			}
		}
	}

	public void setOnButtonClickListener(OnButtonClickListener listener) {
		onButtonClickListener = listener;
	}
}
