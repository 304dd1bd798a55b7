/* Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry serves: only the members this app calls, written from its callers. */
package com.google.android.exoplayer2;

import android.media.AudioManager;
import android.media.MediaDataSource;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Clock;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The player, playing through the platform {@link MediaPlayer}. From API 23 the media is read
 * through the source's {@link DataSource}s (so the app's routing and caching sources do the
 * reading); below it the platform reads the URI itself. Listeners are called on the looper given
 * to the constructor.
 */
public final class ExoPlayerImpl implements ExoPlayer, PlayerMessage.Sender {
    private final Renderer[] renderers;
    private final Handler eventHandler;
    private final CopyOnWriteArrayList<Player.EventListener> listeners = new CopyOnWriteArrayList<>();

    private MediaPlayer mediaPlayer;
    private SourceReader sourceReader;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private boolean prepared;
    private long pendingSeekMs = C.TIME_UNSET;
    private float volume = 1f;
    private static final int HEAD_BYTES = 4096;
    private final ExecutorService loader = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "ExoPlayerImpl:Loader");
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * The track selector, load control, bandwidth meter and clock are ignored in this stub, unlike
     * ExoPlayer, where they pass to the internal playback and steer track choice and buffering.
     */
    public ExoPlayerImpl(Renderer[] renderers, DefaultTrackSelector trackSelector, DefaultLoadControl loadControl,
                         BandwidthMeter bandwidthMeter, Clock clock, Looper looper) {
        this.renderers = renderers;
        this.eventHandler = new Handler(looper);
    }

    @Override
    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public synchronized void prepare(MediaSource mediaSource) {
        releasePlayer();
        prepared = false;
        pendingSeekMs = C.TIME_UNSET;
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setVolume(volume, volume);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                onMediaPrepared(mp);
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (mp == mediaPlayer) {
                    if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                        setPlaybackState(STATE_BUFFERING);
                    } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                        setPlaybackState(STATE_READY);
                    }
                }
                return false;
            }
        });
        player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                if (mp == mediaPlayer) {
                    setPlaybackState(STATE_READY);
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp == mediaPlayer) {
                    setPlaybackState(STATE_ENDED);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mp == mediaPlayer) {
                    onMediaError(new ExoPlaybackException("MediaPlayer error " + what + "/" + extra, null));
                }
                return true;
            }
        });
        try {
            Uri uri = mediaSource.getUri();
            setPlaybackState(STATE_BUFFERING);
            if (Build.VERSION.SDK_INT >= 23) {
                sourceReader = new SourceReader(uri, mediaSource.getDataSourceFactory().createDataSource());
                player.setDataSource(sourceReader);
                loadHead(player, sourceReader);
            } else {
                player.setDataSource(uri.toString());
                player.prepareAsync();
            }
        } catch (IOException | RuntimeException e) {
            onMediaError(new ExoPlaybackException("Unable to prepare " + mediaSource.getUri(), e));
        }
    }

    /**
     * Reads the head of the media on the loader thread before the platform player prepares, as
     * ExoPlayer's loader does: a source that cannot be read (an HTTP error, no network) fails the
     * preparation with a source error.
     */
    private void loadHead(final MediaPlayer player, final SourceReader reader) {
        loader.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] head = new byte[HEAD_BYTES];
                    reader.readAt(0, head, 0, head.length);
                } catch (IOException | RuntimeException e) {
                    synchronized (ExoPlayerImpl.this) {
                        if (player == mediaPlayer) {
                            onMediaError(new ExoPlaybackException("Unable to read " + reader.uri, e));
                        }
                    }
                    return;
                }
                synchronized (ExoPlayerImpl.this) {
                    if (player == mediaPlayer) {
                        player.prepareAsync();
                    }
                }
            }
        });
    }

    private synchronized void onMediaPrepared(MediaPlayer mp) {
        if (mp != mediaPlayer) {
            return;
        }
        prepared = true;
        if (pendingSeekMs != C.TIME_UNSET && pendingSeekMs > 0) {
            mp.seekTo((int) pendingSeekMs);
        }
        pendingSeekMs = C.TIME_UNSET;
        final int audioSessionId = mp.getAudioSessionId();
        // The renderers do no rendering in this stub, unlike ExoPlayer, where they decode and
        // output the media; here the platform player plays it, and an audio renderer only receives
        // the session id.
        for (Renderer renderer : renderers) {
            if (renderer instanceof MediaCodecAudioRenderer) {
                ((MediaCodecAudioRenderer) renderer).onAudioSessionId(audioSessionId);
            }
        }
        if (playWhenReady) {
            mp.start();
        }
        setPlaybackState(STATE_READY);
    }

    private synchronized void onMediaError(final ExoPlaybackException error) {
        releasePlayer();
        playbackState = STATE_IDLE;
        eventHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Player.EventListener listener : listeners) {
                    listener.onPlayerError(error);
                }
            }
        });
    }

    /**
     * Listeners are told every time this runs, even when neither the state nor the play flag
     * changed, unlike ExoPlayer, which reports onPlayerStateChanged only on a change.
     */
    private void setPlaybackState(int state) {
        playbackState = state;
        final boolean play = playWhenReady;
        final int newState = state;
        eventHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Player.EventListener listener : listeners) {
                    listener.onPlayerStateChanged(play, newState);
                }
            }
        });
    }

    @Override
    public synchronized void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        if (prepared && mediaPlayer != null) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        setPlaybackState(playbackState);
    }

    @Override
    public synchronized boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public synchronized void seekTo(long positionMs) {
        if (prepared && mediaPlayer != null) {
            if (getDuration() == C.TIME_UNSET) {
                // A live stream cannot seek: it stays where it is.
                setPlaybackState(playbackState);
                return;
            }
            setPlaybackState(STATE_BUFFERING);
            mediaPlayer.seekTo((int) positionMs);
        } else {
            pendingSeekMs = positionMs;
        }
    }

    @Override
    public synchronized long getCurrentPosition() {
        if (prepared && mediaPlayer != null) {
            return mediaPlayer.getCurrentPosition();
        }
        return pendingSeekMs == C.TIME_UNSET ? 0 : pendingSeekMs;
    }

    @Override
    public synchronized long getDuration() {
        if (prepared && mediaPlayer != null) {
            int duration = mediaPlayer.getDuration();
            if (duration > 0) {
                return duration;
            }
        }
        return C.TIME_UNSET;
    }

    @Override
    public PlayerMessage createMessage(Renderer target) {
        return new PlayerMessage(this, target);
    }

    /** Delivers a message to its renderer: a volume message sets the volume of the playback. */
    @Override
    public synchronized void sendMessage(PlayerMessage message) {
        // Only a volume message with a Float payload has an effect in this stub and any other
        // message is dropped, unlike ExoPlayer, which hands every message to its target renderer's
        // handleMessage.
        if (message.type == C.MSG_SET_VOLUME && message.payload instanceof Float) {
            volume = (Float) message.payload;
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(volume, volume);
            }
        }
    }

    @Override
    public synchronized void release() {
        loader.shutdownNow();
        releasePlayer();
        playbackState = STATE_IDLE;
        listeners.clear();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        if (sourceReader != null) {
            sourceReader.close();
            sourceReader = null;
        }
    }

    /**
     * Lets the platform player read the media through a {@link DataSource}: a read at another
     * position than the last one reopens the source there.
     */
    private static final class SourceReader extends MediaDataSource {
        private final Uri uri;
        private final DataSource dataSource;
        private boolean open;
        private long readPosition;
        private long size = -1;

        SourceReader(Uri uri, DataSource dataSource) {
            this.uri = uri;
            this.dataSource = dataSource;
        }

        @Override
        public synchronized int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
            if (size == 0) {
                return 0;
            }
            if (this.size >= 0 && position >= this.size) {
                return -1;
            }
            if (!open || position != readPosition) {
                closeSource();
                long length = dataSource.open(new DataSpec(uri, position, C.LENGTH_UNSET, null, 0));
                open = true;
                readPosition = position;
                if (position == 0 && length >= 0) {
                    this.size = length;
                }
            }
            int read = dataSource.read(buffer, offset, size);
            if (read > 0) {
                readPosition += read;
            }
            return read;
        }

        @Override
        public synchronized long getSize() {
            return size;
        }

        @Override
        public synchronized void close() {
            closeSource();
        }

        private void closeSource() {
            if (open) {
                open = false;
                try {
                    dataSource.close();
                } catch (IOException e) {
                    // The source is dropped anyway.
                }
            }
        }
    }
}
