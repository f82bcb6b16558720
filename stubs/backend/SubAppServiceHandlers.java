// Stand-in for the app's backend server: the handlers of the sub-app's services and reports (AppService.asmx
// <WAREQ> requests under the NTAWLASoapHeader, and AEPS1Service.ashx posts), registered with the Store: utility
// bill pay (service types, services, logos, fields, masters, verify, pay, receipt data) and its report, the Paytm UPI
// activation, the credit card bill (the card's bank, then the payment), the wallet payout (its OTP, then the payout)
// and the fund settlement to the agent's bank (its bank list, then AEPS1Service.ashx Method 8, the charge, and 9, the
// transfer), adding a self bank account (Method 101, the banks, and 7, the account), their reports, and the
// complaints on utility payments (reasons, register, status).
// The agent is the member whose sub-app session (opened by NWGAK at the hand-off) the header's SessionID names.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

final class SubAppServiceHandlers {
    private static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("d/M/yyyy");

    private SubAppServiceHandlers() {
    }

    static void register(Store store) {
        store.on("NPWAGSTL", SubAppServiceHandlers::serviceTypes);
        store.on("NPWAGSL", SubAppServiceHandlers::services);
        store.on("NPWAGSLO", SubAppServiceHandlers::serviceLogo);
        store.on("NPWAUGFL", SubAppServiceHandlers::fields);
        store.on("NPWAUGML", SubAppServiceHandlers::masters);
        store.on("NPWAUBBV", SubAppServiceHandlers::billVerify);
        store.on("NPWAUBP", SubAppServiceHandlers::billPay);
        store.on("NPWAUBTR", SubAppServiceHandlers::utilityReport);
        store.on("NPWAUBTRD", SubAppServiceHandlers::receiptData);
        store.on("NPWAPTUA", SubAppServiceHandlers::paytmUpiActivation);
        store.on("NPWAPTUTR", SubAppServiceHandlers::paytmUpiReport);
        store.on("NPWAIPCCBR", SubAppServiceHandlers::creditCardBill);
        store.on("NPWAIPCCBP", SubAppServiceHandlers::creditCardPayment);
        store.on("NPWAIPCCBPTR", SubAppServiceHandlers::creditCardReport);
        store.on("NPWAEPPWSO", SubAppServiceHandlers::walletSendOtp);
        store.on("NPWAEPPWT", SubAppServiceHandlers::walletPayout);
        store.on("NPWAEPPWTR", SubAppServiceHandlers::walletReport);
        store.on("NPWAGABL", SubAppServiceHandlers::agentBanks);
        store.on("ASHX8", SubAppServiceHandlers::settlementCharge);
        store.on("ASHX9", SubAppServiceHandlers::settlement);
        store.on("NPWAAEPSFSR", SubAppServiceHandlers::settlementReport);
        store.on("ASHX101", SubAppServiceHandlers::bankMaster);
        store.on("ASHX7", SubAppServiceHandlers::addSelfBank);
        store.on("NPWAUBGCD", SubAppServiceHandlers::complaintReasons);
        store.on("NPWAUBRC", SubAppServiceHandlers::registerComplaint);
        store.on("NPWAUBCS", SubAppServiceHandlers::complaintStatus);
    }

    /** The member whose open sub-app session (opened by NWGAK at the hand-off) the SOAP header's SessionID names, or null. */
    static JSONObject agent(Store store, Map<String, String> header) throws JSONException {
        String session = header.get("SessionID");
        JSONArray sessions = store.list("subAppSessions");
        for (int i = 0; session != null && !session.isEmpty() && i < sessions.length(); i++) {
            if (sessions.getJSONObject(i).optBoolean("open") && session.equals(sessions.getJSONObject(i).optString("sessionId"))) {
                return store.member(sessions.getJSONObject(i).optString("userId"));
            }
        }
        return null;
    }

    private static JSONObject noSession() throws JSONException {
        return Store.status(1, "Session expired, please login again");
    }

    /** NPWAGSTL: the utility service types (OU 1: the other utilities), SERTYPEID and SERTYPENAME. */
    private static JSONObject serviceTypes(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (agent(store, header) == null) {
            return noSession();
        }
        int other = "1".equals(request.get("OU")) ? 1 : 0;
        JSONArray rows = new JSONArray();
        JSONArray types = store.list("npServiceTypes");
        for (int i = 0; i < types.length(); i++) {
            JSONObject type = types.getJSONObject(i);
            if (type.optInt("other") == other) {
                rows.put(new JSONObject().put("SERTYPEID", type.getString("id")).put("SERTYPENAME", type.getString("name")));
            }
        }
        return rows.length() == 0 ? Store.status(1, "No service type found") : new JSONObject().put("STCODE", "0").put("STMSG", rows);
    }

    private static JSONObject type(Store store, String typeId) throws JSONException {
        JSONArray types = store.list("npServiceTypes");
        for (int i = 0; i < types.length(); i++) {
            if (types.getJSONObject(i).getString("id").equals(typeId)) {
                return types.getJSONObject(i);
            }
        }
        return new JSONObject();
    }

    /** NPWAGSL: the services (billers) of the utility types (OU 0) or of the other utilities (OU 1). */
    private static JSONObject services(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (agent(store, header) == null) {
            return noSession();
        }
        int other = "1".equals(request.get("OU")) ? 1 : 0;
        JSONArray rows = new JSONArray();
        JSONArray services = store.list("npServices");
        for (int i = 0; i < services.length(); i++) {
            JSONObject service = services.getJSONObject(i);
            if (type(store, service.getString("type")).optInt("other") == other) {
                rows.put(new JSONObject().put("SERID", service.getString("id")).put("OPRID", service.getString("operatorId"))
                        .put("SERMODE", service.optString("mode", "1")).put("SERNAME", service.getString("name"))
                        .put("SERTYPE", service.getString("type")).put("SERCODE", service.getString("code"))
                        .put("REM", service.optString("remarks")).put("UB", service.optInt("ub", 1)));
            }
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", rows);
    }

    private static JSONObject service(Store store, String serviceId) throws JSONException {
        JSONArray services = store.list("npServices");
        for (int i = 0; i < services.length(); i++) {
            if (services.getJSONObject(i).getString("id").equals(serviceId)) {
                return services.getJSONObject(i);
            }
        }
        return null;
    }

    /** NPWAGSLO: a service's logo, a small JPEG of its colour ("npServiceLogos"), in base64 in STMSG. */
    private static JSONObject serviceLogo(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (agent(store, header) == null) {
            return noSession();
        }
        JSONObject service = service(store, request.get("SID"));
        JSONObject logos = store.data.optJSONObject("npServiceLogos");
        if (service == null || logos == null || !logos.has(service.getString("id"))) {
            return Store.status(1, service == null ? "Invalid service" : "No logo for " + service.getString("name"));
        }
        return Store.status(0, BillHandlers.logo(logos.getString(service.getString("id"))));
    }

    /** The field list of the service's type. */
    private static JSONArray fieldList(Store store, JSONObject service) throws JSONException {
        JSONObject sets = store.data.optJSONObject("npFieldSets");
        return sets == null ? new JSONArray() : sets.optJSONArray(service.getString("fields"));
    }

    /** NPWAUGFL: the bill's input fields (FLDID, FLDNAME, FLDTYPE, MAXLEN, ISPF, ISAF, ISMND) and ISVBE. */
    private static JSONObject fields(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (agent(store, header) == null) {
            return noSession();
        }
        JSONObject service = service(store, request.get("SID"));
        if (service == null) {
            return Store.status(1, "Invalid service");
        }
        JSONArray rows = new JSONArray();
        JSONArray fields = fieldList(store, service);
        for (int i = 0; i < fields.length(); i++) {
            JSONObject field = fields.getJSONObject(i);
            rows.put(new JSONObject().put("FLDID", field.getString("id")).put("FLDNAME", field.getString("name"))
                    .put("FLDTYPE", field.getString("type")).put("MAXLEN", field.getInt("maxLen"))
                    .put("ISPF", field.optInt("primary")).put("ISAF", field.optInt("amount"))
                    .put("ISMND", field.optInt("mandatory")));
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", rows).put("ISVBE", service.optInt("verify"));
    }

    /** NPWAUGML: the choices of a master field, DF shown and VF sent. */
    private static JSONObject masters(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject masters = store.data.optJSONObject("npMasters");
        JSONArray choices = masters == null ? null : masters.optJSONArray(request.get("FID"));
        if (choices == null || choices.length() == 0) {
            return Store.status(1, "No choices for field " + request.get("FID"));
        }
        JSONArray rows = new JSONArray();
        for (int i = 0; i < choices.length(); i++) {
            rows.put(new JSONObject().put("DF", choices.getJSONObject(i).getString("name"))
                    .put("VF", choices.getJSONObject(i).getString("value")));
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", rows);
    }

    /** DATA as the app sends it: "fieldId|value" pairs joined by "$". */
    private static Map<String, String> data(String data) {
        Map<String, String> values = new LinkedHashMap<>();
        for (String pair : String.valueOf(data).split("\\$")) {
            int bar = pair.indexOf('|');
            if (bar > 0) {
                values.put(pair.substring(0, bar), pair.substring(bar + 1).trim());
            }
        }
        return values;
    }

    /** The field of the list that primary or amount marks. */
    private static String fieldId(JSONArray fields, String mark) throws JSONException {
        for (int i = 0; i < fields.length(); i++) {
            if (fields.getJSONObject(i).optInt(mark) == 1) {
                return fields.getJSONObject(i).getString("id");
            }
        }
        return "";
    }

    /** The unpaid bill of the service for the consumer number, or null. */
    private static JSONObject bill(Store store, String serviceId, String consumer) throws JSONException {
        JSONArray bills = store.list("npBills");
        for (int i = 0; i < bills.length(); i++) {
            JSONObject bill = bills.getJSONObject(i);
            if (bill.getString("serviceId").equals(serviceId) && bill.getString("consumer").equals(consumer)
                    && !bill.optBoolean("paid")) {
                return bill;
            }
        }
        return null;
    }

    private static JSONObject billResponse(JSONObject bill) throws JSONException {
        return new JSONObject().put("Biller-Name", bill.getString("biller")).put("Customer-Name", bill.getString("customer"))
                .put("Bill-Date", bill.getString("billDate")).put("Bill-Period", bill.getString("period"))
                .put("Bill-Number", bill.getString("billNo")).put("DueDate", bill.getString("dueDate"))
                .put("BAMT", Store.money(bill.getDouble("amount")));
    }

    /** NPWAUBBV: fetches the consumer's unpaid bill; STMSG carries BILLRESP and the request id REQID. */
    private static JSONObject billVerify(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (agent(store, header) == null) {
            return noSession();
        }
        JSONObject service = service(store, request.get("SID"));
        if (service == null) {
            return Store.status(1, "Invalid service");
        }
        String consumer = data(request.get("DATA")).getOrDefault(fieldId(fieldList(store, service), "primary"), "");
        JSONObject bill = bill(store, service.getString("id"), consumer);
        if (bill == null) {
            return Store.status(1, "No bill due for " + consumer + " with " + service.getString("name"));
        }
        int reqId = store.data.optInt("npNextRequest", 1);
        store.data.put("npNextRequest", reqId + 1);
        return new JSONObject().put("STCODE", "0").put("STMSG", new JSONObject()
                .put("BILLRESP", billResponse(bill)).put("REQID", "BV" + (700000 + reqId)));
    }

    /** NPWAUBP: pays the amount of the amount field from the agent's balance and records the payment. */
    private static JSONObject billPay(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = agent(store, header);
        if (member == null) {
            return noSession();
        }
        JSONObject service = service(store, request.get("SID"));
        if (service == null) {
            return Store.status(1, "Invalid service");
        }
        JSONArray fields = fieldList(store, service);
        Map<String, String> values = data(request.get("DATA"));
        String consumer = values.getOrDefault(fieldId(fields, "primary"), "");
        double amount;
        try {
            amount = Double.parseDouble(values.getOrDefault(fieldId(fields, "amount"), ""));
        } catch (NumberFormatException e) {
            return Store.status(1, "Invalid amount");
        }
        JSONObject bill = bill(store, service.getString("id"), consumer);
        if (bill == null && service.optInt("verify") == 1) {
            return Store.status(1, "No bill due for " + consumer + " with " + service.getString("name"));
        }
        if (amount <= 0) {
            return Store.status(1, "Invalid amount");
        }
        if (!store.debit(member, amount)) {
            return Store.status(1, "Insufficient balance");
        }
        String kind = type(store, service.getString("type")).optInt("other") == 1 ? "NPOTHERUTILITY" : "NPUTILITY";
        JSONObject transaction = store.record(member, kind, service.getString("name"), consumer, amount, "Success");
        transaction.put("serviceId", service.getString("id")).put("serviceType", service.getString("type"))
                .put("serviceCode", service.getString("code")).put("operatorId", service.getString("operatorId"))
                .put("message", "Bill paid").put("data", new JSONObject(values));
        if (bill != null) {
            bill.put("paid", true);
            transaction.put("bill", billResponse(bill));
        }
        return Store.status(0, "Bill of " + Store.money(amount) + " paid for " + consumer + ", Txn No " + transaction.getString("id")
                + ". Balance " + Store.money(member.getDouble("balance")));
    }

    /** Whether the transaction's date lies between the app's FDT and TDT (d/M/yyyy). */
    static boolean between(JSONObject transaction, Map<String, String> request) {
        try {
            LocalDate date = LocalDateTime.parse(transaction.getString("date"), Store.DATE).toLocalDate();
            return !date.isBefore(LocalDate.parse(request.get("FDT"), APP_DATE))
                    && !date.isAfter(LocalDate.parse(request.get("TDT"), APP_DATE));
        } catch (RuntimeException | JSONException e) {
            return false;
        }
    }

    /** The status filter ST: 0 all, 1 success, 2 pending, 3 failed. */
    static boolean status(JSONObject transaction, String filter) {
        String[] names = {"", "Success", "Pending", "Failed"};
        int index = "1".equals(filter) ? 1 : "2".equals(filter) ? 2 : "3".equals(filter) ? 3 : 0;
        return index == 0 || names[index].equalsIgnoreCase(transaction.optString("status"));
    }

    /** NPWAUBTR: the agent's utility payments (OU 1: other utilities) between the dates, of the status and service code. */
    private static JSONObject utilityReport(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = agent(store, header);
        if (member == null) {
            return noSession();
        }
        String kind = "1".equals(request.get("OU")) ? "NPOTHERUTILITY" : "NPUTILITY";
        String code = request.getOrDefault("SERCODE", "");
        JSONArray rows = new JSONArray();
        JSONArray transactions = store.list("transactions");
        for (int i = 0; i < transactions.length(); i++) {
            JSONObject t = transactions.getJSONObject(i);
            if (t.optString("memberId").equals(member.optString("memberId")) && kind.equals(t.optString("kind"))
                    && between(t, request) && status(t, request.get("ST"))
                    && (code.isEmpty() || code.equals("-1") || code.equals(t.optString("serviceCode")))) {
                rows.put(new JSONObject().put("TRNNO", t.getString("id")).put("TRNDATE", t.getString("date"))
                        .put("SERID", t.optString("serviceId")).put("PROID", t.optString("operatorId"))
                        .put("SERNAME", t.optString("operator")).put("SERTYPE", t.optString("serviceType"))
                        .put("CUSTNO", t.optString("number")).put("AMT", Store.money(t.optDouble("amount")))
                        .put("OPRID", t.optString("operatorId")).put("STTDSC", t.optString("status"))
                        .put("STTMSG", t.optString("message")));
            }
        }
        return rows.length() == 0 ? Store.status(1, "No transaction found") : new JSONObject().put("STCODE", "0").put("STMSG", rows);
    }

    /** NPWAUBTRD: the receipt data of one of the agent's utility payments, by its transaction number TNO. */
    private static JSONObject receiptData(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = agent(store, header);
        if (member == null) {
            return noSession();
        }
        JSONArray transactions = store.list("transactions");
        for (int i = 0; i < transactions.length(); i++) {
            JSONObject t = transactions.getJSONObject(i);
            if (t.getString("id").equals(request.get("TNO")) && t.optString("memberId").equals(member.optString("memberId"))) {
                JSONObject bill = t.optJSONObject("bill");
                JSONObject data = new JSONObject().put("FIRMNM", member.optString("firm")).put("TRNDATE", t.getString("date"))
                        .put("BILLERID", t.optString("serviceCode")).put("TXNID", t.getString("id")).put("TRNMODE", "Cash")
                        .put("Customer-Name", bill == null ? "" : bill.getString("Customer-Name"))
                        .put("Bill-Period", bill == null ? "" : bill.getString("Bill-Period"))
                        .put("Bill-Number", bill == null ? "" : bill.getString("Bill-Number"))
                        .put("Bill-Date", bill == null ? "" : bill.getString("Bill-Date"))
                        .put("DueDate", bill == null ? "" : bill.getString("DueDate"))
                        .put("Biller-Name", bill == null ? t.optString("operator") : bill.getString("Biller-Name"))
                        .put("INITCH", "AGT").put("APPNO", "AP" + t.getString("id")).put("TRNSTATUS", t.optString("status"))
                        .put("MOBNO", member.optString("mobile"));
                return new JSONObject().put("STCODE", "0").put("STMSG", data);
            }
        }
        return Store.status(1, "Transaction " + request.get("TNO") + " not found");
    }

    /** NPWAPTUA: sends the customer a Paytm UPI activation link (LNK); a mobile number is activated once. */
    private static JSONObject paytmUpiActivation(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = agent(store, header);
        if (member == null) {
            return noSession();
        }
        String name = request.getOrDefault("CSNM", "");
        String mobile = request.getOrDefault("CSMN", "");
        if (name.isEmpty() || !mobile.matches("\\d{10}")) {
            return Store.status(1, "Invalid customer name or mobile number");
        }
        JSONArray activations = store.list("npUpiActivations");
        for (int i = 0; i < activations.length(); i++) {
            if (activations.getJSONObject(i).getString("mobile").equals(mobile)) {
                return Store.status(1, "Paytm UPI is already activated for " + mobile);
            }
        }
        String id = "PU" + (800001 + activations.length());
        activations.put(new JSONObject().put("id", id).put("memberId", member.optString("memberId"))
                .put("date", LocalDateTime.now().format(Store.DATE)).put("name", name).put("mobile", mobile)
                .put("email", request.getOrDefault("CSEM", "")).put("discount", 0).put("status", "Pending"));
        return new JSONObject().put("STCODE", "0").put("STMSG", "Activation link sent to " + name + " on " + mobile)
                .put("LNK", "https://upi.paytm.example/activate?ref=" + id);
    }

    /** NPWAPTUTR: the agent's Paytm UPI activations between the dates, of the status and, if given, the mobile number. */
    private static JSONObject paytmUpiReport(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = agent(store, header);
        if (member == null) {
            return noSession();
        }
        String mobile = request.getOrDefault("CMOBNO", "");
        JSONArray rows = new JSONArray();
        JSONArray activations = store.list("npUpiActivations");
        for (int i = 0; i < activations.length(); i++) {
            JSONObject a = activations.getJSONObject(i);
            if (a.getString("memberId").equals(member.optString("memberId")) && between(a, request)
                    && status(a, request.get("ST")) && (mobile.isEmpty() || mobile.equals(a.getString("mobile")))) {
                rows.put(new JSONObject().put("TRNID", a.getString("id")).put("TRNDATE", a.getString("date"))
                        .put("CNM", a.getString("name")).put("CMOBNO", a.getString("mobile")).put("CEML", a.getString("email"))
                        .put("DISC", Store.money(a.optDouble("discount"))).put("STATUS", a.getString("status")));
            }
        }
        return rows.length() == 0 ? Store.status(1, "No transaction found") : new JSONObject().put("STCODE", "0").put("STMSG", rows);
    }

    /** NPWAIPCCBR: the card's bank and type (STMSG), asked before the bill is paid; nothing is paid. */
    private static JSONObject creditCardBill(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (agent(store, header) == null) {
            return noSession();
        }
        JSONObject bin = cardBin(store, request.getOrDefault("CCN", ""));
        return bin == null ? Store.status(1, "Card " + request.getOrDefault("CCN", "") + " is not supported")
                : Store.status(0, bin.getString("bank") + " " + bin.getString("type"));
    }

    /** The store's card range ("npCardBins") of a 16 digit card number, or null. */
    private static JSONObject cardBin(Store store, String card) throws JSONException {
        JSONObject bin = null;
        JSONArray bins = store.list("npCardBins");
        for (int i = 0; i < bins.length() && card.length() == 16; i++) {
            if (card.startsWith(bins.getJSONObject(i).getString("prefix"))) {
                bin = bins.getJSONObject(i);
            }
        }
        return bin;
    }

    /** NPWAIPCCBP: pays the confirmed credit card bill from the agent's balance and records it; STMSG. */
    private static JSONObject creditCardPayment(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = agent(store, header);
        if (member == null) {
            return noSession();
        }
        String card = request.getOrDefault("CCN", "");
        JSONObject bin = cardBin(store, card);
        if (bin == null) {
            return Store.status(1, "Card " + card + " is not supported");
        }
        double amount;
        try {
            amount = Double.parseDouble(request.getOrDefault("AMT", ""));
        } catch (NumberFormatException e) {
            return Store.status(1, "Invalid amount");
        }
        if (!store.debit(member, amount)) {
            return Store.status(1, "Insufficient balance");
        }
        JSONObject transaction = store.record(member, "NPCREDITCARD", bin.getString("bank"), card, amount, "Success");
        transaction.put("name", request.getOrDefault("CCNM", "")).put("mobile", request.getOrDefault("CMOBNO", ""))
                .put("cardType", bin.getString("type")).put("bankRef", "CC" + transaction.getString("id"))
                .put("message", "Bill paid");
        return Store.status(0, "Bill of Rs " + Store.money(amount) + " paid to " + bin.getString("bank") + " card "
                + card + ", Txn No " + transaction.getString("id") + ", Balance " + Store.money(member.getDouble("balance")));
    }

    /** NPWAIPCCBPTR: the agent's credit card bills between the dates, of the status and, if given, the mobile number. */
    private static JSONObject creditCardReport(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = agent(store, header);
        if (member == null) {
            return noSession();
        }
        String mobile = request.getOrDefault("CMOBNO", "");
        JSONArray rows = new JSONArray();
        JSONArray transactions = store.list("transactions");
        for (int i = 0; i < transactions.length(); i++) {
            JSONObject t = transactions.getJSONObject(i);
            if (t.optString("memberId").equals(member.optString("memberId")) && "NPCREDITCARD".equals(t.optString("kind"))
                    && between(t, request) && status(t, request.get("ST"))
                    && (mobile.isEmpty() || mobile.equals(t.optString("mobile")))) {
                String card = t.getString("number");
                rows.put(new JSONObject().put("TRNID", t.getString("id")).put("TRNDATE", t.getString("date"))
                        .put("CMOBNO", t.optString("mobile")).put("CCN", "XXXX XXXX XXXX " + card.substring(card.length() - 4))
                        .put("AMT", Store.money(t.optDouble("amount"))).put("IFSC", t.optString("cardType"))
                        .put("BRNO", t.optString("bankRef")).put("BKNM", t.optString("operator"))
                        .put("STATUS", t.optString("status")).put("STATUSMSG", t.optString("message")));
            }
        }
        return rows.length() == 0 ? Store.status(1, "No transaction found") : new JSONObject().put("STCODE", "0").put("STMSG", rows);
    }

    /** NPWAEPPWSO: a payout to the customer's wallet (CMOBNO, AMT) waits for the OTP sent to the customer; REFID names it. */
    private static JSONObject walletSendOtp(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = agent(store, header);
        if (member == null) {
            return noSession();
        }
        String mobile = request.getOrDefault("CMOBNO", "");
        double amount;
        try {
            amount = Double.parseDouble(request.getOrDefault("AMT", ""));
        } catch (NumberFormatException e) {
            return Store.status(1, "Invalid amount");
        }
        if (!mobile.matches("\\d{10}") || amount <= 0) {
            return Store.status(1, "Invalid mobile number or amount");
        }
        if (amount > member.optDouble("balance")) {
            return Store.status(1, "Insufficient balance");
        }
        JSONArray payouts = store.list("npWalletPayouts");
        String refId = "WP" + (900001 + payouts.length());
        String otp = String.format("%06d", (refId.hashCode() * 7919L + mobile.hashCode() & 0x7fffffffL) % 1000000);
        payouts.put(new JSONObject().put("refId", refId).put("memberId", member.optString("memberId")).put("mobile", mobile)
                .put("amount", amount).put("otp", otp).put("status", "OTP sent"));
        return new JSONObject().put("STCODE", "0").put("STMSG", "OTP sent to " + mobile).put("REFID", refId);
    }

    /** NPWAEPPWT: the payout of REFID once the customer's OTP matches; the amount goes from the agent's balance. */
    private static JSONObject walletPayout(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = agent(store, header);
        if (member == null) {
            return noSession();
        }
        JSONArray payouts = store.list("npWalletPayouts");
        for (int i = 0; i < payouts.length(); i++) {
            JSONObject payout = payouts.getJSONObject(i);
            if (!payout.getString("refId").equals(request.get("REFID")) || !payout.getString("memberId").equals(member.optString("memberId"))) {
                continue;
            }
            if (!"OTP sent".equals(payout.getString("status"))) {
                return Store.status(1, "Payout " + payout.getString("refId") + " is already done");
            }
            if (!payout.getString("otp").equals(request.get("OTP"))) {
                return Store.status(1, "Invalid OTP");
            }
            double amount = payout.getDouble("amount");
            if (!store.debit(member, amount)) {
                return Store.status(1, "Insufficient balance");
            }
            payout.put("status", "Success");
            JSONObject transaction = store.record(member, "NPWALLET", "Wallet", payout.getString("mobile"), amount, "Success");
            transaction.put("bankRef", payout.getString("refId")).put("message", "Paid to wallet");
            return Store.status(0, "Rs " + Store.money(amount) + " sent to wallet " + payout.getString("mobile") + ", Txn No "
                    + transaction.getString("id"));
        }
        return Store.status(1, "Payout " + request.get("REFID") + " not found");
    }

    /** NPWAEPPWTR: the agent's wallet payouts between the dates, of the status and, if given, the mobile number. */
    private static JSONObject walletReport(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = agent(store, header);
        if (member == null) {
            return noSession();
        }
        String mobile = request.getOrDefault("CMOBNO", "");
        JSONArray rows = new JSONArray();
        JSONArray transactions = store.list("transactions");
        for (int i = 0; i < transactions.length(); i++) {
            JSONObject t = transactions.getJSONObject(i);
            if (t.optString("memberId").equals(member.optString("memberId")) && "NPWALLET".equals(t.optString("kind"))
                    && between(t, request) && status(t, request.get("ST")) && (mobile.isEmpty() || mobile.equals(t.optString("number")))) {
                rows.put(new JSONObject().put("TRNID", t.getString("id")).put("TRNDATE", t.getString("date"))
                        .put("CMOBNO", t.optString("number")).put("AMT", Store.money(t.optDouble("amount")))
                        .put("BRNO", t.optString("bankRef")).put("STATUS", t.optString("status"))
                        .put("STATUSMSG", t.optString("message")));
            }
        }
        return rows.length() == 0 ? Store.status(1, "No transaction found") : new JSONObject().put("STCODE", "0").put("STMSG", rows);
    }

    /** NPWAGABL: the agent's bank accounts, BKID and BKNM. */
    private static JSONObject agentBanks(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = agent(store, header);
        if (member == null) {
            return noSession();
        }
        JSONArray rows = new JSONArray();
        JSONArray banks = store.list("npAgentBanks");
        for (int i = 0; i < banks.length(); i++) {
            JSONObject bank = banks.getJSONObject(i);
            if (bank.getString("memberId").equals(member.optString("memberId"))) {
                rows.put(new JSONObject().put("BKID", bank.getInt("id")).put("BKNM", bank.getString("name")));
            }
        }
        return rows.length() == 0 ? Store.status(1, "No bank account added") : new JSONObject().put("STCODE", "0").put("STMSG", rows);
    }

    /** An ashx post's body: the request's JSON, Base64 encoded; its SSNID names the agent's session. */
    private static JSONObject ashxRequest(Map<String, String> request) {
        try {
            return new JSONObject(new String(java.util.Base64.getMimeDecoder().decode(request.getOrDefault("BODY", "").trim()),
                    java.nio.charset.StandardCharsets.UTF_8));
        } catch (RuntimeException | JSONException e) {
            return new JSONObject();
        }
    }

    /** The ashx reply: Success or Error, the other "null". */
    private static JSONObject ashxReply(String success, String error) throws JSONException {
        return new JSONObject().put("Success", success == null ? "null" : success).put("Error", error == null ? "null" : error);
    }

    /** The settlement's bank of the agent, its amount and charge, or the error text. */
    private static Object[] settlementOf(Store store, JSONObject body) throws JSONException {
        JSONObject member = agent(store, java.util.Collections.singletonMap("SessionID", body.optString("SSNID")));
        if (member == null) {
            return new Object[]{"Session expired, please login again"};
        }
        JSONObject bank = null;
        JSONArray banks = store.list("npAgentBanks");
        for (int i = 0; i < banks.length(); i++) {
            if (banks.getJSONObject(i).getInt("id") == body.optInt("BKID") && banks.getJSONObject(i).getString("memberId").equals(member.optString("memberId"))) {
                bank = banks.getJSONObject(i);
            }
        }
        double amount = body.optDouble("SAMT", 0);
        if (bank == null) {
            return new Object[]{"Please select a bank"};
        }
        if (!(amount > 0)) {
            return new Object[]{"Invalid settlement amount"};
        }
        // IMPS (1) costs 10 up to 25000 and 15 above; NEFT (2) costs 5
        double charge = "2".equals(body.optString("TRMD")) ? 5 : amount > 25000 ? 15 : 10;
        return new Object[]{null, member, bank, amount, charge};
    }

    /** ASHX8: the charge of a settlement, for the confirmation. */
    private static JSONObject settlementCharge(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        Object[] settlement = settlementOf(store, ashxRequest(request));
        if (settlement[0] != null) {
            return ashxReply(null, (String) settlement[0]);
        }
        return ashxReply(Store.money((Double) settlement[4]), null);
    }

    /** ASHX9: the settlement itself: amount and charge go from the agent's balance to the bank account. */
    private static JSONObject settlement(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject body = ashxRequest(request);
        Object[] settlement = settlementOf(store, body);
        if (settlement[0] != null) {
            return ashxReply(null, (String) settlement[0]);
        }
        JSONObject member = (JSONObject) settlement[1];
        JSONObject bank = (JSONObject) settlement[2];
        double amount = (Double) settlement[3];
        double charge = (Double) settlement[4];
        if (!store.debit(member, amount + charge)) {
            return ashxReply(null, "Insufficient balance");
        }
        JSONObject transaction = store.record(member, "NPSETTLEMENT", bank.getString("name"), bank.getString("account"), amount, "Success");
        transaction.put("charge", charge).put("ifsc", bank.getString("ifsc")).put("mode", "2".equals(body.optString("TRMD")) ? "NEFT" : "IMPS")
                .put("bankRef", "ST" + transaction.getString("id")).put("message", "Settled");
        return ashxReply("Settlement of " + Store.money(amount) + " to " + bank.getString("name") + " done, Txn No "
                + transaction.getString("id"), null);
    }

    /** NPWAUBGCD: the reasons a complaint may give, SREAS its code and SREASNM its name. */
    private static JSONObject complaintReasons(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONArray rows = new JSONArray();
        JSONArray reasons = store.list("npComplaintReasons");
        for (int i = 0; i < reasons.length(); i++) {
            rows.put(new JSONObject().put("SREAS", reasons.getJSONObject(i).getString("code"))
                    .put("SREASNM", reasons.getJSONObject(i).getString("name")));
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", rows);
    }

    private static JSONObject complaintReply(JSONObject complaint, String message) throws JSONException {
        return new JSONObject().put("STCODE", "0").put("STMSG", new JSONObject().put("MSG", message)
                .put("CMPID", complaint.getString("id")).put("CASS", complaint.getString("assignedTo")));
    }

    /** NPWAUBRC: a complaint on the agent's utility payment REFNO, with a reason SREAS and a description DESC. */
    private static JSONObject registerComplaint(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = agent(store, header);
        if (member == null) {
            return noSession();
        }
        JSONObject payment = null;
        JSONArray transactions = store.list("transactions");
        for (int i = 0; i < transactions.length(); i++) {
            JSONObject t = transactions.getJSONObject(i);
            if (t.getString("id").equals(request.get("REFNO")) && t.optString("memberId").equals(member.optString("memberId"))
                    && t.optString("kind").endsWith("UTILITY")) {
                payment = t;
            }
        }
        if (payment == null) {
            return Store.status(1, "Transaction " + request.get("REFNO") + " not found");
        }
        String reasonName = null;
        JSONArray reasons = store.list("npComplaintReasons");
        for (int i = 0; i < reasons.length(); i++) {
            if (reasons.getJSONObject(i).getString("code").equals(request.get("SREAS"))) {
                reasonName = reasons.getJSONObject(i).getString("name");
            }
        }
        if (reasonName == null) {
            return Store.status(1, "Please select a reason");
        }
        JSONArray complaints = store.list("npComplaints");
        JSONObject complaint = new JSONObject().put("id", "CMP" + (1001 + complaints.length()))
                .put("memberId", member.optString("memberId")).put("transaction", payment.getString("id"))
                .put("reason", reasonName).put("description", request.getOrDefault("DESC", ""))
                .put("assignedTo", payment.getString("operator") + " support").put("status", "Open");
        complaints.put(complaint);
        return complaintReply(complaint, "Complaint registered for " + payment.getString("id"));
    }

    /** NPWAUBCS: the status of one of the agent's complaints, CMPID. */
    private static JSONObject complaintStatus(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = agent(store, header);
        if (member == null) {
            return noSession();
        }
        JSONArray complaints = store.list("npComplaints");
        for (int i = 0; i < complaints.length(); i++) {
            JSONObject complaint = complaints.getJSONObject(i);
            if (complaint.getString("id").equalsIgnoreCase(request.getOrDefault("CMPID", "").trim())
                    && complaint.getString("memberId").equals(member.optString("memberId"))) {
                return complaintReply(complaint, "Complaint " + complaint.getString("status") + ": " + complaint.getString("reason"));
            }
        }
        return Store.status(1, "Complaint " + request.get("CMPID") + " not found");
    }

    /** NPWAAEPSFSR: the agent's fund settlements between the dates and of the status. */
    private static JSONObject settlementReport(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = agent(store, header);
        if (member == null) {
            return noSession();
        }
        JSONArray rows = new JSONArray();
        JSONArray transactions = store.list("transactions");
        for (int i = 0; i < transactions.length(); i++) {
            JSONObject t = transactions.getJSONObject(i);
            if (t.optString("memberId").equals(member.optString("memberId")) && "NPSETTLEMENT".equals(t.optString("kind"))
                    && between(t, request) && status(t, request.get("ST"))) {
                rows.put(new JSONObject().put("TRNID", t.getString("id")).put("TRNDATE", t.getString("date"))
                        .put("ACNO", t.optString("number")).put("AMT", Store.money(t.optDouble("amount")))
                        .put("BRNO", t.optString("bankRef")).put("STATUS", t.optString("status"))
                        .put("STATUSMSG", t.optString("message")).put("TRMD", t.optString("mode"))
                        .put("IFSC", t.optString("ifsc")).put("CHARGE", Store.money(t.optDouble("charge"))));
            }
        }
        return rows.length() == 0 ? Store.status(1, "No transaction found") : new JSONObject().put("STCODE", "0").put("STMSG", rows);
    }

    /** ASHX101: the banks a self bank account can be at, BKID and BKNM. */
    private static JSONObject bankMaster(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONArray rows = new JSONArray();
        JSONArray banks = store.list("npBankMaster");
        for (int i = 0; i < banks.length(); i++) {
            rows.put(new JSONObject().put("BKID", banks.getJSONObject(i).getInt("id")).put("BKNM", banks.getJSONObject(i).getString("name")));
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", rows);
    }

    /** ASHX7: adds the agent's account ACNO (IFSC) at the bank BKID to the accounts that settlements go to. */
    private static JSONObject addSelfBank(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject body = ashxRequest(request);
        JSONObject member = agent(store, java.util.Collections.singletonMap("SessionID", body.optString("SSNID")));
        if (member == null) {
            return ashxReply(null, "Session expired, please login again");
        }
        String bankName = null;
        JSONArray master = store.list("npBankMaster");
        for (int i = 0; i < master.length(); i++) {
            if (String.valueOf(master.getJSONObject(i).getInt("id")).equals(body.optString("BKID"))) {
                bankName = master.getJSONObject(i).getString("name");
            }
        }
        String account = body.optString("ACNO");
        String ifsc = body.optString("IFSC").toUpperCase(java.util.Locale.ROOT);
        if (bankName == null) {
            return ashxReply(null, "Please select a bank");
        }
        if (!account.matches("\\d{9,18}") || !ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) {
            return ashxReply(null, "Invalid account number or IFSC code");
        }
        JSONArray banks = store.list("npAgentBanks");
        int next = 11;
        for (int i = 0; i < banks.length(); i++) {
            if (banks.getJSONObject(i).getString("account").equals(account) && banks.getJSONObject(i).getString("memberId").equals(member.optString("memberId"))) {
                return ashxReply(null, "Account " + account + " is already added");
            }
            next = Math.max(next, banks.getJSONObject(i).getInt("id") + 1);
        }
        String name = bankName + " XXXX" + account.substring(account.length() - 4);
        banks.put(new JSONObject().put("memberId", member.optString("memberId")).put("id", next).put("name", name)
                .put("account", account).put("ifsc", ifsc));
        return ashxReply("Bank account " + name + " added", null);
    }
}
