/*
 * Lists the consent items of ConsentItemsViewModel as switch bricks in a recycler view, with this
 * activity as the listener for toggles and for the accept button. Each brick's identifier is its
 * list index as text, which onToggle parses back to find the item to change. Accepting reads the
 * current switches at indexes 1 and 2, saves them through the view model's repository, returns
 * RESULT_OK and closes; the up arrow closes without saving.
 */
package com.garlemex.radio.main.consent.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garlemex.radio.R;
import com.garlemex.uikit.lego.LegoAdapter;

import java.util.ArrayList;
import java.util.List;

import dagger.android.AndroidInjection;
import unnamed.Brick;
import unnamed.BrickFactory;
import unnamed.ConsentData;
import unnamed.ConsentDataItem;
import unnamed.ConsentItemsViewModel;
import unnamed.ConsentNoticeListener;
import unnamed.ConsentSwitchItem;
import unnamed.LegoData;
import unnamed.ListScreenBinding;

/**
 * The three consent switches (necessary, statistics, ads; layout activity_consent_detail). A
 * toggle changes the view model's item; the accept button stores the statistics and ads switches.
 */
public final class ConsentDetailActivity extends AppCompatActivity implements ConsentNoticeListener {
    /**
     * The companion carries createIntent; its byte parameter only selects the public constructor.
     */
    public static final Companion Companion = new Companion((byte) 0);

    /* Injected */
    public ConsentItemsViewModel.ConsentItemsViewModelFactory viewModelFactory;

    private ConsentItemsViewModel viewModel;
    /**
     * Built with this activity as its context when the activity is constructed, and fed once in
     * onCreate.
     */
    private final LegoAdapter adapter = new LegoAdapter(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // Needs the factory injected above; the view model outlives a recreation, so toggled
        // switches persist while the bricks are rebuilt from it.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ConsentItemsViewModel.class);
        ListScreenBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_consent_detail, null, false);
        // 81 is the binding's ConsentNoticeListener variable.
        binding.setVariable(81, this);
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The up arrow then arrives as android.R.id.home in onOptionsItemSelected.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerview.setAdapter(adapter);

        // The item id is its position in the view model's list.
        List<Brick> bricks = new ArrayList<>();
        for (int i = 0; i < viewModel.items.size(); i++) {
            ConsentDataItem item = viewModel.items.get(i);
            // For example, the item at index 2 gets the id "2"; its switch state and whether it
            // can be flipped both come from the item.
            bricks.add(BrickFactory.createDescribedBrick(String.valueOf(i), item.title, item.description, item.switchOn, item.isSwitchEnabled, this));
        }
        adapter.submit(LegoData.ofBricks(bricks));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes without saving and without setting a result.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onToggle(ConsentSwitchItem item, boolean checked) {
        // parseInt undoes the String.valueOf from onCreate, so a brick with the id "1" toggles
        // item 1; an id that is not a number would throw NumberFormatException.
        viewModel.setItemSwitch(Integer.parseInt(item.getIdentifier()), checked);
    }

    @Override
    public void onNoticeAccepted() {
        // Items 1 and 2 are statistics and ads (ConsentDataItem.ConsentDataItemTemplates order).
        viewModel.repository.saveConsentData(new ConsentData(viewModel.items.get(1).switchOn, viewModel.items.get(2).switchOn));
        // Set before finish so that the caller receives it.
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
            return new Intent(context, ConsentDetailActivity.class);
        }
    }
}
