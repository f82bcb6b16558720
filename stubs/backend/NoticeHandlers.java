// Stand-in for the app's backend server: the handlers of the notification list (GNL), the support chat (WAREQ
// sends a message, GWAM fetches the support desk's messages) and the digital KYC result (DKRU), from the store's
// "notices", "chats" and "kycResults".
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

final class NoticeHandlers {
    private static final DateTimeFormatter CHAT_DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");

    private NoticeHandlers() {
    }

    static void register(Store store) {
        store.on("GNL", NoticeHandlers::notices);
        store.on("WAREQ", NoticeHandlers::sendChat);
        store.on("GWAM", NoticeHandlers::chatMessages);
        store.on("DKRU", NoticeHandlers::kycResult);
    }

    /** GNL: the notices for the member and those for everyone, SMSID and TEXT. */
    private static JSONObject notices(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONArray rows = new JSONArray();
        JSONArray notices = store.list("notices");
        for (int i = 0; i < notices.length(); i++) {
            JSONObject notice = notices.getJSONObject(i);
            String to = notice.optString("memberId", "");
            if (to.isEmpty() || to.equals(member.optString("memberId"))) {
                rows.put(new JSONObject().put("SMSID", notice.optString("id")).put("TEXT", notice.optString("text")));
            }
        }
        if (rows.length() == 0) {
            return Store.status(1, "No Notification Found");
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", rows);
    }

    /** WAREQ: the member's message goes to the support desk, which answers with its ticket number. */
    private static JSONObject sendChat(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        String text = request.getOrDefault("MSG", "").trim();
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        if (text.isEmpty()) {
            return Store.status(1, "Please enter a message");
        }
        JSONArray chats = store.list("chats");
        int ticket = chats.length() + 1;
        String now = LocalDateTime.now().format(CHAT_DATE);
        chats.put(new JSONObject().put("id", ticket).put("memberId", member.optString("memberId")).put("from", "member")
                .put("text", text).put("date", now));
        String answer = "Ticket " + ticket + ": we have received your message \"" + text + "\" and will reply shortly";
        chats.put(new JSONObject().put("id", ticket + 1).put("memberId", member.optString("memberId")).put("from", "support")
                .put("text", answer).put("date", now));
        return Store.status(0, answer);
    }

    /** GWAM: the support desk's messages to the member, MSGID, MSGTEXT and MSGDATE. */
    private static JSONObject chatMessages(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONArray rows = new JSONArray();
        JSONArray chats = store.list("chats");
        for (int i = 0; i < chats.length(); i++) {
            JSONObject chat = chats.getJSONObject(i);
            if (chat.optString("from").equals("support") && chat.optString("memberId").equals(member.optString("memberId"))) {
                rows.put(new JSONObject().put("MSGID", chat.optString("id")).put("MSGTEXT", chat.optString("text"))
                        .put("MSGDATE", chat.optString("date")));
            }
        }
        if (rows.length() == 0) {
            return Store.status(1, "No Message Found");
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", rows);
    }

    /** DKRU: the outcome of the member's digital KYC session (1 success, 2 failure) is kept. */
    private static JSONObject kycResult(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        String status = request.getOrDefault("STATUS", "");
        if (!status.equals("1") && !status.equals("2")) {
            return Store.status(1, "Invalid KYC status");
        }
        store.list("kycResults").put(new JSONObject().put("memberId", member.optString("memberId"))
                .put("requestId", request.getOrDefault("REQID", "")).put("status", status)
                .put("message", request.getOrDefault("MSG", "")));
        member.put("digitalKyc", status.equals("1") ? "Verified" : "Failed");
        return Store.status(0, status.equals("1") ? "KYC completed successfully" : "KYC failed: " + request.getOrDefault("MSG", ""));
    }
}
