/*
 * Holds typed references to the views of the activity_chat_messaging layout so callers need no
 * lookups by id. Either inflate overload inflates the layout and passes its root to bind. bind
 * resolves each required child by id in a fixed order, builds the nested toolbar binding through
 * BellenorToolbarNestedBinding, and then constructs the instance. If any id is not found, bind
 * stops and passes that id's resource name to DispatchCallbacks.throwNullPointer. All fields are
 * final and set once in the private constructor, so a binding always refers to views of a single
 * inflated tree.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.MessageComposerBar;

import unnamed.DispatchCallbacks;

public final class ActivityChatMessagingBinding implements ViewBinding {
  /**
   * The root of the bound tree is kept private and exposed only through getRoot. It is the same
   * object as contentRootView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton buttonArchiveChat;

  @NonNull
  public final MaterialButton buttonReactivateChat;

  @NonNull
  public final MaterialButton buttonViaAnotherGroup;

  /**
   * This view is not looked up by id. bind casts the root view itself into this field, so
   * contentRootView and getRoot() return one object.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final TextView guardiansAccess;

  @NonNull
  public final MessageComposerBar messageComposerBar;

  @NonNull
  public final RecyclerView messagingRecyclerView;

  @NonNull
  public final LinearLayout noAccessButtons;

  @NonNull
  public final AppCompatTextView noAccessNote;

  /**
   * This is a child binding rather than a view. Its own fields are resolved from the view with id
   * toolbar.
   */
  @NonNull
  public final BellenorToolbarNestedBinding toolbar;

  private ActivityChatMessagingBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton buttonArchiveChat, @NonNull MaterialButton buttonReactivateChat,
      @NonNull MaterialButton buttonViaAnotherGroup, @NonNull RelativeLayout contentRootView,
      @NonNull TextView emptyView, @NonNull FrameLayout footer, @NonNull TextView guardiansAccess,
      @NonNull MessageComposerBar messageComposerBar, @NonNull RecyclerView messagingRecyclerView,
      @NonNull LinearLayout noAccessButtons, @NonNull AppCompatTextView noAccessNote,
      @NonNull BellenorToolbarNestedBinding toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonArchiveChat = buttonArchiveChat;
    this.buttonReactivateChat = buttonReactivateChat;
    this.buttonViaAnotherGroup = buttonViaAnotherGroup;
    this.contentRootView = contentRootView;
    this.emptyView = emptyView;
    this.footer = footer;
    this.guardiansAccess = guardiansAccess;
    this.messageComposerBar = messageComposerBar;
    this.messagingRecyclerView = messagingRecyclerView;
    this.noAccessButtons = noAccessButtons;
    this.noAccessNote = noAccessNote;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatMessagingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatMessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater and attachment is done by hand below, while a
    // non-null parent still supplies layout params for the root. A caller that sets attachToParent
    // must also pass a parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_chat_messaging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatMessagingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching. When a break leaves this labeled block, id
    // therefore names the first view that was not found. For example, if app_bar exists but
    // button_archive_chat does not, the message names button_archive_chat and the later ids are
    // never searched.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the views below rootView, skipping rootView itself, and returns
      // null when none carries the id.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_archive_chat;
      MaterialButton buttonArchiveChat = ViewBindings.findChildViewById(rootView, id);
      if (buttonArchiveChat == null) {
        break missingId;
      }

      id = R.id.button_reactivate_chat;
      MaterialButton buttonReactivateChat = ViewBindings.findChildViewById(rootView, id);
      if (buttonReactivateChat == null) {
        break missingId;
      }

      id = R.id.button_via_another_group;
      MaterialButton buttonViaAnotherGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonViaAnotherGroup == null) {
        break missingId;
      }

      // The root is cast without a lookup. A root that is not a RelativeLayout fails here with
      // ClassCastException before the remaining ids are checked.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.footer;
      FrameLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.guardians_access;
      TextView guardiansAccess = ViewBindings.findChildViewById(rootView, id);
      if (guardiansAccess == null) {
        break missingId;
      }

      id = R.id.message_composer_bar;
      MessageComposerBar messageComposerBar = ViewBindings.findChildViewById(rootView, id);
      if (messageComposerBar == null) {
        break missingId;
      }

      id = R.id.messaging_recycler_view;
      RecyclerView messagingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messagingRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_access_buttons;
      LinearLayout noAccessButtons = ViewBindings.findChildViewById(rootView, id);
      if (noAccessButtons == null) {
        break missingId;
      }

      id = R.id.no_access_note;
      AppCompatTextView noAccessNote = ViewBindings.findChildViewById(rootView, id);
      if (noAccessNote == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because its children are resolved by
      // BellenorToolbarNestedBinding.bind on the next line.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built before the constructor call, so the instance stores a binding
      // object and not the raw toolbar view.
      BellenorToolbarNestedBinding binding_toolbar = BellenorToolbarNestedBinding.bind(toolbar);

      return new ActivityChatMessagingBinding((RelativeLayout) rootView, appBar, buttonArchiveChat,
          buttonReactivateChat, buttonViaAnotherGroup, contentRootView, emptyView, footer,
          guardiansAccess, messageComposerBar, messagingRecyclerView, noAccessButtons, noAccessNote,
          binding_toolbar);
    }
    // This is reached only through a break. getResourceName turns the saved int id into its
    // package:type/entry name, so the message reads like "Missing required view with ID:
    // <package>:id/footer" rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the call above returns normally.
    return null;
  }
}
