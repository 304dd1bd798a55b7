/*
 * Turns a request error into a ready-to-show ErrorBrick. It first classifies the error through
 * OfflineErrorMapper.resolveErrorType against the connectivity monitor, then picks the icon,
 * texts, button and action type for that class. The monitor and the action callback are fixed at
 * construction and shared by every brick this factory creates.
 */
package unnamed;

import com.garlemex.radio.R;

public final class ErrorBrickFactory {
    private final ConnectivityMonitor offlineState;
    private IntCallback actionHandler;

    public final ErrorBrick createErrorBrick(Equatable requestError, int type) {
        // error type codes as returned by OfflineErrorMapper.resolveErrorType
        int errorType = OfflineErrorMapper.resolveErrorType(this.offlineState, requestError, true);
        // In the paired cases, only the second code of each pair (1, 3 or 8) sets
        // displaySecondaryAction. For example, 2 builds the offline-mode brick with that flag
        // false.
        switch(errorType) {
            case 0:
            case 1: {
                return new ErrorBrick(R.drawable.no_connection, R.drawable.sync_16, R.string.dz_offline_text_unabletoloadpage_radio, true, R.string.dz_offline_text_tryagainwhenstrongersignal_radio, R.string.dz_generic_action_retry_radio, true, errorType == 1, this.actionHandler, 0, type);
            }

            case 2:
            case 3: {
                return new ErrorBrick(R.drawable.button_blue, 0, R.string.dz_offline_text_deezerisinofflinemode_radio, true, R.string.dz_offline_text_turnitofftryagain_radio, R.string.dz_generic_action_turnoff_radio, true, errorType == 3, this.actionHandler, 1, type);
            }

            // The permission case hides both the title and the secondary action, and uses action
            // type -1.
            case 6: {
                return new ErrorBrick(R.drawable.pl_private, 0, R.string.dz_offline_text_unabletoloadpage_radio, false, R.string.dz_offline_text_tryagainwhenstrongersignal_radio, R.string.dz_generic_action_retry_radio, false, false, this.actionHandler, -1, type);
            }

            case 7:
            case 8: {
                return new ErrorBrick(R.drawable.no_connection, 0, R.string.dz_offline_text_youreinplanemode_radio, true, R.string.dz_offline_text_turnitofftryagain_radio, R.string.dz_generic_action_turnoff_radio, true, errorType == 8, this.actionHandler, 4, type);
            }

            // A ServerFailure maps to 4 and anything else unmatched maps to 5, so both land here.
            // This brick uses the unable-to-load text for its title and its description alike.
            default: {
                return new ErrorBrick(R.drawable.exclamation_56, R.drawable.sync_16, R.string.dz_offline_text_unabletoloadpage_radio, true, R.string.dz_offline_text_unabletoloadpage_radio, R.string.dz_generic_action_retry_radio, true, false, this.actionHandler, 0, type);
            }
        }
    }

    public ErrorBrickFactory(ConnectivityMonitor offlineState, IntCallback callback) {
        this.offlineState = offlineState;
        this.actionHandler = callback;
    }
}
