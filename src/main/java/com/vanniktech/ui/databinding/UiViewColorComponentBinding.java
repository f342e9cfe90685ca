/*
 * Finds the editText, header and seekBar children of the color-component layout and keeps them as
 * typed fields. inflate attaches the layout to a required parent and then binds that same parent,
 * so the parent becomes the root that getRoot returns.
 */
package com.vanniktech.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vanniktech.ui.R;

import unnamed.DispatchCallbacks;

public final class UiViewColorComponentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView header;

  @NonNull
  public final SeekBar seekBar;

  private UiViewColorComponentBinding(@NonNull View rootView, @NonNull EditText editText,
      @NonNull TextView header, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.editText = editText;
    this.header = header;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiViewColorComponentBinding bind(@NonNull View rootView) {
    // id always holds the ID of the last lookup, so after a break it names the first view not
    // found. Lookups run editText, then header, then seekBar, so if header and seekBar are both
    // absent only header is reported.
    int id;
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      return new UiViewColorComponentBinding(rootView, editText, header, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }

  @NonNull
  public static UiViewColorComponentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      DispatchCallbacks.throwNullPointer("parent");
      return null;
    }
    // Passing parent as the root attaches the inflated views to it, which is why parent itself,
    // not a separately inflated view, is bound next.
    inflater.inflate(R.layout.ui_view_color_component, parent);
    return bind(parent);
  }
}
