/*
 * Abstract holder that exposes one ImageButton and keeps a YoView given through setView. The
 * implementation wires the button's clicks to that view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.views.main.YoView;

public abstract class YoViewBinding extends ViewDataBinding {
    public final ImageButton button;
    /**
     * Null until setView assigns it; the implementation drops clicks while it is null.
     */
    protected YoView mYoView;

    protected YoViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton button
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    public abstract void setView(YoView view);

}
