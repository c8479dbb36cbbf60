package profilebase;

import android.content.Context;

import de.garlania.almerio.api.model.User;

/**
 * A free-text field, edited on its own screen; the screen's text comes back through setValue.
 */
public abstract class TextProfileField extends ProfileField {

    public TextProfileField(User user, Context context) {
        super(user, context);
    }

    public abstract void setValue(String value);
}
