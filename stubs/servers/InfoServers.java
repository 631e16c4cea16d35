/*
 * Stands in for the app-info server (http://app.service.example/api/dorbero/), the media host the app info points
 * at (https://www.vendor.example, whose files DownloadUtil fetches) and the pages the WebViews open (docs.example,
 * manual.example; a .pdf path, as a manual's, gets its page as a PDF). A run or a test publishes the app info of
 * an app id and the files (or a folder whose files the media host serves by name, whatever the path before it);
 * the replacement answers from what was published.
 */
package servers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class InfoServers {
    private static final Map<String, String> APP_INFO = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    private static volatile java.io.File media;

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

    /** The files of the folder, served at https://www.vendor.example + any path ending in the file's name. */
    public static void publishMedia(java.io.File folder) {
        media = folder;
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

    private static MockResponse file(RecordedRequest request) throws java.io.IOException {
        byte[] content = FILES.get(request.getRequestUrl().encodedPath());
        List<String> path = request.getRequestUrl().pathSegments();
        java.io.File file = media == null ? null : new java.io.File(media, path.get(path.size() - 1));
        if (content == null && file != null && file.isFile()) {
            content = java.nio.file.Files.readAllBytes(file.toPath());
        }
        if (content == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setBody(new Buffer().write(content));
    }

    private static MockResponse page(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        if (path.endsWith(".pdf")) {
            // a manual: the same page as a one-page PDF document
            return new MockResponse().setHeader("Content-Type", "application/pdf")
                    .setBody(new Buffer().write(pdf(request.getHeader("Host"), path)));
        }
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><body><h1>" + request.getHeader("Host") + "</h1><p>" + path + "</p></body></html>");
    }

    /** A PDF 1.4 file of one A4 page that shows the lines in Helvetica. */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 24 Tf 72 760 Td");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)"))
                    .append(") Tj 0 -32 Td");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }
}
