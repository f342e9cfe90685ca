/*
 * Binds the text_radio_view layout: a LinearLayout root holding the app's own RadioView widget
 * plus summary and title text views. inflate builds the tree and calls bind. bind finds each child
 * in turn and, if one is absent, reports its id through DispatchCallbacks; otherwise it returns
 * all three views with the root.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.RadioView;

import unnamed.DispatchCallbacks;

public final class TextRadioViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RadioView from com.bellenor.view.widgets; a view of another class under icon_radio would
   * fail the typed assignment in bind.
   */
  @NonNull
  public final RadioView iconRadio;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  private TextRadioViewBinding(@NonNull LinearLayout rootView, @NonNull RadioView iconRadio,
      @NonNull TextView summary, @NonNull TextView title) {
    this.rootView = rootView;
    this.iconRadio = iconRadio;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextRadioViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextRadioViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching yields suitable layout parameters, and attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.text_radio_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextRadioViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups go icon_radio, summary, title, and only the first missing one is named in the
    // message.
    missingId: {
      id = R.id.icon_radio;
      RadioView iconRadio = ViewBindings.findChildViewById(rootView, id);
      if (iconRadio == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new TextRadioViewBinding((LinearLayout) rootView, iconRadio, summary, title);
    }
    // The id is turned into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
