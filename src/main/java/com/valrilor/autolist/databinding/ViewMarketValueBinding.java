/*
 * Binds the view_market_value layout, an icon with a title and subtitle, which is inflated
 * straight into a caller-supplied parent that then serves as the root. bind looks up the three
 * children in order and throws NullPointerException naming the first missing one.
 */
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

    /**
     * Holds the view given to bind, which for inflate is the parent itself.
     */
    @NonNull
    private final View rootView;

    private ViewMarketValueBinding(@NonNull View rootView, @NonNull ImageView marketValueIcon, @NonNull TextView marketValueSubtitle, @NonNull TextView marketValueTitle) {
        this.rootView = rootView;
        this.marketValueIcon = marketValueIcon;
        this.marketValueSubtitle = marketValueSubtitle;
        this.marketValueTitle = marketValueTitle;
    }

    @NonNull
    public static ViewMarketValueBinding bind(@NonNull View view) {
        // i follows the current lookup: if only marketValueTitle is missing, i is
        // R.id.marketValueTitle at the throw.
        int i = R.id.marketValueIcon;
        ImageView marketValueIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.marketValueIcon);
        if (marketValueIcon != null) {
            i = R.id.marketValueSubtitle;
            TextView marketValueSubtitle = (TextView) ViewBindings.findChildViewById(view, R.id.marketValueSubtitle);
            if (marketValueSubtitle != null) {
                i = R.id.marketValueTitle;
                TextView marketValueTitle = (TextView) ViewBindings.findChildViewById(view, R.id.marketValueTitle);
                if (marketValueTitle != null) {
                    return new ViewMarketValueBinding(view, marketValueIcon, marketValueSubtitle, marketValueTitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Needs a non-null parent, checked explicitly, because the layout is attached to it and that
     * parent is what gets bound.
     */
    @NonNull
    public static ViewMarketValueBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.view_market_value, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }
}
