/* Stand-in for Play services' Api token (wear data layer stand-in). */
package com.google.android.gms.common.api;

public final class Api {
    public final String name;

    public Api(String name) {
        this.name = name;
    }
}
