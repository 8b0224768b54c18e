/*
 * Thread factory that names each thread with a fixed prefix followed by a counter starting at 1.
 * The pool argument is not kept.
 */
package app.ads.internal;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import obfuse.NPStringFog;

public final class NamedThreadFactory2 implements ThreadFactory {
	public final AtomicInteger threadCount = new AtomicInteger(1);

	public NamedThreadFactory2(ExecutorHolder pool) {
	}

	@Override
	public final Thread newThread(Runnable runnable) {
		// The atomic increment keeps names distinct when threads are created concurrently.
		int andIncrement = this.threadCount.getAndIncrement();
		StringBuilder sb = new StringBuilder(NPStringFog.decode("") + andIncrement);
		return new Thread(runnable, sb.toString());
	}
}
