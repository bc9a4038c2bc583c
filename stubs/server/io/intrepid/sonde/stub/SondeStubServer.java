// Stand-in for the app's REST server (the server SondeApi talks to), for tests and local runs.
package io.intrepid.sonde.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Users, confirmation codes and uploads live in memory; studies, versions and questionnaires are
 * read from the JSON files in stubs/data. It sends no mail: codes are written to the log, and
 * tests read them with {@link #lastCode(String)}. Stored uploads are read with {@link #uploads()}.
 */
public class SondeStubServer {

    public static final int DEFAULT_PORT = 8089;

    private static class User {
        String id, email, password, name, birthDate, sex, dueDate, accessCode, fcmToken;
        String authToken = UUID.randomUUID().toString();
        String code;
        boolean confirmed;
    }

    private static class Reply {
        final int status;
        final String body;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Random random = new Random();
    private final HttpServer server;
    private final Map<String, JsonObject> studies;
    private final Map<String, JsonObject> versions;
    private final Map<String, JsonObject> questionnaires;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Set<String> issuedUploads = new HashSet<>();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();

    /** Reads its data from stubs/data under the working directory (the project root). */
    public SondeStubServer(int port) throws IOException {
        this(port, new File("stubs/data"));
    }

    public SondeStubServer(int port, File dataDir) throws IOException {
        studies = load(dataDir, "studies.json", "access_code");
        versions = load(dataDir, "versions.json", "id");
        questionnaires = load(dataDir, "questionnaires.json", "id");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        new SondeStubServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT).start();
    }

    public void start() {
        server.start();
        log("stand-in server listening on http://localhost:" + server.getAddress().getPort() + "/");
    }

    public void stop() {
        server.stop(0);
    }

    /** The confirmation code last issued for this email, or null when none is pending. */
    public synchronized String lastCode(String email) {
        User user = userByEmail(email);
        return user != null ? user.code : null;
    }

    /** The push token the user with this email last sent, or null. */
    public synchronized String fcmToken(String email) {
        User user = userByEmail(email);
        return user != null ? user.fcmToken : null;
    }

    /** The bytes stored by PUT /uploads/{name}, by record name (e.g. "<uuid>.raw"). */
    public synchronized Map<String, byte[]> uploads() {
        return new LinkedHashMap<>(uploads);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        String[] parts = path.split("/");
        String id = parts.length > 2 ? parts[2] : null;
        String route = method + " " + path.replaceAll("^/(users|consent|questionnaires|uploads)/[^/]+", "/$1/*");
        Reply reply;
        try {
            reply = route(route, id, exchange.getRequestHeaders().getFirst("Authorization"), body);
        } catch (RuntimeException e) {
            log("error: " + e);
            reply = new Reply(500, null);
        }
        log(method + " " + path + " -> " + reply.status);
        if (reply.body == null) {
            exchange.sendResponseHeaders(reply.status, -1);
        } else {
            byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(reply.status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private Reply route(String route, String id, String authorization, byte[] bytes) {
        if (route.equals("PUT /uploads/*")) {
            if (!issuedUploads.contains(id)) {
                return new Reply(403, null);
            }
            uploads.put(id, bytes);
            log("stored upload " + id + " (" + bytes.length + " bytes)");
            return new Reply(200, null);
        }
        JsonObject body = bytes.length == 0 ? new JsonObject()
                : new JsonParser().parse(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
        switch (route) {
            case "POST /authentications":
                return signIn(body.getAsJsonObject("authentication"));
            case "POST /users":
                return signUp(body.getAsJsonObject("user"));
            case "POST /email_confirmation/resend_email_confirmation_code":
                User user = users.get(string(body, "user_id"));
                if (user == null) {
                    return new Reply(404, null);
                }
                issueCode(user);
                return new Reply(204, null);
            case "PATCH /email_confirmation/confirm_email":
                return confirmEmail(body.getAsJsonObject("email_confirmation"));
            case "POST /password_resets":
                String email = string(body.getAsJsonObject("password_reset"), "email");
                if (userByEmail(email) == null) {
                    return new Reply(404, null);
                }
                log("password reset asked for " + email + " (no mail is sent)");
                return new Reply(204, null);
            case "GET /consent/*":
                JsonObject study = studies.get(id);
                return study == null ? new Reply(404, null) : payload(200, study.get("consent"));
            default:
                return routeForUser(route, id, userByToken(authorization), body);
        }
    }

    /** Calls made for a signed-in user: 401 without a valid Bearer token. */
    private Reply routeForUser(String route, String id, User user, JsonObject body) {
        if (user == null) {
            return new Reply(401, null);
        }
        switch (route) {
            case "PATCH /users/*":
                return user.id.equals(id) ? updateUser(user, body) : new Reply(401, null);
            case "PATCH /users/*/remove_fcm_token":
                if (!user.id.equals(id)) {
                    return new Reply(401, null);
                }
                user.fcmToken = null;
                return new Reply(204, null);
            case "GET /latest_version":
                return payload(200, user.accessCode == null ? null : version(studies.get(user.accessCode)));
            case "GET /questionnaires/*":
                JsonObject questionnaire = questionnaires.get(id);
                return questionnaire == null ? new Reply(404, null) : payload(200, questionnaire);
            case "POST /presigned_uploads":
                String name = string(body.getAsJsonObject("upload_data"), "name");
                issuedUploads.add(name);
                JsonObject url = new JsonObject();
                url.addProperty("url", "http://localhost:" + server.getAddress().getPort() + "/uploads/" + name);
                return payload(200, url);
            case "PATCH /users_group":
                String accessCode = string(body, "access_code");
                JsonObject study = studies.get(accessCode);
                if (study == null) {
                    return new Reply(404, null);
                }
                if (accessCode.equals(user.accessCode)) {
                    return new Reply(400, null);
                }
                user.accessCode = accessCode;
                JsonObject group = new JsonObject();
                group.addProperty("access_code", accessCode);
                group.add("name", study.get("name"));
                return payload(200, group);
            case "PATCH /leave_group":
                user.accessCode = null;
                return payload(200, userJson(user, true));
            default:
                return new Reply(404, null);
        }
    }

    private Reply signIn(JsonObject credentials) {
        User user = userByEmail(string(credentials, "email"));
        if (user == null || !user.password.equals(string(credentials, "password"))) {
            return new Reply(401, null);
        }
        if (!user.confirmed) {
            JsonObject id = new JsonObject();
            id.addProperty("id", user.id);
            return payload(403, id);
        }
        return payload(200, userJson(user, true));
    }

    private Reply signUp(JsonObject fields) {
        if (userByEmail(string(fields, "email")) != null) {
            return new Reply(422, null);
        }
        User user = new User();
        user.id = String.valueOf(users.size() + 1);
        user.email = string(fields, "email");
        user.password = string(fields, "password");
        user.name = string(fields, "name");
        user.birthDate = string(fields, "birth_date");
        user.sex = string(fields, "sex");
        user.dueDate = string(fields, "due_date");
        String accessCode = string(fields, "access_code");
        user.accessCode = studies.containsKey(accessCode) ? accessCode : null;
        users.put(user.id, user);
        issueCode(user);
        return payload(201, userJson(user, false));
    }

    private Reply confirmEmail(JsonObject confirmation) {
        User user = users.get(string(confirmation, "user_id"));
        if (user == null || user.code == null || !user.code.equals(string(confirmation, "confirmation_code"))) {
            return new Reply(422, null);
        }
        user.confirmed = true;
        user.code = null;
        return payload(200, userJson(user, true));
    }

    /** One path for three bodies: a new email, a new password, or the FCM token. */
    private Reply updateUser(User user, JsonObject body) {
        JsonObject fields = body.getAsJsonObject("user");
        if (fields.has("email")) {
            String email = string(fields, "email");
            User other = userByEmail(email);
            if (other != null && other != user) {
                return new Reply(422, null);
            }
            user.email = email;
            user.confirmed = false;
            issueCode(user);
        } else if (fields.has("password")) {
            if (!user.password.equals(string(body.getAsJsonObject("authentication"), "current_password"))) {
                return new Reply(422, null);
            }
            user.password = string(fields, "password");
        } else {
            user.fcmToken = string(fields, "fcm_token");
        }
        return payload(200, userJson(user, true));
    }

    /** The study's version, with the study's access code and consent sections. */
    private JsonObject version(JsonObject study) {
        JsonObject version = new JsonParser().parse(versions.get(string(study, "version_id")).toString()).getAsJsonObject();
        version.add("access_code", study.get("access_code"));
        version.getAsJsonObject("content").add("consent", study.get("consent"));
        return version;
    }

    private void issueCode(User user) {
        user.code = String.format("%06d", random.nextInt(1000000));
        log("confirmation code for " + user.email + " (user " + user.id + "): " + user.code);
    }

    private JsonObject userJson(User user, boolean withToken) {
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        if (withToken) {
            json.addProperty("auth_token", user.authToken);
        }
        json.addProperty("email", user.email);
        json.addProperty("name", user.name);
        json.addProperty("birth_date", user.birthDate);
        json.addProperty("sex", user.sex);
        json.addProperty("due_date", user.dueDate);
        json.addProperty("access_code", user.accessCode);
        return json;
    }

    private User userByEmail(String email) {
        for (User user : users.values()) {
            if (user.email != null && user.email.equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    private User userByToken(String authorization) {
        for (User user : users.values()) {
            if (("Bearer " + user.authToken).equals(authorization)) {
                return user;
            }
        }
        return null;
    }

    private Reply payload(int status, JsonElement payload) {
        JsonObject wrapper = new JsonObject();
        wrapper.add("payload", payload == null ? JsonNull.INSTANCE : payload);
        return new Reply(status, gson.toJson(wrapper));
    }

    private static String string(JsonObject object, String key) {
        JsonElement element = object != null ? object.get(key) : null;
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static Map<String, JsonObject> load(File dir, String file, String key) throws IOException {
        Map<String, JsonObject> map = new HashMap<>();
        try (Reader reader = new InputStreamReader(new FileInputStream(new File(dir, file)), StandardCharsets.UTF_8)) {
            for (JsonElement element : new JsonParser().parse(reader).getAsJsonArray()) {
                map.put(string(element.getAsJsonObject(), key), element.getAsJsonObject());
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void log(String message) {
        System.out.println("[sonde stand-in] " + message);
    }
}
