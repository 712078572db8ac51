// Stand-in for the app's server, for the tests and the start command: loan area services.
package esb;

public final class LoanServices {

	private LoanServices() {
	}

	static void register(EsbServer server) {
		// loans and bids, claims and their transfer, auto-tender
	}
}
