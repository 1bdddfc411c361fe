/*
 * Feeds AudioPlayManager two registered voice files through ShadowMediaPlayer and records the
 * listener events by file name. The sequence is: tap A, tap A twice more, tap B, then let time run
 * past B's length. The events show that a second tap on the playing file stops it, another tap
 * starts it again, switching files stops the current one, and a file played to its end reports
 * done.
 */
package com.obravik.common_library.widgets.audio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Voice messages play one at a time: tapping the playing one stops it, tapping another stops the
 * current one first, and a message that plays to its end reports completion.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayManagerTest {

    /**
     * These addresses serve only as data source keys registered with ShadowMediaPlayer, which
     * plays them without any network access.
     */
    private static final String A = "http://127.0.0.1:9/voice/a.amr";
    private static final String B = "http://127.0.0.1:9/voice/b.amr";

    private Application app;
    private final List<String> events = new ArrayList<>();
    /**
     * Each event keeps only the text after the last slash, so "a.amr" stands for A.
     */
    private final IAudioPlayListener listener = new IAudioPlayListener() {
        @Override
        public void onStart(String path) {
            events.add("start " + path.substring(path.lastIndexOf('/') + 1));
        }

        @Override
        public void onStop(String path) {
            events.add("stop " + path.substring(path.lastIndexOf('/') + 1));
        }

        @Override
        public void onComplete(String path) {
            events.add("done " + path.substring(path.lastIndexOf('/') + 1));
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        for (String path : new String[]{A, B}) {
            // The MediaInfo gives each file a 2000 ms duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(path)),
                    new ShadowMediaPlayer.MediaInfo(2000, 0));
        }
    }

    @Test
    public void oneAtATimeTapAgainStopsAndTheEndIsReported() {
        AudioPlayManager player = AudioPlayManager.getInstance();
        // Trace: A starts, the second tap stops A, and the third starts it again. B then stops A
        // and starts itself. Three seconds is more than B's 2000 ms, so B reports done.
        player.startPlay(app, A, listener);
        ShadowLooper.idleMainLooper();
        player.startPlay(app, A, listener);
        player.startPlay(app, A, listener);
        ShadowLooper.idleMainLooper();
        player.startPlay(app, B, listener);
        ShadowLooper.idleMainLooper();
        // idleFor moves the main looper's clock forward, and that is what lets B reach its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Arrays.asList("start a.amr", "stop a.amr", "start a.amr", "stop a.amr", "start b.amr", "done b.amr"), events);
    }
}
