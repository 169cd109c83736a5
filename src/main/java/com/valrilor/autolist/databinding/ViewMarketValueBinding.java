package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;

import androidx.viewbinding.ViewBindings;

public final class ViewMarketValueBinding {

    @NonNull
    public final ImageView marketValueIcon;

    @NonNull
    public final TextView marketValueSubtitle;

    @NonNull
    public final TextView marketValueTitle;

    @NonNull
    private final View rootView;

    private ViewMarketValueBinding(@NonNull View view, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = view;
        this.marketValueIcon = imageView;
        this.marketValueSubtitle = textView;
        this.marketValueTitle = textView2;
    }

    @NonNull
    public static ViewMarketValueBinding bind(@NonNull View view) {
        // i tracks the ID under check so the exception names the first missing view. The order is
        // icon, subtitle, then title.
        int i = R.id.marketValueIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.marketValueIcon);
        if (imageView != null) {
            i = R.id.marketValueSubtitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.marketValueSubtitle);
            if (textView != null) {
                i = R.id.marketValueTitle;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.marketValueTitle);
                if (textView2 != null) {
                    // The root stored here is the view passed in. Through inflate that is the
                    // parent, not a view created by this layout.
                    return new ViewMarketValueBinding(view, imageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewMarketValueBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A parent is required: the layout is attached to it and the parent becomes the binding's
        // root. A null parent throws before inflating.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.view_market_value, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }
}
