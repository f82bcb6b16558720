// Stand-in for the app's backend server: the handlers of the reports that list the store's "transactions"
// between the request's dates and for its filters (OFFTRNREP offline services, AER AEPS, GER earnings, ASRR and
// PGSR the AEPS and payment gateway settlements, CCBPTR the card bill payouts, FNMR the
// micro ATM transactions, GEPR the insurance policies sold,
// PEAPOUTR the scan-and-pay UPI payouts),
// registered with the Store. The seed rows under "reportTransactions" join "transactions" dated the given
// number of days back from today.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ReportHandlers {
    static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
    private static final String[] STATUSES = {"Pending", "Success", "Reversed", "Failed", "Hold"};

    private ReportHandlers() {
    }

    static void register(Store store) {
        seed(store);
        store.on("OFFTRNREP", ReportHandlers::offlineReport);
        store.on("AER", ReportHandlers::aepsReport);
        store.on("GER", ReportHandlers::earningReport);
        store.on("ASRR", (st, request, header) -> settlementReport(st, request, "AEPS Settlement"));
        store.on("CCBPTR", ReportHandlers::payoutReport);
        store.on("FNMR", ReportHandlers::matmReport);
        store.on("GEPR", ReportHandlers::insuranceReport);
        store.on("PEAPOUTR", byDates(store.handler("PEAPOUTR"), ReportHandlers::scanPayReport));
        store.on("PGSR", byDates(store.handler("PGSR"), (st, request, header) -> settlementReport(st, request, "PG Settlement")));
    }

    /**
     * PGSR and PEAPOUTR name both a payment (the PG settlement, the UPI payout) and its report: the report's form
     * carries the dates FDT and TDT and goes to the report; the other form goes to the handler registered before.
     */
    private static Store.Handler byDates(Store.Handler other, Store.Handler report) {
        return (store, request, header) -> other == null || request.containsKey("FDT") ? report.answer(store, request, header)
                : other.answer(store, request, header);
    }

    private static void seed(Store store) {
        try {
            JSONArray rows = store.list("reportTransactions");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = new JSONObject(rows.getJSONObject(i).toString());
                int id = store.data.optInt("nextTransaction", 1);
                store.data.put("nextTransaction", id + 1);
                row.put("id", String.valueOf(500000 + id));
                row.put("date", LocalDateTime.now().minusDays(row.optInt("daysAgo")).withHour(10 + i % 8).withMinute(i * 7 % 60)
                        .withSecond(0).withNano(0).format(Store.DATE));
                row.remove("daysAgo");
                store.list("transactions").put(row);
            }
            store.data.remove("reportTransactions");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A report date as the app sends it (5/3/2024, 05-03-2024 or 2024-03-05), or null. */
    static LocalDate day(String text) {
        if (text == null) {
            return null;
        }
        for (String pattern : new String[]{"d/M/yyyy", "d-M-yyyy", "yyyy-M-d", "d-MMM-yyyy", "d MMM yyyy"}) {
            try {
                return LocalDate.parse(text.trim(), DateTimeFormatter.ofPattern(pattern, java.util.Locale.ENGLISH));
            } catch (DateTimeParseException e) {
                // the next form
            }
        }
        return null;
    }

    /** The member's transactions of these kinds dated from..to (both days included), oldest first. */
    static List<JSONObject> between(Store store, JSONObject member, String from, String to, String... kinds)
            throws JSONException {
        LocalDate first = day(from);
        LocalDate last = day(to);
        List<JSONObject> out = new ArrayList<>();
        JSONArray all = store.list("transactions");
        for (int i = 0; first != null && last != null && i < all.length(); i++) {
            JSONObject row = all.getJSONObject(i);
            LocalDate date = LocalDateTime.parse(row.getString("date"), Store.DATE).toLocalDate();
            boolean kind = kinds.length == 0;
            for (String k : kinds) {
                kind |= k.equalsIgnoreCase(row.optString("kind"));
            }
            if (kind && row.optString("memberId").equals(member.optString("memberId"))
                    && !date.isBefore(first) && !date.isAfter(last)) {
                out.add(row);
            }
        }
        return out;
    }

    /** The status filter's code (-1 all, 0 pending, 1 success, 2 reversed, 3 failed, 4 hold) holds the row. */
    static boolean status(JSONObject row, String code) {
        int c;
        try {
            c = Integer.parseInt(code == null || code.trim().isEmpty() ? "-1" : code.trim());
        } catch (NumberFormatException e) {
            return true;
        }
        return c < 0 || c >= STATUSES.length || STATUSES[c].equalsIgnoreCase(row.optString("status"));
    }

    private static final String[] LISTED = {"", "Success", "Reversed", "Failed", "Hold", "Pending"};

    /** The status code of the screens that take the statusID list or its order (0 or empty all, 1 success, 2 reversed, 3 failed, 4 hold, 5 pending) holds the row. */
    static boolean listStatus(JSONObject row, String code) {
        String c = code == null ? "" : code.trim();
        return c.isEmpty() || c.equals("0") || !c.matches("[1-5]") || LISTED[Integer.parseInt(c)].equalsIgnoreCase(row.optString("status"));
    }

    static String shown(JSONObject row) {
        return LocalDateTime.parse(row.optString("date"), Store.DATE).format(SHOWN);
    }

    static JSONObject noRecord() throws JSONException {
        return Store.status(1, "No Record Found");
    }

    static JSONObject rows(JSONArray rows) throws JSONException {
        return new JSONObject().put("STCODE", "0").put("STMSG", rows);
    }

    /** The operator name of the service whose SMS code the report's filter sends (empty or "0": all). */
    private static String operatorOf(Store store, String smsCode) throws JSONException {
        if (smsCode == null || smsCode.isEmpty() || smsCode.equals("0")) {
            return null;
        }
        JSONArray services = store.list("services");
        for (int i = 0; i < services.length(); i++) {
            if (services.getJSONObject(i).optString("smsCode").equalsIgnoreCase(smsCode)) {
                return services.getJSONObject(i).optString("name");
            }
        }
        return smsCode;
    }

    /** OFFTRNREP: the offline services paid between FDT and TDT, for the service SERSMSCODE and the STATUS. */
    private static JSONObject offlineReport(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        String operator = operatorOf(store, request.get("SERSMSCODE"));
        JSONArray out = new JSONArray();
        for (JSONObject row : between(store, member, request.get("FDT"), request.get("TDT"), "Offline")) {
            if (listStatus(row, request.get("STATUS")) && (operator == null || operator.equalsIgnoreCase(row.optString("operator")))) {
                out.put(new JSONObject().put("TRNID", row.getString("id")).put("TRNDATE", shown(row))
                        .put("CSTMOB", row.optString("number")).put("AMT", Store.money(row.optDouble("amount")))
                        .put("STTEXT", row.optString("status")).put("SERNAME", row.optString("operator")));
            }
        }
        return out.length() == 0 ? noRecord() : rows(out);
    }

    /** AER: the AEPS transactions between FDT and TDT, for the STATUS and, where given, the customer CN and Aadhaar AADHR. */
    private static JSONObject aepsReport(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        String customer = request.getOrDefault("CN", "");
        String aadhaar = request.getOrDefault("AADHR", "");
        JSONArray out = new JSONArray();
        for (JSONObject row : between(store, member, request.get("FDT"), request.get("TDT"), "AEPS")) {
            if (status(row, request.get("STATUS")) && (customer.isEmpty() || customer.equals(row.optString("number")))
                    && (aadhaar.isEmpty() || row.optString("aadhaar").endsWith(aadhaar.length() > 4 ? aadhaar.substring(aadhaar.length() - 4) : aadhaar))) {
                out.put(new JSONObject().put("TRNNO", row.getString("id")).put("TRNDATE", shown(row))
                        .put("CID", row.optString("number")).put("AMT", Store.money(row.optDouble("amount")))
                        .put("STATUSTEXT", row.optString("operator")).put("STATUSMSG", row.optString("remark"))
                        .put("ST", row.optString("status")).put("BREF", row.optString("bankRef"))
                        .put("BC", row.optString("bank")).put("AADHANO", row.optString("aadhaar")));
            }
        }
        return out.length() == 0 ? noRecord() : rows(out);
    }

    /**
     * GER: the member's earnings between FD and TD, one row per service: its name, the count and sum of its
     * successful transactions (not settlements), the discount earned and the charge paid on them.
     */
    private static JSONObject earningReport(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        Map<String, double[]> sums = new LinkedHashMap<>();
        for (JSONObject row : between(store, member, request.get("FD"), request.get("TD"))) {
            // settlements pay the member's own money out: no service, no earning
            if (row.optString("status").equalsIgnoreCase("Success") && !row.optString("kind").endsWith("Settlement")) {
                String name = row.optString("operator").isEmpty() ? row.optString("kind") : row.optString("operator");
                double[] sum = sums.computeIfAbsent(name, k -> new double[4]);
                sum[0]++;
                sum[1] += row.optDouble("amount");
                sum[2] += row.optDouble("discount", 0);
                sum[3] += row.optDouble("charge", 0);
            }
        }
        JSONArray out = new JSONArray();
        for (Map.Entry<String, double[]> e : sums.entrySet()) {
            out.put(new JSONObject().put("SERNAME", e.getKey()).put("TOTTRN", (long) e.getValue()[0])
                    .put("TOTAMT", Store.money(e.getValue()[1])).put("DISC", Store.money(e.getValue()[2]))
                    .put("CHARGE", Store.money(e.getValue()[3])));
        }
        return out.length() == 0 ? noRecord() : rows(out);
    }

    /** ASRR, PGSR: the member's settlements of that kind between FDT and TDT, for the status ST. */
    private static JSONObject settlementReport(Store store, Map<String, String> request, String kind) throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONArray out = new JSONArray();
        for (JSONObject row : between(store, member, request.get("FDT"), request.get("TDT"), kind)) {
            if (status(row, request.get("ST"))) {
                double amount = row.optDouble("amount");
                double charge = row.optDouble("charge", 0);
                out.put(new JSONObject().put("TID", row.getString("id")).put("TD", shown(row)).put("TT", row.optString("operator"))
                        .put("BN", row.optString("bank")).put("ACNO", row.optString("number")).put("REM", row.optString("remark"))
                        .put("ACD", row.optString("status").equalsIgnoreCase("Pending") ? "" : shown(row))
                        .put("ACR", row.optString("actionRemark")).put("DPER", "0.00").put("DRS", "0.00")
                        .put("TAMT", Store.money(amount)).put("STT", row.optString("status"))
                        .put("STC", String.valueOf(java.util.Arrays.asList(STATUSES).indexOf(row.optString("status"))))
                        .put("MODE", row.optString("mode")).put("CHARGE", Store.money(charge)).put("UTR", row.optString("utr")));
            }
        }
        return out.length() == 0 ? noRecord() : rows(out);
    }

    /** A filter the app leaves out: empty, or the text "null" that a field never filled is sent as. */
    private static boolean none(String value) {
        return value == null || value.trim().isEmpty() || value.trim().equals("null");
    }

    /** CCBPTR: the card bill payouts between FDT and TDT, for the STATUS, the mobile MOBNO and the card number CN. */
    private static JSONObject payoutReport(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        String mobile = request.get("MOBNO");
        String card = none(request.get("CN")) ? "" : request.get("CN").replaceAll("\\D", "");
        JSONArray out = new JSONArray();
        for (JSONObject row : between(store, member, request.get("FDT"), request.get("TDT"), "Payout")) {
            String cardNo = row.optString("card").replaceAll("\\D", "");
            if (listStatus(row, request.get("STATUS")) && (none(mobile) || mobile.trim().equals(row.optString("number")))
                    && (card.isEmpty() || cardNo.endsWith(card.length() > 4 ? card.substring(card.length() - 4) : card))) {
                out.put(new JSONObject().put("TRNDATE", shown(row)).put("TRNNO", row.getString("id"))
                        .put("BREF", row.optString("bankRef")).put("CNO", row.optString("card")).put("CHNAME", row.optString("holder"))
                        .put("MNO", row.optString("number")).put("AMT", Store.money(row.optDouble("amount")))
                        .put("ST", row.optString("status")).put("STATUSMSG", row.optString("remark")).put("BNAME", row.optString("bank")));
            }
        }
        return out.length() == 0 ? noRecord() : rows(out);
    }

    /**
     * FNMR: the micro ATM transactions between FDT and TDT, for the STATUS (0 all, 1 success, 2 reversed,
     * 3 failed, 4 hold) and the MODE (0 all, 1 balance enquiry, 2 cash withdrawal).
     */
    private static JSONObject matmReport(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        String mode = request.getOrDefault("MODE", "0").trim();
        String[] modes = {"", "Balance Enquiry", "Cash Withdrawal"};
        JSONArray out = new JSONArray();
        for (JSONObject row : between(store, member, request.get("FDT"), request.get("TDT"), "mATM")) {
            boolean st = listStatus(row, request.get("STATUS"));
            boolean md = mode.isEmpty() || mode.equals("0") || !mode.matches("[12]") || modes[Integer.parseInt(mode)].equalsIgnoreCase(row.optString("operator"));
            if (st && md) {
                double amount = row.optDouble("amount");
                out.put(new JSONObject().put("TRNNO", row.getString("id")).put("TRNDATE", shown(row)).put("MODE", row.optString("operator"))
                        .put("CMN", row.optString("number")).put("RRN", row.optString("bankRef")).put("TID", row.getString("id"))
                        .put("CHD", row.optString("cardHolder")).put("FCN", row.optString("card")).put("FAC", row.optString("bank"))
                        .put("ABBAL", Store.money(row.optDouble("cardBalance", 0))).put("AMT", Store.money(amount))
                        .put("STATUSTEXT", row.optString("status")).put("STATUSMSG", row.optString("remark"))
                        .put("DP", "0.00").put("DR", Store.money(amount)));
            }
        }
        return out.length() == 0 ? noRecord() : rows(out);
    }

    /** GEPR: the insurance policies sold between FDT and TDT, for the status ST (empty: all). */
    private static JSONObject insuranceReport(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONArray out = new JSONArray();
        for (JSONObject row : between(store, member, request.get("FDT"), request.get("TDT"), "Insurance")) {
            if (listStatus(row, request.get("ST"))) {
                double amount = row.optDouble("amount");
                double discount = row.optDouble("discount", 0);
                double tds = Math.round(discount * 5) / 100.0;
                out.put(new JSONObject().put("REFID", "INS" + row.getString("id")).put("PWREFID", row.optString("bankRef"))
                        .put("POLICYNO", row.optString("policy")).put("INSURER", row.optString("operator"))
                        .put("CUSNM", row.optString("customer")).put("CUSMOB", row.optString("number"))
                        .put("STATUS", row.optString("status")).put("REMARKS", row.optString("remark"))
                        .put("TRNDATE", shown(row)).put("NOP", row.optString("plan")).put("AMOUNT", Store.money(amount))
                        .put("RTDR", Store.money(discount)).put("RTDN", Store.money(discount - tds)).put("RTTDS", Store.money(tds))
                        .put("TRNID", row.getString("id")));
            }
        }
        return out.length() == 0 ? noRecord() : rows(out);
    }

    /**
     * PEAPOUTR (the report's form, with FDT and TDT): the scan-and-pay UPI payments between the dates, for the
     * status ST and, where given, the transaction id TRNID.
     */
    private static JSONObject scanPayReport(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        String id = request.getOrDefault("TRNID", "").trim();
        JSONArray out = new JSONArray();
        int n = 0;
        for (JSONObject row : between(store, member, request.get("FDT"), request.get("TDT"), "Scan Pay")) {
            if (status(row, request.get("ST")) && (id.isEmpty() || id.equals(row.getString("id")))) {
                out.put(new JSONObject().put("TID", row.getString("id")).put("TD", shown(row)).put("CN", row.optString("customer"))
                        .put("CM", row.optString("number")).put("RN", member.optString("firm")).put("RM", member.optString("mobile"))
                        .put("BN", row.optString("bank")).put("AC", row.optString("upiId")).put("AMT", Store.money(row.optDouble("amount")))
                        .put("UTR", row.optString("utr")).put("FEE", Store.money(row.optDouble("charge", 0)))
                        .put("CH", Store.money(row.optDouble("charge", 0))).put("ST", row.optString("status"))
                        .put("STC", String.valueOf(java.util.Arrays.asList(STATUSES).indexOf(row.optString("status"))))
                        .put("REM", row.optString("remark")).put("RNO", ++n));
            }
        }
        return out.length() == 0 ? noRecord() : rows(out);
    }
}
