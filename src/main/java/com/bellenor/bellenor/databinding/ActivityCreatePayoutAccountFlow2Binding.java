/*
 * Binds the second step of the payout account creation layout. Its RelativeLayout root holds a
 * content container, a company section with its PayoutFormView, a personal PayoutFormView and a
 * TextView. Unlike bindings that reuse the root, contentRootView here is a separate descendant
 * found by ID, so it differs from getRoot(). bind checks all five views in a fixed order and
 * constructs the binding only when every one is present.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PayoutFormView;

public final class ActivityCreatePayoutAccountFlow2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout company;

  @NonNull
  public final PayoutFormView companyFields;

  /**
   * Looked up under R.id.content_root_view, so it is a descendant of rootView and not the root
   * itself. Code that treats it as the root would address a different view.
   */
  @NonNull
  public final LinearLayout contentRootView;

  @NonNull
  public final PayoutFormView personalFields;

  @NonNull
  public final TextView personalRepresentativeCompany;

  /**
   * Private, so only bind creates instances.
   */
  private ActivityCreatePayoutAccountFlow2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout company, @NonNull PayoutFormView companyFields,
      @NonNull LinearLayout contentRootView, @NonNull PayoutFormView personalFields,
      @NonNull TextView personalRepresentativeCompany) {
    this.rootView = rootView;
    this.company = company;
    this.companyFields = companyFields;
    this.contentRootView = contentRootView;
    this.personalFields = personalFields;
    this.personalRepresentativeCompany = personalRepresentativeCompany;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePayoutAccountFlow2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePayoutAccountFlow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_payout_account_flow_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePayoutAccountFlow2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.company;
      LinearLayout company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.company_fields;
      PayoutFormView companyFields = ViewBindings.findChildViewById(rootView, id);
      if (companyFields == null) {
        break missingId;
      }

      // Checked third, so a layout lacking both this view and company reports only company, the
      // earlier lookup.
      id = R.id.content_root_view;
      LinearLayout contentRootView = ViewBindings.findChildViewById(rootView, id);
      if (contentRootView == null) {
        break missingId;
      }

      id = R.id.personal_fields;
      PayoutFormView personalFields = ViewBindings.findChildViewById(rootView, id);
      if (personalFields == null) {
        break missingId;
      }

      id = R.id.personal_representative_company;
      TextView personalRepresentativeCompany = ViewBindings.findChildViewById(rootView, id);
      if (personalRepresentativeCompany == null) {
        break missingId;
      }

      // The root is cast here only after all five children are found, so a root of another type
      // fails with ClassCastException at this point.
      return new ActivityCreatePayoutAccountFlow2Binding((RelativeLayout) rootView, company,
              companyFields, contentRootView, personalFields, personalRepresentativeCompany);
    }
    // Reports the single ID that broke the block. With company_fields and personal_fields both
    // absent, only company_fields appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
