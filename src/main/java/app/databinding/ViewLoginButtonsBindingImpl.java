/*
 * Concrete binding for the login buttons layout. It finds the root and three buttons through
 * layout tags and the info text by id, then routes each button's clicks to the matching LoginView
 * method through its own ClickHandler. invalidateAll sets bit 0x2, which makes executeBindings
 * attach all three listeners. setLoginView sets bit 0x1, which changes no views because every
 * click reads the loginView field when it happens. Clicks before a LoginView is set are dropped.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import de.garlania.almerioV2.ui.views.login.LoginView;
import de.garlania.yocutiegoogle.R;

public class ViewLoginButtonsBindingImpl extends AbstractLoginBinding implements ClickHandler.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the info text has an id to map; it takes slot 4, and slots 0 to 3 come from layout
    // tags.
    sViewsWithIds.put(R.id.txtInfo, 4);
  }

  private final LinearLayout rootLayout;

  private final View.OnClickListener mCallback1;

  private final View.OnClickListener mCallback2;

  private final View.OnClickListener mCallback3;

  private long mDirtyFlags = -1;

  public ViewLoginButtonsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewLoginButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: the Facebook button comes from slot 3, the privacy
    // button from 1 and the video code button from 2, then the info text.
    super(bindingComponent, root, 0, (AppCompatButton) bindings[3], (AppCompatButton) bindings[1], (AppCompatButton) bindings[2], (AppCompatTextView) bindings[4]);
    this.btnFacebookLogin.setTag(null);
    this.btnPrivacyAccept.setTag(null);
    this.btnVideoCode.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickHandler(this, 3);
    // The field names do not follow the source ids. mCallback1 carries id 3 for the Facebook
    // button, this one id 1 for the privacy button, and the next id 2 for the video code button.
    mCallback2 = new ClickHandler(this, 1);
    mCallback3 = new ClickHandler(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setLoginView(LoginView loginView) {
    this.loginView = loginView;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    // Notifies property-change callbacks on this binding with field id 5 before the rebind is
    // scheduled.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a concurrent setLoginView from being lost;
            // it marks the binding again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor leaves the flags at 2, so the first pass wires all three
        // buttons. After setLoginView the flags are 1, and 1 & 0x2 is 0, so the wiring is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnFacebookLogin.setOnClickListener(mCallback1);
            this.btnPrivacyAccept.setOnClickListener(mCallback2);
            this.btnVideoCode.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The switch uses the ids given to the handlers in the constructor; an id not listed does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                LoginView loginView = this.loginView;
                // loginView != null
                boolean loginViewJavaLangObjectNull = false;

                // Each case reads the field once, so the check and the call use the same
                // LoginView.
                loginViewJavaLangObjectNull = (loginView) != (null);
                if (loginViewJavaLangObjectNull) {
                    loginView.onPrivacyAcceptClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                LoginView loginView = this.loginView;
                // loginView != null
                boolean loginViewJavaLangObjectNull = false;

                loginViewJavaLangObjectNull = (loginView) != (null);
                if (loginViewJavaLangObjectNull) {
                    loginView.onVideoCodeClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                LoginView loginView = this.loginView;
                // loginView != null
                boolean loginViewJavaLangObjectNull = false;

                loginViewJavaLangObjectNull = (loginView) != (null);
                if (loginViewJavaLangObjectNull) {
                    loginView.onFacebookLoginClick();
                }
                break;
            }
        }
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
