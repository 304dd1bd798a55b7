/*
 * Rx success callback for the SSO account lookup in ProfileActivity.trackUser: it passes the
 * emitted account list to the activity's showSsoAccounts.
 */
package com.garlemex.radio.main.profile;

import java.util.List;

import io.reactivex.functions.Consumer;
import unnamed.UserSso;

final class AccountsListObserver<T> implements Consumer {
  final ProfileActivity profileActivity;

  @Override
  public final void accept(Object accounts) {
    ProfileActivity.showSsoAccounts(this.profileActivity, (List<UserSso>) accounts);
  }

  AccountsListObserver(ProfileActivity activity) {
    this.profileActivity = activity;
  }
}
