// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the order's checkout settings as its server sends them.
package com.cashfree.pg.core.hidden.network.response.models;

import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;

import java.util.ArrayList;
import java.util.List;

public class ConfigResponse {
    private final OrderDetails orderDetails;
    private final MerchantInfo merchantInfo;
    private final FeatureConfig featureConfig;

    public ConfigResponse(OrderDetails orderDetails, MerchantInfo merchantInfo, FeatureConfig featureConfig) {
        this.orderDetails = orderDetails;
        this.merchantInfo = merchantInfo;
        this.featureConfig = featureConfig;
    }

    public OrderDetails getOrderDetails() {
        return orderDetails;
    }

    public MerchantInfo getMerchantInfo() {
        return merchantInfo;
    }

    public FeatureConfig getFeatureConfig() {
        return featureConfig;
    }

    public static class MerchantInfo {
        private final String merchantName;

        public MerchantInfo(String merchantName) {
            this.merchantName = merchantName;
        }

        public String getMerchantName() {
            return merchantName;
        }
    }

    public static class FeatureConfig {
        private final PaymentModeConfig paymentModeConfig;

        public FeatureConfig(PaymentModeConfig paymentModeConfig) {
            this.paymentModeConfig = paymentModeConfig;
        }

        public PaymentModeConfig getPaymentModeConfig() {
            return paymentModeConfig;
        }
    }

    public static class PaymentModeConfig {
        private final List<String> upiPriorityApps;
        private final List<String> upiBlacklistedApps;

        public PaymentModeConfig(List<String> upiPriorityApps, List<String> upiBlacklistedApps) {
            this.upiPriorityApps = upiPriorityApps == null ? new ArrayList<>() : upiPriorityApps;
            this.upiBlacklistedApps = upiBlacklistedApps == null ? new ArrayList<>() : upiBlacklistedApps;
        }

        public List<String> getUpiPriorityApps() {
            return upiPriorityApps;
        }

        public List<String> getUpiBlacklistedApps() {
            return upiBlacklistedApps;
        }
    }
}
