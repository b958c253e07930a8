/*
 * Sends HTTP or HTTPS requests and parses each 200 response body as one JSON object; any other
 * status, or an I/O or JSON error, gives null. One lazily created instance keeps the latest
 * Set-Cookie value and sends it with every later request from either method, so both share one
 * session. Connection, stream and reader fields are instance state that each call overwrites.
 * requestJsonHttps first installs a default SSL socket factory built from the platform trust
 * managers.
 */
package com.dorrivel.yhw.util;

import android.os.StrictMode;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpConnection {
    private static HttpConnection instance;

    private HttpURLConnection httpConnection = null;
    private HttpsURLConnection httpsConnection = null;
    private URL url = null;
    private String cookie = "";
    private InputStream inputStream;
    private InputStreamReader inputStreamReader;
    private OutputStreamWriter writer;
    private BufferedReader reader;
    private BufferedWriter bufferedWriter;
    private OutputStream outputStream = null;


    private HttpConnection() {
        // Creating the instance installs StrictMode policies. Disk and network use on the calling
        // thread is logged, and a leaked SQLite object anywhere in the VM is logged and then kills
        // the process.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()
                .penaltyLog()
                .build();
        StrictMode.setThreadPolicy(policy);
        StrictMode.VmPolicy vmpolicy = new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .penaltyLog()
                .penaltyDeath()
                .build();
        StrictMode.setVmPolicy(vmpolicy);
    }

    public static HttpConnection getInstance() {
        if (instance == null) {
            // The constructor's thread policy applies to whichever thread makes this first call.
            instance = new HttpConnection();
        }
        return instance;
    }

    public JSONObject requestJson(String url, HashMap<String, Object> params) {
        try {
            this.url = new URL(url);
            httpConnection = (HttpURLConnection) this.url.openConnection();
            // Sends the cookie saved from an earlier 200 response by either method.
            if (cookie != null && cookie.length() > 0) {
                httpConnection.setRequestProperty("Cookie", cookie);
            }
            httpConnection.setDoOutput(true);
            httpConnection.setDoInput(true);
            // Connect and read each time out after 3 seconds; the timeout surfaces as an
            // IOException, so the call returns null.
            httpConnection.setReadTimeout(3 * 1000);
            httpConnection.setConnectTimeout(3 * 1000);
            httpConnection.setRequestProperty("encoding", "UTF-8");
            // Any non-null params, even an empty map, make a POST with a form body; null makes a
            // GET.
            if (params != null) {
                httpConnection.setRequestMethod("POST");
                String data = "";
                int n = 0;
                // Joins URL-encoded key=value pairs with & in HashMap iteration order: {a=1, b="x
                // y"} yields a=1&b=x+y, and a null value is sent as the text null.
                for (String key : params.keySet()) {
                    if (n == 0)
                        data += URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8");
                    else
                        data += "&" + URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8");
                    n++;
                }
                Log.e("data", data);
                // URL-encoded data is pure ASCII, so the byte count equals the character count.
                httpConnection.setRequestProperty("Content-Length", String.valueOf(data.getBytes().length));
                outputStream = httpConnection.getOutputStream();
                outputStream.write(data.getBytes());
                outputStream.flush();
            } else {
                httpConnection.setRequestMethod("GET");
                httpConnection.setUseCaches(false);
            }
            // getResponseCode sends the request, and any status other than 200 falls through to
            // return null.
            if (httpConnection.getResponseCode() == 200) {
                inputStream = httpConnection.getInputStream();
                inputStreamReader = new InputStreamReader(inputStream, "utf-8");
                reader = new BufferedReader(inputStreamReader);
                String responseString = "";
                String content = "";
                // readLine drops line terminators, so the lines are joined without separators.
                while ((content = reader.readLine()) != null) {
                    Log.e("result", content);
                    responseString += content;
                }
                responseString = responseString.replaceAll("\n", "");
                // Keeps the span from the first { to the last }, so cb({"a":1}); becomes {"a":1}.
                // Without such a span the whole text goes to JSONObject, which throws, and the
                // method returns null.
                int start = responseString.indexOf("{");
                int end = responseString.lastIndexOf("}");
                if (start >= 0 && end > start) {
                    responseString = responseString.substring(start, end + 1);
                }
                JSONObject json = new JSONObject(responseString);
                // Only a 200 response can replace the stored cookie; a missing or empty header
                // keeps the old one.
                String cookieVal = httpConnection.getHeaderField("set-cookie");
                if (cookieVal != null && cookieVal.length() > 0) {
                    cookie = cookieVal;
                }
                reader.close();
                inputStreamReader.close();
                inputStream.close();
                if (outputStream != null) {
                    outputStream.close();
                }
                httpConnection.disconnect();
                return json;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public JSONObject requestJsonHttps(String url, HashMap<String, Object> params) {
        try {
            initSsl();
            if (params != null) {
                String data = "";
                int n = 0;
                for (String key : params.keySet()) {
                    if (n == 0)
                        data += url + "?" + URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8");
                    else
                        data += "&" + URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8");
                    n++;
                }

                Log.e("sfsgdgdfg", data);
                this.url = new URL(data);
                // The cast throws ClassCastException for a non-https URL; the catch blocks don't
                // handle it, so it reaches the caller.
                httpsConnection = (HttpsURLConnection) this.url.openConnection();
                // Output is enabled for POST, but no body is written; the request carries only the
                // query string.
                httpsConnection.setRequestMethod("POST");
                httpsConnection.setDoOutput(true);
            } else {
                Log.e("sfsgdgdfg", url);
                this.url = new URL(url);
                httpsConnection = (HttpsURLConnection) this.url.openConnection();
                httpsConnection.setRequestMethod("GET");
                httpsConnection.setUseCaches(false);
            }

            if (cookie != null && cookie.length() > 0) {
                httpsConnection.setRequestProperty("Cookie", cookie);
            }

            httpsConnection.setHostnameVerifier(hostnameVerifier);
            httpsConnection.setDoInput(true);
            httpsConnection.setReadTimeout(3 * 1000);
            httpsConnection.setConnectTimeout(3 * 1000);
            httpsConnection.setRequestProperty("encoding", "UTF-8");

            httpsConnection.connect();

            if (httpsConnection.getResponseCode() == 200) {

                inputStream = httpsConnection.getInputStream();
                inputStreamReader = new InputStreamReader(inputStream, "utf-8");
                reader = new BufferedReader(inputStreamReader);
                String responseString = "";
                String content = null;
                JSONObject json = null;

                while ((content = reader.readLine()) != null) {
                    Log.e("result", content);
                    responseString += content;
                }
                // Uses the same brace trimming as requestJson.
                int start = responseString.indexOf("{");
                int end = responseString.lastIndexOf("}");
                if (start >= 0 && end > start) {
                    responseString = responseString.substring(start, end + 1);
                }
                json = new JSONObject(responseString);

                String cookieVal = httpsConnection.getHeaderField("set-cookie");
                if (cookieVal != null && cookieVal.length() > 0) {
                    cookie = cookieVal;
                }
                reader.close();
                inputStreamReader.close();
                inputStream.close();
                if (outputStream != null) {
                    outputStream.close();
                }
                httpsConnection.disconnect();
                return json;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }


    static TrustManager[] trustManagers = {new MytmArray()};

    /**
     * Delegates each host check to the platform default verifier, read at call time, so host
     * checks behave as they do by default.
     */
    static HostnameVerifier hostnameVerifier = new HostnameVerifier() {

        public boolean verify(String host, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
        }
    };

    static class MytmArray implements X509TrustManager {

        public void checkClientTrusted(
                X509Certificate[] arg0, String arg1)
                throws CertificateException {
        }

        public void checkServerTrusted(
                X509Certificate[] arg0, String arg1)
                throws CertificateException {
        }

        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    /**
     * Each call builds a fresh TLS context and replaces the process-wide default socket factory,
     * which affects every later HttpsURLConnection, not only this class's. On failure the
     * exception is printed and the previous default stays in place.
     */
    private static void initSsl() {
        try {
            SSLContext sslcontext = SSLContext.getInstance("TLS");
            // null selects the platform's default trust managers
            sslcontext.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sslcontext.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
