/*
 * Wraps the select_subgroup_color_view layout, whose root is a SelectSubgroupColorView. It holds
 * fifteen color slots laid out across three LinearLayout rows. bind finds each slot by ID and
 * wraps it with SelectableColorBinding.bind, so every color field is itself a binding around a
 * SelectableColorView. Lookups run in the order color1, color10 to color15, color2 to color9, then
 * the three rows. The first missing ID stops the process and is reported by resource name.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.SelectSubgroupColorView;

import unnamed.DispatchCallbacks;

/**
 * The root type is the custom SelectSubgroupColorView, so getRoot returns that type, not a plain
 * layout.
 */
public final class SelectSubgroupColorViewBinding implements ViewBinding {
  @NonNull
  private final SelectSubgroupColorView rootView;

  /**
   * Each colorN field is a nested binding, not a view. The slot's view itself is reached through
   * its getRoot.
   */
  @NonNull
  public final SelectableColorBinding color1;

  @NonNull
  public final SelectableColorBinding color10;

  @NonNull
  public final SelectableColorBinding color11;

  @NonNull
  public final SelectableColorBinding color12;

  @NonNull
  public final SelectableColorBinding color13;

  @NonNull
  public final SelectableColorBinding color14;

  @NonNull
  public final SelectableColorBinding color15;

  @NonNull
  public final SelectableColorBinding color2;

  @NonNull
  public final SelectableColorBinding color3;

  @NonNull
  public final SelectableColorBinding color4;

  @NonNull
  public final SelectableColorBinding color5;

  @NonNull
  public final SelectableColorBinding color6;

  @NonNull
  public final SelectableColorBinding color7;

  @NonNull
  public final SelectableColorBinding color8;

  @NonNull
  public final SelectableColorBinding color9;

  /**
   * The three row containers are checked only after all fifteen color slots have been found and
   * wrapped.
   */
  @NonNull
  public final LinearLayout colorsRow1;

  @NonNull
  public final LinearLayout colorsRow2;

  @NonNull
  public final LinearLayout colorsRow3;

  /**
   * Parameters follow the same order as bind's lookups (color1, color10 to color15, color2 to
   * color9, rows). Adding or removing a slot means keeping this order, the field list and the call
   * in bind in step, since all fifteen color parameters share one type and a swap would compile
   * silently.
   */
  private SelectSubgroupColorViewBinding(@NonNull SelectSubgroupColorView rootView,
      @NonNull SelectableColorBinding color1, @NonNull SelectableColorBinding color10,
      @NonNull SelectableColorBinding color11, @NonNull SelectableColorBinding color12,
      @NonNull SelectableColorBinding color13, @NonNull SelectableColorBinding color14,
      @NonNull SelectableColorBinding color15, @NonNull SelectableColorBinding color2,
      @NonNull SelectableColorBinding color3, @NonNull SelectableColorBinding color4,
      @NonNull SelectableColorBinding color5, @NonNull SelectableColorBinding color6,
      @NonNull SelectableColorBinding color7, @NonNull SelectableColorBinding color8,
      @NonNull SelectableColorBinding color9, @NonNull LinearLayout colorsRow1,
      @NonNull LinearLayout colorsRow2, @NonNull LinearLayout colorsRow3) {
    this.rootView = rootView;
    this.color1 = color1;
    this.color10 = color10;
    this.color11 = color11;
    this.color12 = color12;
    this.color13 = color13;
    this.color14 = color14;
    this.color15 = color15;
    this.color2 = color2;
    this.color3 = color3;
    this.color4 = color4;
    this.color5 = color5;
    this.color6 = color6;
    this.color7 = color7;
    this.color8 = color8;
    this.color9 = color9;
    this.colorsRow1 = colorsRow1;
    this.colorsRow2 = colorsRow2;
    this.colorsRow3 = colorsRow3;
  }

  @Override
  @NonNull
  public SelectSubgroupColorView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectSubgroupColorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectSubgroupColorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root only. The root is added to it afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.select_subgroup_color_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectSubgroupColorViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break always carries the ID of the first child not
    // found. For example, if color12 is absent, color1, color10 and color11 have already been
    // found and wrapped, and the message names color12.
    missingId: {
      id = R.id.color1;
      View color1 = ViewBindings.findChildViewById(rootView, id);
      if (color1 == null) {
        break missingId;
      }
      // Wrapping happens right after each find, before the next ID is searched. A slot whose view
      // is not a SelectableColorView therefore fails with ClassCastException inside
      // SelectableColorBinding.bind, and the later IDs are never checked.
      SelectableColorBinding binding_color1 = SelectableColorBinding.bind(color1);

      // After color1 comes color10, not color2: the sequence follows sorted name order, not
      // numeric order.
      id = R.id.color10;
      View color10 = ViewBindings.findChildViewById(rootView, id);
      if (color10 == null) {
        break missingId;
      }
      SelectableColorBinding binding_color10 = SelectableColorBinding.bind(color10);

      id = R.id.color11;
      View color11 = ViewBindings.findChildViewById(rootView, id);
      if (color11 == null) {
        break missingId;
      }
      SelectableColorBinding binding_color11 = SelectableColorBinding.bind(color11);

      id = R.id.color12;
      View color12 = ViewBindings.findChildViewById(rootView, id);
      if (color12 == null) {
        break missingId;
      }
      SelectableColorBinding binding_color12 = SelectableColorBinding.bind(color12);

      id = R.id.color13;
      View color13 = ViewBindings.findChildViewById(rootView, id);
      if (color13 == null) {
        break missingId;
      }
      SelectableColorBinding binding_color13 = SelectableColorBinding.bind(color13);

      id = R.id.color14;
      View color14 = ViewBindings.findChildViewById(rootView, id);
      if (color14 == null) {
        break missingId;
      }
      SelectableColorBinding binding_color14 = SelectableColorBinding.bind(color14);

      id = R.id.color15;
      View color15 = ViewBindings.findChildViewById(rootView, id);
      if (color15 == null) {
        break missingId;
      }
      // color15 is the last of the two-digit slots. The single-digit slots color2 to color9
      // follow.
      SelectableColorBinding binding_color15 = SelectableColorBinding.bind(color15);

      // Resumes the numeric run at color2 once the two-digit names are done.
      id = R.id.color2;
      View color2 = ViewBindings.findChildViewById(rootView, id);
      if (color2 == null) {
        break missingId;
      }
      SelectableColorBinding binding_color2 = SelectableColorBinding.bind(color2);

      id = R.id.color3;
      View color3 = ViewBindings.findChildViewById(rootView, id);
      if (color3 == null) {
        break missingId;
      }
      SelectableColorBinding binding_color3 = SelectableColorBinding.bind(color3);

      id = R.id.color4;
      View color4 = ViewBindings.findChildViewById(rootView, id);
      if (color4 == null) {
        break missingId;
      }
      SelectableColorBinding binding_color4 = SelectableColorBinding.bind(color4);

      id = R.id.color5;
      View color5 = ViewBindings.findChildViewById(rootView, id);
      if (color5 == null) {
        break missingId;
      }
      SelectableColorBinding binding_color5 = SelectableColorBinding.bind(color5);

      id = R.id.color6;
      View color6 = ViewBindings.findChildViewById(rootView, id);
      if (color6 == null) {
        break missingId;
      }
      SelectableColorBinding binding_color6 = SelectableColorBinding.bind(color6);

      id = R.id.color7;
      View color7 = ViewBindings.findChildViewById(rootView, id);
      if (color7 == null) {
        break missingId;
      }
      SelectableColorBinding binding_color7 = SelectableColorBinding.bind(color7);

      id = R.id.color8;
      View color8 = ViewBindings.findChildViewById(rootView, id);
      if (color8 == null) {
        break missingId;
      }
      SelectableColorBinding binding_color8 = SelectableColorBinding.bind(color8);

      id = R.id.color9;
      View color9 = ViewBindings.findChildViewById(rootView, id);
      if (color9 == null) {
        break missingId;
      }
      SelectableColorBinding binding_color9 = SelectableColorBinding.bind(color9);

      // The row lookups need only LinearLayout children with these IDs. Their position relative to
      // the color slots is not checked here.
      id = R.id.colors_row1;
      LinearLayout colorsRow1 = ViewBindings.findChildViewById(rootView, id);
      if (colorsRow1 == null) {
        break missingId;
      }

      id = R.id.colors_row2;
      LinearLayout colorsRow2 = ViewBindings.findChildViewById(rootView, id);
      if (colorsRow2 == null) {
        break missingId;
      }

      id = R.id.colors_row3;
      LinearLayout colorsRow3 = ViewBindings.findChildViewById(rootView, id);
      if (colorsRow3 == null) {
        break missingId;
      }

      // All eighteen children are known at this point. The root cast to SelectSubgroupColorView
      // runs last, so a root of the wrong type fails here after every lookup succeeds.
      return new SelectSubgroupColorViewBinding((SelectSubgroupColorView) rootView, binding_color1,
          binding_color10, binding_color11, binding_color12, binding_color13, binding_color14,
          binding_color15, binding_color2, binding_color3, binding_color4, binding_color5,
          binding_color6, binding_color7, binding_color8, binding_color9, colorsRow1, colorsRow2,
          colorsRow3);
    }
    // Reports the first missing child by resource name through DispatchCallbacks.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
