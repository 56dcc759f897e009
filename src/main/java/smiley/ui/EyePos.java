/*
 * Immutable value holding two eye x positions and a shared eye y, compared, hashed and printed
 * field by field.
 */
package smiley.ui;

public final class EyePos {
    public final int leftEyeX;
    public final int rightEyeX;
    public final int eyesY;

    public EyePos(int leftEyeX, int rightEyeX, int eyesY) {
        this.leftEyeX = leftEyeX;
        this.rightEyeX = rightEyeX;
        this.eyesY = eyesY;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof EyePos)) return false;
        EyePos that = (EyePos) object;
        if (this.leftEyeX != that.leftEyeX) return false;
        if (this.rightEyeX != that.rightEyeX) return false;
        return this.eyesY == that.eyesY;
    }

    @Override
    public final int hashCode() {
        // Fields are combined with the multiplier 31 in declaration order; for (1, 2, 3) that is
        // (1 × 31 + 2) × 31 + 3 = 1026.
        int result = Integer.hashCode(this.leftEyeX);
        result = result * 31 + Integer.hashCode(this.rightEyeX);
        result = result * 31 + Integer.hashCode(this.eyesY);
        return result;
    }

    @Override
    public final String toString() {
        return "EyePos(leftEyeX=" + this.leftEyeX + ", rightEyeX=" + this.rightEyeX + ", eyesY=" + this.eyesY + ")";
    }
}
