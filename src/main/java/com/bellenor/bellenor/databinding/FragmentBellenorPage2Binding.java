/*
 * Binds fragment_bellenor_page2 and exposes its confetti view, RecyclerView and progress bar as
 * final fields. inflate builds the tree, and bind resolves the three children in order. bind stops
 * at the first missing child and throws with its resource name.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Typed holder for fragment_bellenor_page2. The root is a FrameLayout holding the confetti view, the
 * list and a progress bar.
 */
public final class FragmentBellenorPage2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KonfettiView confetti;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progress;

  private FragmentBellenorPage2Binding(@NonNull FrameLayout rootView,
      @NonNull KonfettiView confetti, @NonNull RecyclerView list,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.confetti = confetti;
    this.list = list;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBellenorPage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout params during inflation. Attaching is a separate addView call,
   * which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentBellenorPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bellenor_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBellenorPage2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.confetti;
      KonfettiView confetti = (KonfettiView) ViewBindings.findChildViewById(rootView, id);
      if (confetti == null) {
        break missingId;
      }

      // The list uses the framework id android.R.id.list, not an app id, so the layout must
      // declare it with the android namespace for this lookup to match.
      id = android.R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new FragmentBellenorPage2Binding((FrameLayout) rootView, confetti, list, progress);
    }
    // For a missing list, id is android.R.id.list, so the reported resource name is the
    // framework's rather than the app's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
