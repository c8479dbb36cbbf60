/*
 * Abstract holder that exposes no views and keeps only a ResendEmailActivity given through
 * setActivity, which the implementation supplies.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.login.ResendEmailActivity;

public abstract class ResendEmailBinding extends ViewDataBinding {
    protected ResendEmailActivity mActivity;

    protected ResendEmailBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setActivity(ResendEmailActivity activity);

}
