/*
 * Mutable holder for one order-entry row, identified by an id fixed at construction; phone, price,
 * name and count start null and are filled through setters.
 */
package com.example.administrator.jufuyuan.activity.mycenter.storeCenter.storeBaodan;

/**
 * One row of the merchant's order entry: the member's phone, price, goods name and count.
 */
public class Beanbaodan {
    /**
     * Set only by the constructor, and no getter is exposed, so rows cannot be told apart by id
     * from outside.
     */
    private int id;
    private String phone;
    /**
     * Price and count are kept as unparsed text, so any arithmetic has to convert them first.
     */
    private String price;
    private String name;
    private String number;

    public Beanbaodan(int id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
