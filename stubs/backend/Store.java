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
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

public final class Store {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public final JSONObject data;

    private Store(JSONObject data) {
        this.data = data;
        LoginHandlers.register(this);
        RechargeHandlers.register(this);
        SubAppServiceHandlers.register(this);
        TopupHandlers.register(this);
        MemberHandlers.register(this);
        HomeHandlers.register(this);
        SettlementHandlers.register(this);
        AddMoneyHandlers.register(this);
        MoneyTransferHandlers.register(this);
        ListHandlers.register(this);
        NoticeHandlers.register(this);
        BillHandlers.register(this);
        AepsHandlers.register(this);
        SubAppHandlers.register(this);
        GatewayHandlers.register(this);
        SubAppReportHandlers.register(this);
        ComplaintHandlers.register(this);
        DiscountHandlers.register(this);
        CommonReportHandlers.register(this);
        SubAppAepsHandlers.register(this);
        ReceiptHandlers.register(this);
        // last: the report forms of PGSR and PEAPOUTR hand the other requests of those types to the handlers above
        ReportHandlers.register(this);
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

    /** One request type's answer, computed from the request, its SOAP header and the store. */
    public interface Handler {
        JSONObject answer(Store store, Map<String, String> request, Map<String, String> header) throws JSONException;
    }

    private final Map<String, Handler> handlers = new HashMap<>();

    /** Answers the request type with the handler; each area's class registers its own. */
    void on(String type, Handler handler) {
        handlers.put(type, handler);
    }

    /** The handler registered so far for the request type, or null. */
    Handler handler(String type) {
        return handlers.get(type);
    }

    public synchronized JSONObject answer(String method, Map<String, String> request, Map<String, String> header) {
        String type = request.containsKey("REQTYPE") ? request.get("REQTYPE") : "";
        try {
            Handler handler = handlers.get(type);
            JSONObject reply = handler == null ? status(1, "Request type " + type + " is not known")
                    : handler.answer(this, request, header);
            return new JSONObject().put("MRRESP", reply);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The store's array under that key, made empty where the seed has none. */
    public synchronized JSONArray list(String key) throws JSONException {
        if (!data.has(key)) {
            data.put(key, new JSONArray());
        }
        return data.getJSONArray(key);
    }

    /** Takes the amount off the member's balance; false, and nothing taken, where the balance is short. */
    synchronized boolean debit(JSONObject member, double amount) throws JSONException {
        double balance = member.optDouble("balance");
        if (amount <= 0 || amount > balance) {
            return false;
        }
        member.put("balance", Math.round((balance - amount) * 100) / 100.0);
        return true;
    }

    /**
     * Records a transaction of the member in "transactions": its id, date (yyyy-MM-dd HH:mm:ss, now), kind of service,
     * operator or bank, number, amount and status; the reports list these.
     */
    synchronized JSONObject record(JSONObject member, String kind, String operator, String number, double amount,
            String status) throws JSONException {
        int id = data.optInt("nextTransaction", 1);
        data.put("nextTransaction", id + 1);
        JSONObject transaction = new JSONObject().put("id", String.valueOf(500000 + id))
                .put("memberId", member.optString("memberId")).put("date", LocalDateTime.now().format(DATE))
                .put("kind", kind).put("operator", operator).put("number", number).put("amount", amount)
                .put("status", status);
        list("transactions").put(transaction);
        return transaction;
    }

    static JSONObject status(int code, String message) throws JSONException {
        return new JSONObject().put("STCODE", String.valueOf(code)).put("STMSG", message);
    }

    static String money(double amount) {
        return String.format(java.util.Locale.ROOT, "%.2f", amount);
    }
}
