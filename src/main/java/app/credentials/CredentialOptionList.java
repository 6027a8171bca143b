/*
 * Holds the credential options for one request and rejects an empty list with
 * IllegalArgumentException. The caller's list reference is stored before the check runs, so it is
 * set even when the constructor throws.
 */
package app.credentials;

import java.util.List;

import options.Option;

public final class CredentialOptionList {
    public final List credentialOptions;

    public CredentialOptionList(List<Option> arrayList) {
        this.credentialOptions = arrayList;
        if (arrayList.isEmpty()) {
            throw new IllegalArgumentException("credentialOptions should not be empty");
        }
        if (arrayList.size() > 1) {
            // walks the options, each of which must be an Option
            if (!arrayList.isEmpty()) {
                for (Option option : arrayList) {}
            }
            for (Option option : (List<Option>) this.credentialOptions) {}
        }
    }
}
