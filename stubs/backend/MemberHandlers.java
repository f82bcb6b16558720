// Stand-in for the app's backend server: the handlers of a distributor's members, registered with the Store:
// the member list and outstanding, transfers to a child and debits, vouchers, ledgers, registration and KYC.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

final class MemberHandlers {
    private MemberHandlers() {
    }

    static void register(Store store) {
        store.on("GML", MemberHandlers::memberList);
        store.on("MO", MemberHandlers::outstanding);
        store.on("TOPUP", MemberHandlers::transfer);
        store.on("DEB", MemberHandlers::debit);
        store.on("MemberVoucherEntry", MemberHandlers::voucherEntry);
        store.on("VREP", MemberHandlers::voucherReport);
        store.on("DeleteVoucherEntry", MemberHandlers::deleteVoucher);
        store.on("MKU", MemberHandlers::kycUpload);
        store.on("LEDGER", MemberHandlers::ledger);
        store.on("DLEDGER", MemberHandlers::discountLedger);
        store.on("GPL", MemberHandlers::patternList);
        store.on("GGL", MemberHandlers::groupList);
        store.on("GMSL", MemberHandlers::schemeList);
        store.on("PANVER", MemberHandlers::panVerify);
        store.on("MemberRegistration", MemberHandlers::registerMember);
    }

    private static JSONObject refused() throws JSONException {
        return Store.status(1, "Invalid Mobile Number or SMS PIN");
    }

    /** The members whose parent is this member, in the store's order. */
    static JSONArray children(Store store, JSONObject parent) throws JSONException {
        JSONArray children = new JSONArray();
        JSONArray members = store.list("members");
        for (int i = 0; i < members.length(); i++) {
            if (members.getJSONObject(i).optString("parent").equalsIgnoreCase(parent.optString("userId"))) {
                children.put(members.getJSONObject(i));
            }
        }
        return children;
    }

    /** The child of the parent with that member code, or null. */
    private static JSONObject child(Store store, JSONObject parent, String memberCode) throws JSONException {
        JSONArray children = children(store, parent);
        for (int i = 0; i < children.length(); i++) {
            if (children.getJSONObject(i).optString("memberCode").equalsIgnoreCase(memberCode == null ? "" : memberCode.trim())) {
                return children.getJSONObject(i);
            }
        }
        return null;
    }

    private static double amount(Map<String, String> request, String field) {
        try {
            return Double.parseDouble(request.getOrDefault(field, "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void add(JSONObject row, String field, double amount) throws JSONException {
        row.put(field, Math.round((row.optDouble(field, 0) + amount) * 100) / 100.0);
    }

    /** GML: the member's children, which the app keeps in its ChildUserInfo table. */
    private static JSONObject memberList(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject parent = store.memberBySmsPin(request);
        if (parent == null) {
            return refused();
        }
        JSONArray rows = new JSONArray();
        JSONArray children = children(store, parent);
        for (int i = 0; i < children.length(); i++) {
            JSONObject child = children.getJSONObject(i);
            rows.put(new JSONObject().put("FIRMNAME", child.optString("firm"))
                    .put("MEMBERNAME", child.optString("firstName") + " " + child.optString("lastName"))
                    .put("MOBILENO", child.optString("mobile")).put("COMMISSION", Store.money(child.optDouble("discount")))
                    .put("BALANCE", Store.money(child.optDouble("balance"))).put("MEMBERID", child.optString("memberId"))
                    .put("MEMBERCODE", child.optString("memberCode")).put("DMRBAL", Store.money(child.optDouble("dmrBalance", 0))));
        }
        if (rows.length() == 0) {
            return Store.status(1, "No Member Found");
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", rows);
    }

    /**
     * MO: each child's refills (top-ups given), payments received (vouchers), debits and outstanding, and its balance;
     * MCODE picks one child.
     */
    private static JSONObject outstanding(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject parent = store.memberBySmsPin(request);
        if (parent == null) {
            return refused();
        }
        String code = request.getOrDefault("MCODE", "").trim();
        JSONArray rows = new JSONArray();
        double total = 0;
        JSONArray children = children(store, parent);
        for (int i = 0; i < children.length(); i++) {
            JSONObject child = children.getJSONObject(i);
            if (!code.isEmpty() && !child.optString("memberCode").equalsIgnoreCase(code)) {
                continue;
            }
            total += child.optDouble("outstanding", 0);
            rows.put(new JSONObject().put("MEMBERCODE", child.optString("memberCode")).put("MEMBERID", child.optString("memberCode"))
                    .put("FIRMNAME", child.optString("firm")).put("REFILL", Store.money(child.optDouble("refill", 0)))
                    .put("RECEIVED", Store.money(child.optDouble("received", 0))).put("DEBIT", Store.money(child.optDouble("debited", 0)))
                    .put("OUTSTANDING", Store.money(child.optDouble("outstanding", 0)))
                    .put("BAL", Store.money("2".equals(request.get("WT")) ? child.optDouble("dmrBalance", 0) : child.optDouble("balance"))));
        }
        if (rows.length() == 0) {
            return Store.status(1, code.isEmpty() ? "No Member Found" : "Member " + code + " not found");
        }
        return new JSONObject().put("STCODE", "0").put("TOTALOS", Store.money(total)).put("STMSG", rows);
    }

    /** The parent's figures that the app reads on MRRESP after a transfer or debit. */
    private static JSONObject figures(JSONObject reply, JSONObject member) throws JSONException {
        return reply.put("BALANCE", Store.money(member.optDouble("balance"))).put("DISCOUNT", Store.money(member.optDouble("discount")))
                .put("OS", Store.money(member.optDouble("outstanding")));
    }

    /** TOPUP: moves AMOUNT from the parent's balance to the child's; the child's outstanding grows by it. */
    private static JSONObject transfer(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject parent = store.memberBySmsPin(request);
        if (parent == null) {
            return refused();
        }
        JSONObject child = child(store, parent, request.get("MEMBERCODE"));
        if (child == null) {
            return Store.status(1, "Invalid Member Code");
        }
        double amount = amount(request, "AMOUNT");
        if (amount <= 0) {
            return Store.status(1, "Invalid Amount");
        }
        if (!store.debit(parent, amount)) {
            return Store.status(1, "Insufficient Balance");
        }
        add(child, "balance", amount);
        add(child, "refill", amount);
        add(child, "outstanding", amount);
        JSONObject sent = store.record(parent, "Topup Transfer", child.optString("userId"), child.optString("memberCode"), amount, "Success");
        store.record(child, "Topup Received", parent.optString("userId"), parent.optString("memberCode"), amount, "Success");
        if ("1".equals(request.get("GV"))) {
            voucher(store, parent, child, amount, request.getOrDefault("REMARK", ""), sent.optString("date").substring(0, 10));
        }
        return figures(Store.status(0, "Rs. " + Store.money(amount) + " transferred to " + child.optString("firm") + " ("
                + child.optString("memberCode") + "), Trn ID " + sent.optString("id")), parent);
    }

    /** DEB: takes AMOUNT back from the child's balance to the parent's, for REASON. */
    private static JSONObject debit(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject parent = store.memberBySmsPin(request);
        if (parent == null) {
            return refused();
        }
        JSONObject child = child(store, parent, request.get("MEMBERCODE"));
        if (child == null) {
            return Store.status(1, "Invalid Member Code");
        }
        double amount = amount(request, "AMOUNT");
        if (amount <= 0) {
            return Store.status(1, "Invalid Amount");
        }
        if (!store.debit(child, amount)) {
            return Store.status(1, "Insufficient Balance in member's wallet");
        }
        add(parent, "balance", amount);
        add(child, "debited", amount);
        add(child, "outstanding", -amount);
        JSONObject taken = store.record(parent, "Member Debit", child.optString("userId"), child.optString("memberCode"), amount, "Success");
        store.record(child, "Debit by Parent", parent.optString("userId"), request.getOrDefault("REASON", ""), amount, "Success");
        return figures(Store.status(0, "Rs. " + Store.money(amount) + " debited from " + child.optString("firm") + " ("
                + child.optString("memberCode") + "), Trn ID " + taken.optString("id")), parent);
    }

    /** MemberVoucherEntry: P1 the child's member code, P3 the amount paid, P4 its date, P5 remarks, P6 the wallet. */
    private static JSONObject voucherEntry(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject parent = store.memberBySmsPin(request);
        if (parent == null) {
            return refused();
        }
        JSONObject child = child(store, parent, request.get("P1"));
        if (child == null) {
            return Store.status(1, "Invalid Member Code");
        }
        double amount = amount(request, "P3");
        if (amount <= 0) {
            return Store.status(1, "Invalid Amount");
        }
        JSONObject voucher = voucher(store, parent, child, amount, request.getOrDefault("P5", ""), request.getOrDefault("P4", ""));
        return Store.status(0, "Voucher " + voucher.optString("voucherNo") + " of Rs. " + Store.money(amount) + " entered for "
                + child.optString("firm") + ", outstanding Rs. " + Store.money(child.optDouble("outstanding")));
    }

    /** A date of the app's (d/M/yyyy) or of the store (yyyy-MM-dd...), or null. */
    static java.time.LocalDate day(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            return text.contains("/") ? java.time.LocalDate.parse(text.trim(), java.time.format.DateTimeFormatter.ofPattern("d/M/yyyy"))
                    : java.time.LocalDate.parse(text.trim().substring(0, 10));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Whether the date lies between FDT and TDT of the request (an empty end is open). */
    static boolean between(String date, Map<String, String> request) {
        java.time.LocalDate at = day(date);
        java.time.LocalDate from = day(request.get("FDT"));
        java.time.LocalDate to = day(request.get("TDT"));
        return at != null && (from == null || !at.isBefore(from)) && (to == null || !at.isAfter(to));
    }

    /** VREP: the parent's vouchers between FDT and TDT, of one child where MEMBERCODE names it. */
    private static JSONObject voucherReport(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject parent = store.memberBySmsPin(request);
        if (parent == null) {
            return refused();
        }
        String code = request.getOrDefault("MEMBERCODE", "").trim();
        JSONArray rows = new JSONArray();
        JSONArray vouchers = store.list("vouchers");
        for (int i = 0; i < vouchers.length(); i++) {
            JSONObject voucher = vouchers.getJSONObject(i);
            JSONObject child = store.member(voucher.optString("memberId"));
            if (!voucher.optString("parent").equalsIgnoreCase(parent.optString("userId")) || child == null
                    || (!code.isEmpty() && !child.optString("memberCode").equalsIgnoreCase(code)) || !between(voucher.optString("date"), request)) {
                continue;
            }
            rows.put(new JSONObject().put("VOUCHERNO", voucher.optString("voucherNo")).put("MEMBERCODE", child.optString("memberCode"))
                    .put("FIRMNAME", child.optString("firm")).put("VOUCHERDATE", voucher.optString("date"))
                    .put("REFNO", voucher.optString("voucherNo")).put("AMOUNT", Store.money(voucher.optDouble("amount")))
                    .put("REMARKS", voucher.optString("remarks")));
        }
        if (rows.length() == 0) {
            return Store.status(1, "No Voucher Found");
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", rows);
    }

    /** DeleteVoucherEntry: P1 the voucher number; the child's outstanding goes back up by its amount. */
    private static JSONObject deleteVoucher(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject parent = store.memberBySmsPin(request);
        if (parent == null) {
            return refused();
        }
        JSONArray vouchers = store.list("vouchers");
        for (int i = 0; i < vouchers.length(); i++) {
            JSONObject voucher = vouchers.getJSONObject(i);
            if (voucher.optString("voucherNo").equals(request.get("P1")) && voucher.optString("parent").equalsIgnoreCase(parent.optString("userId"))) {
                vouchers.remove(i);
                JSONObject child = store.member(voucher.optString("memberId"));
                add(child, "received", -voucher.optDouble("amount"));
                add(child, "outstanding", voucher.optDouble("amount"));
                return Store.status(0, "Voucher " + voucher.optString("voucherNo") + " deleted");
            }
        }
        return Store.status(1, "Voucher not found");
    }

    /** A voucher: a payment that the parent received from the child, which lowers the child's outstanding. */
    static JSONObject voucher(Store store, JSONObject parent, JSONObject child, double amount, String remarks, String date)
            throws JSONException {
        int id = store.data.optInt("nextVoucher", 1);
        store.data.put("nextVoucher", id + 1);
        JSONObject voucher = new JSONObject().put("voucherNo", String.valueOf(900000 + id)).put("parent", parent.optString("userId"))
                .put("memberId", child.optString("userId")).put("amount", amount).put("remarks", remarks).put("date", date);
        store.list("vouchers").put(voucher);
        add(child, "received", amount);
        add(child, "outstanding", -amount);
        return voucher;
    }

    /** The rows of the store's list under key, each as the two fields that the app reads. */
    private static JSONObject pairs(Store store, Map<String, String> request, String key, String idName, String nameName)
            throws JSONException {
        if (store.memberBySmsPin(request) == null) {
            return refused();
        }
        JSONArray rows = new JSONArray();
        JSONArray all = store.list(key);
        for (int i = 0; i < all.length(); i++) {
            rows.put(new JSONObject().put(idName, all.getJSONObject(i).optString("id")).put(nameName, all.getJSONObject(i).optString("name")));
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", rows);
    }

    /** GPL: the discount patterns a new member can get. */
    private static JSONObject patternList(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        return pairs(store, request, "patterns", "PATTERNID", "PATTERNNAME");
    }

    /** GGL: the member groups. */
    private static JSONObject groupList(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        return pairs(store, request, "groups", "GROUPID", "GROUPNAME");
    }

    /** GMSL: the membership schemes. */
    private static JSONObject schemeList(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        return pairs(store, request, "schemes", "SCMID", "SCMNAME");
    }

    private static final java.util.regex.Pattern PAN = java.util.regex.Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]");

    /** PANVER: the holder's names as the PAN register ("panRegister") has them. */
    private static JSONObject panVerify(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (store.memberBySmsPin(request) == null) {
            return refused();
        }
        String pan = request.getOrDefault("PANNO", "").trim().toUpperCase();
        if (!PAN.matcher(pan).matches()) {
            return Store.status(1, "Invalid PAN Number");
        }
        JSONArray register = store.list("panRegister");
        for (int i = 0; i < register.length(); i++) {
            JSONObject holder = register.getJSONObject(i);
            if (holder.optString("pan").equals(pan)) {
                return new JSONObject().put("STCODE", "0").put("STMSG", new JSONObject().put("FNAME", holder.optString("firstName"))
                        .put("MNAME", holder.optString("middleName")).put("LNAME", holder.optString("lastName")));
            }
        }
        return Store.status(1, "PAN " + pan + " not found");
    }

    /**
     * MemberRegistration: P1 first name, P2 firm, P3 address, P4 last name, P5 mobile, P6 email, P7 group, P8 pattern,
     * P9 scheme, P10 PAN, P11 Aadhaar, P12 state, P13 city, P14 PIN code, P15 birth date, P16 GST. The new member is
     * the registering member's child; the reply gives its user id, password and SMS PIN.
     */
    private static JSONObject registerMember(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject parent = store.memberBySmsPin(request);
        if (parent == null) {
            return refused();
        }
        String mobile = request.getOrDefault("P5", "");
        if (!mobile.matches("[0-9]{10}")) {
            return Store.status(1, "Invalid Mobile Number");
        }
        if (!PAN.matcher(request.getOrDefault("P10", "")).matches()) {
            return Store.status(1, "Invalid PAN Number");
        }
        JSONArray members = store.list("members");
        for (int i = 0; i < members.length(); i++) {
            if (members.getJSONObject(i).optString("mobile").equals(mobile)) {
                return Store.status(1, "Mobile Number " + mobile + " is already registered");
            }
        }
        int number = store.data.optInt("nextMember", 1003);
        store.data.put("nextMember", number + 1);
        String userId = "RT" + number;
        String password = "Pw" + (Math.abs((mobile + number).hashCode()) % 9000 + 1000);
        String smsPin = String.valueOf(Math.abs((userId + mobile).hashCode()) % 9000 + 1000);
        int state;
        try {
            state = Integer.parseInt(request.getOrDefault("P12", "0"));
        } catch (NumberFormatException e) {
            state = 0;
        }
        members.put(new JSONObject().put("userId", userId).put("password", password).put("smsPin", smsPin).put("mobile", mobile)
                .put("memberId", String.valueOf(number)).put("memberCode", userId).put("firm", request.getOrDefault("P2", ""))
                .put("firstName", request.getOrDefault("P1", "")).put("lastName", request.getOrDefault("P4", ""))
                .put("parent", parent.optString("userId")).put("email", request.getOrDefault("P6", ""))
                .put("address", request.getOrDefault("P3", "")).put("city", request.getOrDefault("P13", ""))
                .put("pinCode", request.getOrDefault("P14", "")).put("stateId", state).put("pan", request.get("P10"))
                .put("aadhaar", request.getOrDefault("P11", "")).put("group", request.getOrDefault("P7", ""))
                .put("pattern", request.getOrDefault("P8", "")).put("birthDate", request.getOrDefault("P15", ""))
                .put("gst", request.getOrDefault("P16", "")).put("level", store.data.optInt("retailerLevel"))
                .put("balance", 0.0).put("discount", 0.0).put("outstanding", 0.0).put("wallets", 1)
                .put("services", parent.optString("services")).put("otpRequired", false));
        return Store.status(0, "Member registered successfully. User ID : " + userId + ", Password : " + password
                + ", SMS PIN : " + smsPin);
    }

    /**
     * MKU: the KYC documents of MCODE (the member itself, or one of its children): PAN, Aadhaar (ACN, front ACI and
     * back ACBI), driving licence (DLN), voter ID (ECN) and GST numbers with their images (base64, the E fields their
     * types); kept on the member, waiting for verification.
     */
    private static JSONObject kycUpload(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject sender = store.memberBySmsPin(request);
        if (sender == null) {
            return refused();
        }
        String code = request.getOrDefault("MCODE", "").trim();
        JSONObject member = code.isEmpty() || code.equals(sender.optString("memberId")) || code.equalsIgnoreCase(sender.optString("memberCode"))
                ? sender : child(store, sender, code);
        if (member == null) {
            return Store.status(1, "Invalid Member Code");
        }
        String pan = request.getOrDefault("PAN", "").trim().toUpperCase();
        if (!PAN.matcher(pan).matches()) {
            return Store.status(1, "Invalid PAN Number");
        }
        if (request.getOrDefault("PANI", "").trim().isEmpty()) {
            return Store.status(1, "PAN card image is required");
        }
        JSONObject kyc = new JSONObject().put("status", "Pending Verification").put("date", java.time.LocalDateTime.now().format(Store.DATE));
        StringBuilder documents = new StringBuilder();
        String[][] parts = {{"PAN", "PAN", "PANI", "PANE"}, {"Aadhaar", "ACN", "ACI", "ACE"}, {"Aadhaar back", "", "ACBI", "ACBE"},
                {"Driving Licence", "DLN", "DLI", "DLE"}, {"Voter ID", "ECN", "ECI", "ECE"}, {"GST", "GST", "GSTI", "GSTE"}};
        for (String[] part : parts) {
            String number = part[1].isEmpty() ? "" : request.getOrDefault(part[1], "").trim();
            String image = request.getOrDefault(part[2], "").replaceAll("\\s", "");
            if (number.isEmpty() && image.isEmpty()) {
                continue;
            }
            kyc.put(part[0], new JSONObject().put("number", number).put("image", image).put("type", request.getOrDefault(part[3], "")));
            documents.append(documents.length() == 0 ? "" : ", ").append(part[0]);
        }
        member.put("kyc", kyc);
        return Store.status(0, "KYC of " + member.optString("memberCode") + " uploaded (" + documents + "), pending verification");
    }

    /** The kinds of transaction that add to a member's balance; the others take from it. */
    private static final java.util.Set<String> CREDITS = java.util.Set.of("Topup Received", "Member Debit", "Refund");

    /**
     * LEDGER: the transactions of the member (MEMBERCODE empty) or of its child between FDT and TDT, oldest first,
     * each with the balance after it, worked back from the balance the member holds now.
     */
    private static JSONObject ledger(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject requester = store.memberBySmsPin(request);
        if (requester == null) {
            return refused();
        }
        String code = request.getOrDefault("MEMBERCODE", "").trim();
        JSONObject member = code.isEmpty() || code.equalsIgnoreCase(requester.optString("memberCode")) ? requester : child(store, requester, code);
        if (member == null) {
            return Store.status(1, "Invalid Member Code");
        }
        java.util.List<JSONObject> mine = new java.util.ArrayList<>();
        JSONArray transactions = store.list("transactions");
        for (int i = 0; i < transactions.length(); i++) {
            if (transactions.getJSONObject(i).optString("memberId").equals(member.optString("memberId"))) {
                mine.add(transactions.getJSONObject(i));
            }
        }
        mine.sort(java.util.Comparator.comparing(t -> t.optString("date")));
        double after = member.optDouble("balance");
        double[] balances = new double[mine.size()];
        for (int i = mine.size() - 1; i >= 0; i--) {
            balances[i] = after;
            double amount = mine.get(i).optDouble("amount");
            after -= CREDITS.contains(mine.get(i).optString("kind")) ? amount : -amount;
        }
        JSONArray rows = new JSONArray();
        for (int i = 0; i < mine.size(); i++) {
            JSONObject t = mine.get(i);
            if (!between(t.optString("date"), request)) {
                continue;
            }
            boolean credit = CREDITS.contains(t.optString("kind"));
            rows.put(new JSONObject().put("TRNDATE", t.optString("date"))
                    .put("PARTICULARS", t.optString("kind") + " " + t.optString("operator") + " " + t.optString("number") + " (" + t.optString("id") + ")")
                    .put("CRAMT", Store.money(credit ? t.optDouble("amount") : 0)).put("DRAMT", Store.money(credit ? 0 : t.optDouble("amount")))
                    .put("BALANCE", Store.money(balances[i])));
        }
        if (rows.length() == 0) {
            return Store.status(1, "No Ledger Entry Found");
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", rows);
    }

    /** DLEDGER: the member's discount (commission) entries of "discountLedger" between FDT and TDT, with the running total. */
    private static JSONObject discountLedger(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return refused();
        }
        JSONArray rows = new JSONArray();
        double balance = 0;
        JSONArray entries = store.list("discountLedger");
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            if (!entry.optString("memberId").equalsIgnoreCase(member.optString("userId"))) {
                continue;
            }
            balance += entry.optDouble("credit", 0) - entry.optDouble("debit", 0);
            if (between(entry.optString("date"), request)) {
                rows.put(new JSONObject().put("TRNDATE", entry.optString("date")).put("PARTICULARS", entry.optString("particulars"))
                        .put("CRAMT", Store.money(entry.optDouble("credit", 0))).put("DRAMT", Store.money(entry.optDouble("debit", 0)))
                        .put("BALANCE", Store.money(balance)));
            }
        }
        if (rows.length() == 0) {
            return Store.status(1, "No Ledger Entry Found");
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", rows);
    }
}
