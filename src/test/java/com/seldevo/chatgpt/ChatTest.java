/*
 * Robolectric tests that drive the app from launch through the main screen's Tools tab into the
 * chat screen, then check three things: what the backend server received, what LitePal stored, and
 * what the screen shows. Each test starts with openTool, which launches a fresh AppHost and taps a
 * tool card. After that, send and awaitAnswers step through one question and its streamed answer.
 * setUp sets the phone's quota and records how many chat requests the server already holds, so
 * that request indices in each test are offset by sentBefore. The static paywall flags are reset
 * by reflection before and after every test. server.pauseMs sets the gap between streamed events:
 * tests raise it to slow a stream, set it to 0 to send events together, and always restore 60.
 */
package com.seldevo.chatgpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevo.chatgpt.adapter.AIChatAdapter;
import com.seldevo.chatgpt.adapter.AIToolsAdapter;
import com.seldevo.chatgpt.db.ChatLite;
import com.seldevo.chatgpt.db.HistoryLite;
import com.seldevo.chatgpt.model.AIToolsModel;
import com.seldevo.chatgpt.ui.AIChatActivity;
import com.seldevo.chatgpt.ui.MainActivity;
import com.seldevo.chatgpt.ui.SubsActivity;
import com.seldevo.chatgpt.utils.SPUtils;
import com.seldevo.chatgpt.utils.SubscribeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.BackendServer;
import stubserver.StubServers;

/** The chat jobs and the streaming contract, from the app's start through the chat screen. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * The phone id the backend sees for this device. Quota is looked up under it, and chat and
     * delete requests are expected to carry it.
     */
    private static final String PHONE = "robolectric-device-1";
    /**
     * Template id that the Homework helper tool sends as templateId. The stored history row is
     * matched against it too.
     */
    private static final String HOMEWORK = "642a780be71e9a2cb5169fc2";

    /**
     * Application context, used for SPUtils preferences and for the clipboard service.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Replaced on every openTool call, so send, awaitAnswers, pick and the row helpers only work
     * after openTool has run.
     */
    private AppHost host;
    private BackendServer server;
    /**
     * Chat requests the server already held when this test began, since its log outlives one test.
     * If it held 5, this test's first request is chatRequests().get(5) and its second is get(6).
     */
    private int sentBefore;

    @Before
    public void setUp() throws Exception {
        AppHost.startServers();
        server = StubServers.backend();
        // Each test starts from the same 60 ms event gap, whatever an earlier test left.
        server.pauseMs = 60;
        BackendServer.Quota quota = server.quota(PHONE);
        // Enough quota on both models that the server streams answers. Paywall tests lower it to 0
        // after setUp, so their value wins.
        quota.gpt3 = 100;
        quota.gpt4 = 100;
        // Read after the quota change and before any launch, so only requests made by this test
        // come after this index.
        sentBefore = server.chatRequests().size();
        clearPaywallFlags();
        AppHost.returningUser();
    }

    @After
    public void tearDown() throws Exception {
        // Restores the gap even when a test that raised it failed before putting it back.
        server.pauseMs = 60;
        clearPaywallFlags();
    }

    /** The server's paywall flags live in memory for the process; a new start of the app begins without them. */
    private static void clearPaywallFlags() throws Exception {
        // Both flags are static, so setBoolean takes null as the receiver. If either field is
        // renamed, getDeclaredField throws and every test fails in setUp.
        for (String name : new String[]{"mShowSubsGpt35", "mShowSubsGpt40"}) {
            Field f = SubscribeUtil.class.getDeclaredField(name);
            f.setAccessible(true);
            f.setBoolean(null, false);
        }
    }

    /** The Tools tab card opens the chat on that tool. */
    @Test
    public void pickToolOpensChatOnIt() {
        AIChatActivity chat = openTool("Email writer");
        assertEquals("Writes an email to the recipient you choose.", text(chat, R.id.mTvRoleIntroduce));
        assertTrue(chat.findViewById(R.id.mRoleIntroduceLayout).isShown());
        // Choosing a tool records its id as the last selected one. LAST_USE_TIME holds that id
        // followed by a colon.
        assertEquals("643e5a66e71e9a2cb5169fce", SPUtils.get(app, "LAST_SELECT_TOOL_ID", ""));
        assertTrue(((String) SPUtils.get(app, "LAST_USE_TIME", "")).contains("643e5a66e71e9a2cb5169fce:"));
        // prompt_lang 4: tone and recipient, no partner, no continue; no scan for this tool
        assertTrue(chat.findViewById(R.id.mRecipientLayout).isShown());
        assertTrue(chat.findViewById(R.id.mToneLayout).isShown());
        assertFalse(chat.findViewById(R.id.mPartnerLayout).isShown());
        assertFalse(chat.findViewById(R.id.mContinueLayout).isShown());
        assertFalse(chat.findViewById(R.id.mScanLayout).isShown());
        // The move from the Tools page to the chat page is logged to the server under this event
        // id.
        assertTrue(server.logs().stream().anyMatch(l -> "AIToolsPage-AIchatPage".equals(l.get("eventId"))));
    }

    /** A typed question is sent, the answer streams into the list, both are stored. */
    @Test
    public void askQuestionShowsStreamedAnswerAndStoresBoth() {
        AIChatActivity chat = openTool("Homework helper");
        send(chat, "How do plants grow?");
        awaitAnswers(chat, 1);

        // onlyRequest fails unless this test sent exactly one chat request.
        Map<String, String> sent = onlyRequest();
        assertEquals("How do plants grow?", sent.get("p2"));
        assertEquals(HOMEWORK, sent.get("templateId"));
        // chatModel 3 is the default model, and chatType 2 marks a fresh question. The continue
        // test expects 1 instead.
        assertEquals("3", sent.get("chatModel"));
        assertEquals("2", sent.get("chatType"));
        assertEquals("English", sent.get("p1"));
        assertEquals("Default", sent.get("p3"));
        assertEquals("1", sent.get("tempType"));
        assertEquals(PHONE, sent.get("phoneId"));
        assertEquals("ai.chatgpt.chatbot.open", sent.get("packageName"));

        // stored(0) lists questions and stored(1) lists answers, in the order LitePal returns
        // them.
        ChatLite question = stored(0).get(0), answer = stored(1).get(0);
        assertEquals("How do plants grow?", question.mContent);
        // The request's messageId is the id stored with the question. preMsgId is empty because
        // nothing came before it.
        assertEquals(question.mMessageId, sent.get("messageId"));
        assertEquals("", sent.get("preMsgId"));
        assertTrue(answer.mContent, answer.mContent.contains("answer to \"How do plants grow?\" from Homework helper"));
        assertTrue(answer.mContent.endsWith("(GPT-3.5 stand-in)"));

        List<String> shown = AppHost.visibleTexts(chat.findViewById(R.id.mRvChats));
        assertTrue(shown.toString(), shown.contains("How do plants grow?"));
        assertTrue(shown.toString(), shown.contains(answer.mContent));
        // The tool introduction shown on opening is hidden once the list has messages.
        assertFalse(chat.findViewById(R.id.mRoleIntroduceLayout).isShown());
        // The single history row keeps the tool id and the latest answer text.
        HistoryLite history = LitePal.findAll(HistoryLite.class).get(0);
        assertEquals(HOMEWORK, history.mRoleId);
        assertEquals(answer.mContent, history.mLastContent);
    }

    /** The continue item sends the continue phrase as a continuation. */
    @Test
    public void continueWritingSendsContinuePhrase() {
        AIChatActivity chat = openTool("Homework helper");
        send(chat, "Write a poem about rain");
        awaitAnswers(chat, 1);
        // Waits past the 500 ms tap gap, because the answer has just ended and the app drops taps
        // that come sooner.
        host.run(600);
        AppHost.tap(chat.findViewById(R.id.mTvContinue));
        awaitAnswers(chat, 2);

        // The continuation is this test's second request, at index sentBefore + 1.
        Map<String, String> sent = server.chatRequests().get(sentBefore + 1);
        assertEquals("1", sent.get("chatType"));
        assertEquals("Continue", sent.get("p2"));
        assertEquals("Continue", stored(0).get(1).mContent);
        assertTrue(stored(1).get(1).mContent.contains("Continuing the answer before."));
    }

    /** Language, tone and partner (with one added through the "-1" row) go out as p1/p3/p4. */
    @Test
    public void promptSettingsChangeSentFields() {
        AIChatActivity chat = openTool("Work partner");
        assertTrue(chat.findViewById(R.id.mPartnerLayout).isShown());
        pick(chat, R.id.mOutputInSpinner, "Deutsch");
        pick(chat, R.id.mToneSpinner, "Formal");
        // Picking the "-1" row opens the AddPartner dialog instead of choosing a partner.
        pick(chat, R.id.mPartnerSpinner, "-1");
        assertTrue(host.runUntil(() -> chat.getSupportFragmentManager().findFragmentByTag("AddPartner") != null, 3000));
        View dialog = chat.getSupportFragmentManager().findFragmentByTag("AddPartner").getView();
        ((EditText) dialog.findViewById(R.id.mEditPartner)).setText("Designer");
        AppHost.tap(dialog.findViewById(R.id.mTvOk));
        host.run(200);

        // Choosing Deutsch stores 2 under SELECT_LANGUAGE. Added partners are appended to the
        // PARTNER_ROLE string.
        assertEquals(2, SPUtils.get(app, "SELECT_LANGUAGE", 0));
        assertTrue((String) SPUtils.get(app, "PARTNER_ROLE", ""), ((String) SPUtils.get(app, "PARTNER_ROLE", "")).contains("Designer"));
        // The new partner becomes the spinner's current choice, so it is sent as p4 without
        // another pick.
        assertEquals("Designer", text(chat, R.id.mPartnerSpinner));
        send(chat, "Plan the sprint");
        awaitAnswers(chat, 1);
        Map<String, String> sent = onlyRequest();
        assertEquals("Deutsch", sent.get("p1"));
        assertEquals("Formal", sent.get("p3"));
        assertEquals("Designer", sent.get("p4"));
        assertTrue(stored(1).get(0).mContent.contains("Designer"));
    }

    /** The GPT-4 switch sends chatModel 4. */
    @Test
    public void gpt4SwitchSendsModel4() {
        AIChatActivity chat = openTool("Homework helper");
        assertTrue(chat.findViewById(R.id.mSelectGptLevelLayout).isShown());
        AppHost.tap(chat.findViewById(R.id.mTvGpt40));
        // Only one of the two model switches is selected at a time.
        assertTrue(chat.findViewById(R.id.mTvGpt40).isSelected());
        assertFalse(chat.findViewById(R.id.mTvGpt35).isSelected());
        // the grey word of the model not chosen stands out from its switch
        TextView other = chat.findViewById(R.id.mTvGpt35);
        // The unselected label's text colour must differ from its parent's background colour. That
        // parent's background must be a ColorDrawable, or the cast throws.
        assertNotEquals(((ColorDrawable) ((View) other.getParent()).getBackground()).getColor(), other.getCurrentTextColor());
        send(chat, "Explain gravity");
        awaitAnswers(chat, 1);
        assertEquals("4", onlyRequest().get("chatModel"));
        assertTrue(stored(1).get(0).mContent.endsWith("(GPT-4 stand-in)"));
    }

    /** The novice starter prompt of the email tool fills the input. */
    @Test
    public void starterPromptFillsInput() {
        BackendServer.Quota quota = server.quota(PHONE);
        // With every quota at 0 and the novice flag set, the email tool shows the first starter
        // prompt and not the second.
        quota.gpt3 = 0;
        quota.gpt4 = 0;
        quota.pic = 0;
        SPUtils.put(app, "NOVICE_GUIDE_QUESTION", true);
        AIChatActivity chat = openTool("Email writer");
        assertTrue(chat.findViewById(R.id.mNovice1Layout).isShown());
        assertFalse(chat.findViewById(R.id.mNovice2Layout).isShown());
        AppHost.tap(chat.findViewById(R.id.mNovice1Layout));
        assertEquals("Write a rap song about AI.", text(chat, R.id.mEditInput));
    }

    /** Copy puts the answer on the clipboard and says so. */
    @Test
    public void copyAnswerToClipboard() {
        AIChatActivity chat = openTool("Homework helper");
        send(chat, "Name three planets");
        awaitAnswers(chat, 1);
        host.run(600);
        // answerRow with no position takes the last row, which holds the only answer here.
        AppHost.tap(answerRow(chat).findViewById(R.id.mCopyLayout));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(stored(1).get(0).mContent, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The toast text is the app's confirmation after copying.
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
    }

    /** Delete removes the row, the stored message, and tells the server; the rows below act on their new place. */
    @Test
    public void deleteMessage() {
        AIChatActivity chat = openTool("Homework helper");
        send(chat, "Name three rivers");
        awaitAnswers(chat, 1);
        send(chat, "Name three lakes");
        awaitAnswers(chat, 2);
        List<ChatLite> answers = stored(1);
        // Same offset idea as sentBefore, applied to the server's delete log.
        int deletedBefore = server.deletedMessages().size();
        host.run(600);
        // Rows run question, answer, question, answer. Position 1 is the first answer, so deleting
        // it moves the second answer from position 3 up to 2.
        AppHost.tap(answerRow(chat, 1).findViewById(R.id.mDeleteLayout));
        host.run(500);

        assertFalse(AppHost.visibleTexts(chat.findViewById(R.id.mRvChats)).contains(answers.get(0).mContent));
        assertTrue(AppHost.visibleTexts(chat.findViewById(R.id.mRvChats)).contains("Name three rivers"));
        assertEquals(1, stored(1).size());
        // The delete reaches the server asynchronously, so the test polls for up to 5 s.
        assertTrue(host.runUntil(() -> server.deletedMessages().size() > deletedBefore, 5000));
        Map<String, String> del = server.deletedMessages().get(deletedBefore);
        assertEquals(answers.get(0).mMessageId, del.get("messageId"));
        assertEquals(PHONE, del.get("value"));

        // the last answer, moved up a row, is copied and deleted as itself
        host.run(600);
        // Position 2 now holds the second answer. If the rows still acted on their old places, the
        // copied text or the deleted id would not match.
        AppHost.tap(answerRow(chat, 2).findViewById(R.id.mCopyLayout));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(answers.get(1).mContent, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        host.run(600);
        AppHost.tap(answerRow(chat, 2).findViewById(R.id.mDeleteLayout));
        host.run(500);
        assertTrue(stored(1).isEmpty());
        // With no answers left, the history row falls back to the last question.
        assertEquals("Name three lakes", LitePal.findAll(HistoryLite.class).get(0).mLastContent);
        assertTrue(host.runUntil(() -> server.deletedMessages().size() > deletedBefore + 1, 5000));
        assertEquals(answers.get(1).mMessageId, server.deletedMessages().get(deletedBefore + 1).get("messageId"));
    }

    /** With no quota left the server answers "free": the paywall opens, and the next send opens it instead of sending. */
    @Test
    public void serverPaywallBlocksNextSend() {
        // Only the GPT-3.5 quota is emptied. The tool's default model is GPT-3.5, as the Homework
        // request shows.
        server.quota(PHONE).gpt3 = 0;
        AIChatActivity chat = openTool("Homework helper");
        send(chat, "First question");
        assertTrue(host.runUntil(() -> host.front() instanceof SubsActivity, 10000));
        // The first question did reach the server. It was the server's reply that opened the
        // paywall.
        assertEquals(1, server.chatRequests().size() - sentBefore);
        // Each time the subscription screen is shown counts toward EJECT_SUBS_COUNT.
        assertEquals(1, SPUtils.get(app, "EJECT_SUBS_COUNT", 0));
        AppHost.tap(host.front().findViewById(R.id.mImageClose));
        assertTrue(host.runUntil(() -> host.front() == chat, 3000));
        assertTrue(host.runUntil(() -> chat.findViewById(R.id.mBtnSend).isShown(), 5000));
        // The failed answer shows "Connection failed." in the list, but no answer row is stored.
        assertTrue(AppHost.visibleTexts(chat.findViewById(R.id.mRvChats)).contains("Connection failed."));
        assertTrue(stored(1).isEmpty());

        send(chat, "Second question");
        assertTrue(host.runUntil(() -> host.front() instanceof SubsActivity, 3000));
        host.run(500);
        // The second send made no request and stored no question, and the typed text stays in the
        // input.
        assertEquals(1, server.chatRequests().size() - sentBefore);
        assertEquals(1, stored(0).size());
        assertEquals("Second question", text(chat, R.id.mEditInput));
    }

    /** The rate dialog shows after the third saved answer, not before. */
    @Test
    public void rateGuideAfterThirdAnswer() {
        AIChatActivity chat = openTool("Homework helper");
        for (int i = 1; i <= 3; i++) {
            send(chat, "Question " + i);
            awaitAnswers(chat, i);
            // After the second answer the test waits 2.5 s, so a dialog that merely came late
            // would still be caught as an early one.
            if (i == 2) {
                host.run(2500);
                assertNull(chat.getSupportFragmentManager().findFragmentByTag("RateGuideDialog"));
            }
        }
        assertTrue(host.runUntil(() -> chat.getSupportFragmentManager().findFragmentByTag("RateGuideDialog") != null, 5000));
        assertEquals(3, SPUtils.get(app, "AI_CHAT_COUNT", 0));
        // LAST_RATE_DIALOG holds a time in milliseconds, set when the dialog shows.
        assertTrue((long) SPUtils.get(app, "LAST_RATE_DIALOG", 0L) > 0);

        // no rating before a star is chosen; five stars lead to the store
        View rate = ((DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("RateGuideDialog")).getView();
        // The rate button starts disabled and is enabled by choosing a star.
        assertFalse(rate.findViewById(R.id.btn_rate).isEnabled());
        host.run(3000);
        AppHost.tap(rate.findViewById(R.id.image_start_empty5));
        AppHost.tap(rate.findViewById(R.id.btn_rate));
        assertEquals("market://details?id=ai.chatgpt.chatbot.open", shadowOf(chat).getNextStartedActivity().getDataString());
    }

    /** A later question links to the earlier one; Stop ends a running stream and keeps what came. */
    @Test
    public void secondQuestionLinksAndStopKeepsPartialAnswer() {
        AIChatActivity chat = openTool("Homework helper");
        assertFalse(chat.findViewById(R.id.mBtnStop).isShown());
        send(chat, "Tell me about the moon");
        awaitAnswers(chat, 1);
        // A 700 ms gap between events keeps the second stream running long enough to stop it.
        server.pauseMs = 700;
        send(chat, "Tell me about the sun");
        View stop = chat.findViewById(R.id.mBtnStop);
        // the first words of the second answer are in its bubble
        assertTrue(host.runUntil(() -> bubble(chat).startsWith("Hello"), 10000));
        // Waits past the 500 ms tap gap before tapping Stop.
        host.run(600);
        AppHost.tap(stop);
        server.pauseMs = 60;
        assertTrue(chat.findViewById(R.id.mBtnSend).isShown());
        assertFalse(stop.isShown());
        // The partial answer is still saved as the second answer row.
        assertTrue(host.runUntil(() -> stored(1).size() == 2, 5000));
        host.run(500);

        Map<String, String> sent = server.chatRequests().get(sentBefore + 1);
        List<ChatLite> questions = stored(0);
        assertEquals(questions.get(1).mMessageId, sent.get("messageId"));
        // The second question links to the first through preMsgId.
        assertEquals(questions.get(0).mMessageId, sent.get("preMsgId"));
        String partial = stored(1).get(1).mContent;
        assertTrue(partial, partial.startsWith("Hello!"));
        // The partial text lacks the closing words a full answer ends with.
        assertFalse(partial, partial.endsWith("stand-in)"));
        // the rest of the stream after Stop stores nothing more
        assertEquals(2, stored(1).size());
    }

    /** An answer whose first words come after the 20 s wait is still stored, and Send comes back. */
    @Test
    public void answerAfterTheTimeoutIsStillStored() {
        AIChatActivity chat = openTool("Homework helper");
        // Words are 3 s apart, so the first one is still pending when the app's clock moves
        // forward.
        server.pauseMs = 3000;
        send(chat, "How do plants grow?");
        RecyclerView rows = chat.findViewById(R.id.mRvChats);
        assertTrue(host.runUntil(() -> rows.getAdapter() != null && ((AIChatAdapter) rows.getAdapter()).isReceiving(), 5000));
        // Advances the main looper's clock by 20 s without waiting in real time. The adapter stops
        // receiving, yet the stream keeps going on the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        server.pauseMs = 60;
        assertFalse(((AIChatAdapter) rows.getAdapter()).isReceiving());
        // The words that arrive after the wait still produce a stored answer ending in the full
        // closing.
        awaitAnswers(chat, 1);
        assertFalse(chat.findViewById(R.id.mBtnStop).isShown());
        assertTrue(stored(1).get(0).mContent.endsWith("(GPT-3.5 stand-in)"));
    }

    /** Events that reach the app together, in one read, each add their words. */
    @Test
    public void answerStreamedWithoutPausesArrivesWhole() {
        // Set before launch, so every event of the stream is sent without a gap.
        server.pauseMs = 0;
        AIChatActivity chat = openTool("Homework helper");
        send(chat, "How do plants grow?");
        awaitAnswers(chat, 1);
        String answer = stored(1).get(0).mContent;
        assertTrue(answer, answer.startsWith("Hello!") && answer.endsWith("(GPT-3.5 stand-in)"));
    }

    /** Words that repeat the ones just before them stay in the answer. */
    @Test
    public void answerKeepsRepeatedWords() {
        AIChatActivity chat = openTool("Homework helper");
        // The question repeats its own words. The answer quotes it, so any repeated words dropped
        // would break the match.
        String question = "Please count this line twice: one two three four five six one two three four five six now.";
        send(chat, question);
        awaitAnswers(chat, 1);
        String answer = stored(1).get(0).mContent;
        assertTrue(answer, answer.contains("answer to \"" + question + "\""));
    }

    // ---- the way there

    private AIChatActivity openTool(String title) {
        // A new AppHost launch on each call, so the app is relaunched from scratch for every test.
        host = new AppHost().launch();
        assertTrue(host.runUntil(() -> host.front() instanceof MainActivity, 20000));
        Activity main = host.front();
        // Waits past the tap gap before tapping the tab.
        host.run(600);
        AppHost.tap(main.findViewById(R.id.mRbTabAITools));
        // The tools list needs both its view and its adapter before its data can be read.
        assertTrue(host.runUntil(() -> main.findViewById(R.id.mRvAITools) != null
                && ((RecyclerView) main.findViewById(R.id.mRvAITools)).getAdapter() != null, 5000));
        RecyclerView tools = main.findViewById(R.id.mRvAITools);
        List<AIToolsModel> data = ((AIToolsAdapter) tools.getAdapter()).getData();
        // Keeps the last card with a matching title, or -1 if none matches. Then the assert fails
        // with the title as its message.
        int pos = -1;
        for (int i = 0; i < data.size(); i++) {
            if (title.equals(data.get(i).getTitle())) pos = i;
        }
        assertTrue(title, pos >= 0);
        // itemAt returns the view for that adapter position. The title check below guards against
        // a wrong card.
        View card = host.itemAt(tools, pos);
        assertEquals(title, ((TextView) card.findViewById(R.id.mTvName)).getText().toString());
        AppHost.tap(card.findViewById(R.id.mItemRootLayout));
        assertTrue(host.runUntil(() -> host.front() instanceof AIChatActivity, 5000));
        // Lets the chat screen finish setting up before tests read its views.
        host.run(300);
        return (AIChatActivity) host.front();
    }

    private void send(AIChatActivity chat, String question) {
        host.run(600); // taps closer than 500 ms are dropped by the app
        ((EditText) chat.findViewById(R.id.mEditInput)).setText(question);
        AppHost.tap(chat.findViewById(R.id.mBtnSend));
    }

    private void awaitAnswers(AIChatActivity chat, int count) {
        // Two conditions must both hold: the expected number of answers is stored, and Send is
        // back, meaning the stream has ended. The 400 ms that follow let the list settle.
        assertTrue(host.runUntil(() -> stored(1).size() == count && chat.findViewById(R.id.mBtnSend).isShown(), 15000));
        host.run(400);
    }

    /** Chooses an entry of a spinner from its drop-down, as a tap on it would. */
    private void pick(AIChatActivity chat, int spinnerId, String item) {
        AppHost.tap(chat.findViewById(spinnerId));
        host.run(100);
        // Tapping a spinner shows its drop-down as a popup window, which Robolectric records as
        // the latest one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = (ListView) popup.getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i))) {
                // Clicks the row with a view the adapter builds for it, using the index as both
                // position and id.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                host.run(100);
                return;
            }
        }
        // Reached only when no entry equals the item, so a missing option names itself.
        throw new AssertionError(item + " not offered");
    }

    private View answerRow(AIChatActivity chat) {
        RecyclerView rows = chat.findViewById(R.id.mRvChats);
        // The last adapter position, which is an answer only when the last exchange kept its
        // answer.
        return answerRow(chat, rows.getAdapter().getItemCount() - 1);
    }

    private View answerRow(AIChatActivity chat, int position) {
        return host.itemAt(chat.findViewById(R.id.mRvChats), position);
    }

    /** The text of the answer bubble that is being received, or "". */
    private static String bubble(AIChatActivity chat) {
        RecyclerView rows = chat.findViewById(R.id.mRvChats);
        AIChatAdapter adapter = (AIChatAdapter) rows.getAdapter();
        // Returns "" with no adapter or no stream running, so callers can poll it without
        // guarding.
        if (adapter == null || !adapter.isReceiving()) return "";
        // The last row is the bubble being filled, and it is null if that row is not laid out.
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(adapter.getItemCount() - 1);
        TextView text = row == null ? null : row.itemView.findViewById(R.id.mTvContent);
        return text != null && text.isShown() ? text.getText().toString() : "";
    }

    private Map<String, String> onlyRequest() {
        // Counts only this test's requests, using the sentBefore offset.
        assertEquals(1, server.chatRequests().size() - sentBefore);
        return server.chatRequests().get(sentBefore);
    }

    /**
     * Filters every stored ChatLite by mType. Tests use 0 for questions and 1 for answers, keeping
     * LitePal's order.
     */
    private static List<ChatLite> stored(int type) {
        List<ChatLite> out = new ArrayList<>();
        for (ChatLite c : LitePal.findAll(ChatLite.class)) {
            if (c.mType == type) out.add(c);
        }
        return out;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
