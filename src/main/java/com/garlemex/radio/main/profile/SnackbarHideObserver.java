/*
 * Rx error callback for the SSO account lookup: any error hides the account snackbar in
 * ProfileActivity.
 */
package com.garlemex.radio.main.profile;

import io.reactivex.functions.Consumer;

final class SnackbarHideObserver<T> implements Consumer {
  final ProfileActivity profileActivity;

  @Override
  public final void accept(Object error) {
    ProfileActivity.dismissSso(this.profileActivity);
  }

  SnackbarHideObserver(ProfileActivity activity) {
    this.profileActivity = activity;
  }
}
