package com.nearme.game.sdk.common.model.biz;

/**
 * Stand-in for the OPPO game SDK's payment order: order id, pass-through value and amount in fen.
 */
public class PayInfo {
    private String order;
    private final String attach;
    private final int amount;
    private String productDesc;
    private String productName;
    private String callbackUrl;

    public PayInfo(String order, String attach, int amount) {
        this.order = order;
        this.attach = attach;
        this.amount = amount;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public String getOrder() {
        return order;
    }

    public String getAttach() {
        return attach;
    }

    public int getAmount() {
        return amount;
    }

    public String getProductName() {
        return productName;
    }
}
