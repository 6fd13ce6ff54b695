package com.jalritor.cruxpartseekerFree.Views;

/**
 * One distributor offer row: seller, stock and price, as shown by PartInfoTab2.
 */
public class PartSummaryItem {
    String distributor;
    String stock;
    String price;

    public PartSummaryItem(String distributor, String stock, String price) {
        this.distributor = distributor;
        this.stock = stock;
        this.price = price;
    }

    public String getDistributor() {
        return distributor;
    }

    public String getStock() {
        return stock;
    }

    public String getPrice() {
        return price;
    }
}
