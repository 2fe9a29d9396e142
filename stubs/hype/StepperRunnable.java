// Stand-in for a posted Kotlin lambda (not served here): tag 0 runs the step.
package hype;

public final class StepperRunnable implements Runnable {
    public final Stepper stepper;

    public StepperRunnable(Stepper stepper, byte tag) {
        this.stepper = stepper;
    }

    @Override
    public void run() {
        stepper.run();
    }
}
