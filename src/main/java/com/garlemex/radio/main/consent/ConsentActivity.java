/*
 * Shows the consent notice through data binding, with this activity bound as the layout's callback
 * so that its two buttons land in onAccept and onRefuse. Each answer is written through the view
 * model's repository as a pair of flags, then the activity returns RESULT_OK and closes. Callers
 * build the launching intent with Companion.createIntent.
 */
package com.garlemex.radio.main.consent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.garlemex.radio.R;

import dagger.android.AndroidInjection;
import unnamed.AppBarDetailBinding;
import unnamed.ConsentCallback;
import unnamed.ConsentData;
import unnamed.ConsentViewModel;

/**
 * Tracking-consent notice (layout activity_consent): accept allows statistics and targeted ads,
 * refuse allows neither. Either answer is stored and closes the notice.
 */
public final class ConsentActivity extends AppCompatActivity implements ConsentCallback {
    /**
     * A single shared companion holds createIntent; its byte argument only selects the public
     * constructor.
     */
    public static final Companion Companion = new Companion((byte) 0);

    /* Injected */
    public ConsentViewModel.ConsentViewModelFactory viewModelFactory;

    private ConsentViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // The view model comes from the injected factory, so injection must already have run, as
        // it does before super.onCreate.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ConsentViewModel.class);
        AppBarDetailBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_consent, null, false);
        // 81 is the binding's ConsentCallback variable.
        binding.setVariable(81, this);
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
    }

    @Override
    public void onAccept() {
        answer(new ConsentData(true, true));
    }

    @Override
    public void onRefuse() {
        answer(new ConsentData(false, false));
    }

    private void answer(ConsentData consentData) {
        viewModel.repository.saveConsentData(consentData);
        // RESULT_OK is set for either answer, so the caller learns only that an answer was given,
        // not which one.
        setResult(RESULT_OK);
        finish();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }

        public final Intent createIntent(Context context) {
            return new Intent(context, ConsentActivity.class);
        }
    }
}
