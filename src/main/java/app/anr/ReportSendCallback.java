/*
 * Handles the reply to a report upload by deleting the file of every report it was given, but only
 * when response.c is null and response.d holds a true success flag. Type 0 does this under
 * CrashGuard for AnrReportSender: it skips the work while that class is flagged and passes
 * unexpected throwables to CrashGuard. Other types do the same without those checks.
 */
package app.anr;

import instrument.AnrReport;

import com.facebook.A_2;
import com.facebook.u_2;

import crash.CrashGuard;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.ImageLoader;

public final class ReportSendCallback implements u_2 {
    public final int type;
    public final List reports;

    public ReportSendCallback(List list, int i) {
        this.type = i;
        this.reports = list;
    }

    @Override
    public final void a(A_2 response) {
        JSONObject jsonObject;
        switch (this.type) {
            case 0:
                List reports = this.reports;
                if (!CrashGuard.isCrashing(AnrReportSender.class)) {
                    try {
                        // getBoolean throws JSONException when success is missing or not a
                        // boolean; the exception is caught and ignored, so no file is deleted.
                        if (response.c == null && (jsonObject = response.d) != null && jsonObject.getBoolean("success")) {
                            Iterator it = reports.iterator();
                            while (it.hasNext()) {
                                ImageLoader.deleteFile(((AnrReport) it.next()).filename);
                            }
                        }
                    } catch (JSONException e) {
                        // Ignore
                    } catch (Throwable th) {
                        CrashGuard.handle(AnrReportSender.class, th);
                    }
                }
                return;
            // With no CrashGuard here, any throwable other than JSONException propagates to the
            // caller.
            default:
                List reports2 = this.reports;
                try {
                    if (response.c == null) {
                        JSONObject jsonObject2 = response.d;
                        if (jsonObject2 != null && jsonObject2.getBoolean("success")) {
                            Iterator it2 = reports2.iterator();
                            while (it2.hasNext()) {
                                ImageLoader.deleteFile(((AnrReport) it2.next()).filename);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // Ignore
                }
        }
    }
}
