/*
 * Binds the bottom_widget_view layout differently from the other holders: its content is inflated
 * directly into a caller-supplied parent, and the parent itself serves as the root. The holder
 * references a close image, a multi-line widget, a single-line widget and a LinearLayout card.
 * inflate requires a parent and has no overload without one. It inflates into the parent and then
 * runs bind on that parent. bind finds the four children in order and throws, naming the first one
 * missing.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.MultiLinesWidgetView;
import com.bellenor.view.widgets.SingleLineWidgetView;

public final class BottomWidgetViewBinding implements ViewBinding {
  /**
   * Held as a plain View because it is the parent given to inflate, or whatever view was passed to
   * bind. No layout-specific root type is assumed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final MultiLinesWidgetView multiLineView;

  @NonNull
  public final SingleLineWidgetView singleLineView;

  @NonNull
  public final LinearLayout twoLinesCard;

  private BottomWidgetViewBinding(@NonNull View rootView, @NonNull AppCompatImageView close,
      @NonNull MultiLinesWidgetView multiLineView, @NonNull SingleLineWidgetView singleLineView,
      @NonNull LinearLayout twoLinesCard) {
    this.rootView = rootView;
    this.close = close;
    this.multiLineView = multiLineView;
    this.singleLineView = singleLineView;
    this.twoLinesCard = twoLinesCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check is needed because @NonNull is not enforced at runtime. A null parent
    // fails here with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated content to parent. The four
    // children therefore become descendants of parent.
    inflater.inflate(R.layout.bottom_widget_view, parent);
    // bind searches parent, not a separate inflated root, because the layout's views now live
    // inside it.
    return bind(parent);
  }

  @NonNull
  public static BottomWidgetViewBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.multi_line_view;
      MultiLinesWidgetView multiLineView = ViewBindings.findChildViewById(rootView, id);
      if (multiLineView == null) {
        break missingId;
      }

      id = R.id.single_line_view;
      SingleLineWidgetView singleLineView = ViewBindings.findChildViewById(rootView, id);
      if (singleLineView == null) {
        break missingId;
      }

      id = R.id.two_lines_card;
      LinearLayout twoLinesCard = ViewBindings.findChildViewById(rootView, id);
      if (twoLinesCard == null) {
        break missingId;
      }

      // No cast is applied. rootView is stored as given, so bind accepts any View that contains
      // all four ids.
      return new BottomWidgetViewBinding(rootView, close, multiLineView, singleLineView,
          twoLinesCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
