/*
 * Wraps the message_composer_bar layout, a LinearLayout root with twelve required children. These
 * are two action buttons, a MentionEditText, file and image composers with their RecyclerViews,
 * and a notify-everyone row of container, divider, icon, checkbox and text. inflate builds the
 * tree and defers to bind, which fetches each child by id in a fixed order and passes them all to
 * the private constructor. The first child not found ends binding, and its resource name goes into
 * the message. None of these children is an included layout, so no nested binding is built.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.bellenor.feature.mention.view.MentionEditText;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.ImageActionButton;
import com.bellenor.view.widgets.MaxHeightRecyclerView;
import com.bellenor.view.widgets.RoundedFrameView;

import unnamed.DispatchCallbacks;

public final class MessageComposerBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageActionButton buttonAdd;

  @NonNull
  public final ImageActionButton buttonSend;

  /**
   * Typed as plain View, so a view of any class with this id passes the lookup.
   */
  @NonNull
  public final View dividerNotifyEveryone;

  @NonNull
  public final MentionEditText editText;

  @NonNull
  public final RoundedFrameView fileComposer;

  /**
   * Both recycler fields are found by id. fileRecyclerView must be a MaxHeightRecyclerView, while
   * imageRecyclerView is accepted as any RecyclerView.
   */
  @NonNull
  public final MaxHeightRecyclerView fileRecyclerView;

  @NonNull
  public final AppCompatImageView iconNotifyEveryone;

  @NonNull
  public final RoundedFrameView imageComposer;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final LinearLayout llNotifyEveryone;

  /**
   * Held as a MaterialCheckBox. The lookup's assignment throws ClassCastException if the view with
   * this id is of another class.
   */
  @NonNull
  public final MaterialCheckBox radioNotifyEveryone;

  @NonNull
  public final TextView textNotifyEveryone;

  private MessageComposerBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageActionButton buttonAdd, @NonNull ImageActionButton buttonSend,
      @NonNull View dividerNotifyEveryone, @NonNull MentionEditText editText,
      @NonNull RoundedFrameView fileComposer, @NonNull MaxHeightRecyclerView fileRecyclerView,
      @NonNull AppCompatImageView iconNotifyEveryone, @NonNull RoundedFrameView imageComposer,
      @NonNull RecyclerView imageRecyclerView, @NonNull LinearLayout llNotifyEveryone,
      @NonNull MaterialCheckBox radioNotifyEveryone, @NonNull TextView textNotifyEveryone) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonSend = buttonSend;
    this.dividerNotifyEveryone = dividerNotifyEveryone;
    this.editText = editText;
    this.fileComposer = fileComposer;
    this.fileRecyclerView = fileRecyclerView;
    this.iconNotifyEveryone = iconNotifyEveryone;
    this.imageComposer = imageComposer;
    this.imageRecyclerView = imageRecyclerView;
    this.llNotifyEveryone = llNotifyEveryone;
    this.radioNotifyEveryone = radioNotifyEveryone;
    this.textNotifyEveryone = textNotifyEveryone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageComposerBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageComposerBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. Attaching happens through addView below only when
    // requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.message_composer_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageComposerBarBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the child that was missing.
    // With twelve lookups in a row, a layout lacking both button_send and edit_text reports only
    // button_send.
    missingId: {
      id = R.id.button_add;
      // findChildViewById is generic, so the found view is cast to the declared type on
      // assignment. A view of another class under this id throws ClassCastException instead of
      // breaking out.
      ImageActionButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.button_send;
      ImageActionButton buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.divider_notify_everyone;
      View dividerNotifyEveryone = ViewBindings.findChildViewById(rootView, id);
      if (dividerNotifyEveryone == null) {
        break missingId;
      }

      id = R.id.edit_text;
      MentionEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.file_composer;
      RoundedFrameView fileComposer = ViewBindings.findChildViewById(rootView, id);
      if (fileComposer == null) {
        break missingId;
      }

      id = R.id.file_recycler_view;
      MaxHeightRecyclerView fileRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fileRecyclerView == null) {
        break missingId;
      }

      id = R.id.icon_notify_everyone;
      AppCompatImageView iconNotifyEveryone = ViewBindings.findChildViewById(rootView, id);
      if (iconNotifyEveryone == null) {
        break missingId;
      }

      id = R.id.image_composer;
      RoundedFrameView imageComposer = ViewBindings.findChildViewById(rootView, id);
      if (imageComposer == null) {
        break missingId;
      }

      id = R.id.image_recycler_view;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.ll_notify_everyone;
      LinearLayout llNotifyEveryone = ViewBindings.findChildViewById(rootView, id);
      if (llNotifyEveryone == null) {
        break missingId;
      }

      id = R.id.radio_notify_everyone;
      MaterialCheckBox radioNotifyEveryone = ViewBindings.findChildViewById(rootView, id);
      if (radioNotifyEveryone == null) {
        break missingId;
      }

      id = R.id.text_notify_everyone;
      TextView textNotifyEveryone = ViewBindings.findChildViewById(rootView, id);
      if (textNotifyEveryone == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout, even
      // after all twelve children were found.
      return new MessageComposerBarBinding((LinearLayout) rootView, buttonAdd, buttonSend,
          dividerNotifyEveryone, editText, fileComposer, fileRecyclerView, iconNotifyEveryone,
          imageComposer, imageRecyclerView, llNotifyEveryone, radioNotifyEveryone,
          textNotifyEveryone);
    }
    // Converts the failing numeric id into its full resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the call above returns normally.
    return null;
  }
}
