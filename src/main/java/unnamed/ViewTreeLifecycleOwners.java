/*
 * Finds the lifecycle owner of a view by walking up its tree.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.core.viewtree.ViewTree;
import androidx.lifecycle.runtime.R;

public abstract class ViewTreeLifecycleOwners {
    public static final HostActivity findLifecycleOwner(View view) {
        // Each step reads the view_tree_lifecycle_owner tag and returns it if it is a
        // HostActivity; a tag of any other type is passed over. The walk also follows disjoint
        // parents and returns null once it passes the root.
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_lifecycle_owner);
            HostActivity lifecycleOwner = tag instanceof HostActivity ? (HostActivity) tag : null;
            if (lifecycleOwner != null) {
                return lifecycleOwner;
            }
            ViewParent parent = ViewTree.getParentOrViewTreeDisjointParent(view);
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
