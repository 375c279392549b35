/*
 * Contract a prompt view implements. Callers hand it callbacks, property maps, its JSON properties
 * with a blueprint, and the host activity. They then drive it through its display delay, image
 * loading, repositioning and dismissal, and can read back its id and blueprint.
 */
package io.evdezo.userjourney.prompts;

import android.app.Activity;

import io.evdezo.core.json.CoreJSONObject;
import io.evdezo.segments.DialogCallback;
import io.evdezo.segments.FetchVariableCallback;

import java.util.HashMap;

public interface EvdezoNudgeView {

    void setmCallback(DialogCallback mCallback, FetchVariableCallback fetchVariableCallback);

    /**
     * Takes the same arguments as onPromptDismiss, so an implementation can handle simulated and
     * real dismissals separately.
     */
    void onSimulatedPromptDismiss(String promptAction, String promptCallbackVal, boolean isClicked);

    void setmPropSend(HashMap<String, String> mStringProps, HashMap<String, Object> mObjProps,
                     HashMap<String, Object> mEventProps, HashMap<String , Object> mUserProps);

    void onPromptDismiss(String promptAction, String promptCallbackVal, boolean isClicked);


    void onImageLoaded(String[] imageUrls);

    void setNudgeType(CoreJSONObject propJsonData, NudgeBluePrint nudgeBluePrint);

    void setActivity(Activity activity);

    long getDelayDisplay();

    void setDelayDisplay(long delayTime);

    String getPromptId();
    NudgeBluePrint getNudgeBluePrint();

    void updatePromptPosition();
}
