// Stand-in for the payment service (Alipay): every payment answers unpaid.
package billing;

public class BillingStandIn {
	/**
	 * Asks to pay the order; true only when it was paid. The stand-in always answers false.
	 */
	public static boolean pay(String order) {
		return false;
	}
}
