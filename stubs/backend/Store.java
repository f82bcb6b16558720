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
import java.util.Map;

public final class Store {
    public final JSONObject data;

    private Store(JSONObject data) {
        this.data = data;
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

    public synchronized JSONObject answer(String method, Map<String, String> request, Map<String, String> header) {
        String type = request.containsKey("REQTYPE") ? request.get("REQTYPE") : "";
        try {
            JSONObject reply;
            switch (type) {
                case "LOGIN":
                    reply = login(request);
                    break;
                case "VOTP":
                    reply = validateOtp(request);
                    break;
                case "BAL":
                    reply = balance(request);
                    break;
                case "FORPAS":
                    reply = forgotPassword(request);
                    break;
                case "LOGOUT":
                    reply = logout(request);
                    break;
                default:
                    reply = status(1, "Request type " + type + " is not known");
            }
            return new JSONObject().put("MRRESP", reply);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject status(int code, String message) throws JSONException {
        return new JSONObject().put("STCODE", String.valueOf(code)).put("STMSG", message);
    }

    /** LOGIN: the user id and password; the reply carries the member's data and the app versions. */
    private JSONObject login(Map<String, String> request) throws JSONException {
        JSONObject member = member(request.get("USERID"));
        if (member == null || !member.optString("password").equals(request.get("PWD"))) {
            return status(1, "Invalid User ID or Password");
        }
        int session = data.optInt("nextSession", 1);
        data.put("nextSession", session + 1);
        member.put("session", String.valueOf(session));
        boolean otp = member.optBoolean("otpRequired");
        if (otp) {
            // the OTP that the server sends by SMS, kept for ValidateOTP
            member.put("pendingOtp", String.format("%06d", (session * 7919 + member.optString("mobile").hashCode() & 0x7fffffff) % 1000000));
        }
        JSONObject app = data.optJSONObject("app");
        return status(0, "Login Successful").put("MOBNO", member.optString("mobile")).put("SMSPWD", member.optString("smsPin"))
                .put("LLID", String.valueOf(session)).put("MID", member.optString("memberId"))
                .put("MCODE", member.optString("memberCode")).put("FRNM", member.optString("firm"))
                .put("FNAME", member.optString("firstName")).put("LNAME", member.optString("lastName"))
                .put("EMAIL", member.optString("email")).put("ADD", member.optString("address"))
                .put("CITY", member.optString("city")).put("PINCD", member.optString("pinCode"))
                .put("STID", member.optInt("stateId")).put("BAL", money(member.optDouble("balance")))
                .put("DISC", money(member.optDouble("discount"))).put("OS", money(member.optDouble("outstanding")))
                .put("MTYPE", String.valueOf(member.optInt("level"))).put("MLIMIT", String.valueOf(data.optInt("retailerLevel")))
                .put("WALLETS", member.optInt("wallets", 1)).put("OTP", otp ? 1 : 0)
                .put("MRIGHTS", member.optString("services")).put("MINVER", app == null ? "0" : app.optString("minVersion", "0"))
                .put("CURVER", app == null ? "0" : app.optString("currentVersion", "0")).put("CCNO", data.optString("careNumber"))
                .put("SUPEMAIL", data.optString("supportEmail")).put("CMPNM", data.optString("company"));
    }

    /** VOTP: the OTP sent at login binds this device. */
    private JSONObject validateOtp(Map<String, String> request) throws JSONException {
        JSONObject member = memberBySmsPin(request);
        if (member == null) {
            return status(1, "Invalid Mobile Number or SMS PIN");
        }
        if (!member.has("pendingOtp") || !member.optString("pendingOtp").equals(request.get("OTP"))) {
            return status(1, "Invalid OTP");
        }
        member.remove("pendingOtp");
        return status(0, "OTP Verified Successfully");
    }

    /** BAL: the figures go inside STMSG. */
    private JSONObject balance(Map<String, String> request) throws JSONException {
        JSONObject member = memberBySmsPin(request);
        if (member == null) {
            return status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONObject figures = new JSONObject().put("BALANCE", money(member.optDouble("balance")))
                .put("DISCOUNT", money(member.optDouble("discount"))).put("OS", money(member.optDouble("outstanding")));
        return new JSONObject().put("STCODE", "0").put("STMSG", figures);
    }

    /** FORPAS: the password goes by SMS to the registered mobile number. */
    private JSONObject forgotPassword(Map<String, String> request) throws JSONException {
        JSONArray members = data.optJSONArray("members");
        for (int i = 0; members != null && i < members.length(); i++) {
            JSONObject member = members.optJSONObject(i);
            if (member.optString("mobile").equals(request.get("MOBILENO"))) {
                member.put("passwordSent", true);
                return status(0, "Your password has been sent to your registered mobile number");
            }
        }
        return status(1, "Mobile Number is not registered");
    }

    /** LOGOUT: ends the login session that LOGINLOGID names. */
    private JSONObject logout(Map<String, String> request) throws JSONException {
        JSONObject member = memberBySmsPin(request);
        if (member == null || !member.optString("session").equals(request.get("LOGINLOGID"))) {
            return status(1, "Invalid session");
        }
        member.remove("session");
        return status(0, "Logout Successfully");
    }

    private static String money(double amount) {
        return String.format(java.util.Locale.ROOT, "%.2f", amount);
    }
}
