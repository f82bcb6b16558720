/*
 * Holds thirteen public, mutable provider slots for an s implementation: a, b, d and e hold c
 * references, the other nine hold javax.inject.Provider values, and all stay null until assigned
 * from outside.
 */
package com.google.firebase.sessions;

public final class i implements s {
    public com.google.firebase.sessions.dagger.internal.c a;
    public com.google.firebase.sessions.dagger.internal.c b;
    public javax.inject.Provider c;
    public com.google.firebase.sessions.dagger.internal.c d;
    public com.google.firebase.sessions.dagger.internal.c e;
    public javax.inject.Provider f;
    public javax.inject.Provider g;
    public javax.inject.Provider h;
    public javax.inject.Provider i;
    public javax.inject.Provider j;
    public javax.inject.Provider k;
    public javax.inject.Provider l;
    public javax.inject.Provider m;
}
