/*
 * Drives the app through AppHost to the History tab and checks the list both on screen and in the
 * LitePal tables behind it. Each test starts as a returning user with the stub servers up and a
 * gpt3 quota of 5 for the test device. Each ends with AppHost.newProcess, so static state does not
 * carry into the next test. Helpers read rows as "title|last content" strings from bound view
 * holders and seed histories with store. They open rows, swipe menus and confirm dialogs in the
 * order the UI needs: wait, act, then let the host run before the next lookup.
 */
package com.seldevo.chatgpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevo.chatgpt.db.ChatLite;
import com.seldevo.chatgpt.db.HistoryLite;
import com.seldevo.chatgpt.ui.AIChatActivity;
import com.seldevo.chatgpt.ui.HistoryFragment;
import com.seldevo.chatgpt.ui.MainActivity;
import com.seldevo.chatgpt.ui.SubsActivity;
import com.seldevo.chatgpt.utils.AIToolsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.StubServers;

/** The History tab: the list of chat histories, reopening one, delete, pin, and the stored chats. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Tool ids written into seeded histories; the assertions below expect them to show as the
     * titles "Universal mode" and the GPT35 tool's title.
     */
    private static final String UNIVERSAL = "642bd8dee71e9a2cb5169fc8", GPT35 = "645b49050f20ec3aa019c8ea";

    /**
     * Not final: the restart test closes this host and replaces it with a new one for the second
     * launch.
     */
    private AppHost host = new AppHost();

    @Before
    public void setUp() {
        AppHost.returningUser();
        AppHost.startServers();
        // Gives the stub backend a gpt3 quota of 5 under the device id it keys quotas by; it is
        // set only once startServers has run.
        StubServers.backend().quota("robolectric-device-1").gpt3 = 5;
    }

    /**
     * The app's process ends with the test, but this JVM goes on: a launch that found the tool labels cached
     * leaves AIToolsUtil.mInitTagComplete set, which a fresh process (and the next test's first launch) has not.
     */
    @After
    public void endProcess() {
        AppHost.newProcess();
    }

    @Test
    public void chatShowsInHistoryAndReopensWithItsMessages() {
        MainActivity main = launchToMain();
        // Nothing chatted yet: the default tool's row stands in the list.
        assertEquals(Collections.singletonList("Universal mode|"), rows(main));

        // chatOnRow takes the answer as the second stored ChatLite, so the table must be empty
        // before it runs, as it is here with nothing seeded.
        String answer = chatOnRow(main, 0, "Name a red fruit");
        assertTrue(answer, answer.contains("answer to \"Name a red fruit\""));
        // After one exchange the default row keeps its title and shows the answer as its last
        // content.
        assertEquals(Collections.singletonList("Universal mode|" + answer), rows(main));

        Activity chat = tapRow(main, 0);
        List<String> texts = AppHost.visibleTexts(chat.findViewById(R.id.mRvChats));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Name a red fruit", answer)));
    }

    @Test
    public void chatHistoryIsReadBackFromTheDatabaseAfterRestart() {
        MainActivity main = launchToMain();
        String answer = chatOnRow(main, 0, "Name a green fruit");

        // End the app: every activity is destroyed (MainActivity drops the in-memory lists), and a new
        // process opens the database file again from GlobalApp.onCreate.
        host.close();
        // Runs before the new host launches, so the relaunched app works against a freshly
        // initialised LitePal on the same database.
        LitePal.initialize(RuntimeEnvironment.getApplication());
        host = new AppHost();

        main = launchToMain();
        assertEquals(Collections.singletonList("Universal mode|" + answer), rows(main));
        Activity chat = tapRow(main, 0);
        List<String> texts = AppHost.visibleTexts(chat.findViewById(R.id.mRvChats));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Name a green fruit", answer)));
    }

    @Test
    public void deleteAsksFirstThenRemovesTheRowAndItsStoredChats() {
        store(UNIVERSAL, "older chat", 1000L);
        store(GPT35, "newer chat", 2000L);
        // Seeded before launch, so the first list already holds both rows; the later time (2000)
        // sorts first, putting the GPT35 row above Universal mode.
        MainActivity main = launchToMain();
        assertEquals(Arrays.asList("GPT-3.5|newer chat", "Universal mode|older chat"), rows(main));

        // Cancel keeps everything.
        AppHost.tap(menuButton(main, 0, R.id.mTvDelete));
        // Lets the host run so the confirm dialog is added before dialog(main) asserts that it
        // exists.
        host.run(300);
        AppHost.tap(dialog(main).getView().findViewById(R.id.mTvCancel));
        host.run(300);
        assertEquals(2, rows(main).size());
        // Each store call saved one ChatLite, so two rows after Cancel mean nothing was deleted.
        assertEquals(2, LitePal.findAll(ChatLite.class).size());

        AppHost.tap(menuButton(main, 0, R.id.mTvDelete));
        host.run(300);
        // Confirms deleting row 0, the newer GPT35 history; its HistoryLite and its one ChatLite
        // must both go, leaving only the older pair.
        AppHost.tap(dialog(main).getView().findViewById(R.id.mTvOk));
        host.run(300);
        assertEquals(Collections.singletonList("Universal mode|older chat"), rows(main));
        List<HistoryLite> stored = LitePal.findAll(HistoryLite.class);
        assertEquals(1, stored.size());
        assertEquals(UNIVERSAL, stored.get(0).mRoleId);
        List<ChatLite> chats = LitePal.findAll(ChatLite.class);
        assertEquals(1, chats.size());
        assertEquals("older chat", chats.get(0).mContent);

        // Deleting the last row leaves the list empty.
        AppHost.tap(menuButton(main, 0, R.id.mTvDelete));
        host.run(300);
        AppHost.tap(dialog(main).getView().findViewById(R.id.mTvOk));
        host.run(300);
        // Checked through visibleTexts rather than rows, because rows also returns an empty list
        // when no holder is bound.
        assertEquals(Collections.emptyList(), AppHost.visibleTexts(list(main)));
        assertTrue(LitePal.findAll(HistoryLite.class).isEmpty());
    }

    @Test
    public void pinMovesTheRowFirstAndUnpinRestoresTheOrder() {
        store(UNIVERSAL, "older chat", 1000L);
        store(GPT35, "newer chat", 2000L);
        MainActivity main = launchToMain();
        List<String> before = rows(main);
        assertEquals(Arrays.asList("GPT-3.5|newer chat", "Universal mode|older chat"), before);

        // Pins row 1, the older Universal mode history.
        AppHost.tap(menuButton(main, 1, R.id.mTvPin));
        host.run(500);
        assertEquals(Arrays.asList("Universal mode|older chat", "GPT-3.5|newer chat"), rows(main));
        HistoryLite pinned = storedHistory(UNIVERSAL);
        assertEquals(1, pinned.mTopping);
        // Pinning adds two 365-day years in milliseconds: 1000 + 63,072,000,000 = 63,072,001,000,
        // which is later than 2000, so the pinned row sorts first.
        assertEquals(1000L + 2 * 365 * 24 * 60 * 60 * 1000L, pinned.mLastTime);

        // The pinned row is now at index 0; unpinning must subtract the same span back to 1000 and
        // restore the time order.
        AppHost.tap(menuButton(main, 0, R.id.mTvPin));
        host.run(500);
        assertEquals(before, rows(main));
        assertEquals(0, storedHistory(UNIVERSAL).mTopping);
        assertEquals(1000L, storedHistory(UNIVERSAL).mLastTime);
    }

    @Test
    public void upgradeIconOpensTheSubscriptionPage() {
        MainActivity main = launchToMain();
        View upgrade = historyTab(main).getView().findViewById(R.id.mImageUpgrade);
        assertTrue(upgrade.isShown());
        AppHost.tap(upgrade);
        assertTrue(host.runUntil(() -> host.front() instanceof SubsActivity, 5000));
    }

    private MainActivity launchToMain() {
        host.launch();
        // Waits up to 20000 for all three: MainActivity in front, a HistoryFragment with a view,
        // and at least one bound row.
        boolean up = host.runUntil(() -> host.front() instanceof MainActivity
                && historyTab((MainActivity) host.front()) != null && !rows((MainActivity) host.front()).isEmpty(), 20000);
        assertTrue("front: " + host.front(), up);
        return (MainActivity) host.front();
    }

    /** Opens the chat from a row, sends the question, waits for the whole answer and goes back. */
    private String chatOnRow(MainActivity main, int index, String question) {
        // Waits for exactly two ChatLite rows and for the send button to show again, then takes
        // index 1 as the answer. Because of this, the table must hold no chats beforehand. The
        // answer must also be visible in the chat list before Back is tapped.
        AIChatActivity chat = (AIChatActivity) tapRow(main, index);
        ((EditText) chat.findViewById(R.id.mEditInput)).setText(question);
        host.run(600);
        AppHost.tap(chat.findViewById(R.id.mBtnSend));
        assertTrue(host.runUntil(() -> LitePal.findAll(ChatLite.class).size() == 2
                && chat.findViewById(R.id.mBtnSend).getVisibility() == View.VISIBLE, 20000));
        String answer = LitePal.findAll(ChatLite.class).get(1).mContent;
        assertTrue(AppHost.visibleTexts(chat.findViewById(R.id.mRvChats)).contains(answer));
        AppHost.tap(chat.findViewById(R.id.mImageBack));
        assertTrue(host.runUntil(() -> host.front() == main, 5000));
        // Runs after main is back in front, so the history list has time to rebind with the new
        // last content before rows reads it.
        host.run(600);
        return answer;
    }

    /** Swipes the row open as a finger would and returns its menu button. */
    private View menuButton(MainActivity main, int index, int id) {
        View row = row(main, index);
        // The swipe comes first; the menu button is then looked up on the same, now opened, row
        // view.
        AppHost.swipeLeft(row);
        return row.findViewById(id);
    }

    private Activity tapRow(MainActivity main, int index) {
        // Runs before the tap so pending list updates settle; the tap target is the row's
        // mContentLayout, not the whole item view.
        host.run(600);
        AppHost.tap(row(main, index).findViewById(R.id.mContentLayout));
        assertTrue(host.runUntil(() -> host.front() instanceof AIChatActivity, 5000));
        host.run(500);
        return host.front();
    }

    /** A history the app stored earlier, written as HistoryUtil.saveHistory writes it. */
    private static void store(String roleId, String content, long time) {
        // The chat is saved before the history, so mChats links to a row already in the ChatLite
        // table. The content and time are copied onto the history as its last content and last
        // time, which the list shows and orders by.
        ChatLite chat = new ChatLite();
        chat.mContent = content;
        chat.mTime = time;
        chat.save();
        HistoryLite hl = new HistoryLite();
        hl.mRoleId = roleId;
        hl.mLastContent = content;
        hl.mLastTime = time;
        hl.mChats = new ArrayList<>(Collections.singletonList(chat));
        hl.save();
    }

    private static HistoryLite storedHistory(String roleId) {
        // Returns the first stored history with that role id, and fails the test when none
        // matches.
        for (HistoryLite hl : LitePal.findAll(HistoryLite.class)) {
            if (roleId.equals(hl.mRoleId)) return hl;
        }
        throw new AssertionError("no stored history for " + roleId);
    }

    private static HistoryFragment historyTab(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only a HistoryFragment whose view exists counts; the method returns null when there
            // is none, which launchToMain treats as not yet shown.
            if (f instanceof HistoryFragment && f.getView() != null) return (HistoryFragment) f;
        }
        return null;
    }

    private static DialogFragment dialog(MainActivity main) {
        // The delete dialog is looked up by its tag in the History tab's child fragment manager,
        // not the activity's.
        DialogFragment d = (DialogFragment) historyTab(main).getChildFragmentManager().findFragmentByTag("DeleteHistory");
        assertNotNull(d);
        return d;
    }

    private static RecyclerView list(MainActivity main) {
        return historyTab(main).getView().findViewById(R.id.mRvHistories);
    }

    private static View row(MainActivity main, int index) {
        // findViewHolderForAdapterPosition returns null for a position without a bound holder, so
        // index must be a row on screen.
        return list(main).findViewHolderForAdapterPosition(index).itemView;
    }

    /** "title|last content" of each row shown. */
    private static List<String> rows(MainActivity main) {
        RecyclerView rv = list(main);
        List<String> out = new ArrayList<>();
        if (rv.getAdapter() == null) return out;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            // Stops at the first position without a bound holder, so only the leading on-screen
            // rows are returned.
            if (h == null) return out;
            out.add(((TextView) h.itemView.findViewById(R.id.mTvTitle)).getText() + "|"
                    + ((TextView) h.itemView.findViewById(R.id.mTvContent)).getText());
        }
        return out;
    }
}
