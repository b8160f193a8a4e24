/*
 * Holds one charge item with its name, price, quantity and unit as text. It is Serializable, so it
 * can be placed in a Bundle or Intent extra as a Serializable.
 */
package hczx.hospital.patient.app.data.models;

import java.io.Serializable;

/**
 * 费用明细
 */
public class PayInfoModel implements Serializable {
    private String itemName;
    /**
     * price and qty are Strings, so a line total needs both parsed; for example, "2.50" and "4"
     * give 10.00.
     */
    private String price;
    private String qty;
    private String priceUnit;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }
}
