package com.android.vending.licensing;

import android.os.IInterface;

/** Stand-in for an SDK the registry does not serve. The licence server's binder interface (LVL's ILicensingService); nothing here calls it. */
public interface ILicensingService extends IInterface {
}
