// Stand-in for the app's server, for the tests and the start command: account area services.
package esb;

public final class AccountServices {

	private AccountServices() {
	}

	static void register(EsbServer server) {
		// account overview, bank cards, recharge/withdraw records, messages, real-name, escrow account, email/mobile/password changes
	}
}
