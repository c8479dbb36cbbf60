// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.chad.library.adapter.base; only the later,
// different v3/v4 API is served), written from the app's callers: an item of a
// BaseMultiItemQuickAdapter, whose type picks the layout it is shown with.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
