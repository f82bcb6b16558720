// Stand-in for the app's backend server: the handlers of the complaints and of a transaction's status, registered
// with the Store. ComplaintRegister keeps the member's complaint in the store's "complaints" (its type code, the
// position in the app's complaint type list after its "Select" entry, named by "complaintTypes"); CMS lists them
// by complaint id, by day, or those not yet answered; TRNST finds the member's transactions by id or customer
// number.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ComplaintHandlers {
    private static final String REFUSED = "Invalid Mobile Number or SMS PIN";
    /** The transaction a complaint names, as the report row's complaint writes it. */
    private static final Pattern TRANSACTION = Pattern.compile("Trn No\\.: *(\\S+)");

    private ComplaintHandlers() {
    }

    static void register(Store store) {
        store.on("ComplaintRegister", ComplaintHandlers::registerComplaint);
        store.on("CMS", ComplaintHandlers::complaintStatus);
        store.on("TRNST", ComplaintHandlers::transactionStatus);
    }

    /**
     * ComplaintRegister: the member's complaint of the type code P1 with the text
     * P2; a text naming a transaction ("Trn No.: id") must name one of the member's.
     */
    private static JSONObject registerComplaint(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, REFUSED);
        }
        JSONArray types = store.list("complaintTypes");
        String type = null;
        for (int i = 0; i < types.length(); i++) {
            if (types.getJSONObject(i).optString("code").equals(request.getOrDefault("P1", "").trim())) {
                type = types.getJSONObject(i).optString("name");
            }
        }
        String text = request.getOrDefault("P2", "").trim();
        if (type == null) {
            return Store.status(1, "Invalid Complaint Type");
        }
        if (text.isEmpty()) {
            return Store.status(1, "Please enter complaint details");
        }
        Matcher named = TRANSACTION.matcher(text);
        if (named.find() && transaction(store, member, named.group(1)) == null) {
            return Store.status(1, "Transaction " + named.group(1) + " not found");
        }
        int number = store.data.optInt("nextComplaint", 1);
        store.data.put("nextComplaint", number + 1);
        String id = String.valueOf(9000 + number);
        store.list("complaints").put(new JSONObject().put("id", id).put("memberId", member.optString("memberId"))
                .put("date", LocalDateTime.now().format(Store.DATE)).put("type", type)
                .put("description", text).put("status", "Pending").put("reply", ""));
        return Store.status(0, "Complaint registered successfully, Complaint ID: " + id);
    }

    /**
     * CMS: the member's complaint CID, or those made on the day CDATE, or (both empty) those not yet answered;
     * newest first.
     */
    private static JSONObject complaintStatus(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, REFUSED);
        }
        String id = request.getOrDefault("CID", "").trim();
        String date = request.getOrDefault("CDATE", "").trim();
        LocalDate day = date.isEmpty() ? null : ReportHandlers.day(date);
        if (!date.isEmpty() && day == null) {
            return Store.status(1, "Invalid Date");
        }
        JSONArray complaints = store.list("complaints");
        JSONArray rows = new JSONArray();
        for (int i = complaints.length() - 1; i >= 0; i--) {
            JSONObject c = complaints.getJSONObject(i);
            LocalDateTime made = LocalDateTime.parse(c.getString("date"), Store.DATE);
            boolean chosen = !id.isEmpty() ? id.equals(c.getString("id"))
                    : day != null ? made.toLocalDate().equals(day) : c.optString("reply").isEmpty();
            if (chosen && c.optString("memberId").equals(member.optString("memberId"))) {
                rows.put(new JSONObject().put("COMPLAINTID", c.getString("id")).put("COMPLAINTDATE", made.format(ReportHandlers.SHOWN))
                        .put("COMPLAINTTYPE", c.optString("type")).put("STATUS", c.optString("status"))
                        .put("DESCRIPTION", c.optString("description")).put("REPLY", c.optString("reply")));
            }
        }
        return rows.length() == 0 ? Store.status(1, "No Complaint Found") : ReportHandlers.rows(rows);
    }

    /** The member's transaction with this id, or null. */
    static JSONObject transaction(Store store, JSONObject member, String id) throws JSONException {
        JSONArray all = store.list("transactions");
        for (int i = 0; i < all.length(); i++) {
            JSONObject t = all.getJSONObject(i);
            if (t.optString("id").equals(id) && t.optString("memberId").equals(member.optString("memberId"))) {
                return t;
            }
        }
        return null;
    }

    /**
     * TRNST: the member (mobile UID, SMS PIN PWD) asks for the transaction TRNNO, or for those of the customer
     * number CNO, newest first.
     */
    private static JSONObject transactionStatus(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        Map<String, String> login = new HashMap<>();
        login.put("MOBILENO", request.getOrDefault("UID", "").trim());
        login.put("SMSPWD", request.getOrDefault("PWD", "").trim());
        JSONObject member = store.memberBySmsPin(login);
        if (member == null) {
            return Store.status(1, REFUSED);
        }
        String id = request.getOrDefault("TRNNO", "").trim();
        String customer = request.getOrDefault("CNO", "").trim();
        JSONArray all = store.list("transactions");
        JSONArray rows = new JSONArray();
        for (int i = all.length() - 1; i >= 0; i--) {
            JSONObject t = all.getJSONObject(i);
            boolean chosen = !id.isEmpty() ? id.equals(t.optString("id")) : !customer.isEmpty() && customer.equals(t.optString("number"));
            if (chosen && t.optString("memberId").equals(member.optString("memberId"))) {
                rows.put(new JSONObject().put("TRNNO", t.optString("id")).put("TRNDATE", t.optString("date"))
                        .put("CUSTOMERMOBILE", t.optString("number")).put("AMOUNT", Store.money(t.optDouble("amount")))
                        .put("STATUSTEXT", t.optString("status")).put("SERVICEID", t.optString("serviceId"))
                        .put("SERVICETYPE", t.optString("serviceType", "0")).put("OPRI", t.optString("operatorId"))
                        .put("OPRID", t.optString("operatorRef")).put("SERVICENAME", t.optString("operator"))
                        .put("RTDP", Store.money(t.optDouble("discountPercent", 0))).put("RTDR", Store.money(t.optDouble("discount", 0))));
            }
        }
        return rows.length() == 0 ? Store.status(1, "Transaction Not Found") : ReportHandlers.rows(rows);
    }
}
