/*
 * Binder callback that delivers a licence check's response code, signed data and signature.
 */
package licensing.ipc;

import android.os.IInterface;

public interface LicenseResultListener extends IInterface {
    void onLicenseResult(int responseCode, String signedData, String signature);
}
