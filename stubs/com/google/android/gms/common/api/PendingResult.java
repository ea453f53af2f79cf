/* Stand-in for Play services' PendingResult (wear data layer stand-in): the answer is worked out
 * when the request is made, so await() returns it at once. */
package com.google.android.gms.common.api;

public final class PendingResult<R> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public R await() {
        return result;
    }
}
