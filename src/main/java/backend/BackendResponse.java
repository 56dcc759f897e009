/*
 * Immutable value pairing an int-coded backend status with how long to wait before the next
 * request; equals, hashCode and toString all cover both fields.
 */
package backend;

import enums.IntEnums;

/** Holds the state from the backend response. */
public final class BackendResponse {
    public final int status;

    public BackendResponse(int status, long nextRequestWaitMillis) {
        // Status 0 stands for no status and is refused, so a built response always has a nonzero
        // status.
        if (status == 0) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    public final long nextRequestWaitMillis;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BackendResponse)) {
            return false;
        }
        BackendResponse other = (BackendResponse) o;
        int ownStatus = status;
        int otherStatus = other.status;
        if (!IntEnums.areEqual(ownStatus, otherStatus) || nextRequestWaitMillis != other.nextRequestWaitMillis) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = (IntEnums.hash(status) ^ 0xf4243) * 1000003;
        // The wait is folded to an int by xoring its upper 32 bits onto its lower 32, as
        // Long.hashCode does.
        long waitMillis = nextRequestWaitMillis;
        return hash ^ (int) (waitMillis ^ waitMillis >>> 32);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BackendResponse{status=");
        // Prints the status by name, so 2 becomes TRANSIENT_ERROR, and any code outside 1 to 4
        // prints as null.
        sb.append(Helpers.backendStatusName(status));
        sb.append(", nextRequestWaitMillis=");
        sb.append(nextRequestWaitMillis);
        sb.append("}");
        return sb.toString();
    }
}
