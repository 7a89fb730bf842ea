/*
 * Declares a Retrofit interface whose four methods each POST a JSON body to a path relative to the
 * client's base URL and return an unexecuted Call that yields an OTPResponse.
 */
package com.welvirix.smsnotifier.webservice;

import com.welvirix.smsnotifier.model.OTPRequest;
import com.welvirix.smsnotifier.model.OTPResponse;
import com.welvirix.smsnotifier.model.OTPVerify;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AppWebService {

    @POST("otpRequest.php")
    @Headers("Content-Type: application/json")
    Call<OTPResponse> requestIdeamart(@Body OTPRequest otpRequest);

    @POST("otpVerify.php")
    @Headers("Content-Type: application/json")
    Call<OTPResponse> verifyIdeamart(@Body OTPVerify otpVerify);

    /**
     * Unlike the .php paths above, these paths end in a slash, which stays part of the resolved
     * URL.
     */
    @POST("request/")
    @Headers("Content-Type: application/json")
    Call<OTPResponse> requestMobi(@Body OTPRequest otpRequest);

    @POST("verify/")
    @Headers("Content-Type: application/json")
    Call<OTPResponse> verifyMobi(@Body OTPVerify otpVerify);


}
