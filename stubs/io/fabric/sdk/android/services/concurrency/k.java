// Stand-in for the priority of a Fabric task (io.fabric.sdk.android.services.concurrency, not served here),
// least urgent first.
package io.fabric.sdk.android.services.concurrency;

public enum k {
    LOW,
    NORMAL,
    HIGH,
    IMMEDIATE;

    /** Orders tasks so that the more urgent comes first; a task with no priority counts as NORMAL. */
    public static int compareTo(p self, Object other) {
        k otherPriority = other instanceof p ? ((p) other).getPriority() : NORMAL;
        return otherPriority.ordinal() - self.getPriority().ordinal();
    }
}
