package core;

import androidx.viewbinding.ViewBinding;

/** A view binding: its root view is the screen or item it was inflated from. */
public interface ActivityBinding extends ViewBinding {
}
