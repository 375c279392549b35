/*
 * Describes a survey-questions response for Gson: a status code and message wrap a list of
 * questions, each with its answer options and any answers already chosen. Every field is nullable,
 * so keys absent from the JSON stay null.
 */
package spice.mudra.aob4.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SurveyQuesModel (


  @Expose @SerializedName("statusCode"         ) var statusCode         : String?,
  @Expose @SerializedName("message"      ) var message      : String?,
  @Expose @SerializedName("results"            ) var results            : List<Result>?

) {
    /**
     * Visibility and mandatory flags arrive as strings, so compare their text; the key "isVisbile"
     * matches only that exact spelling, and isUpdate is the only Boolean.
     */
    @Keep
    data class Result (

        @Expose @SerializedName("id"              ) var id              : String?,
        @Expose @SerializedName("question"        ) var question        : String?,
        @Expose @SerializedName("question_type"   ) var question_type   : String?,
      @Expose @SerializedName("isVisbile"         ) var isVisbile       : String?,
      @Expose @SerializedName("isMainVisible"         ) var isMainVisible       : String?,
        @Expose @SerializedName("next_question"   ) var next_question   : String?,
        @Expose @SerializedName("is_mandatory"   ) var is_mandatory   : String?,
        @Expose @SerializedName("survey_id"        ) var survey_id        : String?,
        @Expose @SerializedName("answers"         ) var answers         : ArrayList<Answer>?,
        @Expose @SerializedName("selectedAnswers" ) var selectedAnswers : ArrayList<SelectedAnswer>?,
        @Expose @SerializedName("isUpdate"         ) var isUpdate         : Boolean?,

    )
    {
        @Keep
     data class Answer (

       @Expose @SerializedName("id"          ) var id          : String?,
       @Expose @SerializedName("answer"      ) var answer      : String?,
       @Expose @SerializedName("next_question" ) var next_question : String?

     )
        /**
         * Same keys as Answer plus signedUrl, so a chosen answer also carries that string
         * alongside its id and text.
         */
        @Keep
        data class SelectedAnswer (

            @Expose @SerializedName("id"          ) var id          : String?,
            @Expose @SerializedName("answer"      ) var answer      : String?,
            @Expose @SerializedName("next_question" ) var next_question : String?,
            @Expose @SerializedName("signedUrl" ) var signedUrl : String?

    )
}
}
