/*
 * Gives typed access to the sales goal views: a seek bar, the minimum and maximum goal texts, the
 * sales average, target and estimated profit texts with their labels, and a profit container.
 * inflate puts the layout's content into the caller's parent and binds that parent, so the parent
 * is the root. bind looks up nine required children in a fixed order and builds the binding only
 * if every one is present; otherwise it reports the first missing id.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ViewSalesGoalBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * A LinearLayout found under its own id, separate from the estimated profit label and text
     * views that are looked up afterwards.
     */
    @NonNull
    public final LinearLayout estimatedProfit;

    @NonNull
    public final TextView estimatedProfitLabel;

    @NonNull
    public final TextView estimatedProfitText;

    @NonNull
    public final TextView maxSalesGoal;

    @NonNull
    public final TextView minSalesGoal;

    @NonNull
    public final TextView salesAverageText;

    /**
     * Typed as AppCompatSeekBar, so the view under sales_goal_seek_bar must be that class or a
     * subclass, or the lookup's assignment throws ClassCastException.
     */
    @NonNull
    public final AppCompatSeekBar salesGoalSeekBar;

    @NonNull
    public final TextView salesTargetLabel;

    @NonNull
    public final TextView salesTargetText;

    /**
     * Private, so a binding exists only after bind has found all nine children.
     */
    private ViewSalesGoalBinding(@NonNull View rootView, @NonNull LinearLayout estimatedProfit, @NonNull TextView estimatedProfitLabel, @NonNull TextView estimatedProfitText, @NonNull TextView maxSalesGoal, @NonNull TextView minSalesGoal, @NonNull TextView salesAverageText, @NonNull AppCompatSeekBar salesGoalSeekBar, @NonNull TextView salesTargetLabel, @NonNull TextView salesTargetText) {
        this.rootView = rootView;
        this.estimatedProfit = estimatedProfit;
        this.estimatedProfitLabel = estimatedProfitLabel;
        this.estimatedProfitText = estimatedProfitText;
        this.maxSalesGoal = maxSalesGoal;
        this.minSalesGoal = minSalesGoal;
        this.salesAverageText = salesAverageText;
        this.salesGoalSeekBar = salesGoalSeekBar;
        this.salesTargetLabel = salesTargetLabel;
        this.salesTargetText = salesTargetText;
    }

    @NonNull
    public static ViewSalesGoalBinding bind(@NonNull View view) {
        // i is set before each lookup and the nested ifs stop at the first null, so the error
        // below names exactly one id: the first missing one in the order profit container, profit
        // label, profit text, max, min, average, seek bar, target label, target text.
        int i = R.id.estimated_profit;
        LinearLayout estimatedProfitLayout = ViewBindings.findChildViewById(view, i);
        if (estimatedProfitLayout != null) {
            i = R.id.estimated_profit_label;
            TextView estimatedProfitLabelView = ViewBindings.findChildViewById(view, i);
            if (estimatedProfitLabelView != null) {
                i = R.id.estimated_profit_text;
                TextView estimatedProfitTextView = ViewBindings.findChildViewById(view, i);
                if (estimatedProfitTextView != null) {
                    i = R.id.max_sales_goal;
                    TextView maxSalesGoalView = ViewBindings.findChildViewById(view, i);
                    if (maxSalesGoalView != null) {
                        i = R.id.min_sales_goal;
                        TextView minSalesGoalView = ViewBindings.findChildViewById(view, i);
                        if (minSalesGoalView != null) {
                            i = R.id.sales_average_text;
                            TextView salesAverageTextView = ViewBindings.findChildViewById(view, i);
                            if (salesAverageTextView != null) {
                                i = R.id.sales_goal_seek_bar;
                                // Unlike the TextView lookups, the generic result here is assigned
                                // to AppCompatSeekBar, which is where a wrongly typed view under
                                // this id would fail.
                                AppCompatSeekBar seekBar = ViewBindings.findChildViewById(view, i);
                                if (seekBar != null) {
                                    i = R.id.sales_target_label;
                                    TextView salesTargetLabelView = ViewBindings.findChildViewById(view, i);
                                    if (salesTargetLabelView != null) {
                                        i = R.id.sales_target_text;
                                        TextView salesTargetTextView = ViewBindings.findChildViewById(view, i);
                                        if (salesTargetTextView != null) {
                                            // All nine views were found; the root is kept as a
                                            // plain View, so unlike the LinearLayout-rooted
                                            // bindings no cast of the root is needed.
                                            return new ViewSalesGoalBinding(view, estimatedProfitLayout, estimatedProfitLabelView, estimatedProfitTextView, maxSalesGoalView, minSalesGoalView, salesAverageTextView, seekBar, salesTargetLabelView, salesTargetTextView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id left in i into
        // its resource name for the message.
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    @NonNull
    public static ViewSalesGoalBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            // This overload attaches the inflated content to viewGroup, and the result is ignored
            // because bind searches viewGroup itself, making it the root.
            layoutInflater.inflate(R.layout.view_sales_goal, viewGroup);
            return bind(viewGroup);
        }
        // A null parent skips inflation and is reported with the message "parent".
        DispatchCallbacks.throwNullPointer("parent");
        return null;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Returns the view given to bind, which after inflate is the caller's parent.
        return this.rootView;
    }
}
