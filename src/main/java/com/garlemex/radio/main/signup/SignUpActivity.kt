/*
 * Runs the sign-up screen: it collects e-mail, password, pseudo, age and gender, checks every
 * field on the device, and only when all checks pass builds a FormSignUpData and pushes it into
 * the view model's signUpSubject. Results come back on the view model's signUpState stream, which
 * is subscribed in onStart and cleared in onStop, so states are only rendered while the screen is
 * visible. Each state drives the loading overlay, field errors or toasts, and the arl state closes
 * the activity with RESULT_OK. Gender is picked in a single-choice dialog whose labels are the
 * same ones later mapped back to Gender.
 */
package com.garlemex.radio.main.signup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProviders
import com.garlemex.radio.R
import com.garlemex.radio.main.base.WebViewActivity
import com.garlemex.radio.main.signin.SignInActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_sign_up.*
import dagger.android.AndroidInjection
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.AppScreen
import androidx.appcompat.app.AppCompatActivity as BaseActivity
import unnamed.ChoiceDialog
import unnamed.DialogId
import unnamed.FormSignUp
import unnamed.FormSignUpData
import unnamed.Gender
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.MaterialDialogBuilder
import unnamed.SignInFailureState
import unnamed.SignUpArlState
import unnamed.SignUpFailureState
import unnamed.SignUpState
import unnamed.SignUpSuccessState
import unnamed.SignUpViewModel
import unnamed.UserCreateRequest
import unnamed.hideKeyboard
import unnamed.InputValidatorsKt.isValidEmail
import unnamed.InputValidatorsKt.isValidLength
import unnamed.ChoiceConfirmListener
import unnamed.ChoiceSelectionListener

class SignUpActivity : BaseActivity(), MaterialDialogBuilder.DialogCallbacks {

	companion object {

		/**
		 * Builds the explicit intent other screens use to open this activity; it carries no
		 * extras.
		 */
		fun createIntent(context: Context): Intent = Intent(context, SignUpActivity::class.java)

	}

	/**
	 * Set by AndroidInjection in onCreate and needed before the view model is fetched.
	 */
	@Inject lateinit var signUpViewModelFactory: SignUpViewModel.Factory

	/**
	 * Fetched through ViewModelProviders, so it is scoped to this activity and outlives
	 * configuration changes.
	 */
	private lateinit var signUpViewModel: SignUpViewModel

	/**
	 * Holds the signUpState subscription; it is cleared rather than disposed in onStop so that
	 * onStart can add a fresh one.
	 */
	private val disposables = CompositeDisposable()

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection runs before super.onCreate so the factory field is set before anything reads
		// it.
		AndroidInjection.inject(this)
		super.onCreate(savedInstanceState)

		setContentView(R.layout.activity_sign_up)
		setSupportActionBar(toolbar)

		supportActionBar?.setDisplayShowTitleEnabled(false)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)

		signUpViewModel = ViewModelProviders.of(this, signUpViewModelFactory)
			.get(SignUpViewModel::class.java)

		// For example, with the text "abc, def" (length 8) the comma is at 3, so both spans cover
		// 4 to 8.
		val spannableStringBuilder = SpannableStringBuilder(
			getString(R.string.dz_signupTCs_text_acceptTCswhensignup_radio)
		)
		// The part after the first comma is highlighted
		val indexOfComma = spannableStringBuilder.indexOfFirst { it == ',' }
		// A comma at index 0, or no comma at all (index -1), leaves the text unstyled.
		if(indexOfComma > 0) {
			val lastPartSpanningIndexes = IntRange(
				indexOfComma + 1, spannableStringBuilder.length
			)
			spannableStringBuilder.setSpan(
				TypefaceSpan("sans-serif-medium"),
				lastPartSpanningIndexes.first,
				lastPartSpanningIndexes.last,
				Spanned.SPAN_INCLUSIVE_INCLUSIVE
			)
			spannableStringBuilder.setSpan(
				ForegroundColorSpan(
					ResourcesCompat.getColor(resources, R.color.colorAccent, theme)
				),
				lastPartSpanningIndexes.first,
				lastPartSpanningIndexes.last,
				Spanned.SPAN_INCLUSIVE_INCLUSIVE
			)
		}

		generalConditionText.text = spannableStringBuilder

		signUpButton.setOnClickListener { validateAndSubmit() }
		signInRedirectContainer.setOnClickListener { openSignIn() }
		generalConditionText.setOnClickListener { openTermsOfUse() }


		genderEditText.setOnClickListener {
			// The gender field is filled from a dialog rather than typed, so the keyboard is
			// hidden first.
			genderEditText.hideKeyboard()

			// Labels follow the enum order, so a dialog index points into this list.
			val genders = Gender.values().map { it.label(this) }

			val dialog = ChoiceDialog(this, DialogId.SELECT_GENDER_DIALOG.name, this)
				.apply {
					// indexOf gives -1 when the field is empty or holds no known label, which
					// leaves no item checked.
					selectedIndex =
							genders.indexOf(genderEditText.text.toString()) // Set default state
					choices = genders
				}

			dialog.builder
				.setSingleChoiceItems(
					dialog.choices.toTypedArray(),
					dialog.selectedIndex,
					ChoiceSelectionListener(dialog)
				)
			// The confirm listener hands the chosen label to setGenderText.
			dialog.builder
				.setPositiveButton(
					R.string.dz_generic_action_ok_radio,
					ChoiceConfirmListener(dialog) { setGenderText(it as CharSequence?) }
				)
			dialog
				.setTitle(R.string.dz_genderpopup_title_chooseyourgender_radio)
				.setNegativeButton(R.string.dz_generic_action_cancel_radio)
				.build()
				.show()
		}

		// Done on the keyboard goes through the same path as tapping the sign-up button; other
		// actions return false so the system handles them.
		genderEditText.setOnEditorActionListener { _, actionId, _ ->
			when (actionId) {
				EditorInfo.IME_ACTION_DONE -> {
					signUpButton.callOnClick()
					return@setOnEditorActionListener true
				}
				else -> {
					return@setOnEditorActionListener false
				}
			}
		}
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return when (item?.itemId) {
			// The up arrow closes this screen without setting a result.
			android.R.id.home -> {
				finish()
				return true
			}

			else -> {
				return super.onOptionsItemSelected(item)
			}
		}
	}

	override fun onStart() {
		super.onStart()
		Analytics.logOpenScreen(this, Analytics.OpenScreen(AppScreen.SUBSCRIBE_SIGNUP))

		// Undoes the disabling done in openTermsOfUse, so the terms can be opened again after
		// coming back.
		generalConditionText.isEnabled = true

		// Handlers touch views, so states are delivered on the main thread.
		signUpViewModel.signUpState
			.hide()!!
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{ handleSignUpState(it) },
				{ handleSignUpError(it) }
			)
			.addTo(disposables)
	}

	override fun onStop() {
		super.onStop()
		// States emitted while the screen is stopped are not delivered here.
		disposables.clear()
	}

	/**
	 * Every field is checked in one pass, without stopping at the first failure, so each layout
	 * either shows its own error or has an old one cleared; hasError collects the outcome.
	 */
	private fun validateAndSubmit() {
		mailEditText.hideKeyboard()
		passwordEditText.hideKeyboard()
		pseudoEditText.hideKeyboard()
		ageEditText.hideKeyboard()
		genderEditText.hideKeyboard()

		var hasError = false

		val mail = mailEditText.text?.trim()
		if (mail.isNullOrEmpty()) {
			mailEditLayout.error = getString(R.string.dz_errormessage_text_fieldmustnotbeempty_radio)
			hasError = true
		} else if (!isValidEmail(mail)) {
			mailEditLayout.error =
					getString(R.string.dz_errormessage_text_emailformatnotvalid_radio)
			hasError = true
		} else {
			mailEditLayout.error = null
		}

		val password = passwordEditText.text?.trim()
		if (password.isNullOrEmpty()) {
			passwordEditLayout.error =
					getString(R.string.dz_errormessage_text_fieldmustnotbeempty_radio)
			hasError = true
		} else if (!isValidLength(password)) {
			passwordEditLayout.error =
					getString(R.string.dz_errormessage_text_passwordformatnotvalid_radio)
			hasError = true
		} else {
			passwordEditLayout.error = null
		}

		val pseudo = pseudoEditText.text?.trim()
		if (pseudo.isNullOrEmpty()) {
			pseudoEditLayout.error =
					getString(R.string.dz_errormessage_text_fieldmustnotbeempty_radio)
			hasError = true
		} else if (pseudo.length < 2) {
			pseudoEditLayout.error =
					getString(R.string.dz_errormessage_text_usernameformatnotvalid_radio)
			hasError = true
		} else {
			pseudoEditLayout.error = null
		}

		val age = ageEditText.text?.trim()
		if (age.isNullOrEmpty()) {
			ageEditLayout.error =
					getString(R.string.dz_errormessage_text_fieldmustnotbeempty_radio)
			hasError = true
		} else {
			// toIntOrNull gives null for non-digits or values outside Int; then only 1..99 is
			// accepted, so "0" and "100" fail while "99" passes.
			val ageInt = age.toString().toIntOrNull()

			if (ageInt == null || ageInt !in 1..99) {
				ageEditLayout.error = getString(R.string.dz_errormessage_text_pleasenteryourage_radio)
				hasError = true
			} else {
				ageEditLayout.error = null
			}
		}

		val gender = genderEditText.text?.trim()
		if (gender.isNullOrEmpty()) {
			genderEditLayout.error =
					getString(R.string.dz_errormessage_text_fieldmustnotbeempty_radio)
			hasError = true
		} else {
			// fromLabel turns the shown label back into a Gender, giving null for text that
			// matches no label.
			val genderValue = Gender.fromLabel(this, gender.toString())
			if (genderValue == null) {
				genderEditLayout.error = getString(R.string.dz_errormessage_text_invalidgender_radio)
				hasError = true
			} else {
				genderEditLayout.error = null
			}
		}

		if (!hasError) {
			// Values are read from the views again and trimmed as in validation; a Gender other
			// than MALE or FEMALE, or no match, throws IllegalArgumentException.
			val formData = FormSignUpData(
				mailEditText.text?.trim()?.toString() ?: "",
				passwordEditText.text?.trim()?.toString() ?: "",
				pseudoEditText.text?.trim()?.toString() ?: "",
				(ageEditText.text?.trim() ?: "").toString().toInt(),
				Gender
					.fromLabel(this, genderEditText.text.toString())
					.let { gender ->
						when (gender) {
							Gender.MALE -> UserCreateRequest.Gender.MALE
							Gender.FEMALE -> UserCreateRequest.Gender.FEMALE
							else -> null
						}
					}
					?: throw IllegalArgumentException("Failed to get gender from string.")
			)
			submitForm(formData)
		}
	}

	private fun submitForm(data: FormSignUpData) {
		// The analytics event is logged before the form is emitted.
		Analytics.logTrackEvent(this, Analytics.TrackEventAction(AnalyticsEvent.SIGNUP))
		// The answer arrives on signUpState and is handled by handleSignUpState.
		signUpViewModel.signUpSubject.onNext(FormSignUp(data))
	}

	/**
	 * Acts only on a real change: setLoading(true) while the overlay is already visible does
	 * nothing. While it is shown, FLAG_NOT_TOUCHABLE makes the window ignore touches.
	 */
	private fun setLoading(value: Boolean) {
		if (loadingView.visibility == View.VISIBLE && !value) {
			loadingView.visibility = View.GONE
			window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
		} else if (loadingView.visibility == View.GONE && value) {
			loadingView.visibility = View.VISIBLE
			window.setFlags(
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
			)
		}
	}

	private fun openSignIn() {
		// Disabled so that repeated taps are ignored, and finish keeps this screen from staying
		// beneath sign-in.
		signInRedirectContainer.isEnabled = false
		startActivity(SignInActivity.createIntent(this))
		finish()
	}

	private fun openTermsOfUse() {
		// Stays disabled until onStart runs again, so a second tap cannot open the web view twice.
		generalConditionText.isEnabled = false
		startActivity(
			WebViewActivity.Companion.newIntent(this, "https://www.radio-app.example/legal/cgu")
		)
	}

	private fun setGenderText(text: CharSequence?) {
		// A null choice leaves the field as it was.
		text?.let {
			genderEditText.setText(it)
		}
	}

	private fun handleSignUpState(state: SignUpState) {
		// Every state re-enables the button. Success keeps the overlay up while the arl state is
		// awaited, failure hides it and shows a field error or toast, and arl closes the screen
		// with RESULT_OK.
		signUpButton.isEnabled = true
		when (state) {
			is SignUpSuccessState -> setLoading(true)
			is SignUpFailureState -> {
				Analytics.logOpenScreen(this, Analytics.OpenScreen(AppScreen.SUBSCRIBE_SIGNUPERROR))
				setLoading(false)
				when (state.reason) {
					SignUpFailureState.SignUpFailureReason.NETWORK_FAILURE -> {
						Toast.makeText(
							this,
							R.string.dz_errormessage_text_networkerroroccurred_radio,
							Toast.LENGTH_SHORT
						)
							.show()
					}
					// Errors about form data go onto the matching field layout instead of a toast.
					SignUpFailureState.SignUpFailureReason.FORM_ERROR__MIN_LEGAL_AGE -> {
						ageEditLayout.error =
								getString(R.string.dz_errormessage_text_pleaseenterlegalage_radio)
					}
					SignUpFailureState.SignUpFailureReason.FORM_ERROR__EMAIL_ALREADY_USED -> {
						mailEditLayout.error = getString(
							R.string.dz_errormessage_text_emailaddressalreadyexists_radio
						)
					}
					SignUpFailureState.SignUpFailureReason.FORM_ERROR__EMAIL_DOMAIN_ERROR,
					SignUpFailureState.SignUpFailureReason.FORM_ERROR__EMAIL_NOT_VALID -> {
						mailEditLayout.error =
								getString(R.string.dz_errormessage_text_emailformatnotvalid_radio)
					}
					SignUpFailureState.SignUpFailureReason.UNKNOWN -> {
						Toast.makeText(
							this,
							R.string.dz_errormessage_text_unknownerroroccurred_radio,
							Toast.LENGTH_SHORT
						)
							.show()
					}
					SignUpFailureState.SignUpFailureReason.INVALID_CREDENTIALS -> {
						Toast.makeText(
							this,
							R.string.dz_errormessage_text_invalidcredentials_radio,
							Toast.LENGTH_SHORT
						)
							.show()
					}
				}
			}
			is SignUpArlState -> {
				setLoading(false)
				setResult(Activity.RESULT_OK)
				finish()
			}
		}
	}

	/**
	 * An error ends the RxJava subscription, so no further states reach this screen until onStart
	 * subscribes again; the toast shows the throwable's message.
	 */
	private fun handleSignUpError(e: Throwable) {
		setLoading(false)
		Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
	}

	/**
	 * The dialog callbacks do nothing, because the gender choice is handled by the listeners set
	 * in onCreate.
	 */
	override fun onPositive(dialogId: String) = Unit

	override fun onNegative(dialogId: String) = Unit

	override fun onNeutral(dialogId: String) = Unit

}
