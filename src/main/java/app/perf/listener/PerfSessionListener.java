/*
 * Callback contract through which implementers receive a Firebase PerfSession object.
 */
package app.perf.listener;

import com.google.firebase.perf.session.PerfSession;

public interface PerfSessionListener {
	void onPerfSession(PerfSession perfSession);
}
