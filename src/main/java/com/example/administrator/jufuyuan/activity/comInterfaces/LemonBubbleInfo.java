package com.example.administrator.jufuyuan.activity.comInterfaces;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.List;

/**
 * What a bubble shows: the frames of its icon, the time each frame stays, its title and the
 * title's colour.
 */
public class LemonBubbleInfo {

    private List<Bitmap> iconArray;
    private int frameAnimationTime = 100;
    private String title;
    private int titleColor = Color.DKGRAY;

    public List<Bitmap> getIconArray() {
        return iconArray;
    }

    public void setIconArray(List<Bitmap> iconArray) {
        this.iconArray = iconArray;
    }

    public int getFrameAnimationTime() {
        return frameAnimationTime;
    }

    /**
     * @param frameAnimationTime milliseconds each frame stays
     */
    public void setFrameAnimationTime(int frameAnimationTime) {
        this.frameAnimationTime = frameAnimationTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }
}
