/*
 * Holds one member's alpha within an AlphaGroup; the alphas of all members are multiplied together
 * to give the alpha set on the group's target. The group's activeMask records which member set
 * alpha last, so that member can reuse its cached product of the others.
 */
package hype;

public final class GroupAlpha {
    public final AlphaGroup group;
    public float alpha;
    public float effectiveAlpha;
    public final int mask;

    public GroupAlpha(AlphaGroup group, int mask) {
        this.group = group;
        this.alpha = 1.0F;
        this.effectiveAlpha = 1.0F;
        this.mask = mask;
    }

    public final void setAlpha(float alpha) {
        // An unchanged alpha returns early, leaving the target and activeMask untouched.
        if (this.alpha != alpha) {
            AlphaGroup group = this.group;
            // Recompute the product of the other members' alphas when this mask was not the last one applied.
            if ((group.activeMask & this.mask) == 0) {
                this.effectiveAlpha = 1.0F;

                for (GroupAlpha groupAlpha : group.members) {
                    if (groupAlpha != this) {
                        this.effectiveAlpha *= groupAlpha.alpha;
                    }
                }
            }

            // Marking this member as last lets its next change skip the loop over the other
            // members.
            group.activeMask = this.mask;
            this.alpha = alpha;
            group.target.setAlpha(this.effectiveAlpha * alpha);
        }

    }
}
