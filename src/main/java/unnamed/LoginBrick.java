/*
 * Describes the sign-in banner row. After the usual variable binding, it reaches into the inflated
 * views to underline the sign-in text and to fill in a plural description from the track count in
 * LoginData. The listener carries the sign-in and sign-up callbacks that the layout uses.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garlemex.radio.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Login Brick
 */
public final class LoginBrick extends BaseBindingItem<ViewDataBinding, LoginBrick> {
    private final String id;
    private final LoginData data;
    public final LoginBrick.LoginListener listener;

    @Override
    public String getIdentifier() {
        return this.id;
    }

    @Override
    public void bind(ViewDataBinding binding) {
        // The variable is set before the views are adjusted; the manual edits below then work
        // directly on the inflated views.
        binding.setVariable(77, this);
        View root = binding.getRoot();
        // The layout must contain views with ids signInButton and loginDescView, or findViewById
        // returns null and the next call fails.
        AppCompatTextView signInButton = (AppCompatTextView)root.findViewById(R.id.signInButton);
        // underline the sign-in text
        signInButton.setPaintFlags(8);
        root = binding.getRoot();
        AppCompatTextView loginDescView = (AppCompatTextView)root.findViewById(R.id.loginDescView);
        root = binding.getRoot();
        Resources resources = root.getResources();
        // A missing or non-numeric count, such as null or "many", gives null here, and the plural
        // is then chosen for quantity 0.
        Integer quantity = StringsKt.toIntOrNull(this.data.numberTracks);
        // The quantity only selects the plural form; the raw string is still the format argument.
        // For example, "73" picks the form for 73 and shows "73", while "abc" picks the form for 0
        // and still shows "abc".
        loginDescView.setText((CharSequence)resources.getQuantityString(R.plurals.dz_deezerbanner_text_discoverXmilliontracksondemand_radio, quantity != null ? quantity.intValue() : 0, this.data.numberTracks));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.brick_login;
    }

    public LoginBrick(String id, LoginData data, LoginBrick.LoginListener listener) {
        this.id = id;
        this.data = data;
        this.listener = listener;
    }

    /**
     * Value holder for the banner text. Equality and hash depend only on numberTracks.
     */
    public static final class LoginData {
        final String numberTracks;

        public LoginData(String numberTracks) {
            this.numberTracks = numberTracks;
        }

        @Override
        public String toString() {
            return "Data(numberTracksValue=" + this.numberTracks + ")";
        }

        @Override
        public int hashCode() {
            String value = this.numberTracks;
            // A null count hashes to 0, which is consistent with equals treating two null counts
            // as equal.
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof LoginBrick.LoginData) {
                    LoginBrick.LoginData otherData = (LoginBrick.LoginData)other;
                    // Intrinsics.areEqual is null-safe, so two instances that both hold null
                    // compare equal.
                    if (Intrinsics.areEqual((Object) this.numberTracks, (Object) otherData.numberTracks)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    public interface LoginListener {
        void onSignIn();
        void onSignUp();
    }
}
