/*
 * Binds the add_task_item layout, whose root is a FrameLayout that must contain a MaterialButton
 * with id button_add_task. inflate builds the layout unattached, adds it to a parent only when
 * asked, and then calls bind on the new root. If the button is missing, its resource name goes to
 * DispatchCallbacks.throwNullPointer.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class AddTaskItemBinding implements ViewBinding {
    @NonNull 
    private final FrameLayout rootView;

    @NonNull 
    public final MaterialButton buttonAddTask;

    /**
     * Holds the same FrameLayout object as rootView, because bind passes one cast reference for
     * both.
     */
    @NonNull 
    public final FrameLayout contentRootView;

    private AddTaskItemBinding(@NonNull FrameLayout rootView,
        @NonNull MaterialButton buttonAddTask, @NonNull FrameLayout contentRootView) {
        this.rootView = rootView;
        this.buttonAddTask = buttonAddTask;
        this.contentRootView = contentRootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddTaskItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button_add_task;
            MaterialButton buttonAddTask = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddTask == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; any other view type raises a
            // ClassCastException here.
            FrameLayout contentRootViewView = (FrameLayout) rootView;

            return new AddTaskItemBinding(contentRootViewView, buttonAddTask,
                contentRootViewView);
        }
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static AddTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to take layout parameters from, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddTaskItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so parent only supplies layout
        // parameters. Attaching happens below only on request, and it needs a non-null parent
        // because addView is called on it.
        View root = inflater.inflate(R.layout.add_task_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
