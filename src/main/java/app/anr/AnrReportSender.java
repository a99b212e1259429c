/*
 * Gathers ANR report files from the reports directory, loads each one, keeps those whose isValid
 * is true, sorts them with a ModeComparator and uploads at most five as a JSON array under the key
 * anr_reports. The upload response goes to a type 0 ReportSendCallback that holds the sorted list.
 * Any throwable is handed to CrashGuard for this class, and while CrashGuard reports the class as
 * crashing the method returns at once.
 */
package app.anr;

import BitmapUtils.ReportLoader;

import collections.CollectionUtils;

import compare.ModeComparator;

import crash.CrashGuard;

import instrument.AnrReport;
import instrument.ReportFileFilter;

import ranges.IntRanges;
import com.facebook.internal.F_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

import ranges.IntRangeIterator;

import app.ImageLoader;

// Sends the stored ANR reports
public abstract class AnrReportSender {
    public static final AtomicBoolean sending = new AtomicBoolean(false);

    public static final void sendAnrReports() {
        if (CrashGuard.isCrashing(AnrReportSender.class)) {
            return;
        }
        try {
            // When F_2.z() returns true, nothing is read or sent.
            if (F_2.z()) {
                return;
            }
            int i = 0;
            File ANR_DIR = ImageLoader.getReportsDir();
            File[] files;
            // A missing directory and a null result from listFiles both give an empty list, so an
            // empty JSON array is still sent.
            if (ANR_DIR == null) {
                files = new File[0];
            } else {
                files = ANR_DIR.listFiles(new ReportFileFilter(1));
                if (files == null) {
                    files = new File[0];
                }
            }
            ArrayList arrayList = new ArrayList(files.length);
            int length = files.length;
            while (i < length) {
                arrayList.add(ReportLoader.load(files[i]));
                i++;
            }
            ArrayList arrayList2 = new ArrayList();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (((AnrReport) next).isValid()) {
                    arrayList2.add(next);
                }
            }
            List sortedReports = CollectionUtils.sorted(new ModeComparator(3), arrayList2);
            JSONArray jSONArray = new JSONArray();
            // At most the first five reports are sent
            IntRangeIterator it2 = IntRanges.until(0, Math.min(sortedReports.size(), 5)).iterator();
            while (it2.hasNext) {
                jSONArray.put(sortedReports.get(it2.nextInt()));
            }
            // For example, with eight valid reports, indices 0 to 4 go into the array, while the
            // callback holds the sorted list of eight.
            ImageLoader.sendReports("anr_reports", jSONArray, new ReportSendCallback(sortedReports, 0));
        } catch (Throwable th) {
            CrashGuard.handle(AnrReportSender.class, th);
        }
    }

}
