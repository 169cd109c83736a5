/*
 * Sets the favorites manager on a FavoriteControl by writing its protected field directly.
 */
package com.valrilor.autolist.views.widgets;

import com.valrilor.autolist.utils.FavoritesManager;

public final class FavoriteControl_MembersInjector {

    public static void injectFavorites(FavoriteControl instance, FavoritesManager favorites) {
        instance.favorites = favorites;
    }
}
