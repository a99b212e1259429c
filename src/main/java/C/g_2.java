package C;

import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper;

/** The dots indicator's page listener; b = onPageScrolled. */
public final class g_2 {
    public final OnPageChangeListenerHelper helper;

    public g_2(OnPageChangeListenerHelper helper) {
        this.helper = helper;
    }

    public void b(int position, float positionOffset) {
        helper.onPageScrolled(position, positionOffset);
    }
}
