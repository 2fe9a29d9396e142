package hype;

/** A work constraint that is tracked as a flow of met (true) or not met (false). */
public interface NetworkConstraint {
    CallbackFlow observeConstraints(TrackedRequest trackedRequest);

    boolean isSatisfiedBy(ConstraintParams constraintParams);

    boolean isCurrentlyConstrained(ConstraintParams constraintParams);
}
