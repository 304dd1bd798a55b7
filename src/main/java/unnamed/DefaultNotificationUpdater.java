/*
 * Fills a NotificationCompat builder for a media session with up to three transport actions, a
 * media style with compact-view indices, a content intent, texts and a large cover icon. The
 * constructor copies intents and icon ids from NotificationSettings once, so the PendingIntents
 * made by the settings getters stay fixed for the life of this updater. updateNotification adds
 * previous, then one of stop, pause or play, then next, counting them so the compact view lists
 * exactly those actions by index.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import androidx.core.R;
import androidx.core.app.NotificationCompat;

public class DefaultNotificationUpdater implements NotificationUpdater {

    private static final String TAG = "bcm";
    private final PendingIntent pauseIntent;
    private final PendingIntent stopIntent;
    private final PendingIntent playIntent;
    private final PendingIntent previousIntent;
    private final PendingIntent nextIntent;
    private final PendingIntent deleteIntent;
    /**
     * An icon id of 0 leaves out the matching action, or skips setting the small icon.
     */
    private final int smallIcon;
    private final int pauseIcon;
    private final int stopIcon;
    private final int nextIcon;
    private final int previousIcon;
    private final int playIcon;

    public DefaultNotificationUpdater(NotificationContract.NotificationSettings notificationSettings) {

        pauseIntent = notificationSettings.getPauseIntent();
        stopIntent = notificationSettings.getStopIntent();
        playIntent = notificationSettings.getPlayIntent();

        previousIntent = notificationSettings.getPreviousIntent();
        nextIntent = notificationSettings.getNextIntent();
        deleteIntent = notificationSettings.getDeleteIntent();

        smallIcon = notificationSettings.getSmallIcon();

        pauseIcon = notificationSettings.getPauseIcon();
        stopIcon = notificationSettings.getStopIcon();
        nextIcon = notificationSettings.getNextIcon();

        previousIcon = notificationSettings.getPreviousIcon();

        playIcon = notificationSettings.getPlayIcon();
    }

    @Override
    public final void updateNotification(NotificationCompat.Builder notificationBuilder,
                                         Context context,
                                         PlaybackStateCompat playbackStateCompat,
                                         MediaMetadataCompat mediaMetadataCompat,
                                         MediaSessionCompat.Token token,
                                         boolean isPlaying) {
        // Artist, album and display subtitle feed the content text and sub text further down.
        final String artist = mediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_ARTIST);
        final String album = mediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_ALBUM);
        final String mediaTitle = mediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE);
        Object[] args = {playbackStateCompat, artist, album, mediaTitle};

        String title;

        // Counts the actions added in this call; the order they are added in becomes their index
        // in the compact view.
        int callbackCount = 0;

        // Previous is added only when an icon exists and the state advertises skip to previous.
        if (previousIcon != 0 && (playbackStateCompat.getActions() & PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS) != 0L) {
            ++callbackCount;

            notificationBuilder.addAction(previousIcon, "Previous", previousIntent);
        }

        int icon;
        PendingIntent intent;

        // State 3 chooses between stop and pause, stop winning when both actions are advertised;
        // with neither, no middle action is added. Any other state shows play without checking for
        // a play action.
        if (playbackStateCompat.getState() == 3) {

            if (hasAction(playbackStateCompat, PlaybackStateCompat.ACTION_STOP)) {
                title = "Stop";
                icon = stopIcon;
                intent = stopIntent;
            } else if (hasAction(playbackStateCompat, PlaybackStateCompat.ACTION_PAUSE)) {
                title = "Pause";
                icon = pauseIcon;
                intent = pauseIntent;
            } else {
                icon = 0;
                title = null;
                intent = null;
            }
        } else {
            title = "Play";
            icon = playIcon;
            intent = playIntent;
        }

        // Added straight to mActions rather than through addAction; like the other two, it is only
        // added and counted when its icon id is non-zero.
        if (icon != 0) {
            NotificationCompat.Action action = new NotificationCompat.Action(icon, title, intent);
            notificationBuilder.mActions.add(action);
            ++callbackCount;
        }

        if (nextIcon != 0 && (playbackStateCompat.getActions() & PlaybackStateCompat.ACTION_SKIP_TO_NEXT) != 0L) {
            ++callbackCount;
            notificationBuilder.addAction(nextIcon, "Next", nextIntent);
        }

        // every added action is shown in the compact view
        int[] callbacks = new int[callbackCount];

        // Fills the indices 0 to count-1: with previous, pause and next added, callbacks becomes
        // {0, 1, 2}. These indices line up with the added actions only if the builder held no
        // actions before this call.
        for (int i = 0, j = 0; j < callbacks.length; i++, j++) {
            callbacks[j] = i;
        }

        long time = 0;

        // The when time is the current clock above SDK 19 and 0 otherwise; setShowWhen(false)
        // below hides it either way.
        if (Build.VERSION.SDK_INT > 19) {
            time = System.currentTimeMillis();
        }

        final MediaDescriptionCompat mediaDescription = mediaMetadataCompat.getDescription();

        Bitmap iconBitmap = mediaDescription.getIconBitmap();

        androidx.media.app.NotificationCompat.MediaStyle builder = new androidx.media.app.NotificationCompat.MediaStyle();

        builder.setShowActionsInCompactView(callbacks);

        // Below SDK 21 the style's own cancel button is shown, firing the same deleteIntent as
        // swiping the notification away.
        if (Build.VERSION.SDK_INT < 21) {
            builder.setShowCancelButton(true);
        }

        builder.setCancelButtonIntent(deleteIntent);
        builder.setMediaSession(token);

        NotificationCompat.Builder i = notificationBuilder.setStyle(builder);

        i.setDeleteIntent(deleteIntent);

        // isPlaying makes the notification ongoing, so the user cannot dismiss it while playback
        // is active.
        i.setOngoing(isPlaying);

        i.setCategory("playback");

        i.setVisibility(1);
        i.setPriority(1);

        // Tapping the notification opens the player activity; FLAG_UPDATE_CURRENT updates an
        // existing PendingIntent with request code 0 instead of creating another.
        i.setContentIntent(PendingIntent.getActivity(context.getApplicationContext(), 0, PlayerIntents.createPlayerIntent(context.getApplicationContext()), PendingIntent.FLAG_UPDATE_CURRENT));

        NotificationCompat.Builder timedBuilder = i.setWhen(time);
        timedBuilder.setShowWhen(false);

        timedBuilder.setContentTitle(mediaDescription.getTitle());

        if (smallIcon != 0) {
            notificationBuilder.setSmallIcon(smallIcon);
        }

        // Album is set first and artist afterwards, so when both are non-empty the artist is the
        // text shown.
        if (!TextUtils.isEmpty(album)) {
            notificationBuilder.setContentText(album);
        }

        if (!TextUtils.isEmpty(artist)) {
            notificationBuilder.setContentText(artist);
        }

        if (!TextUtils.isEmpty(mediaTitle)) {
            notificationBuilder.setSubText(mediaTitle);
        } else {
            notificationBuilder.setSubText(null);
        }

        if (iconBitmap != null) {
            // scale the cover down to the maximum large icon size on older platforms
            if (iconBitmap != null && Build.VERSION.SDK_INT < 27) {
                Resources res = notificationBuilder.mContext.getResources();
                int width = res.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
                int height = res.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
                // Only shrinks, keeping the aspect ratio. With a 1024x512 cover and limits of
                // 256x256, scale = min(0.25, 0.5) = 0.25, giving 256x128. Math.max(1, ...) guards
                // against a zero dimension, and ceil keeps a very thin side from becoming 0.
                if (iconBitmap.getWidth() > width || iconBitmap.getHeight() > height) {
                    double scale = Math.min((double) width / (double) Math.max(1, iconBitmap.getWidth()), (double) height / (double) Math.max(1, iconBitmap.getHeight()));
                    iconBitmap = Bitmap.createScaledBitmap(iconBitmap, (int) Math.ceil((double) iconBitmap.getWidth() * scale), (int) Math.ceil((double) iconBitmap.getHeight() * scale), true);
                }
            }

            notificationBuilder.setLargeIcon(iconBitmap);
        }
    }

    /**
     * True only when every bit of the given action is set in the advertised actions.
     */
    private static boolean hasAction(PlaybackStateCompat playbackState, long action) {
        return (playbackState.getActions() & action) == action;
    }
}
