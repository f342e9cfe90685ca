/*
 * Holds typed references to the fifteen child views of activity_bonus_set_group_bank_card under a
 * RelativeLayout root: linear layouts for account-type rows and field groups, text views for
 * notes, text input editors for card and name data, a date field and two radio views. The inflate
 * overloads create the tree and hand its root to bind. bind looks up fourteen children by id in a
 * fixed order, taking contentRootView as a cast of the root itself partway through, and returns
 * the holder only when all are present. Otherwise it throws, naming the first id it could not
 * find.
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

import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.RadioView;
import com.bellenor.view.widgets.TextInputView;

public final class ActivityBonusSetGroupBankCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout accountTypeCompany;

  @NonNull
  public final TextView accountTypeNote;

  @NonNull
  public final LinearLayout accountTypePrivate;

  @NonNull
  public final TextView cardNote;

  @NonNull
  public final TextInputEditText cardNumberEditor;

  @NonNull
  public final LinearLayout companyFields;

  @NonNull
  public final TextInputEditText companyNameEditor;

  @NonNull
  public final TextInputEditText companyTaxIdEditor;

  /**
   * The same object as rootView, produced by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  /**
   * Typed as TextInputView rather than TextInputEditText like the other editors, so the view under
   * R.id.date_of_birth must be a TextInputView.
   */
  @NonNull
  public final TextInputView dateOfBirth;

  @NonNull
  public final TextInputEditText firstNameEditor;

  @NonNull
  public final TextInputEditText lastNameEditor;

  @NonNull
  public final LinearLayout privateFields;

  /**
   * Typed as RadioView; R.id.radio_account_type_company must resolve to that type.
   */
  @NonNull
  public final RadioView radioAccountTypeCompany;

  @NonNull
  public final RadioView radioAccountTypePrivate;

  /**
   * Private, so only bind builds one; the sixteen parameters are passed in the same order bind
   * lists them, and swapping two views of the same type, such as the editors, would not be caught
   * at compile time.
   */
  private ActivityBonusSetGroupBankCardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accountTypeCompany, @NonNull TextView accountTypeNote,
      @NonNull LinearLayout accountTypePrivate, @NonNull TextView cardNote,
      @NonNull TextInputEditText cardNumberEditor, @NonNull LinearLayout companyFields,
      @NonNull TextInputEditText companyNameEditor, @NonNull TextInputEditText companyTaxIdEditor,
      @NonNull RelativeLayout contentRootView, @NonNull TextInputView dateOfBirth,
      @NonNull TextInputEditText firstNameEditor, @NonNull TextInputEditText lastNameEditor,
      @NonNull LinearLayout privateFields, @NonNull RadioView radioAccountTypeCompany,
      @NonNull RadioView radioAccountTypePrivate) {
    this.rootView = rootView;
    this.accountTypeCompany = accountTypeCompany;
    this.accountTypeNote = accountTypeNote;
    this.accountTypePrivate = accountTypePrivate;
    this.cardNote = cardNote;
    this.cardNumberEditor = cardNumberEditor;
    this.companyFields = companyFields;
    this.companyNameEditor = companyNameEditor;
    this.companyTaxIdEditor = companyTaxIdEditor;
    this.contentRootView = contentRootView;
    this.dateOfBirth = dateOfBirth;
    this.firstNameEditor = firstNameEditor;
    this.lastNameEditor = lastNameEditor;
    this.privateFields = privateFields;
    this.radioAccountTypeCompany = radioAccountTypeCompany;
    this.radioAccountTypePrivate = radioAccountTypePrivate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBonusSetGroupBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBonusSetGroupBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout's root rather than parent, which
    // bind needs; attaching happens next, only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bonus_set_group_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBonusSetGroupBankCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is account_type_company, account_type_note, account_type_private, card_note,
      // card_number_editor, company_fields, company_name_editor, company_tax_id_editor, then
      // date_of_birth through radio_account_type_private. For example, with the first four found
      // and card_number_editor absent, id holds R.id.card_number_editor at the break, the message
      // names it, and no later id is searched.
      id = R.id.account_type_company;
      LinearLayout accountTypeCompany = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeCompany == null) {
        break missingId;
      }

      id = R.id.account_type_note;
      TextView accountTypeNote = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeNote == null) {
        break missingId;
      }

      id = R.id.account_type_private;
      LinearLayout accountTypePrivate = ViewBindings.findChildViewById(rootView, id);
      if (accountTypePrivate == null) {
        break missingId;
      }

      id = R.id.card_note;
      TextView cardNote = ViewBindings.findChildViewById(rootView, id);
      if (cardNote == null) {
        break missingId;
      }

      id = R.id.card_number_editor;
      TextInputEditText cardNumberEditor = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberEditor == null) {
        break missingId;
      }

      id = R.id.company_fields;
      LinearLayout companyFields = ViewBindings.findChildViewById(rootView, id);
      if (companyFields == null) {
        break missingId;
      }

      id = R.id.company_name_editor;
      TextInputEditText companyNameEditor = ViewBindings.findChildViewById(rootView, id);
      if (companyNameEditor == null) {
        break missingId;
      }

      id = R.id.company_tax_id_editor;
      TextInputEditText companyTaxIdEditor = ViewBindings.findChildViewById(rootView, id);
      if (companyTaxIdEditor == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps its last value; because the cast sits between lookups,
      // a missing view among the first eight is reported before a wrong root type would fail here
      // with ClassCastException.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      // Lookups resume after the root cast; each failure from here on is reported only when the
      // root is a RelativeLayout.
      id = R.id.date_of_birth;
      TextInputView dateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirth == null) {
        break missingId;
      }

      id = R.id.first_name_editor;
      TextInputEditText firstNameEditor = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditor == null) {
        break missingId;
      }

      id = R.id.last_name_editor;
      TextInputEditText lastNameEditor = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditor == null) {
        break missingId;
      }

      id = R.id.private_fields;
      LinearLayout privateFields = ViewBindings.findChildViewById(rootView, id);
      if (privateFields == null) {
        break missingId;
      }

      id = R.id.radio_account_type_company;
      RadioView radioAccountTypeCompany = ViewBindings.findChildViewById(rootView, id);
      if (radioAccountTypeCompany == null) {
        break missingId;
      }

      // Final lookup; once it succeeds, all fourteen children are known to be non-null.
      id = R.id.radio_account_type_private;
      RadioView radioAccountTypePrivate = ViewBindings.findChildViewById(rootView, id);
      if (radioAccountTypePrivate == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object as contentRootView, so both the root
      // field and the contentRootView field refer to one view.
      return new ActivityBonusSetGroupBankCardBinding((RelativeLayout) rootView,
          accountTypeCompany, accountTypeNote, accountTypePrivate, cardNote, cardNumberEditor,
          companyFields, companyNameEditor, companyTaxIdEditor, contentRootView, dateOfBirth,
          firstNameEditor, lastNameEditor, privateFields, radioAccountTypeCompany,
          radioAccountTypePrivate);
    }
    // Turns the id from the failed lookup into its resource name, of the form package:id/entry,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
