package com.valrilor.autolist.views.widgets;

import a.b;

import com.valrilor.autolist.utils.FavoritesManager;

public final class FavoriteControl_MembersInjector implements b<FavoriteControl> {

    public static void injectFavorites(FavoriteControl instance, FavoritesManager favorites) {
        instance.favorites = favorites;
    }
}
