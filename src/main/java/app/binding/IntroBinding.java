/*
 * A view binding for the intro pager screen. inflate looks up five required children in turn and
 * either builds the binding or throws, while the constructor only stores what it is given. Fields
 * are named for their role rather than their ids; for example, viewPager holds vpgTutorial.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.velvavo.cutecat.emojicat.sticker.R;

import core.ActivityBinding;

/** Binding of activity_intro (IntroActivity). */
public final class IntroBinding implements ActivityBinding {
    public final View rootLayout;
    public final FrameLayout native_ads;
    public final ViewPager2 viewPager;
    public final DotsIndicator indicator;
    public final TextView txtNext;
    /** The row holding the indicator and Next; hidden while a page is dragged. */
    public final View pageControls;

    public IntroBinding(View rootLayout, FrameLayout native_ads, ViewPager2 viewPager, DotsIndicator indicator,
                        TextView txtNext, View pageControls) {
        this.rootLayout = rootLayout;
        this.native_ads = native_ads;
        this.viewPager = viewPager;
        this.indicator = indicator;
        this.txtNext = txtNext;
        this.pageControls = pageControls;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static IntroBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root's own layout_ attributes are not applied.
        View root = inflater.inflate(R.layout.activity_intro, null, false);
        // id always holds the id being looked up, so when a lookup fails, the exception after the
        // nest names that view. If vpgTutorial is missing, the message names R.id.vpgTutorial and
        // no later lookup runs.
        int id = R.id.native_ads;
        FrameLayout nativeAds = ViewBindings.findChildViewById(root, id);
        if (nativeAds != null) {
            id = R.id.vpgTutorial;
            ViewPager2 vpgTutorial = ViewBindings.findChildViewById(root, id);
            if (vpgTutorial != null) {
                id = R.id.dotsIndicator;
                DotsIndicator dotsIndicator = ViewBindings.findChildViewById(root, id);
                if (dotsIndicator != null) {
                    id = R.id.txtNext;
                    TextView txtNext = ViewBindings.findChildViewById(root, id);
                    if (txtNext != null) {
                        id = R.id.pageControls;
                        View pageControls = ViewBindings.findChildViewById(root, id);
                        if (pageControls != null) {
                            return new IntroBinding(root, nativeAds, vpgTutorial, dotsIndicator, txtNext, pageControls);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id into its
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
