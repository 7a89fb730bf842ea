package com.welvirix.smsnotifier.webservice;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the OTP service client for an API type: "IDEAMART" goes to the Ideamart base URL, any
 * other type to the Mobi one.
 */
public class AppClient {

    public static final String IDEAMART_BASE_URL = "http://localhost:18090/ideamart/";
    public static final String MOBI_BASE_URL = "http://localhost:18090/mobi/";

    public static AppWebService getAPIService(String type) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("IDEAMART".equals(type) ? IDEAMART_BASE_URL : MOBI_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks show toasts and dismiss dialogs, so they run on the main thread.
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        new Handler(Looper.getMainLooper()).post(command);
                    }
                })
                .build();
        return retrofit.create(AppWebService.class);
    }
}
