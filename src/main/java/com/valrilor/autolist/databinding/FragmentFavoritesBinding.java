/*
 * Binds the favorites screen layout, which mixes plain views with three included sub-layouts that
 * get their own binding classes. bind looks up each child by id in a fixed order. For included
 * layouts it finds the container view first and then calls that layout's own bind on it. The root
 * view is reused as the fragmentFavorites field instead of being looked up. A missing id stops the
 * process and is reported through Checks.fail; otherwise the private constructor stores
 * everything.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentFavoritesBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout compareTraySheet;

  @androidx.annotation.NonNull
  public final com.valrilor.autolist.views.ConnectionErrorView connectionErrorLayoutFullscreen;

  @androidx.annotation.NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout favoritesCoordinatorLayout;

  /**
   * A nested binding rather than a view. Its own bind resolves the views inside the included sync
   * banner.
   */
  @androidx.annotation.NonNull
  public final FavoritesSyncBannerBinding favoritesSyncBanner;

  /**
   * The same object as rootView, since bind assigns the cast root here instead of searching for
   * it.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout fragmentFavorites;

  /**
   * Nested binding for the included full-screen loading layout.
   */
  @androidx.annotation.NonNull
  public final LoadingLayoutFullscreenBinding loadingLayoutFullscreen;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView mainRecyclerView;

  /**
   * Nested binding for the included empty-favorites layout.
   */
  @androidx.annotation.NonNull
  public final NoFavoritesBinding noFavoritesView;

  private FragmentFavoritesBinding(@androidx.annotation.NonNull
      androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.FrameLayout compareTraySheet,
      @androidx.annotation.NonNull com.valrilor.autolist.views.ConnectionErrorView connectionErrorLayoutFullscreen,
      @androidx.annotation.NonNull androidx.coordinatorlayout.widget.CoordinatorLayout favoritesCoordinatorLayout,
      @androidx.annotation.NonNull FavoritesSyncBannerBinding favoritesSyncBanner,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout fragmentFavorites,
      @androidx.annotation.NonNull LoadingLayoutFullscreenBinding loadingLayoutFullscreen,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView mainRecyclerView,
      @androidx.annotation.NonNull NoFavoritesBinding noFavoritesView) {
    this.rootView = rootView;
    this.compareTraySheet = compareTraySheet;
    this.connectionErrorLayoutFullscreen = connectionErrorLayoutFullscreen;
    this.favoritesCoordinatorLayout = favoritesCoordinatorLayout;
    this.favoritesSyncBanner = favoritesSyncBanner;
    this.fragmentFavorites = fragmentFavorites;
    this.loadingLayoutFullscreen = loadingLayoutFullscreen;
    this.mainRecyclerView = mainRecyclerView;
    this.noFavoritesView = noFavoritesView;
  }

  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentFavoritesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout params. Adding to the parent is done
    // explicitly below.
    android.view.View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentFavoritesBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup writes its id first, so a break exits with id set to the missing view. For
    // instance, a layout lacking main_recycler_view leaves id = R.id.main_recycler_view.
    missingId: {
      id = R.id.compare_tray_sheet;
      android.widget.FrameLayout compareTraySheet = ViewBindings.findChildViewById(rootView, id);
      if (compareTraySheet == null) {
        break missingId;
      }

      id = R.id.connection_error_layout_fullscreen;
      com.valrilor.autolist.views.ConnectionErrorView connectionErrorLayoutFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (connectionErrorLayoutFullscreen == null) {
        break missingId;
      }

      id = R.id.favoritesCoordinatorLayout;
      androidx.coordinatorlayout.widget.CoordinatorLayout favoritesCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoritesCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.favoritesSyncBanner;
      // Fetched as a plain View because only the included layout's own binding knows its inner
      // types.
      View favoritesSyncBanner = ViewBindings.findChildViewById(rootView, id);
      if (favoritesSyncBanner == null) {
        break missingId;
      }
      // Delegates to the nested binding. Any failure inside the included layout is reported by
      // that binding's bind, not by this method.
      FavoritesSyncBannerBinding binding_favoritesSyncBanner = FavoritesSyncBannerBinding.bind(favoritesSyncBanner);

      // No lookup and no break here, because the root itself serves as this field.
      androidx.constraintlayout.widget.ConstraintLayout fragmentFavorites = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      // The loading layout is checked after fragmentFavorites, which cannot fail, so id still
      // refers to favoritesSyncBanner until this assignment.
      id = R.id.loadingLayoutFullscreen;
      View loadingLayoutFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayoutFullscreen == null) {
        break missingId;
      }
      LoadingLayoutFullscreenBinding binding_loadingLayoutFullscreen = LoadingLayoutFullscreenBinding.bind(loadingLayoutFullscreen);

      id = R.id.main_recycler_view;
      androidx.recyclerview.widget.RecyclerView mainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerView == null) {
        break missingId;
      }

      id = R.id.noFavoritesView;
      View noFavoritesView = ViewBindings.findChildViewById(rootView, id);
      if (noFavoritesView == null) {
        break missingId;
      }
      NoFavoritesBinding binding_noFavoritesView = NoFavoritesBinding.bind(noFavoritesView);

      // rootView and fragmentFavorites are passed the same cast object, so both fields refer to
      // one view.
      return new FragmentFavoritesBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          compareTraySheet, connectionErrorLayoutFullscreen, favoritesCoordinatorLayout,
          binding_favoritesSyncBanner, fragmentFavorites, binding_loadingLayoutFullscreen,
          mainRecyclerView, binding_noFavoritesView);
    }
    // Maps the numeric id to its resource name for the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
