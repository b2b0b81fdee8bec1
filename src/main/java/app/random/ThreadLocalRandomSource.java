package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import o8.e_2;

/**
 * Returns the calling thread's ThreadLocalRandom, so threads never share one generator.
 */
public final class ThreadLocalRandomSource extends cd.a_2 {
    @Override // cd.a_2
    public final Random b() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        e_2.l("current()", current);
        return current;
    }
}
