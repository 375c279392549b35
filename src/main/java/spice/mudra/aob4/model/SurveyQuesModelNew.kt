/*
 * Models a response whose "results" key holds one object of stage values rather than a question
 * list, parsed by Gson.
 */
package spice.mudra.aob4.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SurveyQuesModelNew (


  @Expose @SerializedName("statusCode"         ) var statusCode         : String?,
  @Expose @SerializedName("message"      ) var message      : String?,
  @Expose @SerializedName("results"            ) var result            : Results

) {


    /**
     * Both stage values are nullable strings, and the key "stagFlag" matches only that exact
     * spelling.
     */
    data class Results(
        @Expose @SerializedName("stageParam") var stageParam : String?,
        @Expose @SerializedName("stagFlag") var stagFlag     : String?
    )
}
