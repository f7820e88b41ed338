/*
 * One recording: its path, which opens it, and three ready-made strings that the gallery adapter
 * sets on the row as they are.
 */
package com.melsavo.thirdeye.model;

public class GalleryItem {
    public String path;
    public String name;
    public String duration;
    public String size;

    public GalleryItem(String path, String name, String duration, String size) {
        this.path = path;
        this.name = name;
        this.duration = duration;
        this.size = size;
    }
}
