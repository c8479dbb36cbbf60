package app.databinding;

import android.view.View;

/**
 * Holds the profile info views and two variables, a User and the ProfileInfoView, each set through
 * its own setter.
 */
public abstract class ProfileInfoBinding extends androidx.databinding.ViewDataBinding {

    protected de.garlania.almerio.api.model.User user;
    protected de.garlania.almerioV2.ui.views.profile.browse.ProfileInfoView profileView;
    public final androidx.appcompat.widget.AppCompatButton acceptButton;
    public final androidx.appcompat.widget.AppCompatButton declineButton;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView avatarImage;
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    public final androidx.appcompat.widget.AppCompatTextView ageText;

    /**
     * Neither variable is set here. Both stay null until their setters are called.
     */
    protected ProfileInfoBinding(Object bindingComponent, View view, int filter1
            , androidx.appcompat.widget.AppCompatButton acceptButton
            , androidx.appcompat.widget.AppCompatButton declineButton
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.ImageView avatarImage
            , androidx.appcompat.widget.AppCompatTextView nameText
            , androidx.appcompat.widget.AppCompatTextView ageText
    ) {
        super(bindingComponent, view, filter1);
        this.acceptButton = acceptButton;
        this.declineButton = declineButton;
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.ageText = ageText;
    }

    /**
     * Implemented by a subclass; this class never writes user.
     */
    public abstract void setUser(de.garlania.almerio.api.model.User User);

    /**
     * Set separately from setUser, so either may be called first.
     */
    public abstract void setProfileView(de.garlania.almerioV2.ui.views.profile.browse.ProfileInfoView ProfileView);
}
