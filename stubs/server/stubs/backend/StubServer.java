// Stand-in for the app's backend (the v1/UChannel API) and the news timeline, which can't be had:
// a JDK HttpServer with Gson, state in memory, people loaded from stubs/server/people.json.
// It checks what the real server would (Emirates ID with birth date, the one-time codes it
// generated, the security answers, Basic credentials, the bearer token) and answers in the shapes
// the app's models read (see model/api/ApiInterface.java).
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class StubServer {

    private static final String API = "/v1/UChannel/";

    /** One person as the data file lists them; the profile keys are UserProfile's serialized names. */
    static class Person {
        String emiratesId, dateOfBirth, email, passportNumber, passportExpiryDate, nationalityId,
                cntryISOCode, genderId, userType, fileTypeId, visaNumber, sponsorNo, imageId,
                visaExpiryDate, emiratesIdExpiry;
        JsonObject name;
        // Only for the security questions; not part of the profile.
        String unifiedNumber, lastCountryEntryDate;
        List<String> mobileNumbers = new ArrayList<>();
        JsonArray dependents = new JsonArray();
        // Set by registration (or given in the file for a person registered before).
        String username, password, mobile;
    }

    static class Data {
        List<Person> people;
        JsonArray visaTypes, nationalities, tweets;
    }

    /** What a token handed out stands for: its kind, and the number, person and code it binds. */
    static class Token {
        final String kind, mobile, emiratesId, code;

        Token(String kind, String mobile, String emiratesId, String code) {
            this.kind = kind;
            this.mobile = mobile;
            this.emiratesId = emiratesId;
            this.code = code;
        }
    }

    /** Ends a request with an ApiError body. */
    static class ApiException extends RuntimeException {
        final int status;
        final String code;

        ApiException(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final Data data;
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, String> lastCodeByMobile = new HashMap<>();
    private final Map<String, Person> bearers = new HashMap<>();

    private StubServer(int port, Data data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one), people from system property stub.data. */
    public static StubServer start(int port) {
        String file = System.getProperty("stub.data", "stubs/server/people.json");
        try {
            Data data = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(file)),
                    StandardCharsets.UTF_8), Data.class);
            return new StubServer(port, data);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in: " + e, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer stub = start(Integer.getInteger("stub.port", 8080));
        log("listening on " + stub.baseUrl());
        Thread.currentThread().join();
    }

    private static void log(String line) {
        System.out.println("[backend stand-in] " + line);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        try {
            if (path.equals("/stub/otp")) {
                String code = query.containsKey("token")
                        ? (tokens.containsKey(query.get("token")) ? tokens.get(query.get("token")).code : null)
                        : lastCodeByMobile.get(query.get("mobile"));
                if (code == null) throw new ApiException(404, "CodeNotFound", "No code was sent.");
                send(ex, 200, "text/plain", code);
            } else if (path.equals("/1.1/statuses/user_timeline.json")) {
                send(ex, 200, "application/json", gson.toJson(timeline(query)));
            } else if (path.startsWith(API)) {
                String apikey = ex.getRequestHeaders().getFirst("apikey");
                if (apikey == null || apikey.isEmpty()) {
                    throw new ApiException(401, "MissingApiKey", "The apikey header is required.");
                }
                String route = ex.getRequestMethod() + " " + path.substring(API.length());
                JsonObject body = "POST".equals(ex.getRequestMethod()) ? body(ex) : new JsonObject();
                Object result = api(route, body, ex.getRequestHeaders().getFirst("Authorization"));
                send(ex, 200, "application/json", gson.toJson(result));
            } else {
                throw new ApiException(404, "NotFound", "No such path: " + path);
            }
        } catch (ApiException e) {
            sendError(ex, path, e.status, e.code, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendError(ex, path, 500, "InternalError", String.valueOf(e));
        }
    }

    private Object api(String route, JsonObject body, String authorization) {
        switch (route) {
            case "POST users/mobile": {
                Person p = person(str(body, "emiratesId"), str(body, "dateOfBirth"));
                if (p.mobileNumbers.isEmpty()) {
                    throw new ApiException(404, "IndividualUserMobileNotFound",
                            "No mobile number is registered for this Emirates ID.");
                }
                JsonObject out = new JsonObject();
                out.add("mobileNumbers", gson.toJsonTree(p.mobileNumbers));
                return out;
            }
            case "POST users/mobile/verification/init": {
                String mobile = str(body, "mobileNumber");
                if (mobile == null || !mobile.matches("0\\d{9}")) {
                    throw new ApiException(400, "InvalidMobileNumber", "The mobile number is not valid.");
                }
                return sendCode("otp", mobile, null, "Your verification code is %s");
            }
            case "POST users/mobile/verification/check": {
                Token t = token(str(body, "otpToken"), "otp");
                checkCode(t, str(body, "otpCode"));
                tokens.remove(str(body, "otpToken"));
                return newToken(new Token("otpVerified", t.mobile, null, null));
            }
            case "POST users/question/verification/init": {
                Person p = person(str(body, "emiratesId"), str(body, "dateOfBirth"));
                JsonObject out = new JsonObject();
                out.addProperty("token", newToken(new Token("questions", str(body, "mobileNumber"), p.emiratesId, null)));
                JsonArray questions = new JsonArray();
                for (String[] q : questions(p)) {
                    JsonObject question = new JsonObject();
                    question.addProperty("question", q[0]);
                    question.addProperty("type", q[1]);
                    question.addProperty("code", q[0]);
                    questions.add(question);
                }
                out.add("questions", questions);
                return out;
            }
            case "POST users/question/verification/check": {
                Token t = token(str(body, "questionToken"), "questions");
                Person p = byEmiratesId(t.emiratesId);
                JsonArray answers = body.has("answers") && body.get("answers").isJsonArray()
                        ? body.getAsJsonArray("answers") : new JsonArray();
                for (String[] q : questions(p)) {
                    boolean answered = false;
                    for (JsonElement a : answers) {
                        JsonObject answer = a.getAsJsonObject();
                        answered |= q[0].equals(str(answer, "code")) && correct(p, q[0], str(answer, "answer"));
                    }
                    if (!answered) {
                        throw new ApiException(400, "InvalidAnswers", "The answers do not match our records.");
                    }
                }
                tokens.remove(str(body, "questionToken"));
                return newToken(new Token("questionsVerified", t.mobile, p.emiratesId, null));
            }
            case "POST users": {
                Person p = person(str(body, "emiratesId"), str(body, "dateOfBirth"));
                Token otp = token(str(body, "otpToken"), "otpVerified");
                // A number the person doesn't have yet needs the answered questions for that number.
                Token added = null;
                if (!p.mobileNumbers.contains(otp.mobile)) {
                    added = token(str(body, "registerNewMobileNumberToken"), "questionsVerified");
                    if (!p.emiratesId.equals(added.emiratesId) || !otp.mobile.equals(added.mobile)) {
                        throw new ApiException(400, "InvalidToken", "The verification does not match this number.");
                    }
                }
                String username = str(body, "username");
                String password = str(body, "password");
                if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
                    throw new ApiException(400, "InvalidArguments", "User name and password are required.");
                }
                for (Person other : data.people) {
                    if (other != p && username.equalsIgnoreCase(other.username)) {
                        throw new ApiException(409, "UserNameAlreadyExists", "This user name is already taken.");
                    }
                }
                if (added != null) p.mobileNumbers.add(otp.mobile);
                p.username = username;
                p.password = password;
                p.email = str(body, "email");
                p.mobile = otp.mobile;
                tokens.remove(str(body, "otpToken"));
                tokens.remove(str(body, "registerNewMobileNumberToken"));
                log("registered " + username + " for " + p.emiratesId);
                JsonObject out = new JsonObject();
                out.addProperty("username", username);
                return out;
            }
            case "POST login": {
                String[] basic = basic(authorization);
                Person p = basic == null ? null : byUsername(basic[0]);
                String bodyUser = str(body, "username");
                String bodyPassword = str(body, "password");
                if (p == null || !basic[1].equals(p.password)
                        || (bodyUser != null && !bodyUser.equals(basic[0]))
                        || (bodyPassword != null && !bodyPassword.equals(basic[1]))) {
                    throw new ApiException(401, "InvalidCredentials", "The user name or password is incorrect.");
                }
                String accessToken = UUID.randomUUID().toString().replace("-", "");
                bearers.put(accessToken, p);
                JsonObject out = new JsonObject();
                out.addProperty("access_token", accessToken);
                out.addProperty("token_type", "bearer");
                out.addProperty("expires_in", 3600);
                return out;
            }
            case "GET users/profile": {
                Person p = bearer(authorization);
                JsonObject profile = gson.toJsonTree(p).getAsJsonObject();
                for (String hidden : new String[]{"unifiedNumber", "lastCountryEntryDate", "mobileNumbers",
                        "dependents", "password"}) {
                    profile.remove(hidden);
                }
                return profile;
            }
            case "GET users/dependents": {
                Person p = bearer(authorization);
                JsonObject out = new JsonObject();
                out.add("dependentsVisaInformation", p.dependents);
                out.add("dependentsApplicationInformation", new JsonArray());
                return out;
            }
            case "GET lookups/F278CB4C7C81429496D75807E7E7DD11/items":
                return data.visaTypes;
            case "GET lookups/eCountryLookup/systems/0E56E4FE722847BCBD4F2569E2C87E14/items":
                return data.nationalities;
            case "POST password/renewstart": {
                Person p = byUsername(str(body, "username"));
                if (p == null || !p.emiratesId.equals(str(body, "emiratesId"))) {
                    // ForgotPasswordFragment shows its own message for exactly this text.
                    throw new ApiException(400, "InvalidArguments", "Invalid arguments for password reset.");
                }
                return sendCode("reset", p.mobile, p.emiratesId, "Your password reset code is %s");
            }
            case "POST password/renewcomplete": {
                Token t = token(str(body, "otpToken"), "reset");
                checkCode(t, str(body, "otpCode"));
                String password = str(body, "newPassword");
                if (password == null || password.isEmpty()) {
                    throw new ApiException(400, "InvalidArguments", "A new password is required.");
                }
                byEmiratesId(t.emiratesId).password = password;
                tokens.remove(str(body, "otpToken"));
                return "Your password has been changed.";
            }
            case "POST users/username/forget/init": {
                Person p = byEmiratesId(str(body, "emiratesId"));
                if (p == null) {
                    throw new ApiException(404, "IndividualUserNotFound", "No person has this Emirates ID.");
                }
                if (p.username == null) {
                    throw new ApiException(404, "UserNotRegistered", "No user is registered for this Emirates ID.");
                }
                log("SMS to " + p.mobile + ": Your user name is " + p.username);
                return "Your user name has been sent to your mobile number.";
            }
            default:
                throw new ApiException(404, "NotFound", "No such API: " + route);
        }
    }

    /** Security questions for a person: [question key (also its code), answer type]. */
    private static List<String[]> questions(Person p) {
        List<String[]> list = new ArrayList<>();
        list.add(new String[]{"PassportNumber", "Text"});
        list.add(new String[]{"UnifiedNumber", "Number"});
        list.add(new String[]{"LastCountryEntryDate", "Date"});
        if (p.dependents.size() > 0) list.add(new String[]{"NumberOfSponsoredResidents", "Number"});
        return list;
    }

    private static boolean correct(Person p, String question, String answer) {
        if (answer == null) return false;
        answer = answer.trim();
        switch (question) {
            case "PassportNumber":
                return answer.equalsIgnoreCase(p.passportNumber);
            case "UnifiedNumber":
                return answer.equals(p.unifiedNumber);
            case "LastCountryEntryDate":
                // Sent as dd-MMM-yyyy, English, upper case (QuestionsAdapter).
                return p.lastCountryEntryDate.equals(isoDate(answer));
            case "NumberOfSponsoredResidents":
                return answer.equals(String.valueOf(p.dependents.size()));
            default:
                return false;
        }
    }

    /** The person with this Emirates ID and birth date (dd-MMM-yyyy as BirthdayFragment sends it). */
    private Person person(String emiratesId, String birthDate) {
        Person p = byEmiratesId(emiratesId);
        if (p == null || !p.dateOfBirth.equals(isoDate(birthDate))) {
            throw new ApiException(404, "IndividualUserNotFound",
                    "No person matches this Emirates ID and date of birth.");
        }
        return p;
    }

    private Person byEmiratesId(String emiratesId) {
        for (Person p : data.people) if (p.emiratesId.equals(emiratesId)) return p;
        return null;
    }

    private Person byUsername(String username) {
        for (Person p : data.people) if (p.username != null && p.username.equalsIgnoreCase(username)) return p;
        return null;
    }

    private Person bearer(String authorization) {
        Person p = authorization != null && authorization.startsWith("Bearer ")
                ? bearers.get(authorization.substring(7).trim()) : null;
        if (p == null) throw new ApiException(401, "Unauthorized", "Authorization has been denied for this request.");
        return p;
    }

    /** user name and password from an HTTP Basic header, or null. */
    private static String[] basic(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) return null;
        try {
            String pair = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
            int colon = pair.indexOf(':');
            return colon < 0 ? null : new String[]{pair.substring(0, colon), pair.substring(colon + 1)};
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Makes a four-digit code for the number, "sends" it (the log) and returns its token. */
    private String sendCode(String kind, String mobile, String emiratesId, String text) {
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        lastCodeByMobile.put(mobile, code);
        log("SMS to " + mobile + ": " + String.format(text, code));
        return newToken(new Token(kind, mobile, emiratesId, code));
    }

    private static void checkCode(Token t, String code) {
        if (!t.code.equals(code)) throw new ApiException(400, "InvalidOtpCode", "The verification code is not correct.");
    }

    private String newToken(Token t) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, t);
        return token;
    }

    private Token token(String token, String kind) {
        Token t = token == null ? null : tokens.get(token);
        if (t == null || !t.kind.equals(kind)) {
            throw new ApiException(400, "InvalidToken", "The verification has expired or is not valid.");
        }
        return t;
    }

    /** dd-MMM-yyyy (any case) to yyyy-MM-dd, or null. */
    private static String isoDate(String date) {
        if (date == null) return null;
        SimpleDateFormat in = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        in.setLenient(false);
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(in.parse(date.trim()));
        } catch (ParseException e) {
            return null;
        }
    }

    /** Tweets newest first, newer than since_id, at most count (Twitter's default 20). */
    private JsonArray timeline(Map<String, String> query) {
        // Twitter's user_timeline needs an authenticated request and returns the tweets of the
        // user it names, newest first. This stub ignores the Authorization header and any
        // screen_name or user_id. It returns the data file's tweets in file order, keeping those
        // whose id is above since_id, up to count.
        long sinceId = query.containsKey("since_id") ? Long.parseLong(query.get("since_id")) : 0;
        int count = query.containsKey("count") ? Integer.parseInt(query.get("count")) : 20;
        JsonArray out = new JsonArray();
        for (JsonElement tweet : data.tweets) {
            if (out.size() < count && tweet.getAsJsonObject().get("id").getAsLong() > sinceId) out.add(tweet);
        }
        return out;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        }
        try {
            JsonElement e = new JsonParser().parse(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // reported below
        }
        throw new ApiException(400, "InvalidRequest", "The request body must be a JSON object.");
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private void sendError(HttpExchange ex, String path, int status, String code, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("errorCode", code);
        error.addProperty("errorMessage", message);
        error.addProperty("source", path);
        error.addProperty("status", status);
        send(ex, status, "application/json", gson.toJson(error));
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
