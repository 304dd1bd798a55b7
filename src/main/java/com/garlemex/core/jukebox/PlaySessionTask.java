/*
 * A Runnable that pauses the service's playback controller and then marks its media session
 * inactive.
 */
package com.garlemex.core.jukebox;

final class PlaySessionTask implements Runnable {
    private final JukeboxService service;

    PlaySessionTask(JukeboxService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.getPlaybackController().pause();
        service.mediaSession.setActive(false);
    }
}
