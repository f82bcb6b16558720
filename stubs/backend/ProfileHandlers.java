// Stand-in for the app's backend server: the handlers of the profile and settings requests (EditMyProfile,
// ChangePassword, ChangeSMSPin, ChangeMobileNo), registered with the Store. The app sends these with REQTYPE the
// method's name and the screen's values as P1, P2, ... in the order the screen gives them.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

final class ProfileHandlers {
    private ProfileHandlers() {
    }

    static void register(Store store) {
        store.on("EditMyProfile", ProfileHandlers::editProfile);
        store.on("ChangePassword", ProfileHandlers::changePassword);
        store.on("ChangeSMSPin", ProfileHandlers::changeSmsPin);
        store.on("ChangeMobileNo", ProfileHandlers::changeMobile);
    }

    private static String value(Map<String, String> request, int n) {
        String value = request.get("P" + n);
        return value == null ? "" : value.trim();
    }

    /** EditMyProfile: firm, first name, last name, address, Aadhaar, PAN, PIN code, state id, city. */
    private static JSONObject editProfile(Store store, Map<String, String> request, Map<String, String> header) throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        if (value(request, 4).isEmpty() || value(request, 9).isEmpty()) {
            return Store.status(1, "Address and City are required");
        }
        String[] keys = {"firm", "firstName", "lastName", "address", "aadhaar", "pan", "pinCode", null, "city"};
        for (int i = 0; i < keys.length; i++) {
            if (keys[i] != null && !value(request, i + 1).isEmpty()) {
                member.put(keys[i], value(request, i + 1));
            }
        }
        if (value(request, 8).matches("\\d+")) {
            member.put("stateId", Integer.parseInt(value(request, 8)));
        }
        return Store.status(0, "Profile Updated Successfully");
    }

    /** ChangePassword: the old password, then the new one. */
    private static JSONObject changePassword(Store store, Map<String, String> request, Map<String, String> header) throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        if (!member.optString("password").equals(value(request, 1))) {
            return Store.status(1, "Old Password is not correct");
        }
        if (value(request, 2).isEmpty() || value(request, 2).equals(value(request, 1))) {
            return Store.status(1, "New Password must not same as Old Password");
        }
        member.put("password", value(request, 2));
        return Store.status(0, "Password Changed Successfully");
    }

    /** ChangeSMSPin: the old PIN, then the new one of four digits. */
    private static JSONObject changeSmsPin(Store store, Map<String, String> request, Map<String, String> header) throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null || !member.optString("smsPin").equals(value(request, 1))) {
            return Store.status(1, "Invalid Old SMS Pin");
        }
        if (!value(request, 2).matches("\\d{4}") || value(request, 2).equals(value(request, 1))) {
            return Store.status(1, "Invalid New SMS Pin");
        }
        member.put("smsPin", value(request, 2));
        return Store.status(0, "SMS Pin Changed Successfully");
    }

    /** ChangeMobileNo: the old registered number, then the new one, not held by another member. */
    private static JSONObject changeMobile(Store store, Map<String, String> request, Map<String, String> header) throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        if (!member.optString("mobile").equals(value(request, 1))) {
            return Store.status(1, "Old Mobile Number is not correct");
        }
        if (!value(request, 2).matches("\\d{10}")) {
            return Store.status(1, "Invalid New Mobile Number");
        }
        JSONArray members = store.list("members");
        for (int i = 0; i < members.length(); i++) {
            if (members.getJSONObject(i).optString("mobile").equals(value(request, 2))) {
                return Store.status(1, "Mobile Number is already registered");
            }
        }
        member.put("mobile", value(request, 2));
        return Store.status(0, "Mobile Number Changed Successfully");
    }
}
