package androidx.databinding;

/**
 * The app's data-binding component. The data-binding compiler normally generates this interface,
 * with a getter for each instance binding adapter; the app declares none, so it is empty.
 */
public interface DataBindingComponent {
}
