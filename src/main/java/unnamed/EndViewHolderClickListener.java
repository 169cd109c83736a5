/*
 * Routes a click to one of three static handlers of SrpAdapter.EndViewHolder, choosing by the type
 * code fixed at construction and passing the stored adapter and holder along with the clicked
 * view.
 */
package unnamed;

import android.view.View;

import com.valrilor.autolist.adapters.vehiclelist.SrpAdapter;

public final class EndViewHolderClickListener implements View.OnClickListener {

  /**
   * 0 calls onExpandSearchTap and 1 calls onBackToTopTap; every other value, negatives included,
   * calls onRetrySearchTap.
   */
  public final int type;

  public final SrpAdapter adapter;
  public final SrpAdapter.EndViewHolder holder;

  public EndViewHolderClickListener(SrpAdapter adapter, SrpAdapter.EndViewHolder holder, int type) {
    this.type = type;
    this.adapter = adapter;
    this.holder = holder;
  }

  public final void onClick(View it) {
    SrpAdapter currentAdapter;
    SrpAdapter.EndViewHolder currentHolder;
    int i = this.type;
    switch (i) {
      case 0:
        currentHolder = this.holder;
        currentAdapter = this.adapter;
        SrpAdapter.EndViewHolder.onExpandSearchTap(currentAdapter, currentHolder, it);
        return;
      case 1:
        currentHolder = this.holder;
        currentAdapter = this.adapter;
        SrpAdapter.EndViewHolder.onBackToTopTap(currentAdapter, currentHolder, it);
        return;
      // The default branch catches every code other than 0 and 1, so an unexpected code still runs
      // the retry handler and is never ignored.
      default:
        currentHolder = this.holder;
        currentAdapter = this.adapter;
        SrpAdapter.EndViewHolder.onRetrySearchTap(currentAdapter, currentHolder, it);
    }
  }
}
