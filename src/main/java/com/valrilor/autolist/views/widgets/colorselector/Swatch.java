/*
 * Draws one color choice: an inflated layout holding a circular color image, a label and a
 * selection marker, over a press-darkening background. The constructor inflates the layout, fills
 * the bound fields, then styles the views from the ColorSpec. createImageDrawable stacks a shadow
 * under an oval of the spec's color, adding a gradient gloss for shiny specs. setSelected ties the
 * marker's visibility to the view's selected state, which ColorSelector reads and toggles.
 */
package com.valrilor.autolist.views.widgets.colorselector;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrilor.autolist.R;
import com.valrilor.autolist.utils.ViewUtils;

public class Swatch extends RelativeLayout {
    @BindDrawable Drawable darkenOnPressDrawable;
    @BindDrawable Drawable swatchShadowDrawable;

    @BindColor int endColor;
    @BindColor int startColor;

    @BindView ImageView imageView;
    @BindView TextView textView;
    @BindView View selector;

    /**
     * Copied from the spec so ColorSelector can match swatches against selected names; stays null
     * when built without a spec.
     */
    String name;

    public Swatch(Context context, ColorSpec colorSpec) {
        super(context);
        init(context, colorSpec);
    }

    private void init(Context context, ColorSpec colorSpec) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 12dp padding on the left, top and right, but only 6dp at the bottom.
        int paddingPx = ViewUtils.dipsToPixels(12);
        setPadding(paddingPx, paddingPx, paddingPx, ViewUtils.dipsToPixels(6));

        // Inflation must come first so the child views exist when fields are filled on the next
        // line.
        inflate(context, R.layout.color_swatch_layout, this);

        ButterKnife.a(this, this);

        // With a null spec the layout is still inflated but gets no color, label, description or
        // background.
        if (colorSpec != null) {
            this.name = colorSpec.name;

            Drawable drawable = createImageDrawable(context, colorSpec);
            imageView.setImageDrawable(drawable);
            this.setContentDescription(colorSpec.name);
            this.setBackground(darkenOnPressDrawable);
            textView.setText(colorSpec.getLabel());
        }
    }

    private Drawable createImageDrawable(Context context, ColorSpec colorSpec) {
        int imageDimensionDips;
        imageDimensionDips = 96;

        // 96dp becomes the oval's intrinsic width and height in pixels.
        int imageDimensionPixels = ViewUtils.dipsToPixels(imageDimensionDips);

        ShapeDrawable shapeDrawable = new ShapeDrawable();
        Drawable colorSpecDrawable;
        colorSpecDrawable = shapeDrawable;
        shapeDrawable.setShape(new OvalShape());
        shapeDrawable.getPaint().setColor(getResources().getColor(colorSpec.colorResourceId));
        shapeDrawable.setIntrinsicHeight(imageDimensionPixels);
        shapeDrawable.setIntrinsicWidth(imageDimensionPixels);

        // Shiny specs get a second oval on top, fading from startColor at the top to endColor at
        // the bottom, layered over the plain color.
        if (colorSpec.isShiny) {
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                    startColor,
                    endColor
            });
            gradientDrawable.setShape(GradientDrawable.OVAL);
            colorSpecDrawable = new LayerDrawable(new Drawable[] {colorSpecDrawable, gradientDrawable});
        }

        // Index 0, the shadow, is drawn first, beneath index 1, the color.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] {swatchShadowDrawable, colorSpecDrawable});

        int insetPixels = ViewUtils.dipsToPixels(6);
        // Insetting the color layer 6dp on the right and bottom lets the shadow layer show past it
        // along those two edges.
        layerDrawable.setLayerInset(1, 0, 0, insetPixels, insetPixels);

        return layerDrawable;
    }

    @Override
    public void setSelected(boolean selected) {
        // The super call stores the state that isSelected reports; GONE rather than INVISIBLE also
        // removes the marker from layout.
        super.setSelected(selected);
        selector.setVisibility(selected ? VISIBLE : GONE);
    }
}
