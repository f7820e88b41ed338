/*
 * Robolectric tests that drive the screens with clicks and check the results through shadows. They
 * cover the first-launch and terms flow, the gallery list and player, recording with and without
 * permissions, and the ads banner fed by a MockWebServer. start builds and resumes an activity.
 * click presses a view and then runs the main looper. grant gives the four permissions that
 * PermissionUtility checks.
 */
package com.melsavo.thirdeye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.melsavo.thirdeye.network.ApiClient;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This must match the app_name folder that MainActivity records into. The tests take that name
     * to be Third Eye, the title that launchShowsUsageThenTerms also checks.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "Third Eye");

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start, resume and makes the activity visible, so its views are laid
        // out and can be clicked.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private String next(Activity activity) {
        // Takes the next started intent off the shadow's queue and removes it, so a second call
        // sees the intent after it.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private void grant() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Moves the main looper 500 ms ahead so that work the click posted, including briefly
        // delayed work, runs before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void launchShowsUsageThenTerms() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActAppUseInstruction usage = (ActAppUseInstruction) start(ActAppUseInstruction.class, launch);
        assertEquals("Third Eye", usage.tvTitle.getText().toString());
        assertEquals(View.GONE, usage.ivBack.getVisibility());
        assertTrue(usage.tvHtmlContain2.getText().toString().startsWith("Start third eye app.\n\nPress recording"));
        click(usage, R.id.btnGo);
        assertEquals(ActTermsConditions.class.getName(), next(usage));
        // The usage screen must finish after Go, so Back cannot return to it.
        assertTrue(usage.isFinishing());
    }

    @Test
    public void acceptedTermsLeadStraightToMain() {
        // Preferences start empty, so the terms screen is built directly and accepted to store the
        // flag.
        ActTermsConditions terms = start(ActTermsConditions.class, null);
        click(terms, R.id.btnAccept);
        assertEquals(MainActivity.class.getName(), next(terms));
        // With the flag stored, the usage screen must go straight to MainActivity and finish
        // instead of showing the terms.
        ActAppUseInstruction usage = start(ActAppUseInstruction.class, null);
        assertEquals(MainActivity.class.getName(), next(usage));
        assertTrue(usage.isFinishing());
    }

    @Test
    public void galleryListsRecordingsAndOpensPlayer() throws Exception {
        grant();
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.btnGallery);
        assertEquals(ActGallery.class.getName(), next(main));
        folder.mkdirs();
        // b.MP4 checks that the extension test ignores case, and c.txt checks that other files are
        // left out; the count of 2 checks both.
        for (String name : new String[]{"a.mp4", "b.MP4", "c.txt"}) {
            new File(folder, name).createNewFile();
        }
        ArrayList<String> expected = new ArrayList<>();
        // Each name is inserted at index 0, so the expected order is listFiles order reversed. The
        // gallery rows must appear in that order.
        for (File file : folder.listFiles()) {
            if (!file.getName().endsWith("txt")) {
                expected.add(0, file.getName());
            }
        }
        String a = new File(folder, "a.mp4").getPath();
        // Only a.mp4 gets a duration, so it must show 01:05, while b.MP4 has none and shows 00:00.
        ShadowMediaMetadataRetriever.addMetadata(a, MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        ActGallery gallery = start(ActGallery.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Laying the RecyclerView out at 500×500 makes it bind rows, so getChildAt can read them.
        gallery.mRecyclerView.layout(0, 0, 500, 500);
        assertEquals(2, gallery.mRecyclerView.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            View row = gallery.mRecyclerView.getChildAt(i);
            assertEquals(expected.get(i), text(row, R.id.tvName));
            assertEquals(expected.get(i).equals("a.mp4") ? "01:05" : "00:00", text(row, R.id.tvDuration));
            // createNewFile makes empty files, so getFileSize takes its byte branch and returns 0
            // B.
            assertEquals("0 B", text(row, R.id.tvSize));
        }
        gallery.mRecyclerView.getChildAt(expected.indexOf("a.mp4")).performClick();
        ActExoVideoPlayer player = start(ActExoVideoPlayer.class, shadowOf(gallery).getNextStartedActivity());
        assertEquals(a, shadowOf(player.andExoPlayerView).getVideoPath());
        // The player starts at once because the AndExoPlayerView stub's setSource calls start().
        assertEquals(ShadowVideoView.START, shadowOf(player.andExoPlayerView).getCurrentVideoState());
        click(player, R.id.ivClose);
        assertTrue(player.isFinishing());
        click(gallery, R.id.ivBack);
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void galleryEmptyOrWithoutPermissions() {
        // No permission is granted yet, so the gallery must ask for them and never set an adapter.
        ActGallery denied = start(ActGallery.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(denied.mRecyclerView.getAdapter());
        assertNotNull(shadowOf(denied).getLastRequestedPermission());
        grant();
        folder.mkdirs();
        // With permissions granted and an empty folder, the no-record view must show.
        ActGallery empty = start(ActGallery.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, empty.llNoRecord.getVisibility());
        assertEquals("No Record Found!", empty.tvNoRecord.getText().toString());
    }

    @Test
    public void recordButtonRecordsIntoFolderUntilPressedAgain() {
        grant();
        ArrayList<String> outputs = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // Two rounds in fresh activities check that each recording gets a different output
            // file.
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = controller.get();
            click(main, R.id.btnRecord);
            ShadowMediaRecorder recorder = shadowOf(main.mMediaRecorder);
            assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
            String output = recorder.getOutputPath();
            assertTrue(output.startsWith(folder + "/") && output.endsWith(".mp4") && !outputs.contains(output));
            outputs.add(output);
            assertEquals("Stop", main.btnRecord.getText().toString());
            // Pausing and stopping the activity must leave the recording running; only the button
            // press ends it here.
            controller.pause().stop();
            assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
            click(main, R.id.btnRecord);
            assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        }
    }

    @Test
    public void recordWithoutPermissionsAsksAndRecordsNothing() {
        // grant() is not called, so the press must request permissions and leave mMediaRecorder
        // null.
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.btnRecord);
        assertNull(main.mMediaRecorder);
        assertNotNull(shadowOf(main).getLastRequestedPermission());
    }

    private ActGallery galleryWithAds(MockWebServer server, String answer) throws Exception {
        if (answer != null) {
            server.enqueue(new MockResponse().setBody(answer));
        }
        // Every client built after this line talks to the mock server. A null answer means the
        // caller has already queued the responses.
        ApiClient.BASE_URL = server.url("/").toString();
        ActGallery gallery = start(ActGallery.class, null);
        // The ads answer arrives on a background thread and is posted to the main looper. The loop
        // therefore polls up to 50 × 20 ms, about a second, and idles the looper until the banner
        // icon is set. A run without an ad uses the full second.
        for (int i = 0; i < 50 && gallery.ivIcon.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return gallery;
    }

    @Test
    public void bannerShowsFirstAdAndOpensItsLink() throws Exception {
        MockWebServer server = new MockWebServer();
        // The first response lists two ads, and the image URL of the first points back at this
        // server. The second response serves that image, so the queue order matches the order of
        // the requests.
        server.enqueue(new MockResponse().setBody("{\"success\":\"1\",\"data\":[{\"cat_name\":\"Pro\",\"cat_image\":\""
                + server.url("/ad.png") + "\",\"cat_description\":\"https://example.com/pro\"},{\"cat_name\":\"B\"}]}"));
        server.enqueue(new MockResponse().setBody(new Buffer().write(Files.readAllBytes(Path.of("stubs/ads-server/ad.png")))));
        ActGallery gallery = galleryWithAds(server, null);
        // The request must carry app_id 178 with cat_id and search sent as empty values.
        assertEquals("/custom_ads?app_id=178&cat_id=&search=", server.takeRequest().getPath());
        assertEquals(View.VISIBLE, gallery.cardBanner.getVisibility());
        // Only the first ad fills the banner, and its cat_description is the link that a click
        // opens.
        assertEquals("Pro", gallery.tvTitleBanner.getText().toString());
        assertNotNull(gallery.ivIcon.getDrawable());
        gallery.cardBanner.performClick();
        Intent browser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/pro", browser.getDataString());
    }

    @Test
    public void bannerStaysHiddenWithoutAds() throws Exception {
        MockWebServer server = new MockWebServer();
        // A failure flag, an empty list and a missing data array must each leave the banner gone.
        for (String answer : new String[]{"{\"success\":\"0\"}", "{\"success\":\"1\",\"data\":[]}", "{\"success\":\"1\"}"}) {
            assertEquals(View.GONE, galleryWithAds(server, answer).cardBanner.getVisibility());
        }
        assertEquals(3, server.getRequestCount());
        // With no active network the gallery must send no request at all, which the unchanged
        // count of 3 shows.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals(View.GONE, galleryWithAds(server, null).cardBanner.getVisibility());
        assertEquals(3, server.getRequestCount());
    }
}
