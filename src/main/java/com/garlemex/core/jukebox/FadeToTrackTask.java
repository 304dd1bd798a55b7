/*
 * A Runnable that resets the service's sleep timer state and then fades the playback controller to
 * the track at the stored queue position.
 */
package com.garlemex.core.jukebox;

final class FadeToTrackTask implements Runnable {
    private final JukeboxService service;
    private final int position;

    FadeToTrackTask(JukeboxService service, int position) {
        this.service = service;
        this.position = position;
    }

    @Override public void run() {
        service.resetState();
        service.getPlaybackController().fadeToTrack(position, true);
    }
}
