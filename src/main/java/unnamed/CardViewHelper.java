/*
 * Manages the drawables behind a MaterialCardView. These are the background shape and a clickable
 * foreground made of a ripple, a ripple background and a checked icon, together with the insets
 * and content padding that keep them clear of shadows and corners. The constructor reads the
 * corner radius and motion settings, and setShapeAppearance pushes one shape model into every
 * shape drawable so they stay in step. updateForeground and updateBackground wrap the chosen
 * drawables with insets from wrapWithInsets. updateLayerInsets and updateContentPadding share the
 * same compat-padding and corner math built on getMaxCornerInset. The checked icon sits at layer
 * index 2 of the lazily built card layer and is faded by setCheckedState.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.R;
import androidx.cardview.widget.CardView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.focus.FocusRingDrawable;

public final class CardViewHelper {
    /**
     * About 0.7071. For a rounded corner of radius r, the arc's midpoint lies r times (1 minus
     * this) from each edge, and that distance is the inset used by cornerInset and
     * updateContentPadding.
     */
    public static final double COS_45_DEGREES = Math.cos(Math.toRadians(45.0d));
    /**
     * A blank ColorDrawable on API 28 and lower, null on newer releases; setCheckedIcon falls back
     * to it when given a null icon.
     */
    public static final ColorDrawable EMPTY_FOREGROUND;
    /**
     * Checked-icon progress from 0 (unchecked) to 1 (checked); setCheckedState starts each
     * animation from here and shortens its duration by how far along it already is.
     */
    public float animationProgress = 0.0f;
    public final MaterialCardView cardView;
    public ValueAnimator checkAnimator;
    public Drawable checkedIcon;
    public ColorStateList checkedIconTint;
    public CardShapeDrawable checkedRippleShape;
    public LayerDrawable cardLayer;
    public int cornerPadding;
    public Drawable foreground;
    public final CardShapeDrawable cardShape;
    /**
     * Padding for the content before any corner inset; updateContentPadding adds the same inset to
     * each of its four sides.
     */
    public final Rect contentPadding = new Rect();
    /**
     * Stays -1 unless the cardCornerRadius attribute is present, in which case it holds that
     * dimension in pixels.
     */
    public float cornerRadius = -1.0f;
    public final int durationIn;
    public final int durationOut;

    /**
     * When true, updateBackground leaves the card's background alone and only rewraps the
     * foreground.
     */
    public boolean backgroundSet = false;
    public boolean dragged;
    /**
     * Only the END and BOTTOM bits are tested, in updateLayerInsets, to place the checked icon
     * layer.
     */
    public int gravity;
    public final CardShapeDrawable rippleBackground;
    public RippleDrawable rippleDrawable;
    public ColorStateList rippleColor;
    public ShapeModel shapeAppearance;
    public ColorStateList strokeColor;
    /**
     * contentInsetStart is the gap kept from the start and top edges; the checked icon layer is
     * left contentInsetEnd wide and high, plus any compat padding, as traced in updateLayerInsets.
     */
    public int contentInsetEnd;
    public int contentInsetStart;
    public final TimeInterpolator motionInterpolator;

    static {
        if (Build.VERSION.SDK_INT <= 28) {
            EMPTY_FOREGROUND = new ColorDrawable();
        } else {
            EMPTY_FOREGROUND = null;
        }
    }

    /**
     * Order matters here: rippleBackground must exist before setShapeAppearance runs, because that
     * method sets its shape model. When the corner radius attribute is present, it replaces all
     * four corner sizes of the shape model read from the style. Linear easing and 300 are the
     * fallback values handed to the motion resolvers. The typed array is recycled only after every
     * read is done.
     */
    public CardViewHelper(MaterialCardView materialCardView, AttributeSet attributeSet, int i, int i2) {
        this.cardView = materialCardView;
        TypedArray obtainStyledAttributes = materialCardView.getContext().obtainStyledAttributes(attributeSet, R.styleable.CardView, i, R.style.CardView);
        this.cardShape = new CardShapeDrawable(materialCardView.getContext(), attributeSet, i, i2);
        this.cardShape.initElevationOverlay(materialCardView.getContext());
        this.cardShape.refreshState();
        ShapeModelBuilder builder = this.cardShape.getShapeModel().toBuilder();
        if (obtainStyledAttributes.hasValue(R.styleable.CardView_cardCornerRadius)) {
            this.cornerRadius = obtainStyledAttributes.getDimension(R.styleable.CardView_cardCornerRadius, 0.0f);
            builder.setAllCornerSizes(this.cornerRadius);
        }
        this.rippleBackground = new CardShapeDrawable();
        setShapeAppearance(builder.build());
        this.motionInterpolator = InterpolatorResolver.resolve(materialCardView.getContext(), com.google.android.material.R.attr.motionEasingLinearInterpolator, AnimationInterpolators.LINEAR);
        this.durationIn = DurationResolver.resolve(materialCardView.getContext(), com.google.android.material.R.attr.motionDurationShort2, 300);
        this.durationOut = DurationResolver.resolve(materialCardView.getContext(), com.google.android.material.R.attr.motionDurationShort1, 300);
        obtainStyledAttributes.recycle();
    }

    /**
     * Rounded corners give (1 - cos 45°) times the size, so size 8 gives about 2.34. Cut corners
     * give half the size, so size 8 gives 4. Any other style gives 0.
     */
    public static float cornerInset(CornerStyle cornerStyle, float f) {
        if (cornerStyle instanceof RoundedCornerStyle) {
            return (float) ((1.0d - COS_45_DEGREES) * f);
        }
        if (cornerStyle instanceof CutCornerStyle) {
            return f / 2.0f;
        }
        return 0.0f;
    }

    /**
     * Returns the largest corner inset across all non-null corner style sets, or 0 when there are
     * none. The top-left size comes from getTopLeftCornerSize. The other sizes come from
     * cornerSizeOverrides at index 0 (top right), 1 (bottom right) and 2 (bottom left) when that
     * array is set, and otherwise from the resolved shape model measured against the current
     * bounds.
     */
    public final float getMaxCornerInset() {
        CornerStyleSet[] cornerSets = this.shapeAppearance.getCornerStyles();
        float f = 0.0f;
        for (CornerStyleSet corners : cornerSets) {
            if (corners != null) {
                CardShapeDrawable shape = this.cardShape;
                float topLeft = cornerInset(corners.topLeft, shape.getTopLeftCornerSize());
                float[] overrides = shape.cornerSizeOverrides;
                float topRight = cornerInset(corners.topRight, overrides != null ? overrides[0] : shape.state.shapeModel.resolved().topRightSize.getSize(shape.getBoundsRect()));
                float max = Math.max(topLeft, topRight);
                overrides = shape.cornerSizeOverrides;
                float bottomRight = cornerInset(corners.bottomRight, overrides != null ? overrides[1] : shape.state.shapeModel.resolved().bottomRightSize.getSize(shape.getBoundsRect()));
                overrides = shape.cornerSizeOverrides;
                float bottomLeft = cornerInset(corners.bottomLeft, overrides != null ? overrides[2] : shape.state.shapeModel.resolved().bottomLeftSize.getSize(shape.getBoundsRect()));
                f = Math.max(f, Math.max(max, Math.max(bottomRight, bottomLeft)));
            }
        }
        return f;
    }

    /**
     * Builds the ripple and the layer list once and reuses them afterwards. The ripple has no
     * content and uses checkedRippleShape as its mask, so it takes the card's shape. Layers stack
     * the ripple, then the ripple background, then the checked icon at index 2.
     */
    public final LayerDrawable getCardLayer() {
        if (this.rippleDrawable == null) {
            this.checkedRippleShape = new CardShapeDrawable(this.shapeAppearance);
            this.rippleDrawable = new RippleDrawable(this.rippleColor, null, this.checkedRippleShape);
        }
        if (this.cardLayer == null) {
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{this.rippleDrawable, this.rippleBackground, this.checkedIcon});
            this.cardLayer = layerDrawable;
            FocusRingDrawable.f(this.cardView.getContext(), layerDrawable, this.checkedRippleShape);
            // Giving index 2 an id lets setCheckedIcon swap the icon later by that id.
            this.cardLayer.setId(2, com.google.android.material.R.id.mtrl_card_checked_layer_id);
        }
        return this.cardLayer;
    }

    /**
     * With compat padding, the vertical inset is ceil(1.5 × max elevation + corner padding) and
     * the horizontal inset is ceil(max elevation + corner padding); elevation 4 with a corner
     * inset of 2.34 gives 9 and 7. Without compat padding both are 0. The horizontal value fills
     * the first and third positions and the vertical value the second and fourth.
     */
    public final CardInsetDrawable wrapWithInsets(Drawable drawable) {
        int i;
        int i2;
        if (this.cardView.getUseCompatPadding()) {
            int vertical = (int) Math.ceil(this.cardView.getMaxCardElevation() * 1.5f + (shouldAddCornerPadding() ? getMaxCornerInset() : 0.0f));
            i2 = (int) Math.ceil(this.cardView.getMaxCardElevation() + (shouldAddCornerPadding() ? getMaxCornerInset() : 0.0f));
            i = vertical;
        } else {
            i = 0;
            i2 = 0;
        }
        return new CardInsetDrawable(drawable, i2, i, i2, i);
    }

    /**
     * i and i2 act as the available width and height. Compat padding is doubled here because it is
     * taken from both sides. With no padding, width 200, contentInsetStart 16 and contentInsetEnd
     * 24, farHorizontal is 160; END gravity then puts 160 on the start side and 16 on the end
     * side, leaving a layer 24 wide. Does nothing until the card layer has been built.
     */
    public final void updateLayerInsets(int i, int i2) {
        if (this.cardLayer != null) {
            int verticalPadding;
            int horizontalPadding;
            if (this.cardView.getUseCompatPadding()) {
                verticalPadding = (int) Math.ceil((this.cardView.getMaxCardElevation() * 1.5f + (shouldAddCornerPadding() ? getMaxCornerInset() : 0.0f)) * 2.0f);
                horizontalPadding = (int) Math.ceil((this.cardView.getMaxCardElevation() + (shouldAddCornerPadding() ? getMaxCornerInset() : 0.0f)) * 2.0f);
            } else {
                verticalPadding = 0;
                horizontalPadding = 0;
            }
            int margin = this.contentInsetStart;
            int farHorizontal = i - margin - this.contentInsetEnd - horizontalPadding;
            int farVertical = i2 - margin - this.contentInsetEnd - verticalPadding;
            // 0x800005 masks Gravity.END, 0x50 is Gravity.BOTTOM
            boolean alignEnd = (this.gravity & 0x800005) == 8388613;
            boolean alignBottom = (this.gravity & 0x50) == 80;
            int start = alignEnd ? farHorizontal : margin;
            int end = alignEnd ? margin : farHorizontal;
            int top = alignBottom ? farVertical : margin;
            int bottom = alignBottom ? margin : farVertical;
            // 1 is the right-to-left direction, so start and end swap to keep the icon on the
            // reading-direction side.
            if (this.cardView.getLayoutDirection() == 1) {
                this.cardLayer.setLayerInset(2, end, top, start, bottom);
            } else {
                this.cardLayer.setLayerInset(2, start, top, end, bottom);
            }
        }
    }

    /**
     * z is the target checked state and z2 chooses whether to animate; nothing happens while there
     * is no checked icon.
     */
    public final void setCheckedState(boolean z, boolean z2) {
        if (this.checkedIcon != null) {
            float f = 0.0f;
            if (z2) {
                f = z ? 1.0f : 0.0f;
                // The duration scales by the share of the way still to go: checking from progress
                // 0.25 with durationIn 300 lasts 225 ms, while unchecking from 0.25 lasts a
                // quarter of durationOut.
                float f2 = this.animationProgress;
                if (z) {
                    f2 = 1.0f - f2;
                }
                // An earlier animator is cancelled first so it does not keep running alongside the
                // new one.
                ValueAnimator valueAnimator = this.checkAnimator;
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                    this.checkAnimator = null;
                }
                this.checkAnimator = ValueAnimator.ofFloat(this.animationProgress, f);
                this.checkAnimator.addUpdateListener(new CardAnimatorListener(this, 3));
                this.checkAnimator.setInterpolator(this.motionInterpolator);
                this.checkAnimator.setDuration((long) ((z ? this.durationIn : this.durationOut) * f2));
                this.checkAnimator.start();
                return;
            }
            // Without animation, the icon jumps to full (255) or zero alpha and progress to 1 or
            // 0, so a later animation starts from the right point.
            Drawable drawable = this.checkedIcon;
            if (z) {
                f = 255.0f;
            }
            drawable.setAlpha((int) f);
            if (z) {
                f = 1.0f;
            }
            this.animationProgress = f;
        }
    }

    public final void setCheckedIcon(Drawable drawable) {
        if (drawable != null) {
            // mutate keeps the tint and alpha changes from reaching other users of the drawable's
            // shared state; the alpha is then synced to the card's current checked state without
            // animation.
            this.checkedIcon = drawable.mutate();
            this.checkedIcon.setTintList(this.checkedIconTint);
            setCheckedState(this.cardView.isChecked(), false);
        } else {
            this.checkedIcon = EMPTY_FOREGROUND;
        }
        // If the layer is not built yet, getCardLayer picks up the new icon when it first creates
        // the layer.
        LayerDrawable layerDrawable = this.cardLayer;
        if (layerDrawable != null) {
            layerDrawable.setDrawableByLayerId(com.google.android.material.R.id.mtrl_card_checked_layer_id, this.checkedIcon);
        }
    }

    public final void setShapeAppearance(ShapeModel shapeModel) {
        this.shapeAppearance = shapeModel;
        this.cardShape.setShapeModel(shapeModel);
        this.cardShape.drawShadowBitmap = !this.cardShape.isRoundRect();
        this.rippleBackground.setShapeModel(shapeModel);
        // This shape only exists once getCardLayer has run, so it may still be null here.
        CardShapeDrawable rippleShape = this.checkedRippleShape;
        if (rippleShape != null) {
            rippleShape.setShapeModel(shapeModel);
        }
    }

    /**
     * True only when corner overlap prevention, a round-rect shape and compat padding are all on;
     * then the corner inset is added to the compat padding.
     */
    public final boolean shouldAddCornerPadding() {
        return this.cardView.getPreventCornerOverlap() && this.cardShape.isRoundRect() && this.cardView.getUseCompatPadding();
    }

    /**
     * If the card itself is not clickable, this follows parents while each view duplicates its
     * parent's state and reports whether the last one reached is clickable; views in between are
     * not checked. For example, a non-clickable card with duplicate parent state inside a
     * clickable layout counts as clickable.
     */
    public final boolean isEffectivelyClickable() {
        View view = this.cardView;
        if (view.isClickable()) {
            return true;
        }
        view = this.cardView;
        while (view.isDuplicateParentStateEnabled() && (view.getParent() instanceof View)) {
            view = (View) view.getParent();
        }
        return view.isClickable();
    }

    /**
     * Clickable cards show the full card layer, and other cards show only the ripple background.
     * Nothing changes when the choice is the same as before. An existing InsetDrawable foreground
     * keeps its insets and only gets the new inner drawable; otherwise a freshly inset wrapper is
     * set.
     */
    public final void updateForeground() {
        Drawable drawable;
        Drawable drawable2 = this.foreground;
        if (isEffectivelyClickable()) {
            drawable = getCardLayer();
        } else {
            drawable = this.rippleBackground;
        }
        this.foreground = drawable;
        if (drawable2 == drawable) {
            return;
        }
        if (this.cardView.getForeground() instanceof InsetDrawable) {
            ((InsetDrawable) this.cardView.getForeground()).setDrawable(drawable);
            return;
        }
        this.cardView.setForeground(wrapWithInsets(drawable));
    }

    /**
     * Adds the corner inset when overlap prevention is on and either the shape is not a round rect
     * or shouldAddCornerPadding holds. It then subtracts (1 - cos 45°) times the card radius when
     * overlap prevention and compat padding are both on, and truncates the result to int. A
     * cut-corner card of size 8 with compat padding off gets 4 added on each side.
     */
    public final void updateContentPadding() {
        int maxCornerInset = (int) (((this.cardView.getPreventCornerOverlap() && !this.cardShape.isRoundRect()) || shouldAddCornerPadding() ? getMaxCornerInset() : 0.0f)
                - (this.cardView.getPreventCornerOverlap() && this.cardView.getUseCompatPadding() ? (float) ((1.0d - COS_45_DEGREES) * this.cardView.getCardViewRadius()) : 0.0f));
        int i = this.contentPadding.left;
        this.cardView.setAncestorContentPadding(maxCornerInset + i, this.contentPadding.top + maxCornerInset, this.contentPadding.right + maxCornerInset, this.contentPadding.bottom + maxCornerInset);
    }

    /**
     * Rewrapping recomputes the insets from the current elevation, compat padding and corner
     * settings.
     */
    public final void updateBackground() {
        if (!this.backgroundSet) {
            this.cardView.setBackgroundInternal(wrapWithInsets(this.cardShape));
        }
        this.cardView.setForeground(wrapWithInsets(this.foreground));
    }
}
