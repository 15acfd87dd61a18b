/*
 * Keeps a static in-memory list of canvas items mirrored in LitePal's CanvasLite table, and drives
 * image generation. generate saves a request item, posts status 0, uploads a local picture through
 * AwsUploadUtil when needed, and then calls stabilityPic. On success, stabilityPic appends the
 * returned Base64 pictures to the list's last item and posts 1; otherwise it posts an error code.
 * Status reaches listeners through CanvasStatusEvent.post(code, type), with type passed through
 * unchanged. The class also holds the current preview picture, builds the style and aspect-ratio
 * option lists, and stores a free-usage flag in SPUtils.
 */
package com.seldevo.chatgpt.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.seldevo.chatgpt.GlobalApp;
import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.aws.AwsUploadUtil;
import com.seldevo.chatgpt.aws.UploadFileCallback;
import com.seldevo.chatgpt.callback.CanvasGenerateCallback;
import com.seldevo.chatgpt.db.CanvasLite;
import com.seldevo.chatgpt.event.CanvasStatusEvent;
import com.seldevo.chatgpt.http.HttpUtils;
import com.seldevo.chatgpt.model.CanvasAIStyle;
import com.seldevo.chatgpt.model.StabilityPicModel;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class CanvasAIUtil {
    private static List<CanvasLite> mCanvas;
    private static int mPreviewBase64PicIndex;
    private static String mPreviewBase64Pic;


    /**
     * Entries are indexed by position in R.array.CanvasStyles, so that array must list styles in
     * the same order with at most these ten entries. Otherwise getStyleResId throws an index
     * error.
     */
    private static final int[] mStyleResIds = {
            R.mipmap.icon_canvas_style_photographic,//写实风格
            R.mipmap.icon_canvas_style_no,//无预置风格
            R.mipmap.icon_canvas_style_tile_texture,//贴图纹理
            R.mipmap.icon_canvas_style_fantasy_art,//奇幻艺术
            R.mipmap.icon_canvas_style_comic_book,//漫画书风格
            R.mipmap.icon_canvas_style_cinematic,//电影拍摄风格
            R.mipmap.icon_canvas_style_anime,//动漫风格
            R.mipmap.icon_canvas_style_3d_model,//3d模型
            R.mipmap.icon_canvas_style_enhance,//增强效果
            R.mipmap.icon_canvas_style_digital_art,//数字艺术
    };

    /**
     * Each call appends every stored row to the existing list. Calling it twice without recycle in
     * between duplicates the items in memory.
     */
    public static void initCanvas() {
        if (null == mCanvas) {
            mCanvas = new ArrayList<>();
        }
        final List<CanvasLite> all = LitePal.findAll(CanvasLite.class);
        if (all != null && all.size() > 0) {
            mCanvas.addAll(all);
        }
        L.d("XXX", "initCanvas mCanvas: " + mCanvas.size());
    }

    public static List<CanvasLite> obtainCanvas() {
        return mCanvas;
    }

    public static void generate(String content, final String path, final int ratio, final String style, final int type) {
        // mMsgType 0 marks a request item, which is what regeneration searches for.
        final CanvasLite canvasLite = new CanvasLite();
        canvasLite.mContent = content;
        canvasLite.mPicUrl = path;
        canvasLite.mMsgType = 0;
        canvasLite.mStyle = style;
        canvasLite.mRatio = ratio;
        canvasLite.save();
        if (null == mCanvas) {
            mCanvas = new ArrayList<>();
        }

        mCanvas.add(canvasLite);
        CanvasStatusEvent.post(0, type);

        // Local pictures are uploaded first; empty or already uploaded paths go straight to generation
        if (!StringUtil.isNotEmpty(path) || path.startsWith(AwsUploadUtil.getInstance().getPrefixFolder())) {
            if (StringUtil.isNotEmpty(path)) {
                canvasLite.mPathInAws = path;
                canvasLite.save();
            }
            stabilityPic(content, path, ratio, style, type);
            return;
        }

        AwsUploadUtil.getInstance().upload(path, new UploadFileCallback() {
            @Override
            public void success(String pathInAWS) {
                canvasLite.mPathInAws = pathInAWS;
                canvasLite.save();
                // This callback can arrive later. The generation result attaches to whatever item
                // is last in the list at that time.
                stabilityPic(content, pathInAWS, ratio, style, type);
            }

            @Override
            public void fail() {
                // Status 404 is posted when the upload fails. The request item stays saved without
                // mPathInAws.
                CanvasStatusEvent.post(404, type);
            }
        });
    }

    private static void stabilityPic(String content, String pathInAWS, int ratio, String style, final int type) {
        HttpUtils.stabilityPic(content, pathInAWS, ratio, style, new CanvasGenerateCallback() {
            @Override
            public void onSuccess(StabilityPicModel.Data data) {
                if (null != data && null != data.picBase64 && data.picBase64.size() > 0) {
                    // The response is written into the list's current last item, not necessarily
                    // the item this request created. If the list is empty, get throws.
                    int lastIndex = mCanvas.size() - 1;
                    final CanvasLite canvasLite = mCanvas.get(lastIndex);
                    for (int i = 0; i < data.picBase64.size(); i++) {
                        if (StringUtil.isNotEmpty(canvasLite.mContent)) {
                            // Each picture is appended to mContent, preceded by the "#230510#"
                            // separator whenever content is already present. For example, prompt
                            // "cat" with two pictures becomes "cat#230510#p1#230510#p2".
                            canvasLite.mContent += "#230510#";
                        }
                        final String photoBase64 = data.picBase64.get(i);
                        canvasLite.mContent += photoBase64;
                    }
                    canvasLite.mMsgId = data.messageId;
                    canvasLite.save();
                    CanvasStatusEvent.post(1, type);
                    // The consumed picture count is reduced only when pictures actually came back.
                    AIToolsUtil.reduceConsumePicCount();
                } else {
                    // Status 403 is posted when the response carries no pictures.
                    CanvasStatusEvent.post(403, type);
                }
            }

            @Override
            public void onFail(int code) {
                CanvasStatusEvent.post(code, type);
            }
        });
    }


    /**
     * createIndex is one-based, so createIndex 5 reads item 4. A null list or an out-of-range
     * index throws, and the catch posts 405.
     */
    public static void regeneration(int createIndex, int type) {
        try {
            int index = createIndex - 1;
            CanvasLite canvasLite = mCanvas.get(index);
            // Search backwards for the request message that produced this item
            if (canvasLite.mMsgType != 0) {
                // Walks backward to the nearest item with mMsgType 0. If no such item exists, the
                // check below posts 406.
                for (int i = index - 1; i >= 0; i--) {
                    canvasLite = mCanvas.get(i);
                    final int msgType = canvasLite.mMsgType;
                    if (msgType == 0) {
                        break;
                    }
                }
            }

            if (canvasLite.mMsgType != 0) {
                CanvasStatusEvent.post(406, type);
                return;
            }

            final String pathInAWS = canvasLite.mPathInAws;
            // generate appends and saves a new request item rather than reusing the one found.
            generate(canvasLite.mContent, pathInAWS, canvasLite.mRatio, canvasLite.mStyle, type);
        } catch (Exception e) {
            e.printStackTrace();
            CanvasStatusEvent.post(405, type);
        }
    }

    public static Bitmap stringToBitmap(String content) {
        Bitmap bitmap = null;
        try {
            // Invalid Base64 throws and is caught. Bytes that do not decode as an image make
            // decodeByteArray return null, so either way the result is null.
            byte[] decode = Base64.decode(content, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static void clearCanvas() {
        LitePal.deleteAll(CanvasLite.class);
        // Clears the database rows first and then the memory list, which keeps the two in step.
        mCanvas.clear();
    }


    public static boolean isEmpty() {
        return null == mCanvas || mCanvas.size() <= 0;
    }

    public static void setPreviewBase64Pic(String base64Str, int pos) {
        mPreviewBase64Pic = base64Str;
        mPreviewBase64PicIndex = pos;
    }

    public static int getPreviewBase64PicIndex() {
        return mPreviewBase64PicIndex;
    }

    public static String getPreviewBase64Pic() {
        return mPreviewBase64Pic;
    }

    public static void setFreeUsageUsed(boolean isUsed) {
        SPUtils.put(GlobalApp.mContext, "FREE_USAGE_USED", isUsed);
    }

    public static boolean getFreeUsageUsed() {
        // Subscribers always read false here, whatever the stored flag says.
        if (SubscribeUtil.isSubscribe()) {
            return false;
        }
        return (boolean) SPUtils.get(GlobalApp.mContext, "FREE_USAGE_USED", false);
    }


    public static List<CanvasAIStyle> obtainStyle() {
        String[] canvasStyles = GlobalApp.mContext.getResources().getStringArray(R.array.CanvasStyles);
        List<CanvasAIStyle> canvasStyleList = new ArrayList<>(canvasStyles.length);
        for (int i = 0; i < canvasStyles.length; i++) {
            final CanvasAIStyle canvasAIStyle = new CanvasAIStyle();
            canvasAIStyle.mStyle = canvasStyles[i];
            // The first style starts selected by default.
            canvasAIStyle.mSelected = i == 0;
            canvasAIStyle.mResId = getStyleResId(i);
            canvasStyleList.add(canvasAIStyle);
        }
        return canvasStyleList;
    }

    private static int getStyleResId(int i) {
        return mStyleResIds[i];
    }

    public static List<CanvasAIStyle> obtainAspectRatio() {
        List<CanvasAIStyle> list = new ArrayList<>();

        final CanvasAIStyle canvasAIStyle = new CanvasAIStyle();
        canvasAIStyle.mStyle = "1:1";
        // The ratio codes are 1 for "1:1", 2 for "3:2" and 3 for "16:9", and "1:1" starts
        // selected.
        canvasAIStyle.mRatio = 1;
        canvasAIStyle.mSelected = true;
        canvasAIStyle.mCustom = false;

        list.add(canvasAIStyle);

        final CanvasAIStyle canvasAIStyle2 = new CanvasAIStyle();
        canvasAIStyle2.mStyle = "3:2";
        canvasAIStyle2.mRatio = 2;
        canvasAIStyle2.mSelected = false;
        canvasAIStyle2.mCustom = false;

        list.add(canvasAIStyle2);

        final CanvasAIStyle canvasAIStyle3 = new CanvasAIStyle();
        canvasAIStyle3.mStyle = "16:9";
        canvasAIStyle3.mRatio = 3;
        canvasAIStyle3.mSelected = false;
        canvasAIStyle3.mCustom = false;

        list.add(canvasAIStyle3);

        return list;
    }

    public static void deleteItem(int pos) {
        // Out-of-range positions are ignored. Otherwise the database row is deleted before the
        // memory entry, so both stay aligned.
        if (null == mCanvas || mCanvas.size() <= 0 || pos < 0 || pos >= mCanvas.size()) {
            return;
        }
        final CanvasLite canvasLite = mCanvas.get(pos);
        canvasLite.delete();
        mCanvas.remove(pos);
    }

    public static void reportIndex(int position) {
        if (null == mCanvas || mCanvas.size() <= 0 || position < 0 || position >= mCanvas.size()) {
            return;
        }
        final CanvasLite canvasLite = mCanvas.get(position);
        // The item is marked as reported locally before its mMsgId is sent through
        // HttpUtils.addReport.
        canvasLite.mClickReport = true;
        canvasLite.save();
        HttpUtils.addReport(canvasLite.mMsgId, 2);
    }

    public static void recycle() {
        if (mCanvas != null) {
            mCanvas.clear();
            // After recycle, generate recreates an empty list, but the stored rows come back only
            // through initCanvas.
            mCanvas = null;
        }
    }
}
