/*
 * Turns an image view into a favorite toggle for one vehicle. init injects the favorites manager
 * (except in the layout editor), binds, and routes clicks to the subclass's onFavoriteClick. That
 * method decides the direction and calls favoriteVehicle or unFavoriteVehicle, which pass the held
 * vehicle and a result handler to the manager and then notify the listener. setVehicle swaps the
 * vehicle and asks the subclass to redraw its state.
 */
package com.valrilor.autolist.views.widgets;

import android.content.Context;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.models.BaseVehicle;
import com.valrilor.autolist.models.Favorite;
import com.valrilor.autolist.utils.FavoritesManager;

public abstract class FavoriteControl extends AppCompatImageView {

    public interface OnFavoriteListener {
        void onFavorite(BaseVehicle vehicle);
        void onUnFavorite(BaseVehicle vehicle);
    }

    protected FavoritesManager favorites;

    protected OnFavoriteListener onFavoriteListener;

    protected BaseVehicle vehicle;

    public FavoriteControl(Context context) {
        super(context);

        init(context);
    }

    public FavoriteControl(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public void setOnFavoriteListener(OnFavoriteListener onFavoriteListener) {
        this.onFavoriteListener = onFavoriteListener;
    }

    public void setVehicle(BaseVehicle vehicle) {
        this.vehicle = vehicle;
        refreshFavoriteState();
    }

    public abstract void refreshFavoriteState();

    protected void init(Context context) {
        if (!isInEditMode()) {
            // Skipped in the layout editor, so favorites stays null there.
            AutoList.getApp().getComponent().inject(this);
        }
        ButterKnife.a(this);

        setOnClickListener((View v) -> onFavoriteClick());
    }

    protected abstract void onFavoriteClick();

    protected void favoriteVehicle() {
        // The listener is told as soon as the request is handed to the manager, without waiting
        // for its result.
        favorites.favoriteVehicle(vehicle, getFavoritesHandler());

        if (onFavoriteListener != null) {
            onFavoriteListener.onFavorite(vehicle);
        }
    }

    protected void unFavoriteVehicle() {
        favorites.unFavoriteVehicle(vehicle, getFavoritesHandler());

        if (onFavoriteListener != null) {
            onFavoriteListener.onUnFavorite(vehicle);
        }
    }

    /**
     * Returns null here. FavoriteIcon overrides this to react to a failed request.
     */
    protected Client.Handler<Favorite> getFavoritesHandler() {
        return null;
    }
}
