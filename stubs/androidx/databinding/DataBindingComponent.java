// Stand-in for androidx.databinding's generated DataBindingComponent (the data-binding runtime is not served here).
// The app's bindings declare no instance binding adapters, so the component carries no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
