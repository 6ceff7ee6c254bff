package android.databinding;

/**
 * The component the data-binding library passes to generated bindings. The app declares no
 * binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
