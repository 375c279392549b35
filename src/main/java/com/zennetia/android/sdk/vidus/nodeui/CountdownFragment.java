/*
 * Shows a countdown of three digits, each fading out over 1.5 seconds, and then asks the host
 * activity to launch the next workflow step with an Intent. The host must implement
 * NodeFragmentInteractionListener, which onAttach checks. onViewCreated finds and styles the text
 * view and starts the countdown. showCountdown then calls itself again from each fade's end
 * callback until the count reaches zero. The face-count and camera-ready callbacks are accepted
 * but do nothing.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zennetia.android.sdk.vidus.R;
import com.zennetia.android.sdk.vidus.utils.FontUtils;

public final class CountdownFragment extends Fragment implements NodeFragmentCallback {

    /**
     * Set in onAttach and cleared in onDetach; showCountdown needs it to be non-null when the
     * count reaches zero.
     */
    public NodeFragmentInteractionListener listener;
    public TextView countdownText;

    public static CountdownFragment newInstance() {

        return new CountdownFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails at attach time with a
        // RuntimeException, not later when the countdown ends.
        if (context instanceof NodeFragmentInteractionListener) {
            listener = (NodeFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnNodeFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vidus_fragment_ready_set_go, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        countdownText = view.findViewById(R.id.fragment_countdown_textview);
        Typeface light = FontUtils.getOpenSansTypeface(getContext());
        countdownText.setTypeface(light);
        // Starting at 3 shows 3, 2 and 1, each fading for 1500 ms, so the Intent is sent about 4.5
        // seconds after the view is created.
        showCountdown(countdownText, 3);
    }

    @Override
    public void onFaceCountChanged(int number) {

    }

    @Override
    public void onCameraReady(boolean cameraReady) {
    }

    /**
     * Recurses through the animation listener: for a count of 2 it shows "2", fades it, then calls
     * itself with 1 and then with 0. At zero the text is cleared and hidden, and the Intent goes
     * out instead of another fade.
     */
    public void showCountdown(final TextView textView, final int count) {
        textView.setVisibility(View.VISIBLE);
        if (count == 0) {
            textView.setText("");
            textView.setVisibility(View.GONE);
            Intent intent = new Intent()
                    .putExtra("INTENT_EXTRA_NODE_TYPE", 5)
                    .putExtra("INTENT_EXTRA_NODE_CONTROL", 5);
            listener.launchWorkflowIntent(intent);
        } else {
            textView.setText(String.valueOf(count));
            Animation animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setDuration(1500);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) { }

                @Override
                public void onAnimationEnd(Animation animation) {
                    showCountdown(textView, count - 1);
                }

                @Override
                public void onAnimationRepeat(Animation animation) { }
            });
            textView.startAnimation(animation);
        }
    }
}
