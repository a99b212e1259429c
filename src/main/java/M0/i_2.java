package M0;

import androidx.viewpager2.widget.ViewPager2;

/**
 * ViewPager2's page callback under its shrunk method names: a = onPageSelected, b = onPageScrolled,
 * c = onPageScrollStateChanged.
 */
public abstract class i_2 extends ViewPager2.OnPageChangeCallback {
    public void a(int position) {
    }

    public void b(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void c(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        a(position);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        b(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        c(state);
    }
}
