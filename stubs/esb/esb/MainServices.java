// Stand-in for the app's server, for the tests and the start command: main area services.
package esb;

public final class MainServices {

	private MainServices() {
	}

	static void register(EsbServer server) {
		// other services: register, SMS/mail codes, feedback, type lists
	}
}
