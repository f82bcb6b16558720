// Stand-in for the app's backend server: the common transaction report (CTR, CommonTrnReport of
// Otherservice.asmx) of the AEPS (service type 25), credit card (43) and Aadhaar Pay (52) transactions, and the
// portal's receipt page (fronttest/CommonTrnRep.aspx) that TrnReportRceipt shows, registered with the Store.
// The seed rows under "commonReportTransactions" join "transactions" dated the given number of days back from
// today, under the ids they name (outside the numbers that the payments take).
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.util.Map;

final class CommonReportHandlers {
    private CommonReportHandlers() {
    }

    static void register(Store store) {
        seed(store);
        store.on("CTR", CommonReportHandlers::commonReport);
        store.on("CommonTrnRep.aspx", CommonReportHandlers::receiptPage);
    }

    private static void seed(Store store) {
        try {
            JSONArray rows = store.list("commonReportTransactions");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = new JSONObject(rows.getJSONObject(i).toString());
                row.put("date", LocalDateTime.now().minusDays(row.optInt("daysAgo")).withHour(11 + i).withMinute(15)
                        .withSecond(0).withNano(0).format(Store.DATE));
                row.remove("daysAgo");
                store.list("transactions").put(row);
            }
            store.data.remove("commonReportTransactions");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The kind of transaction of the report's service type (SERTYP), or null. */
    private static String kind(String serviceType) {
        switch (serviceType == null ? "" : serviceType.trim()) {
            case "25":
                return "AEPS";
            case "43":
                return "Credit Card";
            case "52":
                return "Aadhaar Pay";
            default:
                return null;
        }
    }

    /** The report's STATUS (-1 all, 1 success, 2 failed, 4 hold) holds the row. */
    private static boolean status(JSONObject row, String code) {
        String[] names = {"", "Success", "Failed", "", "Hold"};
        String c = code == null ? "" : code.trim();
        return !c.matches("[124]") || names[Integer.parseInt(c)].equalsIgnoreCase(row.optString("status"));
    }

    /**
     * CTR: the member's transactions of the service type SERTYP between FDT and TDT, for the STATUS: UDF1 the
     * customer's Aadhaar ("UID:...") or the card number, UDF2 the card holder, UDF3 the account balance left
     * ("ACC Bal:..."), UDF4 the transaction type, DP and DR the discount in per cent and in rupees.
     */
    private static JSONObject commonReport(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        String kind = kind(request.get("SERTYP"));
        if (kind == null) {
            return Store.status(1, "Invalid Service Type");
        }
        boolean card = kind.equals("Credit Card");
        JSONArray out = new JSONArray();
        for (JSONObject row : ReportHandlers.between(store, member, request.get("FDT"), request.get("TDT"), kind)) {
            if (status(row, request.get("STATUS"))) {
                double amount = row.optDouble("amount");
                double discount = row.optDouble("discount", 0);
                // rows recorded by the payments name the bank as their operator and the masked Aadhaar as their number
                String bank = row.optString("bank", row.optString("operator"));
                out.put(new JSONObject().put("TRNNO", row.getString("id")).put("TRNDATE", ReportHandlers.shown(row))
                        .put("CMN", row.optString("customer", row.optString("number"))).put("RRN", row.optString("bankRef"))
                        .put("BKNM", bank)
                        .put("UDF1", card ? row.optString("number") : "UID:" + row.optString("aadhaar", row.optString("number")))
                        .put("UDF2", row.optString("customerName")).put("UDF3", "ACC Bal:" + Store.money(row.optDouble("accountBalance", 0)))
                        .put("UDF4", row.has("bank") ? row.optString("operator") : kind)
                        .put("AMT", Store.money(amount)).put("DP", Store.money(amount > 0 ? discount * 100 / amount : 0))
                        .put("DR", Store.money(discount)).put("CHARGE", Store.money(row.optDouble("charge", 0)))
                        .put("REF", row.optString("bankRef")).put("STATUSTEXT", row.optString("status")));
            }
        }
        return out.length() == 0 ? ReportHandlers.noRecord() : ReportHandlers.rows(out);
    }

    /**
     * The portal's page fronttest/CommonTrnRep.aspx: Call=SETR answers the path (beside it) of the receipt of the
     * transaction TID of the member MID, empty where the member has no such transaction; Call=GETR is that receipt.
     */
    private static JSONObject receiptPage(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        String id = request.getOrDefault("TID", "").trim();
        String memberId = request.getOrDefault("MID", "").trim();
        JSONObject transaction = null;
        JSONArray all = store.list("transactions");
        for (int i = 0; i < all.length(); i++) {
            JSONObject row = all.getJSONObject(i);
            if (row.optString("id").equals(id) && row.optString("memberId").equals(memberId)) {
                transaction = row;
            }
        }
        if (transaction == null) {
            return Store.status(1, "");
        }
        if ("SETR".equalsIgnoreCase(request.get("Call"))) {
            return Store.status(0, "CommonTrnRep.aspx?Call=GETR&TID=" + id + "&MID=" + memberId);
        }
        String firm = "";
        JSONArray members = store.data.optJSONArray("members");
        for (int i = 0; members != null && i < members.length(); i++) {
            if (members.getJSONObject(i).optString("memberId").equals(memberId)) {
                firm = members.getJSONObject(i).optString("firm");
            }
        }
        return Store.status(0, "<html><body><h3>Transaction Receipt</h3><p>" + firm + "</p><table>"
                + "<tr><td>Txn No.</td><td>" + id + "</td></tr>"
                + "<tr><td>Txn Date</td><td>" + ReportHandlers.shown(transaction) + "</td></tr>"
                + "<tr><td>Service</td><td>" + transaction.optString("kind") + "</td></tr>"
                + "<tr><td>Bank / Operator</td><td>" + transaction.optString("operator") + "</td></tr>"
                + "<tr><td>Number</td><td>" + transaction.optString("number") + "</td></tr>"
                + "<tr><td>Amount</td><td>" + Store.money(transaction.optDouble("amount")) + "</td></tr>"
                + "<tr><td>Status</td><td>" + transaction.optString("status") + "</td></tr>"
                + "</table></body></html>");
    }
}
