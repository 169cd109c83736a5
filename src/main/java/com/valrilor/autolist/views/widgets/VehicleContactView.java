/*
 * A row of contact actions for a vehicle: email, a disabled email link, call, and a click-off
 * link. init injects storage (skipped in the layout editor), sets a horizontal layout, inflates
 * and binds the links. setVehicle decides which links fade in and which are hidden, and clicks go
 * to an optional listener. setVehicle reads the injected storage, so it needs init to have run
 * outside edit mode.
 */
package com.valrilor.autolist.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.R;
import com.valrilor.autolist.models.BaseVehicle;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.ViewUtils;

public class VehicleContactView extends LinearLayout
{
	LocalStorage storage;
	@BindView View emailLink;
	@BindView View disabledEmailLink;
	@BindView View callLink;
	@BindView View clickOffLink;
	private VehicleContactListener listener;

	public VehicleContactView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		init();
	}

	private void init()
	{
		if (!isInEditMode())
		{
			AutoList.getApp().getComponent().inject(this);
		}

		setOrientation(HORIZONTAL);

		inflate(getContext(), R.layout.vehicle_contact_view, this);
		ButterKnife.a(this);

		// No vehicle is set in the layout editor, so the links are forced visible for the preview.
		if (isInEditMode())
		{
			emailLink.setVisibility(View.VISIBLE);
			callLink.setVisibility(View.VISIBLE);
			clickOffLink.setVisibility(View.VISIBLE);
		}
	}

	@OnClick protected void onEmailClick()
	{
		// Clicks are ignored while no listener is set, and the same applies to the call and
		// click-off handlers.
		if (listener != null)
		{
			listener.onVehicleEmail();
		}
	}

	@OnClick protected void onCallClick()
	{
		if (listener != null)
		{
			listener.onVehicleCall();
		}
	}

	@OnClick protected void onClickOff()
	{
		if (listener != null)
		{
			listener.onVehicleClickOff();
		}
	}

	public void setListener(VehicleContactListener listener)
	{
		this.listener = listener;
	}

	public void setVehicle(BaseVehicle vehicle)
	{
		// Email links show only for vehicles that accept leads. If storage reports this vin as
		// already submitted, the disabled link fades in and the active one is hidden; otherwise it
		// is the other way round.
		if (vehicle.acceptsLeads())
		{
			if (storage.isVinSubmitted(vehicle.vin))
			{
				ViewUtils.fadeViewIn(disabledEmailLink);
				emailLink.setVisibility(View.GONE);
			}
			else
			{
				ViewUtils.fadeViewIn(emailLink);
				disabledEmailLink.setVisibility(View.GONE);
			}
		}
		else
		{
			emailLink.setVisibility(View.GONE);
			disabledEmailLink.setVisibility(View.GONE);
		}

		// The click-off and call links are handled separately from email. The call link shows only
		// when getPhone is non-null.
		if (vehicle.showClickOffLink())
		{
			ViewUtils.fadeViewIn(clickOffLink);
		}
		else
		{
			clickOffLink.setVisibility(View.GONE);
		}

		if (vehicle.getPhone() != null)
		{
			ViewUtils.fadeViewIn(callLink);
		}
		else
		{
			callLink.setVisibility(View.GONE);
		}
	}

	public interface VehicleContactListener
	{
		void onVehicleEmail();

		void onVehicleCall();

		void onVehicleClickOff();
	}
}
