/*
 * Binds TypeFragment's four view fields by id from the inflated root and clears them again on
 * unbind. If a view is missing or has the wrong type, the constructor fails inside
 * Utils.findRequiredViewAsType.
 */
package com.teldatro.hslu.ev5.fragment.tab;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.hslu.ev5.R;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class TypeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind has run, which also marks the binding as already cleared.
   */
  private TypeFragment target;

  @UiThread
  public TypeFragment_ViewBinding(TypeFragment target, View source) {
    this.target = target;

    target.mSectionLayout = Utils.findRequiredViewAsType(source, R.id.ql_left, "field 'mSectionLayout'", QMUIStickySectionLayout.class);
    target.mRecyclerViewRight = Utils.findRequiredViewAsType(source, R.id.rlv_right, "field 'mRecyclerViewRight'", RecyclerView.class);
    target.tv_type_title = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tv_type_title'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeFragment target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the fragment holds no view references after unbinding.
    target.mSectionLayout = null;
    target.mRecyclerViewRight = null;
    target.tv_type_title = null;
    target.mRefreshLayout = null;
  }
}
