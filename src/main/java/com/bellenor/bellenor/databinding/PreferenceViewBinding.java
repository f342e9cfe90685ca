/*
 * Binds the preference_view layout to typed fields. inflate builds the view tree from the layout
 * and passes its root to bind. bind looks up eight required children by id and wraps them,
 * together with the root, in an immutable holder. Callers either inflate a fresh tree or call bind
 * on a tree that already exists; either way, bind is the only place an instance is created. If a
 * child is missing, construction stops and the absent id is reported instead.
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

import com.google.android.material.materialswitch.MaterialSwitch;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class PreferenceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatImageView disclosure;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView indicator;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView summary;

  @NonNull
  public final MaterialSwitch switchCheck;

  @NonNull
  public final TextView title;

  private PreferenceViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull AppCompatImageView disclosure, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView indicator, @NonNull TextView info, @NonNull TextView summary,
      @NonNull MaterialSwitch switchCheck, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.disclosure = disclosure;
    this.icon = icon;
    this.indicator = indicator;
    this.info = info;
    this.summary = summary;
    this.switchCheck = switchCheck;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root's layout params be generated from parent;
    // attaching, when requested, is the separate addView step below.
    View root = inflater.inflate(R.layout.preference_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id just searched. Lookups run in the order content, disclosure, icon, indicator,
    // info, summary, switch_check, title. So if disclosure and title are both absent, the report
    // names disclosure. findChildViewById searches below the root, never the root itself.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.disclosure;
      AppCompatImageView disclosure = ViewBindings.findChildViewById(rootView, id);
      if (disclosure == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.indicator;
      AppCompatImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.switch_check;
      MaterialSwitch switchCheck = ViewBindings.findChildViewById(rootView, id);
      if (switchCheck == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type raises ClassCastException here.
      return new PreferenceViewBinding((LinearLayout) rootView, content, disclosure, icon,
          indicator, info, summary, switchCheck, title);
    }
    // Turns the failed int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
