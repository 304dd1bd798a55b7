package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;
import com.garlemex.radio.synchro.SynchroService;
import kotlin.jvm.internal.Intrinsics;

/**
 * Starts the SynchroService when synchro data is received.
 */
public final class SynchroServiceStarter implements SynchroListener
{
    /** The synchro's job id: JobIntentService runs the work of one id one at a time. */
    static final int JOB_ID = 1101;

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
        JobIntentService.enqueueWork(context, SynchroService.class, JOB_ID, new Intent(context, SynchroService.class));
    }
}
