/*
 * Retrofit interface listing POST endpoints for generating an auth token, sending PAN card
 * requests, fetching order reports and checking status. Each request object is serialized by the
 * configured converter as the body. Each method returns a Call that the caller must execute or
 * enqueue.
 */
package com.evrevan.services;

import com.evrevan.pojo.PanSDKNSDLBaseRequest;
import com.evrevan.pojo.PanSDKPancardBaseResponse;
import com.evrevan.pojo.PanSDKPancardReport;
import com.evrevan.pojo.PanSDKRechargeHistory;
import com.evrevan.pojo.PanSDKStatuscheck;
import com.evrevan.pojo.PanSDKStatuscheckResponse;
import com.evrevan.pojo.PanSDKTokenResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PanSDKLoginApiAervices {

    /**
     * This relative path is resolved against the Retrofit base URL, and the string map is
     * serialized as the request body.
     */
    @POST("SDGenerateAuthToken")
    Call<PanSDKTokenResponse> getSDGenerateAuthToken(@Body HashMap<String, String> request);


    @POST("PanServiceRestAPI/CrPancardRequest")
    Call<PanSDKPancardBaseResponse> CrPancardRequest( @Body PanSDKNSDLBaseRequest panSdkNsdlBaseRequest);


    @POST("SDPancardRequest")
    Call<PanSDKPancardBaseResponse> PancardRequest( @Body PanSDKNSDLBaseRequest panSdkNsdlBaseRequest);


    @POST("SDPancardReport")
    Call<PanSDKRechargeHistory> getOrderHistory(@Body PanSDKPancardReport panSdkRechargeHistory);


    //---------FOR PAN Status
    @POST("SDPancardStatus")
    Call<PanSDKStatuscheckResponse> Statuscheck(@Body PanSDKStatuscheck panSdkstatuscheck);




}
