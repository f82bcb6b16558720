// Stand-in for PayU OTP Assist (in.payu:payu-otp-assist, not served here): its helpers for the post
// data and the server's URLs. The hosts are of .example, so nothing is reached here.
package com.payu.otpassist.utils;

import com.payu.otpassist.models.ApiEndpoint;
import com.payu.otpassist.models.UrlType;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public final class PostDataParser {
    private PostDataParser() {
    }

    /** The post data key1=value1&key2=value2 as a map, its values URL-decoded. */
    public static HashMap<String, String> parsePostData(String postData) {
        HashMap<String, String> map = new HashMap<>();
        if (postData == null) {
            return map;
        }
        for (String pair : postData.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    public static String buildUrl(boolean production, UrlType urlType, ApiEndpoint endpoint) {
        String host = (urlType == UrlType.INFO ? "info" : "secure") + (production ? "" : "-test") + ".payu.example";
        return "https://" + host + "/" + endpoint.getPath();
    }
}
