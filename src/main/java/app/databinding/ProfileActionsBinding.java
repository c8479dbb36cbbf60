/*
 * Declares an abstract base binding holding five views of a profile actions layout: a button, a
 * container, two text views and the constraint layout. It has no variables. The constructor hands
 * the component, root and int to ViewDataBinding, then stores each view in a public final field.
 */
package app.databinding;

import android.view.View;

public abstract class ProfileActionsBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton primaryButton;
    public final android.widget.LinearLayout buttonsContainer;
    public final androidx.appcompat.widget.AppCompatTextView firstText;
    public final androidx.appcompat.widget.AppCompatTextView secondText;
    public final androidx.constraintlayout.widget.ConstraintLayout actionsLayout;

    protected ProfileActionsBinding(Object bindingComponent, View view, int filter1
            , androidx.appcompat.widget.AppCompatButton primaryButton
            , android.widget.LinearLayout buttonsContainer
            , androidx.appcompat.widget.AppCompatTextView firstText
            , androidx.appcompat.widget.AppCompatTextView secondText
            , androidx.constraintlayout.widget.ConstraintLayout actionsLayout
    ) {
        // The concrete bindings shown pass 0 for this int.
        super(bindingComponent, view, filter1);
        this.primaryButton = primaryButton;
        this.buttonsContainer = buttonsContainer;
        this.firstText = firstText;
        this.secondText = secondText;
        this.actionsLayout = actionsLayout;
    }
}
