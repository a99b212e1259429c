// Stand-in for the IronSource (Unity) SDK, which the registry does not serve: the SDK initialization result.
package com.unity3d.ironsourceads;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface InitListener {
    void onInitSuccess();

    void onInitFailed(IronSourceError error);
}
