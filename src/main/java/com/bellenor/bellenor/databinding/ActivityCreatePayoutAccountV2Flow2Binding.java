/*
 * Holds typed references to the views of the second payout-account screen layout. These are the
 * company container and its form, the personal form, the country row and note, a content
 * container, a representative text, and a nested binding for the extra-owners section. inflate
 * builds the layout and passes its root to bind. bind finds eight views by id in a fixed order and
 * wraps the extra-owners view in its own binding. It either returns the finished binding or
 * throws, naming the first id it could not find.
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
import com.bellenor.view.widgets.PreferenceView;

public final class ActivityCreatePayoutAccountV2Flow2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout company;

  @NonNull
  public final PayoutFormView companyFields;

  @NonNull
  public final LinearLayout contentRootView;

  /**
   * Not a raw view but a binding, built by passing the view found under R.id.extra_owners_root to
   * CreatePayoutAccountExtraOwnersBinding.bind; that section's own fields are reached through it.
   */
  @NonNull
  public final CreatePayoutAccountExtraOwnersBinding extraOwnersRoot;

  @NonNull
  public final PreferenceView payoutCountryName;

  @NonNull
  public final TextView payoutCountryNote;

  @NonNull
  public final PayoutFormView personalFields;

  @NonNull
  public final TextView personalRepresentativeCompany;

  private ActivityCreatePayoutAccountV2Flow2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout company, @NonNull PayoutFormView companyFields,
      @NonNull LinearLayout contentRootView, @NonNull CreatePayoutAccountExtraOwnersBinding extraOwnersRoot,
      @NonNull PreferenceView payoutCountryName, @NonNull TextView payoutCountryNote,
      @NonNull PayoutFormView personalFields, @NonNull TextView personalRepresentativeCompany) {
    this.rootView = rootView;
    this.company = company;
    this.companyFields = companyFields;
    this.contentRootView = contentRootView;
    this.extraOwnersRoot = extraOwnersRoot;
    this.payoutCountryName = payoutCountryName;
    this.payoutCountryNote = payoutCountryNote;
    this.personalFields = personalFields;
    this.personalRepresentativeCompany = personalRepresentativeCompany;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePayoutAccountV2Flow2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params for the root unless attachToParent is true. In that
   * case the root is added by hand, so the parent must not be null.
   */
  @NonNull
  public static ActivityCreatePayoutAccountV2Flow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_payout_account_v2_flow_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout. Lookups run in the order below and stop at the first miss.
   */
  @NonNull
  public static ActivityCreatePayoutAccountV2Flow2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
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

      id = R.id.content_root_view;
      LinearLayout contentRootView = ViewBindings.findChildViewById(rootView, id);
      if (contentRootView == null) {
        break missingId;
      }

      id = R.id.extra_owners_root;
      // Found as a plain View because it is handed straight to the nested binding rather than
      // stored.
      View extraOwnersRoot = ViewBindings.findChildViewById(rootView, id);
      if (extraOwnersRoot == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything the nested bind throws escapes here and the
      // later ids are not checked. Its result, not the raw view, is what the constructor receives.
      CreatePayoutAccountExtraOwnersBinding binding_extraOwnersRoot = CreatePayoutAccountExtraOwnersBinding.bind(extraOwnersRoot);

      id = R.id.payout_country_name;
      PreferenceView payoutCountryName = ViewBindings.findChildViewById(rootView, id);
      if (payoutCountryName == null) {
        break missingId;
      }

      id = R.id.payout_country_note;
      TextView payoutCountryNote = ViewBindings.findChildViewById(rootView, id);
      if (payoutCountryNote == null) {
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

      // Reached only when every lookup succeeded, so every field is non-null.
      return new ActivityCreatePayoutAccountV2Flow2Binding((RelativeLayout) rootView, company,
          companyFields, contentRootView, binding_extraOwnersRoot, payoutCountryName,
          payoutCountryNote, personalFields, personalRepresentativeCompany);
    }
    // id still holds the id of the failed lookup. If, say, company through personal fields all
    // exist but payout_country_note is missing, the message names that entry in package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
