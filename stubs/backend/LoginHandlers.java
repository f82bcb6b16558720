// Stand-in for the app's backend server: the handlers of the login and session requests (LOGIN, VOTP, BAL,
// FORPAS, LOGOUT), registered with the Store.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

final class LoginHandlers {
    private LoginHandlers() {
    }

    static void register(Store store) {
        store.on("LOGIN", LoginHandlers::login);
        store.on("VOTP", LoginHandlers::validateOtp);
        store.on("BAL", LoginHandlers::balance);
        store.on("FORPAS", LoginHandlers::forgotPassword);
        store.on("LOGOUT", LoginHandlers::logout);
    }

    /** LOGIN: the user id and password; the reply carries the member's data and the app versions. */
    private static JSONObject login(Store store, Map<String, String> request, Map<String, String> header) throws JSONException {
        JSONObject member = store.member(request.get("USERID"));
        if (member == null || !member.optString("password").equals(request.get("PWD"))) {
            return Store.status(1, "Invalid User ID or Password");
        }
        int session = store.data.optInt("nextSession", 1);
        store.data.put("nextSession", session + 1);
        member.put("session", String.valueOf(session));
        boolean otp = member.optBoolean("otpRequired");
        if (otp) {
            // the OTP that the server sends by SMS, kept for ValidateOTP
            member.put("pendingOtp", String.format("%06d", (session * 7919 + member.optString("mobile").hashCode() & 0x7fffffff) % 1000000));
        }
        JSONObject app = store.data.optJSONObject("app");
        return Store.status(0, "Login Successful").put("MOBNO", member.optString("mobile")).put("SMSPWD", member.optString("smsPin"))
                .put("LLID", String.valueOf(session)).put("MID", member.optString("memberId"))
                .put("MCODE", member.optString("memberCode")).put("FRNM", member.optString("firm"))
                .put("FNAME", member.optString("firstName")).put("LNAME", member.optString("lastName"))
                .put("EMAIL", member.optString("email")).put("ADD", member.optString("address"))
                .put("CITY", member.optString("city")).put("PINCD", member.optString("pinCode"))
                .put("STID", member.optInt("stateId")).put("BAL", Store.money(member.optDouble("balance")))
                .put("AADHANO", member.optString("aadhaar")).put("PANNO", member.optString("pan"))
                .put("CMPADD1", store.list("companyAddress").optString(0)).put("CMPADD2", store.list("companyAddress").optString(1))
                .put("CMPADD3", store.list("companyAddress").optString(2))
                .put("DISC", Store.money(member.optDouble("discount"))).put("OS", Store.money(member.optDouble("outstanding")))
                .put("MTYPE", String.valueOf(member.optInt("level"))).put("MLIMIT", String.valueOf(store.data.optInt("retailerLevel")))
                .put("WALLETS", member.optInt("wallets", 1)).put("OTP", otp ? 1 : 0)
                .put("PLEVEL", store.member(member.optString("parent")) == null ? 0 : store.member(member.optString("parent")).optInt("level"))
                .put("MRIGHTS", member.optString("services")).put("MINVER", app == null ? "0" : app.optString("minVersion", "0"))
                .put("CURVER", app == null ? "0" : app.optString("currentVersion", "0")).put("CCNO", store.data.optString("careNumber"))
                .put("SUPEMAIL", store.data.optString("supportEmail")).put("CMPNM", store.data.optString("company"))
                .put("BDETAILS", SettlementHandlers.bankDetails(store));
    }

    /** VOTP: the OTP sent at login binds this device. */
    private static JSONObject validateOtp(Store store, Map<String, String> request, Map<String, String> header) throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        if (!member.has("pendingOtp") || !member.optString("pendingOtp").equals(request.get("OTP"))) {
            return Store.status(1, "Invalid OTP");
        }
        member.remove("pendingOtp");
        return Store.status(0, "OTP Verified Successfully");
    }

    /** BAL: the figures go inside STMSG. */
    private static JSONObject balance(Store store, Map<String, String> request, Map<String, String> header) throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONObject figures = new JSONObject().put("BALANCE", Store.money(member.optDouble("balance")))
                .put("DISCOUNT", Store.money(member.optDouble("discount"))).put("OS", Store.money(member.optDouble("outstanding")));
        return new JSONObject().put("STCODE", "0").put("STMSG", figures);
    }

    /** FORPAS: the password goes by SMS to the registered mobile number. */
    private static JSONObject forgotPassword(Store store, Map<String, String> request, Map<String, String> header) throws JSONException {
        JSONArray members = store.data.optJSONArray("members");
        for (int i = 0; members != null && i < members.length(); i++) {
            JSONObject member = members.optJSONObject(i);
            if (member.optString("mobile").equals(request.get("MOBILENO"))) {
                member.put("passwordSent", true);
                return Store.status(0, "Your password has been sent to your registered mobile number");
            }
        }
        return Store.status(1, "Mobile Number is not registered");
    }

    /** LOGOUT: ends the login session that LOGINLOGID names. */
    private static JSONObject logout(Store store, Map<String, String> request, Map<String, String> header) throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null || !member.optString("session").equals(request.get("LOGINLOGID"))) {
            return Store.status(1, "Invalid session");
        }
        member.remove("session");
        return Store.status(0, "Logout Successfully");
    }
}
