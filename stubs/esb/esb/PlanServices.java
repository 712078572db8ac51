// Stand-in for the app's server, for the tests and the start command: plan area services.
package esb;

public final class PlanServices {

	private PlanServices() {
	}

	static void register(EsbServer server) {
		// wealth plans: lists, details, join records, joining, the customer's plans
	}
}
