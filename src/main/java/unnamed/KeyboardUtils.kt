@file:JvmName("KeyboardUtils")

package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard of the window this view is attached to. Java calls it as
 * KeyboardUtils.hide(view).
 */
@JvmName("hide")
fun View.hideKeyboard() {
	val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
	inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
}
