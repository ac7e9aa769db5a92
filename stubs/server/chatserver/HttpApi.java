/*
 * The server replacement's HTTP API (part of the customer-service server replacement, ChatServer):
 * every endpoint UrlConfig names, plus the game's image upload. It keeps what it is sent in memory
 * and answers from it; every answer is {code (0 = ok), desc, ...}.
 */
package chatserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class HttpApi implements HttpHandler {

    /** token → the station fid it was issued for (auth). */
    private final Map<String, String> tokens = new HashMap<>();
    /** fid → its module switches (client/settings); a station not set has every module on. */
    private final Map<String, JSONObject> modules = new HashMap<>();
    /** fid → the chat messages held for the station while it is away (offmsgnum; the agent fills it). */
    private final Map<String, List<JSONObject>> held = new HashMap<>();
    /** "gid/site_id/client_id" → the chat messages of that client (chat/history). */
    private final Map<String, List<JSONObject>> chats = new HashMap<>();
    /** "appeal" | "report" | "advise" → the records sent, in order; a record's id is its index + 1. */
    private final Map<String, List<JSONObject>> records = new HashMap<>();
    /** The status texts appeal/tag answers: the operator's templates, #0 = lost_chip, #1 = lost_mid. */
    private final JSONObject statusTexts = new JSONObject();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<JSONObject> ratings = new ArrayList<>();
    private final List<JSONObject> logs = new ArrayList<>();
    /** "host/path" of every request, in order. */
    private final List<String> requests = new ArrayList<>();
    private final AtomicInteger replyIds = new AtomicInteger();

    HttpApi() {
        try {
            statusTexts.put("status5", "Please check the lost chips #0 and the player id #1.");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- what the operator and the agent side do (called from tests and the chat side)

    public synchronized void setModules(String fid, JSONObject switches) {
        modules.put(fid, switches);
    }

    /** Holds a chat message for a station that is away. */
    public synchronized void hold(String fid, JSONObject message) {
        held.computeIfAbsent(fid, k -> new ArrayList<>()).add(message);
    }

    /** Hands over (and forgets) the messages held for a station. */
    public synchronized List<JSONObject> release(String fid) {
        List<JSONObject> list = held.remove(fid);
        return list == null ? new ArrayList<>() : list;
    }

    /** Keeps a chat message {id,session_id,service_id,from_client,seq_id,msg_type,msg,clock} of a client. */
    public synchronized void recordChat(String client, JSONObject message) {
        chats.computeIfAbsent(client, k -> new ArrayList<>()).add(message);
    }

    /** The operator answers an appeal, report or advise record; an advise reply joins its replies[]. */
    public synchronized int reply(String kind, int id, String text, String status) throws JSONException {
        JSONObject record = records.get(kind).get(id - 1);
        record.put("reply", text).put("status", status).put("reply_clock", now());
        if (!"advise".equals(kind)) {
            return 0;
        }
        return addReply(record, text, 0);
    }

    public synchronized List<JSONObject> records(String kind) {
        return records.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    public synchronized List<JSONObject> ratings() {
        return ratings;
    }

    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    // ---- HTTP

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange);
            JSONObject answer;
            synchronized (this) {
                requests.add(request.host.replaceAll("^https?://|:\\d+/$|/$", "") + "/" + request.path);
                answer = answer(request);
            }
            if (answer == null) {
                byte[] file = files(request.path);
                send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
            } else {
                send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private synchronized byte[] files(String path) {
        return files.get(path);
    }

    /** The answer to one request, or null for a path that is no endpoint (a stored file or a 404). */
    private JSONObject answer(Request r) throws JSONException {
        String[] path = r.path.split("/");
        switch (r.path) {
            case "auth":
                String token = UUID.randomUUID().toString();
                tokens.put(token, r.get("gid") + "/" + r.get("site_id") + "/" + r.get("station_id"));
                return ok().put("token", token);
            case "client/settings":
                // A token, when one is sent, must be the one auth gave this station.
                String fid = r.get("fid");
                if (fid == null || (r.get("token") != null && !r.get("token").isEmpty() && !fid.equals(tokens.get(r.get("token"))))) {
                    return error(401, "invalid token");
                }
                JSONObject switches = modules.get(fid);
                if (switches == null) {
                    switches = new JSONObject("{advise:1,appeal:1,report:1,chat:1,bot:1}");
                }
                return ok().put("data", new JSONObject().put("modules", switches));
            case "offmsgnum":
                if (r.get("fid") == null) {
                    return error(1, "fid missing");
                }
                List<JSONObject> list = held.get(r.get("fid"));
                return ok().put("num", list == null ? 0 : list.size());
            case "upload":
            case "game/upload":
                Part part = r.file();
                if (part == null) {
                    return error(1, "file missing");
                }
                String name = "files/" + UUID.randomUUID() + "_" + part.filename;
                files.put(name, part.data);
                return "upload".equals(r.path) ? ok().put("file", name)
                        : new JSONObject().put("result", 1).put("url", r.root() + name);
            case "appeal":
            case "report":
            case "advise":
                return store(r.path, r.json());
            case "appeal/history":
            case "report/history":
            case "advise/history":
                return history(records(path[0]), r);
            case "chat/history":
                return chatHistory(r);
            case "appeal/tag":
                return ok().put("data", statusTexts);
            case "chat/rating":
                ratings.add(r.json());
                return ok();
            case "uplog":
                logs.add(r.json());
                return ok();
            case "service/status":
                return ok();
        }
        if (path.length == 2 && "appeal".equals(path[0])) {
            JSONObject record = find("appeal", path[1]);
            if (record == null) {
                return error(404, "no such appeal");
            }
            JSONObject fields = r.json();
            for (java.util.Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
                String key = keys.next();
                record.put(key, fields.get(key));
            }
            record.put("status", "0").put("reply", "").remove("err_info");
            return ok();
        }
        if (path.length == 3 && r.path.startsWith("advise/reply/")) {
            JSONObject body = r.json();
            JSONObject advise = find("advise", body.optString("advise_id"));
            if (advise == null) {
                return error(404, "no such advise");
            }
            addReply(advise, body.optString("reply"), body.optInt("from_client"));
            return ok();
        }
        if (path.length == 5 && r.path.startsWith("advise/reply/feedback/")) {
            JSONObject advise = find("advise", path[3]);
            JSONArray replies = advise == null ? new JSONArray() : advise.getJSONArray("replies");
            for (int i = 0; i < replies.length(); i++) {
                JSONObject reply = replies.getJSONObject(i);
                if (path[4].equals(reply.optString("id"))) {
                    JSONObject body = r.json();
                    reply.put("is_resolved", body.optInt("is_resolved")).put("rating", body.optInt("rating"));
                    return ok();
                }
            }
            return error(404, "no such reply");
        }
        return null;
    }

    private JSONObject store(String kind, JSONObject record) throws JSONException {
        List<JSONObject> list = records(kind);
        record.put("id", list.size() + 1).put("clock", now()).put("reply", "").put("status", "0");
        if ("advise".equals(kind)) {
            record.put("replies", new JSONArray());
        }
        list.add(record);
        return ok();
    }

    private int addReply(JSONObject advise, String text, int type) throws JSONException {
        int id = replyIds.incrementAndGet();
        advise.getJSONArray("replies").put(new JSONObject().put("id", id).put("advise_id", advise.getInt("id"))
                .put("type", type).put("content", text).put("clock", now()));
        return id;
    }

    private JSONObject find(String kind, String id) {
        for (JSONObject record : records(kind)) {
            if (id.equals(record.optString("id"))) {
                return record;
            }
        }
        return null;
    }

    /** The client's records from start, at most limit. */
    private JSONObject history(List<JSONObject> list, Request r) throws JSONException {
        JSONArray data = new JSONArray();
        int start = r.getInt("start", 0);
        int limit = r.getInt("limit", 50);
        for (JSONObject record : list) {
            boolean own = client(r).equals(record.optString("gid") + "/" + record.optString("site_id") + "/" + record.optString("client_id"));
            if (own && start-- <= 0 && data.length() < limit) {
                data.put(record);
            }
        }
        return ok().put("data", data);
    }

    /** A page back in the client's chat: the limit messages just before seq_id (all when it is empty), newest first. */
    private JSONObject chatHistory(Request r) throws JSONException {
        List<JSONObject> page = new ArrayList<>(chats.computeIfAbsent(client(r), k -> new ArrayList<>()));
        String before = r.get("seq_id");
        if (before != null && !before.isEmpty()) {
            page.removeIf(message -> message.optLong("seq_id") >= Long.parseLong(before));
        }
        page.sort((a, b) -> Long.compare(b.optLong("seq_id"), a.optLong("seq_id")));
        return ok().put("data", new JSONArray(page.subList(0, Math.min(page.size(), r.getInt("limit", 50)))));
    }

    private static String client(Request r) {
        return r.get("gid") + "/" + r.get("site_id") + "/" + r.get("client_id");
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("code", 0).put("desc", "ok");
    }

    private static JSONObject error(int code, String desc) throws JSONException {
        return new JSONObject().put("code", code).put("desc", desc);
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** One multipart part. */
    static class Part {
        String name;
        String filename;
        byte[] data;
    }

    /** A request's path (without the leading /), its query, form or multipart fields and body. */
    static class Request {
        final String path;
        final String host;
        final Map<String, String> params = new LinkedHashMap<>();
        final List<Part> parts = new ArrayList<>();
        final byte[] body;

        Request(HttpExchange exchange) throws IOException {
            path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            host = (exchange.getHttpContext().getServer() instanceof com.sun.net.httpserver.HttpsServer ? "https://" : "http://")
                    + exchange.getRequestHeaders().getFirst("Host") + "/";
            body = exchange.getRequestBody().readAllBytes();
            parseQuery(exchange.getRequestURI().getRawQuery());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/")) {
                parseMultipart(type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            }
        }

        String get(String name) {
            return params.get(name);
        }

        int getInt(String name, int fallback) {
            String value = params.get(name);
            return value == null ? fallback : Integer.parseInt(value);
        }

        String root() {
            return host;
        }

        JSONObject json() throws JSONException {
            return body.length == 0 ? new JSONObject() : new JSONObject(new String(body, StandardCharsets.UTF_8));
        }

        Part file() {
            for (Part part : parts) {
                if (part.filename != null) {
                    return part;
                }
            }
            return null;
        }

        private void parseQuery(String query) {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        /** Splits the body on the boundary; each part is headers, a blank line, then its bytes. */
        private void parseMultipart(String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length + 2;
                int next = indexOf(body, delimiter, start);
                if (next < 0) {
                    break;
                }
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                Part part = new Part();
                part.name = headers.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
                part.filename = headers.contains("filename=") ? headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1") : null;
                part.data = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
                if (part.filename == null) {
                    params.put(part.name, new String(part.data, StandardCharsets.UTF_8));
                }
                parts.add(part);
                at = next;
            }
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
