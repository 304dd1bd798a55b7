/*
 * Shows a bottom-sheet prompt that offers to connect as the first user in a list. Callers build it
 * with create, can set its texts with setLabels, and open it with showUsers; the plain show()
 * throws. The connect button's ConnectClickListener hands the chosen user to the OnConnectListener
 * given at creation, and the cancel button dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.garlemex.uikit.widgets.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SsoSnackbarDialog extends BottomSheetDialog {
  private final TextView titleView;
  private final Button connectButton;
  private final Button cancelButton;

  final OnConnectListener listener;

  private SsoSnackbarDialog(Activity activity, OnConnectListener listener) {
    super(activity);
    this.listener = listener;

    setCancelable(true);
    setCanceledOnTouchOutside(true);
    setContentView(R.layout.snackbar_sso);

    titleView = findViewById(R.id.snackbar_sso_title);
    connectButton = findViewById(R.id.snackbar_sso_connect);
    cancelButton = findViewById(R.id.snackbar_sso_cancel);

    cancelButton.setOnClickListener(v -> dismiss());

    // Set the peek height of the bottom sheet holding the container
    View viewContainer = findViewById(R.id.snackbar_sso_container);
    // The cast assumes the container's parent carries CoordinatorLayout.LayoutParams and throws
    // otherwise. The peek height, ViewUtils.dpToPx(activity, 250), is applied only when that
    // parent's behavior is a BottomSheetBehavior.
    View parent = (View) viewContainer.getParent();
    CoordinatorLayout.LayoutParams layoutParams =
        (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
    CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
    if (behavior instanceof BottomSheetBehavior) {
      BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
      int heightInPx = ViewUtils.dpToPx(activity, 250);
      bottomSheetBehavior.setPeekHeight(heightInPx);
    }
  }

  public final void setLabels(
      final CharSequence title, final CharSequence connectText, final CharSequence cancelText) {
    titleView.setText(title);
    connectButton.setText(connectText);
    cancelButton.setText(cancelText);
  }

  /**
   * @deprecated You must call {@link #showUsers(List)} to display the dialog.
   */
  @Deprecated
  @Override
  public final void show() {
    // Throwing here forces callers through showUsers, which binds a user before showing.
    final String message = "You must call show(users) instead";
    throw new UnsupportedOperationException(message);
  }

  public final void showUsers(List<UserSso> users) {
    // An empty list dismisses the dialog and drops the old connect listener without showing it;
    // otherwise only users.get(0) is bound and any further users are ignored.
    if (users.isEmpty()) {
      dismiss();
      final View.OnClickListener none = null;
      connectButton.setOnClickListener(none);
      return;
    } else {
      final UserSso user = users.get(0);
      final ConnectClickListener listener = new ConnectClickListener(this, user);
      connectButton.setOnClickListener(listener);
    }
    super.show();
  }

  public static SsoSnackbarDialog create(Activity context, OnConnectListener listener) {
    return new SsoSnackbarDialog(context, listener);
  }

  public interface OnConnectListener {
    void onConnect(UserSso user);
  }
}
