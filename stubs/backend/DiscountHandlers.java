// Stand-in for the app's backend server: the discount matrix (GDM), registered with the Store. The store's
// "discountMatrix" gives each pattern's discount on a service (a negative one is a charge) and its unit.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

final class DiscountHandlers {
    private DiscountHandlers() {
    }

    static void register(Store store) {
        store.on("GDM", DiscountHandlers::discountMatrix);
    }

    /**
     * GDM: the discounts of the pattern PATID (a distributor picks one of the patterns GPL lists); PATID 0 is the
     * member's own pattern, the first of "patterns" where the member names none.
     */
    private static JSONObject discountMatrix(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        String pattern = request.getOrDefault("PATID", "0").trim();
        if (pattern.isEmpty() || pattern.equals("0")) {
            JSONArray patterns = store.list("patterns");
            pattern = member.optString("pattern", patterns.length() == 0 ? "" : patterns.getJSONObject(0).optString("id"));
        }
        JSONArray matrix = store.list("discountMatrix");
        JSONArray rows = new JSONArray();
        for (int i = 0; i < matrix.length(); i++) {
            JSONObject row = matrix.getJSONObject(i);
            if (row.optString("pattern").equals(pattern)) {
                rows.put(new JSONObject().put("SERNAME", row.optString("service"))
                        .put("DISC", Store.money(row.optDouble("discount"))).put("DTYPE", row.optString("unit")));
            }
        }
        return rows.length() == 0 ? Store.status(1, "No Discount Found") : ReportHandlers.rows(rows);
    }
}
