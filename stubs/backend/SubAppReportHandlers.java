// Stand-in for the app's backend server: the sub-app's AEPS and Aadhaar Pay transaction report (NPWAAEPSTR, under the
// NTAWLASoapHeader), registered with the Store. It lists the agent's "AEPS" and "Aadhaar Pay" transactions; the sub-app's
// seed rows under "npReportTransactions" (fixed dates) join "transactions" when the store is made.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

final class SubAppReportHandlers {
    private SubAppReportHandlers() {
    }

    static void register(Store store) {
        try {
            JSONArray rows = store.list("npReportTransactions");
            for (int i = 0; i < rows.length(); i++) {
                int id = store.data.optInt("nextTransaction", 1);
                store.data.put("nextTransaction", id + 1);
                store.list("transactions").put(new JSONObject(rows.getJSONObject(i).toString()).put("id", String.valueOf(500000 + id)));
            }
            store.data.remove("npReportTransactions");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        store.on("NPWAAEPSTR", SubAppReportHandlers::aepsReport);
    }

    /** The type of an AEPS row: the report's seed rows name it as operator (with the Aadhaar apart); FNACO's rows are withdrawals. */
    private static String type(JSONObject row) {
        if ("Aadhaar Pay".equals(row.optString("kind"))) {
            return "Aadhaar Pay";
        }
        return row.has("aadhaar") ? row.optString("operator") : "Cash Withdrawal";
    }

    /** TT as the report's type list sends it: 0 every AEPS type, CW, BE, MS one of them; AadharPay the Aadhaar Pay report. */
    private static boolean ofType(JSONObject row, String tt) {
        String code = tt == null ? "" : tt.trim();
        if (code.equalsIgnoreCase("AadharPay")) {
            return "Aadhaar Pay".equals(row.optString("kind"));
        }
        if (!"AEPS".equals(row.optString("kind"))) {
            return false;
        }
        String type = type(row);
        return code.isEmpty() || code.equals("0") || code.equals("CW") && type.equals("Cash Withdrawal")
                || code.equals("BE") && type.equals("Balance Enquiry") || code.equals("MS") && type.equals("Mini Statement");
    }

    /**
     * NPWAAEPSTR: the agent's AEPS (or Aadhaar Pay) transactions between FDT and TDT, of the type TT and status ST, and
     * where given of the Aadhaar number UIDVID (its last four digits) and the customer's mobile CMOBNO.
     */
    private static JSONObject aepsReport(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = SubAppServiceHandlers.agent(store, header);
        if (member == null) {
            return Store.status(1, "Session expired, please login again");
        }
        String uid = request.getOrDefault("UIDVID", "").trim();
        String mobile = request.getOrDefault("CMOBNO", "").trim();
        JSONArray out = new JSONArray();
        JSONArray transactions = store.list("transactions");
        for (int i = 0; i < transactions.length(); i++) {
            JSONObject row = transactions.getJSONObject(i);
            boolean seeded = row.has("aadhaar");
            String aadhaar = seeded ? row.optString("aadhaar") : row.optString("number");
            String customer = seeded ? row.optString("number") : row.optString("mobile");
            if (row.optString("memberId").equals(member.optString("memberId")) && ofType(row, request.get("TT"))
                    && SubAppServiceHandlers.between(row, request) && SubAppServiceHandlers.status(row, request.get("ST"))
                    && (uid.isEmpty() || aadhaar.endsWith(uid.substring(Math.max(0, uid.length() - 4))))
                    && (mobile.isEmpty() || mobile.equals(customer))) {
                out.put(new JSONObject().put("TRNID", row.getString("id")).put("TRNDATE", row.getString("date"))
                        .put("TRNTYP", type(row)).put("UIDVID", aadhaar).put("CMOBNO", customer)
                        .put("BKNM", seeded ? row.optString("bank") : row.optString("operator"))
                        .put("AMT", Store.money(row.optDouble("amount"))).put("BRNO", row.optString("bankRef"))
                        .put("STATUS", row.optString("status")).put("FRNM", member.optString("firm"))
                        .put("CCF", Store.money(row.optDouble("charge", 0))).put("ABL", row.optString("accountBalance")));
            }
        }
        return out.length() == 0 ? Store.status(1, "No transaction found") : new JSONObject().put("STCODE", "0").put("STMSG", out);
    }
}
