/*
 * Stands in for the app-info server (http://app.service.example/api/dorbero/), the media host the app info points
 * at (https://www.vendor.example, whose files DownloadUtil fetches) and the pages the WebViews open (docs.example,
 * manual.example). A run or a test publishes the app info of an app id and the files; the replacement answers
 * from what was published.
 */
package servers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class InfoServers {
    private static final Map<String, String> APP_INFO = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();

    private InfoServers() {
    }

    public static void install() {
        StubServers.route(InfoServers::appInfo, "app.service.example");
        StubServers.route(InfoServers::file, "www.vendor.example");
        StubServers.route(InfoServers::page, "docs.example", "manual.example");
    }

    /** The app info (BaseAppBean as JSON) that the server gives for an app id. */
    public static void publishAppInfo(int appId, String json) {
        APP_INFO.put(String.valueOf(appId), json);
    }

    /** A file served at https://www.vendor.example + path. */
    public static void publishFile(String path, byte[] content) {
        FILES.put(path, content);
    }

    private static MockResponse appInfo(RecordedRequest request) {
        if (!request.getRequestUrl().encodedPath().equals("/api/dorbero/")) {
            return new MockResponse().setResponseCode(404);
        }
        String info = APP_INFO.get(String.valueOf(request.getRequestUrl().queryParameter("app_id")));
        if (info == null) {
            return json("{\"code\":404,\"message\":\"no app info for this app id\"}");
        }
        return json("{\"code\":200,\"message\":\"ok\",\"data\":" + info + "}");
    }

    private static MockResponse file(RecordedRequest request) {
        byte[] content = FILES.get(request.getRequestUrl().encodedPath());
        if (content == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setBody(new Buffer().write(content));
    }

    private static MockResponse page(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><body><h1>" + request.getHeader("Host") + "</h1><p>" + path + "</p></body></html>");
    }

    static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }
}
