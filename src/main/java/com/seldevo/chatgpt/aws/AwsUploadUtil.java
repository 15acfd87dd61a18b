/*
 * Uploads a local file to the S3 bucket from getBucketName under the key prefix "perImg/", as a
 * public-read object with a generated .png name, and reports the object key or a failure through
 * UploadFileCallback. The shared state is the three credential fields. upload asks
 * HttpUtils.getAwsS3Code for credentials whenever any field is empty, then calls uploadFileByKey.
 * That method builds an S3 client whose credentials read those fields live, starts a
 * TransferUtility upload and maps its events to the callback. The setters decrypt incoming values
 * with AESUtil before storing them. An upload error clears the session token, so the next upload
 * fetches credentials again.
 */
package com.seldevo.chatgpt.aws;

import com.seldevo.chatgpt.GlobalApp;
import com.seldevo.chatgpt.http.HttpUtils;
import com.seldevo.chatgpt.utils.AESUtil;
import com.seldevo.chatgpt.utils.L;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSSessionCredentials;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.CannedAccessControlList;

import java.io.File;
import java.util.Calendar;
import java.util.UUID;

import org.json.JSONObject;

public class AwsUploadUtil {

    private final String TAG = "AwsUploadUtil";
    /**
     * The key passed to AESUtil.decrypt is the caller's objectKey with this suffix appended; all
     * three setters use it.
     */
    private final String mKeySuffix = "XXXXXXXX";

    private AwsUploadUtil() {
    }

    private static AwsUploadUtil mInstance;

    /**
     * Lazily created singleton. The null test is repeated inside the lock so that two threads
     * passing the first test together still create one instance.
     */
    public static AwsUploadUtil getInstance() {
        if (mInstance == null) {
            synchronized (AwsUploadUtil.class) {
                if (mInstance == null) {
                    mInstance = new AwsUploadUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * When checkKey reports a missing credential, the upload waits and runs only from the success
     * callback of HttpUtils.getAwsS3Code; otherwise it starts at once. In both paths, an exception
     * thrown while building or starting the transfer becomes callback.fail().
     */
    public void upload(String filePath, UploadFileCallback callback) {
        if (checkKey()) {
            HttpUtils.getAwsS3Code(new ObtainAwsCodeCallback() {

                @Override
                public void obtainSuccess() {
                    try {
                        uploadFileByKey(filePath, callback);
                    } catch (Exception e) {
                        callback.fail();
                    }
                }

                @Override
                public void obtainFail() {
                    // Only this branch tolerates a null callback.
                    if (callback != null) {
                        callback.fail();
                    }
                }
            });
            // Return so the direct upload below does not also start before the credentials arrive.
            return;
        }
        try {
            uploadFileByKey(filePath, callback);
        } catch (Exception e) {
            callback.fail();
        }
    }

    private void uploadFileByKey(String filePath, UploadFileCallback callback) throws Exception {
        // Resulting shape: {"S3TransferUtility": {"Region": "us-west-2", "Bucket": "s3.chat"}},
        // which AWSConfiguration reads for the default bucket and region.
        JSONObject awsConfig = new JSONObject();
        JSONObject json = new JSONObject();
        awsConfig.putOpt("S3TransferUtility", json);

        final String region = getEndpoint();
        json.put("Region", region);
        json.put("Bucket", getBucketName());

        // The getters read the outer fields on each call instead of copying them now, so later
        // setter calls, or the null set in onError, are seen by this client.
        AWSSessionCredentials credentials = new AWSSessionCredentials() {

            @Override
            public String getAWSAccessKeyId() {
                return accessKey;
            }

            @Override
            public String getAWSSecretKey() {
                return secretKey;
            }

            @Override
            public String getSessionToken() {
                return sessionToken;
            }
        };
        ClientConfiguration configuration = new ClientConfiguration();
        // 1000 * 15 = 15000 ms, a 15-second limit for both connecting and reading.
        configuration.setConnectionTimeout(1000 * 15);
        configuration.setSocketTimeout(1000 * 15);
        // The key has the form "perImg/" + clock + millis + random + "-" + UUID + ".png", so it
        // always ends in .png whatever the source file is.
        final String fileName = getPrefixFolder() + obtainPngFileName();
        L.i(TAG, "fileName: " + fileName);
        AWSConfiguration awsConfiguration = new AWSConfiguration(awsConfig);
        AmazonS3Client mS3Client = new AmazonS3Client(credentials, configuration);
        TransferUtility mTransferUtility = TransferUtility.builder().context(GlobalApp.mContext).s3Client(mS3Client).awsConfiguration(awsConfiguration).build();
        // Set after build(), which sets the region: the S3 endpoint (path-style) from the setting, unset = AWS.
        String s3Url = System.getProperty("chat.s3.url");
        if (s3Url != null) {
            mS3Client.setEndpoint(s3Url);
            mS3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        }
        // PublicRead makes the uploaded object readable without credentials.
        TransferObserver transferObserver = mTransferUtility.upload(fileName, new File(filePath), CannedAccessControlList.PublicRead);
        transferObserver.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                L.i(TAG, "onStateChanged state: " + state.name());
                // Only COMPLETED reports success; every other state is only logged, and failures
                // reach the callback through onError.
                if (state == TransferState.COMPLETED) {
                    callback.success(fileName);
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                L.i(TAG, "onProgressChanged ---->>> bytesCurrent: " + bytesCurrent + ", bytesTotal: " + bytesTotal);
            }

            @Override
            public void onError(int id, Exception ex) {
                L.i(TAG, "onError");
                // Drop the session token so the next upload fetches new credentials.
                sessionToken = null;
                callback.fail();
            }
        });
    }

    private String accessKey;

    /**
     * Each setter stores the decrypted result. If AESUtil.decrypt yields null or an empty string,
     * checkKey treats that credential as missing and the next upload fetches again.
     */
    public void setAccessKey(String accessKey, String objectKey) {
        this.accessKey = AESUtil.decrypt(accessKey, objectKey + mKeySuffix);
    }

    private String secretKey;

    public void setSecretKey(String secretKey, String objectKey) {
        this.secretKey = AESUtil.decrypt(secretKey, objectKey + mKeySuffix);
    }

    private String sessionToken;

    public void setSessionToken(String session, String objectKey) {
        this.sessionToken = AESUtil.decrypt(session, objectKey + mKeySuffix);
        L.w("XXX", "sessionToken updated");
    }

    /**
     * Returns true, meaning credentials must be fetched, when any of the three fields is null or
     * empty.
     */
    private boolean checkKey() {
        if (accessKey == null || accessKey.isEmpty()) {
            return true;
        }
        if (secretKey == null || secretKey.isEmpty()) {
            return true;
        }
        return sessionToken == null || sessionToken.isEmpty();
    }

    private String obtainPngFileName() {
        return modernClock() + timestamp() + generateRandom() + "-" + UUID.randomUUID().toString() + ".png";
    }

    /**
     * One is added to the month because Calendar months start at 0. Fields are not zero-padded, so
     * 9 h 5 min 7 s gives "9:5:7".
     */
    private String modernClock() {
        Calendar instance = Calendar.getInstance();
        int year = instance.get(Calendar.YEAR);
        int month = instance.get(Calendar.MONTH);
        int date = instance.get(Calendar.DAY_OF_MONTH);
        int hour = instance.get(Calendar.HOUR_OF_DAY);
        int minute = instance.get(Calendar.MINUTE);
        int second = instance.get(Calendar.SECOND);
        return year + "-" + (month + 1) + "-" + date + "-" + hour + ":" + minute + ":" + second;
    }

    private long timestamp() {
        return System.currentTimeMillis();
    }

    /**
     * For example, a clock reading of 1000 ms gives 1000 % 99 = 10, plus 1 = 11. The value tracks
     * the same clock as timestamp() instead of an independent random source.
     */
    private int generateRandom() {
        // value in 1..99 derived from the current time
        return (int) (System.currentTimeMillis() % 99 + 1);
    }

    private String getBucketName() {
        return "s3.chat";
    }

    /**
     * This is a region name used as the "Region" entry, not a URL; the chat.s3.url property
     * replaces the host.
     */
    private String getEndpoint() {
        return "us-west-2";
    }

    /**
     * This is the folder part of every object key that callback.success receives.
     */
    public String getPrefixFolder() {
        return "perImg/";
    }

}
