/*
 * Binder base for the licensing service interface, holding a status constant of 0.
 */
package licensing.ipc;

import android.os.Binder;

import com.android.vending.licensing.ILicensingService;

public abstract class LicensingStub extends Binder implements ILicensingService {
    public static final int STATUS_OK;

    static {
        STATUS_OK = 0;
    }
}
