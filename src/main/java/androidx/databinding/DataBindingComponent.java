package androidx.databinding;

/**
 * The component the checked-in *BindingImpl classes take in their constructors. The data-binding
 * compiler generates it with one getter per class holding instance binding adapters; the app's
 * binding adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
