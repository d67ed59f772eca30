package timer;

import dk.mitador.gocook.timer.TimerService;

/**
 * Entry point of the service component that fills TimerService's injected fields (Hilt's generated
 * injector interface for the service).
 */
public interface TimerServiceInjector {

	void a(TimerService service);
}
