/*
 * Looks up a DealerView's checkbox, title and address by id in the source view and stores them on
 * the target's fields. unbind clears those fields and the held target, so a second unbind throws
 * IllegalStateException.
 */
package com.valrilor.autolist.views;

import androidx.appcompat.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

public class DealerView_ViewBinding implements Unbinder {

    private DealerView target;

    public DealerView_ViewBinding(DealerView target, View source) {
        this.target = target;

        target.checkBox = (AppCompatCheckBox) source.findViewById(R.id.checkbox_dealer);
        target.title = (TextView) source.findViewById(R.id.textview_title_dealer);
        target.address = (TextView) source.findViewById(R.id.textview_address_dealer);
    }

    @Override
    public void unbind() {
        DealerView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first marks this binding as used, so the null check above fails on
        // any repeat call.
        this.target = null;

        target.checkBox = null;
        target.title = null;
        target.address = null;
    }
}
