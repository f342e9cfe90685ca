/*
 * Holds typed references to the fourteen child views of the compose_member_fields_view layout,
 * grouped as a collapsed address row, an expanded address container, a birth-date row, three
 * SelectableInputLayout pickers and a custom-fields container with its note. There are two ways
 * in: inflate attaches the layout directly into a caller's parent and then binds that parent,
 * while bind can be called on any view tree that already contains these ids. bind looks up every
 * id in a fixed order and creates the binding only when all fourteen views are found. Otherwise it
 * passes the name of the first id it could not find to DispatchCallbacks.throwNullPointer. After
 * construction every field is final and keeps pointing at the same view objects.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.SelectableInputLayout;

import unnamed.DispatchCallbacks;

public final class ComposeMemberFieldsViewBinding implements ViewBinding {
  /**
   * The view that was passed to bind. When the two-argument inflate is used, this is the caller's
   * parent group rather than a view created by inflation.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout addressCollapsed;

  @NonNull
  public final View addressCollapsedClickable;

  @NonNull
  public final TextInputEditText addressCollapsedEditor;

  @NonNull
  public final TextInputLayout addressCollapsedInput;

  @NonNull
  public final LinearLayout addressExpanded;

  @NonNull
  public final RelativeLayout birthDate;

  @NonNull
  public final View birthDateClickable;

  @NonNull
  public final TextInputEditText birthDateEditor;

  @NonNull
  public final TextInputLayout birthDateInput;

  @NonNull
  public final SelectableInputLayout countryView;

  @NonNull
  public final LinearLayout customFields;

  @NonNull
  public final TextView customFieldsNote;

  @NonNull
  public final SelectableInputLayout genderView;

  @NonNull
  public final SelectableInputLayout nationalityView;

  /**
   * Private, so instances come only from bind, and bind has already checked every argument for
   * null before calling this.
   */
  private ComposeMemberFieldsViewBinding(@NonNull View rootView,
      @NonNull RelativeLayout addressCollapsed, @NonNull View addressCollapsedClickable,
      @NonNull TextInputEditText addressCollapsedEditor,
      @NonNull TextInputLayout addressCollapsedInput, @NonNull LinearLayout addressExpanded,
      @NonNull RelativeLayout birthDate, @NonNull View birthDateClickable,
      @NonNull TextInputEditText birthDateEditor, @NonNull TextInputLayout birthDateInput,
      @NonNull SelectableInputLayout countryView, @NonNull LinearLayout customFields,
      @NonNull TextView customFieldsNote, @NonNull SelectableInputLayout genderView,
      @NonNull SelectableInputLayout nationalityView) {
    this.rootView = rootView;
    this.addressCollapsed = addressCollapsed;
    this.addressCollapsedClickable = addressCollapsedClickable;
    this.addressCollapsedEditor = addressCollapsedEditor;
    this.addressCollapsedInput = addressCollapsedInput;
    this.addressExpanded = addressExpanded;
    this.birthDate = birthDate;
    this.birthDateClickable = birthDateClickable;
    this.birthDateEditor = birthDateEditor;
    this.birthDateInput = birthDateInput;
    this.countryView = countryView;
    this.customFields = customFields;
    this.customFieldsNote = customFieldsNote;
    this.genderView = genderView;
    this.nationalityView = nationalityView;
  }

  /**
   * Returns the view bind was given. It is typed only as View because that root can be any parent
   * group the layout was inflated into.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up each id with ViewBindings.findChildViewById in the order the fields are declared, so
   * when several views are missing only the earliest one is reported. For example, if both
   * birth_date_clickable and gender_view are absent, id still holds R.id.birth_date_clickable when
   * control leaves the block.
   */
  @NonNull
  public static ComposeMemberFieldsViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each successful lookup falls through to the next one. Reaching the return therefore means
    // all fourteen views were found and none of the constructor arguments is null.
    missingId: {
      id = R.id.address_collapsed;
      RelativeLayout addressCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (addressCollapsed == null) {
        break missingId;
      }

      id = R.id.address_collapsed_clickable;
      View addressCollapsedClickable = ViewBindings.findChildViewById(rootView, id);
      if (addressCollapsedClickable == null) {
        break missingId;
      }

      id = R.id.address_collapsed_editor;
      TextInputEditText addressCollapsedEditor = ViewBindings.findChildViewById(rootView, id);
      if (addressCollapsedEditor == null) {
        break missingId;
      }

      id = R.id.address_collapsed_input;
      TextInputLayout addressCollapsedInput = ViewBindings.findChildViewById(rootView, id);
      if (addressCollapsedInput == null) {
        break missingId;
      }

      id = R.id.address_expanded;
      LinearLayout addressExpanded = ViewBindings.findChildViewById(rootView, id);
      if (addressExpanded == null) {
        break missingId;
      }

      id = R.id.birth_date;
      RelativeLayout birthDate = ViewBindings.findChildViewById(rootView, id);
      if (birthDate == null) {
        break missingId;
      }

      id = R.id.birth_date_clickable;
      View birthDateClickable = ViewBindings.findChildViewById(rootView, id);
      if (birthDateClickable == null) {
        break missingId;
      }

      id = R.id.birth_date_editor;
      TextInputEditText birthDateEditor = ViewBindings.findChildViewById(rootView, id);
      if (birthDateEditor == null) {
        break missingId;
      }

      id = R.id.birth_date_input;
      TextInputLayout birthDateInput = ViewBindings.findChildViewById(rootView, id);
      if (birthDateInput == null) {
        break missingId;
      }

      id = R.id.country_view;
      SelectableInputLayout countryView = ViewBindings.findChildViewById(rootView, id);
      if (countryView == null) {
        break missingId;
      }

      id = R.id.custom_fields;
      LinearLayout customFields = ViewBindings.findChildViewById(rootView, id);
      if (customFields == null) {
        break missingId;
      }

      id = R.id.custom_fields_note;
      TextView customFieldsNote = ViewBindings.findChildViewById(rootView, id);
      if (customFieldsNote == null) {
        break missingId;
      }

      id = R.id.gender_view;
      SelectableInputLayout genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.nationality_view;
      SelectableInputLayout nationalityView = ViewBindings.findChildViewById(rootView, id);
      if (nationalityView == null) {
        break missingId;
      }

      return new ComposeMemberFieldsViewBinding(rootView, addressCollapsed,
          addressCollapsedClickable, addressCollapsedEditor, addressCollapsedInput, addressExpanded,
          birthDate, birthDateClickable, birthDateEditor, birthDateInput, countryView, customFields,
          customFieldsNote, genderView, nationalityView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of a raw integer. It needs rootView's Resources to do that.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is handed to DispatchCallbacks.throwNullPointer instead of building a binding
    // with some views missing.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }

  /**
   * Inflates the layout straight into parent and then binds parent itself. As a result, the
   * binding's root is the caller's group, and the lookups run over all of parent's children, not
   * only the ones just inflated.
   */
  @NonNull
  public static ComposeMemberFieldsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, because the layout is both attached to and bound
    // through parent.
    if (parent == null) {
      DispatchCallbacks.throwNullPointer("parent");
      return null;
    }
    // The two-argument LayoutInflater.inflate attaches the new views to parent because parent is
    // non-null. Its return value is not kept, since bind works from parent.
    inflater.inflate(R.layout.compose_member_fields_view, parent);
    return bind(parent);
  }
}
