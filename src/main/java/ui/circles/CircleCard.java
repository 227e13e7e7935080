/*
 * An immutable card value holding a title, an image resource id and an alignment flag, with
 * equality, hashing and text form built from all three.
 */
package ui.circles;

public final class CircleCard {
    public final String title;
    public final int imageRes;
    public final boolean alignLeft;

    public CircleCard(String title, int imageRes, boolean alignLeft) {
        this.title = title;
        this.imageRes = imageRes;
        this.alignLeft = alignLeft;
    }

    @Override public final boolean equals(Object o) {
        // The same reference is equal at once; otherwise the other object must be a CircleCard
        // whose three fields all match.
        if (this != o) {
            if (o instanceof CircleCard) {
                CircleCard other = (CircleCard)o;
                if (this.title.equals(other.title) && this.imageRes == other.imageRes && this.alignLeft == other.alignLeft) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override public final int hashCode() {
        int result = this.title.hashCode();
        // Combines as ((h * 31 + imageRes) * 31) plus the flag's hash, where h is the title's hash
        // and the flag adds 1231 for true or 1237 for false; int overflow wraps.
        result = (this.imageRes + result * 31) * 31;
        return result + Boolean.hashCode(this.alignLeft);
    }

    @Override public final String toString() {
        return "CircleCard(title=" + this.title + ", imageRes=" + this.imageRes + ", alignLeft=" + this.alignLeft + ")";
    }
}
