/*
 * Declares the abstract base binding for a job screen. It holds seven views and a protected
 * activity variable. The constructor forwards the component, root and int to ViewDataBinding and
 * keeps each view in a public final field. The variable is filled only through the abstract
 * setActivity, which subclasses implement.
 */
package app.databinding;

import android.view.View;

public abstract class JobActivityBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Stays null until a subclass implementation of setActivity stores it.
     */
    protected de.garlania.almerioV2.ui.optional.JobActivity activity;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    public final android.widget.ImageButton backButton;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final android.widget.ImageView iconImage;
    public final androidx.appcompat.widget.AppCompatEditText messageInput;

    protected JobActivityBinding(Object bindingComponent, View view, int filter1
            , androidx.appcompat.widget.AppCompatTextView titleText
            , androidx.appcompat.widget.AppCompatTextView subtitleText
            , androidx.appcompat.widget.AppCompatButton submitButton
            , android.widget.ImageButton backButton
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , android.widget.ImageView iconImage
            , androidx.appcompat.widget.AppCompatEditText messageInput
    ) {
        // The int goes to ViewDataBinding unchanged; the concrete bindings shown pass 0.
        super(bindingComponent, view, filter1);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.submitButton = submitButton;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.messageInput = messageInput;
    }

    /**
     * Subclasses store the activity here and choose which bindings it affects.
     */
    public abstract void setActivity(de.garlania.almerioV2.ui.optional.JobActivity Activity);
}
