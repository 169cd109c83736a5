/*
 * Collects the 25 views of the valuation-result layout into public final fields by id, so callers
 * read them directly instead of searching the view tree. bind looks up the ids one at a time in
 * the same order as the fields, which is alphabetical by name. Each next lookup sits inside the
 * previous null check, and the first missing id aborts the chain and is named in a message passed
 * to Checks.fail. Only when all 25 are found does bind call the private constructor, which stores
 * them unchanged. inflate attaches the layout to a required parent and then runs bind on that
 * parent.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.valrilor.autolist.R;
import com.google.android.material.card.MaterialCardView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class ValuationListimateViewBinding {
    /**
     * Holds whatever view bind was given. When the binding is built through inflate, this is the
     * parent container rather than a view from the valuation layout itself.
     */
    private final View rootView;

    public final ImageView autolistLogo;
    public final ImageView defaultVehicleImage;
    /**
     * Typed as ConstraintLayout, so the layout must put this id on a ConstraintLayout or a
     * subclass. Otherwise bind's cast throws ClassCastException.
     */
    public final ConstraintLayout estimateAnotherVehicleButton;
    public final TextView listimateDisclaimer;
    /**
     * The two line views and the three border views are typed as plain View. bind performs no cast
     * for them, so any view class under these ids satisfies their steps.
     */
    public final View listimateLineEnd;
    public final View listimateLineStart;
    /**
     * bind casts the found view to MaterialCardView, so a plain CardView under this id would throw
     * ClassCastException rather than bind.
     */
    public final MaterialCardView listimateResultsCard;
    public final TextView listimateTitle;
    public final ImageView listimateTitleSeparator;
    public final ImageView listimateValuesSeparator;
    public final TextView marketValueData;
    public final TextView marketValueLabel;
    public final View mileageBottomBorder;
    public final TextView mileageLabel;
    public final View mileageTopBorder;
    public final TextView mileageValue;
    /**
     * bind checks only that each id resolves, not how the views nest. This ScrollView's relation
     * to the other fields is therefore set by the layout alone.
     */
    public final ScrollView resultsScrollView;
    public final ImageView stockVehicleImage;
    public final TextView tradeInData;
    public final TextView tradeInLabel;
    public final View trimBottomBorder;
    /**
     * A ConstraintLayout Group. bind requires it like any other id and gives it no special
     * handling beyond the cast.
     */
    public final Group trimGroup;
    public final TextView trimLabel;
    public final TextView trimValue;
    public final TextView userVehicleTitle;

    /**
     * Private, so instances come only from bind, which passes every argument after confirming it
     * is non-null. The constructor does no checks of its own and assigns the arguments in
     * declaration order.
     */
    private ValuationListimateViewBinding(View root, ImageView autolistLogo,
            ImageView defaultVehicleImage, ConstraintLayout estimateAnotherVehicleButton,
            TextView listimateDisclaimer, View listimateLineEnd, View listimateLineStart,
            MaterialCardView listimateResultsCard, TextView listimateTitle,
            ImageView listimateTitleSeparator, ImageView listimateValuesSeparator,
            TextView marketValueData, TextView marketValueLabel, View mileageBottomBorder,
            TextView mileageLabel, View mileageTopBorder, TextView mileageValue,
            ScrollView resultsScrollView, ImageView stockVehicleImage, TextView tradeInData,
            TextView tradeInLabel, View trimBottomBorder, Group trimGroup, TextView trimLabel,
            TextView trimValue, TextView userVehicleTitle) {
        rootView = root;
        this.autolistLogo = autolistLogo;
        this.defaultVehicleImage = defaultVehicleImage;
        this.estimateAnotherVehicleButton = estimateAnotherVehicleButton;
        this.listimateDisclaimer = listimateDisclaimer;
        this.listimateLineEnd = listimateLineEnd;
        this.listimateLineStart = listimateLineStart;
        this.listimateResultsCard = listimateResultsCard;
        this.listimateTitle = listimateTitle;
        this.listimateTitleSeparator = listimateTitleSeparator;
        this.listimateValuesSeparator = listimateValuesSeparator;
        this.marketValueData = marketValueData;
        this.marketValueLabel = marketValueLabel;
        this.mileageBottomBorder = mileageBottomBorder;
        this.mileageLabel = mileageLabel;
        this.mileageTopBorder = mileageTopBorder;
        this.mileageValue = mileageValue;
        this.resultsScrollView = resultsScrollView;
        this.stockVehicleImage = stockVehicleImage;
        this.tradeInData = tradeInData;
        this.tradeInLabel = tradeInLabel;
        this.trimBottomBorder = trimBottomBorder;
        this.trimGroup = trimGroup;
        this.trimLabel = trimLabel;
        this.trimValue = trimValue;
        this.userVehicleTitle = userVehicleTitle;
    }

    /**
     * Builds the binding from an already inflated tree under root. Lookups after the first failure
     * are skipped, so a layout missing both trimGroup and userVehicleTitle reports only trimGroup.
     * No partial binding is ever built; the result is either a fully populated instance or the
     * failure path.
     */
    public static ValuationListimateViewBinding bind(View root) {
        // Shared by all 25 steps, each of which writes its id here before looking it up. Its last
        // assigned value is what the failure message resolves, and it is never read on the success
        // path.
        int id;
        id = R.id.autolistLogo;
        // The first lookup. If autolistLogo is missing, none of the other 24 ids is queried.
        ImageView autolistLogo = (ImageView) ViewBindings.findChildViewById(root, id);
        if (autolistLogo != null) {
            id = R.id.defaultVehicleImage;
            ImageView defaultVehicleImage = (ImageView) ViewBindings.findChildViewById(root, id);
            if (defaultVehicleImage != null) {
                id = R.id.estimateAnotherVehicleButton;
                // The cast runs before the null check. A view of a different class under this id
                // therefore throws ClassCastException instead of reaching Checks.fail.
                ConstraintLayout estimateAnotherVehicleButton =
                        (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                if (estimateAnotherVehicleButton != null) {
                    id = R.id.listimateDisclaimer;
                    TextView listimateDisclaimer =
                            (TextView) ViewBindings.findChildViewById(root, id);
                    if (listimateDisclaimer != null) {
                        id = R.id.listimateLineEnd;
                        // No cast here. The field is a plain View, so any view carrying this id
                        // passes the step as long as it exists.
                        View listimateLineEnd = ViewBindings.findChildViewById(root, id);
                        if (listimateLineEnd != null) {
                            id = R.id.listimateLineStart;
                            View listimateLineStart = ViewBindings.findChildViewById(root, id);
                            if (listimateLineStart != null) {
                                id = R.id.listimateResultsCard;
                                // The results card is the seventh lookup. Its failure would leave
                                // id at R.id.listimateResultsCard, after the six earlier views had
                                // all been found.
                                MaterialCardView listimateResultsCard =
                                        (MaterialCardView) ViewBindings.findChildViewById(root, id);
                                if (listimateResultsCard != null) {
                                    id = R.id.listimateTitle;
                                    TextView listimateTitle =
                                            (TextView) ViewBindings.findChildViewById(root, id);
                                    if (listimateTitle != null) {
                                        id = R.id.listimateTitleSeparator;
                                        ImageView listimateTitleSeparator =
                                                (ImageView) ViewBindings.findChildViewById(root, id);
                                        // Both separators are ImageView fields, so each id must
                                        // belong to an ImageView or one of its subclasses for the
                                        // cast to succeed.
                                        if (listimateTitleSeparator != null) {
                                            id = R.id.listimateValuesSeparator;
                                            ImageView listimateValuesSeparator =
                                                    (ImageView) ViewBindings.findChildViewById(root, id);
                                            if (listimateValuesSeparator != null) {
                                                id = R.id.marketValueData;
                                                TextView marketValueData =
                                                        (TextView) ViewBindings.findChildViewById(root, id);
                                                if (marketValueData != null) {
                                                    id = R.id.marketValueLabel;
                                                    TextView marketValueLabel =
                                                            (TextView) ViewBindings.findChildViewById(root,
                                                                    id);
                                                    if (marketValueLabel != null) {
                                                        id = R.id.mileageBottomBorder;
                                                        // Border views are fetched as plain View like the
                                                        // line views, with the same no-cast rule.
                                                        View mileageBottomBorder =
                                                                ViewBindings.findChildViewById(root, id);
                                                        if (mileageBottomBorder != null) {
                                                            id = R.id.mileageLabel;
                                                            TextView mileageLabel =
                                                                    (TextView) ViewBindings.findChildViewById(
                                                                            root, id);
                                                            // The wrapped argument lists here and below are line
                                                            // breaks only. Each step is still the same find,
                                                            // cast and null check.
                                                            if (mileageLabel != null) {
                                                                id = R.id.mileageTopBorder;
                                                                View mileageTopBorder =
                                                                        ViewBindings.findChildViewById(
                                                                                root, id);
                                                                if (mileageTopBorder != null) {
                                                                    id = R.id.mileageValue;
                                                                    TextView mileageValue =
                                                                            (TextView) ViewBindings.findChildViewById(
                                                                                    root, id);
                                                                    if (mileageValue != null) {
                                                                        id = R.id.resultsScrollView;
                                                                        // ScrollView is cast like the other typed fields.
                                                                        // Scrolling behaviour comes from the layout; bind
                                                                        // only stores the reference.
                                                                        ScrollView resultsScrollView =
                                                                                (ScrollView) ViewBindings.findChildViewById(
                                                                                        root, id);
                                                                        if (resultsScrollView != null) {
                                                                            id = R.id.stockVehicleImage;
                                                                            ImageView stockVehicleImage =
                                                                                    (ImageView) ViewBindings.findChildViewById(
                                                                                            root, id);
                                                                            if (stockVehicleImage != null) {
                                                                                // From here the nesting runs more than a dozen
                                                                                // levels deep. Adding an id means adding a nested
                                                                                // block, a field, a constructor parameter and a
                                                                                // constructor argument, all in matching positions.
                                                                                id = R.id.tradeInData;
                                                                                TextView tradeInData =
                                                                                        (TextView) ViewBindings.findChildViewById(
                                                                                                root, id);
                                                                                if (tradeInData != null) {
                                                                                    id = R.id.tradeInLabel;
                                                                                    TextView tradeInLabel =
                                                                                            (TextView) ViewBindings.findChildViewById(
                                                                                                    root, id);
                                                                                    if (tradeInLabel != null) {
                                                                                        id = R.id.trimBottomBorder;
                                                                                        View trimBottomBorder =
                                                                                                ViewBindings.findChildViewById(
                                                                                                        root, id);
                                                                                        if (trimBottomBorder != null) {
                                                                                            id = R.id.trimGroup;
                                                                                            // Group extends View through ConstraintHelper, so
                                                                                            // findChildViewById can return it by id like an
                                                                                            // ordinary child before the cast to Group.
                                                                                            Group trimGroup =
                                                                                                    (Group) ViewBindings.findChildViewById(
                                                                                                            root, id);
                                                                                            if (trimGroup != null) {
                                                                                                id = R.id.trimLabel;
                                                                                                TextView trimLabel =
                                                                                                        (TextView) ViewBindings.findChildViewById(
                                                                                                                root, id);
                                                                                                if (trimLabel != null) {
                                                                                                    id = R.id.trimValue;
                                                                                                    TextView trimValue =
                                                                                                            (TextView) ViewBindings.findChildViewById(
                                                                                                                    root, id);
                                                                                                    if (trimValue != null) {
                                                                                                        id = R.id.userVehicleTitle;
                                                                                                        TextView userVehicleTitle =
                                                                                                                (TextView) ViewBindings.findChildViewById(
                                                                                                                        root, id);
                                                                                                        // This is the last check. Reaching the constructor
                                                                                                        // call means all 25 lookups returned non-null.
                                                                                                        if (userVehicleTitle != null) {
                                                                                                            // Arguments are positional and must follow the
                                                                                                            // constructor's parameter order. Swapping two of the
                                                                                                            // same type, such as two TextViews, would compile
                                                                                                            // but store views in the wrong fields.
                                                                                                            return new ValuationListimateViewBinding(
                                                                                                                    root,
                                                                                                                    autolistLogo,
                                                                                                                    defaultVehicleImage,
                                                                                                                    estimateAnotherVehicleButton,
                                                                                                                    listimateDisclaimer,
                                                                                                                    listimateLineEnd,
                                                                                                                    listimateLineStart,
                                                                                                                    listimateResultsCard,
                                                                                                                    listimateTitle,
                                                                                                                    listimateTitleSeparator,
                                                                                                                    listimateValuesSeparator,
                                                                                                                    marketValueData,
                                                                                                                    marketValueLabel,
                                                                                                                    mileageBottomBorder,
                                                                                                                    mileageLabel,
                                                                                                                    mileageTopBorder,
                                                                                                                    mileageValue,
                                                                                                                    resultsScrollView,
                                                                                                                    stockVehicleImage,
                                                                                                                    tradeInData,
                                                                                                                    tradeInLabel,
                                                                                                                    trimBottomBorder,
                                                                                                                    trimGroup,
                                                                                                                    trimLabel,
                                                                                                                    trimValue,
                                                                                                                    userVehicleTitle);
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
        // Reached only through a failed null check. For example, if mileageValue is absent, the
        // first 15 lookups succeed and id was last set to R.id.mileageValue. The message is then
        // "Missing required view with ID: " followed by that id's resource name in
        // package:id/mileageValue form.
        Checks.fail(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        // Runs only if Checks.fail returns normally, in which case the caller receives null.
        return null;
    }

    /**
     * Uses the two-argument LayoutInflater.inflate, which attaches the result to parent when
     * parent is non-null, and then binds parent. The lookups therefore search all of parent's
     * children, and views already under parent with the same ids could be matched as well.
     */
    public static ValuationListimateViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(R.layout.valuation_listimate_view, parent);
            return bind(parent);
        }
        // A null parent is rejected without inflating anything, since this method has no detached
        // variant.
        Checks.fail("parent");
        return null;
    }
}
