/*
 * Shows the home screen by placing a HomeFragment in the main container, hiding the inherited
 * toolbar, and tying the bottom bar's visibility to whether the stored last search is empty.
 * onStart re-reads storage on every start, and shouldPromptUpdate applies the same emptiness test,
 * so the two agree.
 */
package com.valrilor.autolist.homescreen;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valrilor.autolist.R;
import com.valrilor.autolist.baseactivities.BaseActivity;

public class HomeActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchHomeFragment();

        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Either the callbacks object or its bar can be null, and then visibility is left
        // untouched.
        if (bottomBarLifecycleCallbacks != null && bottomBarLifecycleCallbacks.getBottomBar() != null) {
            if (storage.isLastSearchEmpty()) {
                bottomBarLifecycleCallbacks.getBottomBar().setVisibility(View.GONE);
            } else {
                bottomBarLifecycleCallbacks.getBottomBar().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean shouldPromptUpdate() {
        return !storage.isLastSearchEmpty();
    }

    @Override
    public boolean shouldShowBottomNavigation() {
        return true;
    }

    private void launchHomeFragment() {
        // Looking up by the same tag used in replace below reuses a fragment the manager still
        // holds, such as after recreation, instead of building a second one.
        HomeFragment fragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("home_fragment_tag");
        if (fragment == null) {
            fragment = new HomeFragment();
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Fade in only when this activity is the root of the task
        if (isTaskRoot()) {
            // Only the enter animation is set; the three zeros mean no exit or pop animations.
            transaction.setCustomAnimations(R.anim.transition_fade_in_fast, 0, 0, 0);
        }
        transaction.replace(R.id.main_fragment_container, fragment, "home_fragment_tag");
        transaction.commit();
    }
}
