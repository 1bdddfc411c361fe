package androidx.databinding;

/**
 * The data-binding component that the Android build generates for the app. The app's layouts
 * use no instance binding adapters, so it has no members (as the generated one would be).
 */
public interface DataBindingComponent {
}
