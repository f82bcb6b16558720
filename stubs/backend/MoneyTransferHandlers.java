// Stand-in for the app's backend server: the handlers of the money transfer requests (DMRService.asmx and
// AppService.asmx: customer login, enrolment and KYC, beneficiaries, banks, charge, transfer, refund, report),
// registered with the Store. Customers and their beneficiaries are in the store's "dmtCustomers", banks in
// "dmtBanks", the accounts a bank answers for in "dmtAccounts" and the charges and limits in "dmtSettings".
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

final class MoneyTransferHandlers {
    private MoneyTransferHandlers() {
    }

    static void register(Store store) {
        store.on("DMRCL", MoneyTransferHandlers::customerLogin);
        store.on("DMRGTC", MoneyTransferHandlers::transactionCharge);
        store.on("DMRTR", MoneyTransferHandlers::transaction);
    }

    /** The customer with this mobile number, or null. */
    static JSONObject customer(Store store, String mobile) throws JSONException {
        JSONArray customers = store.list("dmtCustomers");
        for (int i = 0; i < customers.length(); i++) {
            if (customers.getJSONObject(i).optString("mobile").equals(mobile)) {
                return customers.getJSONObject(i);
            }
        }
        return null;
    }

    /** The customer's beneficiary with this number, or null. */
    static JSONObject beneficiary(JSONObject customer, String number) throws JSONException {
        JSONArray beneficiaries = customer.optJSONArray("beneficiaries");
        for (int i = 0; beneficiaries != null && i < beneficiaries.length(); i++) {
            if (beneficiaries.getJSONObject(i).optString("id").equals(number)) {
                return beneficiaries.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject settings(Store store) {
        JSONObject settings = store.data.optJSONObject("dmtSettings");
        return settings == null ? new JSONObject() : settings;
    }

    /** The charge of a transfer: a percentage of the amount, not below the minimum. */
    static double charge(Store store, double amount) {
        JSONObject settings = settings(store);
        double charge = amount * settings.optDouble("chargePercent", 1) / 100;
        return Math.round(Math.max(charge, settings.optDouble("minCharge", 10)) * 100) / 100.0;
    }

    private static double amount(String text) {
        try {
            return Double.parseDouble(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** DMRCL: the customer's name, limit, transfer modes and beneficiaries; STCODE 2 for a number not enrolled. */
    private static JSONObject customerLogin(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (store.memberBySmsPin(request) == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        String mobile = request.getOrDefault("CM", "");
        if (!mobile.matches("[6-9]\\d{9}")) {
            return Store.status(1, "Kindly Provide 10 Digit Customer Mobile No.");
        }
        JSONObject customer = customer(store, mobile);
        if (customer == null) {
            return Store.status(2, "Customer " + mobile + " is not registered, kindly register the customer");
        }
        JSONObject settings = settings(store);
        JSONArray rows = new JSONArray();
        JSONArray beneficiaries = customer.optJSONArray("beneficiaries");
        for (int i = 0; beneficiaries != null && i < beneficiaries.length(); i++) {
            JSONObject beneficiary = beneficiaries.getJSONObject(i);
            rows.put(new JSONObject().put("RNO", beneficiary.optString("id")).put("RID", beneficiary.optString("id"))
                    .put("RNM", beneficiary.optString("name")).put("RMNO", beneficiary.optString("mobile"))
                    .put("RBNM", beneficiary.optString("bank")).put("RIFSC", beneficiary.optString("ifsc"))
                    .put("RACNO", beneficiary.optString("account")).put("ASTATUS", beneficiary.optInt("verified")));
        }
        JSONObject details = new JSONObject().put("CNO", customer.optInt("id")).put("CMNO", mobile)
                .put("CNM", customer.optString("name")).put("LIMIT", Store.money(customer.optDouble("limit")))
                .put("RVC", Store.money(settings.optDouble("verifyCharge", 3))).put("IMPS", settings.optInt("imps", 1))
                .put("NEFT", settings.optInt("neft", 1)).put("LOCATION", 0)
                .put("IMAXAMT", settings.optDouble("maxAmount", 5000)).put("IMIXAMT", settings.optDouble("minAmount", 100))
                .put("NMAXAMT", settings.optDouble("maxAmount", 5000)).put("NMIXAMT", settings.optDouble("minAmount", 100))
                .put("SPLITAMT", settings.optDouble("maxAmount", 5000)).put("RECP", rows);
        return new JSONObject().put("STCODE", "0").put("STMSG", details);
    }

    /** Checks a transfer of the request: member, customer, beneficiary, amount, limit and balance; null when it may go. */
    private static JSONObject refuse(Store store, JSONObject member, JSONObject customer, JSONObject beneficiary,
            double amount) throws JSONException {
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        if (customer == null) {
            return Store.status(1, "Customer is not registered");
        }
        if (beneficiary == null) {
            return Store.status(1, "Beneficiary not found");
        }
        JSONObject settings = settings(store);
        if (amount < settings.optDouble("minAmount", 100) || amount > settings.optDouble("maxAmount", 5000)) {
            return Store.status(1, "Amount should be between Rs. " + Store.money(settings.optDouble("minAmount", 100))
                    + " and Rs. " + Store.money(settings.optDouble("maxAmount", 5000)));
        }
        if (amount > customer.optDouble("limit")) {
            return Store.status(1, "Amount exceeds the customer's remaining limit of Rs. " + Store.money(customer.optDouble("limit")));
        }
        if (amount + charge(store, amount) > member.optDouble("balance")) {
            return Store.status(1, "Insufficient Balance");
        }
        return null;
    }

    /** DMRGTC: the charge of the transfer, as text. */
    private static JSONObject transactionCharge(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        JSONObject customer = customer(store, request.get("CM"));
        JSONObject beneficiary = customer == null ? null : beneficiary(customer, request.get("RNO"));
        double amount = amount(request.get("AMT"));
        JSONObject refused = refuse(store, member, customer, beneficiary, amount);
        if (refused != null) {
            return refused;
        }
        return Store.status(0, "Beneficiary : " + beneficiary.optString("name") + " (" + beneficiary.optString("bank") + " "
                + beneficiary.optString("account") + ")\nMode : " + ("2".equals(request.get("MODE")) ? "NEFT" : "IMPS")
                + "\nCharge : " + Store.money(charge(store, amount)));
    }

    /** DMRTR: takes the amount and its charge off the balance, lowers the customer's limit and records the transfer. */
    private static JSONObject transaction(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        JSONObject customer = customer(store, request.get("CM"));
        JSONObject beneficiary = customer == null ? null : beneficiary(customer, request.get("RNO"));
        double amount = amount(request.get("AMT"));
        JSONObject refused = refuse(store, member, customer, beneficiary, amount);
        if (refused != null) {
            return refused;
        }
        double charge = charge(store, amount);
        store.debit(member, amount + charge);
        customer.put("limit", Math.round((customer.optDouble("limit") - amount) * 100) / 100.0);
        String mode = "2".equals(request.get("TTYP")) ? "NEFT" : "IMPS";
        JSONObject transaction = store.record(member, "DMT", beneficiary.optString("bank"), beneficiary.optString("account"),
                amount, "Success");
        transaction.put("customer", customer.optString("mobile")).put("customerName", customer.optString("name"))
                .put("beneficiary", beneficiary.optString("id")).put("beneficiaryName", beneficiary.optString("name"))
                .put("beneficiaryMobile", beneficiary.optString("mobile")).put("ifsc", beneficiary.optString("ifsc"))
                .put("mode", mode).put("charge", charge).put("batch", request.getOrDefault("BATCHNO", ""));
        return Store.status(0, "Transaction Successful. Txn Id " + transaction.optString("id") + ", Rs. " + Store.money(amount)
                + " to " + beneficiary.optString("name") + " by " + mode + ", charge Rs. " + Store.money(charge))
                .put("BALANCE", Store.money(member.optDouble("balance"))).put("DISCOUNT", Store.money(member.optDouble("discount")))
                .put("OS", Store.money(member.optDouble("outstanding"))).put("LIMIT", Store.money(customer.optDouble("limit")));
    }
}
