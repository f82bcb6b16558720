// Stand-in for the app's backend server: the hand-off to the AEPS and utility sub-app (NWGAK, the access key that
// opens a sub-app session) and the sub-app home's requests (NPWAGAM, NPWAGNL, NPWAA2FAS, NPWASC), registered with the
// Store. The sub-app's requests name their session in the NTAWLASoapHeader (SessionID, AccessKey); its replies carry
// STCODE and STMSG at the top.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

final class SubAppHandlers {
    private SubAppHandlers() {
    }

    static void register(Store store) {
        store.on("NWGAK", SubAppHandlers::accessKey);
        store.on("NPWAGAM", SubAppHandlers::appMenu);
        store.on("NPWAGNL", SubAppHandlers::newsList);
        store.on("NPWAA2FAS", SubAppHandlers::twoFactorStatus);
        store.on("NPWASC", SubAppHandlers::sessionClose);
    }

    /** The member of the open sub-app session that the header names, or null. */
    static JSONObject sessionMember(Store store, Map<String, String> header) throws JSONException {
        JSONArray sessions = store.list("subAppSessions");
        for (int i = 0; i < sessions.length(); i++) {
            JSONObject session = sessions.getJSONObject(i);
            if (session.optBoolean("open") && session.optString("sessionId").equals(header.get("SessionID"))
                    && session.optString("accessKey").equals(header.get("AccessKey"))) {
                return store.member(session.optString("userId"));
            }
        }
        return null;
    }

    /** The sub-app service ids open to the member ("subAppRights" of the store), comma-separated. */
    static String rights(Store store, JSONObject member) {
        JSONObject rights = store.data.optJSONObject("subAppRights");
        return rights == null ? "" : rights.optString(member.optString("memberId"));
    }

    /** NWGAK: opens a sub-app session for the member and this device (DID); SESSIONID, ACCESSKEY, ACCESSTO. */
    private static JSONObject accessKey(Store store, Map<String, String> request, Map<String, String> header) throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        if (rights(store, member).isEmpty()) {
            return Store.status(1, "Services are not activated for your account");
        }
        int number = store.data.optInt("nextSubAppSession", 1);
        store.data.put("nextSubAppSession", number + 1);
        String sessionId = "NS" + member.optString("memberId") + String.format("%04d", number);
        String key = Integer.toHexString((sessionId + request.getOrDefault("DID", "")).hashCode() & 0x7fffffff).toUpperCase();
        store.list("subAppSessions").put(new JSONObject().put("sessionId", sessionId).put("accessKey", key)
                .put("userId", member.optString("userId")).put("device", request.getOrDefault("DID", "")).put("open", true));
        return Store.status(0, "Success").put("SESSIONID", sessionId).put("ACCESSKEY", key)
                .put("ACCESSTO", member.optString("firm"));
    }

    /** NPWAGAM: the member's sub-app rights, the service ids comma-separated in MRIGHTS. */
    private static JSONObject appMenu(Store store, Map<String, String> request, Map<String, String> header) throws JSONException {
        JSONObject member = sessionMember(store, header);
        if (member == null) {
            return Store.status(1, "Session expired, please login again");
        }
        return Store.status(0, "Success").put("MRIGHTS", rights(store, member));
    }

    /** NPWAGNL: the news of the sub-app, NEWSID and NEWS. */
    private static JSONObject newsList(Store store, Map<String, String> request, Map<String, String> header) throws JSONException {
        if (sessionMember(store, header) == null) {
            return Store.status(1, "Session expired, please login again");
        }
        JSONArray seed = store.list("subAppNews");
        if (seed.length() == 0) {
            return Store.status(1, "No News Found");
        }
        JSONArray news = new JSONArray();
        for (int i = 0; i < seed.length(); i++) {
            news.put(new JSONObject().put("NEWSID", seed.getJSONObject(i).optString("id"))
                    .put("NEWS", seed.getJSONObject(i).optString("text")));
        }
        return new JSONObject().put("STCODE", 0).put("STMSG", news);
    }

    /** NPWAA2FAS: the agent's 2FA status (TFAS as in FNAG2FAS), Aadhaar number (AANO) and mobile number (AMNO). */
    private static JSONObject twoFactorStatus(Store store, Map<String, String> request, Map<String, String> header) throws JSONException {
        JSONObject member = sessionMember(store, header);
        if (member == null) {
            return Store.status(1, "Session expired, please login again");
        }
        JSONObject agent = AepsHandlers.agent(store, member);
        if (agent == null) {
            return Store.status(1, "AEPS service is not activated for your account");
        }
        return new JSONObject().put("STCODE", 0).put("STMSG", "Success").put("TFAS", AepsHandlers.twoFactorCode(agent))
                .put("AANO", agent.optString("aadhaar")).put("AMNO", member.optString("mobile"));
    }

    /** NPWASC: closes the session that the header names. */
    private static JSONObject sessionClose(Store store, Map<String, String> request, Map<String, String> header) throws JSONException {
        JSONArray sessions = store.list("subAppSessions");
        for (int i = 0; i < sessions.length(); i++) {
            JSONObject session = sessions.getJSONObject(i);
            if (session.optBoolean("open") && session.optString("sessionId").equals(header.get("SessionID"))) {
                session.put("open", false);
                return Store.status(0, "Session Closed");
            }
        }
        return Store.status(1, "Session not found");
    }
}
