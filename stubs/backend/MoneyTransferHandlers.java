// Stand-in for the app's backend server: the handlers of the money transfer requests (DMRService.asmx and
// AppService.asmx: customer login, enrolment and KYC, beneficiaries, banks, charge, transfer, refund, report),
// registered with the Store. Customers and their beneficiaries are in the store's "dmtCustomers", banks in
// "dmtBanks", the accounts a bank answers for in "dmtAccounts" and the charges and limits in "dmtSettings"; the
// payout's credit card banks (CCBPPOGBL, CCBPPOTR) in "ccBanks".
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
        store.on("DMRGO", MoneyTransferHandlers::generateOtp);
        store.on("DMRGBL", MoneyTransferHandlers::bankList);
        store.on("DMRVB", MoneyTransferHandlers::verifyBeneficiary);
        store.on("DMRAB", MoneyTransferHandlers::addBeneficiary);
        store.on("DMRSABO", MoneyTransferHandlers::submitAddBeneficiaryOtp);
        store.on("DMRRABO", MoneyTransferHandlers::resendAddBeneficiaryOtp);
        store.on("DMRTRP", MoneyTransferHandlers::transactionReport);
        store.on("DMRDB", MoneyTransferHandlers::deleteBeneficiary);
        store.on("DMRDBO", MoneyTransferHandlers::resendDeleteOtp);
        store.on("DMRSDBO", MoneyTransferHandlers::submitDeleteOtp);
        store.on("DMRCE", MoneyTransferHandlers::enrol);
        store.on("DSB", MoneyTransferHandlers::searchBeneficiary);
        store.on("DMRKYC", MoneyTransferHandlers::customerEkyc);
        store.on("DMRSLO", MoneyTransferHandlers::submitLoginOtp);
        store.on("DMRGAO", MoneyTransferHandlers::generateAadhaarOtp);
        store.on("DMRRAO", MoneyTransferHandlers::generateAadhaarOtp);
        store.on("DMRVAO", MoneyTransferHandlers::validateAadhaarOtp);
        store.on("DMRPCK", MoneyTransferHandlers::panKyc);
        store.on("CCBPPOGBL", MoneyTransferHandlers::cardBankList);
        store.on("CCBPPOTR", MoneyTransferHandlers::cardBillPayment);
        store.on("DMRCO", MoneyTransferHandlers::resendCustomerOtp);
        store.on("DMRSCO", MoneyTransferHandlers::submitCustomerOtp);
        store.on("DMRRRTO", MoneyTransferHandlers::resendRefundOtp);
        store.on("DMRSRTO", MoneyTransferHandlers::submitRefundOtp);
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
        if (customer.optBoolean("otpPending")) {
            return Store.status(3, "Kindly verify the customer with the OTP sent to " + mobile);
        }
        if (customer.optBoolean("kycPending")) {
            return Store.status(4, "Kindly complete the customer's eKYC");
        }
        if (customer.optBoolean("loginOtp")) {
            newOtp(store, customer);
            return Store.status(5, "OTP sent to customer mobile " + mobile + " for login");
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", customerDetails(store, customer));
    }

    /** The customer's details and beneficiaries as the DMRCL and DMRSLO replies give them. */
    static JSONObject customerDetails(Store store, JSONObject customer) throws JSONException {
        String mobile = customer.optString("mobile");
        JSONObject settings = settings(store);
        JSONArray rows = beneficiaryRows(customer);
        JSONObject details = new JSONObject().put("CNO", customer.optInt("id")).put("CMNO", mobile)
                .put("CNM", customer.optString("name")).put("LIMIT", Store.money(customer.optDouble("limit")))
                .put("RVC", Store.money(settings.optDouble("verifyCharge", 3))).put("IMPS", settings.optInt("imps", 1))
                .put("NEFT", settings.optInt("neft", 1)).put("LOCATION", 0)
                .put("IMAXAMT", settings.optDouble("maxAmount", 5000)).put("IMIXAMT", settings.optDouble("minAmount", 100))
                .put("NMAXAMT", settings.optDouble("maxAmount", 5000)).put("NMIXAMT", settings.optDouble("minAmount", 100))
                .put("SPLITAMT", settings.optDouble("maxAmount", 5000)).put("RECP", rows);
        return details;
    }

    /** DMRSLO: the OTP sent at the customer's login; the reply is the customer as DMRCL gives it. */
    private static JSONObject submitLoginOtp(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (store.memberBySmsPin(request) == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONObject customer = customer(store, request.get("CM"));
        if (customer == null) {
            return Store.status(1, "Customer is not registered");
        }
        if (!takeOtp(customer, request.get("OTP"))) {
            return Store.status(1, "Invalid OTP");
        }
        if (customer.optBoolean("aadhaarPending")) {
            return Store.status(6, "Kindly verify the customer's Aadhaar");
        }
        if (customer.optBoolean("panPending")) {
            return Store.status(7, "Kindly verify the customer's PAN");
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", customerDetails(store, customer));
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
        // a closed account takes the money and the bank sends it back: Failed, refunded with the customer's OTP
        boolean failed = beneficiary.optBoolean("closed");
        if (!failed) {
            customer.put("limit", Math.round((customer.optDouble("limit") - amount) * 100) / 100.0);
        }
        String mode = "2".equals(request.get("TTYP")) ? "NEFT" : "IMPS";
        JSONObject transaction = store.record(member, "DMT", beneficiary.optString("bank"), beneficiary.optString("account"),
                amount, failed ? "Failed" : "Success");
        transaction.put("customer", customer.optString("mobile")).put("customerName", customer.optString("name"))
                .put("beneficiary", beneficiary.optString("id")).put("beneficiaryName", beneficiary.optString("name"))
                .put("beneficiaryMobile", beneficiary.optString("mobile")).put("ifsc", beneficiary.optString("ifsc"))
                .put("mode", mode).put("charge", charge).put("batch", request.getOrDefault("BATCHNO", ""));
        if (failed) {
            return Store.status(1, "Transaction Failed at the bank, Txn Id " + transaction.optString("id")
                    + ": refund it with the customer's OTP");
        }
        return Store.status(0, "Transaction Successful. Txn Id " + transaction.optString("id") + ", Rs. " + Store.money(amount)
                + " to " + beneficiary.optString("name") + " by " + mode + ", charge Rs. " + Store.money(charge))
                .put("BALANCE", Store.money(member.optDouble("balance"))).put("DISCOUNT", Store.money(member.optDouble("discount")))
                .put("OS", Store.money(member.optDouble("outstanding"))).put("LIMIT", Store.money(customer.optDouble("limit")));
    }

    /** A new OTP for the customer, kept as its "pendingOtp" (the SMS the server would send); returns it. */
    static String newOtp(Store store, JSONObject customer) throws JSONException {
        int count = store.data.optInt("nextDmtOtp", 1);
        store.data.put("nextDmtOtp", count + 1);
        String otp = String.format("%06d", (count * 7919 + (customer.optString("mobile").hashCode() & 0x7fffffff)) % 1000000);
        customer.put("pendingOtp", otp).put("otpRef", "OR" + (1000 + count));
        return otp;
    }

    /** Whether the OTP is the one last sent to the customer; a matching OTP is used up. */
    static boolean takeOtp(JSONObject customer, String otp) {
        if (otp == null || otp.isEmpty() || !otp.equals(customer.optString("pendingOtp", null))) {
            return false;
        }
        customer.remove("pendingOtp");
        return true;
    }

    /** The beneficiaries of the customer as the app's RECP rows. */
    static JSONArray beneficiaryRows(JSONObject customer) throws JSONException {
        JSONArray rows = new JSONArray();
        JSONArray beneficiaries = customer.optJSONArray("beneficiaries");
        for (int i = 0; beneficiaries != null && i < beneficiaries.length(); i++) {
            JSONObject beneficiary = beneficiaries.getJSONObject(i);
            rows.put(new JSONObject().put("RNO", beneficiary.optString("id")).put("RID", beneficiary.optString("id"))
                    .put("RNM", beneficiary.optString("name")).put("RMNO", beneficiary.optString("mobile"))
                    .put("RBNM", beneficiary.optString("bank")).put("RIFSC", beneficiary.optString("ifsc"))
                    .put("RACNO", beneficiary.optString("account")).put("ASTATUS", beneficiary.optInt("verified")));
        }
        return rows;
    }

    private static JSONObject bank(Store store, String id) throws JSONException {
        JSONArray banks = store.list("dmtBanks");
        for (int i = 0; i < banks.length(); i++) {
            if (String.valueOf(banks.getJSONObject(i).optInt("id")).equals(id)) {
                return banks.getJSONObject(i);
            }
        }
        return null;
    }

    /** DMRGO: an OTP to the customer's mobile; OTPREF is its reference. */
    private static JSONObject generateOtp(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (store.memberBySmsPin(request) == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONObject customer = customer(store, request.get("CUSTOMERNO"));
        if (customer == null) {
            return Store.status(1, "Customer is not registered");
        }
        newOtp(store, customer);
        return Store.status(0, "OTP sent to " + customer.optString("mobile")).put("OTPREF", customer.optString("otpRef"));
    }

    /** DMRGBL: the banks, under the DMRCMNBank table's column names. */
    private static JSONObject bankList(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (store.memberBySmsPin(request) == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONArray rows = new JSONArray();
        JSONArray banks = store.list("dmtBanks");
        for (int i = 0; i < banks.length(); i++) {
            JSONObject bank = banks.getJSONObject(i);
            rows.put(new JSONObject().put("BankID", String.valueOf(bank.optInt("id"))).put("BankName", bank.optString("name"))
                    .put("IFSCStatus", bank.optString("ifsc")).put("ACC_VER", bank.optInt("verify")));
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", rows);
    }

    /** DMRVB: the bank answers the account holder's name; the verify charge comes off the balance. */
    private static JSONObject verifyBeneficiary(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        if (customer(store, request.get("CM")) == null) {
            return Store.status(1, "Customer is not registered");
        }
        JSONObject bank = bank(store, request.get("BKID"));
        if (bank == null) {
            return Store.status(1, "Kindly Select Bank");
        }
        JSONObject holder = null;
        JSONArray accounts = store.list("dmtAccounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject account = accounts.getJSONObject(i);
            if (account.optString("account").equals(request.get("ACNO")) && account.optInt("bankId") == bank.optInt("id")) {
                holder = account;
            }
        }
        if (holder == null) {
            return Store.status(1, "Account " + request.get("ACNO") + " not found at " + bank.optString("name"));
        }
        double charge = settings(store).optDouble("verifyCharge", 3);
        if (!store.debit(member, charge)) {
            return Store.status(1, "Insufficient Balance");
        }
        store.record(member, "DMT Verify", bank.optString("name"), holder.optString("account"), charge, "Success");
        return Store.status(0, "Account Verified : " + holder.optString("holder")).put("RNM", holder.optString("holder"));
    }

    /** DMRAB: the beneficiary waits for the customer's OTP; RNO is its reference. */
    private static JSONObject addBeneficiary(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (store.memberBySmsPin(request) == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONObject customer = customer(store, request.get("CM"));
        if (customer == null) {
            return Store.status(1, "Customer is not registered");
        }
        JSONObject bank = bank(store, request.get("BKID"));
        if (bank == null) {
            return Store.status(1, "Kindly Select Bank");
        }
        String account = request.getOrDefault("ACNO", "");
        if (!account.matches("\\d{9,18}")) {
            return Store.status(1, "Invalid Account No.");
        }
        JSONArray beneficiaries = customer.optJSONArray("beneficiaries");
        for (int i = 0; beneficiaries != null && i < beneficiaries.length(); i++) {
            if (beneficiaries.getJSONObject(i).optString("account").equals(account)) {
                return Store.status(1, "Beneficiary with account " + account + " already exists");
            }
        }
        int id = store.data.optInt("nextBeneficiary", 400);
        store.data.put("nextBeneficiary", id + 1);
        customer.put("pendingBeneficiary", new JSONObject().put("id", String.valueOf(id)).put("name", request.get("RNM"))
                .put("mobile", request.get("RMNO")).put("bankId", bank.optInt("id")).put("bank", bank.optString("name"))
                .put("ifsc", request.get("IFSC")).put("account", account).put("verified", "1".equals(request.get("BAV")) ? 1 : 0));
        newOtp(store, customer);
        return Store.status(0, "OTP sent to customer mobile " + customer.optString("mobile")).put("RNO", String.valueOf(id));
    }

    /** DMRSABO: the customer's OTP adds the waiting beneficiary; the reply lists the customer's beneficiaries. */
    private static JSONObject submitAddBeneficiaryOtp(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (store.memberBySmsPin(request) == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONObject customer = customer(store, request.get("CM"));
        JSONObject pending = customer == null ? null : customer.optJSONObject("pendingBeneficiary");
        if (pending == null || !pending.optString("id").equals(request.get("RNO"))) {
            return Store.status(1, "No beneficiary waits for this OTP");
        }
        if (!takeOtp(customer, request.get("OTP"))) {
            return Store.status(1, "Invalid OTP");
        }
        customer.remove("pendingBeneficiary");
        if (!customer.has("beneficiaries")) {
            customer.put("beneficiaries", new JSONArray());
        }
        customer.getJSONArray("beneficiaries").put(pending);
        return new JSONObject().put("STCODE", "0").put("STMSG", beneficiaryRows(customer));
    }

    /** DMRRABO: a new OTP for the waiting beneficiary. */
    private static JSONObject resendAddBeneficiaryOtp(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (store.memberBySmsPin(request) == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONObject customer = customer(store, request.get("CM"));
        JSONObject pending = customer == null ? null : customer.optJSONObject("pendingBeneficiary");
        if (pending == null || !pending.optString("id").equals(request.get("RNO"))) {
            return Store.status(1, "No beneficiary waits for an OTP");
        }
        newOtp(store, customer);
        return Store.status(0, "OTP resent to customer mobile " + customer.optString("mobile"));
    }

    private static java.time.LocalDate day(String text) {
        try {
            return java.time.LocalDate.parse(text == null ? "" : text.trim(), java.time.format.DateTimeFormatter.ofPattern("d/M/yyyy"));
        } catch (java.time.format.DateTimeParseException e) {
            return null;
        }
    }

    private static JSONObject memberTransfer(Store store, JSONObject member, String id) throws JSONException {
        JSONArray transactions = store.list("transactions");
        for (int i = 0; i < transactions.length(); i++) {
            JSONObject transaction = transactions.getJSONObject(i);
            if (transaction.optString("id").equals(id) && "DMT".equals(transaction.optString("kind"))
                    && transaction.optString("memberId").equals(member.optString("memberId"))) {
                return transaction;
            }
        }
        return null;
    }

    /** DMRTRP: the member's transfers between FDT and TDT (d/M/yyyy), of status ST (0 all) and for the SMN and RMN mobiles. */
    private static JSONObject transactionReport(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        java.time.LocalDate from = day(request.get("FDT"));
        java.time.LocalDate to = day(request.get("TDT"));
        if (from == null || to == null) {
            return Store.status(1, "Invalid Date");
        }
        String[] statuses = {"", "Success", "Pending", "Failed", "Refunded"};
        int st = (int) amount(request.get("ST"));
        String status = st > 0 && st < statuses.length ? statuses[st] : "";
        JSONArray rows = new JSONArray();
        JSONArray transactions = store.list("transactions");
        for (int i = 0; i < transactions.length(); i++) {
            JSONObject transaction = transactions.getJSONObject(i);
            java.time.LocalDate date = java.time.LocalDate.parse(transaction.optString("date").substring(0, 10));
            if (!"DMT".equals(transaction.optString("kind")) || !transaction.optString("memberId").equals(member.optString("memberId"))
                    || date.isBefore(from) || date.isAfter(to) || !status.isEmpty() && !status.equals(transaction.optString("status"))
                    || !request.getOrDefault("SMN", "").isEmpty() && !request.get("SMN").equals(transaction.optString("customer"))
                    || !request.getOrDefault("RMN", "").isEmpty() && !request.get("RMN").equals(transaction.optString("beneficiaryMobile"))) {
                continue;
            }
            rows.put(new JSONObject().put("TRNID", transaction.optString("id")).put("TRNDATE", transaction.optString("date"))
                    .put("CNM", transaction.optString("customerName")).put("CMNO", transaction.optString("customer"))
                    .put("AMT", Store.money(transaction.optDouble("amount"))).put("RNM", transaction.optString("beneficiaryName"))
                    .put("RMNO", transaction.optString("beneficiaryMobile")).put("RBNM", transaction.optString("operator"))
                    .put("RACNO", transaction.optString("number")).put("RIFSC", transaction.optString("ifsc"))
                    .put("TMOD", transaction.optString("mode")).put("STATUS", transaction.optString("status"))
                    .put("FEE", Store.money(transaction.optDouble("charge"))).put("REMARK", transaction.optString("remark")));
        }
        if (rows.length() == 0) {
            return Store.status(1, "No Record Found");
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", rows);
    }

    /** DMRRRTO: an OTP to the customer of the failed transfer TID. */
    private static JSONObject resendRefundOtp(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONObject transaction = memberTransfer(store, member, request.get("TID"));
        if (transaction == null || !"Failed".equals(transaction.optString("status"))) {
            return Store.status(1, "Transaction " + request.get("TID") + " is not refundable");
        }
        JSONObject customer = customer(store, transaction.optString("customer"));
        newOtp(store, customer);
        return Store.status(0, "Refund OTP sent to customer mobile " + customer.optString("mobile"));
    }

    /** DMRSRTO: the customer's OTP gives the failed transfer's amount and charge back to the member. */
    private static JSONObject submitRefundOtp(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONObject transaction = memberTransfer(store, member, request.get("TID"));
        if (transaction == null || !"Failed".equals(transaction.optString("status"))) {
            return Store.status(1, "Transaction " + request.get("TID") + " is not refundable");
        }
        if (!takeOtp(customer(store, transaction.optString("customer")), request.get("OTP"))) {
            return Store.status(1, "Invalid OTP");
        }
        double refund = transaction.optDouble("amount") + transaction.optDouble("charge");
        member.put("balance", Math.round((member.optDouble("balance") + refund) * 100) / 100.0);
        transaction.put("status", "Refunded").put("remark", "Refunded to the wallet");
        store.record(member, "DMT Refund", transaction.optString("operator"), transaction.optString("id"), refund, "Success");
        return Store.status(0, "Rs. " + Store.money(refund) + " of Txn Id " + transaction.optString("id") + " refunded");
    }

    /** DMRDB: the customer's OTP confirms the delete of beneficiary RNO. */
    private static JSONObject deleteBeneficiary(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (store.memberBySmsPin(request) == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONObject customer = customer(store, request.get("CM"));
        if (customer == null || beneficiary(customer, request.get("RNO")) == null) {
            return Store.status(1, "Beneficiary not found");
        }
        customer.put("pendingDelete", request.get("RNO"));
        newOtp(store, customer);
        return Store.status(0, "OTP sent to customer mobile " + customer.optString("mobile"));
    }

    /** DMRDBO: a new OTP for the delete waiting on beneficiary RNO. */
    private static JSONObject resendDeleteOtp(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (store.memberBySmsPin(request) == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONObject customer = customer(store, request.get("CM"));
        if (customer == null || !customer.optString("pendingDelete").equals(request.get("RNO"))) {
            return Store.status(1, "No delete waits for an OTP");
        }
        newOtp(store, customer);
        return Store.status(0, "OTP resent to customer mobile " + customer.optString("mobile"));
    }

    /** DMRSDBO: the customer's OTP deletes the beneficiary; STMSG is the beneficiaries left (RECP rows). */
    private static JSONObject submitDeleteOtp(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (store.memberBySmsPin(request) == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONObject customer = customer(store, request.get("CM"));
        if (customer == null || !customer.optString("pendingDelete").equals(request.get("RNO"))) {
            return Store.status(1, "No delete waits for this OTP");
        }
        if (!takeOtp(customer, request.get("OTP"))) {
            return Store.status(1, "Invalid OTP");
        }
        customer.remove("pendingDelete");
        JSONArray beneficiaries = customer.getJSONArray("beneficiaries");
        for (int i = 0; i < beneficiaries.length(); i++) {
            if (beneficiaries.getJSONObject(i).optString("id").equals(request.get("RNO"))) {
                beneficiaries.remove(i);
                break;
            }
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", beneficiaryRows(customer));
    }

    /** DMRCE: enrols the customer, who is then verified with the OTP sent to the mobile. */
    private static JSONObject enrol(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (store.memberBySmsPin(request) == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        String mobile = request.getOrDefault("CUSTOMERNO", "");
        if (!mobile.matches("[6-9]\\d{9}")) {
            return Store.status(1, "Kindly Provide 10 Digit Customer Mobile No.");
        }
        if (customer(store, mobile) != null) {
            return Store.status(1, "Customer " + mobile + " is already registered");
        }
        int id = store.data.optInt("nextDmtCustomer", 7100);
        store.data.put("nextDmtCustomer", id + 1);
        JSONObject customer = new JSONObject().put("id", id).put("mobile", mobile)
                .put("name", (request.getOrDefault("FNAME", "") + " " + request.getOrDefault("LNAME", "")).trim())
                .put("address", request.get("AD1")).put("city", request.get("CITY")).put("state", request.get("STATE"))
                .put("pinCode", request.get("PC")).put("limit", settings(store).optDouble("monthlyLimit", 25000))
                .put("beneficiaries", new JSONArray()).put("otpPending", true);
        store.list("dmtCustomers").put(customer);
        newOtp(store, customer);
        return Store.status(0, "Customer " + customer.optString("name") + " registered, OTP sent to " + mobile);
    }

    /** DMRCO: a new OTP for the customer waiting for verification. */
    private static JSONObject resendCustomerOtp(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (store.memberBySmsPin(request) == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONObject customer = customer(store, request.get("CM"));
        if (customer == null || !customer.optBoolean("otpPending")) {
            return Store.status(1, "No customer waits for an OTP");
        }
        newOtp(store, customer);
        return Store.status(0, "OTP sent to " + customer.optString("mobile"));
    }

    /** DMRSCO: the OTP verifies the new customer. */
    private static JSONObject submitCustomerOtp(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (store.memberBySmsPin(request) == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONObject customer = customer(store, request.get("CM"));
        if (customer == null || !customer.optBoolean("otpPending")) {
            return Store.status(1, "No customer waits for an OTP");
        }
        if (!takeOtp(customer, request.get("OTP"))) {
            return Store.status(1, "Invalid OTP");
        }
        customer.remove("otpPending");
        return Store.status(0, "Customer Verified Successfully");
    }

    /** DSB: the beneficiaries of every customer with account AN, with the date of the last transfer to it. */
    private static JSONObject searchBeneficiary(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (store.memberBySmsPin(request) == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        String account = request.getOrDefault("AN", "");
        String last = "";
        JSONArray transactions = store.list("transactions");
        for (int i = 0; i < transactions.length(); i++) {
            if ("DMT".equals(transactions.getJSONObject(i).optString("kind")) && account.equals(transactions.getJSONObject(i).optString("number"))) {
                last = transactions.getJSONObject(i).optString("date");
            }
        }
        JSONArray rows = new JSONArray();
        JSONArray customers = store.list("dmtCustomers");
        for (int i = 0; i < customers.length() && !account.isEmpty(); i++) {
            JSONArray beneficiaries = customers.getJSONObject(i).optJSONArray("beneficiaries");
            for (int j = 0; beneficiaries != null && j < beneficiaries.length(); j++) {
                JSONObject beneficiary = beneficiaries.getJSONObject(j);
                if (beneficiary.optString("account").equals(account)) {
                    rows.put(new JSONObject().put("BN", beneficiary.optString("name")).put("BKN", beneficiary.optString("bank"))
                            .put("IFS", beneficiary.optString("ifsc")).put("ACN", account)
                            .put("VER", beneficiary.optInt("verified") == 1 ? "Verified" : "Not Verified")
                            .put("LTD", last.isEmpty() ? "-" : last));
                }
            }
        }
        if (rows.length() == 0) {
            return Store.status(1, "No Beneficiary Found for account " + account);
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", rows);
    }

    /** CCBPPOGBL: the credit card banks of the payout, with their logos (Base64). */
    private static JSONObject cardBankList(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (store.memberBySmsPin(request) == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONArray rows = new JSONArray();
        JSONArray banks = store.list("ccBanks");
        for (int i = 0; i < banks.length(); i++) {
            JSONObject bank = banks.getJSONObject(i);
            rows.put(new JSONObject().put("BANKID", String.valueOf(bank.optInt("id"))).put("BANKNAME", bank.optString("name"))
                    .put("BANKLOGO", bank.optString("logo")));
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", rows);
    }

    /** CCBPPOTR: pays the card's bill from the balance, with the payout charge, and records it. */
    private static JSONObject cardBillPayment(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONObject bank = null;
        JSONArray banks = store.list("ccBanks");
        for (int i = 0; i < banks.length(); i++) {
            if (String.valueOf(banks.getJSONObject(i).optInt("id")).equals(request.get("BKID"))) {
                bank = banks.getJSONObject(i);
            }
        }
        if (bank == null) {
            return Store.status(1, "Kindly Select Bank");
        }
        String card = request.getOrDefault("CRDNO", "");
        if (!card.matches("\\d{16}")) {
            return Store.status(1, "Invalid Card Number");
        }
        double amount = amount(request.get("AMT"));
        if (amount < 100) {
            return Store.status(1, "Minimum Amount is Rs. 100.00");
        }
        double charge = charge(store, amount);
        if (!store.debit(member, amount + charge)) {
            return Store.status(1, "Insufficient Balance");
        }
        JSONObject transaction = store.record(member, "Credit Card", bank.optString("name"), card, amount, "Success");
        transaction.put("charge", charge).put("customer", request.get("CSTMNO")).put("customerName", request.get("CRDNM"));
        return Store.status(0, "Credit card bill of Rs. " + Store.money(amount) + " paid to " + bank.optString("name") + " card "
                + card.substring(card.length() - 4) + ", Txn Id " + transaction.optString("id") + ", charge Rs. " + Store.money(charge));
    }

    /** DMRKYC: the customer's Aadhaar number and the RD device's capture (PID, Base64 of its PidData) complete the eKYC. */
    private static JSONObject customerEkyc(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (store.memberBySmsPin(request) == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONObject customer = customer(store, request.get("CUSTOMERNO"));
        if (customer == null) {
            return Store.status(1, "Customer is not registered");
        }
        if (!request.getOrDefault("ADRNO", "").matches("\\d{12}")) {
            return Store.status(1, "Invalid Aadhaar No.");
        }
        String pid;
        try {
            pid = new String(java.util.Base64.getDecoder().decode(request.getOrDefault("PID", "")), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            pid = "";
        }
        if (!pid.contains("<PidData") || !pid.contains("errCode=\"0\"")) {
            return Store.status(1, "Biometric data not valid, kindly capture again");
        }
        customer.remove("kycPending");
        customer.put("aadhaar", "XXXXXXXX" + request.get("ADRNO").substring(8)).put("kycType", request.get("KYCTYP"));
        return Store.status(0, "eKYC of " + customer.optString("name") + " completed");
    }

    /** DMRGAO and DMRRAO: an OTP to the mobile linked with the customer's Aadhaar (ADNO, kept from the first ask). */
    private static JSONObject generateAadhaarOtp(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (store.memberBySmsPin(request) == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONObject customer = customer(store, request.get("CM"));
        if (customer == null || !customer.optBoolean("aadhaarPending")) {
            return Store.status(1, "No Aadhaar verification waits for this customer");
        }
        if (request.containsKey("ADNO")) {
            if (!request.get("ADNO").matches("\\d{12}")) {
                return Store.status(1, "Invalid Aadhaar No.");
            }
            customer.put("aadhaar", "XXXXXXXX" + request.get("ADNO").substring(8));
        }
        newOtp(store, customer);
        return Store.status(0, "OTP sent to the Aadhaar linked mobile");
    }

    /** DMRVAO: the Aadhaar OTP verifies the customer's Aadhaar; PAN comes next. */
    private static JSONObject validateAadhaarOtp(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (store.memberBySmsPin(request) == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONObject customer = customer(store, request.get("CM"));
        if (customer == null || !customer.optBoolean("aadhaarPending")) {
            return Store.status(1, "No Aadhaar verification waits for this customer");
        }
        if (!takeOtp(customer, request.get("OTP"))) {
            return Store.status(1, "Invalid OTP");
        }
        customer.remove("aadhaarPending");
        customer.put("panPending", true);
        return Store.status(0, "Aadhaar Verified Successfully");
    }

    /** DMRPCK: the customer's PAN (PNNO) completes the KYC. */
    private static JSONObject panKyc(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (store.memberBySmsPin(request) == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONObject customer = customer(store, request.get("CM"));
        if (customer == null || !customer.optBoolean("panPending")) {
            return Store.status(1, "No PAN verification waits for this customer");
        }
        String pan = request.getOrDefault("PNNO", "").toUpperCase(java.util.Locale.ROOT);
        if (!pan.matches("[A-Z]{5}\\d{4}[A-Z]")) {
            return Store.status(1, "Invalid PAN No.");
        }
        customer.remove("panPending");
        customer.put("pan", pan);
        return Store.status(0, "PAN Verified Successfully");
    }
}
