// Stand-in for the app's backend server: the portal's receipt pages that report rows open, the micro ATM receipt
// (fronttest/FMATMTrnRep.aspx) of a Fino mATM report row and the AEPS and Aadhaar Pay receipt
// (web/AadhaarpayRec.html) of a common report row, registered with the Store. Each page is made from the member's
// transaction that the request names; another member's transaction, or none, gets the empty page.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

final class ReceiptHandlers {
    private ReceiptHandlers() {
    }

    static void register(Store store) {
        store.on("FMATMTrnRep.aspx", ReceiptHandlers::matmReceipt);
        store.on("AadhaarpayRec.html", ReceiptHandlers::aadhaarReceipt);
    }

    /** The store's member whose field has that value, or null. */
    private static JSONObject member(Store store, String field, String value) throws JSONException {
        JSONArray members = store.data.optJSONArray("members");
        for (int i = 0; members != null && i < members.length(); i++) {
            if (!value.isEmpty() && members.getJSONObject(i).optString(field).equals(value)) {
                return members.getJSONObject(i);
            }
        }
        return null;
    }

    /** The member's transaction of that id and kind, or null. */
    private static JSONObject transaction(Store store, JSONObject member, String id, String kind) throws JSONException {
        JSONObject row = member == null ? null : ComplaintHandlers.transaction(store, member, id);
        return row != null && row.optString("kind").equals(kind) ? row : null;
    }

    /** A receipt page: its title, the member's firm, and a table of the names and values given in turn. */
    private static JSONObject page(String title, JSONObject member, String... rows) throws JSONException {
        StringBuilder page = new StringBuilder("<html><body><h3>" + title + "</h3><p>" + member.optString("firm") + "</p><table>");
        for (int i = 0; i + 1 < rows.length; i += 2) {
            page.append("<tr><td>").append(rows[i]).append("</td><td>").append(rows[i + 1]).append("</td></tr>");
        }
        return Store.status(0, page.append("</table></body></html>").toString());
    }

    /**
     * fronttest/FMATMTrnRep.aspx: Call=SETR answers the path (beside it) of the receipt of the micro ATM transaction
     * TID (the report row's TID) of the member MID, empty where the member has no such transaction; Call=GETR is
     * that receipt.
     */
    private static JSONObject matmReceipt(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        String id = request.getOrDefault("TID", "").trim();
        String memberId = request.getOrDefault("MID", "").trim();
        JSONObject member = member(store, "memberId", memberId);
        JSONObject row = transaction(store, member, id, "mATM");
        if (row == null) {
            return Store.status(1, "");
        }
        if ("SETR".equalsIgnoreCase(request.get("Call"))) {
            return Store.status(0, "FMATMTrnRep.aspx?Call=GETR&TID=" + id + "&MID=" + memberId);
        }
        return page("Micro ATM Receipt", member, "Txn No.", id, "Txn Date", ReportHandlers.shown(row),
                "Mode", row.optString("operator"), "Mobile No", row.optString("number"), "Card No", row.optString("card"),
                "Card Holder", row.optString("cardHolder"), "Bank", row.optString("bank"), "RRN", row.optString("bankRef"),
                "Amount", Store.money(row.optDouble("amount")), "Balance", Store.money(row.optDouble("cardBalance", 0)),
                "Status", row.optString("status"));
    }

    /**
     * web/AadhaarpayRec.html: the receipt of the AEPS (SerPro=Aeps) or Aadhaar Pay (SerPro=Aadhar Pay) transaction
     * TrnID of the member whose mobile number is the customer care number CCare; empty where that member has no
     * such transaction.
     */
    private static JSONObject aadhaarReceipt(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        String service = request.getOrDefault("SerPro", "").trim();
        String kind = service.equalsIgnoreCase("Aeps") ? "AEPS" : service.equalsIgnoreCase("Aadhar Pay") ? "Aadhaar Pay" : "";
        JSONObject member = member(store, "mobile", request.getOrDefault("CCare", "").trim());
        JSONObject row = transaction(store, member, request.getOrDefault("TrnID", "").trim(), kind);
        if (row == null) {
            return Store.status(1, "");
        }
        // rows recorded by the payments name the bank as their operator and the masked Aadhaar as their number
        return page(kind + " Receipt", member, "Txn No.", row.optString("id"), "Txn Date", ReportHandlers.shown(row),
                "Cust ID/No", row.optString("customer", row.optString("number")),
                "Bank Name", row.optString("bank", row.optString("operator")), "Bank Ref No", row.optString("bankRef"),
                "Aadhaar No", row.optString("aadhaar", row.optString("number")),
                "Account Bal", Store.money(row.optDouble("accountBalance", 0)), "Amount", Store.money(row.optDouble("amount")),
                "Status", row.optString("status"));
    }
}
