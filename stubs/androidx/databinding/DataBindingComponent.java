// Stands in for the androidx data-binding runtime (androidx.databinding.DataBindingComponent), which is
// not served as a jar. No binding here has instance binding adapters, so it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
