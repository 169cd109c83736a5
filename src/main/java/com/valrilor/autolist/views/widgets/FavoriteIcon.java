/*
 * Shows a heart icon for a vehicle's favorite state: red when favorited, white outline when not.
 * An error icon appears when the manager reports that a retry is needed or a request fails. A tap
 * asks the favorites manager which way to go, swaps the icon at once and then sends the change.
 * The icon therefore shows the new state before the request finishes.
 */
package com.valrilor.autolist.views.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;

import butterknife.BindDrawable;

import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.models.Favorite;

public class FavoriteIcon extends FavoriteControl {

    @BindDrawable
    protected Drawable heartRed;

    @BindDrawable
    protected Drawable heartBorderWhite;

    @BindDrawable
    protected Drawable errorIcon;

    public FavoriteIcon(Context context) {
        super(context);
    }

    public FavoriteIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        setImageDrawable(heartBorderWhite);
    }

    @Override
    protected void onFavoriteClick() {
        if (vehicle == null) {
            return;
        }

        // Haptic feedback fires only when a vehicle is set, since the null check above returns
        // first.
        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

        if (favorites.shouldFavorite(vehicle.vin)) {
            setIcon(heartRed);
            favoriteVehicle();
        } else {
            setIcon(heartBorderWhite);
            unFavoriteVehicle();
        }
    }

    @Override
    public void refreshFavoriteState() {
        if (vehicle == null) {
            return;
        }

        // The retry check comes first, so a pending retry shows the error icon even for a
        // favorited vehicle.
        if (favorites.isRetryNeeded(vehicle.vin)) {
            setIcon(errorIcon);
        }
        else if (favorites.isFavorite(vehicle.vin)) {
            setIcon(heartRed);
        } else {
            setIcon(heartBorderWhite);
        }
    }

    @Override
    protected Client.Handler<Favorite> getFavoritesHandler() {
        return new Client.Handler<Favorite>() {
            @Override
            public void onSuccess(Favorite object) {
            }

            @Override
            public void onFailure(Client.ApiError error) {
                setIcon(errorIcon);
            }
        };
    }

    /**
     * Compares by reference to skip re-setting the drawable that is already shown.
     */
    private void setIcon(Drawable drawable) {
        if (getDrawable() != drawable) {
            setImageDrawable(drawable);
        }
    }
}
