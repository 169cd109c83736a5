/*
 * Spaces ViewPager2 pages by translating each page by margin times its position along the pager's
 * orientation. Only pages whose parent is a RecyclerView inside a ViewPager2 are moved; anything
 * else is reported through Preconditions2.invalidState.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class MarginPageTransformer implements ViewPager2.PageTransformer {
    public final int margin;

    public MarginPageTransformer(int i) {
        // Negative margins are sent to Preconditions2.invalidArgument instead of being stored.
        if (i >= 0) {
            this.margin = i;
        } else {
            Preconditions2.invalidArgument("Margin must be non-negative");
            throw null;
        }
    }

    @Override // unnamed.ViewPageTransformer
    public final void transformPage(View view, float f) {
        ViewParent parent = view.getParent();
        ViewParent parent2 = parent.getParent();
        if (parent instanceof RecyclerView && parent2 instanceof ViewPager2) {
            ViewPager2 viewPager = (ViewPager2) parent2;
            // With margin 20, position -1 gives -20 px and 0.5 gives 10, while the centered page
            // at 0 stays put.
            float f2 = this.margin * f;
            // 0 is the horizontal orientation; any other value translates along Y instead.
            if (viewPager.getOrientation() == 0) {
                // horizontal paging: mirror the offset in right-to-left layouts
                view.setTranslationX(viewPager.g.getLayoutDirection() == 1 ? -f2 : f2);
                return;
            }
            view.setTranslationY(f2);
            return;
        }
        Preconditions2.invalidState("Expected the page view to be managed by a ViewPager2 instance.");
    }
}
