// Stand-in for the synthetic view properties that the kotlin-android-extensions compiler plugin
// generates for layout activity_sign_up (the plugin is not part of this Maven build): each view of
// the layout, looked up by its id in the activity.
package kotlinx.android.synthetic.main.activity_sign_up

import android.app.Activity
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.garlemex.radio.R

val Activity.appbar: AppBarLayout
    get() = findViewById<AppBarLayout>(R.id.appbar)!!

val Activity.toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)!!

val Activity.mailEditLayout: TextInputLayout
    get() = findViewById<TextInputLayout>(R.id.mailEditLayout)!!

val Activity.mailEditText: TextInputEditText
    get() = findViewById<TextInputEditText>(R.id.mailEditText)!!

val Activity.passwordEditLayout: TextInputLayout
    get() = findViewById<TextInputLayout>(R.id.passwordEditLayout)!!

val Activity.passwordEditText: TextInputEditText
    get() = findViewById<TextInputEditText>(R.id.passwordEditText)!!

val Activity.pseudoEditLayout: TextInputLayout
    get() = findViewById<TextInputLayout>(R.id.pseudoEditLayout)!!

val Activity.pseudoEditText: TextInputEditText
    get() = findViewById<TextInputEditText>(R.id.pseudoEditText)!!

val Activity.ageEditLayout: TextInputLayout
    get() = findViewById<TextInputLayout>(R.id.ageEditLayout)!!

val Activity.ageEditText: TextInputEditText
    get() = findViewById<TextInputEditText>(R.id.ageEditText)!!

val Activity.genderEditLayout: TextInputLayout
    get() = findViewById<TextInputLayout>(R.id.genderEditLayout)!!

val Activity.genderEditText: TextInputEditText
    get() = findViewById<TextInputEditText>(R.id.genderEditText)!!

val Activity.generalConditionText: AppCompatTextView
    get() = findViewById<AppCompatTextView>(R.id.generalConditionText)!!

val Activity.signUpButton: AppCompatButton
    get() = findViewById<AppCompatButton>(R.id.signUpButton)!!

val Activity.signInRedirectContainer: LinearLayout
    get() = findViewById<LinearLayout>(R.id.signInRedirectContainer)!!

val Activity.loadingView: ProgressBar
    get() = findViewById<ProgressBar>(R.id.loadingView)!!
