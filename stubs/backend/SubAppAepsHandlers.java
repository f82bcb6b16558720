// Stand-in for the app's backend server: the sub-app's own AEPS posts to AEPS1Service.ashx?Method=N, registered with the
// Store: the bank list (1, an empty body), the agent's 2FA registration and daily authentication (10, 11), AEPS cash
// withdrawal, balance enquiry and mini statement (2, 3, 4), Aadhaar Pay (5) and the agent's eKYC (17). Their body is the
// form field CData, the request's JSON Base64 encoded, whose SSNID names the sub-app session. The banks, the customers'
// Aadhaar-linked accounts and the agents' 2FA are the store's "aepsBanks", "aepsCustomers" and "aepsAgents", as for the
// home screen's AEPS. Also the agent's profile of the sub-app (NPWAGAI, NPWAUAI, under the NTAWLASoapHeader), kept in
// the member and the store's "npAgentProfiles".
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Collections;
import java.util.Map;

final class SubAppAepsHandlers {
    private SubAppAepsHandlers() {
    }

    static void register(Store store) {
        store.on("ASHX1", SubAppAepsHandlers::bankList);
        store.on("ASHX10", SubAppAepsHandlers::twoFactor);
        store.on("ASHX11", SubAppAepsHandlers::twoFactor);
        store.on("ASHX2", SubAppAepsHandlers::transaction);
        store.on("ASHX3", SubAppAepsHandlers::transaction);
        store.on("ASHX4", SubAppAepsHandlers::transaction);
        store.on("ASHX5", SubAppAepsHandlers::transaction);
        store.on("ASHX17", SubAppAepsHandlers::eKyc);
        store.on("NPWAGAI", SubAppAepsHandlers::agentInfo);
        store.on("NPWAUAI", SubAppAepsHandlers::updateAgentInfo);
    }

    /** The request's JSON: the body's CData field (or the body itself), Base64 decoded; empty where there is none. */
    static JSONObject body(Map<String, String> request) {
        String body = request.getOrDefault("BODY", "").trim();
        for (String pair : body.split("&")) {
            if (pair.startsWith("CData=")) {
                body = URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8);
            }
        }
        try {
            return new JSONObject(new String(Base64.getMimeDecoder().decode(body.trim()), StandardCharsets.UTF_8));
        } catch (RuntimeException | JSONException e) {
            return new JSONObject();
        }
    }

    /** The member of the sub-app session that the request's SSNID names, or null. */
    static JSONObject member(Store store, JSONObject body) throws JSONException {
        return SubAppServiceHandlers.agent(store, Collections.singletonMap("SessionID", body.optString("SSNID")));
    }

    /** The captured PID data as the RD service gave it (the screens send it HTML-escaped), or "" where none was captured. */
    static String pid(JSONObject body) {
        String pid = body.optString("RDCI").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&#39;", "'").replace("&amp;", "&");
        return pid.contains("<PidData") && (!pid.contains("errCode=\"") || pid.contains("errCode=\"0\"")) ? pid : "";
    }

    private static JSONObject reply(String success, String error) throws JSONException {
        return new JSONObject().put("Success", success == null ? "null" : success).put("Error", error == null ? "null" : error);
    }

    /** Method=1 with no body: the banks, IIN and BankName, as a bare array. */
    private static JSONObject bankList(Store store, Map<String, String> request, Map<String, String> header) throws JSONException {
        JSONArray banks = new JSONArray();
        JSONArray seed = store.list("aepsBanks");
        for (int i = 0; i < seed.length(); i++) {
            banks.put(new JSONObject().put("IIN", seed.getJSONObject(i).getLong("iin")).put("BankName", seed.getJSONObject(i).getString("name")));
        }
        return new JSONObject().put("ROWS", banks);
    }

    /**
     * Method=10 registers the agent's 2FA, Method=11 is the day's authentication: the agent's own Aadhaar number (UID)
     * and fingerprint (RDCI); Success or Error.
     */
    private static JSONObject twoFactor(Store store, Map<String, String> request, Map<String, String> header) throws JSONException {
        JSONObject body = body(request);
        JSONObject member = member(store, body);
        if (member == null) {
            return reply(null, "Session expired, please login again");
        }
        JSONObject agent = AepsHandlers.agent(store, member);
        if (agent == null) {
            return reply(null, "AEPS service is not activated for your account");
        }
        if (!body.optString("UID").equals(agent.optString("aadhaar"))) {
            return reply(null, "Aadhaar Number does not match the agent's");
        }
        if (pid(body).isEmpty()) {
            return reply(null, "Biometric data not captured, please try again");
        }
        if (body.optString("Method").equals("10")) {
            agent.put("registered", true);
            return reply("Agent 2FA registration successful", null);
        }
        if (!agent.optBoolean("registered")) {
            return reply(null, "Agent 2FA registration is pending");
        }
        agent.put("authenticatedOn", LocalDate.now().toString());
        return reply("Agent 2FA authentication successful for " + LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), null);
    }

    /**
     * Method=2 cash withdrawal (the amount goes from the customer's account to the agent's balance), 3 balance enquiry,
     * 4 mini statement, 5 Aadhaar Pay (paid as a withdrawal): the customer's Aadhaar number (UID) at the bank (BIN) with
     * the fingerprint (RDCI). The receipt's fields in STMSG, or the refusal in STMSG with STCODE 1.
     */
    private static JSONObject transaction(Store store, Map<String, String> request, Map<String, String> header) throws JSONException {
        JSONObject body = body(request);
        JSONObject member = member(store, body);
        if (member == null) {
            return Store.status(1, "Session expired, please login again");
        }
        JSONObject agent = AepsHandlers.agent(store, member);
        if (agent == null) {
            return Store.status(1, "AEPS service is not activated for your account");
        }
        if (AepsHandlers.twoFactorCode(agent) != 0) {
            return Store.status(1, "Please complete the daily 2FA authentication");
        }
        String uid = body.optString("UID").trim();
        if (!uid.matches("\\d{12}")) {
            return Store.status(1, "Invalid Aadhaar Number");
        }
        if (pid(body).isEmpty()) {
            return Store.status(1, "Biometric data not captured, please try again");
        }
        JSONObject bank = AepsHandlers.bank(store, body.optLong("BIN", -1));
        if (bank == null) {
            return Store.status(1, "Please select a bank");
        }
        JSONObject customer = AepsHandlers.customer(store, uid, bank);
        if (customer == null) {
            return Store.status(1, "Aadhaar Number is not linked with " + bank.getString("name"));
        }
        String method = body.optString("Method");
        double amount = body.optDouble("AMT", 0);
        boolean pay = method.equals("5");
        boolean withdrawal = pay || method.equals("2");
        if (withdrawal && !(amount > 0)) {
            return Store.status(1, "Invalid Amount");
        }
        if (withdrawal && amount > customer.optDouble("balance")) {
            return Store.status(1, "Insufficient balance in customer account");
        }
        int id = store.data.optInt("nextAepsReference", 1);
        store.data.put("nextAepsReference", id + 1);
        String rrn = String.format("%012d", 300000000000L + id);
        String masked = "XXXXXXXX" + uid.substring(8);
        String now = LocalDateTime.now().format(Store.DATE);
        String trnId = (method.equals("3") ? "BE" : "MS") + id;
        String type = pay ? "Aadhaar Pay" : method.equals("2") ? "Cash Withdrawal" : method.equals("3") ? "Balance Enquiry" : "Mini Statement";
        if (withdrawal) {
            customer.put("balance", Math.round((customer.optDouble("balance") - amount) * 100) / 100.0);
            member.put("balance", Math.round((member.optDouble("balance") + amount) * 100) / 100.0);
            customer.getJSONArray("statement").put(new JSONObject().put("date", LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")))
                    .put("narration", pay ? "AADHAAR PAY" : "AEPS CASH WDL").put("type", "Dr").put("amount", amount));
            JSONObject transaction = store.record(member, pay ? "Aadhaar Pay" : "AEPS", bank.getString("name"), masked, amount, "Success");
            transaction.put("mobile", body.optString("CNO")).put("bankRef", rrn).put("charge", 0)
                    .put("accountBalance", Store.money(customer.optDouble("balance")));
            trnId = transaction.getString("id");
            now = transaction.getString("date");
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", new JSONObject().put("FRNM", member.optString("firm"))
                .put("TRNID", trnId).put("ARNO", "AR" + rrn.substring(4)).put("TRNTYP", type).put("TRNDATE", now)
                .put("BKNM", bank.getString("name")).put("CMOBNO", body.optString("CNO")).put("UIDVID", masked).put("BRNO", rrn)
                .put("STATUS", "Success").put("AMT", Store.money(withdrawal ? amount : 0)).put("CCF", "0.00")
                .put("ABL", Store.money(customer.optDouble("balance"))));
    }

    /** The agent's sub-app profile (PAN, its state's place in the profile's state list, KYC status) of the member, or null. */
    private static JSONObject profile(Store store, JSONObject member) throws JSONException {
        JSONArray profiles = store.list("npAgentProfiles");
        for (int i = 0; i < profiles.length(); i++) {
            if (profiles.getJSONObject(i).optString("memberId").equals(member.optString("memberId"))) {
                return profiles.getJSONObject(i);
            }
        }
        return null;
    }

    /** NPWAGAI: the agent's details, STMSG with FRNM, AGTCD, AGTNM, MOBNO, ADD, STTID, CITY, PINCD, PANNO, ADRNO, KYCST... */
    private static JSONObject agentInfo(Store store, Map<String, String> request, Map<String, String> header) throws JSONException {
        JSONObject member = SubAppServiceHandlers.agent(store, header);
        if (member == null) {
            return Store.status(1, "Session expired, please login again");
        }
        JSONObject profile = profile(store, member);
        if (profile == null) {
            return Store.status(1, "Agent details not found");
        }
        JSONObject agent = AepsHandlers.agent(store, member);
        return new JSONObject().put("STCODE", "0").put("STMSG", new JSONObject().put("FRNM", member.optString("firm"))
                .put("AGTCD", member.optString("memberCode")).put("AGTNM", member.optString("firstName"))
                .put("MOBNO", member.optString("mobile")).put("ADD", member.optString("address"))
                .put("STTID", profile.optString("stateId")).put("CITY", member.optString("city"))
                .put("PINCD", member.optString("pinCode")).put("PANNO", profile.optString("panNo"))
                .put("ADRNO", agent == null ? "" : agent.optString("aadhaar")).put("STATUS", "Active")
                .put("KYCST", profile.optString("kycStatus")).put("KYCSTMSG", profile.optString("kycMessage"))
                .put("EMLID", member.optString("email")).put("PANNM", profile.optString("panName"))
                .put("PANDOB", profile.optString("panDob")));
    }

    /** NPWAUAI: updates the agent's name, city, pin code, email and PAN details (and the documents given); STMSG. */
    private static JSONObject updateAgentInfo(Store store, Map<String, String> request, Map<String, String> header) throws JSONException {
        JSONObject member = SubAppServiceHandlers.agent(store, header);
        if (member == null) {
            return Store.status(1, "Session expired, please login again");
        }
        JSONObject profile = profile(store, member);
        if (profile == null) {
            return Store.status(1, "Agent details not found");
        }
        String pan = request.getOrDefault("PANNO", "").trim().toUpperCase(java.util.Locale.ROOT);
        if (!pan.matches("[A-Z]{5}\\d{4}[A-Z]")) {
            return Store.status(1, "Invalid PAN Number");
        }
        if (!request.getOrDefault("PINCD", "").trim().matches("\\d{6}")) {
            return Store.status(1, "Invalid Pin Code");
        }
        if (!request.getOrDefault("EMLID", "").contains("@")) {
            return Store.status(1, "Invalid Email ID");
        }
        member.put("firstName", request.getOrDefault("AGTNM", "").trim()).put("pinCode", request.get("PINCD").trim())
                .put("email", request.get("EMLID").trim());
        profile.put("panNo", pan).put("panName", request.getOrDefault("PANNM", "").trim())
                .put("panDob", request.getOrDefault("PANDOB", "").trim());
        if (request.getOrDefault("STTID", "").matches("\\d+")) {
            profile.put("stateId", request.get("STTID"));
        }
        for (String document : new String[]{"PANIF", "ADRFRTIF", "ADRBCKIF", "SHPIF"}) {
            String image = request.getOrDefault(document, "");
            if (!image.isEmpty() && !image.equals("null")) {
                profile.put(document, image);
            }
        }
        return Store.status(0, "Profile of " + member.optString("firstName") + " updated");
    }

    /** Method=17: the agent's eKYC with the fingerprint (or face, KYCTYP 4) capture; Success or Error. */
    private static JSONObject eKyc(Store store, Map<String, String> request, Map<String, String> header) throws JSONException {
        JSONObject body = body(request);
        JSONObject member = member(store, body);
        if (member == null) {
            return reply(null, "Session expired, please login again");
        }
        JSONObject profile = profile(store, member);
        if (profile == null) {
            return reply(null, "Agent details not found");
        }
        if (pid(body).isEmpty()) {
            return reply(null, "Biometric data not captured, please try again");
        }
        profile.put("kycStatus", "1").put("kycMessage", "eKYC completed on " + LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        return reply("eKYC successful", null);
    }
}
