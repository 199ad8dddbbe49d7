package fitsw.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for the FitSW server, which can't be had here. A small HTTP server on a loopback
 * port: its state lives in memory, seeded from seed.json beside this file, and it answers the
 * calls the app's interactors make (form posts) with the server's JSON,
 * {"success":"1"|"0","message":"...","data":...}, computed from that state.
 * Run it alone with: java -cp ... fitsw.server.FitswServer [port]
 */
public class FitswServer {

    private final HttpServer http;
    private final JsonObject state;
    private final Map<String, Function<Map<String, String>, JsonObject>> routes = new HashMap<>();
    /** Uploaded and composed pictures, by name, served at /images/NAME. */
    private final Map<String, byte[]> images = new HashMap<>();
    /** Clients whose assessments have been asked for: their trainer's defaults are copied in once. */
    private final java.util.Set<String> assessmentsAsked = new java.util.HashSet<>();

    private FitswServer(int port) throws IOException {
        try (InputStream seed = FitswServer.class.getResourceAsStream("seed.json")) {
            state = new Gson().fromJson(new InputStreamReader(seed, StandardCharsets.UTF_8), JsonObject.class);
        }
        routes.put("login", this::login);
        routes.put("profile", this::profile);
        routes.put("settings", this::settings);
        routes.put("cancelAccount", this::cancelAccount);
        routes.put("lastMessages", this::lastMessages);
        routes.put("clients", this::clients);
        routes.put("taskDashboard", this::taskDashboard);
        routes.put("clientTasks", this::clientTasks);
        routes.put("assessments", this::assessments);
        routes.put("defaultAssessments", this::defaultAssessments);
        routes.put("saveAssessment", this::saveAssessment);
        routes.put("deleteAssessment", this::deleteAssessment);
        routes.put("enterAssessment", this::enterAssessment);
        routes.put("graph", this::graph);
        routes.put("updateProgress", this::updateProgress);
        routes.put("parq", this::parq);
        routes.put("saveParq", this::saveParq);
        routes.put("exerciseTypes", this::exerciseTypes);
        routes.put("saveExercise", this::saveExercise);
        routes.put("trainers", this::trainers);
        routes.put("deleteTrainer", this::deleteTrainer);
        routes.put("okToAdd", this::okToAdd);
        routes.put("saveTrainer", this::saveTrainer);
        routes.put("foods", this::foods);
        routes.put("saveFood", this::saveFood);
        routes.put("deleteFood", this::deleteFood);
        routes.put("precreatedFoods", this::precreatedFoods);
        routes.put("diet", this::diet);
        routes.put("saveDiet", this::saveDiet);
        routes.put("pictures", this::pictures);
        routes.put("okToAddPic", this::okToAddPic);
        routes.put("uploadPicture", this::uploadPicture);
        routes.put("updatePicture", this::updatePicture);
        routes.put("deletePicture", this::deletePicture);
        routes.put("comparePictures", this::comparePictures);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts the server on the given loopback port (0: a free one). */
    public static FitswServer start(int port) throws IOException {
        FitswServer server = new FitswServer(port);
        server.http.start();
        return server;
    }

    public String getUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        FitswServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("FitSW server stand-in at " + server.getUrl());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        if (path.startsWith("images/") && images.containsKey(path.substring(7))) {
            byte[] image = images.get(path.substring(7));
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, image.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(image);
            }
            return;
        }
        Function<Map<String, String>, JsonObject> route = routes.get(path);
        JsonObject answer;
        int status = 200;
        if (route == null) {
            status = 404;
            answer = fail("Unknown call " + path);
        } else {
            answer = route.apply(form(exchange));
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        String query = exchange.getRequestURI().getRawQuery();
        String body = bytes.toString("UTF-8") + (query == null ? "" : "&" + query);
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            fields.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return fields;
    }

    static JsonObject ok(String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", "1");
        answer.addProperty("message", message);
        answer.add("data", data);
        return answer;
    }

    static JsonObject fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", "0");
        answer.addProperty("message", message);
        return answer;
    }

    private JsonArray users() {
        return state.getAsJsonArray("users");
    }

    /** The user whose user_id_number the call names, or null. */
    private JsonObject user(Map<String, String> form) {
        return find(users(), "user_id_number", form.get("user_id_number"));
    }

    static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement row : rows) {
            JsonElement field = row.getAsJsonObject().get(key);
            if (field != null && field.getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject row, String key) {
        return row.has(key) ? row.get(key).getAsString() : "0";
    }

    private JsonObject login(Map<String, String> form) {
        String email = form.getOrDefault("email", "").trim();
        for (JsonElement element : users()) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("email").getAsString().equalsIgnoreCase(email)) {
                if (!user.get("password").getAsString().equals(form.get("password"))) {
                    break;
                }
                JsonObject data = user.deepCopy();
                data.remove("password");
                return ok("Signed in", data);
            }
        }
        return fail("Invalid email or password");
    }

    private static final List<String> EMAIL_FLAGS = Arrays.asList("emailWorkout", "emailDiet", "emailTask",
            "emailScheduleUpdates", "emailCompletedWorkout", "emailCompletedDiet", "emailCompletedTask",
            "emailMessagesToClient", "emailMessagesToTrainer", "copyTrainerOnEmail");

    private JsonObject profile(Map<String, String> form) {
        JsonObject user = user(form);
        if (user == null) {
            return fail("Unknown user");
        }
        JsonObject data = new JsonObject();
        for (String flag : EMAIL_FLAGS) {
            data.addProperty(flag, text(user, flag));
        }
        return ok("Profile", data);
    }

    private JsonObject settings(Map<String, String> form) {
        JsonObject user = user(form);
        String field = form.getOrDefault("field", "");
        if (user == null) {
            return fail("Unknown user");
        }
        if (field.equals("changeToClient")) {
            String code = form.getOrDefault("trainercode", "");
            JsonObject trainer = find(users(), "trainercode", code);
            if (trainer == null || !"1".equals(text(trainer, "trainer")) || trainer == user) {
                return fail("No trainer has the code " + code);
            }
            user.addProperty("trainer", "0");
            user.addProperty("trainercode", code);
            user.addProperty("trainerID", trainer.get("user_id_number").getAsString());
        } else if (EMAIL_FLAGS.contains(field)) {
            user.addProperty(field, form.getOrDefault("value", "0"));
        } else {
            return fail("Unknown setting " + field);
        }
        JsonObject data = new JsonObject();
        data.addProperty("field", field);
        data.addProperty("value", field.equals("changeToClient") ? form.get("value") : text(user, field));
        return ok("Saved", data);
    }

    private JsonObject cancelAccount(Map<String, String> form) {
        JsonObject user = user(form);
        if (user == null) {
            return fail("Unknown user");
        }
        users().remove(user);
        JsonObject data = new JsonObject();
        data.addProperty("user_id_number", text(user, "user_id_number"));
        data.addProperty("trainer", text(user, "trainer"));
        return ok("Your account is cancelled", data);
    }

    /** A copy of one table of the state (users, exercises, ...), for a look at what the server holds. */
    public synchronized JsonArray table(String name) {
        return state.has(name) ? state.getAsJsonArray(name).deepCopy() : new JsonArray();
    }

    /** Gives a user a new message, as another user's messaging would. */
    public synchronized void giveMessage(String toUserId, String fromUserId, String message) {
        JsonObject sender = find(users(), "user_id_number", fromUserId);
        JsonObject row = new JsonObject();
        row.addProperty("to", toUserId);
        row.addProperty("sender", fromUserId);
        row.addProperty("senderIDNumber", fromUserId);
        row.addProperty("senderName", sender == null ? null : text(sender, "user_name"));
        row.addProperty("senderProfilePic", "");
        row.addProperty("dateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        row.addProperty("message", message);
        row.addProperty("newMessageFlag", "1");
        if (!state.has("messages")) {
            state.add("messages", new JsonArray());
        }
        state.getAsJsonArray("messages").add(row);
    }

    /** The user's newest message from each sender that has written since the last call. */
    private JsonObject lastMessages(Map<String, String> form) {
        JsonObject user = user(form);
        if (user == null) {
            return fail("Unknown user");
        }
        Map<String, JsonObject> newest = new HashMap<>();
        for (JsonElement element : state.has("messages") ? state.getAsJsonArray("messages") : new JsonArray()) {
            JsonObject message = element.getAsJsonObject();
            if (text(message, "to").equals(text(user, "user_id_number")) && text(message, "newMessageFlag").equals("1")) {
                message.addProperty("newMessageFlag", "0");
                JsonObject copy = message.deepCopy();
                copy.addProperty("newMessageFlag", "1");
                newest.put(text(message, "sender"), copy);
            }
        }
        JsonArray data = new JsonArray();
        for (JsonObject message : newest.values()) {
            JsonArray conversation = new JsonArray();
            conversation.add(message);
            data.add(conversation);
        }
        return ok(data.size() + " new", data);
    }

    private List<JsonObject> clientsOf(JsonObject trainer) {
        List<JsonObject> clients = new java.util.ArrayList<>();
        for (JsonElement element : users()) {
            JsonObject user = element.getAsJsonObject();
            if (text(user, "trainer").equals("0") && text(user, "trainerID").equals(text(trainer, "user_id_number"))) {
                clients.add(user);
            }
        }
        return clients;
    }

    private static JsonObject clientRow(JsonObject client) {
        JsonObject row = new JsonObject();
        row.addProperty("clientDisplayName", text(client, "user_name"));
        row.addProperty("clientIDNumber", text(client, "user_id_number"));
        row.addProperty("clientUserID", text(client, "user_id_number"));
        row.add("clientEmail", client.get("email"));
        row.add("clientPhone", client.get("phone"));
        for (String key : new String[]{"dateOfBirth", "goals", "likes", "dislikes", "injuries"}) {
            row.add(key, client.get(key));
        }
        return row;
    }

    /** A trainer's clients (trainer "0": the signed-in client's own row), filtered by search. */
    private JsonObject clients(Map<String, String> form) {
        JsonObject user = user(form);
        if (user == null) {
            return fail("Unknown user");
        }
        List<JsonObject> clients = "0".equals(form.get("trainer")) || text(user, "trainer").equals("0")
                ? java.util.Collections.singletonList(user) : clientsOf(user);
        String search = form.getOrDefault("search", "").toLowerCase();
        JsonArray data = new JsonArray();
        for (JsonObject client : clients) {
            if (text(client, "user_name").toLowerCase().contains(search)) {
                data.add(clientRow(client));
            }
        }
        return data.size() == 0 ? fail("You have no clients yet") : ok(data.size() + " clients", data);
    }

    /** The tasks of a client, or of all the clients of a trainer. */
    private List<JsonObject> tasksOf(JsonObject user) {
        List<String> ids = new java.util.ArrayList<>();
        if (text(user, "trainer").equals("0")) {
            ids.add(text(user, "user_id_number"));
        } else {
            for (JsonObject client : clientsOf(user)) {
                ids.add(text(client, "user_id_number"));
            }
        }
        List<JsonObject> tasks = new java.util.ArrayList<>();
        for (JsonElement task : state.getAsJsonArray("tasks")) {
            if (ids.contains(text(task.getAsJsonObject(), "clientID"))) {
                tasks.add(task.getAsJsonObject());
            }
        }
        return tasks;
    }

    private static final String[][] TASK_KINDS = {{"incomplete", "0", "open"}, {"complete", "1", "complete"},
            {"notMet", "2", "notMet"}};

    private JsonObject taskDashboard(Map<String, String> form) {
        JsonObject user = user(form);
        if (user == null) {
            return fail("Unknown user");
        }
        List<JsonObject> tasks = tasksOf(user);
        if (tasks.isEmpty()) {
            return fail("No tasks yet");
        }
        JsonObject row = new JsonObject();
        row.addProperty("clientDisplayName", text(user, "user_name"));
        row.addProperty("clientIDNumber", text(user, "user_id_number"));
        for (String[] kind : TASK_KINDS) {
            int count = 0;
            for (JsonObject task : tasks) {
                if (text(task, "complete").equals(kind[1])) {
                    count++;
                }
            }
            row.addProperty(kind[2], String.valueOf(count));
            row.addProperty(kind[2] + "Percent", String.valueOf(Math.round(100.0 * count / tasks.size())));
        }
        JsonArray data = new JsonArray();
        data.add(row);
        return ok("Task dashboard", data);
    }

    private JsonObject clientTasks(Map<String, String> form) {
        JsonObject client = find(users(), "user_id_number", form.get("client_id"));
        if (user(form) == null || client == null) {
            return fail("Unknown user");
        }
        String kind = form.getOrDefault("kind", "");
        JsonArray data = new JsonArray();
        for (String[] known : TASK_KINDS) {
            if (known[0].equals(kind)) {
                for (JsonObject task : tasksOf(client)) {
                    if (text(task, "complete").equals(known[1])) {
                        JsonObject row = task.deepCopy();
                        row.addProperty("clientName", text(find(users(), "user_id_number", text(task, "clientID")), "user_name"));
                        data.add(row);
                    }
                }
            }
        }
        return data.size() == 0 ? fail("No tasks here") : ok(data.size() + " tasks", data);
    }

    private int nextId(String table, String key) {
        int max = 0;
        for (JsonElement row : state.getAsJsonArray(table)) {
            max = Math.max(max, Integer.parseInt(text(row.getAsJsonObject(), key)));
        }
        return max + 1;
    }

    /** The assessments of an owner: a client's id, or "default:" and a trainer's id for its defaults. */
    private JsonArray assessmentsOf(String owner) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : state.getAsJsonArray("assessments")) {
            if (text(row.getAsJsonObject(), "owner").equals(owner)) {
                JsonObject copy = row.getAsJsonObject().deepCopy();
                copy.addProperty("userIDNumber", owner);
                rows.add(copy);
            }
        }
        return rows;
    }

    private JsonObject addAssessment(String owner, String name, String description) {
        JsonObject row = new JsonObject();
        row.addProperty("assessmentID", String.valueOf(nextId("assessments", "assessmentID")));
        row.addProperty("owner", owner);
        row.addProperty("assessmentName", name);
        row.addProperty("description", description);
        state.getAsJsonArray("assessments").add(row);
        return row;
    }

    /** A client's assessments; a client with none when first asked starts with its trainer's defaults. */
    private JsonObject assessments(Map<String, String> form) {
        JsonObject client = find(users(), "user_id_number", form.get("client_id"));
        if (user(form) == null || client == null) {
            return fail("Unknown user");
        }
        String owner = text(client, "user_id_number");
        if (assessmentsAsked.add(owner) && assessmentsOf(owner).size() == 0) {
            for (JsonElement row : assessmentsOf("default:" + text(client, "trainerID"))) {
                addAssessment(owner, text(row.getAsJsonObject(), "assessmentName"),
                        text(row.getAsJsonObject(), "description"));
            }
        }
        return ok("Assessments", assessmentsOf(owner));
    }

    private JsonObject defaultAssessments(Map<String, String> form) {
        JsonObject user = user(form);
        return user == null ? fail("Unknown user") : ok("Default assessments", assessmentsOf("default:" + text(user, "user_id_number")));
    }

    private String owner(Map<String, String> form) {
        return "1".equals(form.get("is_default")) ? "default:" + form.get("user_id_number") : form.get("client_id");
    }

    /** Adds an assessment (no assessment_id) or renames one; answers the owner's list. */
    private JsonObject saveAssessment(Map<String, String> form) {
        String name = form.getOrDefault("name", "").trim();
        if (user(form) == null) {
            return fail("Unknown user");
        }
        if (name.isEmpty()) {
            return fail("An assessment needs a name");
        }
        String owner = owner(form);
        JsonObject row = find(state.getAsJsonArray("assessments"), "assessmentID", form.get("assessment_id"));
        if (row == null) {
            addAssessment(owner, name, form.getOrDefault("description", ""));
        } else {
            row.addProperty("assessmentName", name);
            row.addProperty("description", form.getOrDefault("description", ""));
        }
        return ok(row == null ? "Assessment added" : "Assessment updated", assessmentsOf(owner));
    }

    private JsonObject deleteAssessment(Map<String, String> form) {
        if (user(form) == null) {
            return fail("Unknown user");
        }
        String owner = owner(form);
        JsonObject row = find(assessmentsOf(owner), "assessmentID", form.get("assessment_id"));
        if (row == null) {
            return fail("No such assessment");
        }
        state.getAsJsonArray("assessments").remove(find(state.getAsJsonArray("assessments"), "assessmentID", form.get("assessment_id")));
        JsonArray progress = state.getAsJsonArray("progress");
        for (int i = progress.size() - 1; i >= 0; i--) {
            if (text(progress.get(i).getAsJsonObject(), "assessmentID").equals(form.get("assessment_id"))) {
                progress.remove(i);
            }
        }
        return ok("Assessment deleted", assessmentsOf(owner));
    }

    private static final String SHOWN_DATE = "MMMM dd, yyyy";

    private static Date shownDate(String date) {
        try {
            return new SimpleDateFormat(SHOWN_DATE, Locale.ENGLISH).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Values entered for several assessments of a client on one date (progress: [{assessmentID, value}]). */
    private JsonObject enterAssessment(Map<String, String> form) {
        JsonObject client = find(users(), "user_id_number", form.get("client_id"));
        if (user(form) == null || client == null) {
            return fail("Unknown user");
        }
        if (shownDate(form.getOrDefault("date", "")) == null) {
            return fail("Please pick a date");
        }
        JsonArray values = new Gson().fromJson(form.getOrDefault("progress", "[]"), JsonArray.class);
        if (values.size() == 0) {
            return fail("Please enter a value");
        }
        for (JsonElement value : values) {
            JsonObject row = new JsonObject();
            row.addProperty("statID", String.valueOf(nextId("progress", "statID")));
            row.addProperty("clientID", text(client, "user_id_number"));
            row.addProperty("assessmentID", value.getAsJsonObject().get("assessmentID").getAsString());
            row.addProperty("date", form.get("date"));
            row.addProperty("value", value.getAsJsonObject().get("value").getAsString());
            row.addProperty("notes", "");
            state.getAsJsonArray("progress").add(row);
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("clientID", text(client, "user_id_number"));
        detail.addProperty("clientName", text(client, "user_name"));
        detail.addProperty("date", form.get("date"));
        detail.addProperty("dataString", values.toString());
        detail.add("progressArray", values);
        JsonArray data = new JsonArray();
        data.add(detail);
        return ok("Progress saved", data);
    }

    /** A client's chart data: for each of its assessments with entries, the entries in date order. */
    private JsonObject graph(Map<String, String> form) {
        if (user(form) == null) {
            return fail("Unknown user");
        }
        JsonArray data = new JsonArray();
        for (JsonElement element : assessmentsOf(form.getOrDefault("client_id", ""))) {
            JsonObject assessment = element.getAsJsonObject();
            List<JsonObject> entries = new java.util.ArrayList<>();
            for (JsonElement row : state.getAsJsonArray("progress")) {
                if (text(row.getAsJsonObject(), "assessmentID").equals(text(assessment, "assessmentID"))) {
                    entries.add(row.getAsJsonObject());
                }
            }
            if (entries.isEmpty()) {
                continue;
            }
            entries.sort((a, b) -> shownDate(text(a, "date")).compareTo(shownDate(text(b, "date"))));
            JsonObject chart = new JsonObject();
            chart.addProperty("assessmentName", text(assessment, "assessmentName"));
            chart.addProperty("assessmentID", text(assessment, "assessmentID"));
            String[][] columns = {{"progressValue", "value"}, {"date", "date"}, {"statID", "statID"}, {"progressNotes", "notes"}};
            for (String[] column : columns) {
                JsonArray values = new JsonArray();
                for (JsonObject entry : entries) {
                    values.add(text(entry, column[1]));
                }
                chart.add(column[0], values);
            }
            data.add(chart);
        }
        return ok(data.size() + " charts", data);
    }

    /** Edits (value, date, notes) or deletes one progress entry; answers the client's chart data. */
    private JsonObject updateProgress(Map<String, String> form) {
        JsonObject entry = find(state.getAsJsonArray("progress"), "statID", form.get("stat_id"));
        if (user(form) == null || entry == null) {
            return fail("No such entry");
        }
        if ("delete".equals(form.get("operation"))) {
            state.getAsJsonArray("progress").remove(entry);
        } else {
            if (shownDate(form.getOrDefault("date", "")) == null) {
                return fail("Please pick a date");
            }
            try {
                Double.parseDouble(form.getOrDefault("value", ""));
            } catch (NumberFormatException e) {
                return fail("Please enter a number");
            }
            entry.addProperty("date", form.get("date"));
            entry.addProperty("value", form.get("value"));
            entry.addProperty("notes", form.getOrDefault("notes", ""));
        }
        return graph(form);
    }

    private static final List<String> PARQ_FIELDS = new java.util.ArrayList<>(Arrays.asList("date", "height",
            "height_units", "weight", "weight_units", "physician", "physician_phone", "general1", "general2",
            "general3a", "general3b", "general4", "general5"));

    static {
        for (int i = 1; i <= 7; i++) {
            PARQ_FIELDS.add("parq" + i);
        }
        for (int i = 6; i <= 11; i++) {
            PARQ_FIELDS.add("general" + i + "a");
            PARQ_FIELDS.add("general" + i + "b");
        }
    }

    /** A client's PAR-Q (its fields as saved), or null for an unknown client. */
    private JsonObject parqOf(Map<String, String> form) {
        JsonObject client = find(users(), "user_id_number", form.get("client_id"));
        if (user(form) == null || client == null || !text(client, "trainer").equals("0")) {
            return null;
        }
        if (!client.has("parq")) {
            client.add("parq", new JsonObject());
        }
        return client.getAsJsonObject("parq");
    }

    private JsonObject parq(Map<String, String> form) {
        JsonObject parq = parqOf(form);
        return parq == null ? fail("Unknown client") : ok("PAR-Q", parq);
    }

    /** Saves one field: table parq (a PAR-Q field), client_bio (birthdate) or user (phone). */
    private JsonObject saveParq(Map<String, String> form) {
        JsonObject parq = parqOf(form);
        String field = form.getOrDefault("field", "");
        String table = form.getOrDefault("table", "");
        if (parq == null) {
            return fail("Unknown client");
        }
        JsonObject client = find(users(), "user_id_number", form.get("client_id"));
        if (table.equals("parq") && PARQ_FIELDS.contains(field)) {
            parq.addProperty(field, form.getOrDefault("value", ""));
        } else if (table.equals("client_bio") && field.equals("birthdate")) {
            client.addProperty("dateOfBirth", form.getOrDefault("value", ""));
        } else if (table.equals("user") && field.equals("phone")) {
            client.addProperty("phone", form.getOrDefault("value", ""));
        } else {
            return fail("Unknown field " + field + " in " + table);
        }
        return ok("Saved", parq);
    }

    /** The muscle groups, levels and equipment an exercise is described with. */
    private JsonObject exerciseTypes(Map<String, String> form) {
        if (user(form) == null) {
            return fail("Unknown user");
        }
        JsonObject answer = ok("Exercise types", state.getAsJsonArray("muscleGroups"));
        answer.addProperty("muscleDataExists", "1");
        answer.add("dataLevel", state.getAsJsonArray("levels"));
        answer.add("dataEquipment", state.getAsJsonArray("equipment"));
        return answer;
    }

    /** Adds (action "add") or edits (action "edit", exercise_id) a trainer's exercise. */
    private JsonObject saveExercise(Map<String, String> form) {
        JsonObject user = user(form);
        String name = form.getOrDefault("name", "").trim();
        if (user == null) {
            return fail("Unknown user");
        }
        if (name.isEmpty()) {
            return fail("An exercise needs a name");
        }
        JsonArray exercises = state.getAsJsonArray("exercises");
        JsonObject exercise;
        if ("edit".equals(form.get("action"))) {
            exercise = find(exercises, "exerciseID", form.get("exercise_id"));
            if (exercise == null || !text(exercise, "owner").equals(text(user, "user_id_number"))) {
                return fail("No such exercise");
            }
        } else {
            exercise = new JsonObject();
            exercise.addProperty("exerciseID", String.valueOf(nextId("exercises", "exerciseID")));
            exercise.addProperty("owner", text(user, "user_id_number"));
            exercise.addProperty("defaultItem", "0");
            exercises.add(exercise);
        }
        exercise.addProperty("exerciseName", name);
        String[][] fields = {{"link", "link"}, {"muscleID", "muscle_id"}, {"exerciseLevelID", "level_id"},
                {"exerciseNotes", "notes"}};
        for (String[] field : fields) {
            exercise.addProperty(field[0], form.getOrDefault(field[1], ""));
        }
        JsonObject muscle = find(state.getAsJsonArray("muscleGroups"), "muscleID", form.get("muscle_id"));
        JsonObject level = find(state.getAsJsonArray("levels"), "exerciseLevelID", form.get("level_id"));
        exercise.addProperty("muscleGroup", muscle == null ? "" : text(muscle, "muscleGroup"));
        exercise.addProperty("exerciseLevel", level == null ? "" : text(level, "exerciseLevel"));
        JsonArray ids = new JsonArray();
        List<String> names = new java.util.ArrayList<>();
        for (String id : form.getOrDefault("equipment_ids", "").split(",")) {
            JsonObject item = find(state.getAsJsonArray("equipment"), "equipmentID", id.trim());
            if (item != null) {
                ids.add(id.trim());
                names.add(text(item, "equipmentItem"));
            }
        }
        if (ids.size() == 0) {
            JsonObject none = find(state.getAsJsonArray("equipment"), "equipmentItem", "None");
            ids.add(text(none, "equipmentID"));
            names.add("None");
        }
        exercise.add("equipmentIDs", ids);
        exercise.addProperty("equipment", String.join(", ", names));
        return ok("edit".equals(form.get("action")) ? "Exercise updated" : "Exercise added", exercise);
    }

    /** The free plan: every account here is unpaid, and no call makes one paid. */
    static final int FREE_PLAN_TRAINERS = 3;

    /** A trainer's business: its businessID (the owner's is its own id); one with none is a business of its own. */
    private static String business(JsonObject trainer) {
        return text(trainer, trainer.has("businessID") ? "businessID" : "user_id_number");
    }

    /** The other trainers of the signed-in trainer's business. */
    private List<JsonObject> businessTrainers(JsonObject owner) {
        List<JsonObject> trainers = new java.util.ArrayList<>();
        for (JsonElement element : users()) {
            JsonObject user = element.getAsJsonObject();
            if (user != owner && text(user, "trainer").equals("1") && business(user).equals(business(owner))) {
                trainers.add(user);
            }
        }
        return trainers;
    }

    private JsonObject trainers(Map<String, String> form) {
        JsonObject signedIn = user(form);
        if (signedIn == null) {
            return fail("Unknown user");
        }
        JsonArray data = new JsonArray();
        for (JsonObject trainer : businessTrainers(signedIn)) {
            JsonObject row = new JsonObject();
            row.addProperty("trainerDisplayName", text(trainer, "user_name"));
            row.addProperty("trainerIDNumber", text(trainer, "user_id_number"));
            row.addProperty("trainerUserID", text(trainer, "email"));
            row.add("trainerPhone", trainer.get("phone"));
            row.addProperty("trainerProfilePic", "");
            data.add(row);
        }
        return data.size() == 0 ? fail("No trainers yet") : ok(data.size() + " trainers", data);
    }

    private JsonObject deleteTrainer(Map<String, String> form) {
        JsonObject signedIn = user(form);
        JsonObject trainer = find(users(), "user_id_number", form.get("trainer_id"));
        if (signedIn == null || trainer == null || !businessTrainers(signedIn).contains(trainer)) {
            return fail("No such trainer");
        }
        users().remove(trainer);
        JsonObject left = trainers(form);
        return "1".equals(text(left, "success")) ? left : ok("0 trainers", new JsonArray());
    }

    /** The purchase check: may this account add one more (type "trainer") on its plan? */
    private JsonObject okToAdd(Map<String, String> form) {
        JsonObject owner = user(form);
        if (owner == null) {
            return fail("Unknown user");
        }
        if (!"trainer".equals(form.get("type")) || businessTrainers(owner).size() >= FREE_PLAN_TRAINERS) {
            return fail("The free plan allows " + FREE_PLAN_TRAINERS + " trainers. Upgrade to add more.");
        }
        JsonObject event = new JsonObject();
        event.addProperty("event_type", "trainer");
        JsonArray data = new JsonArray();
        data.add(event);
        return ok("OK to add", data);
    }

    /** Adds a trainer to the business (no trainer_id; within the plan) or edits one. */
    private JsonObject saveTrainer(Map<String, String> form) {
        JsonObject owner = user(form);
        String name = form.getOrDefault("name", "").trim();
        String email = form.getOrDefault("email", "").trim();
        if (owner == null) {
            return fail("Unknown user");
        }
        if (name.isEmpty() || !email.contains("@")) {
            return fail("A trainer needs a name and an email address");
        }
        JsonObject trainer = find(users(), "user_id_number", form.get("trainer_id"));
        JsonObject sameEmail = find(users(), "email", email);
        if (sameEmail != null && sameEmail != trainer) {
            return fail(email + " already has an account");
        }
        if (trainer == null) {
            Map<String, String> check = new HashMap<>(form);
            check.put("type", "trainer");
            JsonObject allowed = okToAdd(check);
            if (!"1".equals(text(allowed, "success"))) {
                return allowed;
            }
            trainer = new JsonObject();
            trainer.addProperty("user_id_number", String.valueOf(nextId("users", "user_id_number")));
            trainer.addProperty("trainer", "1");
            trainer.addProperty("businessID", business(owner));
            trainer.addProperty("trainercode", "T" + text(trainer, "user_id_number"));
            users().add(trainer);
        } else if (!businessTrainers(owner).contains(trainer)) {
            return fail("No such trainer");
        }
        trainer.addProperty("user_name", name);
        trainer.addProperty("email", email);
        trainer.addProperty("phone", form.getOrDefault("phone", ""));
        JsonObject data = new JsonObject();
        data.addProperty("user_id", text(trainer, "user_id_number"));
        data.addProperty("user_id_number", text(trainer, "user_id_number"));
        data.addProperty("user_name", name);
        data.addProperty("user_email", email);
        data.addProperty("phone", text(trainer, "phone"));
        data.addProperty("trainerID", text(owner, "user_id_number"));
        data.addProperty("url", "");
        return ok("Trainer saved", data);
    }

    /** Whose foods a user sees: a trainer its own, a client its trainer's. */
    private String foodOwner(JsonObject user) {
        return text(user, "trainer").equals("0") ? text(user, "trainerID") : text(user, "user_id_number");
    }

    private JsonArray foodsOf(String owner) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : state.getAsJsonArray("foods")) {
            if (text(row.getAsJsonObject(), "owner").equals(owner)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The foods a user sees; none yet is answered with success "2". */
    private JsonObject foods(Map<String, String> form) {
        JsonObject user = user(form);
        if (user == null) {
            return fail("Unknown user");
        }
        JsonArray foods = foodsOf(foodOwner(user));
        if (foods.size() == 0) {
            JsonObject answer = fail("No foods yet");
            answer.addProperty("success", "2");
            return answer;
        }
        return ok(foods.size() + " foods", foods);
    }

    private static final String[] FOOD_FIELDS = {"foodName", "link", "calories", "protein", "carbs", "fat"};

    private JsonObject addFood(String owner, JsonObject values) {
        JsonObject food = new JsonObject();
        food.addProperty("foodID", String.valueOf(nextId("foods", "foodID")));
        food.addProperty("owner", owner);
        food.addProperty("defaultItem", "0");
        for (String field : FOOD_FIELDS) {
            food.add(field, values.get(field));
        }
        state.getAsJsonArray("foods").add(food);
        return food;
    }

    /** Adds a trainer's food (no food_id) or edits one; answers the food. */
    private JsonObject saveFood(Map<String, String> form) {
        JsonObject user = user(form);
        if (user == null || !text(user, "trainer").equals("1")) {
            return fail("Only a trainer keeps foods");
        }
        if (form.getOrDefault("foodName", "").trim().isEmpty()) {
            return fail("A food needs a name");
        }
        JsonObject values = new JsonObject();
        for (String field : FOOD_FIELDS) {
            values.addProperty(field, form.getOrDefault(field, "").trim());
        }
        JsonObject food = find(foodsOf(foodOwner(user)), "foodID", form.get("food_id"));
        if (food == null) {
            food = addFood(foodOwner(user), values);
        } else {
            for (String field : FOOD_FIELDS) {
                food.add(field, values.get(field));
            }
        }
        return ok("Food saved", food);
    }

    private JsonObject deleteFood(Map<String, String> form) {
        JsonObject user = user(form);
        JsonObject food = user == null ? null : find(foodsOf(foodOwner(user)), "foodID", form.get("food_id"));
        if (food == null || !text(user, "trainer").equals("1")) {
            return fail("No such food");
        }
        state.getAsJsonArray("foods").remove(food);
        return foods(form);
    }

    /** Copies the ready-made foods that the trainer lacks into its list. */
    private JsonObject precreatedFoods(Map<String, String> form) {
        JsonObject user = user(form);
        if (user == null || !text(user, "trainer").equals("1")) {
            return fail("Only a trainer keeps foods");
        }
        JsonArray added = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("precreatedFoods")) {
            JsonObject ready = element.getAsJsonObject();
            if (find(foodsOf(foodOwner(user)), "foodName", text(ready, "foodName")) == null) {
                addFood(foodOwner(user), ready);
                JsonObject operation = new JsonObject();
                operation.addProperty("operation", "added " + text(ready, "foodName"));
                added.add(operation);
            }
        }
        return ok(added.size() + " foods added", added);
    }

    /** The diet a client_id names: a client's, or with "favorite" the trainer's favourites. */
    private String dietOwner(Map<String, String> form) {
        JsonObject user = user(form);
        if (user == null) {
            return null;
        }
        String client = form.getOrDefault("client_id", "");
        if (client.equals("favorite")) {
            return "favorite:" + text(user, "user_id_number");
        }
        return find(users(), "user_id_number", client) == null ? null : client;
    }

    private JsonArray dietOf(String owner, String date) {
        JsonArray items = new JsonArray();
        for (JsonElement row : state.getAsJsonArray("diets")) {
            JsonObject item = row.getAsJsonObject();
            if (text(item, "owner").equals(owner) && text(item, "datepicker").equals(date)) {
                items.add(item);
            }
        }
        return items;
    }

    private JsonObject diet(Map<String, String> form) {
        String owner = dietOwner(form);
        return owner == null ? fail("Unknown client") : ok("Diet", dietOf(owner, form.getOrDefault("date", "")));
    }

    /** Replaces the diet of a date with the items given ([{foodID, foodName, servings}]). */
    private JsonObject saveDiet(Map<String, String> form) {
        String owner = dietOwner(form);
        String date = form.getOrDefault("date", "");
        if (owner == null) {
            return fail("Unknown client");
        }
        for (JsonElement old : dietOf(owner, date)) {
            state.getAsJsonArray("diets").remove(old);
        }
        for (JsonElement element : new Gson().fromJson(form.getOrDefault("items", "[]"), JsonArray.class)) {
            JsonObject item = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("owner", owner);
            row.addProperty("clientID", form.get("client_id"));
            row.addProperty("datepicker", date);
            for (String field : new String[]{"foodID", "foodName", "servings"}) {
                row.add(field, item.get(field));
            }
            state.getAsJsonArray("diets").add(row);
        }
        return ok("Diet saved", dietOf(owner, date));
    }

    /** The free plan's limits on a client's progress pictures and comparisons. */
    static final int FREE_PLAN_PICTURES = 3;
    static final int FREE_PLAN_COMPARISONS = 2;

    private JsonArray picturesOf(String clientId, String kind) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : state.getAsJsonArray("pictures")) {
            JsonObject picture = row.getAsJsonObject();
            if (text(picture, "clientID").equals(clientId) && text(picture, "kind").equals(kind)) {
                rows.add(picture);
            }
        }
        return rows;
    }

    /** A client's progress pictures (type RecentPics) or comparisons (type comparison). */
    private JsonObject pictures(Map<String, String> form) {
        if (user(form) == null) {
            return fail("Unknown user");
        }
        JsonArray pictures = picturesOf(form.getOrDefault("client_id", ""),
                "comparison".equals(form.get("type")) ? "comparison" : "progress");
        return pictures.size() == 0 ? fail("No pictures yet") : ok(pictures.size() + " pictures", pictures);
    }

    /** The purchase check for pictures: type checkIfOkToAddPic or checkIfOkToAddCompare. */
    private JsonObject okToAddPic(Map<String, String> form) {
        if (user(form) == null) {
            return fail("Unknown user");
        }
        boolean comparison = "checkIfOkToAddCompare".equals(form.get("type"));
        int limit = comparison ? FREE_PLAN_COMPARISONS : FREE_PLAN_PICTURES;
        if (picturesOf(form.getOrDefault("client_id", ""), comparison ? "comparison" : "progress").size() >= limit) {
            return fail("The free plan allows " + limit + (comparison ? " comparisons" : " pictures")
                    + " per client. Upgrade to add more.");
        }
        JsonObject data = new JsonObject();
        data.addProperty("operation", form.get("type"));
        return ok("OK to add", data);
    }

    private JsonObject addPicture(String clientId, String kind, String date, String caption, byte[] image) {
        JsonObject picture = new JsonObject();
        String id = String.valueOf(nextId("pictures", "pictureID"));
        picture.addProperty("pictureID", id);
        picture.addProperty("clientID", clientId);
        picture.addProperty("kind", kind);
        picture.addProperty("pictureName", "picture" + id + ".png");
        picture.addProperty("url", "http://127.0.0.1:" + http.getAddress().getPort() + "/images/picture" + id + ".png");
        describe(picture, date, caption);
        images.put(text(picture, "pictureName"), image);
        state.getAsJsonArray("pictures").add(picture);
        return picture;
    }

    /** Sets a picture's date (yyyy-MM-dd) and caption. */
    private static void describe(JsonObject picture, String date, String caption) {
        picture.addProperty("shortDate", date);
        try {
            picture.addProperty("longDate", new SimpleDateFormat(SHOWN_DATE, Locale.ENGLISH)
                    .format(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date)));
        } catch (ParseException e) {
            picture.addProperty("longDate", date);
        }
        picture.addProperty("caption", caption);
        picture.addProperty("sanitizedCaption", caption.replaceAll("[<>&\"]", ""));
    }

    private static JsonObject list(String message, JsonObject picture) {
        JsonArray data = new JsonArray();
        data.add(picture);
        return ok(message, data);
    }

    /** A new progress picture (image: base64 PNG or JPEG), within the plan's limit. */
    private JsonObject uploadPicture(Map<String, String> form) {
        Map<String, String> check = new HashMap<>(form);
        check.put("type", "checkIfOkToAddPic");
        JsonObject allowed = okToAddPic(check);
        if (!"1".equals(text(allowed, "success"))) {
            return allowed;
        }
        byte[] image;
        try {
            image = java.util.Base64.getDecoder().decode(form.getOrDefault("image", ""));
            if (javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(image)) == null) {
                return fail("That is not a picture");
            }
        } catch (IllegalArgumentException | IOException e) {
            return fail("That is not a picture");
        }
        return list("Picture added", addPicture(form.get("client_id"), "progress",
                form.getOrDefault("date", ""), form.getOrDefault("caption", ""), image));
    }

    private JsonObject updatePicture(Map<String, String> form) {
        JsonObject picture = find(state.getAsJsonArray("pictures"), "pictureID", form.get("picture_id"));
        if (user(form) == null || picture == null) {
            return fail("No such picture");
        }
        describe(picture, form.getOrDefault("date", ""), form.getOrDefault("caption", ""));
        return list("Picture updated", picture);
    }

    private JsonObject deletePicture(Map<String, String> form) {
        JsonObject picture = find(state.getAsJsonArray("pictures"), "pictureID", form.get("picture_id"));
        if (user(form) == null || picture == null) {
            return fail("No such picture");
        }
        state.getAsJsonArray("pictures").remove(picture);
        images.remove(text(picture, "pictureName"));
        return list("Picture deleted", picture);
    }

    /** Makes a comparison: the two pictures side by side in one image, within the plan's limit. */
    private JsonObject comparePictures(Map<String, String> form) {
        Map<String, String> check = new HashMap<>(form);
        check.put("type", "checkIfOkToAddCompare");
        JsonObject allowed = okToAddPic(check);
        if (!"1".equals(text(allowed, "success"))) {
            return allowed;
        }
        JsonObject first = find(picturesOf(form.getOrDefault("client_id", ""), "progress"), "pictureID", form.get("first_id"));
        JsonObject second = find(picturesOf(form.getOrDefault("client_id", ""), "progress"), "pictureID", form.get("second_id"));
        if (first == null || second == null || first == second) {
            return fail("Pick two pictures of the client");
        }
        try {
            java.awt.image.BufferedImage left = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(images.get(text(first, "pictureName"))));
            java.awt.image.BufferedImage right = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(images.get(text(second, "pictureName"))));
            java.awt.image.BufferedImage both = new java.awt.image.BufferedImage(left.getWidth() + right.getWidth(),
                    Math.max(left.getHeight(), right.getHeight()), java.awt.image.BufferedImage.TYPE_INT_RGB);
            both.getGraphics().drawImage(left, 0, 0, null);
            both.getGraphics().drawImage(right, left.getWidth(), 0, null);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(both, "png", png);
            return list("Comparison made", addPicture(text(first, "clientID"), "comparison", text(second, "shortDate"),
                    text(first, "longDate") + " / " + text(second, "longDate"), png.toByteArray()));
        } catch (IOException e) {
            return fail("The comparison could not be made");
        }
    }
}
