/*
 * Binds the login screen: register and login buttons, a logo, a privacy policy row and two
 * included layouts, the button group and the registered items. LoginView is the one variable:
 * setLoginView sets bit 0x4 and requests a rebind, and executeBindings then hands the view to the
 * included button binding and runs both included bindings. The buttons' listeners are ClickHandler
 * objects built with ids 1 and 2, the two cases onClick handles by forwarding to the login view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import de.garlania.almerioV2.ui.views.login.LoginView;
import de.garlania.yocutiegoogle.R;

public class LoginBindingImpl extends ViewLoginBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots; the two layouts included under the root (slot 0) get slots 4 and 5, and
        // mapBindings creates their bindings there.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"view_login_buttons", "view_login_registred"}, new int[] {4, 5}, new int[]{R.layout.view_login_buttons, R.layout.view_login_registred});
        // The logo and privacy policy row are found by id at slots 3 and 6; the buttons at slots 1
        // and 2 have no id entry and are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.includeLogo, 3);
        sViewsWithIds.put(R.id.txtPrivacyPolicy, 6);
    }
    // 0x4: loginView changed, 0x8: full rebind
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout root;
    // listeners
    private final View.OnClickListener clickListenerLogin;
    private final View.OnClickListener clickListenerRegister;

    public LoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the included bindings; slot 2 becomes the register button and
        // slot 1 the login button, following ViewLoginBinding's parameter order.
        super(bindingComponent, root, 2
            , (AppCompatButton) bindings[2]
            , (AppCompatButton) bindings[1]
            , (AbstractLoginBinding) bindings[4]
            , (View) bindings[3]
            , (RegisteredItemsBinding) bindings[5]
            , (LinearLayout) bindings[6]
            );
        // initialize components
        this.btnRegister.setTag(null);
        this.btnLogin.setTag(null);
        // Links each included binding to this one, so their rebind requests are routed through
        // this parent.
        setContainedBinding(this.includeButtons);
        setContainedBinding(this.includeRegistered);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListenerLogin = new ClickHandler(this, 1);
        this.clickListenerRegister = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change made while this pass runs
            // sets new bits for a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginView loginView = mLoginView;
        // Listeners are attached only on a full rebind (0x8); the listener fields are final, so a
        // variable change alone skips this.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnRegister.setOnClickListener(clickListenerRegister);
            this.btnLogin.setOnClickListener(clickListenerLogin);
        }
        // 0xc is 0x4 or 0x8, so the login view reaches the included buttons on a variable change
        // or a full rebind. After setLoginView alone the flags are 0x4: 0x4 & 0x8 is 0 and only
        // this branch runs.
        if ((dirtyFlags & 0xcL) != 0) {
            this.includeButtons.setLoginView(loginView);
        }
        ViewDataBinding.executeBindingsOn(includeButtons);
        ViewDataBinding.executeBindingsOn(includeRegistered);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending included binding counts as pending for this binding too.
        if (includeButtons.hasPendingBindings()) {
            return true;
        }
        if (includeRegistered.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        // Invalidating the included bindings as well makes a full rebind refresh them.
        includeButtons.invalidateAll();
        includeRegistered.invalidateAll();
        super.requestRebind();
    }
    @Override
    public void setLoginView(@Nullable LoginView loginView) {
        this.mLoginView = loginView;
        synchronized(this) {
            // ORed in so a pending full rebind bit (0x8) is kept.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackArg_0, View callbackArg_1) {
        switch(callbackArg_0) {
            case 1: {
                // Read once into a local; a click before any login view is set, or after it is set
                // to null, does nothing.
                LoginView loginView = mLoginView;
                // loginView != null
                boolean loginViewJavaLangObjectNull = false;

                // loginView != null
                loginViewJavaLangObjectNull = (loginView) != (null);
                if (loginViewJavaLangObjectNull) {



                    loginView.onLoginClick();
                }
                break;
            }
            case 2: {
                LoginView loginView = mLoginView;
                // loginView != null
                boolean loginViewJavaLangObjectNull = false;

                // loginView != null
                loginViewJavaLangObjectNull = (loginView) != (null);
                if (loginViewJavaLangObjectNull) {



                    loginView.onRegisterClick();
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
