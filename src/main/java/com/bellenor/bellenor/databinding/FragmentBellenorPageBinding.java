/*
 * Wraps fragment_bellenor_page, whose FrameLayout root holds a KonfettiView, a RecyclerView and a
 * ProgressBar. inflate builds the tree and passes its root to bind. bind looks up the three
 * children in a fixed order and builds the binding only when all of them exist; otherwise it
 * reports the first id it could not find.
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

import unnamed.DispatchCallbacks;

/**
 * Binding for fragment_bellenor_page: a FrameLayout root holding confetti, list and progress.
 */
public final class FragmentBellenorPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KonfettiView confetti;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progress;

  private FragmentBellenorPageBinding(@NonNull FrameLayout rootView, @NonNull KonfettiView confetti,
      @NonNull RecyclerView list, @NonNull ProgressBar progress) {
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
  public static FragmentBellenorPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBellenorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, not the parent, so bind gets the
    // right view. Attachment happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bellenor_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBellenorPageBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the error names the missing view.
    int id;
    // A failed lookup breaks out with id still holding the missing view's id, and the later
    // lookups are skipped. findChildViewById searches only below rootView, so a root that is not a
    // ViewGroup fails at the first lookup.
    missingId: {
      id = R.id.confetti;
      KonfettiView confetti = ViewBindings.findChildViewById(rootView, id);
      if (confetti == null) {
        break missingId;
      }

      // This child carries the platform id, not an app id, so a missing list is reported as
      // android:id/list.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new FragmentBellenorPageBinding((FrameLayout) rootView, confetti, list, progress);
    }
    // Reached only through a break. getResourceName turns the int id into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: " + missingId);
    return null;
  }
}
