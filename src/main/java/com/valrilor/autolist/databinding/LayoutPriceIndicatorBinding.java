package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;

import androidx.viewbinding.ViewBindings;

/**
 * rootView is whatever View bind receives. inflate passes the parent itself, so the children are
 * looked up inside that parent and the root need not be a ConstraintLayout.
 */
public final class LayoutPriceIndicatorBinding {

    @NonNull
    public final View greenBar;

    @NonNull
    public final TextView greenBarTitle;

    @NonNull
    public final ImageView greenCenterIndicator;

    @NonNull
    public final ImageView priceIndicator;

    @NonNull
    public final ConstraintLayout priceIndicatorContent;

    @NonNull
    public final TextView priceIndicatorText;

    @NonNull
    private final View rootView;

    @NonNull
    public final View redBar;

    @NonNull
    public final TextView redBarTitle;

    @NonNull
    public final ImageView redCenterIndicator;

    @NonNull
    public final View yellowBar;

    @NonNull
    public final TextView yellowBarTitle;

    @NonNull
    public final ImageView yellowCenterIndicator;

    private LayoutPriceIndicatorBinding(
        @NonNull View view,
        @NonNull View view2,
        @NonNull TextView textView,
        @NonNull ImageView imageView,
        @NonNull ImageView imageView2,
        @NonNull ConstraintLayout constraintLayout,
        @NonNull TextView textView2,
        @NonNull View view3,
        @NonNull TextView textView3,
        @NonNull ImageView imageView3,
        @NonNull View view4,
        @NonNull TextView textView4,
        @NonNull ImageView imageView4
    ) {
        this.rootView = view;
        this.greenBar = view2;
        this.greenBarTitle = textView;
        this.greenCenterIndicator = imageView;
        this.priceIndicator = imageView2;
        this.priceIndicatorContent = constraintLayout;
        this.priceIndicatorText = textView2;
        this.redBar = view3;
        this.redBarTitle = textView3;
        this.redCenterIndicator = imageView3;
        this.yellowBar = view4;
        this.yellowBarTitle = textView4;
        this.yellowCenterIndicator = imageView4;
    }

    @NonNull
    public static LayoutPriceIndicatorBinding bind(@NonNull View view) {
        // i tracks the ID under check so the exception names the first missing view. The order is
        // green, price indicator, red, then yellow.
        int i = R.id.greenBar;
        View greenBarView = ViewBindings.findChildViewById(view, R.id.greenBar);
        if (greenBarView != null) {
            i = R.id.greenBarTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.greenBarTitle);
            if (textView != null) {
                i = R.id.greenCenterIndicator;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.greenCenterIndicator);
                if (imageView != null) {
                    i = R.id.priceIndicator;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.priceIndicator);
                    if (imageView2 != null) {
                        i = R.id.priceIndicatorContent;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.priceIndicatorContent);
                        if (constraintLayout != null) {
                            i = R.id.priceIndicatorText;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.priceIndicatorText);
                            if (textView2 != null) {
                                i = R.id.redBar;
                                View redBarView = ViewBindings.findChildViewById(view, R.id.redBar);
                                if (redBarView != null) {
                                    i = R.id.redBarTitle;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.redBarTitle);
                                    if (textView3 != null) {
                                        i = R.id.redCenterIndicator;
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.redCenterIndicator);
                                        if (imageView3 != null) {
                                            i = R.id.yellowBar;
                                            View yellowBarView = ViewBindings.findChildViewById(view, R.id.yellowBar);
                                            if (yellowBarView != null) {
                                                i = R.id.yellowBarTitle;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.yellowBarTitle);
                                                if (textView4 != null) {
                                                    i = R.id.yellowCenterIndicator;
                                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.yellowCenterIndicator);
                                                    if (imageView4 != null) {
                                                        // Reached only when all twelve lookups succeed.
                                                        // Three plain Views, four TextViews and four
                                                        // ImageViews are passed by position, so swapping two
                                                        // of the same type still compiles.
                                                        return new LayoutPriceIndicatorBinding(view, greenBarView, textView, imageView, imageView2, constraintLayout, textView2, redBarView, textView3, imageView3, yellowBarView, textView4, imageView4);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup ends here, naming the resource held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutPriceIndicatorBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A parent is required because the layout is attached to it and bind then searches it. A
        // null parent throws NullPointerException("parent") before anything is inflated.
        if (viewGroup != null) {
            // The return value is unused. Inflating with a parent attaches the content to
            // viewGroup, and each call adds another copy to it.
            layoutInflater.inflate(R.layout.layout_price_indicator, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }
}
