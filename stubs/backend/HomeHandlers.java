// Stand-in for the app's backend server: the handlers of the login screen's other requests and the home screen's,
// the membership enquiry (MENQ) and the device mapping of the FCM token (MDI), registered with the Store; it also
// registers the profile and settings handlers (ProfileHandlers).
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.util.Map;

final class HomeHandlers {
    private HomeHandlers() {
    }

    static void register(Store store) {
        store.on("MENQ", HomeHandlers::membershipEnquiry);
        store.on("MDI", HomeHandlers::mapDevice);
        ProfileHandlers.register(store);
    }

    /** MENQ: a new member's enquiry (type, firm, names, city, mobile, e-mail, referrer), kept in "enquiries". */
    private static JSONObject membershipEnquiry(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        String mobile = request.getOrDefault("MOBILE", "").trim();
        if (!mobile.matches("\\d{10}") || request.getOrDefault("FNAME", "").trim().isEmpty()
                || request.getOrDefault("FIRM", "").trim().isEmpty()) {
            return Store.status(1, "Please enter Firm Name, First Name and a Mobile Number of 10 digits");
        }
        JSONArray members = store.list("members");
        for (int i = 0; i < members.length(); i++) {
            if (members.getJSONObject(i).optString("mobile").equals(mobile)) {
                return Store.status(1, "Mobile Number is already registered");
            }
        }
        JSONArray enquiries = store.list("enquiries");
        for (int i = 0; i < enquiries.length(); i++) {
            if (enquiries.getJSONObject(i).optString("mobile").equals(mobile)) {
                return Store.status(1, "An enquiry for this Mobile Number is already received");
            }
        }
        enquiries.put(new JSONObject().put("type", request.getOrDefault("MTYPE", "")).put("firm", request.get("FIRM"))
                .put("firstName", request.get("FNAME")).put("lastName", request.getOrDefault("LNAME", ""))
                .put("city", request.getOrDefault("CITY", "")).put("mobile", mobile)
                .put("email", request.getOrDefault("EMAIL", "")).put("refMobile", request.getOrDefault("REFMOBILE", ""))
                .put("date", LocalDateTime.now().format(Store.DATE)));
        return Store.status(0, "Enquiry Submitted Successfully");
    }

    /** MDI: the device's FCM token (DEVID) is kept for the member, to whom pushes then go. */
    private static JSONObject mapDevice(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        String token = request.getOrDefault("DEVID", "").trim();
        if (token.isEmpty()) {
            return Store.status(1, "Device ID is required");
        }
        member.put("deviceToken", token);
        return Store.status(0, "Device Mapped Successfully");
    }
}
