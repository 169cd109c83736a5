/*
 * Subclasses supply the two TextViews through the abstract getters. setTitle and setSubtitle write
 * into those views, and processAttrs reads the SettingsTile strings from XML and passes them
 * through the same setters.
 */
package com.valrilor.autolist.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrilor.autolist.R;

/**
 * Settings row with a title and an optional subtitle. Subclasses inflate their own layout and hand
 * over its title and subtitle views, then call processAttrs to apply the XML attributes.
 */
public abstract class AutolistSettingsTile extends RelativeLayout {
    public AutolistSettingsTile(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // selectable touch background
        TypedValue outValue = new TypedValue();
        // With resolveRefs set to true, the theme attribute resolves to a drawable resource id,
        // which gives the row the theme's touch feedback.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        setBackgroundResource(outValue.resourceId);
    }

    public abstract TextView getTitleView();

    public abstract TextView getSubtitleView();

    protected void processAttrs(AttributeSet attrs) {
        // A view built in code has no attributes, so its texts are left as they are.
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SettingsTile);
        // Styleable indices: 0 is the subtitle, 1 the title.
        String subtitleText = typedArray.getString(0);
        String titleText = typedArray.getString(1);
        typedArray.recycle();
        setTitle(titleText);
        setSubtitle(subtitleText);
    }

    public void setTitle(String title) {
        getTitleView().setText(title);
    }

    /** An empty subtitle hides the subtitle view. */
    public void setSubtitle(String subtitle) {
        // Null or empty hides the view; the text is still set, so an empty subtitle also clears
        // any old text.
        getSubtitleView().setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
        getSubtitleView().setText(subtitle);
    }
}
