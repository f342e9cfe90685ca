/*
 * Binds the activity_match_confirmation_preview layout, rooted in a RelativeLayout, to nine views.
 * They are two buttons, coach and match information widgets, a loading spinner, a recipients
 * RecyclerView, a scroll view, and a status section with its description text. The inflate
 * overloads build the tree and hand it to bind, which resolves every id in turn and constructs the
 * binding only once all nine are found. A binding therefore exposes all of these views or is not
 * created at all, and its fields are final after the private constructor runs.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CoachInformationView;
import com.bellenor.view.widgets.MatchInformationView;

import unnamed.DispatchCallbacks;

public final class ActivityMatchConfirmationPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonAddContact;

  @NonNull
  public final MaterialButton buttonSendRequest;

  @NonNull
  public final CoachInformationView coachInfo;

  @NonNull
  public final MatchInformationView matchInfo;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recipients;

  /**
   * A NestedScrollView child found by the scroll_view id, separate from the RelativeLayout root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView statusDescription;

  @NonNull
  public final LinearLayout statusSection;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityMatchConfirmationPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonAddContact, @NonNull MaterialButton buttonSendRequest,
      @NonNull CoachInformationView coachInfo, @NonNull MatchInformationView matchInfo,
      @NonNull ProgressBar progressLoading, @NonNull RecyclerView recipients,
      @NonNull NestedScrollView scrollView, @NonNull TextView statusDescription,
      @NonNull LinearLayout statusSection) {
    this.rootView = rootView;
    this.buttonAddContact = buttonAddContact;
    this.buttonSendRequest = buttonSendRequest;
    this.coachInfo = coachInfo;
    this.matchInfo = matchInfo;
    this.progressLoading = progressLoading;
    this.recipients = recipients;
    this.scrollView = scrollView;
    this.statusDescription = statusDescription;
    this.statusSection = statusSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchConfirmationPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchConfirmationPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true the root is added to parent
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_match_confirmation_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchConfirmationPreviewBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with that view's id.
    int id;
    missingId: {
      id = R.id.button_add_contact;
      // Both buttons are MaterialButton, so only the id tells them apart. The generic result takes
      // the variable's declared type, so a view with this id but another type fails at this
      // assignment with a ClassCastException.
      MaterialButton buttonAddContact = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddContact == null) {
        break missingId;
      }

      id = R.id.button_send_request;
      MaterialButton buttonSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendRequest == null) {
        break missingId;
      }

      id = R.id.coach_info;
      CoachInformationView coachInfo = ViewBindings.findChildViewById(rootView, id);
      if (coachInfo == null) {
        break missingId;
      }

      id = R.id.match_info;
      MatchInformationView matchInfo = ViewBindings.findChildViewById(rootView, id);
      if (matchInfo == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      // progress_loading is looked up fifth. If it and a later view such as status_section are
      // both absent, progress_loading is the one named in the message.
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.recipients;
      RecyclerView recipients = ViewBindings.findChildViewById(rootView, id);
      if (recipients == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.status_description;
      TextView statusDescription = ViewBindings.findChildViewById(rootView, id);
      if (statusDescription == null) {
        break missingId;
      }

      id = R.id.status_section;
      LinearLayout statusSection = ViewBindings.findChildViewById(rootView, id);
      if (statusSection == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so bind succeeds only for a RelativeLayout root,
      // including when bind is called directly with some other view.
      return new ActivityMatchConfirmationPreviewBinding((RelativeLayout) rootView,
          buttonAddContact, buttonSendRequest, coachInfo, matchInfo, progressLoading, recipients,
          scrollView, statusDescription, statusSection);
    }
    // After a break, id holds the failed lookup, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
