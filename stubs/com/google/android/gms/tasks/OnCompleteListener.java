/* Stand-in for Play services' task listener (wear data layer stand-in). */
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
