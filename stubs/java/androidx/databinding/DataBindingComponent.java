// Stand-in for the androidx.databinding runtime's DataBindingComponent (no binding adapters are used).
package androidx.databinding;

public interface DataBindingComponent {
}
