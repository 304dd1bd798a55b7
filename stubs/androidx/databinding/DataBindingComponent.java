// Stand-in for androidx.databinding.DataBindingComponent, the interface that the data-binding
// compiler generates for an app: one getter per class whose binding adapters are instance methods.
// The bindings of this app ask it for the image loader: mBindingComponent.getImageLoader2().
package androidx.databinding;

public interface DataBindingComponent {
    unnamed.ImageLoader2 getImageLoader2();
}
