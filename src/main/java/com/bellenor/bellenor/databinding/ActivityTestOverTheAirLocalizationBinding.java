/*
 * Binds a layout holding seven TextViews for over-the-air localization tests and exposes each one
 * as a public final field beside the root. bind checks the seven ids one after another and calls
 * the private constructor only when all of them are present; inflate supplies the view first.
 * Every field is final, so a binding keeps the same view references for its whole lifetime.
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

import unnamed.DispatchCallbacks;

public final class ActivityTestOverTheAirLocalizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentRootView;

  @NonNull
  public final TextView testOverTheAirPluralsRichTextOne;

  @NonNull
  public final TextView testOverTheAirPluralsRichTextOther;

  @NonNull
  public final TextView testOverTheAirPureText;

  @NonNull
  public final TextView testOverTheAirPureTextWithSingleParam;

  @NonNull
  public final TextView testOverTheAirPureTextWithTwoParams;

  @NonNull
  public final TextView testOverTheAirRichText;

  @NonNull
  public final TextView testOverTheAirRichTextWithParam;

  /**
   * Arguments come in the same order as the fields, and the root arrives twice, once typed as
   * rootView and once as contentRootView.
   */
  private ActivityTestOverTheAirLocalizationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentRootView, @NonNull TextView testOverTheAirPluralsRichTextOne,
      @NonNull TextView testOverTheAirPluralsRichTextOther,
      @NonNull TextView testOverTheAirPureText,
      @NonNull TextView testOverTheAirPureTextWithSingleParam,
      @NonNull TextView testOverTheAirPureTextWithTwoParams,
      @NonNull TextView testOverTheAirRichText,
      @NonNull TextView testOverTheAirRichTextWithParam) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.testOverTheAirPluralsRichTextOne = testOverTheAirPluralsRichTextOne;
    this.testOverTheAirPluralsRichTextOther = testOverTheAirPluralsRichTextOther;
    this.testOverTheAirPureText = testOverTheAirPureText;
    this.testOverTheAirPureTextWithSingleParam = testOverTheAirPureTextWithSingleParam;
    this.testOverTheAirPureTextWithTwoParams = testOverTheAirPureTextWithTwoParams;
    this.testOverTheAirRichText = testOverTheAirRichText;
    this.testOverTheAirRichTextWithParam = testOverTheAirRichTextWithParam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestOverTheAirLocalizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestOverTheAirLocalizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the inflater returns the new root rather than
    // parent; attaching, when requested, happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_test_over_the_air_localization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestOverTheAirLocalizationBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out with its id.
    int id;
    // A break jumps straight to the code after the block; control never falls out of the block
    // otherwise, because it ends in a return.
    missingId: {
      LinearLayout contentRootView = (LinearLayout) rootView;

      // Lookups run in field order, so if both plurals_rich_text_one and rich_text were absent, id
      // would still hold plurals_rich_text_one at the break, and only that first name would be
      // reported.
      id = R.id.test_over_the_air_plurals_rich_text_one;
      TextView testOverTheAirPluralsRichTextOne = ViewBindings.findChildViewById(rootView, id);
      if (testOverTheAirPluralsRichTextOne == null) {
        break missingId;
      }

      id = R.id.test_over_the_air_plurals_rich_text_other;
      TextView testOverTheAirPluralsRichTextOther = ViewBindings.findChildViewById(rootView, id);
      if (testOverTheAirPluralsRichTextOther == null) {
        break missingId;
      }

      id = R.id.test_over_the_air_pure_text;
      TextView testOverTheAirPureText = ViewBindings.findChildViewById(rootView, id);
      if (testOverTheAirPureText == null) {
        break missingId;
      }

      id = R.id.test_over_the_air_pure_text_with_single_param;
      TextView testOverTheAirPureTextWithSingleParam = ViewBindings.findChildViewById(rootView, id);
      if (testOverTheAirPureTextWithSingleParam == null) {
        break missingId;
      }

      id = R.id.test_over_the_air_pure_text_with_two_params;
      TextView testOverTheAirPureTextWithTwoParams = ViewBindings.findChildViewById(rootView, id);
      if (testOverTheAirPureTextWithTwoParams == null) {
        break missingId;
      }

      id = R.id.test_over_the_air_rich_text;
      TextView testOverTheAirRichText = ViewBindings.findChildViewById(rootView, id);
      if (testOverTheAirRichText == null) {
        break missingId;
      }

      id = R.id.test_over_the_air_rich_text_with_param;
      TextView testOverTheAirRichTextWithParam = ViewBindings.findChildViewById(rootView, id);
      if (testOverTheAirRichTextWithParam == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, which is what backs the @NonNull
      // marks on the fields.
      return new ActivityTestOverTheAirLocalizationBinding((LinearLayout) rootView,
          contentRootView, testOverTheAirPluralsRichTextOne, testOverTheAirPluralsRichTextOther,
          testOverTheAirPureText, testOverTheAirPureTextWithSingleParam,
          testOverTheAirPureTextWithTwoParams, testOverTheAirRichText,
          testOverTheAirRichTextWithParam);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
