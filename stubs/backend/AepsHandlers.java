// Stand-in for the app's backend server: the handlers of the Fino AEPS and Aadhaar Pay requests (FNAG2FAS, FNAGBL,
// FNACO) and of the AEPS-2 parameters (AEP), registered with the Store. The Aadhaar-linked bank accounts of the
// customers, the banks and each agent's 2FA registration are in the store ("aepsBanks", "aepsCustomers",
// "aepsAgents").
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

final class AepsHandlers {
    private AepsHandlers() {
    }

    static void register(Store store) {
        store.on("FNAG2FAS", AepsHandlers::twoFactorStatus);
        store.on("FNAGBL", AepsHandlers::bankList);
        store.on("FNACO", AepsHandlers::checkout);
        store.on("AEP", AepsHandlers::aepsParameters);
    }

    /** The AEPS bank of this IIN ("aepsBanks"), or null. */
    static JSONObject bank(Store store, long iin) throws JSONException {
        JSONArray banks = store.list("aepsBanks");
        for (int i = 0; i < banks.length(); i++) {
            if (banks.getJSONObject(i).getLong("iin") == iin) {
                return banks.getJSONObject(i);
            }
        }
        return null;
    }

    /** The customer ("aepsCustomers") whose Aadhaar number is linked with an account at the bank, or null. */
    static JSONObject customer(Store store, String uid, JSONObject bank) throws JSONException {
        JSONArray customers = store.list("aepsCustomers");
        for (int i = 0; i < customers.length(); i++) {
            JSONObject c = customers.getJSONObject(i);
            if (c.optString("aadhaar").equals(uid) && c.optLong("iin") == bank.getLong("iin")) {
                return c;
            }
        }
        return null;
    }

    /** The agent's 2FA record of the member, or null where the member is no AEPS agent. */
    static JSONObject agent(Store store, JSONObject member) throws JSONException {
        JSONArray agents = store.list("aepsAgents");
        for (int i = 0; i < agents.length(); i++) {
            if (agents.getJSONObject(i).optString("memberId").equals(member.optString("memberId"))) {
                return agents.getJSONObject(i);
            }
        }
        return null;
    }

    /** 0: authenticated today; 1: the agent's 2FA registration is still to do; 2: the daily authentication is. */
    static int twoFactorCode(JSONObject agent) {
        if (!agent.optBoolean("registered")) {
            return 1;
        }
        return LocalDate.now().toString().equals(agent.optString("authenticatedOn")) ? 0 : 2;
    }

    /** FNAG2FAS: TFAS and the agent's Aadhaar number (AANO). */
    private static JSONObject twoFactorStatus(Store store, Map<String, String> request, Map<String, String> header) throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONObject agent = agent(store, member);
        if (agent == null) {
            return Store.status(1, "AEPS service is not activated for your account");
        }
        return Store.status(0, "Success").put("TFAS", String.valueOf(twoFactorCode(agent)))
                .put("AANO", agent.optString("aadhaar"));
    }

    /** FNAGBL: the banks, IIN and BANKNAME. */
    private static JSONObject bankList(Store store, Map<String, String> request, Map<String, String> header) throws JSONException {
        if (store.memberBySmsPin(request) == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONArray banks = new JSONArray();
        JSONArray seed = store.list("aepsBanks");
        for (int i = 0; i < seed.length(); i++) {
            JSONObject bank = seed.getJSONObject(i);
            banks.put(new JSONObject().put("IIN", bank.getLong("iin")).put("BANKNAME", bank.getString("name")));
        }
        return new JSONObject().put("STCODE", 0).put("STMSG", banks);
    }

    /**
     * FNACO: MT 10 registers the agent's 2FA and MT 11 is the daily authentication, with the agent's own Aadhaar
     * number; MT 15 (cash withdrawal), 16 (balance enquiry), 4 (mini statement) and 5 (Aadhaar Pay) act on the
     * customer's account that the Aadhaar number (UID) and bank (BIIN) name. Every one needs the fingerprint
     * capture (RDCI).
     */
    private static JSONObject checkout(Store store, Map<String, String> request, Map<String, String> header) throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONObject agent = agent(store, member);
        if (agent == null) {
            return Store.status(1, "AEPS service is not activated for your account");
        }
        String uid = request.getOrDefault("UID", "").trim();
        if (!uid.matches("\\d{12}")) {
            return Store.status(1, "Invalid Aadhaar Number");
        }
        String pid = request.getOrDefault("RDCI", "");
        if (!pid.contains("<PidData") || pid.contains("errCode=\"") && !pid.contains("errCode=\"0\"")) {
            return Store.status(1, "Biometric data not captured, please try again");
        }
        String type = request.getOrDefault("MT", "");
        if (type.equals("10") || type.equals("11")) {
            if (!uid.equals(agent.optString("aadhaar"))) {
                return Store.status(1, "Aadhaar Number does not match the agent's");
            }
            if (type.equals("10")) {
                agent.put("registered", true);
                return Store.status(0, "Agent 2FA registration successful");
            }
            if (!agent.optBoolean("registered")) {
                return Store.status(1, "Agent 2FA registration is pending");
            }
            agent.put("authenticatedOn", LocalDate.now().toString());
            return Store.status(0, "Daily authentication successful");
        }
        if (twoFactorCode(agent) != 0) {
            return Store.status(1, "Please complete the daily 2FA authentication");
        }
        String iin = request.getOrDefault("BIIN", "").trim();
        JSONObject bank = bank(store, iin.matches("\\d+") ? Long.parseLong(iin) : -1);
        if (bank == null) {
            return Store.status(1, "Invalid Bank");
        }
        JSONObject customer = customer(store, uid, bank);
        if (customer == null) {
            return Store.status(1, "Aadhaar Number is not linked with " + bank.getString("name"));
        }
        double amount;
        try {
            amount = Double.parseDouble(request.getOrDefault("AMT", "0").trim());
        } catch (NumberFormatException e) {
            amount = 0;
        }
        int id = store.data.optInt("nextAepsReference", 1);
        store.data.put("nextAepsReference", id + 1);
        String rrn = String.format("%012d", 300000000000L + id);
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss"));
        switch (type) {
            case "15":
            case "5": {
                if (amount <= 0) {
                    return Store.status(1, "Invalid Amount");
                }
                double balance = customer.optDouble("balance");
                if (amount > balance) {
                    return Store.status(1, "Insufficient balance in customer account");
                }
                customer.put("balance", Math.round((balance - amount) * 100) / 100.0);
                member.put("balance", Math.round((member.optDouble("balance") + amount) * 100) / 100.0);
                customer.getJSONArray("statement").put(new JSONObject().put("date", now.substring(0, 10))
                        .put("narration", type.equals("5") ? "AADHAAR PAY" : "AEPS CASH WDL").put("type", "Dr")
                        .put("amount", amount));
                boolean pay = type.equals("5");
                JSONObject transaction = store.record(member, pay ? "Aadhaar Pay" : "AEPS", bank.getString("name"),
                        "XXXXXXXX" + uid.substring(8), amount, "Success");
                if (pay) {
                    return Store.status(0, "Aadhaar Pay of Rs. " + Store.money(amount) + " received from "
                            + customer.optString("name") + ", " + bank.getString("name") + ". Trn ID : "
                            + transaction.getString("id") + ", RRN : " + rrn);
                }
                return new JSONObject().put("STCODE", 0).put("STMSG", new JSONObject()
                        .put("MSG", "Cash Withdrawal of Rs. " + Store.money(amount) + " successful")
                        .put("TRID", transaction.getString("id")).put("TRDATE", now).put("RRN", rrn)
                        .put("AAB", Store.money(customer.optDouble("balance"))));
            }
            case "16":
                return new JSONObject().put("STCODE", 0).put("STMSG", new JSONObject()
                        .put("MSG", "Balance Enquiry successful, " + bank.getString("name"))
                        .put("TRID", "BE" + id).put("TRDATE", now).put("RRN", rrn)
                        .put("AAB", Store.money(customer.optDouble("balance"))));
            case "4": {
                StringBuilder html = new StringBuilder("<h3>Mini Statement</h3><p>" + customer.optString("name") + "<br/>"
                        + bank.getString("name") + "<br/>Aadhaar : XXXXXXXX" + uid.substring(8) + "<br/>RRN : " + rrn
                        + "</p><table><tr><th>Date</th><th>Narration</th><th>Dr/Cr</th><th>Amount</th></tr>");
                JSONArray rows = customer.getJSONArray("statement");
                for (int i = Math.max(0, rows.length() - 10); i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    html.append("<tr><td>").append(row.optString("date")).append("</td><td>").append(row.optString("narration"))
                            .append("</td><td>").append(row.optString("type")).append("</td><td>")
                            .append(Store.money(row.optDouble("amount"))).append("</td></tr>");
                }
                html.append("</table><p>Available Balance : ").append(Store.money(customer.optDouble("balance"))).append("</p>");
                return Store.status(0, html.toString());
            }
            default:
                return Store.status(1, "Invalid Transaction Type");
        }
    }

    /** AEP: the AEPS-2 (Eko) launch parameters of the member, inside STMSG. */
    private static JSONObject aepsParameters(Store store, Map<String, String> request, Map<String, String> header) throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONObject eko = store.data.optJSONObject("aeps2");
        JSONObject agent = agent(store, member);
        if (eko == null || agent == null || agent.optString("ekoUserCode").isEmpty()) {
            return Store.status(1, "AEPS-2 is not activated for your account");
        }
        long timestamp = System.currentTimeMillis();
        return new JSONObject().put("STCODE", 0).put("STMSG", new JSONObject()
                .put("SKT", String.valueOf(timestamp))
                .put("SK", Integer.toHexString((eko.optString("developerKey") + timestamp).hashCode()))
                .put("DK", eko.optString("developerKey")).put("IID", member.optString("mobile"))
                .put("ACBU", eko.optString("callbackUrl")).put("UC", agent.optString("ekoUserCode"))
                .put("ILU", eko.optString("logoUrl")).put("SN", store.data.optString("company")).put("LNG", "en"));
    }
}
