/*
 * A single shared client that sends a request, reads a 200 response body as one JSON object and
 * carries a session cookie between calls. postRequest opens an HttpURLConnection and posts
 * form-encoded data, or issues a GET when data is null. getRequest opens an HttpsURLConnection and
 * puts the data into the query string instead. Both join the reply lines, cut the text to the span
 * from the first '{' to the last '}', parse it, and store any Set-Cookie header for the next
 * request; connection, streams and cookie are instance fields that each call overwrites.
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
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * http
 */

public class HttpClient {
    private static HttpClient instance;
    private HttpURLConnection httpConnection = null;
    private HttpsURLConnection httpsConnection = null;
    private URL url = null;
    private BufferedReader reader;
    private InputStream is;
    private InputStreamReader ir;
    private BufferedWriter writer;
    /**
     * Starts empty, so no Cookie header is sent until a 200 response has supplied one; each later
     * Set-Cookie replaces it rather than merging.
     */
    private String cookie = "";
    private OutputStream dos = null;
    private OutputStreamWriter out;

    private HttpClient() {

        //开启 StrictMode 检测
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork()
                .penaltyLog().build();
        // Applies to whichever thread first calls getInstance; violations on that thread are
        // logged.
        StrictMode.setThreadPolicy(policy);
        StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .penaltyLog()
                .penaltyDeath()
                .build();
        // penaltyDeath ends the whole process when a leaked SQLite object is detected, on any
        // thread.
        StrictMode.setVmPolicy(vmPolicy);
    }

    public static HttpClient getInstance() {
        if (instance == null)
            instance = new HttpClient();
        return instance;
    }
    //HTTP请求
    //请求数据。请求地址URLString包括get请求，请求值Data在POST请求时要组装成键-值对
    public JSONObject postRequest(String URLString, HashMap<String, Object> data) {
        JSONObject jsObj = null;
        try {
            url = new URL(URLString);
            httpConnection = (HttpURLConnection) url.openConnection();
            if (cookie != null && cookie.length() > 0) {
                httpConnection.setRequestProperty("Cookie", cookie);
            }

            httpConnection.setDoOutput(true);
            httpConnection.setDoInput(true);
            // Both timeouts are 3000 ms; a timeout surfaces as an IOException, is caught below,
            // and the method returns null.
            httpConnection.setReadTimeout(3000);
            httpConnection.setConnectTimeout(3000);
            httpConnection.setRequestProperty("encoding", "UTF-8");

            if (data != null) {
                //POST请求
                httpConnection.setRequestMethod("POST");
                int i = 0;
                String joinData = "";
                // Entries follow HashMap iteration order, not insertion order. Each key and
                // String.valueOf(value) is URL-encoded, so {"a": "x y", "b": 2} becomes a=x+y&b=2
                // in some order, and a null value becomes the text "null".
                for (String key : data.keySet()) {
                    if (i == 0) {
                        joinData += URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(String.valueOf(data.get(key)), "UTF-8");
                    } else {
                        joinData += "&" + URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(String.valueOf(data.get(key)), "UTF-8");
                    }
                    i++;
                }
                Log.e("data", joinData);
                // URL-encoded text is pure ASCII, so the byte count equals the string length
                // whatever the default charset.
                httpConnection.setRequestProperty("Content-Length", String.valueOf(joinData.getBytes().length));
                dos = httpConnection.getOutputStream();
                dos.write(joinData.getBytes());
                dos.flush();
            } else {
                //GET请求
                httpConnection.setRequestMethod("GET");
                httpConnection.setUseCaches(false);
            }

            int code = httpConnection.getResponseCode();
            // Any status other than 200, including other 2xx codes, returns null without reading
            // the body.
            if (code == 200) {
                is = httpConnection.getInputStream();
                ir = new InputStreamReader(is, "utf-8");
                reader = new BufferedReader(ir);
                String line, resultData = "";
                while ((line = reader.readLine()) != null) {
                    Log.e("result", line);
                    resultData += line;
                }
                // readLine already drops line endings, so the lines are joined with no separator
                // between them.
                resultData = resultData.replaceAll("\n", "");
                // Trims text around the outermost braces: for example callback({"a":1}); becomes
                // {"a":1}. If no such pair exists, the whole text goes to the parser, which throws
                // JSONException, and the method returns null.
                int start = resultData.indexOf("{"), end = resultData.lastIndexOf("}");
                if (start >= 0 && end > start)
                    resultData = resultData.substring(start, end + 1);
                jsObj = new JSONObject(resultData);
                // The cookie is read only after parsing succeeds, so a reply whose body is not
                // JSON leaves the stored cookie unchanged.
                String new_cookie = httpConnection.getHeaderField("set-cookie");
                if (new_cookie != null && new_cookie.length() > 0)
                    this.cookie = new_cookie;
                reader.close();
                ir.close();
                is.close();
                if (dos != null)
                    dos.close();
                httpConnection.disconnect();
            } else
                return null;
        } catch (IOException e) {
            // An IOException before parsing, or any JSONException, leaves jsObj null, so callers
            // see null here just as for a non-200 status.
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsObj;
    }

    //HTTPS请求
    public JSONObject getRequest(String URLString, HashMap<String, Object> data) {
        JSONObject jsObj = null;
        try {
            // The URL must use https and carry no query of its own. The cast below throws
            // ClassCastException for a plain http URL, which neither catch handles, and the first
            // pair is appended after a new '?'.
            if (data != null) {
                //POST请求
                int i = 0;
                for (String key : data.keySet()) {
                    if (i == 0) {
                        URLString += "?" + URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(String.valueOf(data.get(key)), "UTF-8");
                    } else {
                        URLString += "&" + URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(String.valueOf(data.get(key)), "UTF-8");
                    }
                    i++;
                }
                Log.e("sfsgdgdfg", URLString);
                url = new URL(URLString);
                httpsConnection = (HttpsURLConnection) url.openConnection();

                // With data the method is POST, but no body is written; the values travel only in
                // the query string.
                httpsConnection.setRequestMethod("POST");
                httpsConnection.setDoOutput(true);
            } else {
                //GET请求
                Log.e("sfsgdgdfg", URLString);
                url = new URL(URLString);
                httpsConnection = (HttpsURLConnection) url.openConnection();
                httpsConnection.setRequestMethod("GET");
                httpsConnection.setUseCaches(false);
            }
            if (cookie != null && cookie.length() > 0) {
                httpsConnection.setRequestProperty("Cookie", cookie);
            }

            httpsConnection.setDoInput(true);
            httpsConnection.setReadTimeout(3000);
            httpsConnection.setConnectTimeout(3000);
            httpsConnection.setRequestProperty("encoding", "UTF-8");
            httpsConnection.connect();

            int code = httpsConnection.getResponseCode();
            if (code == 200) {
                is = httpsConnection.getInputStream();
                ir = new InputStreamReader(is, "utf-8");
                reader = new BufferedReader(ir);
                String line, resultData = "";
                while ((line = reader.readLine()) != null) {
                    Log.e("result", line);
                    resultData += line;
                }
                resultData = resultData.replaceAll("\n", "");
                int start = resultData.indexOf("{"), end = resultData.lastIndexOf("}");
                if (start >= 0 && end > start)
                    resultData = resultData.substring(start, end + 1);
                jsObj = new JSONObject(resultData);
                String new_cookie = httpsConnection.getHeaderField("set-cookie");
                if (new_cookie != null && new_cookie.length() > 0)
                    this.cookie = new_cookie;
                reader.close();
                ir.close();
                is.close();
                if (dos != null)
                    dos.close();
                httpsConnection.disconnect();
            } else
                return null;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsObj;
    }
}
