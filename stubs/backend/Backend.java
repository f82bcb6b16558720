// Stand-in for the app's backend server (the mRechargeWSA ASMX services: service.asmx, Service.asmx,
// OtherService.asmx, AppService.asmx, DMRService.asmx, AEPS1Service.ashx), which can't be had here. A small
// local HTTP server: it reads the <MRREQ> request that the app posts, as a SOAP 1.2 envelope or as the form
// field sRequest (and the sub-app's URL-encoded <WAREQ> and its AEPS1Service.ashx posts), answers it from the
// Store (seeded from stubs/backend/store.json) and wraps the JSON reply the way an ASMX service does. The app is pointed at it by the system property backend.url.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {
    private static final Pattern TAG = Pattern.compile("<(\\w+)>(.*?)</\\1>", Pattern.DOTALL);

    public final Store store;
    /** The REQTYPE of every request answered, in order. */
    public final java.util.List<String> requestTypes = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final HttpServer server;

    private Backend(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    /** Starts the server on 127.0.0.1 at port (0 for a free one), with the store seeded from the data file. */
    public static Backend start(int port, File data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        Backend backend = new Backend(server, Store.load(data));
        server.createContext("/", backend::handle);
        server.start();
        return backend;
    }

    /** The address that the setting backend.url takes, for example http://127.0.0.1:8080/. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = read(exchange.getRequestBody());
        String path = exchange.getRequestURI().getPath();
        String method = path.substring(path.lastIndexOf('/') + 1);
        boolean soap = body.trim().startsWith("<");
        boolean ashx = path.endsWith(".ashx");
        Map<String, String> header = new LinkedHashMap<>();
        String request;
        if (soap) {
            Matcher call = Pattern.compile("<soap:Body>\\s*<(\\w+)").matcher(body);
            method = call.find() ? call.group(1) : method;
            header = fields(between(body, "<NRSoapHeader", "</NRSoapHeader>"));
            request = unescape(between(body, "<sRequest>", "</sRequest>"));
            if (body.contains("<NTAWLASoapHeader")) {
                // the sub-app's calls: its own header, and the <WAREQ> request URL-encoded in sRequest
                header = fields(between(body, "<NTAWLASoapHeader", "</NTAWLASoapHeader>"));
                request = URLDecoder.decode(request, StandardCharsets.UTF_8);
            }
        } else {
            request = formField(body, "sRequest");
        }
        Map<String, String> fields = fields(between(request, request.contains("<WAREQ>") ? "<WAREQ>" : "<MRREQ>",
                request.contains("<WAREQ>") ? "</WAREQ>" : "</MRREQ>"));
        if (ashx) {
            // AEPS1Service.ashx?Method=N: the request type is ASHX and the method's number, the body as it came
            Matcher number = Pattern.compile("Method=(\\d+)").matcher(String.valueOf(exchange.getRequestURI().getQuery()));
            fields = new LinkedHashMap<>();
            fields.put("REQTYPE", "ASHX" + (number.find() ? number.group(1) : ""));
            fields.put("BODY", body);
        }
        if (!soap && !ashx && path.startsWith("/pg/") && request.isEmpty()) {
            // a payment gateway posting its result to the success or failure address (PayU's surl, furl): its form
            // fields, under the request type PG and the address's last part (PGSUCCESS)
            fields = new LinkedHashMap<>();
            for (String pair : body.split("&")) {
                fields.put(URLDecoder.decode(pair.substring(0, Math.max(pair.indexOf('='), 0)), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), StandardCharsets.UTF_8));
            }
            fields.put("REQTYPE", "PG" + method.toUpperCase(java.util.Locale.ROOT));
        }
        boolean page = path.endsWith(".aspx") || path.endsWith(".html");
        if (page) {
            // a portal page (fronttest/CommonTrnRep.aspx?Call=SETR&TID=..): the request type is the page's name, the
            // query's fields as they came; the answer's STMSG is the page
            fields = new LinkedHashMap<>();
            for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
                String[] field = pair.split("=", 2);
                fields.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8),
                        field.length > 1 ? URLDecoder.decode(field[1], StandardCharsets.UTF_8) : "");
            }
            fields.put("REQTYPE", method);
        }
        requestTypes.add(String.valueOf(fields.get("REQTYPE")));
        org.json.JSONObject answer = store.answer(method, fields, header);
        // the sub-app (<WAREQ> and ashx posts) reads its reply's fields at the top level, not under MRRESP
        String json = (ashx || request.contains("<WAREQ>") ? answer.optJSONObject("MRRESP") : answer).toString();
        if (ashx && answer.optJSONObject("MRRESP").optJSONArray("ROWS") != null) {
            // an ashx list (the AEPS banks) is read as a bare JSON array
            json = answer.optJSONObject("MRRESP").optJSONArray("ROWS").toString();
        }
        // a page that refuses (an unknown page or transaction) comes back empty
        org.json.JSONObject shown = answer.optJSONObject("MRRESP");
        String reply = page ? (shown.optString("STCODE").equals("0") ? shown.optString("STMSG") : "")
                : ashx ? json : soap
                ? "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\">"
                        + "<soap:Body><" + method + "Response xmlns=\"http://tempuri.org/\"><" + method + "Result>" + escape(json)
                        + "</" + method + "Result></" + method + "Response></soap:Body></soap:Envelope>"
                : "<?xml version=\"1.0\" encoding=\"utf-8\"?><string xmlns=\"http://tempuri.org/\">" + escape(json) + "</string>";
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", page ? "text/html; charset=utf-8" : ashx ? "application/json; charset=utf-8"
                : soap ? "application/soap+xml; charset=utf-8" : "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> fields(String xml) {
        Map<String, String> fields = new LinkedHashMap<>();
        Matcher tag = TAG.matcher(xml);
        while (tag.find()) {
            fields.put(tag.group(1), unescape(tag.group(2)).trim());
        }
        return fields;
    }

    private static String between(String text, String start, String end) {
        int from = text.indexOf(start);
        int to = text.indexOf(end, from + 1);
        if (from < 0 || to < 0) {
            return "";
        }
        return text.substring(text.indexOf('>', from) + 1, to);
    }

    private static String formField(String body, String name) {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static String unescape(String text) {
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'")
                .replace("&#39;", "'").replace("&amp;", "&");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }
}
