/*
 * Sign-in screen that checks the email and password locally, hands them to SignInViewModel, and
 * reacts to the view model's auth-state stream. The stream is subscribed in onStart and dropped in
 * onStop. A request state shows loading, a failure state hides it and shows a toast chosen by
 * reason, and an idle state sets RESULT_OK and finishes. The screen also opens a password-reset
 * web dialog, whose DialogCallbacks re-enable the link, and a sign-up redirect that replaces this
 * activity. A RESULT_OK from any child activity is passed up the same way.
 */
package com.garlemex.radio.main.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.garlemex.radio.R;
import com.garlemex.radio.main.signup.SignUpActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import dagger.android.AndroidInjection;
import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.MaterialDialogBuilder;
import unnamed.AppScreen;
import unnamed.AuthState;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.CredentialsSignIn;
import unnamed.DialogId;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.rxkotlin.DisposableKt;
import androidx.fragment.app.FragmentActivity;
import unnamed.InputValidatorsKt;
import unnamed.KeyboardUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.text.StringsKt;
import unnamed.SignInFailureState;
import unnamed.SignInRequestState;
import unnamed.SignInIdleState;
import unnamed.SignInViewModel;
import io.reactivex.disposables.Disposable;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import unnamed.WebViewDialog;

public final class SignInActivity extends AppCompatActivity implements MaterialDialogBuilder.DialogCallbacks {
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Injected factory, used once in onCreate to obtain viewModel.
     */
    public SignInViewModel.Factory viewModelFactory;
    /**
     * Assigned in onCreate and read by onStart and submitSignIn, so both rely on onCreate having
     * run.
     */
    private SignInViewModel viewModel;
    private HashMap viewCache;
    /**
     * Holds the auth-state subscription. onStop clears it, so each onStart adds exactly one live
     * subscription.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject((Activity) this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        setSupportActionBar((Toolbar) findViewCached(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setHomeButtonEnabled(true);
        }
        // ViewModelProviders keeps the same SignInViewModel across configuration changes of this
        // activity, so a sign-in in progress survives rotation.
        ViewModel model = ViewModelProviders.of((FragmentActivity) this, (ViewModelProvider.Factory) viewModelFactory)
                .get(SignInViewModel.class);
        viewModel = (SignInViewModel) model;
        ((AppCompatButton) findViewCached(R.id.logInButton)).setOnClickListener(view -> submitSignIn(this));
        ((LinearLayout) findViewCached(R.id.signUpRedirectContainer)).setOnClickListener(view -> startSignUpFlow(this));
        ((AppCompatTextView) findViewCached(R.id.forgotPasswordView)).setOnClickListener(view -> {
            // The link disables itself until onPositive or onNegative re-enables it, which stops a
            // second dialog from opening. The dialog id is the enum name, so those callbacks can
            // match it with equals.
            Analytics.Companion.logOpenScreen((Context) this, new Analytics.OpenScreen(AppScreen.SUBSCRIBE_FORGOTPASSWORD));
            AppCompatTextView forgotPasswordView = (AppCompatTextView) findViewCached(R.id.forgotPasswordView);
            forgotPasswordView.setEnabled(false);
            String name = DialogId.FORGOT_PASSWORD_DIALOG.name();
            new WebViewDialog((Context) this, name, (MaterialDialogBuilder.DialogCallbacks) this, "https://www.radio-service.example/reset.php")
                    .setNegativeButton(R.string.dz_generic_action_close_radio).build().show();
        });
        ((TextInputEditText) findViewCached(R.id.passwordEditText)).setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // 6 is EditorInfo.IME_ACTION_DONE. Done is routed through the button's click listener,
            // so it follows exactly the tap path. Returning false for other actions leaves them to
            // the default handling.
            if (actionId != 6) {
                return false;
            }
            ((AppCompatButton) findViewCached(R.id.logInButton)).callOnClick();
            return true;
        });
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Integer valueOf = item != null ? Integer.valueOf(item.getItemId()) : null;
        if (valueOf == null || valueOf.intValue() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Analytics.Companion.logOpenScreen((Context) this, new Analytics.OpenScreen(AppScreen.SUBSCRIBE_SIGNIN));
        SignInViewModel viewModelLocal = viewModel;
        // Results are moved to the main thread because both handlers touch views. After an error
        // the stream ends, so no further states arrive until the next onStart subscribes again.
        Disposable disposableSignIn = viewModelLocal.getAuthState().observeOn(AndroidSchedulers.mainThread()).subscribe(
                it -> handleSignInState(this, (AuthState) it),
                it -> handleSignInError(this, (Throwable) it));
        DisposableKt.addTo(disposableSignIn, disposables);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // clear disposes the subscription but keeps the container usable. dispose would make later
        // additions in onStart be disposed at once.
        disposables.clear();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any child returning -1 (RESULT_OK) closes this screen with the same result, whatever the
        // request code.
        if (resultCode == -1) {
            setResult(-1);
            finish();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //region findViewCached
    public final View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View result = (View) viewCache.get(id);
        if (result == null) {
            result = findViewById(id);
            viewCache.put(id, result);
        }
        return result;
    }
    //endregion

    // Shows the progress bar and blocks touches while loading, and undoes both afterwards.
    private final void updateLoadingState(boolean isLoading) {
        // Visibility 0 is VISIBLE and 8 is GONE, and window flag 16 is FLAG_NOT_TOUCHABLE. The
        // paired checks make a repeated call with the same value do nothing. A view left INVISIBLE
        // (4) matches neither branch.
        ProgressBar loadingView = (ProgressBar) findViewCached(R.id.loadingView);
        if (loadingView.getVisibility() == 0 && !isLoading) {
            loadingView.setVisibility(8);
            getWindow().clearFlags(16);
        } else if (loadingView.getVisibility() == 8 && isLoading) {
            loadingView.setVisibility(0);
            getWindow().setFlags(16, 16);
        }
    }

    @Override
    public final void onPositive(String dialogId) {
        // Closing the reset dialog with either button re-enables its link. Neutral is ignored.
        if (DialogId.FORGOT_PASSWORD_DIALOG.name().equals(dialogId)) {
            ((AppCompatTextView) findViewCached(R.id.forgotPasswordView)).setEnabled(true);
        }
    }

    @Override
    public final void onNegative(String dialogId) {
        if (DialogId.FORGOT_PASSWORD_DIALOG.name().equals(dialogId)) {
            ((AppCompatTextView) findViewCached(R.id.forgotPasswordView)).setEnabled(true);
        }
    }

    @Override
    public final void onNeutral(String dialogId) {
    }

    /**
     * Both fields are always checked, so both errors can show at once. hasError only ever turns
     * true after the email check. For example, an empty email with a valid password shows the
     * email error, clears the password error, and sends nothing.
     */
    public static final void submitSignIn(SignInActivity activity) {
        TextInputEditText mailEditText = (TextInputEditText) activity.findViewCached(R.id.mailEditText);
        KeyboardUtils.hide((View) mailEditText);
        TextInputEditText passwordEditText = (TextInputEditText) activity.findViewCached(R.id.passwordEditText);
        KeyboardUtils.hide((View) passwordEditText);

        Editable mailText = mailEditText.getText();
        // The text is trimmed first, so whitespace-only input counts as empty.
        CharSequence email = mailText != null ? StringsKt.trim((CharSequence) mailText) : null;
        TextInputLayout mailEditLayout = (TextInputLayout) activity.findViewCached(R.id.mailEditLayout);
        boolean hasError;
        if (email == null || email.length() == 0) {
            mailEditLayout.setError((CharSequence) activity.getString(R.string.dz_errormessage_text_fieldmustnotbeempty_radio));
            hasError = true;
        } else if (!InputValidatorsKt.isValidEmail(email)) {
            mailEditLayout.setError((CharSequence) activity.getString(R.string.dz_errormessage_text_emailformatnotvalid_radio));
            hasError = true;
        } else {
            mailEditLayout.setError(null);
            hasError = false;
        }

        Editable passwordText = passwordEditText.getText();
        CharSequence password = passwordText != null ? StringsKt.trim((CharSequence) passwordText) : null;
        TextInputLayout passwordEditLayout = (TextInputLayout) activity.findViewCached(R.id.passwordEditLayout);
        if (password == null || password.length() == 0) {
            passwordEditLayout.setError((CharSequence) activity.getString(R.string.dz_errormessage_text_fieldmustnotbeempty_radio));
            hasError = true;
        } else if (!InputValidatorsKt.isValidLength(password)) {
            passwordEditLayout.setError((CharSequence) activity.getString(R.string.dz_errormessage_text_passwordformatnotvalid_radio));
            hasError = true;
        } else {
            // A valid password does not reset hasError, so an email error still blocks submission.
            passwordEditLayout.setError(null);
        }

        if (!hasError) {
            // The fields are read and trimmed again. The "" fallbacks cannot be reached after
            // validation has passed, but they keep the values non-null.
            Editable mailValue = mailEditText.getText();
            CharSequence trimmedMail;
            if (mailValue == null || (trimmedMail = StringsKt.trim((CharSequence) mailValue)) == null) {
                trimmedMail = "";
            }
            String emailValue = trimmedMail.toString();
            Editable passwordValueText = passwordEditText.getText();
            CharSequence trimmedPassword;
            if (passwordValueText == null || (trimmedPassword = StringsKt.trim((CharSequence) passwordValueText)) == null) {
                trimmedPassword = "";
            }
            String passwordValue = trimmedPassword.toString();
            CredentialsSignIn credentials = new CredentialsSignIn(emailValue, passwordValue);
            Analytics.Companion.logTrackEvent((Context) activity, new Analytics.TrackEventAction(AnalyticsEvent.SIGNIN));
            ((AppCompatButton) activity.findViewCached(R.id.logInButton)).setEnabled(false);
            // The outcome arrives through the auth-state subscription made in onStart, not as a
            // return value.
            activity.viewModel.signIn((CredentialsSignIn) credentials);
        }
    }

    public static final void startSignUpFlow(SignInActivity activity) {
        ((LinearLayout) activity.findViewCached(R.id.signUpRedirectContainer)).setEnabled(false);
        // Sign-up is started without a result, and this screen finishes, so going back does not
        // return to sign-in.
        activity.startActivity(SignUpActivity.Companion.createIntent((Context) activity));
        activity.finish();
    }

    public static final void handleSignInState(SignInActivity activity, AuthState state) {
        ((AppCompatButton) activity.findViewCached(R.id.logInButton)).setEnabled(true);
        if (state instanceof SignInRequestState) {
            activity.updateLoadingState(true);
            return;
        }
        // A failure logs the error screen, hides loading, and shows a toast chosen by reason. Any
        // reason other than the two named ones gets the generic message.
        if (state instanceof SignInFailureState) {
            Context context = (Context) activity;
            Analytics.Companion.logOpenScreen(context, new Analytics.OpenScreen(AppScreen.SUBSCRIBE_SIGNINERROR));
            activity.updateLoadingState(false);
            SignInFailureState.SignInFailureReason reason = ((SignInFailureState) state).reason;
            switch (reason) {
                case NETWORK_FAILURE:
                    Toast.makeText(context, R.string.dz_errormessage_text_networkerroroccurred_radio, 0).show();
                    return;
                case INVALID_CREDENTIALS:
                    Toast.makeText(context, R.string.dz_errormessage_text_invalidcredentials_radio, 0).show();
                    return;
                default:
                    Toast.makeText(context, R.string.dz_errormessage_text_unknownerroroccurred_radio, 0).show();
                    return;
            }
        }
        // An idle state is taken as success. PromoDeezerActivity reads this RESULT_OK under
        // request code 1010. States of any other type only re-enable the button.
        if (state instanceof SignInIdleState) {
            activity.updateLoadingState(false);
            activity.setResult(-1);
            activity.finish();
        }
    }

    public static final void handleSignInError(SignInActivity activity, Throwable error) {
        // A stream error hides loading and shows the throwable's message as a short toast.
        activity.updateLoadingState(false);
        Toast.makeText((Context) activity, (CharSequence) error.getMessage(), 0).show();
    }

    /**
     * Forwards to Companion.createIntent, so callers can use either form.
     */
    public static Intent createIntent(Context context) {
        return Companion.createIntent(context);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }

        public static Intent createIntent(Context context) {
            return new Intent(context, SignInActivity.class);
        }
    }
}
