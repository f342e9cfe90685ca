/*
 * Static helpers for views. They set errors and hints on EditTexts inside TextInputLayouts, show
 * and hide the soft keyboard, and switch an activity's window in and out of full screen. They also
 * scroll a RecyclerView either smoothly or instantly, and dump a view tree as JSON-like text. The
 * scrollTo*AfterDelay methods post a delayed task that calls scrollToPosition, which chooses the
 * scroll style from the distance estimated by getOffsetOfGoal.
 */
package com.bellenor.view.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.R;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.bellenor.view.activities.AbstractBellenorActivity;

import org.jetbrains.annotations.NotNull;

public class UiHelper {

    /**
     * Distance below which scrollToPosition animates. getOffsetOfGoal uses 1000 times this value
     * as the position of any middle item, so such targets jump unless the current offset is within
     * this distance of that value.
     */
    private static final int SMOOTH_SCROLL_IF_THIS_MUCH = 100000;

    /**
     * Adds a 16:9 strip, sized from the screen width, to the existing bottom padding: a 1080 px
     * wide screen adds 1080*9/16 = 607 px. Each call adds the strip again.
     */
    public static void adjustGroupPageEmptyView(View emptyView) {
        if (emptyView != null) {
            int contentHeight = emptyView.getResources().getDisplayMetrics().widthPixels * 9 /16;
            emptyView.setPadding(emptyView.getPaddingLeft(), emptyView.getPaddingTop(),
                    emptyView.getPaddingRight(), emptyView.getPaddingBottom() + contentHeight);
        }
    }

    /**
     * Only the parent and grandparent are checked for a TextInputLayout. If neither is one, the
     * error is cleared on the EditText itself.
     */
    public static void clearTextInputLayoutError(EditText editText) {
        int limit = 2;
        ViewParent view = editText.getParent();
        while ((view != null) && (limit > 0)) {
            if (view instanceof TextInputLayout) {
                ((TextInputLayout) view).setError(null);
                return;
            }
            view = view.getParent();
            limit--;
        }
        editText.setError(null);
    }

    /**
     * Searches up for the nearest ScrollView. The disallow request goes to the view's direct
     * parent and travels up through its ViewGroup ancestors. The ScrollView's own parent is then
     * asked to allow interception again, so only the ancestors up to the ScrollView stop
     * intercepting. With no ScrollView ancestor, nothing changes.
     */
    public static void disallowScrollViewInterceptTouchEvent(View view) {
        ViewParent parent = view.getParent();
        while (parent != null) {
            if (parent instanceof ScrollView) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (parent.getParent() != null) {
                    parent.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return;
            } else {
                parent = parent.getParent();
            }
        }
    }

    /**
     * Appends one JSON-like object per view and recurses into ViewGroup children, separated by
     * commas. Margins appear only for MarginLayoutParams. size shows the raw layout params, so
     * MATCH_PARENT and WRAP_CONTENT appear as -1 and -2, and it is null when the view has no
     * layout params.
     */
    private static void dump(View view, StringBuilder builder) {
        builder.append("{");
        builder.append("\"type\":\"" + view.getClass().getName() + "\",");
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            builder.append(String.format("\"margins\":\"[%d,%d,%d,%d]\",", margins.leftMargin,
                    margins.topMargin, margins.rightMargin, margins.bottomMargin));
        }
        builder.append(String.format("\"padding\":\"[%d,%d,%d,%d]\",", view.getPaddingLeft(),
                view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()));
        if (params != null) {
            builder.append(String.format("\"size\":\"[%d,%d]\"", params.width, params.height));
        } else {
            builder.append("\"size\":null");
        }
        if (view instanceof ViewGroup) {
            builder.append(",");
            builder.append("\"children\":[");
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (i > 0) {
                    builder.append(",");
                }
                dump(((ViewGroup) view).getChildAt(i), builder);
            }
            builder.append("]");
        }
        builder.append("}");
    }

    public static String dumpView(View view) {
        StringBuilder builder = new StringBuilder();
        dump(view, builder);
        return builder.toString();
    }

    /**
     * Sets or clears FLAG_FULLSCREEN through the window attributes and FLAG_LAYOUT_NO_LIMITS
     * through addFlags or clearFlags. It then hides or shows the toolbar of an
     * AbstractBellenorActivity. A null activity does nothing; a missing window skips only the flag
     * changes.
     */
    public static void enableFullScreen(Activity activity, boolean fullscreen) {
        if (activity != null) {
            Window window = activity.getWindow();
            if ((window != null) && (window.getAttributes() != null)) {
                WindowManager.LayoutParams params = window.getAttributes();
                if (fullscreen) {
                    params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    window.setAttributes(params);
                    window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                } else {
                    params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    window.setAttributes(params);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                }
            }
            if (activity instanceof AbstractBellenorActivity) {
                AbstractBellenorActivity bellenorActivity = (AbstractBellenorActivity) activity;
                if (bellenorActivity.getToolbar() != null) {
                    bellenorActivity.getToolbar().setVisibility(fullscreen ? View.GONE : View.VISIBLE);
                }
            }
        }
    }

    /**
     * Resolves actionBarSize from the current theme and recycles the TypedArray once the value is
     * read. A zero or unresolved value falls back to the app's custom action bar dimension.
     */
    public static int getActionBarSize(Context context) {
        TypedArray typedArray =
                context.getTheme().obtainStyledAttributes(new int[]{R.attr.actionBarSize});
        int size = typedArray.getDimensionPixelSize(0, 0);
        typedArray.recycle();
        if (size <= 0) {
            size = context.getResources().getDimensionPixelSize(com.bellenor.bellenor.R.dimen.custom_action_bar_size);
        }
        return size;
    }

    /**
     * Returns the trimmed text. For empty or whitespace-only input it shows the required-field
     * error, focuses the field and returns "", so callers test for an empty result.
     */
    @NotNull
    public static String getFieldRequiredText(EditText field) {
        Editable editable = field.getText();
        if (editable != null) {
            String text = editable.toString().trim();
            if (!TextUtils.isEmpty(text)) {
                return text;
            }
        }
        setTextInputLayoutError(field, field.getResources().getString(com.bellenor.bellenor.R.string.error_field_required));
        field.requestFocus();
        return "";
    }

    /**
     * Estimates the scroll distance to the target. Target 0 uses the current offset, the last item
     * uses the scroll range minus the offset, and any other item uses 100,000,000 minus the
     * offset. For example, with offset 5000, scrolling to item 0 gives 5000, which is under the
     * threshold, so the scroll animates.
     */
    private static int getOffsetOfGoal(int positionTarget, RecyclerView recyclerView,
                                       RecyclerView.Adapter recyclerViewAdapter) {
        int position;
        if (positionTarget == 0) {
            position = 0;
        } else if (positionTarget == recyclerViewAdapter.getItemCount() - 1) {
            position = recyclerView.computeVerticalScrollRange();
        } else {
            position = SMOOTH_SCROLL_IF_THIS_MUCH * 1000;
        }
        return Math.abs(recyclerView.computeVerticalScrollOffset() - position);
    }

    /**
     * Hides the keyboard for whichever view in the activity holds focus; with no focused view
     * nothing happens.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Checks only the FLAG_FULLSCREEN bit, and returns false when the activity or its window is
     * missing.
     */
    public static boolean isFullScreen(Activity activity) {
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null && window.getAttributes() != null) {
                return (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) !=
                        0;
            }
        }
        return false;
    }

    public static void scrollToBottomAfterDelay(RecyclerView mRecyclerView, RecyclerView.Adapter mRecyclerAdapter) {
        scrollToPositionAfterDelay(mRecyclerAdapter.getItemCount() - 1, mRecyclerView, mRecyclerAdapter);
    }

    public static void scrollToPosition(int positionTarget, RecyclerView recyclerView,
                                        RecyclerView.Adapter recyclerViewAdapter) {
        if (getOffsetOfGoal(positionTarget, recyclerView, recyclerViewAdapter) < SMOOTH_SCROLL_IF_THIS_MUCH) {
            recyclerView.smoothScrollToPosition(positionTarget);
        } else {
            recyclerView.scrollToPosition(positionTarget);
        }
    }

    /**
     * Runs scrollToPosition 150 ms later on the view's message queue, so the adapter's item count
     * in getOffsetOfGoal is read at that later time.
     */
    public static void scrollToPositionAfterDelay(final int position, final RecyclerView mRecyclerView, final RecyclerView.Adapter mRecyclerAdapter) {
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollToPosition(position, mRecyclerView, mRecyclerAdapter);
            }
        }, 150);
    }

    public static void scrollToTopAfterDelay(RecyclerView mRecyclerView, RecyclerView.Adapter mRecyclerAdapter) {
        scrollToPositionAfterDelay(0, mRecyclerView, mRecyclerAdapter);
    }

    /**
     * mutate gives this bar its own drawable state, so the colour filter does not reach other
     * views that share the drawable. SRC_IN paints the colour only where the drawable is opaque.
     * Only the indeterminate drawable is tinted.
     */
    public static void setProgressBarColor(ProgressBar progressBar, int colour) {
        if (progressBar.getIndeterminateDrawable() != null) {
            Drawable drawable = progressBar.getIndeterminateDrawable().mutate();
            drawable.setColorFilter(colour, PorterDuff.Mode.SRC_IN);
            progressBar.setIndeterminateDrawable(drawable);
        }
    }

    /**
     * Same two-level parent search as clearTextInputLayoutError; the EditText's own error is the
     * fallback.
     */
    public static void setTextInputLayoutError(EditText editText, CharSequence errorText) {
        int limit = 2;
        ViewParent view = editText.getParent();
        while ((view != null) && (limit > 0)) {
            if (view instanceof TextInputLayout) {
                ((TextInputLayout) view).setError(errorText);
                return;
            }
            view = view.getParent();
            limit--;
        }
        editText.setError(errorText);
    }

    /**
     * Puts the hint on a TextInputLayout parent or grandparent when there is one, otherwise on the
     * EditText.
     */
    public static void setTextInputLayoutHint(EditText editText, CharSequence hintText) {
        int limit = 2;
        ViewParent view = editText.getParent();
        while ((view != null) && (limit > 0)) {
            if (view instanceof TextInputLayout) {
                ((TextInputLayout) view).setHint(hintText);
                return;
            }
            view = view.getParent();
            limit--;
        }
        editText.setHint(hintText);
    }

    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Reads the current full-screen flag and applies the opposite state.
     */
    public static void toggleFullScreen(Activity activity) {
        enableFullScreen(activity, !isFullScreen(activity));
    }
}
