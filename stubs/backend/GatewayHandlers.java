// Stand-in for the app's backend server: the handlers of adding money through PhonePe and the UPI QR codes.
// PPPGTRN opens a PhonePe order (its request, checksum and end point for PhonePe's payment screen) or answers the
// charges, PPPGTU settles it with PhonePe's status code; CFPGQRC draws the QR code of a Cashfree QR order of an
// amount and CFPGQCTU answers its status; GCFVQC gives the member's Cashfree VPA, account and QR code, GQC the
// member's ICICI UPI QR code. A QR code holds a upi://pay link to the member's collecting VPA and comes as a base64
// PNG image. The store keeps the orders under "pgOrders", PhonePe's merchant under "phonepe" and the collecting
// VPAs under "upiQr".
package backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Map;

import javax.imageio.ImageIO;

final class GatewayHandlers {
    private GatewayHandlers() {
    }

    static void register(Store store) {
        store.on("PPPGTRN", GatewayHandlers::phonePeOrder);
        store.on("PPPGTU", GatewayHandlers::phonePeUpdate);
        store.on("CFPGQRC", GatewayHandlers::cashfreeQr);
        store.on("CFPGQCTU", GatewayHandlers::cashfreeQrStatus);
        store.on("GCFVQC", GatewayHandlers::cashfreeVpaQr);
        store.on("GQC", GatewayHandlers::iciciQr);
    }

    /** PhonePe's payment modes (PMODE of the screen) as the modes of the charges table. */
    private static String mode(String phonePeMode) {
        switch (String.valueOf(phonePeMode)) {
            case "1":
                return "NB";
            case "2":
                return "DC";
            case "3":
            case "7":
                return "CC";
            default:
                return "UPI";
        }
    }

    /**
     * PPPGTRN: CHG other than 3 asks for the charges table (CHGDET); CHG 3 opens a PhonePe order of AMT for the
     * customer CUMOBILE: MID, the base64 pay request ENQB, AEP the API end point, CHK its checksum
     * (SHA-256 of ENQB, the end point and the salt key, ### and the salt index) and REFID the order id.
     */
    private static JSONObject phonePeOrder(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        if (!"3".equals(request.get("CHG"))) {
            return new JSONObject().put("STCODE", "0").put("STMSG", new JSONObject().put("CHGDET",
                    AddMoneyHandlers.chargeRows(store, mode(request.get("PMODE")))));
        }
        double amount;
        try {
            amount = Double.parseDouble(request.get("AMT"));
        } catch (RuntimeException e) {
            return Store.status(1, "Invalid Amount");
        }
        if (amount < 10 || amount > 50000) {
            return Store.status(1, "Amount must be between 10 and 50000");
        }
        if (!String.valueOf(request.get("CUMOBILE")).matches("[6-9]\\d{9}")) {
            return Store.status(1, "Invalid Customer Mobile Number");
        }
        JSONObject phonePe = store.data.getJSONObject("phonepe");
        JSONObject order = AddMoneyHandlers.order(store, member, "PhonePe", amount);
        order.put("mode", mode(request.get("PMODE"))).put("customerMobile", request.get("CUMOBILE"));
        JSONObject pay = new JSONObject().put("merchantId", phonePe.getString("merchantId"))
                .put("merchantTransactionId", order.getString("orderId")).put("merchantUserId", member.optString("memberCode"))
                .put("amount", Math.round(amount * 100)).put("mobileNumber", request.get("CUMOBILE"))
                .put("callbackUrl", phonePe.getString("callbackUrl"))
                .put("paymentInstrument", new JSONObject().put("type", "PAY_PAGE"));
        String body = Base64.getEncoder().encodeToString(pay.toString().getBytes(StandardCharsets.UTF_8));
        String checksum = sha256(body + phonePe.getString("payPath") + phonePe.getString("saltKey")) + "###"
                + phonePe.getInt("saltIndex");
        return new JSONObject().put("STCODE", "0").put("STMSG", new JSONObject().put("MID", phonePe.getString("merchantId"))
                .put("ENQB", body).put("AEP", phonePe.getString("payPath")).put("CHK", checksum)
                .put("REFID", order.getString("orderId")));
    }

    /** PPPGTU: PhonePe's status code (REC) of the order REFID; PAYMENT_SUCCESS adds it to the balance. */
    private static JSONObject phonePeUpdate(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONObject order = AddMoneyHandlers.pendingOrder(store, member, request.get("REFID"));
        if (order == null) {
            return Store.status(1, "Order not found");
        }
        return AddMoneyHandlers.settleOrder(store, member, order, "PAYMENT_SUCCESS".equals(request.get("REC")),
                String.valueOf(request.get("REC")));
    }

    /** The upi://pay link to the VPA, of the amount (empty: the payer enters it) and the order, if any. */
    static String payLink(String vpa, String name, String amount, String orderId) {
        return "upi://pay?pa=" + vpa + "&pn=" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20")
                + (orderId == null ? "" : "&tr=" + orderId) + "&am=" + amount + "&cu=INR";
    }

    /** The QR code of the text, as a base64 PNG image. */
    static String qrImage(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** CFPGQRC: a Cashfree QR order of AMT: QRCODE the QR code of its pay link and ORDERID. */
    private static JSONObject cashfreeQr(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONObject qr = store.data.getJSONObject("upiQr");
        double amount;
        try {
            amount = Double.parseDouble(request.get("AMT"));
        } catch (RuntimeException e) {
            return Store.status(1, "Invalid Amount");
        }
        if (amount < qr.getDouble("minAmount") || amount > qr.getDouble("maxAmount")) {
            return Store.status(1, "Amount must be between " + qr.getInt("minAmount") + " and " + qr.getInt("maxAmount"));
        }
        JSONObject order = AddMoneyHandlers.order(store, member, "CFQR", amount);
        order.put("mode", "UPI").put("wallet", String.valueOf(request.get("WT")));
        String link = payLink(cashfreeVpa(store, member), qr.getString("payeeName"), Store.money(amount), order.getString("orderId"));
        order.put("link", link);
        return new JSONObject().put("STCODE", "0").put("STMSG", new JSONObject().put("QRCODE", qrImage(link))
                .put("ORDERID", order.getString("orderId")));
    }

    /** CFPGQCTU: the status of the Cashfree QR order ORDERID, unpaid until a payment reaches it. */
    private static JSONObject cashfreeQrStatus(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        org.json.JSONArray orders = store.list("pgOrders");
        for (int i = 0; i < orders.length(); i++) {
            JSONObject order = orders.getJSONObject(i);
            if (order.getString("orderId").equals(request.get("ORDERID")) && order.getString("memberId").equals(member.optString("memberId"))) {
                order.put("checked", true);
                return Store.status(0, "Order " + order.getString("orderId") + " of Rs " + Store.money(order.getDouble("amount"))
                        + " is " + order.getString("status"));
            }
        }
        return Store.status(1, "Order not found");
    }

    private static String cashfreeVpa(Store store, JSONObject member) throws JSONException {
        return "mpay" + member.optString("mobile") + store.data.getJSONObject("upiQr").getString("cashfreeHandle");
    }

    /**
     * GCFVQC: the member's Cashfree collecting VPA (UPIID), its account (ACNO, IFSC), the pay link with an empty
     * amount (UPI, "&" as "$$"), its QR code (QRC), and the least and most amount (MINAMT, MAXAMT).
     */
    private static JSONObject cashfreeVpaQr(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        JSONObject qr = store.data.getJSONObject("upiQr");
        String vpa = cashfreeVpa(store, member);
        String link = payLink(vpa, member.optString("firm"), "", null);
        return new JSONObject().put("STCODE", "0").put("STMSG", new JSONObject().put("MOBILE", member.optString("mobile"))
                .put("UPIID", vpa).put("ACNO", qr.getString("cashfreeAccountPrefix") + member.optString("mobile"))
                .put("IFSC", qr.getString("cashfreeIfsc")).put("UPI", link.replace("&", "$$")).put("QRC", qrImage(link))
                .put("MINAMT", qr.getInt("minAmount")).put("MAXAMT", qr.getInt("maxAmount")));
    }

    /** GQC: the member's ICICI UPI QR code: UPI the pay link with an empty amount ("&" as "$$"), QRC its QR code. */
    private static JSONObject iciciQr(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, "Invalid Mobile Number or SMS PIN");
        }
        String link = payLink("mpay" + member.optString("mobile") + store.data.getJSONObject("upiQr").getString("iciciHandle"),
                member.optString("firm"), "", null);
        return new JSONObject().put("STCODE", "0").put("STMSG", new JSONObject().put("UPI", link.replace("&", "$$"))
                .put("QRC", qrImage(link)));
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
