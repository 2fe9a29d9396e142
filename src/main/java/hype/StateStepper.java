/*
 * Advances a connection step chosen by a fixed state byte: state 0 matches the context's
 * connection to whether a session is found, creating and attaching one or detaching it, while any
 * other state only reports pending.
 */
package hype;

public final class StateStepper implements Stepper {
	public final byte state;
	public final StepContext context;

	public StateStepper(StepContext context, byte state) {
		this.state = state;
		this.context = context;
	}

	@Override
	public final Object advance() {
		switch (this.state) {
			case 0:
				// Opens a connection once a session exists and drops it when the session is gone
				final Session login = (Session) ContextLookup.find(this.context, LookupKeys.SESSION);
				Connection connection = this.context.connection;
				if (login == null) {
					if (connection != null) {
						this.context.detach(connection);
					}
					this.context.connection = null;
				} else if (connection == null) {
					ConnectionCallback callback = new ConnectionCallback(this.context);
					// The new connection gets a state-1 stepper, whose advance always returns
					// Pending.RESULT.
					final StateStepper pendingStepper = new StateStepper(this.context, (byte) 1);
					connection = new Connection(this.context.settings, this.context.connectionOption, this.context.connectionFactor, callback, pendingStepper);
					this.context.attach(connection);
					this.context.connection = connection;
				}
				return Completed.RESULT;
			// Any state other than 0 leaves the context untouched.
			default:
				return Pending.RESULT;
		}
	}
}
