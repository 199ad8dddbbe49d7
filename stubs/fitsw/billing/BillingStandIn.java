package fitsw.billing;

/**
 * Stand-in for the app store's billing service, which can't be had here. It makes no purchase:
 * every request is answered as not paid, and nothing in it can be set to answer otherwise.
 */
public final class BillingStandIn {

    public interface PurchaseListener {
        void onPurchaseResult(boolean purchased, String message);
    }

    private BillingStandIn() {
    }

    public static void purchase(String product, PurchaseListener listener) {
        listener.onPurchaseResult(false, "Billing isn't available: " + product + " was not purchased.");
    }
}
