/*
 * Inflates the mini-player layout, forwards the play and heart taps to MiniPlayerViewModel, and
 * pushes each new MiniPlayerState from the view model into the binding. The view model is fetched
 * in onCreate, so it exists before onCreateView wires the buttons and before onViewCreated starts
 * observing.
 */
package com.garlemex.radio.main.miniplayer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.garlemex.radio.R;

import dagger.android.support.AndroidSupportInjection;
import unnamed.BaseMiniPlayerBinding;
import unnamed.MiniPlayerState;
import unnamed.UserManager;

/**
 * The now-playing bar at the bottom of the home screen: station, track, artist, play/stop and the
 * heart (layout miniplayer_fragment).
 */
public final class MiniPlayerFragment extends Fragment {

    /* Injected: the factory of the view model, and the user manager. */
    public MiniPlayerViewModel.ViewModelFactory viewModel;
    public UserManager userManager;

    private MiniPlayerViewModel model;
    private BaseMiniPlayerBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that the factory field is set before the view
        // model is fetched below.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        model = ViewModelProviders.of(this, viewModel).get(MiniPlayerViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.miniplayer_fragment, container, false);
        binding.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                model.onPlayClicked();
            }
        });
        binding.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                model.onLikeClicked();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view's lifecycle owner stops updates when the view is destroyed while
        // the view model and its state outlive it; a new view gets the latest state again on
        // observing.
        model.state.observe(getViewLifecycleOwner(), new Observer<MiniPlayerState>() {
            @Override
            public void onChanged(MiniPlayerState state) {
                // 65 is the binding's MiniPlayerState variable.
                binding.setVariable(65, state);
            }
        });
    }
}
