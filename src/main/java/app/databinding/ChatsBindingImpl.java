/*
 * Binds a chat list screen whose root is a swipe refresh layout holding a linear layout and a
 * recycler view. It keeps a fragment reference, but the layout has no expressions, so a binding
 * pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.garlania.almerioV2.ui.main.chats.ChatsFragment;
import de.garlania.yocutiegoogle.R;

public class ChatsBindingImpl extends AbstractChatsBinding {

  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewIds;
  static {
    includes = null;
    viewIds = new SparseIntArray();
    viewIds.put(R.id.chatLayout, 1);
    viewIds.put(R.id.mesaggesRv, 2);
  }

  private long dirtyFlags = -1;

  public ChatsBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root) {
    // Three slots: 0 holds the root, and 1 and 2 hold the views whose ids are listed in viewIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
        includes, viewIds));
  }

  private ChatsBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout)bindings[1],
        (RecyclerView)bindings[2], (SwipeRefreshLayout)bindings[0]);
    // Clears the root's view tag, then setRootTag ties this binding to the root view.
    this.swipeRefreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setFragment(final ChatsFragment fragment) {
    // Stores the fragment only. It sets no dirty bit and requests no rebind, so no view changes
    // when a fragment is set.
    this.fragment = fragment;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the only bit this binding sets; executeBindings never tests it and simply clears
      // all bits.
      this.dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field or included binding is watched for changes here.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The app has no BR ids; its variables are set through the setters.
    return false;
  }
}
