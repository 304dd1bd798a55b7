// Stand-in for the synthetic view properties that the kotlin-android-extensions compiler plugin
// generates for layout main_recycler_view (the plugin is not part of this Maven build): the view
// with id recyclerView, looked up in the fragment's view.
package kotlinx.android.synthetic.main.main_recycler_view

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garlemex.radio.R

val Fragment.recyclerView: RecyclerView
    get() = view!!.findViewById<RecyclerView>(R.id.recyclerView)!!
