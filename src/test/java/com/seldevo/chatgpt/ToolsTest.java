/*
 * Drives the Tools tab under Robolectric: browsing, searching and filtering the tool cards,
 * creating private and public tools, moving a tool between private and public, deleting, and
 * cloning. setUp starts the servers, empties the backend's map of user tools, turns off the guides
 * and grants the gallery permissions. Each test then calls openTools, which launches a new AppHost
 * and leaves main on the Tools tab. The tests act through helpers that tap views as a user would,
 * then check three places: the cards on screen, the LitePal rows read by row(), and what the
 * backend and the S3 store received. seedOwnTool posts a tool to the backend over HTTP before
 * launch, so the app finds it as one of its own.
 */
package com.seldevo.chatgpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.seldevo.chatgpt.adapter.ToolLabelAdapter;
import com.seldevo.chatgpt.db.ChatTemplateLite;
import com.seldevo.chatgpt.model.AIToolsModel;
import com.seldevo.chatgpt.ui.AIChatActivity;
import com.seldevo.chatgpt.ui.CloneToolActivity;
import com.seldevo.chatgpt.ui.EditToolActivity;
import com.seldevo.chatgpt.ui.MainActivity;
import com.seldevo.chatgpt.ui.SelectPhotoActivity;
import com.seldevo.chatgpt.ui.SubsActivity;
import com.seldevo.chatgpt.utils.AIToolsUtil;
import com.seldevo.chatgpt.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import stubserver.BackendServer;
import stubserver.StubServers;

/** The Tools tab, creating, editing, deleting and cloning tools. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    /**
     * Sent as phoneId by seedOwnTool, so a seeded tool belongs to this device and appears under My
     * Tools.
     */
    private static final String DEVICE = "robolectric-device-1";
    private Application app;
    /**
     * Stays null until openTools runs, so closeScreens must check it.
     */
    private AppHost host;
    private BackendServer be;
    /**
     * Set by openTools. cardTitles, card and clickLabel all read it.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppHost.startServers();
        be = StubServers.backend();
        // Emptied so tools left by an earlier test do not show up. Checks such as
        // userTools().size() == 1 depend on this.
        be.userTools().clear();
        SPUtils.put(app, "NEW_GUIDE", false);
        SPUtils.put(app, "SHOW_GUIDE", false);
        // Granted up front so the picker can list the gallery without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Closes the screens left open, so no pending frame of this test runs in the next one. */
    @After
    public void closeScreens() {
        // Host is null when the test failed before openTools.
        if (host == null) return;
        host.close();
    }

    @Test
    public void browseSearchAndFilterTools() {
        // Seeded before launch, so the app loads this tool together with the built-in ones.
        seedOwnTool("Recipe maker", "Dishes from what is in the fridge", "Answer as a chef");
        openTools();
        assertFalse(main.findViewById(R.id.mLabelToolEmptyLayout).isShown());
        List<String> all = cardTitles();
        // Order is not checked here, and the size check that follows catches duplicates that the
        // set would hide.
        assertEquals(Set.of("Universal mode", "GPT-4", "Homework helper", "Email writer", "Work partner",
                "Brain trust", "Story teller", "Virtual friend", "Recipe maker"), new HashSet<>(all));
        assertEquals(9, all.size());

        EditText search = main.findViewById(R.id.mEditSearch);
        // The search field is used only after tapping its mask view, as a user does.
        AppHost.tap(main.findViewById(R.id.mSearchMaskView));
        // "EMAIL" in upper case still finds "Email writer", so the match ignores case.
        search.setText("EMAIL");
        host.run(200);
        assertEquals(List.of("Email writer"), cardTitles());
        search.setText("advisers"); // found in the description only
        host.run(200);
        assertEquals(List.of("Brain trust"), cardTitles());
        // Clearing the search brings back all nine cards.
        AppHost.tap(main.findViewById(R.id.mImageClear));
        host.run(200);
        assertEquals(9, cardTitles().size());

        clickLabel("Writing");
        assertEquals(Set.of("Email writer", "Story teller"), new HashSet<>(cardTitles()));
        clickLabel(app.getString(R.string.MyTools));
        assertEquals(List.of("Recipe maker"), cardTitles());
        // The seeded tool still shows as under review because its backend status was never
        // changed. cloneApprovedTool sets it to 1 to show it approved.
        assertTrue(AppHost.visibleTexts(card("Recipe maker")).contains(app.getString(R.string.UnderReview)));
    }

    @Test
    public void createPrivateTool() {
        openTools();
        createTool("Poet", "Writes short poems", "Answer in rhymes", false);
        AIToolsModel tool = AIToolsUtil.getSelectTool();
        assertEquals("Poet", tool.title);
        // A private tool has type 2, and a public one has type 1 (see
        // createPublicToolWithPickedPicture).
        assertEquals(2, tool.mType);
        ChatTemplateLite row = row("Poet");
        assertEquals(2, row.mType);
        assertEquals("8", row.prompt_lang);
        assertEquals("Answer in rhymes", row.mCustomPrompt);
        // The selected tool's id is the id stored in the local row.
        assertEquals(tool.id, row.mToolId);
        // A private tool is kept only on the device, so the backend's map stays empty.
        assertTrue(be.userTools().isEmpty());

        backToMain();
        clickLabel(app.getString(R.string.MyTools));
        assertEquals(List.of("Poet"), cardTitles());
        List<String> texts = AppHost.visibleTexts(card("Poet"));
        assertTrue(texts.contains(app.getString(R.string.Private)));
        assertFalse(texts.contains(app.getString(R.string.UnderReview)));
    }

    @Test
    public void createPublicToolWithPickedPicture() throws Exception {
        openTools();
        // The stored paths are taken before saving, so the new upload can be found by difference.
        Set<String> before = new HashSet<>(StubServers.s3().paths());
        AppHost.tap(main.findViewById(R.id.mImageAddTool));
        EditToolActivity edit = waitFront(EditToolActivity.class);
        fill(edit, "Chef", "Cooks with you", "Answer as a chef");
        AppHost.tap(edit.findViewById(R.id.mPublicLayout));
        RecyclerView labels = edit.findViewById(R.id.mRvToolsLabel);
        // Waits until at least three tags are listed before tapping the third.
        host.runUntil(() -> labels.getChildCount() > 2, 3000);
        AppHost.tap(labels.getChildAt(2)); // the third server tag: "Writing"
        pickPicture(edit);
        save(edit, true);
        waitFront(AIChatActivity.class);

        Set<String> uploaded = new HashSet<>(StubServers.s3().paths());
        uploaded.removeAll(before);
        // Exactly one new object means one upload, for the picture.
        assertEquals(1, uploaded.size());
        String key = uploaded.iterator().next();
        assertTrue(key, key.startsWith("s3.chat/perImg/") && key.endsWith(".png"));
        byte[] bytes = StubServers.s3().object(key);
        boolean picked = false; // the picked picture, resized into AwsPic/, not the default one
        File[] resized = new File(app.getExternalFilesDir(null), "AwsPic").listFiles();
        assertNotNull(resized);
        for (File f : resized) {
            // The check passes if the uploaded bytes match any one file in AwsPic.
            picked |= java.util.Arrays.equals(bytes, java.nio.file.Files.readAllBytes(f.toPath()));
        }
        assertTrue(picked);
        assertEquals(1, be.userTools().size());
        JsonObject sent = be.userTools().values().iterator().next();
        assertEquals("Chef", sent.get("title").getAsString());
        assertEquals("Cooks with you", sent.get("des").getAsString());
        assertEquals("Answer as a chef", sent.get("mCustomPrompt").getAsString());
        assertEquals("Writing", sent.get("tags").getAsString());
        // picUrl is the store's base URL, then "/", then the new key.
        assertEquals(StubServers.s3().url() + "/" + key, sent.get("picUrl").getAsString());
        AIToolsModel tool = AIToolsUtil.getSelectTool();
        // After a public save, the selected tool carries the id the backend gave it.
        assertEquals(sent.get("id").getAsString(), tool.id);
        assertEquals(1, tool.mType);

        backToMain();
        clickLabel(app.getString(R.string.MyTools));
        assertEquals(List.of("Chef"), cardTitles());
        assertTrue(AppHost.visibleTexts(card("Chef")).contains(app.getString(R.string.UnderReview)));
    }

    @Test
    public void editToolAcrossPrivateAndPublic() {
        openTools();
        createTool("Poet", "Writes short poems", "Answer in rhymes", false);
        backToMain();
        clickLabel(app.getString(R.string.MyTools));

        // private -> public: uploaded and created on the server, the local id becomes the server id
        EditToolActivity edit = openEdit("Poet");
        // Right after opening, with nothing changed, save is disabled.
        assertFalse(edit.findViewById(R.id.mBtnSave).isEnabled());
        AppHost.tap(edit.findViewById(R.id.mPublicLayout));
        save(edit, true);
        waitFront(AIChatActivity.class);
        assertEquals(1, be.userTools().size());
        String id = be.userTools().keySet().iterator().next();
        assertEquals(id, AIToolsUtil.getSelectTool().id);
        // The local row now uses the backend's id in place of the one made on the device.
        assertEquals(id, row("Poet").mToolId);
        assertEquals(1, row("Poet").mType);
        // The upload count is taken here, so the next edit can be shown to upload nothing.
        int uploads = StubServers.s3().paths().size();
        backToMain();

        // public -> public: upChatTemplate with the new fields, no new upload
        edit = openEdit("Poet");
        ((EditText) edit.findViewById(R.id.mEditToolDesc)).setText("Rhymes on request");
        save(edit, true);
        waitFront(AIChatActivity.class);
        assertEquals("Rhymes on request", be.userTools().get(id).get("des").getAsString());
        assertEquals(uploads, StubServers.s3().paths().size());
        backToMain();

        // public -> private: deleted on the server, kept as a local type-2 tool
        edit = openEdit("Poet");
        AppHost.tap(edit.findViewById(R.id.mPrivateLayout));
        // The second argument is false because saving a private tool shows no confirmation dialog.
        save(edit, false);
        waitFront(AIChatActivity.class);
        assertTrue(be.userTools().isEmpty());
        assertEquals(2, row("Poet").mType);
        backToMain();
        assertTrue(AppHost.visibleTexts(card("Poet")).contains(app.getString(R.string.Private)));
    }

    @Test
    public void deletePublicTool() {
        // a long title leaves the edit icon its room on the card
        String id = seedOwnTool("Recipe maker for busy weeknights", "Dishes from what is in the fridge", "Answer as a chef");
        openTools();
        EditToolActivity edit = openEdit("Recipe maker for busy weeknights");
        AppHost.tap(edit.findViewById(R.id.mImageDelete));
        // The delete button asks first, and the tool is removed only after mTvDelete in the
        // "DeleteTool" dialog.
        clickInDialog(edit, "DeleteTool", R.id.mTvDelete);
        assertTrue(host.runUntil(() -> host.front() == main, 10000));
        assertNull(be.userTools().get(id));
        assertFalse(cardTitles().contains("Recipe maker for busy weeknights"));
        // The local row is kept with mDeleted 1, while its card is gone and the backend entry is
        // removed.
        assertEquals(1, row("Recipe maker for busy weeknights").mDeleted);
    }

    @Test
    public void cloneApprovedTool() {
        String id = seedOwnTool("Recipe maker", "Dishes from what is in the fridge", "Answer as a chef");
        // Status 1 makes the card show the Public and Approved labels checked next.
        be.setToolStatus(id, 1);
        openTools();
        View source = card("Recipe maker");
        assertTrue(AppHost.visibleTexts(source).containsAll(List.of(app.getString(R.string.Public), app.getString(R.string.Approved))));
        assertTrue(card("Virtual friend").findViewById(R.id.mTvRoleClone).isShown()); // prompt_lang "9"
        assertFalse(card("Homework helper").findViewById(R.id.mTvRoleClone).isShown());

        AppHost.tap(card("Recipe maker").findViewById(R.id.mTvRoleClone));
        CloneToolActivity clone = waitFront(CloneToolActivity.class);
        EditText name = clone.findViewById(R.id.mEditToolName);
        assertEquals("Recipe maker", name.getText().toString());
        AppHost.tap(clone.findViewById(R.id.mBtnSave));
        host.run(300);
        // The clone starts with its source's name, so saving without changing it brings up the
        // duplicate-name dialog.
        assertNotNull(dialog(clone, "DuplicateName"));
        clickInDialog(clone, "DuplicateName", R.id.mTvOk);
        // After OK on that dialog, the clone page stays in front.
        assertEquals(clone, host.front());

        name.setText("Home chef");
        AppHost.tap(clone.findViewById(R.id.mBtnSave));
        AIChatActivity chat = waitFront(AIChatActivity.class);
        ChatTemplateLite row = row("Home chef");
        // The clone is stored as a private (type 2) row, with mClonedId pointing to the source's
        // backend id.
        assertEquals(1, row.mClone);
        assertEquals(id, row.mClonedId);
        assertEquals(2, row.mType);
        assertEquals(row.mToolId, AIToolsUtil.getSelectTool().id);

        int sent = be.chatRequests().size();
        // Spaces this tap from the previous one, like the pause SubsTest.tap makes.
        host.run(600);
        ((EditText) chat.findViewById(R.id.mEditInput)).setText("What can I cook with rice?");
        AppHost.tap(chat.findViewById(R.id.mBtnSend));
        assertTrue(host.runUntil(() -> be.chatRequests().size() > sent, 10000));
        Map<String, String> request = be.chatRequests().get(sent);
        // The chat request names the source tool's backend id as templateId, not the clone's local
        // id.
        assertEquals(id, request.get("templateId"));
        assertEquals("What can I cook with rice?", request.get("p2"));
    }

    // ---- steps a user takes

    private void openTools() {
        // Each test launches a new host, and closeScreens closes it.
        host = new AppHost().launch();
        // Either screen is accepted because the launch may first show the subscription offer.
        assertTrue(host.runUntil(() -> host.front() instanceof MainActivity || host.front() instanceof SubsActivity, 20000));
        // Lets a subscription page that appears late come to the front before the check that
        // follows.
        host.run(500);
        if (host.front() instanceof SubsActivity) { // the first-day subscription offer: closed
            AppHost.tap(host.front().findViewById(R.id.mImageClose));
        }
        assertTrue(host.runUntil(() -> host.front() instanceof MainActivity, 5000));
        main = (MainActivity) host.front();
        AppHost.tap(main.findViewById(R.id.mRbTabAITools));
        // cardTitles is empty until the tool list is shown and filled.
        assertTrue(host.runUntil(() -> !cardTitles().isEmpty(), 10000));
    }

    private void createTool(String name, String des, String prompt, boolean isPublic) {
        AppHost.tap(main.findViewById(R.id.mImageAddTool));
        EditToolActivity edit = waitFront(EditToolActivity.class);
        fill(edit, name, des, prompt);
        if (isPublic) AppHost.tap(edit.findViewById(R.id.mPublicLayout));
        save(edit, isPublic);
        waitFront(AIChatActivity.class);
    }

    private void fill(Activity edit, String name, String des, String prompt) {
        ((EditText) edit.findViewById(R.id.mEditToolName)).setText(" ");
        ((EditText) edit.findViewById(R.id.mEditToolName)).setText("");
        assertFalse(edit.findViewById(R.id.mBtnSave).isEnabled()); // a name is required
        ((EditText) edit.findViewById(R.id.mEditToolName)).setText(name);
        ((EditText) edit.findViewById(R.id.mEditToolDesc)).setText(des);
        ((EditText) edit.findViewById(R.id.mEditToolPrompt)).setText(prompt);
    }

    /** Save; a public tool is then confirmed in SubmittedToolDialog. */
    private void save(FragmentActivity edit, boolean confirm) {
        View save = edit.findViewById(R.id.mBtnSave);
        assertTrue(save.isEnabled());
        AppHost.tap(save);
        if (confirm) {
            // A public save opens the "SubmittedTool" dialog, and the save goes through only after
            // its OK is tapped.
            clickInDialog(edit, "SubmittedTool", R.id.mTvOk);
        }
    }

    private EditToolActivity openEdit(String title) {
        AppHost.tap(card(title).findViewById(R.id.mImageEdit));
        return waitFront(EditToolActivity.class);
    }

    private void backToMain() {
        AppHost.tap(host.front().findViewById(R.id.mImageBack));
        assertTrue(host.runUntil(() -> host.front() == main, 5000));
        host.run(300);
    }

    /** Picks a gallery picture through SelectPhotoActivity and hands its result back to the caller. */
    private void pickPicture(Activity caller) throws Exception {
        File pic = new File(app.getExternalFilesDir(null), "gallery.png");
        // A 300×200 picture with one red pixel, written as PNG into the app's external files.
        BufferedImage img = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
        img.setRGB(10, 10, 0xff0000);
        ImageIO.write(img, "png", pic);
        // Gives Gallery the picture's path, and the picker is then expected to show exactly one
        // photo.
        Gallery.holds(pic.getAbsolutePath());

        AppHost.tap(caller.findViewById(R.id.mImageToolMask));
        SelectPhotoActivity picker = waitFront(SelectPhotoActivity.class);
        RecyclerView photos = picker.findViewById(R.id.mRvPhotos);
        assertTrue(host.runUntil(() -> photos.getChildCount() == 1, 5000));
        AppHost.tap(photos.getChildAt(0));
        // Picking a photo finishes the picker with RESULT_OK, and that result goes back to the
        // caller.
        assertTrue(host.runUntil(picker::isDestroyed, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Gives the caller time to take in the result before the test saves.
        host.run(500);
    }

    private void clickLabel(String label) {
        RecyclerView rv = main.findViewById(R.id.mRvAILabels);
        List<com.seldevo.chatgpt.model.AIToolLabel> data = ((ToolLabelAdapter) rv.getAdapter()).getData();
        // If several labels match, the last one wins. -1 is left when the label is missing, and
        // that fails the assertion.
        int pos = -1;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).mLabel.equals(label)) pos = i;
        }
        assertTrue(label, pos >= 0);
        // host.itemAt gives the view for an adapter position, even one not yet on screen.
        AppHost.tap(host.itemAt(rv, pos));
        host.run(300);
    }

    private void clickInDialog(FragmentActivity activity, String tag, int id) {
        assertTrue(tag, host.runUntil(() -> dialog(activity, tag) != null, 3000));
        AppHost.tap(dialog(activity, tag).getView().findViewById(id));
        host.run(200);
    }

    private DialogFragment dialog(FragmentActivity activity, String tag) {
        DialogFragment d = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Returns a dialog only once it is added and has its view, so getView() in clickInDialog
        // is not null.
        return d != null && d.getView() != null && d.isAdded() ? d : null;
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T waitFront(Class<T> cls) {
        // Waits up to 20000 for the wanted screen, then runs 300 more so it can lay out before
        // use.
        assertTrue(cls.getSimpleName(), host.runUntil(() -> cls.isInstance(host.front()), 20000));
        host.run(300);
        return (T) host.front();
    }

    // ---- what the user sees and what is stored

    /** The title of each card, the list scrolled card by card as a user would. */
    private List<String> cardTitles() {
        List<String> out = new ArrayList<>();
        RecyclerView rv = main.findViewById(R.id.mRvAITools);
        // Returns an empty list while the tool list is hidden or has no adapter, so waits that
        // poll this keep waiting.
        if (rv == null || !rv.isShown() || rv.getAdapter() == null) return out;
        // Goes by the adapter's count, not the attached children, so cards below the visible area
        // are included too.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(((android.widget.TextView) host.itemAt(rv, i).findViewById(R.id.mTvName)).getText().toString());
        }
        return out;
    }

    private View card(String title) {
        RecyclerView rv = main.findViewById(R.id.mRvAITools);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View c = host.itemAt(rv, i);
            if (((android.widget.TextView) c.findViewById(R.id.mTvName)).getText().toString().equals(title)) return c;
        }
        // The error lists the titles present, to show what was there instead.
        throw new AssertionError("no card " + title + " in " + cardTitles());
    }

    private static ChatTemplateLite row(String title) {
        // Scans every stored row, including ones marked deleted, and returns the first title that
        // matches.
        for (ChatTemplateLite lite : LitePal.findAll(ChatTemplateLite.class)) {
            if (title.equals(lite.title)) return lite;
        }
        throw new AssertionError("no stored tool " + title);
    }

    /** A tool this device published earlier (under review), created on the backend stand-in as the app would. */
    private String seedOwnTool(String title, String des, String prompt) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(be.url() + "/v2/template/createChatTemplate").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            // A form body with an empty picture, tags and voice. The text fields are URL-encoded
            // as UTF-8, and DEVICE is sent as phoneId.
            String body = "picUrl=&tags=&voiceId=&phoneId=" + DEVICE + "&title=" + enc(title) + "&des=" + enc(des) + "&userPrompt=" + enc(prompt);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Reading the response finishes the request. HttpURLConnection throws here on an error
            // status, and the catch wraps that.
            c.getInputStream().readAllBytes();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // The backend gives the new tool its id, which is found again by title.
        for (JsonObject t : be.userTools().values()) {
            if (t.get("title").getAsString().equals(title)) return t.get("id").getAsString();
        }
        throw new AssertionError("not created");
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

}
