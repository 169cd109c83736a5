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

/**
 * Holds the views of fragment_buyer_intelligence_info. bind either fills every field or throws, so
 * no field is ever null.
 */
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

    @NonNull
    public final TextView priceComparisonView;

    @NonNull
    public final PriceIndicatorView priceIndicatorView;

    @NonNull
    private final ConstraintLayout rootView;

    private FragmentBuyerIntelligenceInfoBinding(
        @NonNull ConstraintLayout constraintLayout,
        @NonNull TextView textView,
        @NonNull TextView textView2,
        @NonNull TextView textView3,
        @NonNull TextView textView4,
        @NonNull ConstraintLayout constraintLayout2,
        @NonNull ScrollView scrollView,
        @NonNull TextView textView5,
        @NonNull ImageView imageView,
        @NonNull View view,
        @NonNull TextView textView6,
        @NonNull TextView textView7,
        @NonNull TextView textView8,
        @NonNull PriceIndicatorView priceIndicatorView
    ) {
        this.rootView = constraintLayout;
        this.aboveMarketHeader = textView;
        this.aboveMarketText = textView2;
        this.belowMarketHeader = textView3;
        this.belowMarketText = textView4;
        this.buyerIntelligenceContent = constraintLayout2;
        this.buyerIntelligenceInfo = scrollView;
        this.buyerIntelligenceInfoHeader = textView5;
        this.closeButton = imageView;
        this.divider = view;
        this.marketPriceHeader = textView6;
        this.marketPriceText = textView7;
        this.priceComparisonView = textView8;
        this.priceIndicatorView = priceIndicatorView;
    }

    @NonNull
    public static FragmentBuyerIntelligenceInfoBinding bind(@NonNull View view) {
        // i is set to each ID before that ID's lookup. When a check fails, the exception at the
        // end names the first missing view in this fixed order.
        int i = R.id.aboveMarketHeader;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.aboveMarketHeader);
        if (textView != null) {
            i = R.id.aboveMarketText;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.aboveMarketText);
            if (textView2 != null) {
                i = R.id.belowMarketHeader;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.belowMarketHeader);
                if (textView3 != null) {
                    i = R.id.belowMarketText;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.belowMarketText);
                    if (textView4 != null) {
                        i = R.id.buyerIntelligenceContent;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.buyerIntelligenceContent);
                        if (constraintLayout != null) {
                            i = R.id.buyerIntelligenceInfo;
                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.buyerIntelligenceInfo);
                            if (scrollView != null) {
                                i = R.id.buyerIntelligenceInfoHeader;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.buyerIntelligenceInfoHeader);
                                if (textView5 != null) {
                                    i = R.id.closeButton;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.closeButton);
                                    if (imageView != null) {
                                        i = R.id.divider;
                                        View dividerView = ViewBindings.findChildViewById(view, R.id.divider);
                                        if (dividerView != null) {
                                            i = R.id.marketPriceHeader;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.marketPriceHeader);
                                            if (textView6 != null) {
                                                i = R.id.marketPriceText;
                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.marketPriceText);
                                                if (textView7 != null) {
                                                    i = R.id.priceComparisonView;
                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.priceComparisonView);
                                                    if (textView8 != null) {
                                                        i = R.id.priceIndicatorView;
                                                        PriceIndicatorView priceIndicatorView = (PriceIndicatorView) ViewBindings.findChildViewById(view, R.id.priceIndicatorView);
                                                        if (priceIndicatorView != null) {
                                                            // Reached only when all thirteen lookups are
                                                            // non-null. Arguments are positional and eight of
                                                            // them are TextViews, so a swapped pair would still
                                                            // compile but bind the wrong views.
                                                            return new FragmentBuyerIntelligenceInfoBinding((ConstraintLayout) view, textView, textView2, textView3, textView4, constraintLayout, scrollView, textView5, imageView, dividerView, textView6, textView7, textView8, priceIndicatorView);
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
        // Single exit for every failed lookup. The nested ifs fall through here with i still
        // holding the ID that came back null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentBuyerIntelligenceInfoBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so bind sees the inflated root. addView runs only when z is true
        // and then needs a non-null viewGroup.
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
