/*
 * Forwards a click on the connect button to the dialog's OnConnectListener, passing the user
 * captured when this listener was built.
 */
package unnamed;

import android.view.View;

final class ConnectClickListener implements View.OnClickListener {
  final SsoSnackbarDialog dialog;

  final UserSso user;

  ConnectClickListener(SsoSnackbarDialog dialog, UserSso user) {
    this.dialog = dialog;
    this.user = user;
  }

  @Override
  public final void onClick(View v) {
    dialog.listener.onConnect(user);
  }
}
