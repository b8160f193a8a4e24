/*
 * Holds one priced item as four text fields: name, specs, price and rateType, each with a plain
 * getter and setter.
 */
package hczx.hospital.patient.app.data.models;

/**
 * 收费标准
 */
public class StdModel {
    private String name;
    private String specs;
    /**
     * price is a String, so any comparison or sum needs parsing first, and rateType is a code
     * compared as text.
     */
    private String price;
    private String rateType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRateType() {
        return rateType;
    }

    public void setRateType(String rateType) {
        this.rateType = rateType;
    }
}
