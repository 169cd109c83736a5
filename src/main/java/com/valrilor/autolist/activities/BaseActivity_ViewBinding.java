/*
 * Binds BaseActivity's toolbar and its title and subtitle TextViews by id from a source view, and
 * clears them again on unbind. The findViewById results are cast with no null check, so a missing
 * id leaves the field null.
 */
package com.valrilor.autolist.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

public class BaseActivity_ViewBinding implements Unbinder {
  public BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.toolbar = (Toolbar) source.findViewById(R.id.toolbar);
    target.toolbarTitleTextView = (TextView) source.findViewById(R.id.toolbar_title);
    target.toolbarSubtitleTextView = (TextView) source.findViewById(R.id.toolbar_subtitle);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitleTextView = null;
    target.toolbarSubtitleTextView = null;
  }
}
