package unnamed;

import android.content.Context;
import android.content.Intent;

import com.garlemex.radio.synchro.SynchroService;
import kotlin.jvm.internal.Intrinsics;

/**
 * Starts the SynchroService when synchro data is received.
 */
public final class SynchroServiceStarter implements SynchroListener
{
    private final Context context;

    public SynchroServiceStarter(Context appContext) {
        Intrinsics.checkParameterIsNotNull(appContext, "appContext");
        context = appContext;
    }

    /**
     * Every delivery starts the service again. The data is only null-checked and not passed on.
     */
    @Override
    public final void onSynchroData(SynchroListener.SynchroData data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        ev.a(context, SynchroService.class, new Intent(context, SynchroService.class));
    }
}
