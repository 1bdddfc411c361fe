package com.obravik.common_library.ui.circulated.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.common_library.R;
import com.obravik.home_module.ui.JobFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The circulate dialog of a process: it lists the staff from the stand-in, refuses to send with
 * nobody chosen, and sends the chosen people with the process' keys.
 */
@RunWith(RobolectricTestRunner.class)
public class CirculatedDialogActivityTest {

    private static final String ADD = "/hjcarService/appservice/addProcessPerusal";

    private JobFixture fixture;
    private CirculatedDialogActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        fixture = new JobFixture().start();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/common/circulatedDialogActivity")
                .withString("businessKey", "B100").withString("processId", "PI200").navigation(app);
        activity = Robolectric.buildActivity(CirculatedDialogActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
        list = activity.findViewById(R.id.recyclerView);
        settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        assertTrue("rows " + (list.getAdapter() == null ? -1 : list.getAdapter().getItemCount()) + ", toast " + JobFixture.toast()
                + ", sent " + fixture.server.received(), list.getAdapter().getItemCount() >= 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
    }

    /** Answers are handled half a second after they arrive, so the main looper's clock is moved on. */
    static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    @Test
    public void choosesStaffFromTheListAndSendsThem() throws Exception {
        assertEquals("赵六", ((TextView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.textView)).getText().toString());
        activity.findViewById(R.id.confirmTextView).performClick();
        JobFixture.waitFor(() -> "请选择传阅人后再试".equals(JobFixture.toast()));
        assertEquals("请选择传阅人后再试", JobFixture.toast());
        assertNull(fixture.sent(ADD));

        Thread.sleep(600); // a tap within half a second of the last one is ignored
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Thread.sleep(600);
        activity.findViewById(R.id.confirmTextView).performClick();
        String sent = fixture.awaitSent(ADD);
        assertTrue(sent, sent.contains("U2") && !sent.contains("U1") && sent.contains("B100") && sent.contains("PI200"));
        settle(activity::isFinishing);
        assertEquals("新增传阅成功", JobFixture.toast());
    }
}
