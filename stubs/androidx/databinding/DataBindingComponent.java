package androidx.databinding;

/**
 * Stand-in for the interface that the data-binding annotation processor generates in a Gradle
 * build (it is in no served artifact). The app binds no adapters through it, so it is empty.
 */
public interface DataBindingComponent {
}
