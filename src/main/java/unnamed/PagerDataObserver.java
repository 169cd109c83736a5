/*
 * Observer that calls refresh when an item range changes or is inserted. refresh either raises two
 * flags on a ViewPager2 or forwards to the target's own refresh, depending on kind.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerDataObserver extends BaseObserver {
    public final Object target;
    public final int kind;

    public PagerDataObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemRangeChanged(int i, int i2, Object obj) {
        refresh();
    }

    @Override
    public final void onItemRangeInserted(int i, int i2) {
        refresh();
    }

    @Override
    public final void refresh() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Kind 0 only sets two boolean fields on the ViewPager2 to true. Nothing else happens
            // on this path.
            case 0:
                ViewPager2 viewPager2 = (ViewPager2) obj;
                viewPager2.e = true;
                viewPager2.l.l = true;
                return;
            // Any other kind requires a Refreshable target, otherwise the cast throws
            // ClassCastException.
            default:
                ((Refreshable) obj).refresh();
                return;
        }
    }
}
