package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.dorrivel.lib.data.VersionControl;
import com.dorrivel.lib.helper.login.params.LoginInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The start's first call and a login against the backend stand-in, reached as the app reaches it: through the
 * JVM's http.proxyHost/http.proxyPort, at the fixed host the code names. The app's own network code
 * (RetrofitManager, HttpRequestBuilderImpl) is not in the build yet, so this posts the form fields itself and
 * reads the answers with the app's models.
 */
public class BackendServerTest {

    private BackendServer server;
    private String cookie;

    @Before
    public void setUp() {
        server = BackendServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("http.nonProxyHosts", "");
    }

    @After
    public void tearDown() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("http.nonProxyHosts");
        server.stop();
    }

    private JsonObject post(String url, String p) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("p=" + URLEncoder.encode(p, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        String set = c.getHeaderField("Set-Cookie");
        if (set != null) cookie = set.substring(0, set.indexOf(';'));
        return new Gson().fromJson(new String(BackendServer.readAll(c.getInputStream()), StandardCharsets.UTF_8), JsonObject.class);
    }

    @Test
    public void versionControlPointsTheAppHereAndSeededUserLogsIn() throws Exception {
        JsonObject answer = post("http://www.api-host.example/index.php/_BUSINESS/Api_B/system/versionControl",
                "{\"type\":\"android\",\"version\":\"2.9.7\"}");
        VersionControl vc = new Gson().fromJson(answer.get("data"), VersionControl.class);
        assertEquals(server.baseUrl(), vc.siteUrl);
        assertEquals(server.baseUrl() + "tribe/index.php/_BUSINESS/Api/", vc.otherInfo.url);
        String api = vc.siteUrl + vc.apiUrl;

        JsonObject wrong = post(api + "User/login", "{\"username\":\"13800000001\",\"password\":\"wrong\"}");
        assertEquals("error", wrong.getAsJsonObject("responseMessage").get("messageType").getAsString());
        assertFalse(wrong.getAsJsonObject("responseMessage").get("errorMessage").getAsString().isEmpty());
        assertEquals("5", post(api + "user/getCartAmount", "").getAsJsonObject("responseMessage").get("errorType").getAsString());

        LoginInfo login = new Gson().fromJson(post(api + "User/login", "{\"username\":\"13800000001\",\"password\":\"abc123456\"}")
                .get("data"), LoginInfo.class);
        assertEquals("1", login.userSimpleInfo.userId);
        assertNotNull(login.userSimpleInfo.apiToken);
        assertEquals("success", post(api + "user/getCartAmount", "").getAsJsonObject("responseMessage").get("messageType").getAsString());
        LoginInfo woken = new Gson().fromJson(post(api + "User/loginByTokenWakeUp",
                "{\"api_token\":\"" + login.userSimpleInfo.apiToken + "\"}").get("data"), LoginInfo.class);
        assertEquals("1", woken.userSimpleInfo.userId);
    }
}
