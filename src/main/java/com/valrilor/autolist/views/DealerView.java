/*
 * Shows one dealer's name and address beside a checkbox, and keeps the checkbox and the held
 * Dealer's selected flag in step. init inflates the layout into this frame and binds the child
 * views. setDealer must run before setSelected, because selection is read from and written to the
 * held Dealer. A tap anywhere on the view flips the selection.
 */
package com.valrilor.autolist.views;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatCheckBox;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrilor.autolist.R;
import com.valrilor.autolist.models.Dealer;

public class DealerView extends FrameLayout {

    @BindView(R.id.checkbox_dealer)
    AppCompatCheckBox checkBox;
    @BindView(R.id.textview_title_dealer)
    TextView title;
    @BindView(R.id.textview_address_dealer)
    TextView address;

    private Dealer dealer;

    public DealerView(Context context) {
        super(context);
        init(context);
    }

    public DealerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        inflate(context, R.layout.widget_dealer, this);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        ButterKnife.bind(this);
    }

    /**
     * The text views are null-checked in case binding left them unset. The click listener is
     * attached only here, so taps do nothing until a dealer is given.
     */
    public void setDealer(Dealer newDealer) {
        dealer = newDealer;
        if (title != null) {
            title.setText(dealer.display_name);
        }
        if (address != null) {
            address.setText(dealer.fullAddress());
        }
        setSelected(dealer.isSelected());

        setOnClickListener((v) -> setSelected(!isSelected()));
    }

    /**
     * Writes the flag into the dealer model, which isSelected reads back. The superclass's own
     * selected state is not updated, because super is not called.
     */
    @Override
    public void setSelected(boolean selected) {
        dealer.setSelected(selected);
        if (checkBox != null) {
            checkBox.setChecked(selected);
        }
    }

    @Override
    public boolean isSelected() {
        // Reports false while no dealer has been set.
        return dealer != null && dealer.isSelected();
    }

    public String getTitle() {
        return title.getText().toString();
    }

    public String getAddress() {
        return address.getText().toString();
    }
}
