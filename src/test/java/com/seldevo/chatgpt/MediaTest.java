/*
 * Drives the app through AppHost into chats, dialogs, the photo picker, the camera, and the
 * settings and preferences screens. It checks the results on screen, in LitePal rows, in SPUtils
 * values and in the stub backend's reports. setUp resets process state, starts as a returning user
 * with the servers up, grants image and camera permissions and registers Gallery empty. pickPhoto
 * then sets Gallery.path, so the picker lists one picture. Pictures are drawn with java.awt and
 * written as real PNG or JPEG files, and JpegCamera makes a camera shot deliver the JPEG bytes a
 * test sets beforehand.
 */
package com.seldevo.chatgpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevo.chatgpt.adapter.AIToolsAdapter;
import com.seldevo.chatgpt.db.ChatLite;
import com.seldevo.chatgpt.db.ChatPicBgLite;
import com.seldevo.chatgpt.ui.AIChatActivity;
import com.seldevo.chatgpt.ui.AIToolsFragment;
import com.seldevo.chatgpt.ui.ChoosePreferencesActivity;
import com.seldevo.chatgpt.ui.CropActivity;
import com.seldevo.chatgpt.ui.HistoryFragment;
import com.seldevo.chatgpt.ui.MainActivity;
import com.seldevo.chatgpt.ui.ScanResultActivity;
import com.seldevo.chatgpt.ui.SelectPhotoActivity;
import com.seldevo.chatgpt.ui.SettingsFragment;
import com.seldevo.chatgpt.ui.TakePhotoActivity;
import com.seldevo.chatgpt.utils.ChatPicBgUtil;
import com.seldevo.chatgpt.utils.HistoryUtil;
import com.seldevo.chatgpt.utils.MusicPlayer;
import com.seldevo.chatgpt.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import stubserver.StubServers;

/** Voice of answers, scanning text from a photo, reports, the avatar and the chat picture. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    /**
     * Tool ids: UNIVERSAL is also the SPUtils key the intro report is stored under; FRIEND is the
     * tool whose answers are voiced and which shows a role picture in these tests.
     */
    private static final String UNIVERSAL = "642bd8dee71e9a2cb5169fc8", FRIEND = "6461a0c3e71e9a2cb5169fd5";

    private final AppHost host = new AppHost();
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs first, so no static state left by an earlier test in this JVM reaches this launch.
        AppHost.newProcess();
        AppHost.returningUser();
        AppHost.startServers();
        StubServers.backend().quota("robolectric-device-1").gpt3 = 5;
        // Granted up front, so the picker and camera routes are reached without a permission
        // request in the way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Registers Gallery with no picture; pickPhoto sets the path only when the picker is about
        // to query.
        Gallery.holds(null);
    }

    @Test
    public void answerOfAVoicedToolIsSpokenAndPlays() throws Exception {
        AIChatActivity chat = openTool(launchToMain(), FRIEND);
        ChatLite answer = ask(chat, "Tell me about your day");

        // answer is the chat's own list element, so polling its mGenerateStatus sees the app's
        // change; the row read back from the database must then agree.
        assertTrue(host.runUntil(() -> answer.mGenerateStatus == 2, 30000));
        File wav = new File(answer.mAudioPath);
        assertTrue(wav.getPath(), wav.isFile() && wav.getParentFile().getName().equals("ChatAudio"));
        // A WAV file begins with the four ASCII bytes RIFF, so this checks that the audio file has
        // a WAV header, not merely that a file exists.
        assertEquals("RIFF", new String(head(wav, 4), "US-ASCII"));
        assertTrue(answer.mAudioDuration > 0);
        ChatLite stored = stored(answer.mMessageId);
        assertEquals(2, stored.mGenerateStatus);
        assertEquals(answer.mAudioPath, stored.mAudioPath);

        host.run(600);
        View row = lastRow(chat);
        assertTrue(row.findViewById(R.id.mAudioLayout).isShown());
        // The label is minutes and zero-padded seconds; for example, a 7-second answer shows
        // 00:07.
        assertEquals(String.format("00:%02d", answer.mAudioDuration),
                ((TextView) row.findViewById(R.id.mTvDuration)).getText().toString());

        // ShadowMediaPlayer needs media info registered for a data source before the app sets it;
        // the duration is given in milliseconds, seconds times 1000.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(answer.mAudioPath),
                new ShadowMediaPlayer.MediaInfo((int) answer.mAudioDuration * 1000, 0));
        AppHost.tap(row.findViewById(R.id.mImagePlayAudio));
        // player() is null until the app creates its player, so it is checked before shadowOf.
        assertTrue(host.runUntil(() -> player() != null
                && shadowOf(player()).getState() == ShadowMediaPlayer.State.STARTED, 5000));
        assertEquals(DataSource.toDataSource(answer.mAudioPath), shadowOf(player()).getDataSource());
        assertTrue(lastRow(chat).findViewById(R.id.mImagePlayAnim).isShown());
    }

    @Test
    public void chosenPhotoIsCroppedReadAndPutIntoTheInput() throws Exception {
        AIChatActivity chat = openHistoryRow(launchToMain());
        // An 800×240 white picture with the words in black, saved as a real PNG file.
        File photo = picture("scan.png", textPicture("SCAN THIS TEXT"), "png");

        // Opens the ScanSelect dialog from the scan icon and takes the gallery route rather than
        // the camera.
        AppHost.tap(dialogView(chat.getSupportFragmentManager(), chat, R.id.mImageScan, "ScanSelect")
                .findViewById(R.id.mChoosePhotoLayout));
        pickPhoto(chat, photo);
        // The picked photo goes to cropping first; Next passes the crop on to text recognition.
        assertTrue(host.runUntil(() -> host.front() instanceof CropActivity, 5000));
        host.run(300);
        AppHost.tap(host.front().findViewById(R.id.mBtnNext));
        assertTrue(host.runUntil(() -> host.front() instanceof ScanResultActivity, 5000));
        Activity result = host.front();
        EditText text = result.findViewById(R.id.mTvScanResult);
        // Recognition is the slow step, so the result field gets up to 60000 to fill.
        assertTrue(host.runUntil(() -> text.getText().length() > 0, 60000));
        String read = text.getText().toString();
        // Compared in upper case, so a result in another letter case still passes.
        assertTrue(read, read.toUpperCase().contains("SCAN THIS TEXT"));
        assertFalse(result.findViewById(R.id.mScanEmptyLayout).isShown());

        // The text is edited before Done, so the check shows that the chat input receives the
        // edited text, not the raw result.
        text.setText(read + " please");
        AppHost.tap(result.findViewById(R.id.mBtnDone));
        assertTrue(host.runUntil(() -> host.front() == chat, 5000));
        assertEquals(read + " please", ((EditText) chat.findViewById(R.id.mEditInput)).getText().toString());
    }

    @Test
    @Config(shadows = MediaTest.JpegCamera.class)
    public void takenPhotoGoesToCropping() throws Exception {
        // The JpegCamera shadow is installed only for this test, through its Config.
        AIChatActivity chat = openHistoryRow(launchToMain());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(textPicture("CAMERA"), "jpg", jpeg);
        // Must be set before the shutter tap, since takePicture hands over whatever bytes the
        // static holds at that moment.
        JpegCamera.jpeg = jpeg.toByteArray();

        AppHost.tap(dialogView(chat.getSupportFragmentManager(), chat, R.id.mImageScan, "ScanSelect")
                .findViewById(R.id.mTakePhotoLayout));
        assertTrue(host.runUntil(() -> host.front() instanceof TakePhotoActivity, 5000));
        AppHost.tap(host.front().findViewById(R.id.mBtnTakePic));
        assertTrue(host.runUntil(() -> host.front() instanceof CropActivity, 5000));
        Bitmap saved = BitmapFactory.decodeFile(host.front().getIntent().getStringExtra("CROP_PATH"));
        assertNotNull(saved);
        // The file handed to cropping keeps the 800×240 size the test drew, so the decoded camera
        // bytes reached it.
        assertEquals(800, saved.getWidth());
        assertEquals(240, saved.getHeight());

        // Done on the read text closes the camera too: the chat is in front again
        AppHost.tap(host.front().findViewById(R.id.mBtnNext));
        assertTrue(host.runUntil(() -> host.front() instanceof ScanResultActivity, 5000));
        Activity result = host.front();
        assertTrue(host.runUntil(() -> ((EditText) result.findViewById(R.id.mTvScanResult)).getText().length() > 0, 60000));
        AppHost.tap(result.findViewById(R.id.mBtnDone));
        assertTrue(host.runUntil(() -> host.front() == chat, 5000));
    }

    @Test
    public void reportOfAnAnswerReachesTheServerAndOfTheIntroStaysLocal() {
        AIChatActivity chat = openHistoryRow(launchToMain());
        // The backend's report list is counted first, so the checks below look only at what this
        // test adds.
        int before = StubServers.backend().reports().size();

        // The tool's introduction: stored on the device under the tool id, nothing sent.
        View introReport = chat.findViewById(R.id.mImageReportMore);
        assertTrue(introReport.isShown());
        host.report(introReport);
        assertEquals(app.getString(R.string.ReportSuccessful), ShadowToast.getTextOfLatestToast());
        assertFalse(introReport.isShown());
        assertEquals(true, SPUtils.get(app, UNIVERSAL, false));

        ChatLite answer = ask(chat, "Name a blue fruit");
        // Cleared so the toast checked below can only come from the answer's report.
        ShadowToast.reset();
        View answerReport = lastRow(chat).findViewById(R.id.mImageReportMore);
        assertTrue(answerReport.isShown());
        host.report(answerReport);
        // Waits for the report to arrive; reports.get(before) is then the one this test sent,
        // matched by messageId and with type "1".
        assertTrue(host.runUntil(() -> StubServers.backend().reports().size() > before, 5000));
        host.run(300);
        List<Map<String, String>> reports = StubServers.backend().reports();
        assertEquals(before + 1, reports.size());
        assertEquals(answer.mMessageId, reports.get(before).get("messageId"));
        assertEquals("1", reports.get(before).get("type"));
        assertEquals(app.getString(R.string.ReportSuccessful), ShadowToast.getTextOfLatestToast());
        // stored() reads the row back from the database, so mClickReport is checked as saved, not
        // as held in memory.
        assertTrue(stored(answer.mMessageId).mClickReport);
        assertFalse(lastRow(chat).findViewById(R.id.mImageReportMore).isShown());
    }

    @Test
    public void avatarChosenFromTheGalleryIsStored() throws Exception {
        MainActivity main = launchToMain();
        // The avatar dialog lives in SettingsFragment's child fragment manager, so dialogView gets
        // that manager, with the fragment's view as the owner.
        AppHost.tap(main.findViewById(R.id.mRbTabSetting));
        assertTrue(host.runUntil(() -> fragment(main, SettingsFragment.class) != null, 5000));
        Fragment settings = fragment(main, SettingsFragment.class);
        File photo = picture("head.png", solid(Color.BLUE), "png");

        AppHost.tap(dialogView(settings.getChildFragmentManager(), settings.getView(), R.id.mImageHead, "SelectHead")
                .findViewById(R.id.mTvGallery));
        pickPhoto(main, photo);
        // USER_HEAD reads as an empty string until the avatar is saved, so the wait ends only when
        // the picked path is stored.
        assertTrue(host.runUntil(() -> photo.getPath().equals(SPUtils.get(app, "USER_HEAD", "")), 5000));
    }

    @Test
    public void ownPictureChosenInPreferencesBecomesTheChatBackground() throws Exception {
        AIChatActivity chat = openTool(launchToMain(), FRIEND);
        View role = chat.findViewById(R.id.mImageGirlPic);
        assertTrue(role.isShown());
        File photo = picture("bg.png", solid(Color.RED), "png");

        ImageView bg = chat.findViewById(R.id.mImageChatBg);
        host.run(500);
        // Taken after a short run so the first background has loaded; the last check compares
        // identity, so any newly set drawable counts as a change.
        Drawable before = bg.getDrawable();
        AppHost.tap(role);
        assertTrue(host.runUntil(() -> host.front() instanceof ChoosePreferencesActivity, 5000));
        Activity prefs = host.front();
        AppHost.tap(prefs.findViewById(R.id.mImageAddPic));
        pickPhoto(prefs, photo);
        host.run(300);
        AppHost.tap(prefs.findViewById(R.id.mBtnSave));
        assertTrue(host.runUntil(() -> host.front() == chat, 5000));

        assertEquals(photo.getPath(), ChatPicBgUtil.getChatPic());
        String storedBg = null;
        // The loop keeps the last ChatPicBgLite with FRIEND's tool id; the picked path must be
        // stored there as well as in ChatPicBgUtil.
        for (ChatPicBgLite lite : LitePal.findAll(ChatPicBgLite.class)) {
            if (FRIEND.equals(lite.mToolId)) storedBg = lite.mUrl;
        }
        assertEquals(photo.getPath(), storedBg);
        assertTrue(bg.isShown());
        assertTrue(host.runUntil(() -> bg.getDrawable() != null && bg.getDrawable() != before, 10000));
    }

    // ---- reaching the screens

    private MainActivity launchToMain() {
        // Waits only for a visible HistoryFragment, then runs 600 more so its rows can bind before
        // callers tap them.
        host.launch();
        assertTrue(host.runUntil(() -> host.front() instanceof MainActivity
                && fragment((MainActivity) host.front(), HistoryFragment.class) != null, 20000));
        host.run(600);
        return (MainActivity) host.front();
    }

    /** The chat tab's first row: the default tool, Universal mode. */
    private AIChatActivity openHistoryRow(MainActivity main) {
        // Taps the first row's mContentLayout; findViewHolderForAdapterPosition returns null if
        // row 0 has no bound holder.
        RecyclerView rv = fragment(main, HistoryFragment.class).getView().findViewById(R.id.mRvHistories);
        AppHost.tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mContentLayout));
        return awaitChat();
    }

    private AIChatActivity openTool(MainActivity main, String toolId) {
        AppHost.tap(main.findViewById(R.id.mRbTabAITools));
        assertTrue(host.runUntil(() -> fragment(main, AIToolsFragment.class) != null, 5000));
        RecyclerView rv = fragment(main, AIToolsFragment.class).getView().findViewById(R.id.mRvAITools);
        // The adapter is polled before use, since the tab can be visible before its list has an
        // adapter.
        assertTrue(host.runUntil(() -> rv.getAdapter() != null, 5000));
        AIToolsAdapter adapter = (AIToolsAdapter) rv.getAdapter();
        // -1 marks not found; the loop keeps the last matching index, and the assert fails with
        // the tool id as its message.
        int index = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getItem(i).id.equals(toolId)) index = i;
        }
        assertTrue(toolId, index >= 0);
        AppHost.tap(host.itemAt(rv, index).findViewById(R.id.mItemRootLayout));
        return awaitChat();
    }

    private AIChatActivity awaitChat() {
        assertTrue(host.runUntil(() -> host.front() instanceof AIChatActivity, 5000));
        host.run(600);
        return (AIChatActivity) host.front();
    }

    /** Sends the question and waits for the whole answer; returns the answer's row as kept by the chat. */
    private ChatLite ask(AIChatActivity chat, String question) {
        ((EditText) chat.findViewById(R.id.mEditInput)).setText(question);
        host.run(600);
        AppHost.tap(chat.findViewById(R.id.mBtnSend));
        // Done when the chat's list has at least two items, the last of type 1, and the send
        // button is visible again; getChats is checked for null first.
        assertTrue(host.runUntil(() -> HistoryUtil.getChats() != null && HistoryUtil.getChats().size() >= 2
                && HistoryUtil.getChats().get(HistoryUtil.getChats().size() - 1).mType == 1
                && chat.findViewById(R.id.mBtnSend).getVisibility() == View.VISIBLE, 20000));
        host.run(400);
        return HistoryUtil.getChats().get(HistoryUtil.getChats().size() - 1);
    }

    private static ChatLite stored(String messageId) {
        // Matched by message id over all stored chats; fails the test when none matches.
        for (ChatLite chat : LitePal.findAll(ChatLite.class)) {
            if (messageId.equals(chat.mMessageId)) return chat;
        }
        throw new AssertionError("not stored: " + messageId);
    }

    private View lastRow(AIChatActivity chat) {
        RecyclerView rv = chat.findViewById(R.id.mRvChats);
        // The last adapter position holds the newest message; itemAt gets its item view.
        return host.itemAt(rv, rv.getAdapter().getItemCount() - 1);
    }

    /** Taps the view that opens a dialog and returns the dialog's view. */
    private View dialogView(FragmentManager fm, Object owner, int openerId, String tag) {
        host.run(600);
        // owner is either an Activity or a View, such as a fragment's root view, in which to find
        // the opener.
        View opener = owner instanceof Activity ? ((Activity) owner).findViewById(openerId) : ((View) owner).findViewById(openerId);
        AppHost.tap(opener);
        // Waits until the dialog is added under its tag and also has a view, since callers search
        // that view.
        assertTrue(host.runUntil(() -> fm.findFragmentByTag(tag) != null
                && ((DialogFragment) fm.findFragmentByTag(tag)).getView() != null, 5000));
        host.run(600);
        return ((DialogFragment) fm.findFragmentByTag(tag)).getView();
    }

    /** In the photo picker the gallery holds one picture; the user taps it and its result goes back to the caller. */
    private void pickPhoto(Activity caller, File photo) {
        // Set before the picker is waited on, so the picker's gallery query returns this one file.
        Gallery.path = photo.getPath();
        assertTrue(host.runUntil(() -> host.front() instanceof SelectPhotoActivity
                && ((RecyclerView) host.front().findViewById(R.id.mRvPhotos)).getChildCount() > 0, 5000));
        Activity picker = host.front();
        host.run(300);
        // Taps the grid's only child; the picker must be finishing at once, which hands its result
        // back to the caller.
        AppHost.tap(((RecyclerView) picker.findViewById(R.id.mRvPhotos)).getChildAt(0));
        assertTrue(picker.isFinishing());
        host.run(300);
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Also requires isVisible, so a tab fragment that is added but hidden does not count.
            if (type.isInstance(f) && f.getView() != null && f.isVisible()) return type.cast(f);
        }
        return null;
    }

    private static MediaPlayer player() {
        try {
            // Read by reflection from the MusicPlayer singleton's private mMediaPlayer field; any
            // reflection failure fails the test.
            Field f = MusicPlayer.class.getDeclaredField("mMediaPlayer");
            f.setAccessible(true);
            return (MediaPlayer) f.get(MusicPlayer.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // ---- pictures

    /** Pictures are drawn with the JVM's own imaging, so they hold real pixels on every machine. */
    private static BufferedImage textPicture(String text) {
        BufferedImage image = new BufferedImage(800, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 800, 240);
        g.setColor(java.awt.Color.BLACK);
        // Bold 72-point sans serif on a baseline at y 150, inside the 240-pixel height.
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 72));
        g.drawString(text, 40, 150);
        g.dispose();
        return image;
    }

    private static BufferedImage solid(int color) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        // java.awt.Color(int) takes the low 24 bits as RGB and ignores alpha, so Color.BLUE,
        // 0xFF0000FF, becomes pure blue 0,0,255.
        g.setColor(new java.awt.Color(color));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        return image;
    }

    private File picture(String name, BufferedImage image, String format) throws Exception {
        File file = new File(app.getExternalFilesDir("Pictures"), name);
        ImageIO.write(image, format, file);
        return file;
    }


    private static byte[] head(File file, int n) throws Exception {
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] b = new byte[n];
            // A single read call must fill all n bytes; a short read fails the test.
            assertEquals(n, in.read(b));
            return b;
        }
    }

    /** The back camera: a shot delivers the JPEG set by the test. */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        /**
         * Static; set by the test before the shutter tap and read in takePicture.
         */
        static byte[] jpeg;

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpegCallback) {
            // Only the JPEG callback is called, with the test's bytes and a null camera; the
            // shutter and raw callbacks are ignored.
            if (jpegCallback != null) jpegCallback.onPictureTaken(jpeg, null);
        }
    }
}
