// Stand-in for the app's backend server: the handlers of the wallet top-up requests, registered with the Store.
// A member asks its parent (or the admin) for a top-up (GPM payment modes, GBL banks, TPR with the receipt
// image); the parent lists the requests (GTRL), shows the receipt (GetTopupRequestReceipt) and accepts or rejects
// them (TRA), which moves the amount from the parent's balance to the child's. The requests are kept in the
// store's "topupRequests", the payment modes in "paymentModes" and the banks that take deposits in "topupBanks".
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.util.Map;

final class TopupHandlers {
    private TopupHandlers() {
    }

    static void register(Store store) {
        store.on("GPM", TopupHandlers::paymentModes);
        store.on("TPR", TopupHandlers::topupRequest);
        store.on("GTRL", TopupHandlers::topupRequestList);
        store.on("TRA", TopupHandlers::topupRequestAction);
        store.on("GetTopupRequestReceipt", TopupHandlers::receipt);
        store.on("TRL", TopupHandlers::topupReceiveList);
        store.on("GTL", TopupHandlers::topupList);
    }

    private static JSONObject refused() throws JSONException {
        return Store.status(1, "Invalid Mobile Number or SMS PIN");
    }

    /** GPM: the payment modes, ID and NAME. */
    private static JSONObject paymentModes(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (store.memberBySmsPin(request) == null) {
            return refused();
        }
        JSONArray rows = new JSONArray();
        JSONArray modes = store.list("paymentModes");
        for (int i = 0; i < modes.length(); i++) {
            rows.put(new JSONObject().put("ID", modes.getJSONObject(i).optString("id"))
                    .put("NAME", modes.getJSONObject(i).optString("name")));
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", rows);
    }

    /**
     * GBL: the banks that take the deposit, TYPE 2 the parent's and TYPE 3 the admin's (none: the parent's); the app
     * treats the first row as the "Select Bank" prompt.
     */
    static JSONObject bankList(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return refused();
        }
        String owner = "3".equals(request.get("TYPE")) ? "admin" : member.optString("parent", "admin");
        JSONArray rows = new JSONArray().put(new JSONObject().put("BANKID", "0").put("BANKNAME", "Select Bank").put("ACNO", ""));
        JSONArray banks = store.list("topupBanks");
        for (int i = 0; i < banks.length(); i++) {
            JSONObject bank = banks.getJSONObject(i);
            if (bank.optString("owner").equalsIgnoreCase(owner)) {
                rows.put(new JSONObject().put("BANKID", bank.optString("bankId")).put("BANKNAME", bank.optString("bankName"))
                        .put("ACNO", bank.optString("accountNo")));
            }
        }
        if (rows.length() == 1) {
            return Store.status(1, "No Bank Found");
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", rows);
    }

    /**
     * TPR: the request waits in "topupRequests" for the parent (OT 1) or the admin (OT 2); PAYMODE is the position in
     * the GPM list, BID the bank, FI and FT the receipt image and its format.
     */
    private static JSONObject topupRequest(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return refused();
        }
        double amount;
        try {
            amount = Double.parseDouble(request.getOrDefault("AMOUNT", ""));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            return Store.status(1, "Invalid Amount");
        }
        JSONArray modes = store.list("paymentModes");
        int position = Integer.parseInt(request.getOrDefault("PAYMODE", "0"));
        if (position < 1 || position > modes.length()) {
            return Store.status(1, "Invalid Payment Mode");
        }
        String to = "1".equals(request.get("OT")) && member.has("parent") ? member.optString("parent") : "admin";
        int id = store.data.optInt("nextTopupRequest", 1);
        store.data.put("nextTopupRequest", id + 1);
        String orderId = String.valueOf(700000 + id);
        JSONObject topup = new JSONObject().put("orderId", orderId).put("memberId", member.optString("userId")).put("to", to)
                .put("amount", amount).put("mode", modes.getJSONObject(position - 1).optString("name"))
                .put("bank", bankName(store, request.get("BID"))).put("reference", request.getOrDefault("REFNO", ""))
                .put("remarks", request.getOrDefault("REM", "")).put("wallet", request.getOrDefault("WT", "1"))
                .put("date", LocalDateTime.now().format(Store.DATE)).put("status", "Pending");
        String image = request.getOrDefault("FI", "").replaceAll("\\s", "");
        if (!image.isEmpty() && !"null".equals(image)) {
            topup.put("receipt", image).put("receiptType", "." + request.get("FT"));
        }
        store.list("topupRequests").put(topup);
        return Store.status(0, "Topup request of Rs. " + Store.money(amount) + " sent to "
                + ("admin".equals(to) ? "Admin" : to) + ", Order ID " + orderId);
    }

    private static String bankName(Store store, String bankId) throws JSONException {
        JSONArray banks = store.list("topupBanks");
        for (int i = 0; i < banks.length(); i++) {
            if (banks.getJSONObject(i).optString("bankId").equals(bankId)) {
                return banks.getJSONObject(i).optString("bankName");
            }
        }
        return "";
    }

    /** GTRL: the pending requests made to this member, one row each under the names MerchantRequestHelper reads. */
    private static JSONObject topupRequestList(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject parent = store.memberBySmsPin(request);
        if (parent == null) {
            return refused();
        }
        JSONArray rows = new JSONArray();
        JSONArray topups = store.list("topupRequests");
        for (int i = 0; i < topups.length(); i++) {
            JSONObject topup = topups.getJSONObject(i);
            if (!topup.optString("to").equalsIgnoreCase(parent.optString("userId")) || !"Pending".equals(topup.optString("status"))) {
                continue;
            }
            JSONObject child = store.member(topup.optString("memberId"));
            String wallet = topup.optString("wallet", "1");
            rows.put(new JSONObject().put("FIRMNAME", child.optString("firm")).put("ORDERID", topup.optString("orderId"))
                    .put("ORDERAMT", Store.money(topup.optDouble("amount"))).put("MEMBERCODE", child.optString("memberCode"))
                    .put("TOPUPAMT", Store.money(topup.optDouble("amount"))).put("BANKNAME", topup.optString("bank"))
                    .put("PAYMENTMODE", topup.optString("mode")).put("DISCPER", "0.00")
                    .put("DISCRS", "0.00").put("ORDERDATE", topup.optString("date"))
                    .put("WT", wallet).put("WTN", "1".equals(wallet) ? "Regular" : "Wallet " + wallet)
                    .put("FILE", topup.has("receipt") ? 1 : 0));
        }
        if (rows.length() == 0) {
            return Store.status(1, "No Topup Request Found");
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", rows);
    }

    private static JSONObject pending(Store store, JSONObject parent, String orderId) throws JSONException {
        JSONArray topups = store.list("topupRequests");
        for (int i = 0; i < topups.length(); i++) {
            JSONObject topup = topups.getJSONObject(i);
            if (topup.optString("orderId").equals(orderId) && topup.optString("to").equalsIgnoreCase(parent.optString("userId"))) {
                return topup;
            }
        }
        return null;
    }

    /**
     * TRA: ACTION 1 accepts the request, taking the amount off the parent's balance and adding it to the child's; 9
     * rejects it. The reply carries the parent's balance.
     */
    private static JSONObject topupRequestAction(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject parent = store.memberBySmsPin(request);
        if (parent == null) {
            return refused();
        }
        JSONObject topup = pending(store, parent, request.get("ORDERID"));
        if (topup == null || !"Pending".equals(topup.optString("status"))) {
            return Store.status(1, "Topup request not found or already processed");
        }
        double amount = topup.optDouble("amount");
        JSONObject child = store.member(topup.optString("memberId"));
        if ("1".equals(request.get("ACTION"))) {
            if (!store.debit(parent, amount)) {
                return Store.status(1, "Insufficient Balance");
            }
            child.put("balance", Math.round((child.optDouble("balance") + amount) * 100) / 100.0);
            store.record(parent, "Topup", child.optString("userId"), topup.optString("orderId"), amount, "Success");
            store.record(child, "Topup Received", parent.optString("userId"), topup.optString("orderId"), amount, "Success");
            topup.put("status", "Accepted");
        } else if ("9".equals(request.get("ACTION"))) {
            topup.put("status", "Rejected");
        } else {
            return Store.status(1, "Invalid Action");
        }
        topup.put("actionRemarks", request.getOrDefault("REM", "")).put("actionDate", LocalDateTime.now().format(Store.DATE));
        return Store.status(0, "Topup request " + topup.optString("orderId") + " " + topup.optString("status").toLowerCase()
                + (topup.optString("status").equals("Accepted") ? ", Rs. " + Store.money(amount) + " sent to " + child.optString("userId") : ""))
                .put("BALANCE", Store.money(parent.optDouble("balance")));
    }

    /** GetTopupRequestReceipt: the receipt image of the request P1, FN the file name, FT its type, FI the base64 bytes. */
    private static JSONObject receipt(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject parent = store.memberBySmsPin(request);
        if (parent == null) {
            return refused();
        }
        JSONObject topup = pending(store, parent, request.get("P1"));
        if (topup == null || !topup.has("receipt")) {
            return Store.status(1, "Receipt not found");
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", new JSONObject()
                .put("FN", topup.optString("orderId") + topup.optString("receiptType")).put("FT", topup.optString("receiptType"))
                .put("FI", topup.optString("receipt")));
    }

    /**
     * TRL: the member's own top-up requests between FDT and TDT, ST -1 all, 1 accepted, 9 rejected, 0 pending, and
     * PAYMODE the position in the GPM list (0 all); TOTALAMT sums the amounts topped up.
     */
    private static JSONObject topupReceiveList(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return refused();
        }
        String status = request.getOrDefault("ST", "-1");
        String wanted = "1".equals(status) ? "Accepted" : "9".equals(status) ? "Rejected" : "0".equals(status) ? "Pending" : "";
        int mode = Integer.parseInt(request.getOrDefault("PAYMODE", "0").trim());
        JSONArray modes = store.list("paymentModes");
        String modeName = mode >= 1 && mode <= modes.length() ? modes.getJSONObject(mode - 1).optString("name") : "";
        JSONArray rows = new JSONArray();
        double total = 0;
        JSONArray topups = store.list("topupRequests");
        for (int i = 0; i < topups.length(); i++) {
            JSONObject topup = topups.getJSONObject(i);
            if (!topup.optString("memberId").equalsIgnoreCase(member.optString("userId"))
                    || (!wanted.isEmpty() && !wanted.equals(topup.optString("status")))
                    || (!modeName.isEmpty() && !modeName.equals(topup.optString("mode")))
                    || !MemberHandlers.between(topup.optString("date"), request)) {
                continue;
            }
            boolean accepted = "Accepted".equals(topup.optString("status"));
            JSONObject to = store.member(topup.optString("to"));
            total += accepted ? topup.optDouble("amount") : 0;
            rows.put(new JSONObject().put("ORDERDATE", topup.optString("date")).put("ORDERAMT", Store.money(topup.optDouble("amount")))
                    .put("PAYMENTMODE", topup.optString("mode")).put("TOPUPDATE", topup.optString("actionDate"))
                    .put("TOPUPAMT", Store.money(accepted ? topup.optDouble("amount") : 0))
                    .put("TOPUPBY", to == null ? "Admin" : to.optString("firm")).put("PAYER", member.optString("firm"))
                    .put("WTN", "1".equals(topup.optString("wallet", "1")) ? "Regular" : "Wallet " + topup.optString("wallet"))
                    .put("STATUS", topup.optString("status")).put("REMARKS", topup.optString("remarks")));
        }
        if (rows.length() == 0) {
            return Store.status(1, "No Topup Found");
        }
        return new JSONObject().put("STCODE", "0").put("TOTALAMT", Store.money(total)).put("STMSG", rows);
    }

    /**
     * GTL: the top-ups that the member gave between FDT and TDT, accepted requests of its children (MEMBERCODE picks
     * one), with TOTALAMT.
     */
    private static JSONObject topupList(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject parent = store.memberBySmsPin(request);
        if (parent == null) {
            return refused();
        }
        String code = request.getOrDefault("MEMBERCODE", "").trim();
        JSONArray rows = new JSONArray();
        double total = 0;
        JSONArray topups = store.list("topupRequests");
        for (int i = 0; i < topups.length(); i++) {
            JSONObject topup = topups.getJSONObject(i);
            JSONObject child = store.member(topup.optString("memberId"));
            if (!topup.optString("to").equalsIgnoreCase(parent.optString("userId")) || !"Accepted".equals(topup.optString("status"))
                    || (!code.isEmpty() && !child.optString("memberCode").equalsIgnoreCase(code))
                    || !MemberHandlers.between(topup.optString("actionDate"), request)) {
                continue;
            }
            total += topup.optDouble("amount");
            rows.put(new JSONObject().put("FIRMNAME", child.optString("firm")).put("MEMBERCODE", child.optString("memberCode"))
                    .put("ORDERDATE", topup.optString("date")).put("TOPUPDATE", topup.optString("actionDate"))
                    .put("TOPUPAMT", Store.money(topup.optDouble("amount"))).put("ORDERAMT", Store.money(topup.optDouble("amount")))
                    .put("PAYMENTMODE", topup.optString("mode")).put("REFNO", topup.optString("reference"))
                    .put("WTN", "1".equals(topup.optString("wallet", "1")) ? "Regular" : "Wallet " + topup.optString("wallet")));
        }
        if (rows.length() == 0) {
            return Store.status(1, "No Topup Found");
        }
        return new JSONObject().put("STCODE", "0").put("TOTALAMT", Store.money(total)).put("STMSG", rows);
    }
}
