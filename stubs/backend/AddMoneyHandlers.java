// Stand-in for the app's backend server: the handlers of adding money to the wallet through the payment gateways
// and of scan and pay. RPPGTRN opens a gateway order and answers the address of its payment page; PEAPOUV
// verifies a UPI ID and PEAPOUTR pays it from the balance; ICECGAL gives the member's virtual account; CFPGTRN
// answers the Cashfree charges or opens a Cashfree order and CFPGTRNU settles it with the checkout's result. The
// store keeps the orders under "pgOrders", the gateways' charges under "pgCharges" and the UPI IDs that verify
// under "upiAccounts".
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
        store.on("CFPGTRN", AddMoneyHandlers::cashfreeOrder);
        store.on("CFPGTRNU", AddMoneyHandlers::cashfreeUpdate);
        store.on("PGSUCCESS", AddMoneyHandlers::payuPaid);
    }

    /** The gateway's charge on an amount paid in that mode (MODE id of "pgCharges"): CHGTYPE P a percentage, F fixed. */
    static double gatewayCharge(Store store, String mode, double amount) throws JSONException {
        JSONArray charges = store.list("pgCharges");
        for (int i = 0; i < charges.length(); i++) {
            JSONObject charge = charges.getJSONObject(i);
            if (charge.getString("mode").equals(mode) && amount >= charge.getDouble("min") && amount <= charge.getDouble("max")) {
                return "P".equals(charge.getString("chargeType"))
                        ? Math.round(amount * charge.getDouble("charge")) / 100.0 : charge.getDouble("charge");
            }
        }
        return 0;
    }

    /**
     * CFPGTRN: CHG 2 asks for the charges table (CHGDET: TYPE, SUBT, MINAMT, MAXAMT, CHGTYPE, CHGAMT) of the MODE
     * chosen, or of every mode; CHG 3 opens a Cashfree order of AMT for the customer CUMOBILE, paid in MODE: ORDID,
     * the session TOKEN, APPID, NOTURL and EMAIL.
     */
    private static JSONObject cashfreeOrder(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        String mode = String.valueOf(request.get("MODE"));
        if (!"3".equals(request.get("CHG"))) {
            return new JSONObject().put("STCODE", "0").put("STMSG", new JSONObject().put("CHGDET", chargeRows(store, mode)));
        }
        String refusal = amountRefusal(request.get("AMT"));
        if (refusal != null) {
            return Store.status(1, refusal);
        }
        if (!String.valueOf(request.get("CUMOBILE")).matches("[6-9]\\d{9}")) {
            return Store.status(1, "Invalid Customer Mobile Number");
        }
        JSONObject order = order(store, member, "CFPG", Double.parseDouble(request.get("AMT")));
        order.put("mode", mode).put("customerMobile", request.get("CUMOBILE"));
        String token = "session_" + Integer.toHexString((order.getString("orderId") + member.optString("mobile")).hashCode());
        order.put("token", token);
        return new JSONObject().put("STCODE", "0").put("STMSG", new JSONObject().put("ORDID", order.getString("orderId"))
                .put("TOKEN", token).put("APPID", "merchantpay").put("NOTURL", PAY_PAGE + "cashfree/notify")
                .put("EMAIL", member.optString("email")));
    }

    /** The charges table (TYPE, SUBT, MINAMT, MAXAMT, CHGTYPE, CHGAMT) of the mode, or of every mode. */
    static JSONArray chargeRows(Store store, String mode) throws JSONException {
        JSONArray rows = new JSONArray();
        JSONArray charges = store.list("pgCharges");
        for (int i = 0; i < charges.length(); i++) {
            JSONObject charge = charges.getJSONObject(i);
            if (mode.isEmpty() || "null".equals(mode) || charge.getString("mode").equals(mode)) {
                rows.put(new JSONObject().put("TYPE", charge.getString("type")).put("SUBT", charge.getString("subType"))
                        .put("MINAMT", Store.money(charge.getDouble("min"))).put("MAXAMT", Store.money(charge.getDouble("max")))
                        .put("CHGTYPE", charge.getString("chargeType")).put("CHGAMT", Store.money(charge.getDouble("charge"))));
            }
        }
        return rows;
    }

    /**
     * PGSUCCESS: PayU posting a paid top-up (PGP with a payment mode as TYPE) to the success address, its form
     * fields: txnid, amount, status and the reverse hash salt|status||||||udf5..udf1|email|firstname|productinfo|
     * amount|txnid|key. The amount less the mode's charge goes to the balance and is recorded.
     */
    private static JSONObject payuPaid(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject payu = store.data.getJSONObject("payu");
        String hash = BillHandlers.sha512(payu.getString("salt") + "|" + request.get("status") + "||||||"
                + request.getOrDefault("udf5", "") + "|" + request.getOrDefault("udf4", "") + "|" + request.getOrDefault("udf3", "")
                + "|" + request.getOrDefault("udf2", "") + "|" + request.getOrDefault("udf1", "") + "|" + request.get("email") + "|"
                + request.get("firstname") + "|" + request.get("productinfo") + "|" + request.get("amount") + "|"
                + request.get("txnid") + "|" + payu.getString("key"));
        if (!hash.equals(request.get("hash")) || !"success".equals(request.get("status"))) {
            return Store.status(1, "Payment not verified");
        }
        JSONArray payments = store.list("gatewayPayments");
        for (int i = 0; i < payments.length(); i++) {
            JSONObject payment = payments.getJSONObject(i);
            JSONObject member = store.member(memberId(store, payment.getString("memberId")));
            if (payment.getString("id").equals(request.get("txnid")) && "Initiated".equals(payment.getString("status"))
                    && !"0".equals(payment.optString("type")) && member != null
                    && Store.money(payment.getDouble("amount")).equals(request.get("amount"))) {
                double amount = payment.getDouble("amount");
                double charge = gatewayCharge(store, payment.optString("type"), amount);
                member.put("balance", Math.round((member.optDouble("balance") + amount - charge) * 100) / 100.0);
                payment.put("status", "Success").put("charge", charge);
                store.record(member, "Add Money", "PayU", payment.getString("id"), amount, "Success").put("charge", charge);
                return Store.status(0, "Rs " + Store.money(amount - charge) + " added to your wallet");
            }
        }
        return Store.status(1, "Transaction " + request.get("txnid") + " is not known");
    }

    /** The user id of the member with that member id, or "". */
    private static String memberId(Store store, String memberId) {
        JSONArray members = store.data.optJSONArray("members");
        for (int i = 0; members != null && i < members.length(); i++) {
            if (members.optJSONObject(i).optString("memberId").equals(memberId)) {
                return members.optJSONObject(i).optString("userId");
            }
        }
        return "";
    }

    /** The member's pending order with that id, or null. */
    static JSONObject pendingOrder(Store store, JSONObject member, String orderId) throws JSONException {
        JSONArray orders = store.list("pgOrders");
        for (int i = 0; i < orders.length(); i++) {
            JSONObject order = orders.getJSONObject(i);
            if (order.getString("orderId").equals(orderId) && order.getString("memberId").equals(member.optString("memberId"))
                    && "Pending".equals(order.getString("status"))) {
                return order;
            }
        }
        return null;
    }

    /**
     * The gateway's result of a pending order: paid ("Sucess", as the app reports it), the amount less the
     * gateway's charge goes to the balance and is recorded; else the order fails with the gateway's message.
     */
    static JSONObject settleOrder(Store store, JSONObject member, JSONObject order, boolean paid, String message)
            throws JSONException {
        if (!paid) {
            order.put("status", "Failed").put("message", message);
            store.record(member, "Add Money", order.getString("gateway"), order.getString("orderId"), order.getDouble("amount"), "Failed");
            return Store.status(1, "Transaction Failed: " + message);
        }
        double amount = order.getDouble("amount");
        double charge = gatewayCharge(store, order.optString("mode"), amount);
        member.put("balance", Math.round((member.optDouble("balance") + amount - charge) * 100) / 100.0);
        order.put("status", "Success").put("charge", charge);
        store.record(member, "Add Money", order.getString("gateway"), order.getString("orderId"), amount, "Success")
                .put("charge", charge);
        return Store.status(0, "Rs " + Store.money(amount - charge) + " added to your wallet, Order ID " + order.getString("orderId"))
                .put("BAL", Store.money(member.optDouble("balance")));
    }

    /** CFPGTRNU: the checkout's result (REC) of the order ORDID. */
    private static JSONObject cashfreeUpdate(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONObject order = pendingOrder(store, member, request.get("ORDID"));
        if (order == null) {
            return Store.status(1, "Order not found");
        }
        return settleOrder(store, member, order, "Sucess".equals(request.get("REC")), String.valueOf(request.get("REC")));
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
