package com.lf.tempcore.tempModule.tempDataBase;

/**
 * One row of the area table: province, city or district.
 */
public class TempAreaBean {
    private int a_id;
    private int a_parent_id;
    private String a_name;

    public TempAreaBean(int a_id, int a_parent_id, String a_name) {
        this.a_id = a_id;
        this.a_parent_id = a_parent_id;
        this.a_name = a_name;
    }

    public int getA_id() {
        return a_id;
    }

    public int getA_parent_id() {
        return a_parent_id;
    }

    public String getA_name() {
        return a_name;
    }

    /**
     * The text the area picker shows.
     */
    public String getPickerViewText() {
        return a_name;
    }

    @Override
    public String toString() {
        return a_name;
    }
}
