/*
 * Exercises the depot screens end to end under Robolectric, starting from the menu entry with code
 * APPCGJ0132000. The list's first-page request and the token it stores are checked before rows are
 * tapped. The intent each row starts is then opened as a new activity, which requests that depot's
 * cameras by facility id. The three tests differ in which depot or camera row they follow. Each
 * test gets its own fixture from new HomeScreens().located(), stopped afterwards.
 */
package com.obravik.home_module.ui.depot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.depot.view.DahuaVideoActivity;
import com.obravik.home_module.ui.depot.view.DepotDetailActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.DepotListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Depots: the video token is fetched and kept, the depots are listed, a depot opens its detail,
 * which lists its own cameras and plays and stops the first through the video cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class DepotListActivityTest {

    private HomeScreens fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new HomeScreens().located();
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    @Test
    public void depotsAreListedAndTheirDetailPlaysTheirCameras() throws Exception {
        Activity activity = fixture.menu("APPCGJ0132000");
        String request = fixture.awaitSent(URLs.FAC_VIDEO_LIST);
        assertNotNull(request);
        assertTrue(request, request.contains("\"current\":1"));
        // The token reaches Storage asynchronously, so it is polled first; the return of waitFor
        // is ignored here, which is why the equality assert follows and fails clearly on a
        // timeout.
        HomeScreens.waitFor(() -> "hik-token-1".equals(Storage.getInstance().getVideoToken()));
        assertEquals("hik-token-1", Storage.getInstance().getVideoToken());
        RecyclerView list = activity.findViewById(R.id.rv_list);
        HomeScreens.waitFor(() -> list.getAdapter().getItemCount() == 2);

        HomeScreens.clickUp(HomeScreens.row(list, 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DepotDetailActivity.class.getName(), next.getComponent().getClassName());
        // The intent carries the whole serialized depot bean under "bean", so the detail screen
        // can be opened straight from it.
        assertEquals("东区车场", ((DepotListBean) next.getSerializableExtra("bean")).getFacilityName());

        // The detail lists the depot's cameras; the video cloud, given the token, lets the first play.
        Activity detail = fixture.open(DepotDetailActivity.class, next);
        // The first depot row yields facility id F1 in the detail's camera request.
        assertNotNull(fixture.awaitSent(URLs.FAC_VIDEO_DETAIL, "\"facilityId\":\"F1\""));
        RecyclerView cameras = detail.findViewById(R.id.rv_list);
        HomeScreens.waitFor(() -> cameras.getAdapter().getItemCount() == 2);
        assertTrue(HomeScreens.texts(HomeScreens.row(cameras, 1)), HomeScreens.texts(HomeScreens.row(cameras, 1)).contains("摄像头2"));
        // The video-init flag in Storage is polled; by then a request to the video cloud's account
        // info path is expected to have been sent.
        assertTrue(HomeScreens.waitFor(() -> Storage.getInstance().getVideoInitState()));
        assertNotNull(fixture.sent("/v1/ezviz/account/info"));

        View play = detail.findViewById(R.id.player_play_btn);
        assertTrue(play.isShown());
        HomeScreens.clickUp(play);
        HomeScreens.idle();
        assertFalse(play.isShown());
        assertFalse(detail.findViewById(R.id.realplay_id_pb).isShown());
        // Tapping the video surface shows the control bar; its stop button then brings the play
        // button back and hides the bar again.
        HomeScreens.clickUp(detail.findViewById(R.id.realplay_id_surface_v));
        assertTrue(detail.findViewById(R.id.play_control_bar).isShown());
        HomeScreens.clickUp(detail.findViewById(R.id.play_stop_rel));
        HomeScreens.idle();
        assertTrue(play.isShown());
        assertFalse(detail.findViewById(R.id.play_control_bar).isShown());
    }

    /** The first depot's second camera is a Dahua one: its row opens the player of its stream. */
    @Test
    public void aDahuaCameraOpensItsStreamsPlayer() throws Exception {
        Activity activity = fixture.menu("APPCGJ0132000");
        RecyclerView list = activity.findViewById(R.id.rv_list);
        assertTrue(HomeScreens.waitFor(() -> list.getAdapter().getItemCount() == 2));
        HomeScreens.clickUp(HomeScreens.row(list, 0));
        Activity detail = fixture.open(DepotDetailActivity.class, shadowOf(activity).getNextStartedActivity());
        RecyclerView cameras = detail.findViewById(R.id.rv_list);
        assertTrue(HomeScreens.waitFor(() -> cameras.getAdapter().getItemCount() == 2));
        HomeScreens.clickUp(HomeScreens.row(cameras, 1));
        // The second camera does not play inline: its row starts a separate player activity, whose
        // url is the test server's base URL followed by video/F1-2.mp4.
        Intent player = HomeScreens.started(DahuaVideoActivity.class);
        assertEquals(fixture.server.url() + "video/F1-2.mp4", player.getStringExtra("url"));
        DahuaVideoActivity video = fixture.open(DahuaVideoActivity.class, player);
        // The player must pass that same url to its VideoView, which is read back through the
        // Robolectric shadow.
        assertEquals(player.getStringExtra("url"), shadowOf((VideoView) video.findViewById(R.id.video_view)).getVideoPath());
    }

    @Test
    public void theSecondDepotListsItsOwnCameras() throws Exception {
        Activity activity = fixture.menu("APPCGJ0132000");
        RecyclerView list = activity.findViewById(R.id.rv_list);
        assertTrue(HomeScreens.waitFor(() -> list.getAdapter().getItemCount() == 2));
        HomeScreens.clickUp(HomeScreens.row(list, 1));
        Activity detail = fixture.open(DepotDetailActivity.class, shadowOf(activity).getNextStartedActivity());
        // Tapping the second depot sends facility id FV2, which shows that the detail request
        // follows the tapped row.
        assertNotNull(fixture.awaitSent(URLs.FAC_VIDEO_DETAIL, "\"facilityId\":\"FV2\""));
        RecyclerView cameras = detail.findViewById(R.id.rv_list);
        assertTrue(HomeScreens.waitFor(() -> cameras.getAdapter().getItemCount() > 0));
        // After the count is polled to be above zero, exactly one camera must be listed, with its
        // name and timestamp in the row's text.
        assertEquals(1, cameras.getAdapter().getItemCount());
        String camera = HomeScreens.texts(HomeScreens.row(cameras, 0));
        assertTrue(camera, camera.contains("摄像头1") && camera.contains("2024-04-02 08:00:00"));
    }
}
