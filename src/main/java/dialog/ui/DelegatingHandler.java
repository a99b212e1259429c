/*
 * Serves three roles, and each casts the one backend object to the type it needs, so calling a
 * method with the wrong kind of backend throws ClassCastException. send posts a gzip-compressed
 * JSON log request over HttpURLConnection, using the TransportBackend's encoder and timeouts. It
 * turns the reply into a C0_2 holding the status, a redirect target and a wait time.
 * onRatingChange updates a RateDialog from a rating bar. create hands an okhttp3 event listener
 * factory call on to Util.a.
 */
package dialog.ui;

import android.util.Log;

import app.adapter.callback.ObjectCallbackAdapter;

import backend.TransportBackend;

import com.applovin.shadow.okhttp3.Call;
import com.applovin.shadow.okhttp3.EventListener;
import com.applovin.shadow.okhttp3.internal.Util;
import transport.Logging;
import com.google.android.gms.internal.ads.C0_2;
import com.google.android.gms.internal.ads.Y7;

import encoding.EncodingException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import json.JsonEncoderConfig;
import json.JsonObjectEncoder;

import model.LogRequest;
import model.LogResponse;

import rating.OnRatingChangeListener;
import rating.RatingBarView;

import com.velvavo.cutecat.emojicat.sticker.R;

public final class DelegatingHandler implements OnRatingChangeListener, EventListener.Factory {
    public final Object backend;

    public DelegatingHandler(Object backend) {
        this.backend = backend;
    }

    /**
     * request.c holds the URL, request.d an optional API key and request.b the LogRequest body.
     * The result is C0_2(status, redirect URL or null, wait millis); for example, a 307 reply
     * becomes C0_2(307, Location URL, 0).
     */
    public C0_2 send(Y7 request) throws IOException {
        TransportBackend transportBackend = (TransportBackend) this.backend;
        URL url = (URL) request.c;
        String tag = Logging.getTag("CctTransportBackend");
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(transportBackend.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed automatically, so 301, 302 and 307 reach the status check
        // below.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) request.d;
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // getOutputStream is where the connection opens, so connection errors surface in this
        // block. Closing the gzip stream writes its trailer before the response is read.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
            ObjectCallbackAdapter objectCallbackAdapter = transportBackend.dataEncoder;
            LogRequest logRequest = (LogRequest) request.b;
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
            JsonEncoderConfig config = (JsonEncoderConfig) objectCallbackAdapter.target;
            JsonObjectEncoder encoder = new JsonObjectEncoder(bufferedWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            encoder.encode(logRequest);
            encoder.finish();
            // The BufferedWriter is never closed, so without this flush any buffered JSON would be
            // lost when the gzip stream closes.
            encoder.jsonWriter.flush();
        } catch (ConnectException | UnknownHostException e) {
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new C0_2(500, null, 0L);
        } catch (EncodingException | IOException e) {
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new C0_2(400, null, 0L);
        }
        int responseCode = httpURLConnection.getResponseCode();
        String tag2 = Logging.getTag("CctTransportBackend");
        if (Log.isLoggable(tag2, 4)) {
            Log.i(tag2, String.format("Status Code: %d", new Object[]{Integer.valueOf(responseCode)}));
        }
        Logging.d("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        Logging.d("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // Redirects are handed back to the caller with their target location.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new C0_2(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
        }
        // Any other non-200 status, such as 404 or 500, is returned without reading the body.
        if (responseCode != 200) {
            return new C0_2(responseCode, null, 0L);
        }
        try (InputStream inputStream = httpURLConnection.getInputStream();
             InputStream bodyStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                     ? new GZIPInputStream(inputStream)
                     : inputStream) {
            long nextRequestMillis = LogResponse.fromJson(new BufferedReader(new InputStreamReader(bodyStream))).nextRequestWaitMillis;
            return new C0_2(responseCode, null, nextRequestMillis);
        }
    }

    /**
     * In the rating role the backend is the RateDialog: the stars picked become its rating, and its
     * title, text and picture follow them.
     */
    @Override
    public void onRatingChange(RatingBarView ratingBar, float rating, boolean fromUser) {
        RateDialog dialog = (RateDialog) this.backend;
        // The float rating is truncated, so 3.5 stars becomes 3.
        dialog.rating = (int) rating;
        switch (dialog.rating) {
            case 0:
                dialog.setContent(R.string.zero_star_title, R.string.zero_star, R.drawable.ic_rate_rero);
                break;
            case 1:
                dialog.setContent(R.string.one_start_title, R.string.one_start, R.drawable.ic_rate_one);
                break;
            // Two and three stars reuse the one-star title and text and change only the picture.
            case 2:
                dialog.setContent(R.string.one_start_title, R.string.one_start, R.drawable.ic_rate_two);
                break;
            case 3:
                dialog.setContent(R.string.one_start_title, R.string.one_start, R.drawable.ic_rate_three);
                break;
            case 4:
                dialog.setContent(R.string.four_start_title, R.string.four_start, R.drawable.ic_rate_four);
                break;
            // Covers 5 and any value outside 0 to 4.
            default:
                dialog.setContent(R.string.four_start_title, R.string.four_start, R.drawable.ic_rate_five);
                break;
        }
    }

    @Override
    public EventListener create(Call call) {
        // Here the backend is taken as an EventListener and passed, together with the call, to
        // Util.a.
        return Util.a((EventListener) this.backend, call);
    }
}
