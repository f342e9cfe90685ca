/*
 * Wraps the emoji_searcher layout, exposing its LinearLayout root, a RecyclerView and an EditText
 * as typed fields. Both inflate overloads inflate the layout and pass the result to bind, which
 * also accepts a view inflated elsewhere. bind checks recycler_view before search_editor, so when
 * both are absent the error names recycler_view.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class EmojiSearcherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditor;

  private EmojiSearcherBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchEditor) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchEditor = searchEditor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiSearcherBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiSearcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.emoji_searcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiSearcherBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // The lookup is generic, so the declared type is what the found view is cast to; a view of
      // another class at this id throws ClassCastException here.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_editor;
      EditText searchEditor = ViewBindings.findChildViewById(rootView, id);
      if (searchEditor == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new EmojiSearcherBinding((LinearLayout) rootView, recyclerView, searchEditor);
    }
    // Converts the int id into its full name, for example "com.bellenor.bellenor:id/search_editor"
    // when only the editor is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
