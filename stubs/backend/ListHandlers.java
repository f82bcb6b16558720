// Stand-in for the app's backend server: the handlers of the lists that the home screen fetches at its start,
// the service list (GSL: the operators of every service, kept in the app's OperatorList table) and the state
// list (GSTL), from the store's "services" and "states".
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

final class ListHandlers {
    private ListHandlers() {
    }

    static void register(Store store) {
        store.on("GSL", ListHandlers::serviceList);
        store.on("GSTL", ListHandlers::stateList);
    }

    /** GSL: every operator of every service, under the names that RequestTask reads. */
    private static JSONObject serviceList(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (store.memberBySmsPin(request) == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONArray rows = new JSONArray();
        JSONArray services = store.list("services");
        for (int i = 0; i < services.length(); i++) {
            JSONObject service = services.getJSONObject(i);
            rows.put(new JSONObject().put("SERVICETYPE", service.optString("type")).put("OPERATORID", service.optString("operatorId"))
                    .put("SERVICENAME", service.optString("name")).put("SERVICEID", service.optString("serviceId"))
                    .put("SMSCODE", service.optString("smsCode")).put("SERVICEMODE", service.optString("mode", "0"))
                    .put("LINK", service.optString("link")).put("UB", service.optInt("ub")));
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", rows);
    }

    /** GSTL: the states, STID and STNM. */
    private static JSONObject stateList(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONArray rows = new JSONArray();
        JSONArray states = store.list("states");
        for (int i = 0; i < states.length(); i++) {
            JSONObject state = states.getJSONObject(i);
            rows.put(new JSONObject().put("STID", state.getInt("id")).put("STNM", state.getString("name")));
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", rows);
    }
}
