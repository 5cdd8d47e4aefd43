package androidx.databinding;

/**
 * The app's binding component. Every binding adapter in the app is a static method, so no
 * adapter instance is handed out through it and the interface has no getters.
 */
public interface DataBindingComponent {
}
