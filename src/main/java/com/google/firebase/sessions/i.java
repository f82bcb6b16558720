package com.google.firebase.sessions;

/**
 * A plain holder of thirteen public, mutable provider fields, with no logic of its own.
 */
public final class i implements s {
    public com.google.firebase.sessions.dagger.internal.c a;
    public com.google.firebase.sessions.dagger.internal.c b;
    public javax.inject.a c;
    public com.google.firebase.sessions.dagger.internal.c d;
    public com.google.firebase.sessions.dagger.internal.c e;
    public javax.inject.a f;
    public javax.inject.a g;
    public javax.inject.a h;
    public javax.inject.a i;
    public javax.inject.a j;
    public javax.inject.a k;
    public javax.inject.a l;
    public javax.inject.a m;
}
