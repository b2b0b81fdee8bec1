/*
 * Chooses the platform Random from the SDK version stored in SdkVersionHolder.
 */
package zenvador;

import app.compat.throwable.SuppressingThrowableStrategy;
import app.random.ThreadLocalRandomSource;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

public class SdkVersionFactory extends SuppressingThrowableStrategy {
    @Override
    public final Random defaultPlatformRandom() {
        Integer sdkVersion = SdkVersionHolder.sdkVersion;
        // An unknown SDK version or API 34+ uses the thread-local source.
        int useThreadLocal = sdkVersion != null && sdkVersion.intValue() < 34 ? 0 : 1;
        return useThreadLocal != 0 ? new ThreadLocalRandomSource() : new FallbackThreadLocalRandom();
    }
}
