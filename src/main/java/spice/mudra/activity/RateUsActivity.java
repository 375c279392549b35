/*
 * Shows a rate-us prompt whose image bobs between two slide animations until the screen closes.
 * onCreate loads both animations, starts slideUp and registers this activity as the listener. Each
 * onAnimationEnd starts the other animation and flips isAnimateUp, so the image alternates for as
 * long as the activity lives. A touch on the hint layout, or a Handler callback 3000 ms after
 * creation, finishes the activity.
 */
package spice.mudra.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

public class RateUsActivity extends Activity implements Animation.AnimationListener{
    private ImageView mSwipeImage;
    Animation slideUp;
    Animation slideDown;
    /**
     * True while slideUp is the running animation; onAnimationEnd reads it to choose the next one,
     * and starts true because onCreate begins with slideUp.
     */
    boolean isAnimateUp = true;

    RelativeLayout activity_swipe_hint;

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if(isAnimateUp) {
            mSwipeImage.startAnimation(slideDown);
            // The listener is attached again to whichever animation was just started, so the
            // ping-pong continues on the next end event.
            mSwipeImage.getAnimation().setAnimationListener(this);
            isAnimateUp=false;
        } else {
            mSwipeImage.startAnimation(slideUp);
            mSwipeImage.getAnimation().setAnimationListener(this);
            isAnimateUp=true;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rate_us_prompt);

        try {
            mSwipeImage = (ImageView) findViewById(R.id.swipe_image);
            activity_swipe_hint = (RelativeLayout) findViewById(R.id.activity_swipe_hint);

            slideDown = AnimationUtils.loadAnimation(RateUsActivity.this,
                    R.anim.slide_rate_down);
            slideUp = AnimationUtils.loadAnimation(RateUsActivity.this,
                    R.anim.slide_rate_up);

            mSwipeImage.startAnimation(slideUp);
            // This starts the cycle; without a listener here onAnimationEnd would never run and
            // the image would slide only once.
            mSwipeImage.getAnimation().setAnimationListener(this);

        }
        catch (Exception e){
            Crashlytics.logException(e);
        }

        activity_swipe_hint.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    finish();
                }
                catch (Exception e){

                }
                // Returning false leaves the touch unconsumed; finish has already been requested
                // by then.
                return false;
            }
        });

        // The prompt closes on its own 3000 ms after creation if it has not already been touched
        // away.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    finish();
                }
                catch (Exception e){
                    Crashlytics.logException(e);
                }
            }
        },3000);
    }
}
