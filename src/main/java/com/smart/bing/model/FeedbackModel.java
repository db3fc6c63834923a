package com.smart.bing.model;

import com.lm.library.http.JsonResult;
import com.lm.library.http.ServerAPIClient;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Feedback text and file uploads. Each request runs and unsubscribes on IO and delivers on the
 * main thread.
 */
public class FeedbackModel {

    /**
     * 提交反馈: content is the text, fileName the uploaded attachment (or a placeholder).
     */
    public static Observable<JsonResult> feedback(final String content, final String fileName) {
        Map<String, Object> params = new HashMap<>();
        params.put("content", content);
        params.put("fileName", fileName);
        return ServerAPIClient.getApi()
                .feedback(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    /**
     * 上传文件, as the multipart part "file"; the answer carries the stored fileName.
     */
    public static Observable<JsonResult> upload(final File file) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        return ServerAPIClient.getApi()
                .upload(part)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }
}
