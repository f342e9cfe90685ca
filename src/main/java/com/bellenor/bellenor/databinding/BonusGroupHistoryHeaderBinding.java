/*
 * Binds bonus_group_history_header: the root LinearLayout plus ten child views, three of them
 * LinearLayouts, six TextViews and one AppCompatImageView. inflate creates the tree and passes it
 * to bind. bind resolves every child by id in declaration order and calls the private constructor
 * only after all succeed, so a binding either has all ten references or is never made. Fields are
 * public and final: callers change the views directly but cannot swap them.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class BonusGroupHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyStateView;

  @NonNull
  public final TextView emptyStatesMessage;

  @NonNull
  public final TextView emptyStatesTitle;

  @NonNull
  public final LinearLayout listHeader;

  @NonNull
  public final TextView listHeaderText;

  @NonNull
  public final AppCompatImageView listHeaderTip;

  @NonNull
  public final LinearLayout warning;

  @NonNull
  public final TextView warningButton;

  @NonNull
  public final TextView warningDescription;

  @NonNull
  public final TextView warningTitle;

  private BonusGroupHistoryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyStateView, @NonNull TextView emptyStatesMessage,
      @NonNull TextView emptyStatesTitle, @NonNull LinearLayout listHeader,
      @NonNull TextView listHeaderText, @NonNull AppCompatImageView listHeaderTip,
      @NonNull LinearLayout warning, @NonNull TextView warningButton,
      @NonNull TextView warningDescription, @NonNull TextView warningTitle) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
    this.emptyStatesMessage = emptyStatesMessage;
    this.emptyStatesTitle = emptyStatesTitle;
    this.listHeader = listHeader;
    this.listHeaderText = listHeaderText;
    this.listHeaderTip = listHeaderTip;
    this.warning = warning;
    this.warningButton = warningButton;
    this.warningDescription = warningDescription;
    this.warningTitle = warningTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusGroupHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusGroupHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the parent, so the LinearLayout
    // cast in bind holds whether or not the view is attached.
    View root = inflater.inflate(R.layout.bonus_group_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusGroupHistoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id left at the id just tried. If
    // warning_button, the eighth lookup, is absent, it is the one reported, and
    // warning_description and warning_title are never searched.
    missingId: {
      id = R.id.empty_state_view;
      // findChildViewById searches below rootView, not rootView itself, so an id carried by the
      // root would not satisfy this lookup.
      LinearLayout emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.empty_states_message;
      TextView emptyStatesMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatesMessage == null) {
        break missingId;
      }

      id = R.id.empty_states_title;
      TextView emptyStatesTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatesTitle == null) {
        break missingId;
      }

      id = R.id.list_header;
      LinearLayout listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }

      id = R.id.list_header_text;
      TextView listHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (listHeaderText == null) {
        break missingId;
      }

      id = R.id.list_header_tip;
      // The lookup is generic, so a view with this id that is not an AppCompatImageView fails here
      // with ClassCastException rather than returning null.
      AppCompatImageView listHeaderTip = ViewBindings.findChildViewById(rootView, id);
      if (listHeaderTip == null) {
        break missingId;
      }

      id = R.id.warning;
      LinearLayout warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      id = R.id.warning_button;
      TextView warningButton = ViewBindings.findChildViewById(rootView, id);
      if (warningButton == null) {
        break missingId;
      }

      id = R.id.warning_description;
      TextView warningDescription = ViewBindings.findChildViewById(rootView, id);
      if (warningDescription == null) {
        break missingId;
      }

      id = R.id.warning_title;
      TextView warningTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      return new BonusGroupHistoryHeaderBinding((LinearLayout) rootView, emptyStateView,
          emptyStatesMessage, emptyStatesTitle, listHeader, listHeaderText, listHeaderTip, warning,
          warningButton, warningDescription, warningTitle);
    }
    // getResourceName turns the failed id into a full name of the form package:id/warning_title
    // for the message; an id unknown to the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
