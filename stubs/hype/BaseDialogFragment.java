// Stand-in for AndroidX DialogFragment under the name its subclasses use (not served); DialogHostFragment holds the logic.
package hype;

public abstract class BaseDialogFragment extends DialogHostFragment {
}
