// Stand-in for a posted Kotlin lambda (not served here): tag 0 runs the step.
package hype;

public final class StepperRunnable implements Runnable {
    public final Stepper stepper;
    public final byte tag;

    public StepperRunnable(Stepper stepper, byte tag) {
        this.stepper = stepper;
        this.tag = tag;
    }

    @Override
    public void run() {
        stepper.run();
    }
}
