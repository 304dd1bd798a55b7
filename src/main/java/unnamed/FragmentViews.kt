package unnamed

import android.view.View
import androidx.fragment.app.Fragment

/**
 * The fragment's view, which must be there: between onCreateView and onDestroyView. The AndroidX
 * fragment release of the build (1.0.0) does not have Fragment.requireView yet.
 */
fun Fragment.requireView(): View =
    view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView() or this was called before onCreateView().")
