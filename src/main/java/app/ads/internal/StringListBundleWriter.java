/*
 * BundleConsumer that casts the target to Bundle and stores the list given at construction under
 * one fixed key; a non-Bundle target throws ClassCastException.
 */
package app.ads.internal;

import android.os.Bundle;

import java.util.ArrayList;

import obfuse.NPStringFog;

/**
 * Puts a string array list into a Bundle object.
 */
public final class StringListBundleWriter implements BundleConsumer {
    public final ArrayList stringList;

    public StringListBundleWriter(ArrayList stringList) {
        this.stringList = stringList;
    }

    @Override
    public final void accept(Object target) {
        ArrayList stringList = this.stringList;
        ((Bundle) target).putStringArrayList(NPStringFog.decode(""), stringList);
    }
}
