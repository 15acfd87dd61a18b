/*
 * Robolectric end-to-end tests of the Canvas tab, run against the local stub servers. Each test
 * sets the picture quota for the device's phone id on the backend stub, launches the app through
 * AppHost, opens the tab and drives it with taps. It then checks what the backend received, the
 * rows of the list adapter, the bitmaps shown, the LitePal store and preferences. setUp starts the
 * servers and resets statics before any launch, and tearDown releases the picture latch before
 * closing the app. The helpers use the host, main activity and tab view that openCanvas sets, and
 * each test calls openCanvas before using them.
 */
package com.seldevo.chatgpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.batchat.preview.PreviewPictureView;
import com.seldevo.chatgpt.adapter.CanvasAdapter;
import com.seldevo.chatgpt.db.CanvasLite;
import com.seldevo.chatgpt.ui.CanvasAIFragment;
import com.seldevo.chatgpt.ui.MainActivity;
import com.seldevo.chatgpt.ui.PreviewActivity;
import com.seldevo.chatgpt.ui.SelectPhotoActivity;
import com.seldevo.chatgpt.ui.SubsActivity;
import com.seldevo.chatgpt.utils.CanvasAIUtil;
import com.seldevo.chatgpt.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import javax.imageio.ImageIO;

import stubserver.BackendServer;
import stubserver.S3Server;
import stubserver.StubServers;

/** The Canvas tab: generate, the quota gate, regenerate, preview and save, report, clear, badge. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class CanvasTest {
    /**
     * Must match the ANDROID_ID that AppHost.launch writes, since the quota set here and the
     * reports checked later are keyed by that phone id.
     */
    private static final String PHONE = "robolectric-device-1";

    private AppHost host;
    private BackendServer backend;
    private MainActivity main;
    private View canvas;

    @Before
    public void setUp() {
        AppHost.startServers();
        // The servers are started on the line above, so backend() is read only after they exist.
        backend = StubServers.backend();
        // statics of the last test's app live on in this JVM; a new process starts without them
        CanvasAIUtil.recycle();
        AppHost.newProcess();
        AppHost.returningUser();
    }

    @After
    public void tearDown() {
        // Releases a latch a test left closed, for example after failing mid-hold, then clears it
        // so the next test starts without one.
        if (backend.pictureHold != null) backend.pictureHold.countDown();
        backend.pictureHold = null;
        // host is set only by openCanvas; if a test failed before that, there is no app to close.
        if (host == null) return;
        host.close();
    }

    /** Starts the app with this many pictures left on the server and opens the Canvas tab. */
    private void openCanvas(int pics) {
        // The quota is written before launch, so these counts are in place from the app's start.
        BackendServer.Quota q = backend.quota(PHONE);
        q.gpt3 = 5;
        q.gpt4 = 0;
        q.pic = pics;
        host = new AppHost().launch();
        // Waits up to 20 s, time for the launcher screen to hand over to MainActivity.
        assertTrue("front: " + host.front(), host.runUntil(() -> host.front() instanceof MainActivity, 20000));
        main = (MainActivity) host.front();
        AppHost.tap(main.findViewById(R.id.mRbTabCanvas));
        // Row 0 of the style list being bound means the fragment's view is laid out, so later taps
        // pass AppHost.tap's on-screen checks.
        assertTrue(host.runUntil(() -> fragment() != null && fragment().getView() != null
                && rv(R.id.mRvCanvasStyle).findViewHolderForAdapterPosition(0) != null, 5000));
        canvas = fragment().getView();
    }

    /**
     * Looked up by type on each call; returns null until the tab has added the fragment.
     */
    private Fragment fragment() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CanvasAIFragment) return f;
        }
        return null;
    }

    private RecyclerView rv(int id) {
        return fragment().getView().findViewById(id);
    }

    private CanvasAdapter adapter() {
        return (CanvasAdapter) rv(R.id.mRvCanvas).getAdapter();
    }

    /**
     * itemAt scrolls the row into view first, so rows further down can still be tapped.
     */
    private View row(int position) {
        return host.itemAt(rv(R.id.mRvCanvas), position);
    }

    private void typePrompt(String prompt) {
        ((EditText) canvas.findViewById(R.id.mEditPrompt)).setText(prompt);
    }

    /**
     * Ratio chips are found by their visible label, and an unknown label fails the test instead of
     * doing nothing.
     */
    private void pickRatio(String label) {
        ViewGroup chips = canvas.findViewById(R.id.mCanvasRatioView).findViewById(R.id.mStyleLayout);
        for (int i = 0; i < chips.getChildCount(); i++) {
            if (label.equals(((TextView) chips.getChildAt(i)).getText().toString())) {
                AppHost.tap(chips.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no ratio " + label);
    }

    /** Generate with the given prompt and the default style and ratio; waits for the pictures. */
    private Map<String, String> generate(String prompt) {
        // The count taken before the tap is the index of the new request: with 3 earlier requests,
        // get(3) is the one this call caused.
        int before = backend.pictureRequests().size();
        typePrompt(prompt);
        AppHost.tap(canvas.findViewById(R.id.mGenerateLayout));
        // Waits for the request and for the adapter to stop receiving, so the pictures are in
        // place when it returns.
        assertTrue(host.runUntil(() -> backend.pictureRequests().size() > before && !adapter().isReceiving(), 20000));
        return backend.pictureRequests().get(before);
    }

    /**
     * Asserting the drawable type first makes a missing picture fail as an assertion, not as a
     * ClassCastException.
     */
    private static Bitmap shown(View row, int id) {
        ImageView iv = row.findViewById(id);
        assertTrue(iv.getDrawable() instanceof BitmapDrawable);
        return ((BitmapDrawable) iv.getDrawable()).getBitmap();
    }

    private static List<CanvasLite> stored() {
        return LitePal.findAll(CanvasLite.class);
    }

    @Test
    public void generateFromPromptStyleAndRatioShowsTwoPictures() {
        openCanvas(3);
        int before = backend.pictureRequests().size();
        typePrompt("a red fox in snow");
        AppHost.tap(host.itemAt(rv(R.id.mRvCanvasStyle), 2).findViewById(R.id.mStyleBgView));
        pickRatio("3:2");
        // Holding the server's picture response keeps the loading row on screen long enough to
        // check it.
        backend.pictureHold = new CountDownLatch(1);
        AppHost.tap(canvas.findViewById(R.id.mGenerateLayout));

        // the prompt row, then the loading row in place of the pictures while the server draws
        assertEquals(2, adapter().getItemCount());
        assertEquals("a red fox in snow", ((TextView) row(0).findViewById(R.id.mTvContent)).getText().toString());
        View loading = row(1);
        assertTrue(loading.findViewById(R.id.mImageLoad).isShown());
        assertEquals(View.GONE, loading.findViewById(R.id.mContentLayout).getVisibility());
        // Releases the held response so the pictures can arrive.
        backend.pictureHold.countDown();

        assertTrue(host.runUntil(() -> backend.pictureRequests().size() > before && !adapter().isReceiving(), 20000));
        Map<String, String> sent = backend.pictureRequests().get(before);
        assertEquals("a red fox in snow", sent.get("p1"));
        assertEquals("tile-texture", sent.get("style_preset"));
        // The 3:2 chip is sent as proportion "2"; 16:9 in the photo test goes as "3".
        assertEquals("2", sent.get("proportion"));
        // With no photo picked, picUrl is sent empty.
        assertEquals("", sent.get("picUrl"));

        View result = row(1);
        assertEquals(View.GONE, result.findViewById(R.id.mImageLoad).getVisibility());
        for (int id : new int[]{R.id.mImageCanvas1, R.id.mImageCanvas2}) {
            Bitmap b = shown(result, id);
            // The sizes fit 3:2: 512 * 2 / 3 = 341.33, shown as 341 px high.
            assertEquals(512, b.getWidth());
            assertEquals(341, b.getHeight());
        }

        // Each generate stores two rows: type 0 with the prompt, style and ratio, then type 1
        // whose content splits into the two pictures.
        List<CanvasLite> rows = stored();
        assertEquals(2, rows.size());
        assertEquals(0, rows.get(0).mMsgType);
        assertEquals("a red fox in snow", rows.get(0).mContent);
        assertEquals("tile-texture", rows.get(0).mStyle);
        assertEquals(2, rows.get(0).mRatio);
        assertEquals(1, rows.get(1).mMsgType);
        assertEquals(2, rows.get(1).mContent.split("#230510#").length);
        assertTrue(rows.get(1).mMsgId.startsWith("pic"));
    }

    @Test
    public void photoIsUploadedFirstAndRegenerateReusesPromptStyleRatioAndPhoto() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "holiday.png");
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "png", photo);
        Gallery.holds(photo.getAbsolutePath());
        // Granting the media permission lets the picker list the gallery file written above.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        openCanvas(3);

        AppHost.tap(canvas.findViewById(R.id.mAddPhotoLayout));
        assertTrue(host.runUntil(() -> host.front() instanceof SelectPhotoActivity
                && ((RecyclerView) host.front().findViewById(R.id.mRvPhotos)).findViewHolderForAdapterPosition(0) != null, 5000));
        Activity picker = host.front();
        AppHost.tap(((RecyclerView) picker.findViewById(R.id.mRvPhotos)).findViewHolderForAdapterPosition(0).itemView);
        // The picker finishes right after the tap; the run that follows lets AppHost bring the tab
        // back and hand over the picker's result.
        assertTrue(picker.isFinishing());
        host.run(300);
        assertEquals(View.VISIBLE, canvas.findViewById(R.id.mRemovePhotoLayout).getVisibility());

        pickRatio("16:9");
        Map<String, String> sent = generate("my holiday as a painting");
        String key = sent.get("picUrl");
        assertTrue(key, key.startsWith("perImg/") && key.endsWith(".png"));
        // The photo was uploaded to the S3 stub under the same key that the picture request
        // carries.
        byte[] uploaded = StubServers.s3().object(S3Server.BUCKET + "/" + key);
        assertTrue(uploaded != null && uploaded.length > 0);
        assertEquals("3", sent.get("proportion"));
        assertEquals(View.VISIBLE, canvas.findViewById(R.id.mAddPhotoLayout).getVisibility());

        // the regenerate icon of the pictures sends the same request again
        int uploads = StubServers.s3().paths().size();
        AppHost.tap(row(1).findViewById(R.id.mImageRegeneration));
        // Four adapter rows: two per generate, the prompt row and the pictures row.
        assertTrue(host.runUntil(() -> adapter().getItemCount() == 4 && !adapter().isReceiving(), 20000));
        Map<String, String> again = backend.pictureRequests().get(backend.pictureRequests().size() - 1);
        assertEquals("my holiday as a painting", again.get("p1"));
        assertEquals(sent.get("style_preset"), again.get("style_preset"));
        assertEquals("3", again.get("proportion"));
        assertEquals(key, again.get("picUrl"));
        // An unchanged upload count shows that regenerate reuses the stored key and does not
        // upload the photo again.
        assertEquals(uploads, StubServers.s3().paths().size());
        // 16:9 on a 512 px width gives 512 * 9 / 16 = 288 px.
        assertEquals(288, shown(row(3), R.id.mImageCanvas1).getHeight());
        assertEquals(4, stored().size());

        // regenerating the regenerated pictures still sends the photo
        AppHost.tap(row(3).findViewById(R.id.mImageRegeneration));
        assertTrue(host.runUntil(() -> adapter().getItemCount() == 6 && !adapter().isReceiving(), 20000));
        assertEquals(key, backend.pictureRequests().get(backend.pictureRequests().size() - 1).get("picUrl"));
    }

    @Test
    public void withNoPictureLeftTheServerRefusesThenGenerateOpensSubscriptions() {
        // a new device: its one free picture works, the next is refused
        openCanvas(1);
        // With little quota left the upgrade icon shows; the badge test with 11 pictures finds it
        // hidden.
        assertEquals(View.VISIBLE, canvas.findViewById(R.id.mImageUpgrade).getVisibility());
        generate("first picture");
        assertEquals(2, adapter().getItemCount());

        generate("second picture");
        // The second request is refused; the FreeUsageUsed dialog and the FREE_USAGE_USED
        // preference are how the app records it.
        assertTrue(host.runUntil(() -> fragment().getChildFragmentManager().findFragmentByTag("FreeUsageUsed") != null, 3000));
        assertEquals(Boolean.TRUE, SPUtils.get(RuntimeEnvironment.getApplication(), "FREE_USAGE_USED", false));
        // the loading row is gone again, no pictures for the refused prompt
        assertEquals(3, adapter().getItemCount());
        // Three stored rows: the first prompt, its pictures, and the refused prompt without
        // pictures.
        assertEquals(3, stored().size());

        Fragment dialog = fragment().getChildFragmentManager().findFragmentByTag("FreeUsageUsed");
        AppHost.tap(dialog.getView().findViewById(R.id.mTvOk));
        assertTrue(host.runUntil(() -> host.front() instanceof SubsActivity, 3000));
        // Finishing the page by hand lets AppHost destroy it and bring MainActivity to the front
        // again.
        host.front().finish();
        assertTrue(host.runUntil(() -> host.front() instanceof MainActivity, 3000));

        int requests = backend.pictureRequests().size();
        typePrompt("third picture");
        AppHost.tap(canvas.findViewById(R.id.mGenerateLayout));
        assertTrue(host.runUntil(() -> host.front() instanceof SubsActivity, 3000));
        // The request count does not change, so the third tap opened subscriptions without calling
        // the backend.
        assertEquals(requests, backend.pictureRequests().size());
        assertEquals(3, adapter().getItemCount());
    }

    @Test
    public void previewSavesAndReportsThePictureShown() {
        openCanvas(3);
        generate("a lighthouse");
        // The preview opens on the tapped first picture, index 0; the swipe moves it to the
        // second.
        AppHost.tap(row(1).findViewById(R.id.mImageCanvas1));
        assertTrue(host.runUntil(() -> host.front() instanceof PreviewActivity, 3000));
        Activity preview = host.front();
        PreviewPictureView<?> pager = preview.findViewById(R.id.mPreviewPictureView);
        assertEquals(0, pager.getCurrentIndex());
        AppHost.swipeLeft(pager);
        assertEquals(1, pager.getCurrentIndex());
        assertTrue(pager.getDrawable() instanceof BitmapDrawable);
        assertEquals(512, ((BitmapDrawable) pager.getDrawable()).getBitmap().getWidth());

        AppHost.tap(preview.findViewById(R.id.mImageSave));
        String saved = RuntimeEnvironment.getApplication().getString(R.string.SaveSuccessful);
        assertTrue(host.runUntil(() -> saved.equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Saving writes into the app's external Pictures folder, where exactly one file is
        // expected.
        File[] files = preview.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertNotNull(files);
        assertEquals(1, files.length);
        assertTrue(files[0].getName().startsWith("TaskGenius_") && files[0].length() > 0);

        // the report marks the picture shown, not the one the preview opened on
        host.report(preview.findViewById(R.id.mImageReportMore));
        // The preview's pictures are split on the same separator as the stored content; the report
        // flag is a preference keyed by the picture string, set for the second picture only.
        String[] pictures = CanvasAIUtil.getPreviewBase64Pic().split("#230510#");
        assertTrue((Boolean) SPUtils.get(preview, pictures[1], false));
        assertFalse((Boolean) SPUtils.get(preview, pictures[0], false));
    }

    @Test
    public void reportFromTheListSendsTypeTwoWithTheMessageId() {
        openCanvas(3);
        generate("a castle");
        String msgId = stored().get(1).mMsgId;
        int before = backend.reports().size();
        AppHost.tap(row(1).findViewById(R.id.mImageReportPic));
        // The toast is checked at once after the tap, while the report reaches the backend later,
        // hence the wait that follows.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ReportSuccessful), ShadowToast.getTextOfLatestToast());
        assertTrue(host.runUntil(() -> backend.reports().size() > before, 5000));
        Map<String, String> report = backend.reports().get(before);
        assertEquals("2", report.get("type"));
        assertEquals(msgId, report.get("messageId"));
        assertEquals(PHONE, report.get("phoneId"));
        // After reporting, the row hides its report icon and the stored row keeps mClickReport.
        assertEquals(View.GONE, row(1).findViewById(R.id.mImageReportPic).getVisibility());
        assertTrue(stored().get(1).mClickReport);
    }

    @Test
    public void clearAsksFirstThenEmptiesListAndStore() {
        openCanvas(3);
        // nothing to clear: a hint, no dialog
        AppHost.tap(canvas.findViewById(R.id.mImageClear));
        // A short run gives the app time to show the toast before it is read.
        host.run(200);
        assertEquals("No generated images were found, please generate images!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, fragment().getChildFragmentManager().findFragmentByTag("Delete"));

        generate("a forest");
        assertEquals(2, stored().size());
        AppHost.tap(canvas.findViewById(R.id.mImageClear));
        assertTrue(host.runUntil(() -> fragment().getChildFragmentManager().findFragmentByTag("Delete") != null, 3000));
        AppHost.tap(fragment().getChildFragmentManager().findFragmentByTag("Delete").getView().findViewById(R.id.mTvOk));
        // Confirming empties the adapter and the store, and the empty hint takes the list's place.
        host.run(200);
        assertEquals(0, adapter().getItemCount());
        assertEquals(View.VISIBLE, canvas.findViewById(R.id.mTvCanvasEmpty).getVisibility());
        assertEquals(View.GONE, canvas.findViewById(R.id.mRvCanvas).getVisibility());
        assertEquals(0, stored().size());
    }

    @Test
    public void quotaBadgeShowsRemainingPicturesCappedAtTen() {
        // Eleven pictures left shows "10+"; after one generate the server holds 10, which shows as
        // "10".
        openCanvas(11);
        TextView badge = canvas.findViewById(R.id.mTvVipNum);
        assertTrue(badge.isShown());
        assertFalse(canvas.findViewById(R.id.mImageUpgrade).isShown());
        assertEquals("10+", badge.getText().toString());

        generate("a boat");
        assertEquals("10", badge.getText().toString());
        AppHost.tap(canvas.findViewById(R.id.mVipQuotaLayout));
        // Tapping the quota area reports the same count, 10, in a toast.
        assertEquals("Free AI pic-generate count: 10", ShadowToast.getTextOfLatestToast());
    }
}
