/*
 * Copies the three ad fields from one JSON object. optString gives an empty string for a missing
 * key instead of throwing, so an incomplete ad still builds.
 */
package com.melsavo.thirdeye.model;

import org.json.JSONObject;

/**
 * One house ad: its title, image URL and the link it opens.
 */
public class CustomAdsItem {
    public String cat_name;
    public String cat_image;
    public String cat_description;

    public CustomAdsItem(JSONObject object) {
        cat_name = object.optString("cat_name");
        cat_image = object.optString("cat_image");
        cat_description = object.optString("cat_description");
    }
}
