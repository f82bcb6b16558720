// Stand-in for the app's backend server: the handlers of adding money to the wallet through the payment gateways
// and of scan and pay. RPPGTRN opens a gateway order and answers the address of its payment page; PEAPOUV
// verifies a UPI ID and PEAPOUTR pays it from the balance; ICECGAL gives the member's virtual account. The store keeps the orders under "pgOrders" and the
// UPI IDs that verify under "upiAccounts".
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

final class AddMoneyHandlers {
    /** The gateway's payment pages (the address a gateway order is paid at). */
    static final String PAY_PAGE = "https://pay.merchantpay.example/pg/";

    private AddMoneyHandlers() {
    }

    static void register(Store store) {
        store.on("RPPGTRN", AddMoneyHandlers::rppgOrder);
        store.on("PEAPOUV", AddMoneyHandlers::verifyUpi);
        store.on("PEAPOUTR", AddMoneyHandlers::payUpi);
        store.on("ICECGAL", AddMoneyHandlers::virtualAccount);
    }

    /**
     * ICECGAL: the member's virtual account, BKNM, ACNO and IFSC: the collecting bank of "virtualAccountBank" and
     * its prefix followed by the member's mobile number; a transfer to it tops up the wallet.
     */
    private static JSONObject virtualAccount(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONObject bank = store.data.optJSONObject("virtualAccountBank");
        if (bank == null) {
            return Store.status(1, "Virtual Account is not available");
        }
        JSONObject account = new JSONObject().put("BKNM", bank.getString("name"))
                .put("ACNO", bank.getString("prefix") + member.optString("mobile")).put("IFSC", bank.getString("ifsc"));
        return new JSONObject().put("STCODE", "0").put("STMSG", account);
    }

    /** The amount a gateway order may have, or a refusal message. */
    private static String amountRefusal(String text) {
        double amount;
        try {
            amount = Double.parseDouble(text);
        } catch (RuntimeException e) {
            return "Invalid Amount";
        }
        if (amount < 10 || amount > 50000) {
            return "Amount must be between 10 and 50000";
        }
        return null;
    }

    /** A new order of the member with that gateway, pending until the gateway reports the payment. */
    static JSONObject order(Store store, JSONObject member, String gateway, double amount) throws JSONException {
        int id = store.data.optInt("nextPgOrder", 1);
        store.data.put("nextPgOrder", id + 1);
        JSONObject order = new JSONObject().put("orderId", gateway + (700000 + id)).put("memberId", member.optString("memberId"))
                .put("gateway", gateway).put("amount", amount).put("status", "Pending");
        store.list("pgOrders").put(order);
        return order;
    }

    /** RPPGTRN: the amount (AMT, or TOPUPAMT from the online top-up) opens an order; STMSG is its payment page. */
    private static JSONObject rppgOrder(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        String amount = request.containsKey("AMT") ? request.get("AMT") : request.get("TOPUPAMT");
        String refusal = amountRefusal(amount);
        if (refusal != null) {
            return Store.status(1, refusal);
        }
        JSONObject order = order(store, member, "RPPG", Double.parseDouble(amount));
        order.put("remarks", request.containsKey("REM") ? request.get("REM") : "");
        // one path, no query: the reply is read out of the SOAP text as it comes, where an "&" would stay "&amp;"
        return Store.status(0, PAY_PAGE + "rppg/" + order.getString("orderId"));
    }

    private static JSONObject upiAccount(Store store, String vpa) throws JSONException {
        JSONArray accounts = store.list("upiAccounts");
        for (int i = 0; i < accounts.length(); i++) {
            if (accounts.getJSONObject(i).getString("vpa").equalsIgnoreCase(String.valueOf(vpa).trim())) {
                return accounts.getJSONObject(i);
            }
        }
        return null;
    }

    /** PEAPOUV: the UPI ID's registered name (RNM) and bank IFSC. */
    private static JSONObject verifyUpi(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (store.memberBySmsPin(request) == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONObject account = upiAccount(store, request.get("UPIID"));
        if (account == null) {
            return Store.status(1, "Invalid UPI ID");
        }
        return Store.status(0, "UPI ID " + account.getString("vpa") + " belongs to " + account.getString("name"))
                .put("RNM", account.getString("name")).put("IFSC", account.getString("ifsc"));
    }

    /** PEAPOUTR: pays the amount to the UPI ID from the balance; BALANCE is what is left. */
    private static JSONObject payUpi(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONObject account = upiAccount(store, request.get("UPIID"));
        if (account == null) {
            return Store.status(1, "Invalid UPI ID");
        }
        double amount;
        try {
            amount = Double.parseDouble(request.get("AMT"));
        } catch (RuntimeException e) {
            return Store.status(1, "Invalid Amount");
        }
        if (!store.debit(member, amount)) {
            return Store.status(1, amount <= 0 ? "Invalid Amount" : "Insufficient Balance");
        }
        JSONObject transaction = store.record(member, "UPI Payment", account.getString("name"), account.getString("vpa"),
                amount, "Success");
        transaction.put("customerMobile", String.valueOf(request.get("CUMOB"))).put("customerName", String.valueOf(request.get("CUNM")));
        return Store.status(0, "Rs " + Store.money(amount) + " paid to " + account.getString("name") + ", Transaction ID "
                + transaction.getString("id")).put("BALANCE", Store.money(member.optDouble("balance")));
    }
}
