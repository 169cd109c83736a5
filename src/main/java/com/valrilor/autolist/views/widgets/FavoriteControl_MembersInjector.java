package com.valrilor.autolist.views.widgets;

import dagger.MembersInjector;

import com.valrilor.autolist.utils.FavoritesManager;

public final class FavoriteControl_MembersInjector implements MembersInjector<FavoriteControl> {

    public static void injectFavorites(FavoriteControl instance, FavoritesManager favorites) {
        instance.favorites = favorites;
    }
}
