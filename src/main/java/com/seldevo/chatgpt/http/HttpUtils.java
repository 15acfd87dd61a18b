/*
 * Connects an Android app to a single chat backend. It streams chat answers, fetches and edits
 * templates, reports store purchases, reads usage counts, loads upload credentials and sends logs
 * and reports. The two streaming methods run a blocking form POST on a new thread, cut the body
 * into newline-terminated chunks, parse each chunk as a JSON delta and post the text to the caller
 * on the main thread. The other methods enqueue one Retrofit or OkHttp request each and treat a
 * body statusCode of 200 as success. The methods share a main-thread handler, a stop flag cleared
 * by stopAIChat, and a model flag read when the free quota runs out.
 */
package com.seldevo.chatgpt.http;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.seldevo.chatgpt.GlobalApp;
import com.seldevo.chatgpt.aws.AwsS3Code;
import com.seldevo.chatgpt.aws.AwsUploadUtil;
import com.seldevo.chatgpt.aws.ObtainAwsCodeCallback;
import com.seldevo.chatgpt.callback.CanvasGenerateCallback;
import com.seldevo.chatgpt.callback.ChatRequestCallback;
import com.seldevo.chatgpt.callback.EditTemplateTagsCallback;
import com.seldevo.chatgpt.callback.GetAIToolsCallback;
import com.seldevo.chatgpt.callback.GetGuidPicsCallback;
import com.seldevo.chatgpt.callback.GetTemplateReplyCallback;
import com.seldevo.chatgpt.callback.GetTemplateTagsCallback;
import com.seldevo.chatgpt.callback.GetVoiceListCallback;
import com.seldevo.chatgpt.callback.InsGoogleOrderCallback;
import com.seldevo.chatgpt.callback.UserOrderInfoCallback;
import com.seldevo.chatgpt.db.ChatLite;
import com.seldevo.chatgpt.event.EjectSubsEvent;
import com.seldevo.chatgpt.model.AIToolsModel;
import com.seldevo.chatgpt.model.AddReportModel;
import com.seldevo.chatgpt.model.ChatTemplateModel;
import com.seldevo.chatgpt.model.ChatTemplateVoice;
import com.seldevo.chatgpt.model.CreateChatTemplate;
import com.seldevo.chatgpt.model.DelMsgModel;
import com.seldevo.chatgpt.model.GuidPicsModel;
import com.seldevo.chatgpt.model.InsGoogleOrderModel;
import com.seldevo.chatgpt.model.InsLog;
import com.seldevo.chatgpt.model.StabilityPicModel;
import com.seldevo.chatgpt.model.TemplateReplyModel;
import com.seldevo.chatgpt.model.TemplateTags;
import com.seldevo.chatgpt.model.TemplateVoiceModel;
import com.seldevo.chatgpt.model.UserOrderInfoModel;
import com.seldevo.chatgpt.utils.AIToolsUtil;
import com.seldevo.chatgpt.utils.HistoryUtil;
import com.seldevo.chatgpt.utils.L;
import com.seldevo.chatgpt.utils.SPUtils;
import com.seldevo.chatgpt.utils.StringUtil;
import com.seldevo.chatgpt.utils.SubscribeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Has only static members, so the two flags below are shared by every caller and every stream in
 * the process.
 */
public class HttpUtils {
    /**
     * Bound to the main looper, so a runnable posted here runs on the UI thread. The streaming
     * parsers and most result handlers deliver to callers through it, which keeps UI updates off
     * the network threads.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * chatTemplate sets mRunAIChatThread and stopAIChat clears it. Once it is cleared, each
     * chatTemplate chunk ends the reply instead of delivering text. mGpt4 records whether the
     * latest chatTemplate call asked for chatModel "4", and its value is passed to
     * SubscribeUtil.setShowSubs when a quota notice arrives.
     */
    private static boolean mRunAIChatThread, mGpt4;
    /**
     * Read once when the class loads, from the chat.backend.url system property when it is set.
     * The streaming methods append paths that begin with '/'. Retrofit rejects a base URL whose
     * path does not end in '/', so an override should be scheme, host and port only.
     */
    private static final String BASE_URL = System.getProperty("chat.backend.url", "http://backend.example:80");

    /**
     * Sends a question with up to three earlier history entries to the v1 endpoint and streams the
     * answer back. The work runs on a new thread because HttpURLConnection blocks and Android
     * forbids network calls on the main thread. Text pieces and the end signal reach callback on
     * the main thread. This method ignores the stop flag.
     */
    @Deprecated
    public static void chat(String question, ChatRequestCallback callback) {
        new Thread(() -> {
            Map<String, String> map = new HashMap<>();
            map.put("q", question);

            // The history needs at least two entries before any context is sent. The entry at
            // size-2 supplies messageId. The newest entry, at size-1, is never read here.
            List<ChatLite> chatLites = HistoryUtil.obtainAIChatHl().mChats;
            if (chatLites != null && chatLites.size() > 1) {
                String conQue = "", preMsgId = "";
                if (chatLites.size() > 2) {         // 对话内容数 > 2，把历史对话传过去
                    int count = 3;
                    // Walks backward from index size-3 and stops after three entries or at index
                    // 0. Each content is prepended, so conQue reads oldest first. Example with
                    // five entries: indices 2, 1 and 0 are read and conQue becomes c0+c1+c2. With
                    // exactly three entries only index 0 is read.
                    for (int i = chatLites.size() - 3; i >=0 ; i--) {
                        final ChatLite chatLite = chatLites.get(i);
                        if (StringUtil.isEmpty(preMsgId) && chatLite.mType == 0) {    // 获取前一条问题id
                            // Because of the emptiness check, only the first match is kept.
                            // preMsgId is therefore the newest mType 0 entry among those read. If
                            // none matches, preMsgId stays empty and is not sent.
                            preMsgId = chatLite.mMessageId;
                        }
                        conQue = chatLite.mContent + conQue;
                        // After the third entry count reaches 0, so control falls through to the
                        // break.
                        count--;
                        if (count > 0) {
                            continue;
                        }
                        break;
                    }
                    map.put("conQue", conQue);
                    if (StringUtil.isNotEmpty(preMsgId)) {
                        map.put("preMsgId", preMsgId);
                    }
                }
                // This is sent whenever there are at least two entries, including the two-entry
                // case where no conQue is built.
                map.put("messageId", chatLites.get(chatLites.size()-2).mMessageId);
            }

            // Here the subscription token is added whenever it is non-empty. chatTemplate also
            // requires SubscribeUtil.isSubscribe().
            String token = SubscribeUtil.getSubsToken();
            if (!TextUtils.isEmpty(token)) {
                map.put("original_transaction_id", token);
            }

            // The device's Android ID and a fixed package name identify this app and device to the
            // backend for this request.
            map.put("phoneId", getAndroidId());
            map.put("packageName", "ai.chatgpt.chatbot.open");
            // Every parameter, including the subscription token, is logged in debug builds only.
            if (GlobalApp.DEBUG) {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    L.d("XXX", "param key: " + entry.getKey() + ", value: " + entry.getValue());
                }
            }
            // getJsonContent blocks this worker thread until the stream ends. Each
            // newline-terminated chunk arrives in onResponse below on this thread and is then
            // posted to the main thread for parsing.
            getJsonContent(BASE_URL + "/v1/chat/chat2", map, new ChatRequestCallback() {
                @Override
                public void onResponse(String json) {
                    mHandler.post(() -> {
                        String tmp = json;
                        if (callback != null) {
                            try {
                                // A chunk that begins with the end marker finishes the reply
                                // without any parsing.
                                if (tmp.startsWith("data: [DONE]")) {
                                    callback.onFinish();
                                    return;
                                }
                                // Strips every "data:" prefix and any end marker so that what
                                // remains parses as one JSON object. Example: "data: {...}\ndata:
                                // [DONE]" becomes " {...}\n " with done true. The text is
                                // delivered first and onFinish follows.
                                tmp = tmp.trim();
                                tmp = tmp.replace("data:", "");
                                boolean done;
                                if (tmp.contains("[DONE]")) {
                                    tmp = tmp.replace("[DONE]", "");
                                    done = true;
                                } else {
                                    done = false;
                                }
                                JSONObject jsonObject = new JSONObject(tmp);
                                // Only the first choice is read. A delta without content, such as
                                // a role-only delta, delivers nothing for this chunk.
                                JSONObject jsonObject2 = jsonObject.getJSONArray("choices").getJSONObject(0);
                                JSONObject jsonObject3 = jsonObject2.getJSONObject("delta");
                                if (jsonObject3.has("content")) {
                                    String result = jsonObject3.getString("content");
                                    callback.onResponse(result);
                                }
                                if (done) {
                                    callback.onFinish();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Runs when the chunk as a whole does not parse. It finds the
                                // literal text "choices" and parses the JSON array that follows
                                // it. This path delivers text only and never calls onFinish.
                                try {
                                    int type = tmp.indexOf("choices");
                                    L.i("XXX", "respond json index: " + type);
                                    if (type < 0) {
                                        return;
                                    }
                                    // Skips the seven letters of "choices" plus the closing quote
                                    // and the colon, which lands on '['. Example: in
                                    // {"choices":[...]} the word starts at index 2, so parsing
                                    // starts at index 11, the opening bracket.
                                    String json2 = tmp.substring(type + 9);
                                    JSONArray array = new JSONArray(json2);
                                    JSONObject jsonObject = array.getJSONObject(0);
                                    JSONObject jsonObject2 = jsonObject.getJSONObject("delta");
                                    if (jsonObject2.has("content")) {
                                        String result = jsonObject2.getString("content");
                                        callback.onResponse(result);
                                    }
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }
                    });
                }

                @Override
                public void onFinish() {
                    // Raised by getJsonContent on a non-200 status or any exception, and by
                    // changeInputStream on a read error. It is re-posted so the caller's onFinish
                    // runs on the main thread.
                    mHandler.post(callback::onFinish);
                }

                @Override
                public void setStyle(String style) {

                }
            });
        }).start();
    }

    /**
     * Streams a reply from the v4 template endpoint using the caller's parameters. Both flags are
     * set on the calling thread before the worker starts, so a stopAIChat left over from an
     * earlier reply is cancelled. Each chunk is split into single events and checked for quota or
     * error notices. Its role or text is then posted to callback on the main thread.
     */
    public static void chatTemplate(Map<String, String> param, ChatRequestCallback callback) {
        mRunAIChatThread = true;
        // When the map is empty, mGpt4 keeps its value from the previous call.
        if (!param.isEmpty()) {
            String modeType = param.get("chatModel");
            // Only the exact string "4" sets the flag. A missing or different chatModel clears it.
            mGpt4 = StringUtil.isNotEmpty(modeType) && modeType.equals("4");
        }
        new Thread(() -> {
            // The caller's map is modified here on the worker thread, so it must be mutable and
            // must not be changed elsewhere while the request runs.
            String token = SubscribeUtil.getSubsToken();
            if (SubscribeUtil.isSubscribe() && !TextUtils.isEmpty(token)) {
                param.put("original_transaction_id", token);
            }
            param.put("phoneId", getAndroidId());
            param.put("packageName", "ai.chatgpt.chatbot.open");
            if (GlobalApp.DEBUG) {
                for (Map.Entry<String, String> entry : param.entrySet()) {
                    L.d("XXX", "param key: " + entry.getKey() + ", value: " + entry.getValue());
                }
            }
            getJsonContent(BASE_URL + "/v4/chat/chatTemplate", param, new ChatRequestCallback() {
                @Override
                public void onResponse(String json) {
                    // Splits before each "data:" event that opens a JSON object, keeps the prefix
                    // in each piece, and re-enters onResponse once per piece. Example: "data:
                    // {A}\ndata: {B}\n" becomes "data: {A}" and "data: {B}\n". "data: {A}\ndata:
                    // [DONE]" stays whole because the marker is not followed by '{'. A piece
                    // cannot split again, so the recursion goes one level deep.
                    String[] events = json.split("\n(?=data:\\s*\\{)");
                    if (events.length > 1) {
                        for (String event : events) {
                            onResponse(event);
                        }
                        return;
                    }
                    mHandler.post(() -> {
                        if (callback != null) {
                            // The flag is read when this runnable runs, not when the chunk
                            // arrived. Chunks queued before stopAIChat but run after it are
                            // dropped in the same way.
                            if (!mRunAIChatThread) {
                                callback.onFinish();
                                return;
                            }
                            try {
                                String respond = json.trim();
                                // arr keeps the text between "data:" prefixes before they are
                                // stripped. arr[0] is whatever precedes the first prefix, which is
                                // empty for a normal chunk. arr.length > 2 therefore means the
                                // chunk held at least two events.
                                String[] arr = respond.split("data:");
                                respond = respond.replace("data:", "");
                                boolean done;
                                if (respond.contains("[DONE]")) {
                                    respond = respond.replace("[DONE]", "");
                                    done = true;
                                } else {
                                    done = false;
                                }
                                try {
                                    JSONObject jsonObject = new JSONObject(respond);
                                    try {
                                        // A chunk without an "object" field throws here. The
                                        // exception is caught just below, so ordinary text chunks
                                        // go straight on to choices parsing.
                                        String objectName = jsonObject.getString("object");
                                        if (objectName.equals("free") ||
                                                objectName.equals("show_zk")) {    // 免费次数用完提示
                                            // Both quota notices arm the subscription prompt for
                                            // the current model. The NOVICE_GUIDE_QUESTION flag is
                                            // cleared only when the model was not "4".
                                            SubscribeUtil.setShowSubs(mGpt4);
                                            if (!mGpt4) {
                                                SPUtils.put(GlobalApp.mContext, "NOVICE_GUIDE_QUESTION", false);
                                            }
                                            L.w("XXX", objectName + ", Http chatTemplate  --->>>  您的免费提问次数已用完。");
                                            // A stored PURCHASED_USAGE flag is reset to false once
                                            // the quota notice arrives.
                                            if ((boolean) SPUtils.get(GlobalApp.mContext, "PURCHASED_USAGE", false)) {
                                                SPUtils.put(GlobalApp.mContext, "PURCHASED_USAGE", false);
                                            }
                                            // ejectCount is a persisted count of quota notices,
                                            // and it grows by one with each notice of either kind.
                                            // Example: a stored 0 becomes 1, and "free" posts 0.
                                            // The next "free" makes it 2 and posts 1, as does
                                            // every later one. "show_zk" always posts -1.
                                            int ejectCount = (int) SPUtils.get(GlobalApp.mContext, "EJECT_SUBS_COUNT", 0) + 1;
                                            if (objectName.equals("show_zk")) {
                                                EjectSubsEvent.post(-1);
                                            } else if (ejectCount > 1) {
                                                EjectSubsEvent.post(1);
                                            } else {
                                                EjectSubsEvent.post(0);
                                            }
                                            SPUtils.put(GlobalApp.mContext, "EJECT_SUBS_COUNT", ejectCount);
                                            SubscribeUtil.refreshSubsStatus();
                                        } else if (objectName.equals("often")) {
                                            L.w("XXX", objectName + ", Http chatTemplate  --->>>  操作频繁,请稍后再试!");
                                            SubscribeUtil.refreshSubsStatus();
                                        } else if (objectName.equals("sensitivity")) {
                                            L.w("XXX", objectName + ", Http chatTemplate  --->>>  您发送的内容可能有敏感词汇,系统无法处理,请修改后重新发送.");
                                            SubscribeUtil.refreshSubsStatus();
                                        } else if (objectName.equals("order")) {
                                            L.w("XXX", objectName + ", Http chatTemplate  --->>>  抱歉，上传数据失败");
                                            SubscribeUtil.refreshSubsStatus();
                                        } else if (objectName.equals("serve_busy")) {
                                            L.w("XXX", objectName + ", Http chatTemplate  --->>>  服务器异常，请稍后再试!");
                                            SubscribeUtil.refreshSubsStatus();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // If the chunk has no choices array, this throws and the
                                    // fallback in the outer catch runs.
                                    JSONObject jsonObject2 = jsonObject.getJSONArray("choices").getJSONObject(0);
                                    JSONObject jsonObject3 = jsonObject2.getJSONObject("delta");
                                    if (jsonObject3.has("role")) {      // 第一条消息
                                        // A delta is treated as a role message whenever it has a
                                        // role, so any content in the same delta is not delivered.
                                        callback.setStyle(jsonObject3.getString("role"));
                                    } else if (jsonObject3.has("content")) {
                                        String result = jsonObject3.getString("content");
                                        // When the first event's text is empty or only line breaks
                                        // and a second event follows, the second event's text is
                                        // appended. Example: a first content of "\n" and a second
                                        // of "Hi" give onResponse("\nHi").
                                        if ((result.equals("") || result.equals("\n") || result.equals("\n\n")) && arr.length > 2) {
                                            L.i("XXX", "respond2: " + arr[1]);
                                            L.i("XXX", "respond3: " + arr[2]);
                                            JSONObject jsonObject4 = new JSONObject(arr[2]);
                                            JSONObject jsonObject5 = jsonObject4.getJSONArray("choices").getJSONObject(0);
                                            JSONObject jsonObject6 = jsonObject5.getJSONObject("delta");
                                            if (jsonObject6.has("content")) {
                                                String result2 = jsonObject6.getString("content");
                                                callback.onResponse(result + result2);
                                                return;
                                            }
                                        }
                                        callback.onResponse(result);
                                    } else if (jsonObject3.has("role") && arr.length > 2) {
                                        L.i("XXX", "respond2: " + arr[1]);
                                        L.i("XXX", "respond3: " + arr[2]);
                                        JSONObject jsonObject4 = new JSONObject(arr[2]);
                                        JSONObject jsonObject5 = jsonObject4.getJSONArray("choices").getJSONObject(0);
                                        JSONObject jsonObject6 = jsonObject5.getJSONObject("delta");
                                        if (jsonObject6.has("content")) {
                                            String result2 = jsonObject6.getString("content");
                                            callback.onResponse(result2);
                                        }
                                    }
                                    // done reflects a [DONE] anywhere in the chunk, so text parsed
                                    // above is delivered before onFinish.
                                    if (done) {
                                        callback.onFinish();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    try {
                                        // Uses the same search as in chat: the index of "choices"
                                        // plus nine lands on the array's opening '['.
                                        int type = respond.indexOf("choices");
                                        L.i("XXX", "respond json index: " + type);
                                        // When the chunk contains no "choices" text at all, the
                                        // runnable returns here and the done check below does not
                                        // run.
                                        if (type < 0) {
                                            return;
                                        }
                                        String json2 = respond.substring(type + 9);
                                        JSONArray array = new JSONArray(json2);
                                        JSONObject jsonObject = array.getJSONObject(0);
                                        JSONObject jsonObject2 = jsonObject.getJSONObject("delta");
                                        if (jsonObject2.has("content")) {
                                            String result = jsonObject2.getString("content");
                                            callback.onResponse(result);
                                        }
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                    // A [DONE] seen earlier still ends the reply after the
                                    // fallback delivers text or fails to parse.
                                    if (done) {
                                        callback.onFinish();
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                }

                @Override
                public void onFinish() {
                    // changeInputStream calls this only on a read error. A stream that ends
                    // normally does not, so a [DONE] marker in the data is what ends a successful
                    // reply.
                    mHandler.post(callback::onFinish);
                }

                @Override
                public void setStyle(String style) {

                }
            });
        }).start();
    }

    /**
     * Performs a blocking form POST and hands the reply to changeInputStream as it streams. It
     * must not run on the main thread. Parameters are form-encoded with Uri.Builder in map
     * iteration order. Example: q="a b" and x="&" become q=a%20b&x=%26. Only status 200 reads the
     * body. Any other status, or any exception, ends with a single onFinish.
     */
    private static void getJsonContent(final String path, Map<String, String> params, final ChatRequestCallback callback) {
        try {
            URL url = new URL(path);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Only a connect timeout is set, so this method does not cut off a long-running
            // stream.
            connection.setConnectTimeout(10 * 1000);
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true); // a JVM host (Robolectric) refuses getOutputStream() without it; Android sets it for POST
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // With null or empty params no body is written at all.
            if (params != null && !params.isEmpty()) {
                Uri.Builder builder = new Uri.Builder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    builder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
                String query = builder.build().getEncodedQuery();
                DataOutputStream outputStream = new DataOutputStream(connection.getOutputStream());
                outputStream.write(query.getBytes());
            }
            // Reading the status code completes sending the request and waits for the response
            // headers.
            int code = connection.getResponseCode();
            L.d("XXX", "getJsonContent getResponseCode: " + code);
            if (code == 200) {//请求成功
                changeInputStream(connection.getInputStream(), callback);

            } else {
                if (callback != null) {
                    callback.onFinish();
                }
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onFinish();
            }
        }
    }

    /**
     * Reads the body as UTF-8, 1024 characters at a time. It emits text only up to the last
     * newline and holds any partial line for the next read, so an event is not cut mid-line.
     * Example: a read of "data: {A}\ndata: {B" emits "data: {A}\n" and keeps "data: {B". When
     * "}\n" arrives, "data: {B}\n" is emitted. Text left without a newline is emitted once at end
     * of stream.
     */
    private static void changeInputStream(final InputStream inputStream, final ChatRequestCallback callback) {
        char[] data = new char[1024];
        int len;
        StringBuilder pending = new StringBuilder();

        try {
            InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            while ((len = reader.read(data)) != -1) {
                pending.append(data, 0, len);
                // lastIndexOf returns -1 when no newline is buffered, which makes end 0, so the
                // loop keeps reading without emitting.
                int end = pending.lastIndexOf("\n") + 1;
                if (end == 0) {
                    continue;
                }
                String json = pending.substring(0, end);
                pending.delete(0, end);
                L.d("HttpUtils", json);
                // A single emit can hold several lines when a read spans them. chatTemplate splits
                // such chunks back into single events.
                callback.onResponse(json);
            }
            if (pending.length() > 0) {
                callback.onResponse(pending.toString());
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onFinish();
            }
        }
    }

    /**
     * Loads the AI tool list for this device. Success needs a body with statusCode 200 and a
     * non-empty list. A null body, another status, an empty list or a transport failure all call
     * fail on the main thread.
     */
    public static void getChatTemplate(final GetAIToolsCallback callback) {
        // Each call builds its own OkHttpClient and Retrofit, so requests made through these
        // methods share no connection pool or client settings.
        OkHttpClient okHttpClient = new OkHttpClient();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        //通过retrofit获取对应ApiServe对象,要求接口存在，否则不会生成代理对象
        ApiService apiService = retrofit.create(ApiService.class);
        //这里就可以直接调用接口方法啦
        String phoneId = getAndroidId();
        L.i("XXX", "getChatTemplate phoneId: " + phoneId);
        Call<ChatTemplateModel> call = apiService.getChatTemplate(phoneId, "ai.chatgpt.chatbot.open");
        call.enqueue(new Callback<ChatTemplateModel>() {
            @Override
            public void onResponse(Call<ChatTemplateModel> call, Response<ChatTemplateModel> response) {
                mHandler.post(() -> {
                    L.w("XXX", "response: " + response.body());
                    ChatTemplateModel chatTemplateModel = response.body();
                    if (chatTemplateModel != null && chatTemplateModel.statusCode == 200) {
                        List<AIToolsModel> tools = chatTemplateModel.data;
                        if (tools != null && tools.size() > 0) {
                            if (callback != null) {
                                // The list is sorted in place by ascending index before callback
                                // receives it. The sort is skipped when callback is null.
                                tools.sort(Comparator.comparingInt(t -> t.index));
                                callback.success(tools);
                            }
                        } else {
                            L.w("XXX", "getChatTemplate onResponse tools is null");
                            if (callback != null) {
                                callback.fail();
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.fail();
                        }
                        if (chatTemplateModel == null) {
                            L.w("XXX", "getChatTemplate onResponse model is null");
                        } else {
                            L.w("XXX", "getChatTemplate onResponse statusCode: " + chatTemplateModel.statusCode);
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<ChatTemplateModel> call, Throwable t) {
                mHandler.post(() -> {
                    if (callback != null) {
                        callback.fail();
                    }
                });
            }
        });
    }

    /**
     * Reports a store purchase token and product id together with the device id and package name.
     * Only a body with statusCode 200 counts as success. A null body, any other status or a
     * transport failure calls onFail.
     */
    public static void insGoogleOrder(String token, String productId, final InsGoogleOrderCallback callback) {
        String phoneId = getAndroidId();
        OkHttpClient okHttpClient = new OkHttpClient();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        //通过retrofit获取对应ApiServe对象,要求接口存在，否则不会生成代理对象
        ApiService apiService = retrofit.create(ApiService.class);
        //这里就可以直接调用接口方法啦
        L.d("HttpUtils", "insGoogleOrder param  --- >>> \nphoneId: "+phoneId + ", token: "+token + ", productId: " + productId + ", packageName: " + "ai.chatgpt.chatbot.open");
        Call<InsGoogleOrderModel> call = apiService.insGoogleOrder(phoneId, token, productId, "ai.chatgpt.chatbot.open");
        call.enqueue(new Callback<InsGoogleOrderModel>() {
            @Override
            public void onResponse(Call<InsGoogleOrderModel> call, Response<InsGoogleOrderModel> response) {
                mHandler.post(() -> {
                    L.w("XXX", "response: " + response.body());
                    InsGoogleOrderModel model = response.body();
                    if (model != null && model.statusCode == 200) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    } else {
                        if (callback != null) {
                            callback.onFail();
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<InsGoogleOrderModel> call, Throwable t) {
                mHandler.post(() -> {
                    if (callback != null) {
                        callback.onFail();
                    }
                });
            }
        });
    }

    /**
     * Asks the backend to generate an image using a multipart form POST. The OkHttp callback runs
     * on OkHttp's background thread rather than the main thread, so callers must switch threads
     * before touching views. Failures map to codes: 403 for a transport error, 500 for HTTP 500,
     * 401 for any other non-200 status, and 402 for an exception while reading or parsing.
     */
    public static void stabilityPic(String p1, String picUrl, int imgType, String styleType, CanvasGenerateCallback callback) {
        // A null picUrl is replaced so that the picUrl form part gets an empty value instead of
        // null.
        if (picUrl == null) {
            picUrl = "";
        }

        // An empty or null style falls back to the photographic preset.
        if (StringUtil.isEmpty(styleType)) {
            styleType = "photographic";
        }
        String finalStyleType = styleType;
        String finalPicUrl = picUrl;
        String originalId = SubscribeUtil.getSubsToken();
        String phoneId = getAndroidId();
        L.i("XXX", "phoneId: " + phoneId);
        // The 30-second connect, read and write timeouts apply only to this request's client. The
        // other methods use OkHttp's default timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("p1", p1)
                .addFormDataPart("original_transaction_id", originalId)
                .addFormDataPart("packageName", "ai.chatgpt.chatbot.open")
                .addFormDataPart("proportion", String.valueOf(imgType))
                .addFormDataPart("phoneId", phoneId)
                .addFormDataPart("countryType", "English")
                .addFormDataPart("style_preset", finalStyleType)
                .addFormDataPart("picUrl", finalPicUrl)
                .build();
        Request request = new Request.Builder().url(BASE_URL + "/v2/chat/stabilityPic").post(body).build();
        okhttp3.Call call = client.newCall(request);

        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // Any IOException, including a timeout, is reported as 403.
                if (callback != null) {
                    callback.onFail(403);
                }
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) {

                L.d("OkHttp", "获取数据成功了");
                try {
                    int code = response.code();
                    L.d("OkHttp", "response.code()==" + code);
                    if (code == 200) { //请求成功
                        String string = response.body().string();
                        L.d("OkHttp", "response.body().string()==" + string);

                        Gson gson = new Gson();
                        Type type = new TypeToken<StabilityPicModel>() {
                        }.getType();
                        // Gson returns null for an empty body. The dereference of result.data then
                        // throws, and that is reported as 402 below.
                        StabilityPicModel result = gson.fromJson(string, type);
                        if (callback != null) {
                            callback.onSuccess(result.data);
                        }

                    }  else if (code == 500) {
                        if (callback != null) {
                            callback.onFail(500);
                        }
                    } else {
                        if (callback != null) {
                            callback.onFail(401);
                        }
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onFail(402);
                    }
                } finally {
                    // Closing here releases the connection on success, on any error code and after
                    // an exception.
                    response.close();
                }

            }
        });
    }

    /**
     * Fetches this device's usage counts from the backend. A lifetime subscription is stored
     * through SubscribeUtil before the callback is checked. A body without data counts as failure.
     */
    public static void getUserOrderInfo(final UserOrderInfoCallback callback) {
        String phoneId = getAndroidId();
        L.i("XXX", "phoneId: " + phoneId);
        OkHttpClient okHttpClient = new OkHttpClient();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        //通过retrofit获取对应ApiServe对象,要求接口存在，否则不会生成代理对象
        ApiService apiService = retrofit.create(ApiService.class);
        //这里就可以直接调用接口方法啦
        Call<UserOrderInfoModel> call = apiService.getUserOrderInfo(phoneId, "ai.chatgpt.chatbot.open");
        call.enqueue(new Callback<UserOrderInfoModel>() {
            @Override
            public void onResponse(Call<UserOrderInfoModel> call, Response<UserOrderInfoModel> response) {
                mHandler.post(() -> {
                    L.w("XXX", "getUserOrderInfo response: " + response.body());
                    UserOrderInfoModel model = response.body();
                    if (model != null && model.statusCode == 200) {
                        if (model.data != null) {
                            if (model.data.isLifetime) {
                                SubscribeUtil.setSubsLifetime();
                            }
                            if (callback != null) {
                                // Each count is the sum of two fields. Example: haveConsume3Count
                                // 5 and freeCount 3 give gpt3Count 8. The picture count adds
                                // haveConsumePicCount and userAdPicCount in the same way.
                                // gpt4Count is passed through unchanged.
                                int gpt3Count = model.data.haveConsume3Count + model.data.freeCount;
                                int gpt4Count = model.data.haveConsume4Count;
                                int imageCount = model.data.haveConsumePicCount + model.data.userAdPicCount;
                                callback.onSuccess(gpt3Count, gpt4Count, imageCount);
                            }
                        } else {
                            if (callback != null) {
                                callback.onFail();
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.onFail();
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<UserOrderInfoModel> call, Throwable t) {
                L.w("XXX", "getUserOrderInfo onFailure");
                mHandler.post(() -> {
                    if (callback != null) {
                        callback.onFail();
                    }
                });
            }
        });
    }

    /**
     * Loads template tags. With statusCode 200, data is passed on as returned, even if it is null
     * or empty.
     */
    public static void getTemplateTags(final GetTemplateTagsCallback callback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        //通过retrofit获取对应ApiServe对象,要求接口存在，否则不会生成代理对象
        ApiService apiService = retrofit.create(ApiService.class);
        //这里就可以直接调用接口方法啦
        Call<TemplateTags> call = apiService.getTemplateTags();
        call.enqueue(new Callback<TemplateTags>() {
            @Override
            public void onResponse(Call<TemplateTags> call, Response<TemplateTags> response) {
                mHandler.post(() -> {
                    L.w("XXX", "response: " + response.body());
                    TemplateTags chatTemplateModel = response.body();
                    if (chatTemplateModel != null && chatTemplateModel.statusCode == 200) {
                        if (callback != null) {
                            callback.onSuccess(chatTemplateModel.data);
                        }
                    } else {
                        if (callback != null) {
                            callback.onFail();
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<TemplateTags> call, Throwable t) {
                mHandler.post(() -> {
                    if (callback != null) {
                        callback.onFail();
                    }
                });
            }
        });
    }

    /**
     * Updates the template with the given id for this device, including its voice flag. The call
     * is logged as it is sent. Success passes an empty string rather than an id. Any other outcome
     * calls onFail on the main thread.
     */
    public static void upChatTemplate(String id, String picUrl, String q, String name, String des, String type, String isVoice, final EditTemplateTagsCallback callback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        L.i("HttpUtils", "---------------- upChatTemplate param ----------------");
        L.d("HttpUtils","picUrl: " + picUrl + "\nuserPrompt: " + q + "\ntitle: " + name + "\ndes: " + des + "\ntags: " + type);
        L.i("HttpUtils", "---------------- upChatTemplate param ----------------");
        ApiService apiService = retrofit.create(ApiService.class);
        String phoneId = getAndroidId();
        Call<CreateChatTemplate> call = apiService.upChatTemplate(id, picUrl, q, name, des, type, phoneId, isVoice);
        call.enqueue(new Callback<CreateChatTemplate>() {
            @Override
            public void onResponse(Call<CreateChatTemplate> call, Response<CreateChatTemplate> response) {
                mHandler.post(() -> {
                    L.w("XXX", "response: " + response.body());
                    CreateChatTemplate chatTemplateModel = response.body();
                    if (chatTemplateModel != null && chatTemplateModel.statusCode == 200) {
                        if (callback != null) {
                            callback.onSuccess("");
                        }
                    } else {
                        if (callback != null) {
                            callback.onFail();
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<CreateChatTemplate> call, Throwable t) {
                mHandler.post(() -> {
                    if (callback != null) {
                        callback.onFail();
                    }
                });
            }
        });
    }

    /**
     * Deletes the template with the given id for this device. Success and failure are mapped as in
     * upChatTemplate, and success again passes an empty string.
     */
    public static void delChatTemplate(String id, final EditTemplateTagsCallback callback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        L.d("HttpUtils", "delChatTemplate param id: "+id);
        ApiService apiService = retrofit.create(ApiService.class);
        String phoneId = getAndroidId();
        Call<CreateChatTemplate> call = apiService.delChatTemplate(id, phoneId);
        call.enqueue(new Callback<CreateChatTemplate>() {
            @Override
            public void onResponse(Call<CreateChatTemplate> call, Response<CreateChatTemplate> response) {
                mHandler.post(() -> {
                    L.w("XXX", "response: " + response.body());
                    CreateChatTemplate chatTemplateModel = response.body();
                    if (chatTemplateModel != null && chatTemplateModel.statusCode == 200) {
                        if (callback != null) {
                            callback.onSuccess("");
                        }
                    } else {
                        if (callback != null) {
                            callback.onFail();
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<CreateChatTemplate> call, Throwable t) {
                mHandler.post(() -> {
                    if (callback != null) {
                        callback.onFail();
                    }
                });
            }
        });
    }

    /**
     * Creates a template for this device. On success it passes the new template's id from the
     * response data to the callback.
     */
    public static void createChatTemplate(String picUrl, String q, String name, String des, String type, String isVoice, final EditTemplateTagsCallback callback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        L.i("HttpUtils", "---------------- createChatTemplate param ----------------");
        L.d("HttpUtils","picUrl: " + picUrl + "\nuserPrompt: " + q + "\ntitle: " + name + "\ndes: " + des + "\ntags: " + type);
        L.i("HttpUtils", "---------------- createChatTemplate param ----------------");

        ApiService apiService = retrofit.create(ApiService.class);
        String phoneId = getAndroidId();
        Call<CreateChatTemplate> call = apiService.createChatTemplate(picUrl, q, name, des, type, phoneId, isVoice);
        call.enqueue(new Callback<CreateChatTemplate>() {
            @Override
            public void onResponse(Call<CreateChatTemplate> call, Response<CreateChatTemplate> response) {
                mHandler.post(() -> {
                    L.w("XXX", "response: " + response.body());
                    CreateChatTemplate createChatTemplate = response.body();
                    if (createChatTemplate != null && createChatTemplate.statusCode == 200) {
                        if (callback != null) {
                            callback.onSuccess(createChatTemplate.data.id);
                        }
                    } else {
                        if (callback != null) {
                            callback.onFail();
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<CreateChatTemplate> call, Throwable t) {
                mHandler.post(() -> {
                    if (callback != null) {
                        callback.onFail();
                    }
                });
            }
        });
    }

    /**
     * Reads the device's ANDROID_ID from Settings.Secure. Every request here sends it as phoneId.
     * GlobalApp.mContext must be set before the first call, and the lookup is repeated on every
     * call.
     */
    public static String getAndroidId() {
        return Settings.Secure.getString(GlobalApp.mContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Only clears the flag. The request thread keeps reading, and chatTemplate's posted chunks
     * turn into onFinish calls. The deprecated chat method does not read this flag.
     */
    public static void stopAIChat() {
        mRunAIChatThread = false;
    }

    /**
     * Fetches upload credentials and stores the access key, secret key and session token in the
     * AwsUploadUtil singleton, each paired with the same pcode. success is called only after all
     * three are stored. A null body, another status or a null data block calls obtainFail.
     */
    public static void getAwsS3Code(ObtainAwsCodeCallback callback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        ApiService apiService = retrofit.create(ApiService.class);
        Call<AwsS3Code> call = apiService.getAwsS3Code();
        call.enqueue(new Callback<AwsS3Code>() {
            @Override
            public void onResponse(Call<AwsS3Code> call, Response<AwsS3Code> response) {
                mHandler.post(() -> {
                    L.w("XXX", "response: " + response.body());
                    AwsS3Code awsS3Code = response.body();
                    if (awsS3Code != null && awsS3Code.statusCode == 200 && awsS3Code.data != null) {
                        AwsUploadUtil.getInstance().setAccessKey(awsS3Code.data.access, awsS3Code.data.pcode);
                        AwsUploadUtil.getInstance().setSecretKey(awsS3Code.data.secret, awsS3Code.data.pcode);
                        AwsUploadUtil.getInstance().setSessionToken(awsS3Code.data.session, awsS3Code.data.pcode);
                        if (callback != null) {
                            callback.obtainSuccess();
                        }
                    } else {
                        if (callback != null) {
                            callback.obtainFail();
                        }
                    }

                });
            }

            @Override
            public void onFailure(Call<AwsS3Code> call, Throwable t) {
                // Transport failures call obtainFail directly in Retrofit's callback, without a
                // post through mHandler.
                if (callback != null) {
                    callback.obtainFail();
                }
            }
        });
    }

    /**
     * Sends an event id and value as a log entry and returns at once. Success is only logged,
     * failure is ignored, and no callback is given.
     */
    public static void insLog(String eventId, String value) {
        L.d("XXX", "insLog value: " + value);
        OkHttpClient okHttpClient = new OkHttpClient();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        ApiService service = retrofit.create(ApiService.class);
        Call<InsLog> call = service.insLog(eventId, value);
        call.enqueue(new Callback<InsLog>() {
            @Override
            public void onResponse(Call<InsLog> call, Response<InsLog> response) {
                mHandler.post(() -> {
                    InsLog insLog = response.body();
                    L.d("XXX", "insLog result: " + insLog);
                    if (insLog != null && insLog.statusCode == 200) {
                        L.d("XXX", "insLog success: " + eventId + ", value: " + value);
                    }
                });
            }

            @Override
            public void onFailure(Call<InsLog> call, Throwable t) {

            }
        });
    }

    public static String getAwsBaseUrl() {
        return System.getProperty("chat.s3.url", "https://s3.us-west-2.amazonaws.com") + "/s3.chat/";
    }

    /**
     * Loads the voice list for templates. Success needs statusCode 200 and a non-null list. Unlike
     * getChatTemplate, an empty list still counts as success.
     */
    public static void getChatTemplateVoiceList(final GetVoiceListCallback callback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        Call<TemplateVoiceModel> call = apiService.getChatTemplateVoiceList();
        call.enqueue(new Callback<TemplateVoiceModel>() {
            @Override
            public void onResponse(Call<TemplateVoiceModel> call, Response<TemplateVoiceModel> response) {
                mHandler.post(() -> {
                    L.w("XXX", "response: " + response.body());
                    TemplateVoiceModel chatTemplateVoice = response.body();
                    if (chatTemplateVoice != null && chatTemplateVoice.statusCode == 200) {
                        List<ChatTemplateVoice> voices = chatTemplateVoice.data;
                        if (voices != null) {
                            if (callback != null) {
                                callback.onSuccess(voices);
                            }
                        } else {
                            if (callback != null) {
                                callback.onFail();
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.onFail();
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<TemplateVoiceModel> call, Throwable t) {
                // As in getAwsS3Code, a transport failure calls onFail directly rather than
                // through mHandler.
                if (callback != null) {
                    callback.onFail();
                }
            }
        });
    }

    /**
     * Loads guide pictures. Success needs statusCode 200 and a non-null list, and an empty list
     * still succeeds.
     */
    public static void getGuidPics(GetGuidPicsCallback callback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        Call<GuidPicsModel> call = apiService.getGuidPics();
        call.enqueue(new Callback<GuidPicsModel>() {
            @Override
            public void onResponse(Call<GuidPicsModel> call, Response<GuidPicsModel> response) {
                mHandler.post(() -> {
                    L.w("XXX", "response: " + response.body());
                    GuidPicsModel model = response.body();
                    if (model != null && model.statusCode == 200) {
                        List<GuidPicsModel.Data> data = model.data;
                        if (data != null) {
                            if (callback != null) {
                                callback.onSuccess(data);
                            }
                        } else {
                            if (callback != null) {
                                callback.onFail();
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.onFail();
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<GuidPicsModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFail();
                }
            }
        });
    }

    /**
     * Loads suggested questions. They are stored through AIToolsUtil.setChatQuestion before the
     * callback, so the stored list is updated even when callback is null.
     */
    public static void getTemplateReply(GetTemplateReplyCallback callback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        Call<TemplateReplyModel> call = apiService.getTemplateReply();
        call.enqueue(new Callback<TemplateReplyModel>() {
            @Override
            public void onResponse(Call<TemplateReplyModel> call, Response<TemplateReplyModel> response) {
                mHandler.post(() -> {
                    L.w("XXX", "response: " + response.body());
                    TemplateReplyModel model = response.body();
                    if (model != null && model.statusCode == 200) {
                        List<String> data = model.data;
                        if (data != null) {
                            AIToolsUtil.setChatQuestion(data);
                            if (callback != null) {
                                callback.onSuccess(data);
                            }
                        } else {
                            if (callback != null) {
                                callback.onFail();
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.onFail();
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<TemplateReplyModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFail();
                }
            }
        });
    }

    /**
     * Asks the backend to delete one message id for this device. The outcome is only logged and
     * nothing is reported back.
     */
    public static void delMsg(String messageId) {
        OkHttpClient okHttpClient = new OkHttpClient();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        Call<DelMsgModel> call = apiService.delMsg(messageId, getAndroidId());
        call.enqueue(new Callback<DelMsgModel>() {
            @Override
            public void onResponse(Call<DelMsgModel> call, Response<DelMsgModel> response) {
                L.w("XXX", "delMsg response: " + response.body());
            }

            @Override
            public void onFailure(Call<DelMsgModel> call, Throwable t) {
                L.w("XXX", "delMsg onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Sends a report with the given message and numeric style, plus the package name and device
     * id. As with delMsg, the outcome is only logged.
     */
    public static void addReport(String msg, int style) {
        OkHttpClient okHttpClient = new OkHttpClient();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        Call<AddReportModel> call = apiService.addReport("ai.chatgpt.chatbot.open", getAndroidId(), msg, style);
        call.enqueue(new Callback<AddReportModel>() {
            @Override
            public void onResponse(Call<AddReportModel> call, Response<AddReportModel> response) {
                L.w("XXX", "addReport response: " + response.body());
            }

            @Override
            public void onFailure(Call<AddReportModel> call, Throwable t) {
                L.w("XXX", "addReport onFailure: " + t.getMessage());
            }
        });
    }
}
