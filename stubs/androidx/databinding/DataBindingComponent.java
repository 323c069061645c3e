// Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler generates (in no served jar).
package androidx.databinding;

public interface DataBindingComponent {
}
