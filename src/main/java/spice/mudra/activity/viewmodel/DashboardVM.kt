/*
 * Fetches a training-session schedule and a redirection target through two use cases, and hands
 * each result flow to handleStatus together with this ViewModel's LiveData. When a session fetch
 * succeeds and its first session has time left, a CountDownTimer posts a "MM : SS" string to the
 * ticker every second. When no time is left, "0" is posted instead. The timer is shared state: it
 * is replaced on each successful fetch and cancelled when the ViewModel is cleared.
 */
package spice.mudra.activity.viewmodel

import android.app.Application
import android.content.SharedPreferences
import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import spice.mudra.domain.model.dashboard.IIBFTrainingSession
import spice.mudra.domain.model.redirection.RedirectionModel
import spice.mudra.domain.usecase.RedirectionUseCase
import spice.mudra.domain.usecase.TrainingSessionUseCase
import spice.mudra.network.Status
import spice.mudra.usecase.ErrorModel
import spice.mudra.usecase.handleStatus

@HiltViewModel
class DashboardVM @Inject constructor(
    private val context: Application,
    private val trainingSessionUseCase: TrainingSessionUseCase,
    private val redirectionUseCase: RedirectionUseCase

) : AndroidViewModel(context) {

    /**
     * Holds the running countdown so that a later fetch or onCleared can cancel it.
     */
    var timer: CountDownTimer? = null
    var joinLiveSession: Boolean = false

    private val _iifbTraningSessionLiveDate: MutableLiveData<IIBFTrainingSession> by lazy {
        MutableLiveData<IIBFTrainingSession>()
    }
    val iifbTraningSessionLiveDate: LiveData<IIBFTrainingSession>
        get() = _iifbTraningSessionLiveDate

    private val _loadingLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    val loadingLiveData: LiveData<Boolean>
        get() = _loadingLiveData

    private val _errorLiveData: MutableLiveData<ErrorModel> by lazy {
        MutableLiveData<ErrorModel>()
    }
    val errorLiveData: LiveData<ErrorModel>
        get() = _errorLiveData

    private val _tickerLiveData by lazy { MutableLiveData<String>() }
    val tickerLiveData: LiveData<String> get() = _tickerLiveData

    private val _redirectionLiveDate: MutableLiveData<RedirectionModel> by lazy {
        MutableLiveData<RedirectionModel>()
    }
    val redirectionLiveDate: LiveData<RedirectionModel>
        get() = _redirectionLiveDate

    private val pref: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * Cancelling here stops ticks from posting to LiveData after the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        timer?.cancel()
    }

    fun trainingRedirection(service: String) {
        viewModelScope.launch {
            val request = HashMap<String, String>()
            // service must hold at least three '|'-separated parts: "A|B|C" yields service A,
            // subService B and serviceAction C.
            request.put("service", service.split("|")[0])
            request.put("subService", service.split("|")[1])
            request.put("serviceAction", service.split("|")[2])
            request.put("requestType", "APP")
            redirectionUseCase.fire(request).collect {
                it.handleStatus(_loadingLiveData, _redirectionLiveDate, _errorLiveData)
            }
        }
    }

    fun trainingSession() {
        viewModelScope.launch {
            trainingSessionUseCase.fire(emptyMap()).collect {
                if (it.status == Status.SUCCESS) {
                    val iifbTrainingSession = it.data as? IIBFTrainingSession
                    iifbTrainingSession?.let { session ->
                        session.sessions?.let { sessions ->
                            if (sessions.isNotEmpty()) {
                                // Only the first session's remaining time is used, and a null
                                // value counts as 0, so it falls through to posting "0".
                                val secondsToEnd = sessions[0].timeLeftInSecs?.toLong() ?: 0L
                                if (secondsToEnd > 0) {
                                    // Stops any earlier countdown so that two timers never post to
                                    // the same ticker.
                                    timer?.cancel()
                                    timer = object : CountDownTimer(TimeUnit.SECONDS.toMillis(secondsToEnd), 1000) {
                                        override fun onTick(millisUntilFinished: Long) {
                                            // Minutes are taken within the current hour and hours
                                            // are dropped: 3,725,000 ms gives 62 − 60 = 2 minutes,
                                            // padded to "02".
                                            var trainingTime = "${TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))}".padStart(2, '0') + " : "
                                            // Seconds within the minute: 3725 − 62×60 = 5, padded
                                            // to "05", so the ticker reads "02 : 05".
                                            trainingTime += "${TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))}".padStart(2, '0')
                                            Log.wtf("trainingSession", "trainingTime = $trainingTime")
                                            // postValue is used because it can be called from any
                                            // thread, not only the main thread.
                                            _tickerLiveData.postValue(trainingTime)
                                        }

                                        override fun onFinish() {
                                            // "0" signals that the countdown has ended, the same
                                            // value used when no time was left at fetch time.
                                            _tickerLiveData.postValue("0")
                                        }
                                    }.start()
                                } else {
                                    _tickerLiveData.postValue("0")
                                }
                            }
                        }
                    }
                }
                // Runs for every emission, not only SUCCESS, and passes null where the loading
                // LiveData would go.
                it.handleStatus(null, _iifbTraningSessionLiveDate, _errorLiveData)
            }
        }
    }
}
