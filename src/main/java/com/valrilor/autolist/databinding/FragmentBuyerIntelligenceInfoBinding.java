/*
 * Binds the fragment_buyer_intelligence_info layout: a ConstraintLayout root holding market price
 * texts, above-market and below-market header/text pairs, a ScrollView, a close button, a divider
 * and a PriceIndicatorView. inflate builds the tree without attaching it, optionally adds it to
 * the parent, then calls bind. bind resolves the thirteen children in a fixed order and either
 * returns a binding with every field set or throws, so no partially filled instance is built.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.vdp.PriceIndicatorView;

import androidx.viewbinding.ViewBindings;

public final class FragmentBuyerIntelligenceInfoBinding {

    @NonNull
    public final TextView aboveMarketHeader;

    @NonNull
    public final TextView aboveMarketText;

    @NonNull
    public final TextView belowMarketHeader;

    @NonNull
    public final TextView belowMarketText;

    @NonNull
    public final ConstraintLayout buyerIntelligenceContent;

    @NonNull
    public final ScrollView buyerIntelligenceInfo;

    @NonNull
    public final TextView buyerIntelligenceInfoHeader;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView marketPriceHeader;

    @NonNull
    public final TextView marketPriceText;

    /**
     * Despite its name this is a TextView, and bind casts the found child as such.
     */
    @NonNull
    public final TextView priceComparisonView;

    /**
     * bind casts the found child to PriceIndicatorView, so a layout that declares another type at
     * this ID throws ClassCastException.
     */
    @NonNull
    public final PriceIndicatorView priceIndicatorView;

    /**
     * Kept private and exposed only through getRoot; it is the very view passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only bind calls this, after every lookup has returned non-null, so each field is non-null
     * once constructed.
     */
    private FragmentBuyerIntelligenceInfoBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView aboveMarketHeader,
        @NonNull TextView aboveMarketText,
        @NonNull TextView belowMarketHeader,
        @NonNull TextView belowMarketText,
        @NonNull ConstraintLayout buyerIntelligenceContent,
        @NonNull ScrollView buyerIntelligenceInfo,
        @NonNull TextView buyerIntelligenceInfoHeader,
        @NonNull ImageView closeButton,
        @NonNull View divider,
        @NonNull TextView marketPriceHeader,
        @NonNull TextView marketPriceText,
        @NonNull TextView priceComparisonView,
        @NonNull PriceIndicatorView priceIndicatorView
    ) {
        this.rootView = rootView;
        this.aboveMarketHeader = aboveMarketHeader;
        this.aboveMarketText = aboveMarketText;
        this.belowMarketHeader = belowMarketHeader;
        this.belowMarketText = belowMarketText;
        this.buyerIntelligenceContent = buyerIntelligenceContent;
        this.buyerIntelligenceInfo = buyerIntelligenceInfo;
        this.buyerIntelligenceInfoHeader = buyerIntelligenceInfoHeader;
        this.closeButton = closeButton;
        this.divider = divider;
        this.marketPriceHeader = marketPriceHeader;
        this.marketPriceText = marketPriceText;
        this.priceComparisonView = priceComparisonView;
        this.priceIndicatorView = priceIndicatorView;
    }

    /**
     * Resolves the children one at a time; each lookup runs only if the previous one succeeded.
     */
    @NonNull
    public static FragmentBuyerIntelligenceInfoBinding bind(@NonNull View view) {
        // i is set to each ID just before that ID is looked up, so on failure it names the first
        // missing child: if closeButton is absent, i holds R.id.closeButton when control falls
        // through to the throw, and the later IDs are never searched.
        int i = R.id.aboveMarketHeader;
        TextView aboveMarketHeader = (TextView) ViewBindings.findChildViewById(view, R.id.aboveMarketHeader);
        if (aboveMarketHeader != null) {
            i = R.id.aboveMarketText;
            TextView aboveMarketText = (TextView) ViewBindings.findChildViewById(view, R.id.aboveMarketText);
            if (aboveMarketText != null) {
                i = R.id.belowMarketHeader;
                TextView belowMarketHeader = (TextView) ViewBindings.findChildViewById(view, R.id.belowMarketHeader);
                if (belowMarketHeader != null) {
                    i = R.id.belowMarketText;
                    TextView belowMarketText = (TextView) ViewBindings.findChildViewById(view, R.id.belowMarketText);
                    if (belowMarketText != null) {
                        i = R.id.buyerIntelligenceContent;
                        ConstraintLayout buyerIntelligenceContent = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.buyerIntelligenceContent);
                        if (buyerIntelligenceContent != null) {
                            i = R.id.buyerIntelligenceInfo;
                            ScrollView buyerIntelligenceInfo = (ScrollView) ViewBindings.findChildViewById(view, R.id.buyerIntelligenceInfo);
                            if (buyerIntelligenceInfo != null) {
                                i = R.id.buyerIntelligenceInfoHeader;
                                TextView buyerIntelligenceInfoHeader = (TextView) ViewBindings.findChildViewById(view, R.id.buyerIntelligenceInfoHeader);
                                if (buyerIntelligenceInfoHeader != null) {
                                    i = R.id.closeButton;
                                    ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, R.id.closeButton);
                                    if (closeButton != null) {
                                        i = R.id.divider;
                                        // Left as a plain View with no cast, so any view type at
                                        // this ID is accepted.
                                        View dividerView = ViewBindings.findChildViewById(view, R.id.divider);
                                        if (dividerView != null) {
                                            i = R.id.marketPriceHeader;
                                            TextView marketPriceHeader = (TextView) ViewBindings.findChildViewById(view, R.id.marketPriceHeader);
                                            if (marketPriceHeader != null) {
                                                i = R.id.marketPriceText;
                                                TextView marketPriceText = (TextView) ViewBindings.findChildViewById(view, R.id.marketPriceText);
                                                if (marketPriceText != null) {
                                                    i = R.id.priceComparisonView;
                                                    TextView priceComparisonView = (TextView) ViewBindings.findChildViewById(view, R.id.priceComparisonView);
                                                    if (priceComparisonView != null) {
                                                        i = R.id.priceIndicatorView;
                                                        PriceIndicatorView priceIndicatorView = (PriceIndicatorView) ViewBindings.findChildViewById(view, R.id.priceIndicatorView);
                                                        if (priceIndicatorView != null) {
                                                            // The root is cast to ConstraintLayout, so bind only
                                                            // works on a view of that type; any other throws
                                                            // ClassCastException.
                                                            return new FragmentBuyerIntelligenceInfoBinding((ConstraintLayout) view, aboveMarketHeader, aboveMarketText, belowMarketHeader, belowMarketText, buyerIntelligenceContent, buyerIntelligenceInfo, buyerIntelligenceInfoHeader, closeButton, dividerView, marketPriceHeader, marketPriceText, priceComparisonView, priceIndicatorView);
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
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric ID in i
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with attachToRoot false so the returned view is the layout's own root, which bind
     * needs as a ConstraintLayout; when z is true that view is then added to viewGroup, which must
     * be non-null.
     */
    @NonNull
    public static FragmentBuyerIntelligenceInfoBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing viewGroup even without attaching lets the inflater give the root layout
        // parameters from that parent; with null it gets none.
        View inflate = layoutInflater.inflate(R.layout.fragment_buyer_intelligence_info, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
