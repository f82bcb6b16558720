// Stand-in for the app's backend server: the store behind backend.Backend. It holds members, their balances
// and transactions, seeded from stubs/backend/store.json, and answers each request type that the app's jobs
// send, computed from the request and what the store holds.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

public final class Store {
    public final JSONObject data;

    private Store(JSONObject data) {
        this.data = data;
    }

    public static Store load(File file) throws IOException {
        try {
            return new Store(new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            throw new IOException("bad store " + file, e);
        }
    }

    /** The member with this user id, or null. */
    public synchronized JSONObject member(String userId) {
        JSONArray members = data.optJSONArray("members");
        for (int i = 0; members != null && i < members.length(); i++) {
            JSONObject member = members.optJSONObject(i);
            if (member.optString("userId").equalsIgnoreCase(userId == null ? "" : userId.trim())) {
                return member;
            }
        }
        return null;
    }

    /** The member whose mobile number and SMS PIN the request carries, or null. */
    public synchronized JSONObject memberBySmsPin(Map<String, String> request) {
        JSONArray members = data.optJSONArray("members");
        for (int i = 0; members != null && i < members.length(); i++) {
            JSONObject member = members.optJSONObject(i);
            if (member.optString("mobile").equals(request.get("MOBILENO"))
                    && member.optString("smsPin").equals(request.get("SMSPWD"))) {
                return member;
            }
        }
        return null;
    }

    public synchronized JSONObject answer(String method, Map<String, String> request, Map<String, String> header) {
        String type = request.containsKey("REQTYPE") ? request.get("REQTYPE") : "";
        try {
            JSONObject reply;
            switch (type) {
                default:
                    reply = status(1, "Request type " + type + " is not known");
            }
            return new JSONObject().put("MRRESP", reply);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject status(int code, String message) throws JSONException {
        return new JSONObject().put("STCODE", String.valueOf(code)).put("STMSG", message);
    }
}
