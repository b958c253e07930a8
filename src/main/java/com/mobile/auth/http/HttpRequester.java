/*
 * Sends HTTP and HTTPS requests with HttpURLConnection and returns the response body as a string,
 * or null when the request fails or the status is not handled. postData sends a text/plain POST
 * over TLS and accepts the server only if HostVerifier approves it. getHttps and getHttp send
 * GETs, optionally bound to a given Android Network, and follow a 302 by calling each other on the
 * Location URL. getHttps also turns a redirect whose query carries err_code into a JSON error,
 * using messageId, a field that keeps its value across calls on the same instance. All three
 * methods read bodies through readStream and disconnect before returning.
 */
package com.mobile.auth.http;

import android.net.Network;
import android.os.Build;
import android.text.TextUtils;

import com.mobile.auth.gatewayauth.ExceptionReporter;
import com.mobile.auth.log.LogUtil2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

import org.json.JSONObject;

public class HttpRequester {
   /**
    * Holds the last messageid value seen in a redirect query by getHttps. It starts empty and is
    * overwritten but never cleared, so an error JSON may carry a value from an earlier call on
    * this instance.
    */
   private String messageId = "";

    /**
     * Returns the body of a 200 response, or null for any other status or any Exception, which is
     * logged rather than thrown. An Error disconnects the connection and propagates. Here the
     * connection follows redirects by itself, unlike in the GET methods.
     */
    public String postData(String url, String postBody) {
        HttpsURLConnection connection = null;
        String result = null;
        try {
            try {
                LogUtil2.debug(url);
                SSLContext sc = SSLContext.getInstance("TLS");
                // the platform's default trust managers check the server certificate
                sc.init(null, null, new SecureRandom());
                connection = (HttpsURLConnection) new URL(url).openConnection();
                connection.setDoInput(true);
                connection.setDoOutput(true);
                connection.setUseCaches(false);
                connection.setInstanceFollowRedirects(true);
                connection.setRequestMethod("POST");
                connection.setReadTimeout(10000);
                connection.setConnectTimeout(10000);
                // Only the single host name checked in HostVerifier is accepted, whatever host the
                // URL names.
                connection.setHostnameVerifier(new HostVerifier());
                connection.setSSLSocketFactory(sc.getSocketFactory());
                connection.setRequestProperty("Content-Type", "text/plain");
                // Asks the server to close the socket after this one request, while the GET
                // methods ask for keep-alive instead.
                connection.addRequestProperty("Connection", "close");

                connection.connect();
                // A null or empty body sends nothing. A non-empty body is encoded with the
                // platform default charset.
                if (!TextUtils.isEmpty(postBody)) {
                    DataOutputStream output = new DataOutputStream(connection.getOutputStream());
                    output.write(postBody.getBytes());
                    output.flush();
                    output.close();
                }
                LogUtil2.debug("getResponseCode:" + connection.getResponseCode());
                if (connection.getResponseCode() == 200) {
                    InputStream inputStream = connection.getInputStream();
                    result = readStream(inputStream);
                }
            } catch (Exception e) {
                LogUtil2.error("uploadLogs:" + e.getMessage());
            }
        } catch (Throwable e) {
            if (connection != null) {
                connection.disconnect();
            }
            throw e;
        }
        // This is reached after normal completion or after a logged Exception. The inner catch
        // does not disconnect, so the socket is released here on both paths.
        try {
            if (connection != null) {
                connection.disconnect();
            }
            return result;
        } catch (Throwable e) {
            ExceptionReporter.report(e);
            return null;
        }
    }


    /**
     * Rejects every host but one. For that host it still defers to the platform's default
     * verifier, so the certificate must match the name. Any Throwable during the check is reported
     * and counts as a rejection.
     */
    class HostVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            try {
                // only the log host is accepted, and its certificate must match it
                if ("logs.example".equals(hostname)) {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
                LogUtil2.error("verify hostname:" + hostname);
                return false;
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
            return false;
        }
    }



    /**
     * GETs url with the headers in hh and returns the body for a 200, the result of following a
     * 302, or null. When netWork is given and the device runs Lollipop or later, the socket opens
     * through that Network; otherwise the default route is used. Automatic redirects are off so
     * that the Location header can be inspected first.
     */
    public String getHttps(final String url, HashMap<String, String> hh, final Network netWork) {
        HttpsURLConnection connection = null;
        String result = null;
        try {
            try {
                LogUtil2.debug(url);
                SSLContext sc = SSLContext.getInstance("TLS");
                // the platform's default trust managers check the server certificate
                sc.init(null, null, new SecureRandom());
                URL urlL = new URL(url);
                if (netWork != null && Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                    connection = (HttpsURLConnection) netWork.openConnection(urlL);
                } else {
                    connection = (HttpsURLConnection) urlL.openConnection();
                }
                connection.setDoInput(true);
                connection.setDoOutput(false);
                connection.setUseCaches(false);
                connection.setInstanceFollowRedirects(false);
                connection.setReadTimeout(5000);
                connection.setConnectTimeout(5000);
                connection.setRequestMethod("GET");
                connection.setSSLSocketFactory(sc.getSocketFactory());
                // Each entry replaces any header of the same name, and a null map adds nothing.
                if (hh != null) {
                    Iterator<String> ite = hh.keySet().iterator();
                    while (ite.hasNext()) {
                        String key = ite.next();
                        connection.setRequestProperty(key, hh.get(key));
                    }
                }
                connection.addRequestProperty("Connection", "keep-alive");
                connection.connect();

                // Only status 200 yields a body. Any code other than 200 or 302 leaves result null
                // without logging it.
                if (connection.getResponseCode() == 200) {
                    InputStream inputStream = connection.getInputStream();
                    result = readStream(inputStream);
                } else if (connection.getResponseCode() == 302) {
                    String redirectUrl = connection.getHeaderField("Location");
                    if (!TextUtils.isEmpty(redirectUrl)) {
                        // a redirect carrying err_code ends here with a JSON error instead of being followed
                        boolean hasErrorCode = false;
                        // Only a Location with exactly one '?' is scanned. A URL with no query, or
                        // with a second '?', skips the err_code check and is simply followed.
                        String[] parts = redirectUrl.split("\\?");
                        if(parts!=null && parts.length==2){
                            String[] subS = parts[1].split("&");
                            if(subS!=null){
                                for (int i=0;i<subS.length;i++) {
                                    // A piece matches if it contains the text anywhere. Its value
                                    // is kept only when splitting on '=' gives exactly two pieces,
                                    // so a value that itself holds '=' is ignored.
                                    if(subS[i].contains("messageid=")){
                                        String[] reqId = subS[i].split("=");
                                        if(reqId.length==2){
                                            messageId = reqId[1];
                                        }
                                    }
                                    if(subS[i].contains("err_code=")){
                                        String[] errCode = subS[i].split("=");
                                        if(errCode.length==2){
                                            String code = errCode[1];
                                            JSONObject rep = new JSONObject();
                                            rep.put("code",code);
                                            if(code.equals("-1")){
                                                rep.put("msg","(-1)ret_url长度超限(最大1024)");
                                            }else if(code.equals("-2")){
                                                rep.put("msg","(-2)公网IP校验错误(未匹配到省分信息)");

                                            }else if(code.equals("-4")){
                                                rep.put("msg","(-4)缺失APPID");

                                            }else if(code.equals("-5")){
                                                rep.put("msg","(-5)当前省分暂不支持取号");

                                            }else if(code.equals("-10")){
                                                rep.put("msg","(-10)系统内部错误");

                                            }else if(code.equals("-11")){
                                                rep.put("msg","(-11)私网IP校验错误");
                                            }else{
                                                rep.put("msg","("+code+")未知错误");
                                            }
                                            rep.put("data",messageId);
                                            result = rep.toString();
                                            hasErrorCode = true;
                                            // Stops the scan, so a messageid placed after err_code
                                            // in the query is not read, and data holds whatever
                                            // value messageId had before.
                                            break;

                                        }
                                    }

                                }
                            }
                        }
                        if (!hasErrorCode) {
                            // The scheme decides which method follows the redirect. The caller's
                            // headers are not passed on, but the same Network is, and each further
                            // 302 recurses again.
                            if (redirectUrl.toLowerCase().startsWith("https")) {
                                result = getHttps(redirectUrl, null, netWork);
                            } else {
                                result = getHttp(redirectUrl, null, netWork);
                            }
                        }
                    }

                }
            } catch (Exception e) {
                LogUtil2.error("requestGets error!" + e.getMessage());
                LogUtil2.info("rquri:" + url);
                LogUtil2.error(e);
            }
        } catch (Throwable e) {
            if (connection != null) {
                connection.disconnect();
            }
            throw e;
        }
        try {
            if (connection != null) {
                connection.disconnect();
            }
            return result;
        } catch (Throwable e) {
            ExceptionReporter.report(e);
            return null;
        }
    }

    /**
     * The plain-HTTP counterpart of getHttps, with the same Network choice, headers, timeouts and
     * result rules, but with no TLS setup and no err_code parsing. Any 302 that has a Location is
     * followed, switching to getHttps when the Location is an https URL.
     */
    public String getHttp(String url, HashMap<String, String> hh, final Network netWork) {
        HttpURLConnection connection = null;
        String result = null;
        try {
            try {
                LogUtil2.debug(url);
                URL urlL = new URL(url);
                if (netWork != null && Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                    connection = (HttpURLConnection) netWork.openConnection(urlL);
                } else {
                    connection = (HttpURLConnection) urlL.openConnection();
                }
                connection.setDoInput(true);
                connection.setDoOutput(false);
                connection.setUseCaches(false);
                connection.setInstanceFollowRedirects(false);
                connection.setReadTimeout(5000);
                connection.setConnectTimeout(5000);
                connection.setRequestMethod("GET");
                if (hh != null) {
                    Iterator<String> ite = hh.keySet().iterator();
                    while (ite.hasNext()) {
                        String key = ite.next();
                        connection.setRequestProperty(key, hh.get(key));
                    }
                }
                connection.addRequestProperty("Connection", "keep-alive");
                connection.connect();
                // getResponseCode is called several times. The first call performs the exchange,
                // and the later calls read the status that the connection has kept.
                LogUtil2.debug("getResponseCode:" + connection.getResponseCode());
                LogUtil2.info("responseCode:"+connection.getResponseCode());
                if (connection.getResponseCode() == 200) {
                    InputStream inputStream = connection.getInputStream();
                    result = readStream(inputStream);
                } else if (connection.getResponseCode() == 302) {
                    String redirectUrl = connection.getHeaderField("Location");

                    if (!TextUtils.isEmpty(redirectUrl)) {
                        if (redirectUrl.toLowerCase().startsWith("https")) {
                            result = getHttps(redirectUrl, null, netWork);
                        } else {
                            result = getHttp(redirectUrl, null, netWork);
                        }
                    }

                }
            } catch (Exception e) {
                LogUtil2.error("requestGet error!" + e.getMessage());
                LogUtil2.info("rquri:" + url);
                LogUtil2.error(e);
            }
        } catch (Throwable e) {
            if (connection != null) {
                connection.disconnect();
            }
            throw e;
        }
        try {
            if (connection != null) {
                connection.disconnect();
            }
            return result;
        } catch (Throwable e) {
            ExceptionReporter.report(e);
            return null;
        }
    }

    /**
     * Reads the stream to its end in 1024-byte chunks and decodes all the bytes at once with the
     * platform default charset, so a multi-byte character split across chunks is still decoded
     * whole. It closes both streams and ignores close errors. It returns null if reading throws an
     * Exception.
     */
    private String readStream(InputStream is) {
        ByteArrayOutputStream bo = null;
        String result = null;
        try {
            try {
                bo = new ByteArrayOutputStream();

                byte[] buff = new byte[1024];
                int i;
                while ((i = is.read(buff)) != -1) {
                    bo.write(buff, 0, i);
                }
                byte[] bytes = bo.toByteArray();
                result = new String(bytes);
            } catch (Exception e) {
                LogUtil2.error("streamToString:" + e.getMessage());
            }
        } catch (Throwable e) {
            try {
                if (bo != null) {
                    bo.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (Exception closeError) {
                // errors while closing are ignored
            }
            throw e;
        }
        // Closing happens here for both a normal read and a logged read failure. The stream
        // therefore belongs to this method once passed in, and callers must not reuse it.
        try {
            try {
                if (bo != null) {
                    bo.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
                // errors while closing are ignored
            }
            return result;
        } catch (Throwable e) {
            ExceptionReporter.report(e);
            return null;
        }
    }
}
