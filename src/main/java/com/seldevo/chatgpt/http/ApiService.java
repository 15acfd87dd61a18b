/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit builds the implementation at
 * runtime, and each method returns a Call that the caller runs with execute or enqueue, with the
 * response body converted into the named model class. Methods marked @FormUrlEncoded send their
 * @Field arguments as a form-encoded POST body, while the unannotated ones post with no body. The
 * endpoints cover event logging, order and usage lookup, message deletion and reporting, image
 * generation, and listing, creating, updating and deleting chat templates.
 */
package com.seldevo.chatgpt.http;

import com.seldevo.chatgpt.aws.AwsS3Code;
import com.seldevo.chatgpt.model.AddReportModel;
import com.seldevo.chatgpt.model.ChatTemplateModel;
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

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {
    @FormUrlEncoded
    @POST("/v1/log/insLog")
    Call<InsLog> insLog(@Field("eventId") String eventId, @Field("value") String value);

    @POST("/v1/user/getCode2")
    Call<AwsS3Code> getAwsS3Code();

    @FormUrlEncoded
    @POST("/v1/user/insGoogleOrder")
    Call<InsGoogleOrderModel> insGoogleOrder(@Field("phoneId") String phoneId, @Field("token") String token, @Field("productId") String productId, @Field("packageName") String packageName);

    @FormUrlEncoded
    @POST("/v3/chat/getUserOrderInfo")
    Call<UserOrderInfoModel> getUserOrderInfo(@Field("phoneId") String phoneId, @Field("packageName") String packageName);

    @FormUrlEncoded
    @POST("/v4/chat/delMsg")
    Call<DelMsgModel> delMsg(@Field("messageId") String messageId, @Field("value") String value);

    /**
     * The int type is written into the form as its decimal text.
     */
    @FormUrlEncoded
    @POST("/v1/chat/addReport")
    Call<AddReportModel> addReport(@Field("packageName") String packageName, @Field("phoneId") String phoneId, @Field("messageId") String messageId, @Field("type") int type);

    /**
     * proportion goes out as decimal text. original_transaction_id and style_preset keep their
     * underscored wire names behind camelCase Java parameters.
     */
    @FormUrlEncoded
    @POST("/v2/chat/stabilityPic")
    Call<StabilityPicModel> stabilityPic(@Field("p1") String p1, @Field("original_transaction_id") String originalTransactionId, @Field("packageName") String packageName, @Field("proportion") int proportion, @Field("phoneId") String phoneId, @Field("countryType") String countryType, @Field("style_preset") String stylePreset, @Field("picUrl") String picUrl);

    /**
     * This overload differs from the next by path and by sending no body. Without a leading slash,
     * Retrofit resolves this path against the base URL's path, while slash-prefixed paths resolve
     * from the host root.
     */
    @POST("v2/chat/getChatTemplate")
    Call<ChatTemplateModel> getChatTemplate();

    @FormUrlEncoded
    @POST("/v2/template/getChatTemplate")
    Call<ChatTemplateModel> getChatTemplate(@Field("phoneId") String phoneId, @Field("packageName") String packageName);

    @POST("/v2/template/getChatTemplateVoiceList")
    Call<TemplateVoiceModel> getChatTemplateVoiceList();

    @POST("/v2/template/getGuidPics")
    Call<GuidPicsModel> getGuidPics();

    @POST("/v2/template/getTemplateReply")
    Call<TemplateReplyModel> getTemplateReply();

    @POST("/v2/template/getTemplateTags")
    Call<TemplateTags> getTemplateTags();

    @FormUrlEncoded
    @POST("/v2/template/createChatTemplate")
    Call<CreateChatTemplate> createChatTemplate(@Field("picUrl") String picUrl, @Field("userPrompt") String userPrompt, @Field("title") String title, @Field("des") String des, @Field("tags") String tags, @Field("phoneId") String phoneId, @Field("voiceId") String voiceId);

    /**
     * Takes the same fields as createChatTemplate, plus an id that names the template to update.
     */
    @FormUrlEncoded
    @POST("/v2/template/upChatTemplate")
    Call<CreateChatTemplate> upChatTemplate(@Field("id") String id, @Field("picUrl") String picUrl, @Field("userPrompt") String userPrompt, @Field("title") String title, @Field("des") String des, @Field("tags") String tags, @Field("phoneId") String phoneId, @Field("voiceId") String voiceId);

    @FormUrlEncoded
    @POST("/v2/template/delChatTemplate")
    Call<CreateChatTemplate> delChatTemplate(@Field("id") String id, @Field("phoneId") String phoneId);

}
