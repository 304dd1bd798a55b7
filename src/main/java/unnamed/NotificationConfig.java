/*
 * Supplies the settings a media notification is built from: a presenter, icon ids and a
 * PendingIntent for each transport control. NotificationBuilder collects the icon ids and the
 * presenter and lists the stop-foreground action in receiverActions, and build() turns it into
 * this config. Each intent getter creates a new PendingIntent from the context on every call. The
 * delete intent is a broadcast of the same stop-foreground action that
 * NotificationController.onReceive handles.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;

public final class NotificationConfig<AContext extends MediaContext> extends BaseConfig<AContext> implements NotificationContract.NotificationSettings<AContext> {

    /**
     * Handed to NotificationController, which calls initialize, show and cancel on it.
     */
    private NotificationPresenter presenter;
    private final int pauseIconId;
    private final int stopIconId;
    private final int playIconId;
    private final int nextIconId;
    private final int previousIconId;
    private final int smallIconId;

    private NotificationConfig(NotificationBuilder<AContext> builder) {
        super(builder);
        presenter = builder.presenter;

        pauseIconId = builder.pauseIconId;
        stopIconId = builder.stopIconId;
        playIconId = builder.playIconId;
        nextIconId = builder.nextIconId;
        previousIconId = builder.previousIconId;
        smallIconId = builder.smallIconId;
    }

    /**
     * Entry point used by build(); the byte argument is ignored and only selects this overload.
     */
    NotificationConfig(NotificationBuilder builder, byte empty) {
        this(builder);
    }

    @Override
    public final NotificationPresenter getPresenter() {
        return presenter;
    }

    // the numbers below are media key codes

    @Override
    public final PendingIntent getPauseIntent() {
        return MediaButtonIntents.create(context, 127);
    }

    @Override
    public final PendingIntent getStopIntent() {
        return MediaButtonIntents.create(context, 86);
    }

    @Override
    public final PendingIntent getPlayIntent() {
        return MediaButtonIntents.create(context, 126);
    }

    @Override
    public final PendingIntent getNextIntent() {
        return MediaButtonIntents.create(context, 87);
    }

    @Override
    public final PendingIntent getPreviousIntent() {
        return MediaButtonIntents.create(context, 88);
    }

    @Override
    public final PendingIntent getDeleteIntent() {
        // setPackage limits delivery to this app. Request code 100 with FLAG_CANCEL_CURRENT
        // cancels any earlier intent with that code, so each call invalidates the one returned
        // before it.
        return PendingIntent.getBroadcast(context, 100, new Intent("com.garlemex.jukebox.stop_foreground").setPackage(context.getPackageName()), PendingIntent.FLAG_CANCEL_CURRENT);
    }

    @Override
    public final int getNextIcon() {
        return nextIconId;
    }

    @Override
    public final int getPreviousIcon() {
        return previousIconId;
    }

    @Override
    public final int getPlayIcon() {
        return playIconId;
    }

    @Override
    public final int getPauseIcon() {
        return pauseIconId;
    }

    @Override
    public final int getStopIcon() {
        return stopIconId;
    }

    @Override
    public final int getSmallIcon() {
        return smallIconId;
    }

    public static final class NotificationBuilder<AContext extends MediaContext> extends BaseConfig.Builder<AContext, NotificationContract.NotificationSettings<AContext>, NotificationConfig.NotificationBuilder<AContext>> {

        /**
         * 0 leaves an icon unset, and DefaultNotificationUpdater then omits that action or the
         * small icon.
         */
        public int pauseIconId;
        public int stopIconId;
        public int playIconId;
        public int nextIconId;
        public int previousIconId;
        public int smallIconId;

        NotificationPresenter presenter;

        public NotificationBuilder(AContext context, NotificationPresenter presenter) {
            super(context);
            this.presenter = presenter;
            // The same action string that getDeleteIntent broadcasts and
            // NotificationController.onReceive checks for.
            receiverActions = new String[]{"com.garlemex.jukebox.stop_foreground"};
        }

        @Override
        public final NotificationContract.NotificationSettings<AContext> build() {
            return new NotificationConfig<>(this, (byte) 0);
        }
    }
}
