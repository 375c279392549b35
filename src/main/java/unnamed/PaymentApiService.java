package unnamed;

import android.content.Context;

import com.raltevan.sdk.vo.RKI_Checkvo;
import com.raltevan.sdk.vo.request.FallbackTransaction;
import com.raltevan.sdk.vo.request.Request;
import com.raltevan.sdk.vo.response.EMITransactionResponse;
import com.raltevan.sdk.vo.response.EmiEligibleResponse;
import com.raltevan.sdk.vo.response.ICCTransactionResponse;
import com.raltevan.sdk.vo.response.PinCheckResponse;
import com.raltevan.sdk.vo.response.Response;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Tag;
import retrofit2.http.Url;

/**
 * The card-reader payment host's API (its base URL comes from the SDK's settings): card
 * transactions and their EMV data, PIN and EMI checks, server time, the terminal's log and remote
 * key injection.
 */
public interface PaymentApiService {

    @POST("transaction/sale")
    Call<ICCTransactionResponse> processPayment(@Body Request request);

    @POST("transaction/balance")
    Call<ICCTransactionResponse> balanceEnquiry(@Body Request request);

    @POST("transaction/preauth")
    Call<ICCTransactionResponse> preAuth(@Body Request request);

    @POST("transaction/vas")
    Call<ICCTransactionResponse> vasSale(@Body Request request);

    @POST("transaction/fallback")
    Call<ICCTransactionResponse> fallbackTransaction(@Body FallbackTransaction transaction);

    @POST("transaction/icc")
    Call<ICCTransactionResponse> updateIccData(@Body Request request);

    @POST("card/pin")
    Call<PinCheckResponse> pinCheck(@Body Request request);

    @POST("card/pin/check")
    Call<PinCheckResponse> checkPin(@Body Request request);

    @POST("emi/bin")
    Call<Response> emiBin(@Body Request request);

    @POST("emi/eligibility")
    Call<EmiEligibleResponse> checkEmiEligibility(@Body Request request);

    @POST("emi/transaction")
    Call<EMITransactionResponse> initiateEmiTransaction(@Body Request request);

    @GET("server/time")
    Call<Response> getServerTime(@Tag Context context);

    @POST
    Call<Void> postTerminalLog(@Url String url, @Body Object terminalLog);

    @POST(".")
    Call<RKI_Checkvo> submitRkiRequest(@Body Object request);
}
