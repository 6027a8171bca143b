/*
 * Value object for a user identified by uid, with EMPTY, whose uid is null, standing for no user.
 * Equality and hash code depend only on uid, and two null uids count as equal, so EMPTY equals any
 * other instance with a null uid.
 */
package auth.token;

import text.StringHelper;

public final class AuthUser {
    public static final AuthUser EMPTY = new AuthUser(null);

    public final String uid;

    public AuthUser(String uid) {
        this.uid = uid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj != null && AuthUser.class == obj.getClass()) {
            String uid2 = ((AuthUser) obj).uid;

            String uid = this.uid;
            // Null-safe comparison: null equals only null.
            return uid != null ? uid.equals(uid2) : uid2 == null;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        String uid = this.uid;
        if (uid != null) {
            return uid.hashCode();
        }

        // A null uid hashes to 0, matching the equality rule for null uids.
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("User(uid:");
        return StringHelper.concat(sb, this.uid, ")");
    }
}
