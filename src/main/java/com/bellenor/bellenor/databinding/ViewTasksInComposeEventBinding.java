/*
 * Wraps the view_tasks_in_compose_event layout, whose root is itself a RecyclerView with no child
 * views to look up. bind only checks for null and casts, so getRoot hands back the same
 * RecyclerView that was passed in or inflated.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;

public final class ViewTasksInComposeEventBinding implements ViewBinding {

    @NonNull
    private final RecyclerView rootView;

    private ViewTasksInComposeEventBinding(@NonNull RecyclerView recyclerView) {
        this.rootView = recyclerView;
    }

    @NonNull
    public static ViewTasksInComposeEventBinding bind(@NonNull View view) {
        // With no required children, the only failure bind reports by message is a null view,
        // named rootView in the exception; a root of another type fails the cast instead.
        if (view != null) {
            return new ViewTasksInComposeEventBinding((RecyclerView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ViewTasksInComposeEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ViewTasksInComposeEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.view_tasks_in_compose_event, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return this.rootView;
    }
}
