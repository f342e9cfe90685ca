/*
 * Binds the views of the group_todo_guide layout into typed, final fields so callers reach them
 * without their own lookups. Control runs one way: either inflate overload builds the view tree
 * and hands its root to bind. bind looks up every child id in a fixed order, and only when all are
 * found does it call the private constructor, which just stores them. The children form four task
 * cards of seven views each, a feedback block with yes and no choices, a guide-image group and a
 * task counter. An instance never changes after construction, so its references stay tied to the
 * one tree it was bound to.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

/**
 * Holds 42 child views plus the root. Every field is non-null in any instance that exists, because
 * the constructor is reached only after all lookups in bind succeed.
 */
public final class GroupTodoGuideBinding implements ViewBinding {
  /**
   * The same view bind received, kept as a ScrollView after bind's cast and returned by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * First of the create-event card's seven views. The invite-admin, invite-member and
   * setup-club-structure cards repeat the same Arrow, Icon, IconDone, IconTodo, Subtitle and Title
   * suffixes with the same view types.
   */
  @NonNull
  public final CardView createEvent;

  @NonNull
  public final ImageView createEventArrow;

  @NonNull
  public final FrameLayout createEventIcon;

  @NonNull
  public final ImageView createEventIconDone;

  @NonNull
  public final ImageView createEventIconTodo;

  @NonNull
  public final TextView createEventSubtitle;

  @NonNull
  public final TextView createEventTitle;

  /**
   * Feedback block: a ConstraintLayout plus a title and two LinearLayout choices, yes and no, each
   * with its own ImageView and TextView.
   */
  @NonNull
  public final ConstraintLayout feedback;

  @NonNull
  public final LinearLayout feedbackNo;

  @NonNull
  public final ImageView feedbackNoIcon;

  @NonNull
  public final TextView feedbackNoText;

  @NonNull
  public final TextView feedbackTitle;

  @NonNull
  public final LinearLayout feedbackYes;

  @NonNull
  public final ImageView feedbackYesIcon;

  @NonNull
  public final TextView feedbackYesText;

  /**
   * The guide views are of mixed types: guideImage1 is an ImageView, guideImage2 and guideImage3
   * are LinearLayouts and guideImages is a FrameLayout. Code that treats them alike must use a
   * common View type.
   */
  @NonNull
  public final ImageView guideImage1;

  @NonNull
  public final LinearLayout guideImage2;

  @NonNull
  public final LinearLayout guideImage3;

  @NonNull
  public final FrameLayout guideImages;

  @NonNull
  public final CardView inviteAdmin;

  @NonNull
  public final ImageView inviteAdminArrow;

  @NonNull
  public final FrameLayout inviteAdminIcon;

  @NonNull
  public final ImageView inviteAdminIconDone;

  @NonNull
  public final ImageView inviteAdminIconTodo;

  @NonNull
  public final TextView inviteAdminSubtitle;

  @NonNull
  public final TextView inviteAdminTitle;

  @NonNull
  public final CardView inviteMember;

  @NonNull
  public final ImageView inviteMemberArrow;

  @NonNull
  public final FrameLayout inviteMemberIcon;

  @NonNull
  public final ImageView inviteMemberIconDone;

  @NonNull
  public final ImageView inviteMemberIconTodo;

  @NonNull
  public final TextView inviteMemberSubtitle;

  @NonNull
  public final TextView inviteMemberTitle;

  @NonNull
  public final CardView setupClubStructure;

  @NonNull
  public final ImageView setupClubStructureArrow;

  @NonNull
  public final FrameLayout setupClubStructureIcon;

  @NonNull
  public final ImageView setupClubStructureIconDone;

  @NonNull
  public final ImageView setupClubStructureIconTodo;

  @NonNull
  public final TextView setupClubStructureSubtitle;

  @NonNull
  public final TextView setupClubStructureTitle;

  /**
   * The TextView meant for a task count; this class never sets its text.
   */
  @NonNull
  public final TextView tasksCount;

  @NonNull
  public final TextView tasksTitle;

  /**
   * Stores views already found by bind, in the same order as the field list. It checks nothing
   * itself, so any new caller must pass non-null views of these exact types.
   */
  private GroupTodoGuideBinding(@NonNull ScrollView rootView, @NonNull CardView createEvent,
      @NonNull ImageView createEventArrow, @NonNull FrameLayout createEventIcon,
      @NonNull ImageView createEventIconDone, @NonNull ImageView createEventIconTodo,
      @NonNull TextView createEventSubtitle, @NonNull TextView createEventTitle,
      @NonNull ConstraintLayout feedback, @NonNull LinearLayout feedbackNo,
      @NonNull ImageView feedbackNoIcon, @NonNull TextView feedbackNoText,
      @NonNull TextView feedbackTitle, @NonNull LinearLayout feedbackYes,
      @NonNull ImageView feedbackYesIcon, @NonNull TextView feedbackYesText,
      @NonNull ImageView guideImage1, @NonNull LinearLayout guideImage2,
      @NonNull LinearLayout guideImage3, @NonNull FrameLayout guideImages,
      @NonNull CardView inviteAdmin, @NonNull ImageView inviteAdminArrow,
      @NonNull FrameLayout inviteAdminIcon, @NonNull ImageView inviteAdminIconDone,
      @NonNull ImageView inviteAdminIconTodo, @NonNull TextView inviteAdminSubtitle,
      @NonNull TextView inviteAdminTitle, @NonNull CardView inviteMember,
      @NonNull ImageView inviteMemberArrow, @NonNull FrameLayout inviteMemberIcon,
      @NonNull ImageView inviteMemberIconDone, @NonNull ImageView inviteMemberIconTodo,
      @NonNull TextView inviteMemberSubtitle, @NonNull TextView inviteMemberTitle,
      @NonNull CardView setupClubStructure, @NonNull ImageView setupClubStructureArrow,
      @NonNull FrameLayout setupClubStructureIcon, @NonNull ImageView setupClubStructureIconDone,
      @NonNull ImageView setupClubStructureIconTodo, @NonNull TextView setupClubStructureSubtitle,
      @NonNull TextView setupClubStructureTitle, @NonNull TextView tasksCount,
      @NonNull TextView tasksTitle) {
    this.rootView = rootView;
    this.createEvent = createEvent;
    this.createEventArrow = createEventArrow;
    this.createEventIcon = createEventIcon;
    this.createEventIconDone = createEventIconDone;
    this.createEventIconTodo = createEventIconTodo;
    this.createEventSubtitle = createEventSubtitle;
    this.createEventTitle = createEventTitle;
    this.feedback = feedback;
    this.feedbackNo = feedbackNo;
    this.feedbackNoIcon = feedbackNoIcon;
    this.feedbackNoText = feedbackNoText;
    this.feedbackTitle = feedbackTitle;
    this.feedbackYes = feedbackYes;
    this.feedbackYesIcon = feedbackYesIcon;
    this.feedbackYesText = feedbackYesText;
    this.guideImage1 = guideImage1;
    this.guideImage2 = guideImage2;
    this.guideImage3 = guideImage3;
    this.guideImages = guideImages;
    this.inviteAdmin = inviteAdmin;
    this.inviteAdminArrow = inviteAdminArrow;
    this.inviteAdminIcon = inviteAdminIcon;
    this.inviteAdminIconDone = inviteAdminIconDone;
    this.inviteAdminIconTodo = inviteAdminIconTodo;
    this.inviteAdminSubtitle = inviteAdminSubtitle;
    this.inviteAdminTitle = inviteAdminTitle;
    this.inviteMember = inviteMember;
    this.inviteMemberArrow = inviteMemberArrow;
    this.inviteMemberIcon = inviteMemberIcon;
    this.inviteMemberIconDone = inviteMemberIconDone;
    this.inviteMemberIconTodo = inviteMemberIconTodo;
    this.inviteMemberSubtitle = inviteMemberSubtitle;
    this.inviteMemberTitle = inviteMemberTitle;
    this.setupClubStructure = setupClubStructure;
    this.setupClubStructureArrow = setupClubStructureArrow;
    this.setupClubStructureIcon = setupClubStructureIcon;
    this.setupClubStructureIconDone = setupClubStructureIconDone;
    this.setupClubStructureIconTodo = setupClubStructureIconTodo;
    this.setupClubStructureSubtitle = setupClubStructureSubtitle;
    this.setupClubStructureTitle = setupClubStructureTitle;
    this.tasksCount = tasksCount;
    this.tasksTitle = tasksTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the root as a ScrollView, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static GroupTodoGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent. The tree gets no layout params from a parent
    // and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupTodoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from
    // it, while attaching is done just below. With attachToParent true, parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.group_todo_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The child checks in bind run whether or not the tree was attached.
    return bind(root);
  }

  @NonNull
  public static GroupTodoGuideBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, id still holds the id whose
    // lookup just failed.
    int id;
    // Each step assigns id before its lookup and breaks out on null, so the first missing view in
    // this order ends the scan and later views are not looked up. Example: if create_event exists
    // but create_event_arrow does not, the break leaves id equal to R.id.create_event_arrow, and
    // every lookup after it is skipped.
    missingId: {
      id = R.id.create_event;
      // ViewBindings.findChildViewById returns a generic view that is assigned straight to
      // CardView. A view with this id but another class fails with a ClassCastException here, not
      // through the missing-id message.
      CardView createEvent = ViewBindings.findChildViewById(rootView, id);
      if (createEvent == null) {
        break missingId;
      }

      id = R.id.create_event_arrow;
      ImageView createEventArrow = ViewBindings.findChildViewById(rootView, id);
      if (createEventArrow == null) {
        break missingId;
      }

      id = R.id.create_event_icon;
      FrameLayout createEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (createEventIcon == null) {
        break missingId;
      }

      id = R.id.create_event_icon_done;
      ImageView createEventIconDone = ViewBindings.findChildViewById(rootView, id);
      if (createEventIconDone == null) {
        break missingId;
      }

      id = R.id.create_event_icon_todo;
      ImageView createEventIconTodo = ViewBindings.findChildViewById(rootView, id);
      if (createEventIconTodo == null) {
        break missingId;
      }

      id = R.id.create_event_subtitle;
      TextView createEventSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (createEventSubtitle == null) {
        break missingId;
      }

      id = R.id.create_event_title;
      TextView createEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (createEventTitle == null) {
        break missingId;
      }

      id = R.id.feedback;
      ConstraintLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.feedback_no;
      LinearLayout feedbackNo = ViewBindings.findChildViewById(rootView, id);
      if (feedbackNo == null) {
        break missingId;
      }

      id = R.id.feedback_no_icon;
      ImageView feedbackNoIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedbackNoIcon == null) {
        break missingId;
      }

      id = R.id.feedback_no_text;
      TextView feedbackNoText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackNoText == null) {
        break missingId;
      }

      id = R.id.feedback_title;
      TextView feedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitle == null) {
        break missingId;
      }

      id = R.id.feedback_yes;
      LinearLayout feedbackYes = ViewBindings.findChildViewById(rootView, id);
      if (feedbackYes == null) {
        break missingId;
      }

      id = R.id.feedback_yes_icon;
      ImageView feedbackYesIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedbackYesIcon == null) {
        break missingId;
      }

      id = R.id.feedback_yes_text;
      TextView feedbackYesText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackYesText == null) {
        break missingId;
      }

      // Only the first guide id maps to an ImageView; guide_image2 and guide_image3 are looked up
      // as LinearLayouts, so a change of type in the layout must be matched here.
      id = R.id.guide_image1;
      ImageView guideImage1 = ViewBindings.findChildViewById(rootView, id);
      if (guideImage1 == null) {
        break missingId;
      }

      id = R.id.guide_image2;
      LinearLayout guideImage2 = ViewBindings.findChildViewById(rootView, id);
      if (guideImage2 == null) {
        break missingId;
      }

      id = R.id.guide_image3;
      LinearLayout guideImage3 = ViewBindings.findChildViewById(rootView, id);
      if (guideImage3 == null) {
        break missingId;
      }

      id = R.id.guide_images;
      FrameLayout guideImages = ViewBindings.findChildViewById(rootView, id);
      if (guideImages == null) {
        break missingId;
      }

      id = R.id.invite_admin;
      CardView inviteAdmin = ViewBindings.findChildViewById(rootView, id);
      if (inviteAdmin == null) {
        break missingId;
      }

      id = R.id.invite_admin_arrow;
      ImageView inviteAdminArrow = ViewBindings.findChildViewById(rootView, id);
      if (inviteAdminArrow == null) {
        break missingId;
      }

      id = R.id.invite_admin_icon;
      FrameLayout inviteAdminIcon = ViewBindings.findChildViewById(rootView, id);
      if (inviteAdminIcon == null) {
        break missingId;
      }

      id = R.id.invite_admin_icon_done;
      ImageView inviteAdminIconDone = ViewBindings.findChildViewById(rootView, id);
      if (inviteAdminIconDone == null) {
        break missingId;
      }

      id = R.id.invite_admin_icon_todo;
      ImageView inviteAdminIconTodo = ViewBindings.findChildViewById(rootView, id);
      if (inviteAdminIconTodo == null) {
        break missingId;
      }

      id = R.id.invite_admin_subtitle;
      TextView inviteAdminSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteAdminSubtitle == null) {
        break missingId;
      }

      id = R.id.invite_admin_title;
      TextView inviteAdminTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteAdminTitle == null) {
        break missingId;
      }

      id = R.id.invite_member;
      CardView inviteMember = ViewBindings.findChildViewById(rootView, id);
      if (inviteMember == null) {
        break missingId;
      }

      id = R.id.invite_member_arrow;
      ImageView inviteMemberArrow = ViewBindings.findChildViewById(rootView, id);
      if (inviteMemberArrow == null) {
        break missingId;
      }

      id = R.id.invite_member_icon;
      FrameLayout inviteMemberIcon = ViewBindings.findChildViewById(rootView, id);
      if (inviteMemberIcon == null) {
        break missingId;
      }

      id = R.id.invite_member_icon_done;
      ImageView inviteMemberIconDone = ViewBindings.findChildViewById(rootView, id);
      if (inviteMemberIconDone == null) {
        break missingId;
      }

      id = R.id.invite_member_icon_todo;
      ImageView inviteMemberIconTodo = ViewBindings.findChildViewById(rootView, id);
      if (inviteMemberIconTodo == null) {
        break missingId;
      }

      id = R.id.invite_member_subtitle;
      TextView inviteMemberSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteMemberSubtitle == null) {
        break missingId;
      }

      id = R.id.invite_member_title;
      TextView inviteMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteMemberTitle == null) {
        break missingId;
      }

      id = R.id.setup_club_structure;
      CardView setupClubStructure = ViewBindings.findChildViewById(rootView, id);
      if (setupClubStructure == null) {
        break missingId;
      }

      id = R.id.setup_club_structure_arrow;
      ImageView setupClubStructureArrow = ViewBindings.findChildViewById(rootView, id);
      if (setupClubStructureArrow == null) {
        break missingId;
      }

      id = R.id.setup_club_structure_icon;
      FrameLayout setupClubStructureIcon = ViewBindings.findChildViewById(rootView, id);
      if (setupClubStructureIcon == null) {
        break missingId;
      }

      id = R.id.setup_club_structure_icon_done;
      ImageView setupClubStructureIconDone = ViewBindings.findChildViewById(rootView, id);
      if (setupClubStructureIconDone == null) {
        break missingId;
      }

      id = R.id.setup_club_structure_icon_todo;
      ImageView setupClubStructureIconTodo = ViewBindings.findChildViewById(rootView, id);
      if (setupClubStructureIconTodo == null) {
        break missingId;
      }

      id = R.id.setup_club_structure_subtitle;
      TextView setupClubStructureSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (setupClubStructureSubtitle == null) {
        break missingId;
      }

      id = R.id.setup_club_structure_title;
      TextView setupClubStructureTitle = ViewBindings.findChildViewById(rootView, id);
      if (setupClubStructureTitle == null) {
        break missingId;
      }

      id = R.id.tasks_count;
      TextView tasksCount = ViewBindings.findChildViewById(rootView, id);
      if (tasksCount == null) {
        break missingId;
      }

      id = R.id.tasks_title;
      TextView tasksTitle = ViewBindings.findChildViewById(rootView, id);
      if (tasksTitle == null) {
        break missingId;
      }

      // Reached only when all 42 lookups returned non-null. rootView itself is cast to ScrollView
      // here, so a root of another type throws a ClassCastException even though every child was
      // found.
      return new GroupTodoGuideBinding((ScrollView) rootView, createEvent, createEventArrow,
          createEventIcon, createEventIconDone, createEventIconTodo, createEventSubtitle,
          createEventTitle, feedback, feedbackNo, feedbackNoIcon, feedbackNoText, feedbackTitle,
          feedbackYes, feedbackYesIcon, feedbackYesText, guideImage1, guideImage2, guideImage3,
          guideImages, inviteAdmin, inviteAdminArrow, inviteAdminIcon, inviteAdminIconDone,
          inviteAdminIconTodo, inviteAdminSubtitle, inviteAdminTitle, inviteMember,
          inviteMemberArrow, inviteMemberIcon, inviteMemberIconDone, inviteMemberIconTodo,
          inviteMemberSubtitle, inviteMemberTitle, setupClubStructure, setupClubStructureArrow,
          setupClubStructureIcon, setupClubStructureIconDone, setupClubStructureIconTodo,
          setupClubStructureSubtitle, setupClubStructureTitle, tasksCount, tasksTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form. With the earlier
    // example the message ends in "<package>:id/create_event_arrow", which names the missing
    // layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message goes to DispatchCallbacks.throwNullPointer; no partial binding is built on this
    // path.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the call above returns normally.
    return null;
  }
}
