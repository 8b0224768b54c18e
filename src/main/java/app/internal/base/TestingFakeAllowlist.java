package app.internal.base;

/** Marks a testing fake that may extend a restricted class. */
public @interface TestingFakeAllowlist {
}
