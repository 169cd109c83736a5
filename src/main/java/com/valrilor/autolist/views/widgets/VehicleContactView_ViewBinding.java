/*
 * Binds a VehicleContactView to its layout. It finds the email, call and click-off links by id,
 * stores them in the view, and sends their clicks to onEmailClick, onCallClick or onClickOff. It
 * then finds the disabled email link, which gets no listener. unbind clears all four view fields,
 * detaches the three listeners, and throws if it is called twice.
 */
package com.valrilor.autolist.views.widgets;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.valrilor.autolist.R;

public class VehicleContactView_ViewBinding implements Unbinder
{
    private VehicleContactView target;

    /**
     * These keep the clickable views so unbind can remove their listeners after the target's
     * fields are nulled.
     */
    private View emailLinkView;
    private View callLinkView;
    private View clickOffLinkView;

    public VehicleContactView_ViewBinding(final VehicleContactView target, View view)
    {
        this.target = target;

        View email = view.findViewById(R.id.vehicle_email_link);
        target.emailLink = email;
        emailLinkView = email;
        // Each anonymous listener holds the final target parameter, so it keeps calling the view
        // until unbind removes it.
        email.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onEmailClick();
            }
        });
        View call = view.findViewById(R.id.vehicle_call_link);
        target.callLink = call;
        callLinkView = call;
        call.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onCallClick();
            }
        });
        View clickOff = view.findViewById(R.id.vehicle_click_off_link);
        target.clickOffLink = clickOff;
        clickOffLinkView = clickOff;
        clickOff.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onClickOff();
            }
        });
        // Taps on the disabled email link are not sent to the view.
        target.disabledEmailLink = view.findViewById(R.id.vehicle_email_link_disabled);
    }

    @Override
    public void unbind()
    {
        VehicleContactView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is set to null first, so a repeated unbind throws IllegalStateException.
        this.target = null;

        target.emailLink = null;
        target.callLink = null;
        target.clickOffLink = null;
        target.disabledEmailLink = null;
        // Removing the listeners stops the link views from holding the contact view through the
        // anonymous listeners.
        emailLinkView.setOnClickListener(null);
        emailLinkView = null;
        callLinkView.setOnClickListener(null);
        callLinkView = null;
        clickOffLinkView.setOnClickListener(null);
        clickOffLinkView = null;
    }
}
