/*
 * Binds the layout_price_indicator layout, whose views are inflated directly into a parent
 * supplied by the caller: three coloured groups (green, red, yellow), each a bar, a title and a
 * centre indicator image, plus a priceIndicator image, its text and a priceIndicatorContent
 * ConstraintLayout. Because inflate attaches the layout to the parent and then binds that parent,
 * rootView is the caller's view group, not a view created here. bind finds all twelve children in
 * a fixed order and throws on the first one missing.
 */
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

public final class LayoutPriceIndicatorBinding {

    /**
     * The bars are held as plain View, so bind accepts any view type at their IDs; only the
     * titles, images and content layout are cast.
     */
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

    /**
     * Typed as View rather than a layout class because it is whatever view bind was given, which
     * for inflate is the parent view group.
     */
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

    /**
     * Only bind calls this, and only once every child has been found, so all fields are non-null.
     */
    private LayoutPriceIndicatorBinding(
        @NonNull View rootView,
        @NonNull View greenBar,
        @NonNull TextView greenBarTitle,
        @NonNull ImageView greenCenterIndicator,
        @NonNull ImageView priceIndicator,
        @NonNull ConstraintLayout priceIndicatorContent,
        @NonNull TextView priceIndicatorText,
        @NonNull View redBar,
        @NonNull TextView redBarTitle,
        @NonNull ImageView redCenterIndicator,
        @NonNull View yellowBar,
        @NonNull TextView yellowBarTitle,
        @NonNull ImageView yellowCenterIndicator
    ) {
        this.rootView = rootView;
        this.greenBar = greenBar;
        this.greenBarTitle = greenBarTitle;
        this.greenCenterIndicator = greenCenterIndicator;
        this.priceIndicator = priceIndicator;
        this.priceIndicatorContent = priceIndicatorContent;
        this.priceIndicatorText = priceIndicatorText;
        this.redBar = redBar;
        this.redBarTitle = redBarTitle;
        this.redCenterIndicator = redCenterIndicator;
        this.yellowBar = yellowBar;
        this.yellowBarTitle = yellowBarTitle;
        this.yellowCenterIndicator = yellowCenterIndicator;
    }

    /**
     * The root is not cast, so any View can be passed; only the children's types are checked, by
     * their casts.
     */
    @NonNull
    public static LayoutPriceIndicatorBinding bind(@NonNull View view) {
        // i tracks the ID currently being searched: if greenCenterIndicator is absent, i equals
        // R.id.greenCenterIndicator when the chain falls through, and the exception names it.
        int i = R.id.greenBar;
        View greenBarView = ViewBindings.findChildViewById(view, R.id.greenBar);
        if (greenBarView != null) {
            i = R.id.greenBarTitle;
            TextView greenBarTitle = (TextView) ViewBindings.findChildViewById(view, R.id.greenBarTitle);
            if (greenBarTitle != null) {
                i = R.id.greenCenterIndicator;
                ImageView greenCenterIndicator = (ImageView) ViewBindings.findChildViewById(view, R.id.greenCenterIndicator);
                if (greenCenterIndicator != null) {
                    i = R.id.priceIndicator;
                    ImageView priceIndicator = (ImageView) ViewBindings.findChildViewById(view, R.id.priceIndicator);
                    if (priceIndicator != null) {
                        i = R.id.priceIndicatorContent;
                        ConstraintLayout priceIndicatorContent = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.priceIndicatorContent);
                        if (priceIndicatorContent != null) {
                            i = R.id.priceIndicatorText;
                            TextView priceIndicatorText = (TextView) ViewBindings.findChildViewById(view, R.id.priceIndicatorText);
                            if (priceIndicatorText != null) {
                                i = R.id.redBar;
                                View redBarView = ViewBindings.findChildViewById(view, R.id.redBar);
                                if (redBarView != null) {
                                    i = R.id.redBarTitle;
                                    TextView redBarTitle = (TextView) ViewBindings.findChildViewById(view, R.id.redBarTitle);
                                    if (redBarTitle != null) {
                                        i = R.id.redCenterIndicator;
                                        ImageView redCenterIndicator = (ImageView) ViewBindings.findChildViewById(view, R.id.redCenterIndicator);
                                        if (redCenterIndicator != null) {
                                            i = R.id.yellowBar;
                                            View yellowBarView = ViewBindings.findChildViewById(view, R.id.yellowBar);
                                            if (yellowBarView != null) {
                                                i = R.id.yellowBarTitle;
                                                TextView yellowBarTitle = (TextView) ViewBindings.findChildViewById(view, R.id.yellowBarTitle);
                                                if (yellowBarTitle != null) {
                                                    i = R.id.yellowCenterIndicator;
                                                    ImageView yellowCenterIndicator = (ImageView) ViewBindings.findChildViewById(view, R.id.yellowCenterIndicator);
                                                    if (yellowCenterIndicator != null) {
                                                        return new LayoutPriceIndicatorBinding(view, greenBarView, greenBarTitle, greenCenterIndicator, priceIndicator, priceIndicatorContent, priceIndicatorText, redBarView, redBarTitle, redCenterIndicator, yellowBarView, yellowBarTitle, yellowCenterIndicator);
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
        // getResourceName converts the failed ID in i into a readable resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutPriceIndicatorBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The two-argument inflate attaches to viewGroup, so the views become its children and
            // the call's return value is not needed.
            layoutInflater.inflate(R.layout.layout_price_indicator, viewGroup);
            // Binding the parent rather than an inflated view means the lookups search all of the
            // parent's children, including any it held before this call.
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }
}
