package app.wrapper;

import static org.junit.Assert.assertSame;

import android.os.Binder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A wrapped object comes back out of its Binder under each name that the libraries use. */
@RunWith(RobolectricTestRunner.class)
public class ObjectWrapperTest {
    @Test
    public void theWrappedObjectComesBackThroughItsBinder() {
        Object value = new Object();
        ObjectWrapper wrapper = ObjectWrapper.wrap(value);
        assertSame(value, ObjectWrapper.unwrap(ObjectWrapper.Stub.asInterface(wrapper.asBinder())));
        assertSame(value, d.i.b.e.h.b_2.g2(d.i.b.e.h.a.a_2.C1(d.i.b.e.h.b_2.a4(value).asBinder())));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aForeignBinderCannotBeUnwrapped() {
        ObjectWrapper.unwrap(ObjectWrapper.Stub.asInterface(new Binder()));
    }
}
