/*
 * Base for the chats screen binding. It holds the container, list and pull-to-refresh views found
 * in the inflated layout, and keeps the ChatsFragment as its variable through an abstract setter.
 * Its static inflate helpers build a concrete binding from R.layout.fragment_chats. Subclasses
 * supply the views through the constructor and decide what setting the fragment does.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.garlania.almerioV2.ui.main.chats.ChatsFragment;
import de.garlania.yocutiegoogle.R;

public abstract class AbstractChatsBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  protected ChatsFragment fragment;

  protected AbstractChatsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Stores the fragment for the layout's bindings; how and when it is applied is left to the
   * subclass.
   */
  public abstract void setFragment(ChatsFragment fragment);

  /**
   * Delegates to the four-argument overload with the library's default binding component, so
   * callers need not pass one.
   */
  public static AbstractChatsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbstractChatsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (AbstractChatsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chats, root, attachToRoot, component);
  }
}
