/*
 * Runs for every cursor emitted by the user query in ProfileViewModel. It ignores the cursor's
 * contents, reads the current user from UserManager and the apiTotalTracks string from
 * AuthSession, and posts both as ProfileData to profileLiveData.
 */
package com.garlemex.radio.main.profile;

import io.reactivex.functions.Consumer;
import unnamed.User;

final class ProfileDataUpdater<T> implements Consumer {
  final ProfileViewModel viewModel;

  @Override
  public final void accept(Object it) {
    User user = ProfileViewModel.getUserManager(viewModel).getCurrentUser();
    String authId = ProfileViewModel.getAuthSession(viewModel).getApiAuthData().apiTotalTracks;

    // A null apiTotalTracks becomes "", because ProfileData rejects a null string.
    if (authId == null) {
      authId = "";
    }

    ProfileViewModel.ProfileData profileData = new ProfileViewModel.ProfileData(user, authId);
    // postValue is used because this runs on the io scheduler, not the main thread.
    viewModel.profileLiveData.postValue(profileData);
  }

  ProfileDataUpdater(ProfileViewModel pvmodel) {
    this.viewModel = pvmodel;
  }
}
