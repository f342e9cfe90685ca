/*
 * Holds typed references to the six named child views of the payment products screen, looked up
 * once from an inflated layout whose root must be a RelativeLayout. The inflate methods inflate
 * the layout and hand it to bind, which resolves each id in order. At the first id it cannot find,
 * bind reports that id by resource name instead of building an instance.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PaymentProductListView;

import unnamed.DispatchCallbacks;

/**
 * Built only through bind, so every field refers to a view that was found in the same tree as
 * getRoot().
 */
public final class ActivityPaymentProductsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout basePrice;

    @NonNull
    public final TextView basePriceText;

    /**
     * Uses the app's own PaymentProductListView, so the view with this id must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final PaymentProductListView products;

    @NonNull
    public final TextView productsHeader;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final ScrollView scrollView;

    private ActivityPaymentProductsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout basePrice,
            @NonNull TextView basePriceText, @NonNull PaymentProductListView products,
            @NonNull TextView productsHeader, @NonNull ProgressBar progress, @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.basePrice = basePrice;
        this.basePriceText = basePriceText;
        this.products = products;
        this.productsHeader = productsHeader;
        this.progress = progress;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaymentProductsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout parameters, because attach is passed as false; the root is added
     * manually when attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static ActivityPaymentProductsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_payment_products, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaymentProductsBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Each failed check breaks out with id still set to the lookup that failed, so the message
        // below names the first missing view in this order.
        missingId: {
            id = R.id.base_price;
            LinearLayout basePrice = ViewBindings.findChildViewById(rootView, id);
            if (basePrice == null) {
                break missingId;
            }

            id = R.id.base_price_text;
            TextView basePriceText = ViewBindings.findChildViewById(rootView, id);
            if (basePriceText == null) {
                break missingId;
            }

            id = R.id.products;
            PaymentProductListView products = ViewBindings.findChildViewById(rootView, id);
            if (products == null) {
                break missingId;
            }

            id = R.id.products_header;
            TextView productsHeader = ViewBindings.findChildViewById(rootView, id);
            if (productsHeader == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The root is cast only here, after all six lookups succeed, so a missing child is
            // reported before a root of the wrong class fails with ClassCastException.
            return new ActivityPaymentProductsBinding((RelativeLayout) rootView, basePrice, basePriceText, products,
                    productsHeader, progress, scrollView);
        }
        // getResourceName turns the failing numeric id into its package:type/name form for the
        // message.
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
