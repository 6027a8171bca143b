/*
 * Value type for a download's progress as a whole percent. equals and hashCode look only at
 * progressInPercent, so two instances with the same number are interchangeable.
 */
package app.account;

import text.StringFormat;

public final class DownloadProgress {
    public final int progressInPercent;

    public DownloadProgress(int progressInPercent) {
        this.progressInPercent = progressInPercent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadProgress)) {
            return false;
        }
        DownloadProgress progress = (DownloadProgress) obj;
        if (this.progressInPercent != progress.progressInPercent) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.progressInPercent);
    }

    public final String toString() {
        // The text is labelled BookDownloadProgress rather than with the class name, and the
        // number sits between that prefix and ")".
        return StringFormat.format(this.progressInPercent, "BookDownloadProgress(progressInPercent=", ")");
    }
}
