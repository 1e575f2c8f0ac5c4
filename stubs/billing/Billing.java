package billing;

import android.util.Log;

/**
 * Stand-in for the billing service: it takes orders but never charges, so every order is unpaid.
 */
public class Billing {
	public static Billing instance = new Billing();

	/**
	 * Orders quantity of itemId on the given channel and answers whether it was paid.
	 */
	public boolean order(String channel, int itemId, int quantity) {
		Log.i("Billing", "order of item " + itemId + " x" + quantity + " on channel " + channel + ": unpaid");
		return false;
	}
}
