/*
 * Produces UUIDs by XOR-ing a fixed random base UUID with output from a lock-free 48-bit linear
 * congruential generator, shared through the singleton INSTANCE.
 */
package hype;

import android.os.StrictMode;

import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class UuidGenerator {
    public static final UuidGenerator INSTANCE;
    public final UUID uuid;
    public final AtomicLong seed;

    public UuidGenerator(UUID uuid, long seed) {
        this.uuid = uuid;
        // The scrambled seed is cut to its low 48 bits, the state width that nextLong advances.
        this.seed = new AtomicLong((seed ^ 25214903917L) & 281474976710655L);
    }

    public final UUID nextUuid() {
        // The mask clears bits 12 to 15 of hi, so the XOR leaves the base UUID's version nibble
        // unchanged.
        long hi = this.nextLong() & -61441L;
        // Shifting right by 2 zeroes the top two bits of lo, so the base UUID's variant bits
        // survive the XOR.
        long lo = this.nextLong() >>> 2;
        long msb = this.uuid.getMostSignificantBits();
        long lsb = this.uuid.getLeastSignificantBits();
        return new UUID(msb ^ hi, lsb ^ lo);
    }

    // Advances the 48-bit linear congruential seed twice and joins the upper bits of both steps.
    public final long nextLong() {
        long current;
        long first;
        long second;
        do {
            current = this.seed.get();
            first = current * 25214903917L + 11L & 281474976710655L;
            second = 25214903917L * first + 11L & 281474976710655L;
        } while(!this.seed.compareAndSet(current, second));

        return ((long)(int)(first >>> 16) << 32) + (int)(second >>> 16);
    }

    static {
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();

        // The previous thread policy is restored in finally even if building the instance throws.
        try {
            INSTANCE = new UuidGenerator(UUID.randomUUID(), (new SecureRandom()).nextLong());
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }
}
