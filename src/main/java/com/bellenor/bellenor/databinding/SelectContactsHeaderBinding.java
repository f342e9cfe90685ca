/*
 * Wraps the select_contacts_header layout. It exposes an edit field, a flow layout for selected
 * contacts, and a no-match area made of a container plus a hint and a text view. inflate creates
 * the views and passes the root to bind. bind resolves the five children in a fixed order: editor,
 * no_match_hint, no_match_root, no_match_text, selected_contacts. The first one it cannot find
 * ends the lookup, and that child's resource name goes into the error message.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import org.apmem.tools.layouts.FlowLayout;

import unnamed.DispatchCallbacks;

public final class SelectContactsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editor;

  @NonNull
  public final TextView noMatchHint;

  @NonNull
  public final LinearLayout noMatchRoot;

  @NonNull
  public final TextView noMatchText;

  @NonNull
  public final FlowLayout selectedContacts;

  private SelectContactsHeaderBinding(@NonNull LinearLayout rootView, @NonNull EditText editor,
      @NonNull TextView noMatchHint, @NonNull LinearLayout noMatchRoot,
      @NonNull TextView noMatchText, @NonNull FlowLayout selectedContacts) {
    this.rootView = rootView;
    this.editor = editor;
    this.noMatchHint = noMatchHint;
    this.noMatchRoot = noMatchRoot;
    this.noMatchText = noMatchText;
    this.selectedContacts = selectedContacts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectContactsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectContactsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets matching layout params. Attachment
    // is done by hand below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.select_contacts_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectContactsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID just searched, so on any break it identifies the missing child. For
    // example, with editor present but no_match_hint absent, the message names no_match_hint and
    // the later three are never searched.
    missingId: {
      id = R.id.editor;
      EditText editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.no_match_hint;
      TextView noMatchHint = ViewBindings.findChildViewById(rootView, id);
      if (noMatchHint == null) {
        break missingId;
      }

      // no_match_root is a LinearLayout container. The hint and text views looked up around it are
      // searched from rootView too, not from this container, so they only need to be somewhere
      // below the root.
      id = R.id.no_match_root;
      LinearLayout noMatchRoot = ViewBindings.findChildViewById(rootView, id);
      if (noMatchRoot == null) {
        break missingId;
      }

      id = R.id.no_match_text;
      TextView noMatchText = ViewBindings.findChildViewById(rootView, id);
      if (noMatchText == null) {
        break missingId;
      }

      id = R.id.selected_contacts;
      // The selected-contacts area is a FlowLayout from the org.apmem layouts library. A view with
      // this ID that is another type fails the assignment's cast rather than returning null.
      FlowLayout selectedContacts = ViewBindings.findChildViewById(rootView, id);
      if (selectedContacts == null) {
        break missingId;
      }

      // Constructor arguments follow the same order as the field declarations. The root is cast to
      // LinearLayout only once every child has been found.
      return new SelectContactsHeaderBinding((LinearLayout) rootView, editor, noMatchHint,
          noMatchRoot, noMatchText, selectedContacts);
    }
    // Converts the failing ID to its resource name so the reported error says which child is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
