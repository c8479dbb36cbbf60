/*
 * Declares the abstract base binding for a profile info layout. It has six views and two protected
 * variables, a user model and the ProfileInfoView. The constructor forwards the component, root
 * and int to ViewDataBinding and keeps the views in public final fields. The two variables are
 * filled only through abstract setters that subclasses implement.
 */
package app.databinding;

import android.view.View;

public abstract class ProfileInfoBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Both variables stay null until a subclass setter stores them.
     */
    protected de.garlania.almerio.api.model.User user;
    protected de.garlania.almerioV2.ui.views.profile.browse.ProfileInfoView profileView;
    public final androidx.appcompat.widget.AppCompatButton firstActionButton;
    public final androidx.appcompat.widget.AppCompatButton secondActionButton;
    public final androidx.constraintlayout.widget.ConstraintLayout infoLayout;
    public final android.widget.ImageView activeImage;
    public final androidx.appcompat.widget.AppCompatTextView nicknameText;
    public final androidx.appcompat.widget.AppCompatTextView aboutMeText;

    protected ProfileInfoBinding(Object bindingComponent, View view, int filter1
            , androidx.appcompat.widget.AppCompatButton firstActionButton
            , androidx.appcompat.widget.AppCompatButton secondActionButton
            , androidx.constraintlayout.widget.ConstraintLayout infoLayout
            , android.widget.ImageView activeImage
            , androidx.appcompat.widget.AppCompatTextView nicknameText
            , androidx.appcompat.widget.AppCompatTextView aboutMeText
    ) {
        // The int goes unchanged to ViewDataBinding; the concrete bindings shown pass 0.
        super(bindingComponent, view, filter1);
        this.firstActionButton = firstActionButton;
        this.secondActionButton = secondActionButton;
        this.infoLayout = infoLayout;
        this.activeImage = activeImage;
        this.nicknameText = nicknameText;
        this.aboutMeText = aboutMeText;
    }

    /**
     * Subclasses store the user and decide which views it updates.
     */
    public abstract void setUser(de.garlania.almerio.api.model.User User);

    public abstract void setProfileView(de.garlania.almerioV2.ui.views.profile.browse.ProfileInfoView ProfileView);
}
