/*
 * Wrapper bean for the banner list; the list is null, not empty, until set.
 */
package hczx.hospital.patient.app.data.models;

import java.util.List;

/**
 * 首页广告列表
 */
public class AdsModel {
    private List<AdModel> ads;

    public List<AdModel> getAds() {
        return ads;
    }

    public void setAds(List<AdModel> ads) {
        this.ads = ads;
    }
}
