// Stand-in for androidx.databinding.DataBindingComponent, the interface that the data-binding
// compiler generates for an app: one getter per class whose binding adapters are instance methods.
// The bindings of this app ask it for the image loader: mBindingComponent.getImageLoader2(), of
// type unnamed.ImageLoader2. That getter is to be declared here,
//     unnamed.ImageLoader2 getImageLoader2();
// once unnamed.ImageLoader2 is in the build (it is not yet: see build/excluded-sources.txt), as
// the stubs are always built.
package androidx.databinding;

public interface DataBindingComponent {
}
