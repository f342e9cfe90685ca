/*
 * Binds the event summary page, whose views are inflated straight into a caller's container and
 * then found by ID under that container. inflate requires the parent, adds the layout to it, and
 * binds the parent itself. bind walks every required ID in a fixed order, and as soon as it finds
 * an included section it binds a nested binding, so that section's own children are checked too.
 * Any missing top-level view stops binding at that point. The result holds plain views for most
 * children and sub-bindings for the six included sections, all fixed at construction.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.EllipsizedMultilineTextView;
import com.bellenor.view.widgets.MatchScoreView;

import unnamed.DispatchCallbacks;

/**
 * Binding for bellenor_page_summary. Unlike the other page bindings it has no root of its own: the
 * layout is inflated into a caller's parent, and that parent is the root.
 */
public final class BellenorPageSummaryBinding implements ViewBinding {
  /**
   * Whatever view bind received; after inflate this is the caller's parent, which may also hold
   * views that are not part of this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout addPayoutAccountDetail;

  @NonNull
  public final TextView addPayoutAccountDetailText;

  @NonNull
  public final MatchScoreView awayMatchTitle;

  @NonNull
  public final AppCompatTextView clubEventName;

  @NonNull
  public final LinearLayoutCompat clubEventView;

  @NonNull
  public final TextView deadlineText;

  @NonNull
  public final LinearLayout descriptionContainer;

  /**
   * Included layouts are held as their own bindings rather than as views: eventDate, eventPlace,
   * matchInfo, payment, bellenorGroup and waitingStatus.
   */
  @NonNull
  public final BellenorSummaryDateBinding eventDate;

  @NonNull
  public final BellenorSummaryPlaceBinding eventPlace;

  @NonNull
  public final MatchScoreView homeMatchTitle;

  @NonNull
  public final AppCompatTextView hostsCount;

  @NonNull
  public final AppCompatImageView iconGroup;

  @NonNull
  public final AppCompatTextView inviteesCount;

  @NonNull
  public final LinearLayoutCompat matchConfirmation;

  @NonNull
  public final AppCompatImageView matchConfirmationArrow;

  @NonNull
  public final TextView matchConfirmationNewLabel;

  @NonNull
  public final AppCompatTextView matchConfirmationStatus;

  @NonNull
  public final MatchEditScoreBinding matchInfo;

  @NonNull
  public final LinearLayout parentAr;

  @NonNull
  public final TextView parentArLink;

  @NonNull
  public final BellenorSummaryPaymentBinding payment;

  @NonNull
  public final LinearLayoutCompat playerOfMatch;

  @NonNull
  public final EllipsizedMultilineTextView bellenorDescription;

  @NonNull
  public final BellenorSummaryGroupBinding bellenorGroup;

  @NonNull
  public final TextView titleNote;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BellenorWaitingSummaryViewBinding waitingStatus;

  /**
   * Stores each argument as is, with no checks. bind is the only caller, since the constructor is
   * private, and it passes the six included sections already wrapped in their own bindings.
   */
  private BellenorPageSummaryBinding(@NonNull View rootView,
      @NonNull LinearLayout addPayoutAccountDetail,
      @NonNull TextView addPayoutAccountDetailText, @NonNull MatchScoreView awayMatchTitle,
      @NonNull AppCompatTextView clubEventName, @NonNull LinearLayoutCompat clubEventView,
      @NonNull TextView deadlineText, @NonNull LinearLayout descriptionContainer,
      @NonNull BellenorSummaryDateBinding eventDate, @NonNull BellenorSummaryPlaceBinding eventPlace,
      @NonNull MatchScoreView homeMatchTitle, @NonNull AppCompatTextView hostsCount,
      @NonNull AppCompatImageView iconGroup, @NonNull AppCompatTextView inviteesCount,
      @NonNull LinearLayoutCompat matchConfirmation,
      @NonNull AppCompatImageView matchConfirmationArrow,
      @NonNull TextView matchConfirmationNewLabel,
      @NonNull AppCompatTextView matchConfirmationStatus, @NonNull MatchEditScoreBinding matchInfo,
      @NonNull LinearLayout parentAr, @NonNull TextView parentArLink,
      @NonNull BellenorSummaryPaymentBinding payment, @NonNull LinearLayoutCompat playerOfMatch,
      @NonNull EllipsizedMultilineTextView bellenorDescription,
      @NonNull BellenorSummaryGroupBinding bellenorGroup, @NonNull TextView titleNote,
      @NonNull TextView titleText, @NonNull BellenorWaitingSummaryViewBinding waitingStatus) {
    this.rootView = rootView;
    this.addPayoutAccountDetail = addPayoutAccountDetail;
    this.addPayoutAccountDetailText = addPayoutAccountDetailText;
    this.awayMatchTitle = awayMatchTitle;
    this.clubEventName = clubEventName;
    this.clubEventView = clubEventView;
    this.deadlineText = deadlineText;
    this.descriptionContainer = descriptionContainer;
    this.eventDate = eventDate;
    this.eventPlace = eventPlace;
    this.homeMatchTitle = homeMatchTitle;
    this.hostsCount = hostsCount;
    this.iconGroup = iconGroup;
    this.inviteesCount = inviteesCount;
    this.matchConfirmation = matchConfirmation;
    this.matchConfirmationArrow = matchConfirmationArrow;
    this.matchConfirmationNewLabel = matchConfirmationNewLabel;
    this.matchConfirmationStatus = matchConfirmationStatus;
    this.matchInfo = matchInfo;
    this.parentAr = parentAr;
    this.parentArLink = parentArLink;
    this.payment = payment;
    this.playerOfMatch = playerOfMatch;
    this.bellenorDescription = bellenorDescription;
    this.bellenorGroup = bellenorGroup;
    this.titleNote = titleNote;
    this.titleText = titleText;
    this.waitingStatus = waitingStatus;
  }

  /**
   * Typed as View rather than LinearLayout because the root is whatever container the layout was
   * inflated into or bind was called on.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload because the layout is always attached to a parent, and
   * the binding covers that parent.
   */
  @NonNull
  public static BellenorPageSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs despite the NonNull annotation, because that annotation is not enforced at
    // run time; the message is just the parameter name.
    if (parent == null) {
      DispatchCallbacks.throwNullPointer("parent");
      return null;
    }
    // The two-argument inflate attaches the layout to parent and returns parent, so its result is
    // not needed, and binding parent lets the lookups see every child of parent. If parent already
    // holds views with the same IDs, for instance from an earlier inflate into it, the lookups
    // return the first match in child order, not the views just added.
    inflater.inflate(R.layout.bellenor_page_summary, parent);
    return bind(parent);
  }

  /**
   * Can also be called on any view that already contains this layout below it. findChildViewById
   * searches the descendants of rootView's children, not rootView itself, and returns null for
   * every ID when rootView is not a ViewGroup, so such a view fails at the first ID.
   */
  @NonNull
  public static BellenorPageSummaryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // IDs are checked in a fixed order, and the first one missing is the one reported. With
    // add_payout_account_detail present but add_payout_account_detail_text absent, the report
    // names the text view even if later views are absent too.
    missingId: {
      id = R.id.add_payout_account_detail;
      LinearLayout addPayoutAccountDetail = ViewBindings.findChildViewById(rootView, id);
      if (addPayoutAccountDetail == null) {
        break missingId;
      }

      id = R.id.add_payout_account_detail_text;
      TextView addPayoutAccountDetailText = ViewBindings.findChildViewById(rootView, id);
      if (addPayoutAccountDetailText == null) {
        break missingId;
      }

      id = R.id.away_match_title;
      // Each lookup's result is cast to the declared variable type, so a view with the right ID
      // but a different class fails here with a ClassCastException rather than a missing-ID
      // report.
      MatchScoreView awayMatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (awayMatchTitle == null) {
        break missingId;
      }

      id = R.id.club_event_name;
      AppCompatTextView clubEventName = ViewBindings.findChildViewById(rootView, id);
      if (clubEventName == null) {
        break missingId;
      }

      id = R.id.club_event_view;
      LinearLayoutCompat clubEventView = ViewBindings.findChildViewById(rootView, id);
      if (clubEventView == null) {
        break missingId;
      }

      id = R.id.deadline_text;
      TextView deadlineText = ViewBindings.findChildViewById(rootView, id);
      if (deadlineText == null) {
        break missingId;
      }

      id = R.id.description_container;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.event_date;
      // Included sections are kept as plain View here and handed to the nested binding, whose bind
      // checks the section's own children.
      View eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }
      // The nested bind runs before the remaining top-level lookups, so a problem inside
      // event_date surfaces before any later top-level ID, such as event_place, is checked.
      BellenorSummaryDateBinding binding_eventDate = BellenorSummaryDateBinding.bind(eventDate);

      id = R.id.event_place;
      View eventPlace = ViewBindings.findChildViewById(rootView, id);
      if (eventPlace == null) {
        break missingId;
      }
      BellenorSummaryPlaceBinding binding_eventPlace = BellenorSummaryPlaceBinding.bind(eventPlace);

      id = R.id.home_match_title;
      MatchScoreView homeMatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeMatchTitle == null) {
        break missingId;
      }

      id = R.id.hosts_count;
      AppCompatTextView hostsCount = ViewBindings.findChildViewById(rootView, id);
      if (hostsCount == null) {
        break missingId;
      }

      id = R.id.icon_group;
      AppCompatImageView iconGroup = ViewBindings.findChildViewById(rootView, id);
      if (iconGroup == null) {
        break missingId;
      }

      id = R.id.invitees_count;
      AppCompatTextView inviteesCount = ViewBindings.findChildViewById(rootView, id);
      if (inviteesCount == null) {
        break missingId;
      }

      id = R.id.match_confirmation;
      LinearLayoutCompat matchConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (matchConfirmation == null) {
        break missingId;
      }

      id = R.id.match_confirmation_arrow;
      AppCompatImageView matchConfirmationArrow = ViewBindings.findChildViewById(rootView, id);
      if (matchConfirmationArrow == null) {
        break missingId;
      }

      id = R.id.match_confirmation_new_label;
      TextView matchConfirmationNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (matchConfirmationNewLabel == null) {
        break missingId;
      }

      id = R.id.match_confirmation_status;
      AppCompatTextView matchConfirmationStatus = ViewBindings.findChildViewById(rootView, id);
      if (matchConfirmationStatus == null) {
        break missingId;
      }

      id = R.id.match_info;
      View matchInfo = ViewBindings.findChildViewById(rootView, id);
      if (matchInfo == null) {
        break missingId;
      }
      // match_info is wrapped in a MatchEditScoreBinding, so the field holds that binding, and the
      // included root is reached through its getRoot rather than as a field here.
      MatchEditScoreBinding binding_matchInfo = MatchEditScoreBinding.bind(matchInfo);

      id = R.id.parent_ar;
      LinearLayout parentAr = ViewBindings.findChildViewById(rootView, id);
      if (parentAr == null) {
        break missingId;
      }

      id = R.id.parent_ar_link;
      TextView parentArLink = ViewBindings.findChildViewById(rootView, id);
      if (parentArLink == null) {
        break missingId;
      }

      id = R.id.payment;
      View payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }
      BellenorSummaryPaymentBinding binding_payment = BellenorSummaryPaymentBinding.bind(payment);

      id = R.id.player_of_match;
      LinearLayoutCompat playerOfMatch = ViewBindings.findChildViewById(rootView, id);
      if (playerOfMatch == null) {
        break missingId;
      }

      id = R.id.bellenor_description;
      EllipsizedMultilineTextView bellenorDescription = ViewBindings.findChildViewById(rootView, id);
      if (bellenorDescription == null) {
        break missingId;
      }

      id = R.id.bellenor_group;
      View bellenorGroup = ViewBindings.findChildViewById(rootView, id);
      if (bellenorGroup == null) {
        break missingId;
      }
      BellenorSummaryGroupBinding binding_bellenorGroup = BellenorSummaryGroupBinding.bind(bellenorGroup);

      id = R.id.title_note;
      TextView titleNote = ViewBindings.findChildViewById(rootView, id);
      if (titleNote == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.waiting_status;
      View waitingStatus = ViewBindings.findChildViewById(rootView, id);
      if (waitingStatus == null) {
        break missingId;
      }
      // waiting_status is the last lookup; once its nested binding is built, every required view
      // has been found.
      BellenorWaitingSummaryViewBinding binding_waitingStatus = BellenorWaitingSummaryViewBinding.bind(waitingStatus);

      // The six sections are passed as the sub-bindings created above rather than as the raw views
      // found by ID.
      return new BellenorPageSummaryBinding(rootView, addPayoutAccountDetail, addPayoutAccountDetailText,
          awayMatchTitle, clubEventName, clubEventView, deadlineText, descriptionContainer,
          binding_eventDate, binding_eventPlace, homeMatchTitle, hostsCount, iconGroup,
          inviteesCount, matchConfirmation, matchConfirmationArrow, matchConfirmationNewLabel,
          matchConfirmationStatus, binding_matchInfo, parentAr, parentArLink, binding_payment,
          playerOfMatch, bellenorDescription, binding_bellenorGroup, titleNote, titleText,
          binding_waitingStatus);
    }
    // Reached only through a break, after which id still holds the top-level ID whose lookup
    // failed. Its full resource name, in the package:id/entry form, is added to the message, and
    // the null return is reached only if this call returns normally.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
