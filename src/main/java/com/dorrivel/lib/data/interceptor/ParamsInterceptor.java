/*
 * Rebuilds every outgoing OkHttp request as a POST with a "Port-Origin" header, copying the
 * existing multipart parts or form fields into a new body. For requests to the configured tribe
 * site URL, except the version-control endpoint, it appends a field "k" holding a JSON object with
 * the current access token, but only when that token is non-empty.
 */
package com.dorrivel.lib.data.interceptor;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dorrivel.lib.util.AppConfig;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // 认证信息 公共参数
        String k = "{\"access_token\":\"" + AppConfig.getUserInfo().getAccessToken() + "\"}";
        // k is formatted even when it ends up unused; a token "abc" gives {"access_token":"abc"}.
        Request request = chain.request();
        Request.Builder builder = request.newBuilder().header("Port-Origin", "DK003");
        RequestBody requestBody = null;
        if (request.body() instanceof MultipartBody) {
            // The rebuilt multipart body always has form-data type, whatever type the original
            // declared.
            MultipartBody.Builder multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
            MultipartBody oldRequestBody = (MultipartBody) request.body();
            if (oldRequestBody != null) {
                List<MultipartBody.Part> parts = oldRequestBody.parts();
                for (int i = 0; i < parts.size(); i++) {
                    multipartBody.addPart(parts.get(i));
                }
            }
            if (request.url().toString().contains(AppConfig.getTribeSiteUrl()) && !request.url().toString().contains("index.php/_BUSINESS/Api_B/system/versionControl")) {
                if (!TextUtils.isEmpty(AppConfig.getUserInfo().getAccessToken())) {
                    multipartBody.addPart(MultipartBody.Part.createFormData("k", k));
                }
            }
            requestBody = multipartBody.build();
        } else {
            // Any body that is neither multipart nor form, including a missing body, is replaced
            // by a form body holding at most the k field; its original content is not copied.
            FormBody.Builder multipartBody = new FormBody.Builder();
            if (request.body() instanceof FormBody) {
                FormBody oldRequestBody = (FormBody) request.body();
                if (oldRequestBody != null) {
                    int size = oldRequestBody.size();
                    for (int i = 0; i < size; i++) {
                        multipartBody.add(oldRequestBody.name(i), oldRequestBody.value(i));
                    }
                }
            }
            if (request.url().toString().contains(AppConfig.getTribeSiteUrl()) && !request.url().toString().contains("index.php/_BUSINESS/Api_B/system/versionControl")) {
                if (!TextUtils.isEmpty(AppConfig.getUserInfo().getAccessToken())) {
                    multipartBody.add("k", k);
                }
            }
            requestBody = multipartBody.build();
        }
        // post() makes the method POST whatever the original method was.
        request = builder.post(requestBody).build()
;
        return chain.proceed(request);
    }
}
