// Stand-in for the app's backend server: the handlers of settlement and the member's own bank accounts. AEPS
// settlement (EFSGA the accounts, ASR the charge, ASCR the confirmation) and PG settlement (GBL TYPE 15, PGSR,
// PGSCR) move an amount out of the member's AEPS or PG balance to the main wallet or to one of the member's own
// bank accounts; GBL lists the banks, GSBL the member's own accounts and AMSB adds one (with its document
// images). The store keeps them under "settlementBanks", "selfBanks" and the member's "aepsBalance" and "pgBalance".
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

final class SettlementHandlers {
    private SettlementHandlers() {
    }

    static void register(Store store) {
        store.on("EFSGA", SettlementHandlers::settlementAccounts);
        store.on("ASR", (s, request, header) -> charge(s, request, "aepsBalance"));
        store.on("PGSR", (s, request, header) -> charge(s, request, "pgBalance"));
        store.on("ASCR", (s, request, header) -> settle(s, request, "aepsBalance", "AEPS Settlement", 1));
        store.on("PGSCR", (s, request, header) -> settle(s, request, "pgBalance", "PG Settlement", 2));
        store.on("GBL", SettlementHandlers::bankList);
        store.on("GSBL", SettlementHandlers::selfBanks);
        store.on("AMSB", SettlementHandlers::addSelfBank);
    }

    /** The settlement charge: 1% of the amount to a bank account, at least 5; none to the wallet. */
    static double settlementCharge(int type, double amount) {
        return type == 1 ? 0 : Math.max(5, Math.round(amount) / 100.0);
    }

    /** EFSGA: the member's own accounts that a settlement can go to, after the "Select" row. */
    private static JSONObject settlementAccounts(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", accountRows(store, member));
    }

    private static JSONArray accountRows(Store store, JSONObject member) throws JSONException {
        JSONArray rows = new JSONArray().put(new JSONObject().put("BANKID", 0).put("BANKNAME", "Select").put("ACNO", ""));
        for (JSONObject bank : ownBanks(store, member)) {
            rows.put(new JSONObject().put("BANKID", bank.getInt("autoNo")).put("BANKNAME", bank.getString("bankName"))
                    .put("ACNO", bank.getString("accountNo")));
        }
        return rows;
    }

    /** ASR, PGSR: checks the amount against the balance and the account, and answers the charge. */
    private static JSONObject charge(Store store, Map<String, String> request, String wallet) throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        String refusal = refusal(store, member, request, wallet);
        if (refusal != null) {
            return Store.status(1, refusal);
        }
        int type = Integer.parseInt(request.get("STYPE"));
        double amount = Double.parseDouble(request.get("SAMOUNT"));
        double charge = settlementCharge(type, amount);
        JSONObject figures = new JSONObject().put("STYPE", type == 1 ? "Wallet" : "Bank")
                .put("CHG", Store.money(charge)).put("TAMT", Store.money(amount - charge));
        return new JSONObject().put("STCODE", "0").put("STMSG", figures);
    }

    /** Why the settlement can't go ahead, or null. */
    private static String refusal(Store store, JSONObject member, Map<String, String> request, String wallet)
            throws JSONException {
        double amount;
        try {
            amount = Double.parseDouble(request.get("SAMOUNT"));
        } catch (RuntimeException e) {
            return "Invalid Settlement Amount";
        }
        if (amount < 1) {
            return "Invalid Settlement Amount";
        }
        if (amount > member.optDouble(wallet, 0)) {
            return "Insufficient Balance for Settlement";
        }
        if (!"1".equals(request.get("STYPE")) && bank(store, member, request) == null) {
            return "Invalid Bank Account";
        }
        return null;
    }

    /** The member's own account that BID names, or null. */
    private static JSONObject bank(Store store, JSONObject member, Map<String, String> request) throws JSONException {
        for (JSONObject bank : ownBanks(store, member)) {
            if (String.valueOf(bank.getInt("autoNo")).equals(request.get("BID"))) {
                return bank;
            }
        }
        return null;
    }

    /**
     * ASCR (type field STYPE 1 wallet, 2 bank), PGSCR (1 bank, 2 wallet): takes the amount off the AEPS or PG
     * balance; to the wallet the amount less the charge goes to the main balance. BAL is the balance left.
     */
    private static JSONObject settle(Store store, Map<String, String> request, String wallet, String kind, int walletType)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        boolean toWallet = String.valueOf(walletType).equals(request.get("STYPE"));
        Map<String, String> asked = new java.util.HashMap<>(request);
        asked.put("STYPE", toWallet ? "1" : "2");
        String refusal = refusal(store, member, asked, wallet);
        if (refusal != null) {
            return Store.status(1, refusal);
        }
        if (!toWallet && !java.util.Arrays.asList("4", "5", "13").contains(request.get("PAYMODE"))) {
            return Store.status(1, "Invalid Payment Mode");
        }
        double amount = Double.parseDouble(request.get("SAMOUNT"));
        double charge = settlementCharge(toWallet ? 1 : 2, amount);
        member.put(wallet, Math.round((member.optDouble(wallet) - amount) * 100) / 100.0);
        JSONObject bank = toWallet ? null : bank(store, member, request);
        if (toWallet) {
            member.put("balance", Math.round((member.optDouble("balance") + amount - charge) * 100) / 100.0);
        }
        JSONObject transaction = store.record(member, kind, toWallet ? "Wallet" : bank.getString("bankName"),
                toWallet ? member.optString("mobile") : bank.getString("accountNo"), amount, "Success");
        transaction.put("charge", charge).put("remarks", String.valueOf(request.get("REMARKS")));
        return Store.status(0, kind + " of Rs " + Store.money(amount) + " done, Transaction ID " + transaction.getString("id"))
                .put("BAL", walletType == 1 ? Store.money(member.optDouble(wallet))
                        : Store.money(member.optDouble("balance")) + "|" + Store.money(member.optDouble(wallet)));
    }

    /**
     * GBL: TYPE 15 the member's own accounts for PG settlement, TYPE 12 every bank (BANKID and BANKNAME) for a self
     * bank account; the top-up request's types the banks of the parent or the admin (TopupHandlers).
     */
    private static JSONObject bankList(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        if ("15".equals(request.get("TYPE"))) {
            return new JSONObject().put("STCODE", "0").put("STMSG", accountRows(store, member));
        }
        if (!"12".equals(request.get("TYPE"))) {
            return TopupHandlers.bankList(store, request, header);
        }
        JSONArray rows = new JSONArray();
        JSONArray banks = store.list("settlementBanks");
        for (int i = 0; i < banks.length(); i++) {
            rows.put(new JSONObject().put("BANKID", banks.getJSONObject(i).getInt("id"))
                    .put("BANKNAME", banks.getJSONObject(i).getString("name")));
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", rows);
    }

    private static java.util.List<JSONObject> ownBanks(Store store, JSONObject member) throws JSONException {
        java.util.List<JSONObject> own = new java.util.ArrayList<>();
        JSONArray banks = store.list("selfBanks");
        for (int i = 0; i < banks.length(); i++) {
            if (banks.getJSONObject(i).optString("memberId").equals(member.optString("memberId"))) {
                own.add(banks.getJSONObject(i));
            }
        }
        return own;
    }

    /** The company's bank accounts that the login reply carries (BDETAILS), for members to pay into. */
    static JSONArray bankDetails(Store store) throws JSONException {
        JSONArray rows = new JSONArray();
        JSONArray banks = store.list("companyBankDetails");
        for (int i = 0; i < banks.length(); i++) {
            JSONObject bank = banks.getJSONObject(i);
            rows.put(new JSONObject().put("BNAME", bank.getString("bankName")).put("ANAME", bank.getString("accountName"))
                    .put("ANO", bank.getString("accountNo")).put("BRNAME", bank.getString("branch"))
                    .put("IFSC", bank.getString("ifsc")).put("ACTYPE", bank.getString("accountType")));
        }
        return rows;
    }

    /** GSBL: the member's own accounts, AUTONO, BNM, BRNM, ACNO, ACNM, IFSC, ACTY, ISD. */
    private static JSONObject selfBanks(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONArray rows = new JSONArray();
        for (JSONObject bank : ownBanks(store, member)) {
            rows.put(new JSONObject().put("AUTONO", String.valueOf(bank.getInt("autoNo"))).put("BNM", bank.getString("bankName"))
                    .put("BRNM", bank.getString("branch")).put("ACNO", bank.getString("accountNo"))
                    .put("ACNM", bank.getString("accountName")).put("IFSC", bank.getString("ifsc"))
                    .put("ACTY", bank.getString("accountType")).put("ISD", bank.getInt("isDefault")));
        }
        if (rows.length() == 0) {
            return Store.status(1, "No Bank Account Found");
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", rows);
    }

    /**
     * AMSB: adds the account (or, with AUTONO, changes that one) with its images: cancelled cheque CCI, passbook
     * BPI, statement BSI, each with its type (CCE, BPE, BSE).
     */
    private static JSONObject addSelfBank(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONObject bankOfList = null;
        JSONArray banks = store.list("settlementBanks");
        for (int i = 0; i < banks.length(); i++) {
            if (String.valueOf(banks.getJSONObject(i).getInt("id")).equals(request.get("BKID"))) {
                bankOfList = banks.getJSONObject(i);
            }
        }
        if (bankOfList == null) {
            return Store.status(1, "Invalid Bank");
        }
        String ifsc = String.valueOf(request.get("IFSC")).toUpperCase(java.util.Locale.ROOT);
        if (!ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) {
            return Store.status(1, "Invalid IFSC Code");
        }
        if (!String.valueOf(request.get("ACNO")).matches("\\d{6,18}")) {
            return Store.status(1, "Invalid Account Number");
        }
        JSONObject bank = null;
        for (JSONObject own : ownBanks(store, member)) {
            if (String.valueOf(own.getInt("autoNo")).equals(request.get("AUTONO"))) {
                bank = own;
            } else if (own.getString("accountNo").equals(request.get("ACNO")) && !request.containsKey("AUTONO")) {
                return Store.status(1, "Bank Account Already Added");
            }
        }
        boolean added = bank == null;
        if (added) {
            int autoNo = store.data.optInt("nextSelfBank", 1);
            store.data.put("nextSelfBank", autoNo + 1);
            bank = new JSONObject().put("autoNo", autoNo).put("memberId", member.optString("memberId"));
            store.list("selfBanks").put(bank);
        }
        boolean isDefault = "1".equals(request.get("ISD"));
        if (isDefault) {
            for (JSONObject own : ownBanks(store, member)) {
                own.put("isDefault", 0);
            }
        }
        bank.put("bankId", bankOfList.getInt("id")).put("bankName", bankOfList.getString("name"))
                .put("branch", request.get("BRNM")).put("accountNo", request.get("ACNO"))
                .put("accountName", request.get("ACNM")).put("ifsc", ifsc).put("accountType", request.get("ACTP"))
                .put("isDefault", isDefault ? 1 : 0)
                .put("images", new JSONObject().put("cancelledCheque", image(request, "CCE", "CCI"))
                        .put("passbook", image(request, "BPE", "BPI")).put("statement", image(request, "BSE", "BSI")));
        return Store.status(0, added ? "Bank Account Added Successfully" : "Bank Account Updated Successfully");
    }

    /** An image of the request: its type and its size in bytes, decoded from Base64; null where none came. */
    private static Object image(Map<String, String> request, String typeField, String dataField) throws JSONException {
        String data = request.get(dataField);
        if (data == null || data.trim().isEmpty()) {
            return JSONObject.NULL;
        }
        byte[] bytes = java.util.Base64.getMimeDecoder().decode(data);
        return new JSONObject().put("type", request.get(typeField)).put("bytes", bytes.length);
    }
}
