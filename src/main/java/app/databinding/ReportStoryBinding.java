/*
 * Declares the abstract base binding for a story report screen. It holds five views and a
 * protected activity variable. The constructor passes the component, root and int to
 * ViewDataBinding and keeps the views in public final fields. The activity is filled only through
 * the abstract setActivity.
 */
package app.databinding;

import android.view.View;

public abstract class ReportStoryBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Remains null until a subclass's setActivity assigns it.
     */
    protected de.garlania.almerioV2.ui.main.stories.ReportOtherStoryActivity activity;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final android.widget.ImageButton backButton;
    public final androidx.appcompat.widget.AppCompatEditText messageInput;

    protected ReportStoryBinding(Object bindingComponent, View view, int filter1
            , androidx.appcompat.widget.AppCompatTextView titleText
            , androidx.appcompat.widget.AppCompatButton submitButton
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , android.widget.ImageButton backButton
            , androidx.appcompat.widget.AppCompatEditText messageInput
    ) {
        super(bindingComponent, view, filter1);
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.contentLayout = contentLayout;
        this.backButton = backButton;
        this.messageInput = messageInput;
    }

    /**
     * Subclasses store the activity here and choose what it drives.
     */
    public abstract void setActivity(de.garlania.almerioV2.ui.main.stories.ReportOtherStoryActivity Activity);
}
