package com.lf.tempcore.tempModule.previewComponments.model;

import java.io.Serializable;

/**
 * One picture handed to ActImagePreview.
 */
public class ImageInfo implements Serializable {
    public String url;
    public int width;
    public int height;
}
