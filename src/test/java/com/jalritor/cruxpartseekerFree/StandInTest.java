package com.jalritor.cruxpartseekerFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalritor.cruxpartseekerFree.utils.StaticValues;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import standin.OctopartStandIn;

/**
 * Base of the tests that run the app against the Octopart stand-in on a free localhost port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    protected MockWebServer server;

    @Before
    public void startStandIn() throws Exception {
        server = OctopartStandIn.start();
        StaticValues.OCTOPART_BASE_URL = OctopartStandIn.baseUrl(server);
    }

    /** Holds the stand-in's answer to each request whose path contains part until the latch opens. */
    protected CountDownLatch hold(String part) throws Exception {
        CountDownLatch open = new CountDownLatch(1);
        Dispatcher standIn = new OctopartStandIn();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (request.getPath().contains(part)) open.await();
                return standIn.dispatch(request);
            }
        });
        return open;
    }

    @After
    public void stopStandIn() throws Exception {
        server.shutdown();
    }

    /**
     * Runs the main looper a frame (16 ms) at a time, letting worker threads answer, until done
     * holds (10 s at most).
     */
    public static void settle(BooleanSupplier done) {
        // At least one frame runs first, so a scroll or click just made has taken effect.
        int frames = 0;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (!done.getAsBoolean() && ++frames < 500);
        assertTrue("did not settle in time", done.getAsBoolean());
    }

    /** Taps the row at position as a finger would: a press and a lift on its middle. */
    public static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = (row.getLeft() + row.getRight()) / 2f;
        float y = (row.getTop() + row.getBottom()) / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that from last asked for, as Android would, and lets it settle. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
