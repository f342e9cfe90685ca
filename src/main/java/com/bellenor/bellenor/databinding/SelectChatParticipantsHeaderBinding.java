/*
 * Binds the select_chat_participants_header layout, a LinearLayout root with seven required
 * descendants: two image views, two LinearLayouts, two TextViews and an EditText. inflate builds
 * the root detached, optionally adds it to the parent and passes it to bind. bind finds the seven
 * children in a fixed order and stops at the first gap with a NullPointerException naming that id.
 * Only when all seven are present is the root cast and the binding constructed, so every public
 * field is non-null for the binding's lifetime.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class SelectChatParticipantsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final LinearLayout filterOnGroup;

  @NonNull
  public final AppCompatImageView filterOnGroupClear;

  @NonNull
  public final TextView filterOnGroupText;

  @NonNull
  public final TextView primaryName;

  @NonNull
  public final EditText searchEditor;

  @NonNull
  public final LinearLayout selectGroupChat;

  private SelectChatParticipantsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull LinearLayout filterOnGroup,
      @NonNull AppCompatImageView filterOnGroupClear, @NonNull TextView filterOnGroupText,
      @NonNull TextView primaryName, @NonNull EditText searchEditor,
      @NonNull LinearLayout selectGroupChat) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.filterOnGroup = filterOnGroup;
    this.filterOnGroupClear = filterOnGroupClear;
    this.filterOnGroupText = filterOnGroupText;
    this.primaryName = primaryName;
    this.searchEditor = searchEditor;
    this.selectGroupChat = selectGroupChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectChatParticipantsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectChatParticipantsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params, so the returned view is always this header's
    // root, which bind needs.
    View root = inflater.inflate(R.layout.select_chat_participants_header, parent, false);
    if (attachToParent) {
      // Attaching by hand needs a non-null parent: attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectChatParticipantsHeaderBinding bind(@NonNull View rootView) {
    // When the block is left early, id names the first child view that was not found.
    int id;
    missingId: {
      // The order of the checks below decides which id is reported: avatar is checked first and
      // select_group_chat last.
      id = R.id.avatar;
      AppCompatImageView avatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.filter_on_group;
      LinearLayout filterOnGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterOnGroup == null) {
        break missingId;
      }

      // The two image views are told apart only by id, so swapping their ids in the layout would
      // still pass these casts.
      id = R.id.filter_on_group_clear;
      AppCompatImageView filterOnGroupClear =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterOnGroupClear == null) {
        break missingId;
      }

      id = R.id.filter_on_group_text;
      TextView filterOnGroupText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterOnGroupText == null) {
        break missingId;
      }

      id = R.id.primary_name;
      TextView primaryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryName == null) {
        break missingId;
      }

      id = R.id.search_editor;
      // A plain TextView under search_editor would pass the null check but fail this cast with
      // ClassCastException.
      EditText searchEditor = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEditor == null) {
        break missingId;
      }

      id = R.id.select_group_chat;
      LinearLayout selectGroupChat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectGroupChat == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a LinearLayout is detected only when all
      // children exist.
      return new SelectChatParticipantsHeaderBinding((LinearLayout) rootView, avatar, filterOnGroup,
          filterOnGroupClear, filterOnGroupText, primaryName, searchEditor, selectGroupChat);
    }
    // For example, with avatar present but filter_on_group absent, id is R.id.filter_on_group and
    // the message ends in id/filter_on_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
