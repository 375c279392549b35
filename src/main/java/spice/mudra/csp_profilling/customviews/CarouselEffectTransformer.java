package spice.mudra.csp_profilling.customviews;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer of the profiling question carousel: the page in the middle is shown at full
 * size, the pages peeking in at either side (the pager has side padding) are shrunk and faded.
 */
public class CarouselEffectTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.6f;

    private final int maxTranslateOffsetX;
    private ViewPager viewPager;

    public CarouselEffectTransformer(Context context) {
        this.maxTranslateOffsetX = (int) (180 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void transformPage(View view, float position) {
        if (viewPager == null && view.getParent() instanceof ViewPager) {
            viewPager = (ViewPager) view.getParent();
        }
        float offset;
        if (viewPager != null) {
            int leftInScreen = view.getLeft() - viewPager.getScrollX();
            int centerXInViewPager = leftInScreen + view.getMeasuredWidth() / 2;
            int offsetX = centerXInViewPager - viewPager.getMeasuredWidth() / 2;
            offset = Math.min(1f, Math.abs((float) offsetX / maxTranslateOffsetX));
        } else {
            offset = Math.min(1f, Math.abs(position));
        }
        float scale = 1f - (1f - MIN_SCALE) * offset;
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setAlpha(1f - (1f - MIN_ALPHA) * offset);
    }
}
