/*
 * Binds RankingListFragment's recycler view by id and fills titles from the ranking_list_titles
 * array resource. unbind clears only the view field and throws if called a second time.
 */
package com.dorrivel.tribes_module.ui.fragment.tribes;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class RankingListFragment_ViewBinding implements Unbinder {
  private RankingListFragment target;

  @UiThread
  public RankingListFragment_ViewBinding(RankingListFragment target, View source) {
    this.target = target;

    // A layout with no RecyclerView under recycler_view makes this lookup throw during binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.titles = res.obtainTypedArray(R.array.ranking_list_titles);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
