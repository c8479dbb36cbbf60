/*
 * Holds the search filter screen's title text, action button and item list.
 * SearchFilterActivityBindingImpl implements setActivity, keeps the activity in mActivity and
 * routes clicks on the action button and on an image button not exposed here to that activity.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.garlania.almerioV2.ui.main.SearchFilterActivity;

public abstract class SearchFilterActivityBinding extends ViewDataBinding {
  protected SearchFilterActivity mActivity;

  public final Button actionButton;

  public final RecyclerView itemList;

  public final AppCompatTextView titleText;

  /**
   * The parameter order is title, action button, list. The subclass passes slots 3, 2 and 4 in
   * that order.
   */
  protected SearchFilterActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleText, Button actionButton,
      RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.itemList = itemList;
  }

  public abstract void setActivity(SearchFilterActivity activity);
}
