// Stand-in for PayU's crash logger (in.payu:payu-crash-logger; the served 1.0.4 lacks this class):
// the device a crash report was made on.
package com.payu.crashlogger.request;

import java.util.Objects;

public class DeviceInfo {
    public final String model;
    public final String manufacturer;
    public final String brand;

    public DeviceInfo(String model, String manufacturer, String brand) {
        this.model = model;
        this.manufacturer = manufacturer;
        this.brand = brand;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceInfo)) {
            return false;
        }
        DeviceInfo o = (DeviceInfo) other;
        return Objects.equals(model, o.model) && Objects.equals(manufacturer, o.manufacturer)
                && Objects.equals(brand, o.brand);
    }

    @Override
    public int hashCode() {
        return Objects.hash(model, manufacturer, brand);
    }

    @Override
    public String toString() {
        return "DeviceInfo(model=" + model + ", manufacturer=" + manufacturer + ", brand=" + brand + ")";
    }
}
