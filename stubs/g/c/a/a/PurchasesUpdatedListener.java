/* Stand-in for Play Billing (not served by any registry): hears of purchases, by product id. */
package g.c.a.a;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(g_2 result, List<String> purchasedProducts);
}
