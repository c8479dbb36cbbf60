/*
 * Declares the fields through which the invite-friends layout's views are reached, plus the screen
 * object bound to it. A subclass supplies the seven views in the constructor's parameter order and
 * implements setActivity to store that object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.garlania.almerioV2.ui.optional.InviteFriendsActivity;

public abstract class InviteFriendsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView inviteTitle;
    @NonNull
    public final AppCompatTextView inviteDescription;
    @NonNull
    public final AppCompatTextView inviteCounter;
    @NonNull
    public final AppCompatButton inviteButton;
    @NonNull
    public final AppCompatButton shareButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout inviteLayout;
    @NonNull
    public final ImageView inviteImage;
    /**
     * Null until setActivity is called; protected so the implementing subclass can assign it.
     */
    @Bindable
    protected InviteFriendsActivity activity;

    protected InviteFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView inviteTitle
        , AppCompatTextView inviteDescription
        , AppCompatTextView inviteCounter
        , AppCompatButton inviteButton
        , AppCompatButton shareButton
        , androidx.constraintlayout.widget.ConstraintLayout inviteLayout
        , ImageView inviteImage
        ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // watch. The view fields are filled in only after the superclass has recorded the root.
        super(_bindingComponent, _root, _localFieldCount);
        this.inviteTitle = inviteTitle;
        this.inviteDescription = inviteDescription;
        this.inviteCounter = inviteCounter;
        this.inviteButton = inviteButton;
        this.shareButton = shareButton;
        this.inviteLayout = inviteLayout;
        this.inviteImage = inviteImage;
    }
    public abstract void setActivity(@Nullable InviteFriendsActivity Activity);
}
