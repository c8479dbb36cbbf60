/*
 * Keeps the about-me screen's views as final fields fixed at construction, plus a mutable activity
 * reference that only setActivity in a subclass is meant to write.
 */
package app.databinding;

import android.view.View;

/**
 * Abstract holder for the about-me screen's views and its activity; AboutMeBinding binds them.
 */
public abstract class AboutMeBaseBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Stays null until setActivity is called; it is protected so the concrete binding can store
     * and read it.
     */
    protected de.garlania.almerioV2.ui.optional.AboutMeActivity activity;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    public final android.widget.ImageButton backButton;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.appcompat.widget.AppCompatEditText messageInput;

    /**
     * The view arguments are matched by position, so a subclass must pass them in exactly this
     * order; bindingComponent, view and localFieldCount go unchanged to ViewDataBinding.
     */
    protected AboutMeBaseBinding(Object bindingComponent, View view, int localFieldCount
            , androidx.appcompat.widget.AppCompatTextView titleText
            , androidx.appcompat.widget.AppCompatTextView subtitleText
            , androidx.appcompat.widget.AppCompatButton submitButton
            , android.widget.ImageButton backButton
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , androidx.appcompat.widget.AppCompatEditText messageInput
    ) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.submitButton = submitButton;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.messageInput = messageInput;
    }

    /**
     * The concrete binding supplies the body; this base class never writes the activity field
     * itself.
     */
    public abstract void setActivity(de.garlania.almerioV2.ui.optional.AboutMeActivity Activity);
}
