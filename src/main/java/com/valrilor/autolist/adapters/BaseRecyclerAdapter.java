/*
 * Base for the app's RecyclerView adapters; its detach override only calls the superclass and adds
 * no behaviour.
 */
package com.valrilor.autolist.adapters;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    super.onDetachedFromRecyclerView(recyclerView);
  }
}
